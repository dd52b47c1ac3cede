/*
 * Validates the post-task form when submit is clicked, then launches publishing on the supplied
 * coroutine scope. The amount check runs first and the contact-detail filter second. Each failure
 * shows a snackbar and returns without launching anything. Publishing is delegated to
 * PublishTaskCoroutine, which receives submittingState and onSuccess.
 */
package app.posttask

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.example.baixiaosheng.data.UserManager
import com.example.baixiaosheng.data.repository.TaskRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale

internal class SubmitTaskAction(
    private val scope: CoroutineScope,
    private val amountState: MutableState<String>,
    private val snackbarHostState: SnackbarHostState,
    private val titleState: MutableState<String>,
    private val descriptionState: MutableState<String>,
    private val locationState: MutableState<String>,
    private val deadlineState: MutableState<String>,
    private val userManager: UserManager,
    private val taskRepository: TaskRepository,
    private val submittingState: MutableState<Boolean>,
    private val categoryState: MutableState<String>,
    private val onSuccess: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val amount = amountState.value.toDoubleOrNull()
        if ((amount == null || amount < 1.0)) {
            showSnackbar(scope, snackbarHostState, "赏金金额最低 1 元")
            return
        }
        // Reject posts that contain contact details (keywords, phone or account numbers)
        val body = listOf(titleState.value, descriptionState.value, locationState.value, deadlineState.value).joinToString("\n")
        // Lowercasing with Locale.ROOT makes "WeChat" or "VX" match the all-lowercase keyword
        // list, which is why the contains check below can use ignoreCase = false.
        val lower = body.lowercase(Locale.ROOT)
        val blockedContactWords = listOf("微信", "vx", "wechat", "qq", "手机号", "手机", "电话", "tel", "联系我", "加我")
        // The first pattern matches 11 digits starting with 1 and then 3–9, such as 13812345678.
        // The second matches any standalone run of 5 to 12 digits, so a figure like 12345 in the
        // description also blocks the post.
        val blockedContactPatterns = listOf(Regex("1[3-9]\\d{9}"), Regex("\\b\\d{5,12}\\b"))
        if ((blockedContactWords.isNotEmpty() && blockedContactWords.any { lower.contains(it, ignoreCase = false) }) || (blockedContactPatterns.isNotEmpty() && blockedContactPatterns.any { it.containsMatchIn(lower) })) {
            showSnackbar(scope, snackbarHostState, "赏金内容不能包含微信、手机号、QQ等联系方式")
            return
        }
        // amount is smart-cast to non-null here because the null case returned above.
        scope.launch { PublishTaskCoroutine(userManager, amount, taskRepository, submittingState, scope, snackbarHostState, titleState, descriptionState, categoryState, locationState, deadlineState, onSuccess).publish() }
    }
}
