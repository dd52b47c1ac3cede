package tasks

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.settings.AppLanguage
import app.settings.LanguageManager
import com.example.baixiaosheng.data.Task
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import java.util.Locale
import java.util.regex.Pattern

/**
 * The task-detail translate toggle's job: shows the task's title and description in the app's
 * language. [isTranslating] is on while it runs; on success the texts go to [translatedTitle] and
 * [translatedDescription] and [showTranslated] turns on, otherwise a toast tells why.
 */
class TranslateTaskJob(
    private val context: Context,
    private val task: Task,
    private val isTranslating: MutableState<Boolean>,
    private val translatedTitle: MutableState<String?>,
    private val translatedDescription: MutableState<String?>,
    private val showTranslated: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        isTranslating.value = true
        val target = LanguageManager.observeLanguage(context).first() ?: AppLanguage.SYSTEM
        val title = translateText(task.title, target)
        val description = translateText(task.description, target)
        val failure = title.exceptionOrNull() ?: description.exceptionOrNull()
        if (failure == null) {
            translatedTitle.value = title.getOrNull()
            translatedDescription.value = description.getOrNull()
            showTranslated.value = true
        } else {
            Toast.makeText(context, failure.message ?: "翻译失败", Toast.LENGTH_SHORT).show()
        }
        isTranslating.value = false
    }
}

/** [text] in the [target] language. */
fun translateText(text: String, target: AppLanguage): Result<String> {
    // Exceptions are wrapped in Result.failure, not thrown.
    return try {
        val normalized = text.trim()
        // Empty or whitespace-only text comes back untrimmed. Every other success
        // returns the trimmed text.
        if (normalized.isEmpty()) {
            Result.success(text)
        } else {
            val targetLanguage = when (target) {
                AppLanguage.ENGLISH -> "en"
                AppLanguage.CHINESE -> "zh"
                // SYSTEM resolves to "zh" only when the default language is Chinese.
                // Every other locale resolves to "en".
                AppLanguage.SYSTEM -> if (Locale.getDefault().language == "zh") "zh" else "en"
            }
            // Text containing any CJK ideograph is treated as Chinese
            val pattern = Pattern.compile("[\\u4e00-\\u9fa5]")
            val sourceLanguage = if (pattern.matcher(normalized).find()) "zh" else "en"
            // No translation is performed. Text succeeds only when its detected
            // language already equals the target.
            if (sourceLanguage == targetLanguage) {
                Result.success(normalized)
            } else {
                Result.failure(IllegalStateException("Translation service is not configured"))
            }
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
