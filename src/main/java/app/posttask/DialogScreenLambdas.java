/*
 * Holds five shared ComposableLambda instances, created once when the class initialises. Each
 * comes from composableLambdaInstance with its own integer key and tracked set to false.
 */
package app.posttask;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.lambda.ComposableLambdaSwitch;

public abstract class DialogScreenLambdas {

    /**
     * lambda0 and lambda4 wrap ComposableLambdaSwitch(8) and (9); lambda1 to lambda3 wrap
     * ComposableLambdas 5, 6 and 7.
     */
    public static final ComposableLambda lambda0 = ComposableLambdaKt.composableLambdaInstance(-327608959, false, new ComposableLambdaSwitch(8));

    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1374031710, false, new ComposableLambdas(5));

    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1393914659, false, new ComposableLambdas(6));

    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1944950907, false, new ComposableLambdas(7));

    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(1875970642, false, new ComposableLambdaSwitch(9));
}
