/*
 * Zero-argument action that puts its five captured values and a true flag into a new
 * ResetStateWorker. It passes that worker with scope to x.v and returns A_2.a.
 */
package app.ui.screens2;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import Z1.A_2;
import n2.a_2;
import z2.v_2;
import z2.x;

public final class LaunchResetAction implements a_2 {
   public final v_2 scope;
   public final MutableState primaryState;
   public final MutableState secondaryState;
   public final Context context;
   public final MutableState firstState;
   public final MutableState secondState;

   public LaunchResetAction(v_2 scope, MutableState primaryState, MutableState secondaryState, Context context, MutableState firstState, MutableState secondState) {
      this.scope = scope;
      this.primaryState = primaryState;
      this.secondaryState = secondaryState;
      this.context = context;
      this.firstState = firstState;
      this.secondState = secondState;
   }

   @Override
   public final Object invoke() {
      // The third argument is true here, while ResetStateCoroutine builds the same worker with
      // false, so that flag is the only difference between the two callers.
      ResetStateWorker worker = new ResetStateWorker(this.primaryState, this.secondaryState, true, this.context, this.firstState, this.secondState, null);
      x.v(this.scope, null, null, worker, 3);
      return A_2.a;
   }
}
