package app.ui.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls MeScreenComposables.statsCard again with the same eight values
 * captured when it was created.
 */
public final class TopBarComposable implements Function2 {
   public final int flags;
   public final int secondCount;
   public final int iconRes;
   public final int actionRes;
   public final Function0 navAction;
   public final Function0 secondAction;
   public final Function0 thirdAction;
   public final Function0 fourthAction;
   public final int changedFlags;

   public TopBarComposable(int flags, int secondCount, int iconRes, int actionRes, Function0 navAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, int changedFlags) {
      this.flags = flags;
      this.secondCount = secondCount;
      this.iconRes = iconRes;
      this.actionRes = actionRes;
      this.navAction = navAction;
      this.secondAction = secondAction;
      this.thirdAction = thirdAction;
      this.fourthAction = fourthAction;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      // The incoming changed value is ignored. The stored flags with bit 0 set force the call to
      // recompose rather than skip.
      int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      MeScreenComposablesKt.StatsCard(this.flags, this.secondCount, this.iconRes, this.actionRes, this.navAction, this.secondAction, this.thirdAction, this.fourthAction, composer, updateChangedFlags);
      return Unit.INSTANCE;
   }
}
