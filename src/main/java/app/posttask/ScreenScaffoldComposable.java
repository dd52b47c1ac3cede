/*
 * Compose content lambda with two bodies chosen by constructor. Kind 0 builds a top app bar with
 * the shared ComposeLambda.topBarTitle as title, the callback wrapped as navigation icon and a
 * ComposableContent holding scope, context, task and four states as actions, coloured from the
 * theme's primary container colours. Kind 1 builds a NavigationSuiteScaffoldLayout from the route
 * and two remembered lambdas, ProfileContentLambda and NavigationContentLambda. The value fields
 * are shared between kinds, so each branch casts them back to its own types.
 */
package app.posttask;

import android.content.Context;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavDestination;

import app.ui.lambda.ComposeSlotLambda;
import app.ui.lambda.NavigationContentLambda;
import app.ui.reply.ComposableContent;
import app.ui.screens2.ProfileContentLambda;

import com.example.baixiaosheng.data.Task;

import concurrent.WorkScope;

import kotlin.Unit;

import routes.NavigationHandler;

public final class ScreenScaffoldComposable implements kotlin.jvm.functions.Function2 {
    public final int kind;

    /**
     * A Context for kind 0; the route String for kind 1.
     */
    public final Object context;
    /**
     * A Task for kind 0; a NavDestination for kind 1.
     */
    public final Object task;
    /**
     * A MutableState for kind 0; a Function1 for kind 1.
     */
    public final Object title;
    /**
     * A MutableState for kind 0; the NavigationHandler for kind 1.
     */
    public final Object onBack;
    public final functions.Callback content;
    public final WorkScope scope;
    /**
     * A MutableState for kind 0; a DrawerState for kind 1.
     */
    public final Object drawerState;
    /**
     * A MutableState for kind 0; for kind 1 a Function3 that reaches only the navigation items
     * lambda.
     */
    public final Object onNavigate;

    /**
     * The four states go unchanged and in this order to the ComposableContent in the actions slot.
     */
    public ScreenScaffoldComposable(functions.Callback callback, WorkScope scope, Context context, Task task,
                                    MutableState mutableState, MutableState secondState, MutableState thirdState, MutableState fourthState) {
        this.kind = 0;
        this.content = callback;
        this.scope = scope;
        this.context = context;
        this.task = task;
        this.title = mutableState;
        this.onBack = secondState;
        this.drawerState = thirdState;
        this.onNavigate = fourthState;
    }

    /**
     * Every argument except composeFunction3 goes to ProfileContentLambda; composeFunction3 and
     * str go to NavigationContentLambda.
     */
    public ScreenScaffoldComposable(String str, NavDestination navDestination,
                                    kotlin.jvm.functions.Function1 composeFunction1, NavigationHandler navigationHandler, functions.Callback callback, WorkScope scope, DrawerState drawerState, kotlin.jvm.functions.Function3 composeFunction3) {
        this.kind = 1;
        this.context = str;
        this.task = navDestination;
        this.title = composeFunction1;
        this.onBack = navigationHandler;
        this.content = callback;
        this.scope = scope;
        this.drawerState = drawerState;
        this.onNavigate = composeFunction3;
    }

    public final Object invoke(Object obj, Object msg) {
        switch (kind) {
            case 0: {
                Context context = (Context) this.context;
                Task task = (Task) this.task;
                MutableState title = (MutableState) this.title;
                MutableState onBack = (MutableState) this.onBack;
                MutableState drawerState = (MutableState) this.drawerState;
                MutableState onNavigate = (MutableState) this.onNavigate;
                Composer composer = (Composer) obj;
                int flags = ((Number) msg).intValue();
                // When the low two bits of flags equal 2 the composer may skip and keep the
                // previous bar.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1928576282, flags, -1, "com.example.baixiaosheng.ui.home.TaskDetailScreen.<anonymous> (TaskDetailScreen.kt:141)");
                    }
                    // The title is a shared lambda and is not remembered here; the two slot
                    // lambdas are remembered under fixed keys so recomposition updates them rather
                    // than recreating them.
                    ComposableLambda titleLambda = ComposeLambda.topBarTitle;
                    ComposableLambda rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(846702432, true, new ComposeSlotLambda(8, this.content), composer, 54);
                    ComposableLambda rememberComposableLambda2 = ComposableLambdaKt.rememberComposableLambda(-1881842153, true, new ComposableContent(this.scope, context, task, title, onBack, drawerState, onNavigate, 1), composer, 54);
                    TopAppBarDefaults defaults = TopAppBarDefaults.INSTANCE;
                    MaterialTheme theme = MaterialTheme.INSTANCE;
                    int stable = MaterialTheme.$stable;
                    // Default mask 178 (binary 10110010) leaves modifier, expanded height, window
                    // insets and scroll behaviour at their defaults, so the 0f and nulls there are
                    // ignored; inside the colours, mask 22 (binary 10110) defaults all but
                    // container and title colours.
                    AppBarKt.TopAppBar_GHTll3U(
                            titleLambda,
                            null,
                            rememberComposableLambda,
                            rememberComposableLambda2,
                            0f,
                            null,
                            defaults.topAppBarColors_zjMxDiM(
                                    theme.getColorScheme(composer, stable).getPrimaryContainer_0d7_KjU(),
                                    0L,
                                    0L,
                                    theme.getColorScheme(composer, stable).getOnPrimaryContainer_0d7_KjU(),
                                    0L,
                                    composer,
                                    TopAppBarDefaults.$stable << 15,
                                    22),
                            null,
                            composer, 3462, 178);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                String route = (String) this.context;
                NavDestination destination = (NavDestination) this.task;
                kotlin.jvm.functions.Function1 title = (kotlin.jvm.functions.Function1) this.title;
                NavigationHandler onBack = (NavigationHandler) this.onBack;
                DrawerState drawerState = (DrawerState) this.drawerState;
                kotlin.jvm.functions.Function3 onNavigate = (kotlin.jvm.functions.Function3) this.onNavigate;
                Composer composer = (Composer) obj;
                int flags = ((Number) msg).intValue();

                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(907423524, flags, -1, "com.example.baixiaosheng.ui.navigation.ReplyNavigationWrapper.<anonymous> (ReplyNavigationComponents.kt:143)");
                    }
                    // The content lambda receives the route, destination, title, handler,
                    // callback, scope and drawer state, while the navigation lambda sees only
                    // onNavigate, the route and a false flag.
                    NavigationSuiteScaffoldKt.NavigationSuiteScaffoldLayout_zTpdPhI(
                            ComposableLambdaKt.rememberComposableLambda(-1062722421, true, new ProfileContentLambda(route, destination, title, onBack, this.content, this.scope, drawerState), composer, 54),
                            route,
                            ComposableLambdaKt.rememberComposableLambda(-1237844723, true, new NavigationContentLambda(6, onNavigate, false, route), composer, 54),
                            composer, 390, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
