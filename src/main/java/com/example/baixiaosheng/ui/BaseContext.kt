package com.example.baixiaosheng.ui

import android.content.Context
import app.settings.AppLanguage
import app.settings.LanguageManager
import kotlinx.coroutines.flow.first

/**
 * The activity's base context in the saved app language; nothing saved follows the system.
 */
suspend fun wrapBaseContext(base: Context): Context =
    LanguageManager.applyLocale(base, LanguageManager.observeLanguage(base).first() ?: AppLanguage.SYSTEM)
