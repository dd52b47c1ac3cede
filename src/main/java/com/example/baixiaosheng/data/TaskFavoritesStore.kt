/*
 * Keeps each user's favorite task ids as strings in a preferences DataStore and mirrors changes to
 * the server through TaskRepository. setFavorite writes the new set locally first, then calls the
 * server, and on failure restores the old set, re-syncs from the server and rethrows.
 * syncRemoteFavorites replaces the local set with the server's. On a user's first sync it first
 * pushes local-only ids to the server, then records that user as migrated under a separate boolean
 * key. With a blank user id, reads yield an empty set and writes do nothing. setFavorite throws
 * when the token is missing.
 */
package com.example.baixiaosheng.data

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.example.baixiaosheng.R
import com.example.baixiaosheng.data.repository.TaskRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.settings.AppLanguage
import app.settings.LanguageManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore

/**
 * One DataStore file holds every user's data, kept apart only by the user id suffix in each key.
 */
private val Context.taskFavoritesDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "task_favorites"
)

class TaskFavoritesStore(private val context: Context) {

    private val repository = TaskRepository()

    // The suffix is the sanitized id, so user "a.b" is stored under favorite_tasks_a_b.
    internal fun favoritesKey(userId: String): Preferences.Key<Set<String>> =
        stringSetPreferencesKey("favorite_tasks_$userId")

    // Stored strings that don't parse as Long are dropped. The flow emits again on any change to
    // the file, including changes to other users' keys.
    fun observeFavoriteTaskIds(userId: String?): Flow<Set<Long>> {
        val stableUserId = stableUserId(userId) ?: return flowOf(emptySet())
        return context.taskFavoritesDataStore.data.map { preferences ->
            preferences[favoritesKey(stableUserId)].orEmpty()
                .mapNotNull { it.toLongOrNull() }
                .toSet()
        }
    }

    suspend fun isFavorite(userId: String?, taskId: Long): Boolean {
        return observeFavoriteTaskIds(userId).first().contains(taskId)
    }

    suspend fun toggleFavorite(userId: String?, taskId: Long, token: String?): Boolean {
        // Returns the new state, so it is true when the task was just added.
        return setFavorite(userId, taskId, !isFavorite(userId, taskId), token)
    }

    suspend fun removeFavorite(userId: String?, taskId: Long, token: String?): Boolean {
        // When the task isn't a favorite, this returns false without touching storage or the
        // server. Otherwise a server failure surfaces as the exception from setFavorite.
        if (!isFavorite(userId, taskId)) return false
        setFavorite(userId, taskId, false, token)
        return true
    }

    suspend fun syncRemoteFavorites(userId: String?, token: String?) {
        val stableUserId = stableUserId(userId) ?: return
        val normalizedToken = normalizedToken(token) ?: return
        // If fetching the remote favorites fails, local data is left as it is.
        val remoteFavoriteIds = repository.getFavoriteTasks(normalizedToken)
            .getOrNull()
            ?.map { it.id }
            ?.toSet()
            ?: return
        // Once migrated, the server list wins outright and local-only ids are overwritten.
        val favoriteIds = if (isMigrationCompleted(stableUserId)) {
            remoteFavoriteIds
        } else {
            mergeLocalFavoritesIntoRemote(stableUserId, normalizedToken, remoteFavoriteIds)
        }
        persistFavoriteIds(stableUserId, favoriteIds)
    }

