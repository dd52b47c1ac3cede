/*
 * Packs one of five zero-argument actions into a single a_2 implementation. kind picks the branch
 * in invoke, and flag and target are the data that branch hands on. Branches 1 to 4 pass flag and
 * target, cast to the type that branch expects, to a library or pool function. So target must
 * match kind, or invoke throws ClassCastException.
 */
package app.ui.screens2;

import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter;
import androidx.compose.runtime.MutableState;
import androidx.room.coroutines.ConnectionPoolImpl;

import C2.O_2;
import Z1.A_2;
import n2.a_2;

public final class ActionLambda implements a_2 {
   public final int kind;
   public final boolean flag;
   public final Object target;

   public ActionLambda(int kind, boolean flag, Object target) {
      this.kind = kind;
      this.flag = flag;
      this.target = target;
   }

   /**
    * Fixes kind at 4, which invoke handles in its default branch, so the pool always reaches
    * ConnectionPoolImpl.b.
    */
   public ActionLambda(ConnectionPoolImpl pool, boolean flag) {
      this.kind = 4;
      this.target = pool;
      this.flag = flag;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
      case 0: {
         MutableState state = (MutableState) this.target;
         // Branch 0 clears the state only when flag is false; with flag true the state is left as
         // it was, and A_2.a is returned either way.
         if (!this.flag) {
            state.setValue(Boolean.FALSE);
         }
         return A_2.a;
      }
      case 1: {
         a_2 action = (a_2) this.target;
         return ContextMenuUi_androidKt.f(this.flag, action);
      }
      case 2: {
         O_2 value = (O_2) this.target;
         return BasicTextFieldKt.k(this.flag, value);
      }
      case 3: {
         LegacyPlatformTextInputServiceAdapter adapter = (LegacyPlatformTextInputServiceAdapter) this.target;
         return CoreTextFieldKt.o(this.flag, adapter);
      }
      default:
         return ConnectionPoolImpl.b((ConnectionPoolImpl) this.target, this.flag);
      }
   }
}
