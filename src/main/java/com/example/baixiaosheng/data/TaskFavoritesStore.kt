package com.example.baixiaosheng.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * A top-level delegate keeps one DataStore per process for this file name.
 */
internal val Context.taskFavoritesDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "task_favorites"
)