    private suspend fun setFavorite(
        userId: String?,
        taskId: Long,
        favorite: Boolean,
        token: String?
    ): Boolean {
        val stableUserId = stableUserId(userId) ?: return false
        val normalizedToken = normalizedToken(token) ?: run {
            // Resolve the saved app language so the error message is localized
            val language = try {
                // The settings file is checked first, then the language cache. If neither has a
                // code, the system language is used.
                val code = context.getSharedPreferences("settings.preferences_pb", Context.MODE_PRIVATE)
                    .getString("app_language", null)
                    ?: context.getSharedPreferences("language_cache", Context.MODE_PRIVATE)
                        .getString("language", null)
                if (code != null) AppLanguage.fromCode(code) else AppLanguage.SYSTEM
            } catch (e: Exception) {
                e.printStackTrace()
                AppLanguage.SYSTEM
            }
            val appliedContext = LanguageManager.applyLocale(context, language)
            // error throws IllegalStateException with the localized text, so the caller gets an
            // exception rather than false.
            error(appliedContext.getString(R.string.favorite_update_failed))
        }

        val currentFavoriteIds = readFavoriteTaskIds(stableUserId)
        // If the task is already in the wanted state, this returns at once with no write and no
        // server call.
        if (currentFavoriteIds.contains(taskId) == favorite) return favorite

        val optimisticFavoriteIds = currentFavoriteIds.toMutableSet().apply {
            if (favorite) add(taskId) else remove(taskId)
        }
        // Local state is written before the server call so observers update at once; on failure
        // the previous set is restored, the server list is re-synced over it and the error is
        // rethrown.
        persistFavoriteIds(stableUserId, optimisticFavoriteIds)

        return repository.run {
            if (favorite) {
                addFavoriteTask(taskId, normalizedToken)
            } else {
                removeFavoriteTask(taskId, normalizedToken)
            }
        }.fold(
            onSuccess = { favorite },
            onFailure = { error ->
                persistFavoriteIds(stableUserId, currentFavoriteIds)
                syncRemoteFavorites(userId, normalizedToken)
                throw error
            }
        )
    }

    private suspend fun persistFavoriteIds(userId: String, favoriteIds: Set<Long>) {
        context.taskFavoritesDataStore.edit { preferences ->
            val key = favoritesKey(userId)
            // The key is removed when the set is empty, and a missing key reads back as an empty
            // set.
            if (favoriteIds.isEmpty()) {
                preferences.remove(key)
            } else {
                preferences[key] = favoriteIds.map { it.toString() }.toSet()
            }
        }
    }

    private suspend fun mergeLocalFavoritesIntoRemote(
        userId: String,
        token: String,
        remoteFavoriteIds: Set<Long>
    ): Set<Long> {
        val localFavoriteIds = readFavoriteTaskIds(userId)
        if (localFavoriteIds.isEmpty()) {
            setMigrationCompleted(userId, completed = true)
            return remoteFavoriteIds
        }

        val mergedFavoriteIds = remoteFavoriteIds.toMutableSet()
        // Only local ids missing remotely are pushed. For example, local {1,2} and remote {2,3}
        // push 1, giving {1,2,3} when that succeeds.
        val missingRemoteIds = localFavoriteIds - mergedFavoriteIds
        // A failed add is skipped, and migration is still marked complete afterwards, so that id
        // is not pushed again on later syncs.
        missingRemoteIds.forEach { taskId ->
            repository.addFavoriteTask(taskId, token).onSuccess {
                mergedFavoriteIds.add(taskId)
            }
        }
        setMigrationCompleted(userId, completed = true)

        // A fresh server list is preferred. If the refetch fails, the locally merged set is used
        // instead.
        return repository.getFavoriteTasks(token)
            .getOrNull()
            ?.map { it.id }
            ?.toSet()
            ?: mergedFavoriteIds
    }

    private suspend fun readFavoriteTaskIds(userId: String): Set<Long> {
        val favoriteIds = context.taskFavoritesDataStore.data.first()[favoritesKey(userId)].orEmpty()
        return favoriteIds.mapNotNull { it.toLongOrNull() }.toSet()
    }

    private suspend fun isMigrationCompleted(userId: String): Boolean {
        return context.taskFavoritesDataStore.data.first()[migrationKey(userId)] == true
    }

    private suspend fun setMigrationCompleted(userId: String, completed: Boolean) {
        context.taskFavoritesDataStore.edit { preferences ->
            preferences[migrationKey(userId)] = completed
        }
    }

    private fun migrationKey(userId: String): Preferences.Key<Boolean> =
        booleanPreferencesKey("favorite_tasks_migrated_$userId")

    private fun normalizedToken(token: String?): String? =
        token?.removePrefix("Bearer ")?.trim()?.takeIf { it.isNotEmpty() }

    private fun stableUserId(userId: String?): String? =
        userId
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?.replace(Regex("[^A-Za-z0-9_]"), "_")
}
