/*
 * Keeps the task detail UI state in a MutableStateFlow and exposes a read-only StateFlow view of
 * the same flow.
 */
package app.posttask;

import androidx.lifecycle.ViewModel;

import com.example.baixiaosheng.data.repository.TaskRepository;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class TaskViewModel extends ViewModel {
    public final MutableStateFlow<TaskDetailUiState> uiState;

    public final TaskRepository repository = new TaskRepository();

    public final StateFlow<TaskDetailUiState> uiStateHolder;

    public TaskViewModel() {
        // The initial state has null and false in all five fields, until something writes to
        // uiState.
        MutableStateFlow<TaskDetailUiState> uiState = StateFlowKt.MutableStateFlow(new TaskDetailUiState(null, false, false, null, null));
        this.uiState = uiState;
        this.uiStateHolder = FlowKt.asStateFlow(uiState);
    }
}
