package app.posttask;

import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;

import app.actions.UiStateFlow;

import concurrent.CoroutineBuilders;
import concurrent.WorkScope;

import core.UnitValue;

import strings.StringUtils;

/**
 * Accepts a task using the string held in amountState.
 */
public final class SubmitTaskAction2 implements functions.Callback {
    public final TaskViewModel viewModel;
    public final long taskId;
    public final State amountState;

    public SubmitTaskAction2(TaskViewModel taskViewModel, long taskId, State state) {
        this.viewModel = taskViewModel;
        this.taskId = taskId;
        this.amountState = state;
    }

    public final Object invoke() {
        String str = (String) amountState.getValue();
        // A blank string counts as absent, so whitespace never reaches the accept job.
        if (str == null || StringUtils.isBlank(str)) {
            str = null;
        }
        TaskViewModel taskViewModel = this.viewModel;
        // Without a value no request is made; only an error message is put into the UI state.
        if (str == null) {
            UiStateFlow stateFlow = taskViewModel.uiState;
            TaskDetailUiState taskDetailUiState = (TaskDetailUiState) stateFlow.getValue();
            String taskDetailError = "请先登录后再接单";
            stateFlow.setState(null, TaskDetailUiState.copy(taskDetailUiState, null, false, false, null, taskDetailError, 15));
        } else {
            WorkScope coroutineScope = ViewModelKt.getViewModelScope(taskViewModel);
            AcceptTaskAction acceptTaskAction = new AcceptTaskAction(taskViewModel, this.taskId, str, null);
            // The job runs in the view model's scope, so it is cancelled when the view model is
            // cleared.
            CoroutineBuilders.launch(coroutineScope, null, null, acceptTaskAction, 3);
        }
        return UnitValue.INSTANCE;
    }
}
