/*
 * Holds four composable lambda singletons, created once when the class loads, each pairing a fixed
 * integer key with a block object chosen by its constructor number.
 */
package app.ui.lambda;

import actions.ActionLambdas;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas {

    public static final ComposableLambda sheetContent = ComposableLambdaKt.composableLambdaInstance(-237989137, false, new ActionLambdas(5));

    public static final ComposableLambda dialogContent = ComposableLambdaKt.composableLambdaInstance(-682765058, false, new ActionLambdas(6));

    /**
     * Two blocks come from ActionLambdas and two from ComposableLambdaSwitch, told apart only by
     * that constructor number.
     */
    public static final ComposableLambda postTaskContent = ComposableLambdaKt.composableLambdaInstance(1152548574, false, new ComposableLambdaSwitch(0));

    public static final ComposableLambda loginContent = ComposableLambdaKt.composableLambdaInstance(-160727125, false, new ComposableLambdaSwitch(1));
}
