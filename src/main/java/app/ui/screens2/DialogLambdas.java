/*
 * Holds eight composable lambdas named for dialog parts, each created once when the class
 * initialises and then shared by every reader of the field. Each one wraps a ComposableLambdas,
 * ComposableSingleton or ComposableLambdaSwitch instance, and the integer passed to that wrapper
 * selects which body it runs.
 */
package app.ui.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.posttask.ComposableLambdas;
import app.ui.lambda.ComposableLambdaSwitch;

public abstract class DialogLambdas {
   /**
    * The second argument is the tracked flag, false for all eight here, and each block is a fixed
    * object made at class initialisation.
    */
   public static final ComposableLambda dialogTitleLambda = ComposableLambdaKt.composableLambdaInstance(-950366529, false, new ComposableLambdas(25));
   public static final ComposableLambda dialogBodyLambda = ComposableLambdaKt.composableLambdaInstance(888643647, false, new ComposableLambdas(26));
   public static final ComposableLambda dialogConfirmLambda = ComposableLambdaKt.composableLambdaInstance(-1357112490, false, new ComposableLambdas(27));
   public static final ComposableLambda dialogDismissLambda = ComposableLambdaKt.composableLambdaInstance(-647063721, false, new ComposableLambdas(28));
   public static final ComposableLambda dialogIconLambda = ComposableLambdaKt.composableLambdaInstance(-449351838, false, new ComposableLambdas(29));
   /**
    * Selector values in these holder classes never repeat for the same wrapper class, so
    * ComposableSingleton 0 appears only here.
    */
   public static final ComposableLambda dialogEmptyLambda = ComposableLambdaKt.composableLambdaInstance(-2103289343, false, new ComposableSingleton(0));
   public static final ComposableLambda dialogMessageLambda = ComposableLambdaKt.composableLambdaInstance(-195359588, false, new ComposableLambdaSwitch(23));
   public static final ComposableLambda dialogButtonLambda = ComposableLambdaKt.composableLambdaInstance(1741433235, false, new ComposableLambdaSwitch(24));
}
