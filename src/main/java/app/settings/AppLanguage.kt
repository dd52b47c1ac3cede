package app.settings

/**
 * In-app language choice; [value] is the code saved in the settings store.
 */
enum class AppLanguage(val value: String) {
    SYSTEM("system"),
    CHINESE("zh"),
    ENGLISH("en");

    companion object {
        /** An unknown or old code falls back to following the system. */
        fun fromCode(code: String): AppLanguage = entries.firstOrNull { it.value == code } ?: SYSTEM
    }
}
