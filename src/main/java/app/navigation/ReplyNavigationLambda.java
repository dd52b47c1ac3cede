/*
 * Composable content lambda for the navigation wrapper: when the composer decides to run it, it
 * remembers a drawer callback tied to the launch scope and drawer state, then renders
 * NavigationContent with that callback; otherwise it skips its whole group. Trace events bracket
 * the work only while a trace is active.
 */
package app.navigation;

import kotlin.Unit;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavDestination;

import coroutines.LaunchScope;
import functions.Callback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import state.NavigationState;

public final class ReplyNavigationLambda implements Function2 {
    public final NavDestination destination;
    public final NavigationState navigationState;
    public final Function1 onNavigate;
    public final Callback onBack;
    public final LaunchScope scope;
    public final DrawerState drawerState;

    public ReplyNavigationLambda(NavDestination navDestination, NavigationState navigationState, Function1 composeFunction1, Callback callback, LaunchScope launchScope, DrawerState drawerState) {
        this.destination = navDestination;
        this.navigationState = navigationState;
        this.onNavigate = composeFunction1;
        this.onBack = callback;
        this.scope = launchScope;
        this.drawerState = drawerState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = (Integer) obj2;
        // With flags 2 the low bits say nothing changed and skipping is allowed, so false is
        // passed and shouldExecute may skip; any other pattern, such as 0 or 3, passes true.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-310260791, flags, -1, "com.example.baixiaosheng.ui.navigation.ReplyNavigationWrapper.<anonymous> (ReplyNavigationComponents.kt:130)");
            }
            LaunchScope coroutinescope = this.scope;
            DrawerState drawerState = this.drawerState;
            // The non-short-circuit | makes both change checks run on every pass, since each reads
            // its own slot and skipping one would misalign later reads.
            boolean changed = composer.changedInstance(coroutinescope) | composer.changed(drawerState);
            Object rememberedValue = composer.rememberedValue();
            // Recreate the drawer callback only when its inputs changed
            if (changed || rememberedValue == Composer.Companion_2.getEmpty()) {
                // Index 0 makes the callback launch DrawerCoroutine with mode 1.
                rememberedValue = new DrawerActionCallback(coroutinescope, drawerState, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            Callback callback = (Callback) rememberedValue;
            NavDestination navDestination = this.destination;
            NavigationState bottomNavigationState = this.navigationState;
            Function1 onNavigateToDestination = this.onNavigate;
            Callback callback2 = this.onBack;
            // The remembered callback goes in the last callback position and the captured one
            // before it; 0 as changed flags leaves every argument's change state unknown.
            NavigationComponents.NavigationContent(navDestination, bottomNavigationState, onNavigateToDestination, callback2, callback, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
