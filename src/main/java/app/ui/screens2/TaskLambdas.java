/*
 * Twenty-one shared composable lambdas named for the task screens, each built once when the class
 * initialises and then read by reference. Seventeen wrap ComposableSingleton with selectors 1 to
 * 17, and four wrap ComposableLambdaSwitch with selectors 25 to 28. Selectors do not follow
 * declaration order, so give a new lambda an unused selector rather than the next position.
 */
package app.ui.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.lambda.ComposableLambdaSwitch;

public abstract class TaskLambdas {
   /**
    * The false tracked flag holds for every field here, and each block object is fixed for the
    * life of the field.
    */
   public static final ComposableLambda taskTitleLambda = ComposableLambdaKt.composableLambdaInstance(1944759287, false, new ComposableSingleton(1));
   public static final ComposableLambda taskItemLambda = ComposableLambdaKt.composableLambdaInstance(991220310, false, new ComposableSingleton(3));
   public static final ComposableLambda taskStatusLambda = ComposableLambdaKt.composableLambdaInstance(1388470553, false, new ComposableSingleton(4));
   public static final ComposableLambda taskDetailLambda = ComposableLambdaKt.composableLambdaInstance(-889349881, false, new ComposableSingleton(5));
   public static final ComposableLambda taskEmptyLambda = ComposableLambdaKt.composableLambdaInstance(-1756735479, false, new ComposableSingleton(6));
   public static final ComposableLambda taskListLambda = ComposableLambdaKt.composableLambdaInstance(790073306, false, new ComposableSingleton(7));
   public static final ComposableLambda taskBadgeLambda = ComposableLambdaKt.composableLambdaInstance(-77329040, false, new ComposableSingleton(8));
   public static final ComposableLambda taskRewardLambda = ComposableLambdaKt.composableLambdaInstance(-411233294, false, new ComposableSingleton(9));
   public static final ComposableLambda taskProgressLambda = ComposableLambdaKt.composableLambdaInstance(342781414, false, new ComposableSingleton(10));
   /**
    * taskCardLambda takes 12 and taskActionLambda below it takes 11, the only pair of neighbouring
    * fields whose selectors are swapped.
    */
   public static final ComposableLambda taskCardLambda = ComposableLambdaKt.composableLambdaInstance(-524604184, false, new ComposableSingleton(12));
   public static final ComposableLambda taskActionLambda = ComposableLambdaKt.composableLambdaInstance(1154802255, false, new ComposableSingleton(11));
   public static final ComposableLambda taskFilterLambda = ComposableLambdaKt.composableLambdaInstance(820898001, false, new ComposableSingleton(13));
   /**
    * The switch selectors in this class start at 25, just above the 23 and 24 in DialogLambdas and
    * the 21 and 22 in SettingsLambdas.
    */
   public static final ComposableLambda taskSortLambda = ComposableLambdaKt.composableLambdaInstance(752371823, false, new ComposableLambdaSwitch(26));
   public static final ComposableLambda taskFooterLambda = ComposableLambdaKt.composableLambdaInstance(875653489, false, new ComposableLambdaSwitch(27));
   public static final ComposableLambda taskHeaderLambda = ComposableLambdaKt.composableLambdaInstance(-1297749898, false, new ComposableSingleton(14));
   public static final ComposableLambda taskSearchLambda = ComposableLambdaKt.composableLambdaInstance(911374583, false, new ComposableSingleton(15));
   public static final ComposableLambda taskMenuLambda = ComposableLambdaKt.composableLambdaInstance(-1000027274, false, new ComposableSingleton(16));
   public static final ComposableLambda taskTabLambda = ComposableLambdaKt.composableLambdaInstance(1591999701, false, new ComposableSingleton(17));
   public static final ComposableLambda taskCounterLambda = ComposableLambdaKt.composableLambdaInstance(1802806217, false, new ComposableLambdaSwitch(28));
   /**
    * Selector 2, missing from the run 1, 3, 4 above, is used here near the end of the class.
    */
   public static final ComposableLambda taskRowLambda = ComposableLambdaKt.composableLambdaInstance(914470155, false, new ComposableSingleton(2));
   /**
    * Switch selector 25, the lowest of the four, goes to the last field, after 26 to 28 above.
    */
   public static final ComposableLambda taskNoticeLambda = ComposableLambdaKt.composableLambdaInstance(1147350102, false, new ComposableLambdaSwitch(25));
}
