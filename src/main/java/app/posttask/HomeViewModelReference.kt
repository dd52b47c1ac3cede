/*
 * Runs one of several view-model actions chosen by kind and casts the receiver to the type that
 * kind expects. A mismatched receiver throws ClassCastException. Kinds 0 and 1 both reload home
 * tasks, and any unlisted kind refreshes a RefreshTarget.
 */
package app.posttask

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import refresh.RefreshTarget
import ui.post.PostComposerViewModel

/**
 * Bound function reference; [kind] selects the target.
 */
class HomeViewModelReference(private val kind: Int, private val receiver: Any) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> (receiver as HomeViewModel).loadTasks()
            1 -> (receiver as HomeViewModel).loadTasks()
            // Suspending calls are launched in the receiver's scope, so invoke returns before they
            // finish.
            2 -> (receiver as PostComposerViewModel).let { viewModel ->
                viewModel.viewModelScope.launch { viewModel.submit() }
            }
            3 -> (receiver as PostComposerViewModel).let { viewModel ->
                viewModel.viewModelScope.launch { viewModel.loadDraft() }
            }
            4 -> (receiver as RefreshTarget).refresh()
            else -> (receiver as RefreshTarget).refresh()
        }
    }
}
