/*
 * Saves the chosen app language under one DataStore key and copies it into a separate
 * SharedPreferences file. It also reads that key back as a stream of AppLanguage values, which is
 * null while no code has been stored. Separately, it builds a Context whose resources use the
 * matching locale.
 */
package app.settings

import android.content.Context
import android.content.res.Configuration
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.Locale

/**
 * Language manager for in-app language switching
 */
object LanguageManager {

    /**
     * DataStore key for language preference
     */
    private val languageKey = stringPreferencesKey("app_language")

    /**
     * Get language flow
     */
    fun observeLanguage(context: Context): Flow<AppLanguage?> = context.dataStore.data.map { preferences ->
            preferences[languageKey]?.let { AppLanguage.fromCode(it) }
        }

    /**
     * Save language setting
     */
    suspend fun saveLanguage(context: Context, language: AppLanguage) {
        // edit suspends until DataStore has written the value, so the SharedPreferences copy below
        // is only attempted after that write.
        context.dataStore.edit { preferences -> preferences[languageKey] = language.value
        }
        
        // Also save to SharedPreferences
        try {
            val sharedPrefs = context.getSharedPreferences("language_cache", Context.MODE_PRIVATE)
            // apply() writes in the background; any exception is only printed, so a failed copy
            // leaves the DataStore value in place.
            sharedPrefs.edit().putString("language", language.value).apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Apply language settings to Context
     */
    fun applyLocale(context: Context, language: AppLanguage): Context {
        // SYSTEM returns the caller's context unchanged, so the SYSTEM branch below exists only to
        // make the when exhaustive.
        if (language == AppLanguage.SYSTEM) {
            return context
        }

        val locale = when (language) {
            AppLanguage.CHINESE -> Locale.SIMPLIFIED_CHINESE
            AppLanguage.ENGLISH -> Locale.ENGLISH
            AppLanguage.SYSTEM -> Locale.getDefault()
        }

        // This changes the process-wide default locale, so later Locale.getDefault() calls
        // anywhere see it too.
        Locale.setDefault(locale)

        // Copies the current configuration so the original Resources configuration is not mutated.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)

        return context.createConfigurationContext(configuration)
    }
}
