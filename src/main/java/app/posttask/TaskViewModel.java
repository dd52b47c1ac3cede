package app.posttask;

import androidx.lifecycle.ViewModel;

import com.example.baixiaosheng.data.repository.TaskRepository;

public final class TaskViewModel extends ViewModel {
    public final C2.g0_2 uiState;

    public final TaskRepository repository = new TaskRepository();

    public final C2.S_2 uiStateHolder;

    /**
     * Starts from an empty, all-false detail state, and both fields wrap that same instance.
     */
    public TaskViewModel() {
        C2.g0_2 uiState = C2.n_2.c(new TaskDetailState(null, false, false, null, null));
        this.uiState = uiState;
        this.uiStateHolder = new C2.S_2(uiState);
    }
}
