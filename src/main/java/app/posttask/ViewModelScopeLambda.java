/*
 * Carries a TaskViewModel and a task id. When run, it hands a new TaskLoadAction for them to
 * z2.x.v together with the view model's viewModelScope.
 */
package app.posttask;

import androidx.lifecycle.ViewModelKt;

import app.util2.CommonUtils;

public final class ViewModelScopeLambda extends f2.i_2 implements n2.e_2 {

    public ViewModelScopeLambda(TaskViewModel viewModel, long taskId, d2.c_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.taskId = taskId;
    }

    public final TaskViewModel viewModel;
    public final long taskId;


    @Override
    public final Object invokeSuspend(Object obj) {
        e2.a_2 coroutineSingletons = e2.a_2.COROUTINE_SUSPENDED;
        // The resume value goes through CommonUtils.throwIfFailure before any work starts.
        CommonUtils.throwIfFailure(obj);

        TaskViewModel taskViewModelValue = this.viewModel;
        // Returns Z1.A_2.a right after this call, without waiting on the TaskLoadAction.
        z2.x.v(ViewModelKt.getViewModelScope(taskViewModelValue), null, null, new TaskLoadAction(taskViewModelValue, this.taskId, null), 3);
        return Z1.A_2.a;
    }

    @Override
    public final d2.c_2 create(Object value, d2.c_2 continuation) {
        // Ignores value and returns a fresh copy tied to the new continuation.
        return new ViewModelScopeLambda(this.viewModel, this.taskId, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a z2.v_2 and p2 a d2.c_2. The copy is run with Z1.A_2.a, and Z1.A_2.a is
        // returned instead of invokeSuspend's result.
        ViewModelScopeLambda created = (ViewModelScopeLambda) create((z2.v_2) p1, (d2.c_2) p2);
        Z1.A_2 unit = Z1.A_2.a;
        created.invokeSuspend(unit);
        return unit;
    }

}
