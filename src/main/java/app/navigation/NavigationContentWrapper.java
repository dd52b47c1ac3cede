/*
 * Re-runs a navigation composable on recomposition: invoke takes the composer, ignores the
 * incoming int, and calls NavigationContent when index is 0 or DrawerNavigationContent for any
 * other index, passing the same five captured arguments either way.
 */
package app.navigation;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavDestination;

import functions.Callback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import state.NavigationState;

public final class NavigationContentWrapper implements Function2 {
    public final int index;
    public final NavDestination destination;
    public final NavigationState navigationState;
    public final Function1 onNavigate;
    public final Callback onBack;
    public final Callback onMenu;
    public final int changedFlags;

    /**
     * Argument order differs from field order: the sixth argument becomes changedFlags and the
     * seventh, i2, becomes the index that chooses the target composable.
     */
    public NavigationContentWrapper(NavDestination navDestination, NavigationState navigationState, Function1 composeFunction1, Callback callback, Callback callback2, int i, int i2) {
        this.index = i2;
        this.destination = navDestination;
        this.navigationState = navigationState;
        this.onNavigate = composeFunction1;
        this.onBack = callback;
        this.onMenu = callback2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) ((Integer) obj2)).intValue();
        // ORing in 1 sets the lowest changed bit before updateChangedFlags rewrites the value for
        // the re-invocation; for example, stored flags 6 become 7.
        int i = this.changedFlags | 1;
        Unit unitvalue = Unit.INSTANCE;
        NavDestination navDestination = this.destination;
        NavigationState bottomNavigationState = this.navigationState;
        Function1 onNavigateToDestination = this.onNavigate;
        Callback callback = this.onBack;
        Callback callback2 = this.onMenu;
        switch (this.index) {
            case 0:
                NavigationComponents.NavigationContent(navDestination, bottomNavigationState, onNavigateToDestination, callback, callback2, composer, RecomposeScopeImplKt.updateChangedFlags(i));
                return unitvalue;
            default:
                NavigationComponents.DrawerNavigationContent(navDestination, bottomNavigationState, onNavigateToDestination, callback, callback2, composer, RecomposeScopeImplKt.updateChangedFlags(i));
                return unitvalue;
        }
    }
}
