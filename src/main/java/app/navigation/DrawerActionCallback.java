/*
 * Launches a drawer coroutine when called: invoke starts DrawerCoroutine in the stored scope with
 * the stored drawer state and returns Unit at once, without waiting for the coroutine to finish.
 */
package app.navigation;

import androidx.compose.material3.DrawerState;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class DrawerActionCallback implements Function0 {
    public final int index;
    public final CoroutineScope scope;
    public final DrawerState drawerState;

    public DrawerActionCallback(CoroutineScope scope, DrawerState drawerState, int index) {
        this.index = index;
        this.scope = scope;
        this.drawerState = drawerState;
    }

    @Override
    public final Object invoke() {
        // The index picks the mode passed to DrawerCoroutine: 0 sends 1, 1 sends 2, and any other
        // value, negatives included, sends 0; ReplyNavigationLambda builds it with index 0.
        switch (this.index) {
            case 0:
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> DrawerCoroutineKt.DrawerCoroutine(s, 1, drawerState, c));
                return Unit.INSTANCE;
            case 1:
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> DrawerCoroutineKt.DrawerCoroutine(s, 2, drawerState, c));
                return Unit.INSTANCE;
            default:
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> DrawerCoroutineKt.DrawerCoroutine(s, 0, drawerState, c));
                return Unit.INSTANCE;
        }
    }
}
