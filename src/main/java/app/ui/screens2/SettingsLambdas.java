/*
 * Six shared composable lambdas named for the settings screens, created once at class
 * initialisation. Four come from ComposableLambdas selectors 21 to 24 and two from
 * ComposableLambdaSwitch 21 and 22. The two wrapper classes number their selectors separately, so
 * settingsHeaderLambda and settingsFooterLambda both pass 21 but to different classes.
 */
package app.ui.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.posttask.ComposableLambdas;
import app.ui.lambda.ComposableLambdaSwitch;

public abstract class SettingsLambdas {
   public static final ComposableLambda settingsHeaderLambda = ComposableLambdaKt.composableLambdaInstance(-1371927093, false, new ComposableLambdas(21));
   public static final ComposableLambda settingsItemLambda = ComposableLambdaKt.composableLambdaInstance(-1317603392, false, new ComposableLambdas(22));
   public static final ComposableLambda settingsToggleLambda = ComposableLambdaKt.composableLambdaInstance(-449642067, false, new ComposableLambdas(23));
   public static final ComposableLambda settingsDividerLambda = ComposableLambdaKt.composableLambdaInstance(46118581, false, new ComposableLambdas(24));
   public static final ComposableLambda settingsFooterLambda = ComposableLambdaKt.composableLambdaInstance(-730533145, false, new ComposableLambdaSwitch(21));
   public static final ComposableLambda settingsActionLambda = ComposableLambdaKt.composableLambdaInstance(-1400329755, false, new ComposableLambdaSwitch(22));
}
