/*
 * Builds five composable lambda instances once, during class initialization, and exposes them as
 * shared constants; each wraps a dispatcher object whose small integer argument selects the
 * content it renders.
 */
package app.navigation;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.message.detail.ComposableLambdaDispatcher;
import app.ui.screens2.ComposableLambda2;

public abstract class ComposableSingletons {
    public static final ComposableLambda contentLambda1;
    public static final ComposableLambda contentLambda2;
    public static final ComposableLambda contentLambda3;
    public static final ComposableLambda contentLambda4;
    public static final ComposableLambda contentLambda5;

    static {
        ComposableLambdaDispatcher dispatcher = new ComposableLambdaDispatcher(4);
        // The first argument is the lambda's group key and must stay unique and stable; false
        // creates the instance untracked, and every later read of the field returns this same
        // object.
        contentLambda1 = ComposableLambdaKt.composableLambdaInstance(816780675, false, dispatcher);
        contentLambda2 = ComposableLambdaKt.composableLambdaInstance(760882813, false, new ComposableLambdaDispatcher(5));
        contentLambda3 = ComposableLambdaKt.composableLambdaInstance(925605392, false, new ComposableLambda2(10));
        contentLambda4 = ComposableLambdaKt.composableLambdaInstance(134198782, false, new ComposableLambdaDispatcher(6));
        contentLambda5 = ComposableLambdaKt.composableLambdaInstance(1395355132, false, new ComposableLambda2(11));
    }
}
