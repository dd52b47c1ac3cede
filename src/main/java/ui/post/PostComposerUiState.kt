package ui.post

/**
 * 作用：发帖界面的完整状态，持有草稿内容、媒体与标签等 UI 数据。
 * 用法：由 ViewModel 更新并通过 StateFlow 暴露给 Compose UI 层。
 */

data class PostComposerUiState(
    val draftId: String? = null,
    val userId: String = "",
    val content: String = "",
    val localMediaPaths: List<String> = emptyList(),
    val tags: List<String> = emptyList(),
)
