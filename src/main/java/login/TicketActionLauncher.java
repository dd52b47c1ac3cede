/*
 * A callback class with three behaviours chosen by constructor. Kind 0 launches
 * QuickLoginHandlerKt.quickLoginHandler. Kind 1 checks a subject and a body and launches a ticket
 * submission. Kind 2 checks one text field and launches a reply through a SubmitCoroutine. The
 * Object-typed fields payload, state5 and timestamp hold different types per kind and are cast
 * back in invoke. Kinds 1 and 2 read and trim the current state values on the calling thread
 * before anything is launched. If the text is blank, they launch only a snackbar job, with a
 * different numeric code in each kind.
 */
package login;

import android.content.Context;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import com.example.baixiaosheng.data.UserManager;
import com.example.baixiaosheng.data.network.SupportTicketDto;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;
import app.ui.screens2.ShowSnackbarActionKt;
import app.ui.screens2.SubmitCoroutine;
import app.ui.screens2.SubmitTicketKt;
import kotlin.text.StringsKt;

public final class TicketActionLauncher implements Function0<Unit> {
    public final int kind;
    public final Context context;
    public final MutableState state3;
    public final Object payload;
    public final MutableState bodyState;
    public final SnackbarHostState snackbarHostState;
    public final MutableState subjectState;
    public final CoroutineScope scope;
    public final MutableState state4;
    public final Object state5;
    public final Object timestamp;

    /**
     * Kind 0 constructor: subjectState and bodyState take the first two states, timestamp holds
     * the UserManager and payload holds the sixth state.
     */
    public TicketActionLauncher(CoroutineScope coroutineScope, Context context, MutableState mutableState, MutableState mutableState2, SnackbarHostState snackbarHostState, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, UserManager userManager, MutableState mutableState6) {
        this.kind = 0;
        this.scope = coroutineScope;
        this.context = context;
        this.subjectState = mutableState;
        this.bodyState = mutableState2;
        this.snackbarHostState = snackbarHostState;
        this.state3 = mutableState3;
        this.state4 = mutableState4;
        this.state5 = mutableState5;
        this.timestamp = userManager;
        this.payload = mutableState6;
    }

    /**
     * Kind 1 constructor: payload holds the String, state5 the fifth state and timestamp the
     * MutableLongState, matching the casts in the kind-1 branch.
     */
    public TicketActionLauncher(Context context, SnackbarHostState snackbarHostState, MutableLongState mutableLongState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, String str, CoroutineScope coroutineScope) {
        this.kind = 1;
        this.scope = coroutineScope;
        this.subjectState = mutableState;
        this.bodyState = mutableState2;
        this.snackbarHostState = snackbarHostState;
        this.context = context;
        this.state3 = mutableState3;
        this.payload = str;
        this.state4 = mutableState4;
        this.state5 = mutableState5;
        this.timestamp = mutableLongState;
    }

    /**
     * Kind 2 constructor: state5 holds the String and payload the SupportTicketDto, the reverse of
     * how kind 1 uses those two fields.
     */
    public TicketActionLauncher(Context context, SnackbarHostState snackbarHostState, MutableLongState mutableLongState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, SupportTicketDto supportTicketDto, String str, CoroutineScope coroutineScope) {
        this.kind = 2;
        this.scope = coroutineScope;
        this.subjectState = mutableState;
        this.snackbarHostState = snackbarHostState;
        this.context = context;
        this.bodyState = mutableState2;
        this.state5 = str;
        this.payload = supportTicketDto;
        this.state3 = mutableState3;
        this.state4 = mutableState4;
        this.timestamp = mutableLongState;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                // The casts to MutableState, UserManager and MutableState match what the kind-0
                // constructor stored in state5, timestamp and payload.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> QuickLoginHandlerKt.quickLoginHandler(this.context, this.subjectState, this.bodyState, this.snackbarHostState, this.state3, this.state4, (MutableState) this.state5, (UserManager) this.timestamp, (MutableState) this.payload, c));
                return Unit.INSTANCE;
            case 1:
                String str = (String) this.payload;
                MutableState mutableState = (MutableState) this.state5;
                MutableLongState mutableLongState = (MutableLongState) this.timestamp;
                // Both values are trimmed before the blank check, so input of only spaces counts
                // as empty. The trimmed text is what gets submitted; for example, "  Help " is
                // sent as "Help".
                String subject = StringsKt.trim((String) this.subjectState.getValue()).toString();
                String body = StringsKt.trim((String) this.bodyState.getValue()).toString();
                // Both fields must be filled in before submitting.
                if (StringsKt.isBlank(subject) || StringsKt.isBlank(body)) {
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> ShowSnackbarActionKt.ShowSnackbarAction(this.snackbarHostState, this.context, 3, c));
                } else {
                    // The two states are copied to locals and passed next to the trimmed strings,
                    // so the submit job receives both the text and the states it came from.
                    MutableState mutableState2 = this.subjectState;
                    MutableState mutableState3 = this.bodyState;
                    // The captured scope is used to launch submitTicket and is also passed to it
                    // as an argument.
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> SubmitTicketKt.submitTicket(this.state3, str, subject, body, this.snackbarHostState, this.context, mutableState2, mutableState3, this.scope, this.state4, mutableState, mutableLongState, c));
                }
                return Unit.INSTANCE;
            default:
                String string = (String) this.state5;
                SupportTicketDto supportTicketDto = (SupportTicketDto) this.payload;
                MutableLongState mutableLongState2 = (MutableLongState) this.timestamp;
                // Kind 2 checks only subjectState's trimmed text. bodyState is not read here, but
                // it is handed to SubmitCoroutine as its second argument.
                String text = StringsKt.trim((String) this.subjectState.getValue()).toString();
                if (!StringsKt.isBlank(text)) {
                    SubmitCoroutine reply = new SubmitCoroutine(2, this.bodyState, string, text, this.snackbarHostState, this.context, this.subjectState, this.state3, this.state4, this.scope, supportTicketDto, Unit.INSTANCE, mutableLongState2);
                    // The SubmitCoroutine is built before launching, and the launched lambda only
                    // calls its invoke with the continuation, ignoring the scope s.
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> reply.invoke(c));
                } else {
                    // A blank reply launches only the snackbar job, passing 4 where kind 1 passes
                    // 3.
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> ShowSnackbarActionKt.ShowSnackbarAction(this.snackbarHostState, this.context, 4, c));
                }
                return Unit.INSTANCE;
        }
    }
}
