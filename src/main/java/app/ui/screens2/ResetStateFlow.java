/*
 * Coroutine body that clears a list and a timestamp and then, if there is a message, starts a
 * ChatRoomCoroutine with it. invokeSuspend sets listState to a2.x.a and timeState to 0 before
 * anything else, so the chat coroutine starts from that cleared state. create copies all captured
 * values into a new instance for each completion, and invoke runs that copy and returns A_2.a.
 */
package app.ui.screens2;

import android.content.Context;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import Z1.A_2;
import app.ui.screens.ChatRoomCoroutine;
import d2.c_2;
import e2.a_2;
import f2.i_2;
import app.util2.d_2;
import n2.e_2;
import z2.v_2;

public final class ResetStateFlow extends i_2 implements e_2 {
   public final String message;
   public final MutableState listState;
   public final MutableLongState timeState;
   public final v_2 scope;
   public final MutableState requestState;
   public final SnackbarHostState snackbarHostState;
   public final Context context;

   public ResetStateFlow(String message, MutableState listState, MutableLongState timeState, v_2 scope, MutableState requestState, SnackbarHostState snackbarHostState, Context context, c_2 completion) {
      super(2, completion);
      this.message = message;
      this.listState = listState;
      this.timeState = timeState;
      this.scope = scope;
      this.requestState = requestState;
      this.snackbarHostState = snackbarHostState;
      this.context = context;
   }

   @Override
   public final c_2 create(Object value, c_2 completion) {
      return new ResetStateFlow(this.message, this.listState, this.timeState, this.scope, this.requestState, this.snackbarHostState, this.context, completion);
   }

   @Override
   public final Object invoke(Object scopeArg, Object completion) {
      ResetStateFlow flow = (ResetStateFlow) this.create((v_2) scopeArg, (c_2) completion);
      A_2 unit = A_2.a;
      flow.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      a_2 suspended = a_2.COROUTINE_SUSPENDED;
      d_2.m(result);
      int stateFlags = SupportCenterScreenKt.stateFlags;
      MutableState listState = this.listState;
      listState.setValue(a2.x.a);
      // The time is reset together with the list, so a reader never sees a cleared list paired
      // with the old time.
      this.timeState.setLongValue(0L);
      String message = this.message;
      // A null message stops after the reset. An empty or blank string still starts the chat
      // coroutine, since only null is checked.
      if (message != null) {
         // The chat coroutine gets the same listState and timeState objects, so whatever it writes
         // lands in the state that was just cleared.
         ChatRoomCoroutine chat = new ChatRoomCoroutine(this.requestState, message, this.snackbarHostState, this.context, listState, this.timeState, null);
         z2.x.v(this.scope, null, null, chat, 3);
      }

      return A_2.a;
   }
}
