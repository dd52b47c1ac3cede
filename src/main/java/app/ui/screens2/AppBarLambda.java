/*
 * Draws a centered top app bar with a text title and a navigation slot, in one of two variants
 * chosen by kind. Both branches have the same shape and differ only in their trace keys and in the
 * selector values given to TextComposable and ComposeSlotLambda. invoke takes a Composer and a
 * changed bitmask. It returns A_2.a after either composing the bar or skipping the group.
 */
package app.ui.screens2;

import androidx.compose.material3.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import Z1.A_2;
import app.ui.lambda.ComposeSlotLambda;
import app.ui.lambda.TextComposable;
import n2.a_2;
import n2.e_2;

public final class AppBarLambda implements e_2 {
   public final int kind;
   public final String title;
   public final a_2 onNavigationClick;

   public AppBarLambda(int kind, String title, a_2 onNavigationClick) {
      this.kind = kind;
      this.title = title;
      this.onNavigationClick = onNavigationClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
      case 0: {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         // shouldExecute gets true unless the low two bits of changed equal 2. For example,
         // changed = 6 gives 6 & 3 = 2, so the body may be skipped, while changed = 1 gives 1 and
         // runs it; bit 0 goes in as the second argument.
         if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(1447490861, changed, -1, "com.example.baixiaosheng.ui.me.LegalDocumentScreen.<anonymous> (LegalScreens.kt:94)");
            }

            // Both slots are remembered lambdas capturing title and onNavigationClick, so a new
            // title reaches the bar through this instance's fields.
            AppBarKt.CenterAlignedTopAppBar_GHTll3U(ComposableLambdaKt.rememberComposableLambda(-607729006, true, new TextComposable(this.title, 4), composer, 54), null, ComposableLambdaKt.rememberComposableLambda(-615727980, true, new ComposeSlotLambda(11, this.onNavigationClick), composer, 54), null, 0.0F, null, null, null, composer, 390, 250);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            // A skip must still move the composer past this group so that its slot table stays in
            // step with the previous composition.
            composer.skipToGroupEnd();
         }

         return A_2.a;
      }
      // Any kind other than 0 lands here, with the same title and navigation click as kind 0.
      default: {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(134393403, changed, -1, "com.example.baixiaosheng.ui.me.MyTasksListScaffold.<anonymous> (MyTasksScreens.kt:213)");
            }

            AppBarKt.CenterAlignedTopAppBar_GHTll3U(ComposableLambdaKt.rememberComposableLambda(345956128, true, new TextComposable(this.title, 5), composer, 54), null, ComposableLambdaKt.rememberComposableLambda(-789988318, true, new ComposeSlotLambda(12, this.onNavigationClick), composer, 54), null, 0.0F, null, null, null, composer, 390, 250);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return A_2.a;
      }
      }
   }
}
