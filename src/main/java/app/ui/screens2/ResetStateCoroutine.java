/*
 * Coroutine body that builds a ResetStateWorker with a false flag from its captured states and
 * context and passes it with scope to x.v. create copies every captured field into a new instance
 * bound to the given completion, and invoke runs that fresh copy. So each invocation works on its
 * own object.
 */
package app.ui.screens2;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import Z1.A_2;
import d2.c_2;
import e2.a_2;
import f2.i_2;
import app.util2.d_2;
import n2.e_2;
import z2.v_2;
import z2.x;

public final class ResetStateCoroutine extends i_2 implements e_2 {
   public final v_2 scope;
   public final MutableState primaryState;
   public final MutableState secondaryState;
   public final Context context;
   public final MutableState firstState;
   public final MutableState secondState;

   public ResetStateCoroutine(v_2 scope, MutableState primaryState, MutableState secondaryState, Context context, MutableState firstState, MutableState secondState, c_2 completion) {
      super(2, completion);
      this.scope = scope;
      this.primaryState = primaryState;
      this.secondaryState = secondaryState;
      this.context = context;
      this.firstState = firstState;
      this.secondState = secondState;
   }

   @Override
   public final c_2 create(Object value, c_2 completion) {
      return new ResetStateCoroutine(this.scope, this.primaryState, this.secondaryState, this.context, this.firstState, this.secondState, completion);
   }

   @Override
   public final Object invoke(Object scopeArg, Object completion) {
      ResetStateCoroutine coroutine = (ResetStateCoroutine) this.create((v_2) scopeArg, (c_2) completion);
      A_2 unit = A_2.a;
      // invoke ignores what invokeSuspend returns and always yields A_2.a.
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      a_2 suspended = a_2.COROUTINE_SUSPENDED;
      d_2.m(result);
      // false here is the one value that differs from LaunchResetAction, which passes true to the
      // same worker.
      ResetStateWorker worker = new ResetStateWorker(this.primaryState, this.secondaryState, false, this.context, this.firstState, this.secondState, null);
      x.v(this.scope, null, null, worker, 3);
      return A_2.a;
   }
}
