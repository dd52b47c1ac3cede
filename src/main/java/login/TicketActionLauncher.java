package login;

import android.content.Context;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import com.example.baixiaosheng.data.UserManager;
import com.example.baixiaosheng.data.network.SupportTicketDto;

import common.UnitValue;
import coroutines.CoroutineBuilders;
import coroutines.CoroutineScope;
import functions.Callback;
import app.ui.screens2.ShowSnackbarAction;
import app.ui.screens2.SubmitCoroutine;
import app.ui.screens2.SubmitTicket;
import text.StringUtils;

/**
 * Three launchers share this class. Kind is set by the constructor and decides what payload,
 * state5 and timestamp hold. Each branch casts them back to the type its constructor stored.
 */
public final class TicketActionLauncher implements Callback {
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
     * Kind 0 stores the UserManager in timestamp and MutableStates in state5 and payload. All of
     * them go to QuickLoginHandler.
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
     * Kind 1 stores the string in payload and the MutableLongState in timestamp. Before
     * submitting, both subject and body must be non-blank.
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
     * Kind 2 stores the SupportTicketDto in payload and the string in state5. Only the text in
     * subjectState is checked and sent.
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
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CoroutineBuilders.launch(this.scope, null, null, new QuickLoginHandler(this.context, this.subjectState, this.bodyState, this.snackbarHostState, this.state3, this.state4, (MutableState) this.state5, (UserManager) this.timestamp, (MutableState) this.payload, null), 3);
                return UnitValue.instance;
            case 1:
                String str = (String) this.payload;
                MutableState mutableState = (MutableState) this.state5;
                MutableLongState mutableLongState = (MutableLongState) this.timestamp;
                // Values are trimmed before the blank check, so whitespace-only input counts as
                // empty. The trimmed text is what gets submitted.
                String subject = StringUtils.trim((String) this.subjectState.getValue()).toString();
                String body = StringUtils.trim((String) this.bodyState.getValue()).toString();
                // Both fields must be filled in before submitting.
                if (StringUtils.isBlank(subject) || StringUtils.isBlank(body)) {
                    CoroutineBuilders.launch(this.scope, null, null, new ShowSnackbarAction(this.snackbarHostState, this.context, null, 3), 3);
                } else {
                    MutableState mutableState2 = this.subjectState;
                    MutableState mutableState3 = this.bodyState;
                    // The subject and body states go along with the trimmed text, so the coroutine
                    // can still update the fields after submitting.
                    CoroutineBuilders.launch(this.scope, null, null, new SubmitTicket(this.state3, str, subject, body, this.snackbarHostState, this.context, mutableState2, mutableState3, this.scope, this.state4, mutableState, mutableLongState, null), 3);
                }
                return UnitValue.instance;
            default:
                // These casts hold only for the kind 2 constructor.
                String string = (String) this.state5;
                SupportTicketDto supportTicketDto = (SupportTicketDto) this.payload;
                MutableLongState mutableLongState2 = (MutableLongState) this.timestamp;
                String text = StringUtils.trim((String) this.subjectState.getValue()).toString();
                // In kind 2, bodyState is passed on as a state, not as submitted text.
                if (!StringUtils.isBlank(text)) {
                    CoroutineBuilders.launch(this.scope, null, null, new SubmitCoroutine(this.bodyState, string, supportTicketDto, text, this.snackbarHostState, this.context, this.subjectState, this.scope, this.state3, this.state4, mutableLongState2, null), 3);
                } else {
                    CoroutineBuilders.launch(this.scope, null, null, new ShowSnackbarAction(this.snackbarHostState, this.context, null, 4), 3);
                }
                return UnitValue.instance;
        }
    }
}
