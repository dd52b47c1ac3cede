/*
 * Eight shared composable lambdas named for the update screens, each built once at class
 * initialisation and returning the same instance to every reader. Four come from
 * ComposableSingleton selectors 18 to 21, three from ComposableLambda2 0 to 2, and one from
 * ComposableLambdaSwitch 29.
 */
package app.ui.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.lambda.ComposableLambdaSwitch;

public abstract class UpdateLambdas {
   public static final ComposableLambda updateTitleLambda = ComposableLambdaKt.composableLambdaInstance(-746749926, false, new ComposableSingleton(18));
   public static final ComposableLambda updateBodyLambda = ComposableLambdaKt.composableLambdaInstance(-162624647, false, new ComposableSingleton(19));
   public static final ComposableLambda updateNoticeLambda = ComposableLambdaKt.composableLambdaInstance(-114689480, false, new ComposableLambdaSwitch(29));
   public static final ComposableLambda updateButtonLambda = ComposableLambdaKt.composableLambdaInstance(1805615615, false, new ComposableSingleton(20));
   /**
    * ComposableLambda2 selectors 0 to 2 are used here and 3 to 8 in ProfileLambdas, so the two
    * classes share one selector range without overlap.
    */
   public static final ComposableLambda updateDialogLambda = ComposableLambdaKt.composableLambdaInstance(784995293, false, new ComposableLambda2(0));
   public static final ComposableLambda updateProgressLambda = ComposableLambdaKt.composableLambdaInstance(887759079, false, new ComposableLambda2(1));
   public static final ComposableLambda updateErrorLambda = ComposableLambdaKt.composableLambdaInstance(695011166, false, new ComposableLambda2(2));
   public static final ComposableLambda updateFooterLambda = ComposableLambdaKt.composableLambdaInstance(-1428883529, false, new ComposableSingleton(21));
}
