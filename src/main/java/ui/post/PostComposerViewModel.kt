package ui.post

import androidx.lifecycle.ViewModel
import com.example.baixiaosheng.data.local.db.DraftDao
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 发帖界面 ViewModel
 * - 作用：以 StateFlow 管理发帖界面状态。
 * - 用法：构造注入 `DraftDao`，通过 `uiState` 观察状态。
 */
class PostComposerViewModel(
    val draftDao: DraftDao,
    val draftId: String?,
) : ViewModel() {

    /**
     * Starts from defaults, so uiState.draftId is null even when the constructor's draftId is set.
     */
    val _uiState: MutableStateFlow<PostComposerUiState> = MutableStateFlow(PostComposerUiState())
    val uiState: StateFlow<PostComposerUiState> = _uiState.asStateFlow()

}
