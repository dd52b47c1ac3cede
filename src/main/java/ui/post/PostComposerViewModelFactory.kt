package ui.post

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.baixiaosheng.data.local.db.DraftDao

/**
 * 发帖界面 ViewModel 工厂
 * - 作用：为 ViewModel 提供构造依赖，满足 ViewModelProvider 的创建请求。
 * - 用法：在 Composable 中用 [viewModel] 传入，以获取带依赖的 ViewModel 实例。
 */
@Suppress("UNCHECKED_CAST")
class PostComposerViewModelFactory(
    private val draftDao: DraftDao,
    private val draftId: String?,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked. Every request gets a PostComposerViewModel, and the cast
        // holds only when that type was requested.
        return PostComposerViewModel(draftDao, draftId) as T
    }
}
