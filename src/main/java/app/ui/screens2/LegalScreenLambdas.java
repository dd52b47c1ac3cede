/*
 * Eleven shared composable lambdas named for the legal screens, each built once at class
 * initialisation and reused by every reference to the field. Each block is a ComposableLambdas or
 * ComposableLambdaSwitch whose integer selects the body. The selectors run out of field order:
 * legalIntroLambda and legalSummaryLambda use switch values 13 and 14 although they are declared
 * last. So look up a lambda by its selector, not its position.
 */
package app.ui.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.posttask.ComposableLambdas;
import app.ui.lambda.ComposableLambdaSwitch;

public abstract class LegalScreenLambdas {
   public static final ComposableLambda legalPrivacyLambda = ComposableLambdaKt.composableLambdaInstance(-1261879375, false, new ComposableLambdas(18));
   /**
    * The two wrapper classes number their selectors separately. The 18 on legalPrivacyLambda and
    * the 18 on legalCopyrightLambda go to different classes.
    */
   public static final ComposableLambda legalTermsLambda = ComposableLambdaKt.composableLambdaInstance(714144186, false, new ComposableLambdaSwitch(15));
   public static final ComposableLambda legalRefundLambda = ComposableLambdaKt.composableLambdaInstance(-2141187550, false, new ComposableLambdas(19));
   public static final ComposableLambda legalContactLambda = ComposableLambdaKt.composableLambdaInstance(-1812992319, false, new ComposableLambdas(20));
   public static final ComposableLambda legalAboutLambda = ComposableLambdaKt.composableLambdaInstance(-894698587, false, new ComposableLambdaSwitch(16));
   public static final ComposableLambda legalNoticeLambda = ComposableLambdaKt.composableLambdaInstance(-860490221, false, new ComposableLambdaSwitch(17));
   public static final ComposableLambda legalCopyrightLambda = ComposableLambdaKt.composableLambdaInstance(-654359282, false, new ComposableLambdaSwitch(18));
   public static final ComposableLambda legalFooterLambda = ComposableLambdaKt.composableLambdaInstance(-2139857924, false, new ComposableLambdaSwitch(19));
   public static final ComposableLambda legalHeaderLambda = ComposableLambdaKt.composableLambdaInstance(-590984995, false, new ComposableLambdaSwitch(20));
   public static final ComposableLambda legalIntroLambda = ComposableLambdaKt.composableLambdaInstance(1639201236, false, new ComposableLambdaSwitch(13));
   public static final ComposableLambda legalSummaryLambda = ComposableLambdaKt.composableLambdaInstance(691635167, false, new ComposableLambdaSwitch(14));
}
