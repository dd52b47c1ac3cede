/*
 * Persists the signed-in user's session and profile as string entries in a Preferences DataStore,
 * plus a device ID that outlives logout. Reads come through Flows mapped from the store's data, so
 * each one emits again whenever any entry changes, and one-shot reads take the first emission.
 * Writes go through edit blocks, each applied as a single transaction, so a collector never sees a
 * half-written login or profile update. The device ID is kept apart from user fields:
 * clearUserData preserves it and getOrCreateDeviceId creates it on first use.
 */
package com.example.baixiaosheng.data

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.util.UUID

// 定义DataStore，统一管理用户相关的持久化数据
private val Context.userDataStore by preferencesDataStore(name = "user_prefs")

/**
 * 使用 DataStore 将当前登录用户的基础信息持久化到本地。
 */
class UserPreferences(private val context: Context) {

    companion object {
        /**
         * These names are the keys stored on disk, so renaming one makes values saved under the
         * old name unreadable.
         */
        private val TOKEN_KEY = stringPreferencesKey("auth_token")
        private val USER_ID_KEY = stringPreferencesKey("user_id")
        private val PUBLIC_ID_KEY = stringPreferencesKey("public_id")
        private val USERNAME_KEY = stringPreferencesKey("username")
        private val NICKNAME_KEY = stringPreferencesKey("nickname")
        private val PHONE_KEY = stringPreferencesKey("phone")
        private val EMAIL_KEY = stringPreferencesKey("email")
        private val AVATAR_URL_KEY = stringPreferencesKey("avatar_url")
        private val DEVICE_ID_KEY = stringPreferencesKey("device_id")
    }

    // 以下是一系列只读 Flow，用于监听各字段变化
    val authToken: Flow<String?> = context.userDataStore.data.map { prefs -> prefs[TOKEN_KEY] }
    val userId: Flow<String?> = context.userDataStore.data.map { prefs -> prefs[USER_ID_KEY] }
    val publicId: Flow<String?> = context.userDataStore.data.map { prefs -> prefs[PUBLIC_ID_KEY] }
    val username: Flow<String?> = context.userDataStore.data.map { prefs -> prefs[USERNAME_KEY] }
    val nickname: Flow<String?> = context.userDataStore.data.map { prefs -> prefs[NICKNAME_KEY] }
    val avatarUrl: Flow<String?> = context.userDataStore.data.map { prefs -> prefs[AVATAR_URL_KEY] }
    val phone: Flow<String?> = context.userDataStore.data.map { prefs -> prefs[PHONE_KEY] }
    val email: Flow<String?> = context.userDataStore.data.map { prefs -> prefs[EMAIL_KEY] }

    // 一次性读取当前保存的 token
    suspend fun getTokenSync(): String? {
        // first() waits until DataStore has loaded, returns the current token and stops
        // collecting.
        return authToken.first()
    }

    /**
     * 保存登录成功后的用户信息。
     * 可空参数为 null 时会移除本地对应字段。
     */
    suspend fun saveUserData(
        token: String,
        userId: String,
        publicId: String? = null,
        username: String,
        nickname: String? = null,
        phone: String? = null,
        email: String? = null,
        avatarUrl: String? = null
    ) {
        // 通过 edit 事务将所有用户字段一次性写入 DataStore
        context.userDataStore.edit { prefs ->
            prefs[TOKEN_KEY] = token
            prefs[USER_ID_KEY] = userId
            // The ?: branch runs only when publicId is null, because the assignment inside let
            // yields Unit, not null. A null therefore deletes the value instead of leaving one
            // from a previous account.
            publicId?.let { prefs[PUBLIC_ID_KEY] = it } ?: prefs.remove(PUBLIC_ID_KEY)
            prefs[USERNAME_KEY] = username
            // 可选字段：如果有值则写入，没有则从本地移除
            nickname?.let { prefs[NICKNAME_KEY] = it } ?: prefs.remove(NICKNAME_KEY)
            phone?.let { prefs[PHONE_KEY] = it } ?: prefs.remove(PHONE_KEY)
            email?.let { prefs[EMAIL_KEY] = it } ?: prefs.remove(EMAIL_KEY)
            avatarUrl?.let { prefs[AVATAR_URL_KEY] = it } ?: prefs.remove(AVATAR_URL_KEY)
        }
    }

    suspend fun clearUserData() {
        context.userDataStore.edit { prefs ->
            // 清除所有字段，但保留设备ID
            val deviceId = prefs[DEVICE_ID_KEY]
            // Clearing the whole map also removes any user keys added later. The saved device ID
            // is then put back, and if none was created yet, the store ends up empty.
            prefs.clear()
            if (deviceId != null) {
                prefs[DEVICE_ID_KEY] = deviceId
            }
        }
    }

    /**
     * 获取或创建唯一的设备ID（稳定持久化标识）。
     * 注意设备ID不属于用户身份信息，因此登出时不应被清除。
     */
    suspend fun getOrCreateDeviceId(): String {
        val prefs = context.userDataStore.data.first()
        // This fast path reads without writing. A blank stored value is treated as absent and gets
        // replaced.
        val existing = prefs[DEVICE_ID_KEY]
        if (!existing.isNullOrBlank()) return existing

        var newId = UUID.randomUUID().toString()
        // The check is repeated inside edit because two callers can both miss on the fast path.
        // Edits run one at a time, so the second caller adopts the first caller's ID instead of
        // overwriting it. For example, A and B both read nothing, A stores its UUID, and B's edit
        // finds that UUID and returns it.
        context.userDataStore.edit { store ->
            val current = store[DEVICE_ID_KEY]
            if (current.isNullOrBlank()) store[DEVICE_ID_KEY] = newId else newId = current
        }
        return newId
    }

    /**
     * 更新本地保存的个人资料信息。
     */
    suspend fun updateProfile(
        userId: String,
        publicId: String?,
        username: String,
        nickname: String,
        phone: String?,
        email: String?,
        avatarUrl: String?,
    ) {
        // 与 saveUserData 类似，但不修改本地 token，只同步资料信息
        context.userDataStore.edit { prefs ->
            prefs[USER_ID_KEY] = userId
            // Optional fields follow the same null-means-remove rule as saveUserData. The token
            // and device ID keys are not touched.
            publicId?.let { prefs[PUBLIC_ID_KEY] = it } ?: prefs.remove(PUBLIC_ID_KEY)
            prefs[USERNAME_KEY] = username
            // The nickname is always written, so an empty string replaces the old value rather
            // than deleting it.
            prefs[NICKNAME_KEY] = nickname
            phone?.let { prefs[PHONE_KEY] = it } ?: prefs.remove(PHONE_KEY)
            email?.let { prefs[EMAIL_KEY] = it } ?: prefs.remove(EMAIL_KEY)
            avatarUrl?.let { prefs[AVATAR_URL_KEY] = it } ?: prefs.remove(AVATAR_URL_KEY)
        }
    }
}
