/*
 * A no-argument callback that starts one SMS-sending coroutine in the captured scope, chosen by
 * kind. Kind 0 sends a login code, 1 a registration code, and any other value a password-reset
 * code. All three jobs receive the same context, snackbar host and five states. invoke returns as
 * soon as the job is launched, so the outcome is only visible through what the job does with those
 * states and the snackbar host.
 */
package login;

import android.content.Context;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class SnackbarActionLauncher implements Function0 {
    public final int kind;
    public final Context context;
    public final SnackbarHostState snackbarHostState;
    public final CoroutineScope scope;
    public final MutableState state1, state2, state3, state4, state5;

    /**
     * kind is only read in invoke. All three branches pass state1 to state5 in the same positions,
     * so the order given here must match what each target function expects.
     */
    public SnackbarActionLauncher(CoroutineScope coroutineScope, Context context, SnackbarHostState snackbarHostState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, int authMode) {
        kind = authMode;
        scope = coroutineScope;
        this.context = context;
        this.snackbarHostState = snackbarHostState;
        state1 = mutableState;
        state2 = mutableState2;
        state3 = mutableState3;
        state4 = mutableState4;
        this.state5 = mutableState5;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Only the kind-0 branch forwards the coroutine's own scope s to its job. The
                // other two branches receive just the context, snackbar host, states and
                // continuation.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> SendSmsCodeJobKt.SendSmsCodeJob(s, context, snackbarHostState, state1, state2, state3, state4, state5, c));
                return Unit.INSTANCE;
            case 1:
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> SendRegisterSmsCodeContinuationKt.sendRegisterSmsCodeContinuation(context, snackbarHostState, state1, state2, state3, state4, state5, c));
                return Unit.INSTANCE;
            default:
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> SendPasswordResetSmsContinuationKt.sendPasswordResetSmsContinuation(context, snackbarHostState, state1, state2, state3, state4, state5, c));
                return Unit.INSTANCE;
        }
    }
}
