/*
 * Carries the suspended state of LoginScreenKt.completeLogin between resumptions: a callback, the
 * last result and the resume label. On resume it stores the result and calls completeLogin again
 * with null arguments. It passes itself as the continuation, so that call can continue from its
 * saved label.
 */
package login;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

public final class ContinuationState extends ContinuationImpl {
    public Function0 callback;
    public Object result;
    public int label;

    public ContinuationState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of the label before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return LoginScreenKt.completeLogin(null, null, null, this);
    }
}
