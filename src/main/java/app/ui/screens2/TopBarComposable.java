/*
 * Holds the four counts, four click actions and the changed mask from one StatsCard call, so that
 * StatsCard can be called again with identical inputs. Nothing is recomputed: every value passes
 * through unchanged except the flags, which go through updateChangedFlags.
 */
package app.ui.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls MeScreenComposables.StatsCard again with the same eight values
 * captured when it was created.
 */
public final class TopBarComposable implements Function2 {
   /**
    * Counts are passed to StatsCard in this order: published, accepted, completed, favorite.
    * Swapping two in the constructor call swaps them in the StatsCard call too.
    */
   public final int publishedCount;
   public final int acceptedCount;
   public final int completedCount;
   public final int favoriteCount;
   /**
    * Click actions follow the same order as the counts, so onPublishedClick lines up with
    * publishedCount.
    */
   public final Function0 onPublishedClick;
   public final Function0 onAcceptedClick;
   public final Function0 onCompletedClick;
   public final Function0 onFavoritesClick;
   /**
    * Mask captured from the original StatsCard call and kept so that the repeat call carries the
    * same per-parameter bits.
    */
   public final int changedFlags;

   /**
    * Parameters are taken in field order with changedFlags last, which is also the order invoke
    * passes them to StatsCard.
    */
   public TopBarComposable(int publishedCount, int acceptedCount, int completedCount, int favoriteCount, Function0 onPublishedClick, Function0 onAcceptedClick, Function0 onCompletedClick, Function0 onFavoritesClick, int changedFlags) {
      this.publishedCount = publishedCount;
      this.acceptedCount = acceptedCount;
      this.completedCount = completedCount;
      this.favoriteCount = favoriteCount;
      this.onPublishedClick = onPublishedClick;
      this.onAcceptedClick = onAcceptedClick;
      this.onCompletedClick = onCompletedClick;
      this.onFavoritesClick = onFavoritesClick;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      // The incoming changed value is ignored. The stored changedFlags with bit 0 set force the
      // call to recompose rather than skip.
      MeScreenComposablesKt.StatsCard(this.publishedCount, this.acceptedCount, this.completedCount, this.favoriteCount, this.onPublishedClick, this.onAcceptedClick, this.onCompletedClick, this.onFavoritesClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
      return Unit.INSTANCE;
   }
}
