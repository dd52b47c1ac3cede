/*
 * Click handler that accepts a task only when a login token is present: a null or blank token puts
 * a login prompt into the view model's UI state, otherwise an AcceptTaskAction for taskId is
 * launched with the token.
 */
package app.posttask;

import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Accepts a task with the login token held in tokenState.
 */
public final class SubmitTaskAction2 implements Function0<Unit> {
    public final TaskViewModel viewModel;
    public final long taskId;
    public final State tokenState;

    public SubmitTaskAction2(TaskViewModel taskViewModel, long taskId, State tokenState) {
        this.viewModel = taskViewModel;
        this.taskId = taskId;
        this.tokenState = tokenState;
    }

    public final Unit invoke() {
        String token = (String) tokenState.getValue();
        // Whitespace-only tokens count as missing and never reach AcceptTaskAction.
        if (token == null || StringsKt.isBlank(token)) {
            token = null;
        }
        TaskViewModel taskViewModel = this.viewModel;
        if (token == null) {
            MutableStateFlow<TaskDetailUiState> stateFlow = taskViewModel.uiState;
            TaskDetailUiState taskDetailUiState = stateFlow.getValue();
            // copy keeps task, loading, accepting and error as they are and replaces only the
            // fifth value with the prompt.
            stateFlow.setValue(taskDetailUiState.copy(taskDetailUiState.getTask(), taskDetailUiState.isLoading(), taskDetailUiState.isAccepting(), taskDetailUiState.getError(), "请先登录后再接单"));
        } else {
            // Tied to viewModelScope, so the launched work is cancelled when the view model is
            // cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(taskViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AcceptTaskAction(taskViewModel, this.taskId, token));
        }
        return Unit.INSTANCE;
    }
}
