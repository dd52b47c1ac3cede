package app.settings

import java.util.Locale

/** Texts that [RemoteClient] puts in front of its failures. */
enum class StringResource(val chinese: String, val english: String) {
    REMOTE_CONNECTION_FAILED("连接本地服务失败", "Could not reach the local server"),
    REMOTE_READ_RESPONSE_FAILED("读取响应失败", "Could not read the response")
}

object Strings {
    /** The text in [language]; SYSTEM follows the device's locale. */
    fun get(language: AppLanguage, resource: StringResource): String {
        val chinese = when (language) {
            AppLanguage.CHINESE -> true
            AppLanguage.ENGLISH -> false
            AppLanguage.SYSTEM -> Locale.getDefault().language == "zh"
        }
        return if (chinese) resource.chinese else resource.english
    }
}
