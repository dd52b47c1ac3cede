/*
 * A no-argument callback that switches the login screen to one auth mode, fixed at construction by
 * an integer. Value 0 picks password login, 1 registration and 2 password reset, and any other
 * value falls back to password login. Each call passes the same five captured states, in the order
 * they were given, to LoginScreenKt.resetLoginState together with that mode.
 */
package login;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AuthModeSelector implements Function0<Unit> {
    public final int kind;
    public final MutableState state1, state2, state3, state4, state5;

    public AuthModeSelector(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, int authMode) {
        kind = authMode;
        state1 = mutableState;
        state2 = mutableState2;
        state3 = mutableState3;
        state4 = mutableState4;
        state5 = mutableState5;
    }

    @Override
    public final Unit invoke() {
        // kind never changes after construction, so every call resets to the same mode. For
        // example, an instance built with 7 behaves exactly like one built with 0.
        switch (kind) {
            case 0:
                LoginScreenKt.resetLoginState(state1, state2, state3, state4, state5, LoginMode.PasswordLogin);
                return Unit.INSTANCE;
            case 1:
                LoginScreenKt.resetLoginState(state1, state2, state3, state4, state5, LoginMode.Register);
                return Unit.INSTANCE;
            case 2:
                LoginScreenKt.resetLoginState(state1, state2, state3, state4, state5, LoginMode.ResetPassword);
                return Unit.INSTANCE;
            default:
                LoginScreenKt.resetLoginState(state1, state2, state3, state4, state5, LoginMode.PasswordLogin);
                return Unit.INSTANCE;
        }
    }
}
