/*
 * One callback class covering two auth actions, chosen by which constructor built it. The
 * constructor whose arguments, apart from scope, context and snackbar host, are all states sets
 * kind 0 and launches a password reset. The one taking a UserManager and a callback sets kind 1
 * and launches SMS-code login. Both variants share one set of fields, so what a field holds
 * depends on kind. invoke launches the chosen job in the captured scope and returns at once.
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

public final class SupportActionLauncher implements Function0 {
    public final int kind;
    public final Context context;
    public final MutableState state1;
    public final MutableState state2;
    public final SnackbarHostState snackbarHostState;
    public final MutableState state3;
    public final MutableState state4;
    public final MutableState state5;
    public final MutableState state6;
    public final MutableState state7;
    public final MutableState state8;
    /**
     * Holds the UserManager for kind 1 but the ninth state for kind 0, and invoke casts it
     * according to kind. The two cannot mismatch, because kind is only set by the same constructor
     * that fills this field.
     */
    public final Object userManager;
    /**
     * Holds the success callback for kind 1 and the tenth state for kind 0.
     */
    public final Object callback;
    public final CoroutineScope scope;

    public SupportActionLauncher(CoroutineScope coroutineScope, Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, SnackbarHostState snackbarHostState, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10) {
        this.kind = 0;
        this.scope = coroutineScope;
        this.context = context;
        this.state1 = mutableState;
        this.state2 = mutableState2;
        this.state3 = mutableState3;
        this.snackbarHostState = snackbarHostState;
        this.state4 = mutableState4;
        this.state5 = mutableState5;
        this.state6 = mutableState6;
        this.state7 = mutableState7;
        this.state8 = mutableState8;
        this.userManager = mutableState9;
        this.callback = mutableState10;
    }

    /**
     * In this constructor, state3 to state5 are the states after the snackbar host and state6 to
     * state8 the ones after the callback. The same field name therefore maps to a different
     * argument position than in the kind-0 constructor.
     */
    public SupportActionLauncher(CoroutineScope coroutineScope, Context context, MutableState mutableState, MutableState mutableState2, SnackbarHostState snackbarHostState, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, UserManager userManager, Function0 callback, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8) {
        this.kind = 1;
        this.scope = coroutineScope;
        this.context = context;
        this.state1 = mutableState;
        this.state2 = mutableState2;
        this.snackbarHostState = snackbarHostState;
        this.state3 = mutableState3;
        this.state4 = mutableState4;
        this.state5 = mutableState5;
        this.userManager = userManager;
        this.callback = callback;
        this.state6 = mutableState6;
        this.state7 = mutableState7;
        this.state8 = mutableState8;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 takes the default branch, and the constructors only produce 0 or
        // 1.
        switch (this.kind) {
            case 0:
                // In this variant the two object fields hold states.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> ResetPasswordContinuationKt.resetPasswordContinuation(this.context, this.state1, this.state2, this.state3, this.snackbarHostState, this.state4, this.state5, this.state6, this.state7, this.state8, (MutableState) this.userManager, (MutableState) this.callback, c));
                return Unit.INSTANCE;
            default:
                // This branch passes both the launched coroutine's scope s and, further along, the
                // captured scope field. Only this branch forwards s.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> LoginWithSmsCodeJobKt.LoginWithSmsCodeJob(s, this.context, this.state1, this.state2, this.snackbarHostState, this.state3, this.state4, this.state5, (UserManager) this.userManager, this.scope, (Function0) this.callback, this.state6, this.state7, this.state8, c));
                return Unit.INSTANCE;
        }
    }
}
