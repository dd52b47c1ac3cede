/*
 * Holds five shared ComposableLambda instances, created once when the class initialises. Each
 * comes from composableLambdaInstance with its own key and tracked set to false.
 */
package app.posttask;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SupportScreenLambdas {
    /**
     * Wraps ComposableLambdas constructed with 0 to 4, in field order.
     */
    public static final ComposableLambda lambda0 = ComposableLambdaKt.composableLambdaInstance(730640112, false, new ComposableLambdas(0));

    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1212840335, false, new ComposableLambdas(1));

    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-984617361, false, new ComposableLambdas(2));

    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-208369807, false, new ComposableLambdas(3));

    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(125772372, false, new ComposableLambdas(4));

}
