/*
 * Zero-argument action that builds a UserActionCoroutine from userManager and action, passes it
 * with scope to x.v, and then returns A_2.a.
 */
package app.ui.screens2;

import com.example.baixiaosheng.data.UserManager;

import Z1.A_2;
import n2.a_2;
import z2.v_2;
import z2.x;

public final class LaunchAction implements a_2 {
   public final int kind;
   public final v_2 scope;
   public final UserManager userManager;
   public final a_2 action;

   public LaunchAction(v_2 scope, UserManager userManager, a_2 action, int kind) {
      this.kind = kind;
      this.scope = scope;
      this.userManager = userManager;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
      case 0: {
         UserActionCoroutine coroutine = new UserActionCoroutine(this.userManager, this.action, null, 0);
         x.v(this.scope, null, null, coroutine, 3);
         break;
      }
      // This branch differs from kind 0 only in the last UserActionCoroutine argument, 1 instead
      // of 0. Any kind other than 0 ends up here.
      default: {
         UserActionCoroutine coroutine = new UserActionCoroutine(this.userManager, this.action, null, 1);
         x.v(this.scope, null, null, coroutine, 3);
         break;
      }
      }

      return A_2.a;
   }
}
