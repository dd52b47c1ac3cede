/*
 * Replays a composable call with saved arguments: kind 0 runs TaskDetailsSection again and any
 * other kind TaskHeaderCard, both with the stored task, title and changed flags.
 */
package app.posttask;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.example.baixiaosheng.data.Task;

import kotlin.Unit;

public final class TaskItemComposable implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final Task task;
    public final String title;
    public final int flags;

    public TaskItemComposable(Task task, String title, int flags, int kind) {
        this.kind = kind;
        this.task = task;
        this.title = title;
        this.flags = flags;
    }

    /**
     * The incoming mask is unboxed but unused; the saved flags with bit 0 set are passed instead,
     * so the replayed call is not skipped.
     */
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Number) changed).intValue();
        switch (this.kind) {
            case 0: {
                TaskDetailScreenKt.TaskDetailsSection(task, title, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            default: {
                TaskDetailScreenKt.TaskHeaderCard(task, title, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
