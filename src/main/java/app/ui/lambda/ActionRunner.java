/*
 * Runs one of several small actions chosen by an integer kind, using the stored target and
 * argument. Kinds 0, 1, 2, 4, 6 and 8 pass a value taken from the argument, usually an id, to the
 * Function1 held in target. Kinds 3, 5 and 7 write the target value into the state holder held in
 * argument. Any other kind, including the 9 set by the two-argument constructor, runs an HTTP/2
 * read loop and closes the connection when reading stops. Every throwable escaping invoke is
 * rethrown unchanged through rethrow.
 */
package app.ui.lambda;

import posttask.SaveAction;
import app.ui.screens.ChatRoomsScreenKt;
import app.ui.screens2.LocalTask;
import app.ui.screens2.SupportCenterScreenKt;
import util.IoUtils;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import com.example.baixiaosheng.data.Task;
import com.example.baixiaosheng.data.local.db.DraftEntity;
import com.example.baixiaosheng.data.network.SupportTicketDto;
import com.example.baixiaosheng.ui.chat.model.Message;
import com.example.baixiaosheng.ui.chatrooms.model.ChatRoom;
import com.example.baixiaosheng.ui.chatrooms.model.ChatRoomCategory;

import java.io.IOException;

import callbacks.Callback;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import http2.FrameConnection;
import http2.FrameReader;
import http2.Http2ErrorCode;

public final class ActionRunner implements Callback {

    /**
     * Selects the branch in invoke; values outside 0 to 8 fall through to the frame-reading
     * default.
     */
    public final int kind;

    /**
     * Its role depends on kind: a Function1 callback, a plain value for the state writes, or the
     * FrameReader in the default branch.
     */
    public final Object target;

    public final Object argument;

    public ActionRunner(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        try {
            int variant = kind;
            Unit unit = Unit.INSTANCE;
            Object targetValue = target;
            Object argumentValue = argument;
            switch (variant) {
                case 0: {
                    Function1 callback = (Function1) targetValue;
                    Message message = (Message) argumentValue;
                    String senderId = message.getSender().getId();
                    callback.invoke(senderId);
                    return unit;
                }
                case 1: {
                    Function1 callback = (Function1) targetValue;
                    ChatRoomCategory category = (ChatRoomCategory) argumentValue;
                    callback.invoke(category);
                    return unit;
                }
                case 2: {
                    Function1 callback = (Function1) targetValue;
                    ChatRoom chatRoom = (ChatRoom) argumentValue;
                    String id = chatRoom.getId();
                    callback.invoke(id);
                    return unit;
                }
                // Here the roles swap: the state holder is the argument and the category to store
                // is the target.
                case 3: {
                    MutableState state = (MutableState) argumentValue;
                    ChatRoomCategory category = (ChatRoomCategory) targetValue;
                    int flags = ChatRoomsScreenKt.FLAGS;
                    state.setValue(category);
                    return unit;
                }
                case 4: {
                    Function1 callback = (Function1) targetValue;
                    Task task = (Task) argumentValue;
                    String taskId = task.getId();
                    callback.invoke(taskId);
                    return unit;
                }
                case 5: {
                    MutableState state = (MutableState) argumentValue;
                    String value = (String) targetValue;
                    int flags = SaveAction.FLAGS;
                    state.setValue(value);
                    return unit;
                }
                case 6: {
                    Function1 callback = (Function1) targetValue;
                    LocalTask localTask = (LocalTask) argumentValue;
                    callback.invoke(localTask.id);
                    return unit;
                }
                // The ticket id goes through setLongValue, so it stays a primitive long instead of
                // being boxed.
                case 7: {
                    MutableLongState state = (MutableLongState) argumentValue;
                    SupportTicketDto ticket = (SupportTicketDto) targetValue;
                    long id = ticket.getId();
                    int flags = SupportCenterScreenKt.FLAGS;
                    state.setLongValue(id);
                    return unit;
                }
                // The draft id is a long and is boxed when passed to the Function1.
                case 8: {
                    Function1 callback = (Function1) targetValue;
                    DraftEntity draft = (DraftEntity) argumentValue;
                    long draftId = draft.getDraftId();
                    callback.invoke(draftId);
                    return unit;
                }
                default: {
                    FrameConnection connection = (FrameConnection) argumentValue;
                    FrameReader reader = (FrameReader) targetValue;
                    // Reads frames until the stream ends, then closes the connection with the resulting error codes
                    Http2ErrorCode connectionError = Http2ErrorCode.INTERNAL_ERROR;
                    // Both codes start as INTERNAL_ERROR and keep it if nextFrame throws anything
                    // other than IOException; the finally then closes with INTERNAL_ERROR and a
                    // null cause before the throwable reaches the outer catch.
                    Http2ErrorCode streamError = Http2ErrorCode.INTERNAL_ERROR;
                    IOException ioError = null;
                    try {
                        // The first call passes true and must return true, otherwise reading stops
                        // at once with an IOException, giving PROTOCOL_ERROR for both codes.
                        if (!reader.nextFrame(true, this)) {
                            throw new IOException("Required SETTINGS preface not received");
                        }
                        while (reader.nextFrame(false, this)) {
                        }
                        // A clean end of input passes NO_ERROR for the connection and CANCEL for
                        // its streams.
                        connectionError = Http2ErrorCode.NO_ERROR;
                        streamError = Http2ErrorCode.CANCEL;
                    } catch (IOException e) {
                        ioError = e;
                        connectionError = Http2ErrorCode.PROTOCOL_ERROR;
                        streamError = Http2ErrorCode.PROTOCOL_ERROR;
                    } finally {
                        // The connection is closed before the reader, whatever the outcome.
                        connection.close(connectionError, streamError, ioError);
                        IoUtils.closeQuietly(reader);
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Swaps the parameter order on the way in: the reader becomes target and the connection
     * becomes argument, matching the casts in the default branch.
     */
    public ActionRunner(FrameConnection connection, FrameReader reader) {
        this(9, reader, connection);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns normally; the RuntimeException return type only lets the caller write
        // throw, so the compiler treats that catch block as ending there.
        throw (T) thrown;
    }
}
