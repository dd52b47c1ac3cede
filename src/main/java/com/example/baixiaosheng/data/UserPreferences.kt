package com.example.baixiaosheng.data

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/**
 * Declared once at top level, because two DataStores on user_prefs in one process fail.
 */
private val Context.userDataStore by preferencesDataStore(name = "user_prefs")
