package app.posttask;

import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Accepts a task using the string held in amountState.
 */
public final class SubmitTaskAction2 implements Function0<Unit> {
    public final TaskViewModel viewModel;
    public final long taskId;
    public final State amountState;

    public SubmitTaskAction2(TaskViewModel taskViewModel, long taskId, State state) {
        this.viewModel = taskViewModel;
        this.taskId = taskId;
        this.amountState = state;
    }

    public final Unit invoke() {
        String str = (String) amountState.getValue();
        // A blank string counts as absent, so whitespace never reaches the accept job.
        if (str == null || StringsKt.isBlank(str)) {
            str = null;
        }
        TaskViewModel taskViewModel = this.viewModel;
        // Without a value no request is made; only an error message is put into the UI state.
        if (str == null) {
            MutableStateFlow<TaskDetailUiState> stateFlow = taskViewModel.uiState;
            TaskDetailUiState taskDetailUiState = stateFlow.getValue();
            String taskDetailError = "请先登录后再接单";
            stateFlow.setValue(taskDetailUiState.copy(taskDetailUiState.getTask(), taskDetailUiState.isLoading(), taskDetailUiState.isAccepting(), taskDetailUiState.getError(), taskDetailError));
        } else {
            CoroutineScope coroutineScope = ViewModelKt.getViewModelScope(taskViewModel);
            AcceptTaskAction acceptTaskAction = new AcceptTaskAction(taskViewModel, this.taskId, str);
            // The job runs in the view model's scope, so it is cancelled when the view model is
            // cleared.
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, acceptTaskAction);
        }
        return Unit.INSTANCE;
    }
}
