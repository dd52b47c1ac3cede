/*
 * Holds six shared ComposableLambda instances, built in declaration order when the class
 * initialises. Each comes from composableLambdaInstance with its own integer key and tracked set
 * to false.
 */
package app.posttask;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.lambda.ComposableLambdaSwitch;

public abstract class TaskScreenLambdas {

    /**
     * lambda0 to lambda3 and lambda5 wrap C2.m_2 with 15 to 19; lambda4 wraps
     * ComposableLambdaSwitch(5).
     */
    public static final ComposableLambda lambda0 = ComposableLambdaKt.composableLambdaInstance(-2059809176, false, new C2.m_2(15));
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1202894836, false, new C2.m_2(16));
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(744952970, false, new C2.m_2(17));
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-224252769, false, new C2.m_2(18));
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(958230385, false, new ComposableLambdaSwitch(5));
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-83469530, false, new C2.m_2(19));
}
