/*
 * Restart lambda for three composables chosen by kind. Kind 0 calls SettingsGroup and kind 1 calls
 * LegalCard, each with the stored content and the stored changedFlags with bit 0 set. Any other
 * kind passes content, the raw stored flags and the incoming changed value to
 * LazySaveableStateHolderKt.b and returns its result.
 */
package app.ui.screens2;

import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import Z1.A_2;
import n2.e_2;
import n2.f_2;

public final class ScreenContentLambda2 implements e_2 {
   public final int kind;
   public final f_2 content;
   public final int changedFlags;

   /**
    * Arguments arrive flags first, then kind, then content.
    */
   public ScreenContentLambda2(int changedFlags, int kind, f_2 content) {
      this.kind = kind;
      this.content = content;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Composer composer = (Composer) composerArg;
      Integer changed = (Integer) changedArg;
      switch (kind) {
      case 0: {
         changed.intValue();
         int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
         SettingsScreenKt.SettingsGroup(this.content, composer, updateChangedFlags);
         return A_2.a;
      }
      case 1: {
         changed.intValue();
         int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
         LegalScreensKt.LegalCard(this.content, composer, updateChangedFlags);
         return A_2.a;
      }
      default: {
         // Only this branch passes the incoming changed value on; the other two read it but hand
         // on the stored flags instead.
         int intValue = changed;
         return LazySaveableStateHolderKt.b(this.content, this.changedFlags, composer, intValue);
      }
      }
   }
}
