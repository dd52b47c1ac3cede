/*
 * Serves as both a one-argument function and an HTTP response callback, and what its two object
 * fields hold depends on which of these uses it is built for. As a function, every kind except 9
 * turns an index into a list element and hands it to an ItemKeyFactory, while kind 9 cancels a
 * TaskItem. As a response callback, it resumes a suspended caller held in continuation with the
 * response, or with a failure value unless the call was canceled.
 */
package app.ui.lambda;

import app.actions.ItemKeyFactory;
import async.Resumable;
import kotlin.jvm.functions.Function1;
import connection.TaskItem;
import kotlin.Unit;
import http.HttpCall;
import http.HttpResponse;
import http.ResponseCallback;
import app.util2.CommonUtils;

import java.io.IOException;
import java.util.List;

public final class CallCallback implements Function1, ResponseCallback {

    public final int kind;

    public final Object function;

    /**
     * Holds the List for the index kinds and the Resumable for onFailure and onResponse; a cast to
     * the other type throws ClassCastException.
     */
    public final Object continuation;

    public CallCallback(int kind, Object function, Object continuation) {
        this.kind = kind;
        this.function = function;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                // intValue narrows without a range check, so a Long 4294967297 becomes index 1; an
                // index outside the list makes List.get throw IndexOutOfBoundsException.
                int index = ((Number) p1).intValue();
                List list = (List) continuation;
                Object element = list.get(index);
                return ((ItemKeyFactory) function).invoke(element);
            }
            case 1: {
                int index = ((Number) p1).intValue();
                List list = (List) continuation;
                Object element = list.get(index);
                return ((ItemKeyFactory) function).invoke(element);
            }
            case 2: {
                int index = ((Number) p1).intValue();
                List list = (List) continuation;
                Object element = list.get(index);
                return ((ItemKeyFactory) function).invoke(element);
            }
            case 3: {
                int index = ((Number) p1).intValue();
                List list = (List) continuation;
                Object element = list.get(index);
                return ((ItemKeyFactory) function).invoke(element);
            }
            case 4: {
                int index = ((Number) p1).intValue();
                List list = (List) continuation;
                Object element = list.get(index);
                return ((ItemKeyFactory) function).invoke(element);
            }
            case 5: {
                int index = ((Number) p1).intValue();
                List list = (List) continuation;
                Object element = list.get(index);
                return ((ItemKeyFactory) function).invoke(element);
            }
            case 6: {
                int index = ((Number) p1).intValue();
                List list = (List) continuation;
                Object element = list.get(index);
                return ((ItemKeyFactory) function).invoke(element);
            }
            case 7: {
                int index = ((Number) p1).intValue();
                List list = (List) continuation;
                Object element = list.get(index);
                return ((ItemKeyFactory) function).invoke(element);
            }
            case 8: {
                int index = ((Number) p1).intValue();
                List list = (List) continuation;
                Object element = list.get(index);
                return ((ItemKeyFactory) function).invoke(element);
            }
            // The cause is ignored and any throwable from cancel is swallowed, so this branch
            // always returns Unit.
            case 9: {
                Throwable cause = (Throwable) p1;
                TaskItem task = (TaskItem) function;
                try {
                    task.cancel();
                } catch (Throwable t) {
                }
                return Unit.INSTANCE;
            }
            // Any kind above 9 or below 0 gets the same index lookup as kinds 0 to 8.
            default: {
                int index = ((Number) p1).intValue();
                List list = (List) continuation;
                Object element = list.get(index);
                return ((ItemKeyFactory) function).invoke(element);
            }
        }
    }

    @Override
    public void onFailure(HttpCall call, IOException e) {
        TaskItem taskItem = (TaskItem) call;
        // A failure on a canceled call is dropped without resuming the continuation.
        if (!taskItem.canceled) {
            Resumable cont = (Resumable) continuation;
            Object failure = CommonUtils.failure(e);
            cont.resumeWith(failure);
        }
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        // Unlike onFailure, this resumes even when the call was canceled; neither callback reads
        // kind.
        Resumable cont = (Resumable) continuation;
        cont.resumeWith(response);
    }
}
