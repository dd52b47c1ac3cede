/*
 * Restart lambda that calls one of two composables again: kind 0 calls emptySupportCard and any
 * other kind calls SettingsDivider. Only the stored changedFlags, with bit 0 set, reach the
 * callee, so the call runs rather than skips.
 */
package app.ui.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import Z1.A_2;
import n2.e_2;

public final class ComposeDelegate implements e_2 {
   public final int kind;
   public final int changedFlags;

   /**
    * Arguments come in flags first, then kind, which is the reverse of the field order.
    */
   public ComposeDelegate(int changedFlags, int kind) {
      this.kind = kind;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      switch (kind) {
         case 0:
            LegalScreensKt.emptySupportCard(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            break;
         default:
            SupportCenterScreenKt.SettingsDivider(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            break;
      }
      return A_2.a;
   }
}
