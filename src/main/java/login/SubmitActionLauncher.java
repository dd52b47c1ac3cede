/*
 * A no-argument callback that launches RegisterSubmitContinuationKt.registerSubmitContinuation in
 * the captured coroutine scope. It hands that function every captured value plus the continuation.
 * The class makes no checks of its own: any reading or writing of the form states happens inside
 * that function. invoke returns Unit right after launching, before the submit finishes.
 */
package login;

import android.content.Context;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;

import com.example.baixiaosheng.data.UserManager;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class SubmitActionLauncher implements Function0 {
    public final CoroutineScope scope;
    public final Context context;
    public final MutableState emailState;
    public final MutableState passwordState;
    public final MutableState confirmState;
    public final MutableState errorState;
    public final SnackbarHostState snackbarHostState;
    public final MutableState loadingState;
    public final MutableState visibleState;
    public final MutableState userState;
    public final MutableState tokenState;
    public final UserManager userManager;
    /**
     * Passed through untouched; this class never calls it itself.
     */
    public final Function0 onSuccess;
    public final MutableState state10;
    public final MutableState state11;
    public final MutableState state12;

    /**
     * The field a parameter is assigned to decides which argument it becomes in the launched call,
     * so the constructor order and the call order must stay aligned. The snackbar host comes
     * between the fourth and fifth states. The user manager and the callback come before the last
     * three states.
     */
    public SubmitActionLauncher(CoroutineScope coroutineScope, Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, SnackbarHostState snackbarHostState, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, UserManager userManager, Function0 callback, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11) {
        this.scope = coroutineScope;
        this.context = context;
        this.emailState = mutableState;
        this.passwordState = mutableState2;
        this.confirmState = mutableState3;
        this.errorState = mutableState4;
        this.snackbarHostState = snackbarHostState;
        this.loadingState = mutableState5;
        this.visibleState = mutableState6;
        this.userState = mutableState7;
        this.tokenState = mutableState8;
        this.userManager = userManager;
        this.onSuccess = callback;
        this.state10 = mutableState9;
        this.state11 = mutableState10;
        this.state12 = mutableState11;
    }

    @Override
    public final Object invoke() {
        // The lambda ignores its receiver scope s. The captured scope is used to launch the job
        // and is passed again as an argument, between the user manager and the success callback.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> RegisterSubmitContinuationKt.registerSubmitContinuation(context, emailState, passwordState, confirmState, errorState, snackbarHostState, loadingState, visibleState, userState, tokenState, userManager, scope, onSuccess, state10, state11, state12, c));
        return Unit.INSTANCE;
    }
}
