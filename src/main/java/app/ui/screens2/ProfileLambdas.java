/*
 * Eleven shared composable lambdas named for the profile screen, created once at class
 * initialisation and reused wherever the fields are read. Bodies come from ComposableSingleton
 * selectors 22 to 26 and ComposableLambda2 selectors 3 to 8, each used once. profileCardLambda,
 * declared last, takes ComposableLambda2 3, and profileFooterLambda takes ComposableSingleton 23,
 * so selector order does not follow field order.
 */
package app.ui.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ProfileLambdas {
   public static final ComposableLambda profileHeaderLambda = ComposableLambdaKt.composableLambdaInstance(1755589275, false, new ComposableSingleton(22));
   public static final ComposableLambda profileAvatarLambda = ComposableLambdaKt.composableLambdaInstance(-312033764, false, new ComposableSingleton(24));
   /**
    * ComposableLambda2 has its own selector numbers, and its 0 to 2 are used in UpdateLambdas.
    */
   public static final ComposableLambda profileNameLambda = ComposableLambdaKt.composableLambdaInstance(-2065649499, false, new ComposableLambda2(4));
   public static final ComposableLambda profileEmailLambda = ComposableLambdaKt.composableLambdaInstance(-847495026, false, new ComposableLambda2(5));
   public static final ComposableLambda profileLevelLambda = ComposableLambdaKt.composableLambdaInstance(574452782, false, new ComposableLambda2(6));
   public static final ComposableLambda profileStatsLambda = ComposableLambdaKt.composableLambdaInstance(902076939, false, new ComposableSingleton(25));
   public static final ComposableLambda profileBadgeLambda = ComposableLambdaKt.composableLambdaInstance(1708635060, false, new ComposableSingleton(26));
   public static final ComposableLambda profileMenuLambda = ComposableLambdaKt.composableLambdaInstance(-782776075, false, new ComposableLambda2(7));
   public static final ComposableLambda profileActionLambda = ComposableLambdaKt.composableLambdaInstance(1456849435, false, new ComposableLambda2(8));
   public static final ComposableLambda profileFooterLambda = ComposableLambdaKt.composableLambdaInstance(-348258080, false, new ComposableSingleton(23));
   public static final ComposableLambda profileCardLambda = ComposableLambdaKt.composableLambdaInstance(1471106169, false, new ComposableLambda2(3));
}
