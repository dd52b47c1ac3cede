package com.example.baixiaosheng.data

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Every flow and call delegates to UserPreferences, so storage rules live there.
 */
class UserManager(context: Context) {
    private val userPreferences = UserPreferences(context)
    
    /**
     * A missing token and an empty token both count as logged out.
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
    
    suspend fun getOrCreateDeviceId(): String {
        return userPreferences.getOrCreateDeviceId()
    }
    
    /**
     * Returns a non-null String, unlike the nullable authToken flow.
     */
    suspend fun getToken(): String {
        return userPreferences.getTokenSync()
    }
    
    suspend fun login(
        accessToken: String?,
        userId: String?,
        username: String?,
        publicId: String? = null,
        nickname: String? = null,
        phone: String? = null,
        email: String? = null,
        avatarUrl: String? = null
    ) {
        userPreferences.saveUserData(
            accessToken = accessToken,
            userId = userId,
            publicId = publicId,
            username = username,
            nickname = nickname,
            phone = phone,
            email = email,
            avatarUrl = avatarUrl
        )
    }
    
    suspend fun logout() {
        userPreferences.clearUserData()
    }
    
    /**
     * Arguments are passed on by position, so this order must match UserPreferences.updateProfile
     * exactly.
     */
    suspend fun updateProfile(
        username: String?,
        publicId: String?,
        nickname: String?,
        phone: String?,
        email: String?,
        avatarUrl: String?,
        userId: String?
    ) {
        userPreferences.updateProfile(
            username,
            publicId,
            nickname,
            phone,
            email,
            avatarUrl,
            userId
        )
    }
}
