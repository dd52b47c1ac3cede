/*
 * Gives callers one object for reading and writing the stored login session, backed by
 * UserPreferences. Each Flow is passed straight through, so collectors see the DataStore values as
 * they change, and isLoggedIn derives a boolean from the token. login and updateProfile turn null
 * required fields into empty strings before delegating. Optional fields stay nullable, and a null
 * removes the stored key.
 */
package com.example.baixiaosheng.data

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UserManager(context: Context) {
    private val userPreferences = UserPreferences(context)
    
    /**
     * An empty saved token counts as logged out, the same as a missing one. A login with a null
     * token stores "" and leaves this false.
     */
    val isLoggedIn: Flow<Boolean> = userPreferences.authToken.map { !it.isNullOrEmpty() }
    
    val authToken: Flow<String?> = userPreferences.authToken
    val userId: Flow<String?> = userPreferences.userId
    val publicId: Flow<String?> = userPreferences.publicId
    val username: Flow<String?> = userPreferences.username
    val nickname: Flow<String?> = userPreferences.nickname
    val phone: Flow<String?> = userPreferences.phone
    val email: Flow<String?> = userPreferences.email
    val avatarUrl: Flow<String?> = userPreferences.avatarUrl
    
    /**
     * The returned ID is kept when the user logs out, so it stays the same across accounts.
     */
    suspend fun getOrCreateDeviceId(): String {
        return userPreferences.getOrCreateDeviceId()
    }
    
    /**
     * Reads the saved token once; null when nobody is logged in.
     */
    suspend fun getToken(): String? {
        return userPreferences.getTokenSync()
    }
    
    suspend fun login(
        token: String?,
        userId: String?,
        username: String?,
        publicId: String? = null,
        nickname: String? = null,
        phone: String? = null,
        email: String? = null,
        avatarUrl: String? = null
    ) {
        // orEmpty is needed because saveUserData takes non-null token, userId and username values.
        userPreferences.saveUserData(
            token = token.orEmpty(),
            userId = userId.orEmpty(),
            publicId = publicId,
            username = username.orEmpty(),
            nickname = nickname,
            phone = phone,
            email = email,
            avatarUrl = avatarUrl
        )
    }
    
    /**
     * Removes every session and profile field but keeps the device ID.
     */
    suspend fun logout() {
        userPreferences.clearUserData()
    }
    
    suspend fun updateProfile(
        userId: String?,
        publicId: String?,
        username: String?,
        nickname: String?,
        phone: String?,
        email: String?,
        avatarUrl: String?
    ) {
        // Unlike login, a null nickname becomes an empty string instead of removing the key, and
        // the stored token is left untouched.
        userPreferences.updateProfile(
            userId.orEmpty(),
            publicId,
            username.orEmpty(),
            nickname.orEmpty(),
            phone,
            email,
            avatarUrl
        )
    }
}
