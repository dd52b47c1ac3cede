package ui.post

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.baixiaosheng.data.local.db.DraftDao
import com.example.baixiaosheng.data.local.db.DraftEntity
import com.example.baixiaosheng.data.local.db.DraftStatus
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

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
     * Starts from defaults, so uiState.draftId is null until the stored draft is restored.
     */
    val _uiState: MutableStateFlow<PostComposerUiState> = MutableStateFlow(PostComposerUiState())
    val uiState: StateFlow<PostComposerUiState> = _uiState.asStateFlow()

    init {
        // With no draftId nothing is launched and the composer starts as a new post.
        if (draftId != null) {
            viewModelScope.launch { restoreDraft(draftId) }
        }
    }

    fun updateContent(content: String) {
        _uiState.value = _uiState.value.copy(content = content)
    }

    /** Nothing checks for duplicates, so adding "a" twice stores it twice. */
    fun addTag(tag: String) {
        val tags = _uiState.value.tags.toMutableList()
        tags.add(tag)
        _uiState.value = _uiState.value.copy(tags = tags)
    }

    /** Removes every copy of the tag. */
    fun removeTag(tag: String) {
        _uiState.value = _uiState.value.copy(tags = _uiState.value.tags.filter { it != tag })
    }

    fun removeLocalMedia(path: String) {
        _uiState.value = _uiState.value.copy(localMediaPaths = _uiState.value.localMediaPaths.filter { it != path })
    }

    /** Stores the post as an unpublished draft; a new post gets its id on its first save. */
    fun saveDraft() {
        val state = _uiState.value
        val id = state.draftId ?: UUID.randomUUID().toString()
        _uiState.value = state.copy(draftId = id)
        viewModelScope.launch {
            draftDao.upsertDraft(
                DraftEntity(id, state.userId, state.content, state.localMediaPaths, state.tags, DraftStatus.UNPUBLISHED, System.currentTimeMillis())
            )
        }
    }

    /** Deletes the stored draft and clears the composer; a post never saved has nothing to delete. */
    fun deleteDraft() {
        val state = _uiState.value
        val id = state.draftId ?: return
        _uiState.value = PostComposerUiState(userId = state.userId)
        viewModelScope.launch { draftDao.deleteDraftById(id) }
    }
}

suspend fun PostComposerViewModel.restoreDraft(draftId: String) {
    val draft = draftDao.getDraft(draftId)
    // With no stored draft the UI state is left unchanged.
    if (draft != null) {
        _uiState.value = _uiState.value.copy(
            draftId = draft.draftId,
            content = draft.content,
            localMediaPaths = draft.localMediaPaths,
            tags = draft.tags,
        )
    }
}
