/*
 * Declares the Retrofit auth endpoints and a companion object that builds one shared proxy with a
 * lenient JSON converter. The companion wrappers turn plain arguments into request bodies and
 * spread an optional ClientDeviceInfo into the four device fields. They return the raw Retrofit
 * Response, so a non-2xx reply does not throw. Callers must check isSuccessful and read the error
 * body themselves.
 */
package com.example.baixiaosheng.data.network

import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthApi {
    /**
     * The login-code, register-code and reset-code endpoints all use SendRegisterSmsCodeRequest
     * and SendRegisterSmsCodeResponse; only the path differs.
     */
    @POST("api/auth/login/code/send")
    suspend fun sendLoginSmsCode(@Body body: SendRegisterSmsCodeRequest): Response<SendRegisterSmsCodeResponse>

    @POST("api/auth/login/code")
    suspend fun loginWithSmsCode(@Body body: SmsCodeLoginRequest): Response<AuthResponse>

    @POST("api/auth/register/code")
    suspend fun sendRegisterSmsCode(@Body body: SendRegisterSmsCodeRequest): Response<SendRegisterSmsCodeResponse>

    @POST("api/auth/password/reset/code")
    suspend fun sendPasswordResetSmsCode(@Body body: SendRegisterSmsCodeRequest): Response<SendRegisterSmsCodeResponse>

    @POST("api/auth/password/reset")
    suspend fun resetPassword(@Body body: PasswordResetRequest): Response<Unit>

    @POST("api/auth/register")
    suspend fun register(@Body body: RegisterRequest): Response<AuthResponse>

    @POST("api/auth/login")
    suspend fun login(@Body body: LoginRequest): Response<AuthResponse>

    @POST("api/auth/logout")
    suspend fun logout(@Header("Authorization") authorization: String): Response<Unit>

    companion object {
        // With coerceInputValues, a JSON null or an unknown enum value for a non-nullable field
        // that has a default decodes to that default instead of failing.
        private val json = Json {
            ignoreUnknownKeys = true
            coerceInputValues = true
        }

        // Built when the companion initialises, using RetrofitClient's base URL and the client
        // from RetrofitClient.createBaseOkHttpClient(). The endpoint paths have no leading slash,
        // so they resolve under the base URL's path.
        private val retrofit = Retrofit.Builder()
            .baseUrl(RetrofitClient.BASE_URL)
            .client(RetrofitClient.createBaseOkHttpClient())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()

        // The proxy is created on first use and then shared by instance and by every wrapper
        // below.
        private val api: AuthApi by lazy { retrofit.create(AuthApi::class.java) }

        /** The API itself, for callers that build the request bodies themselves. */
        val instance: AuthApi get() = api

        suspend fun sendLoginSmsCode(phone: String): Response<SendRegisterSmsCodeResponse> {
            return api.sendLoginSmsCode(SendRegisterSmsCodeRequest(phone))
        }

        // When clientInfo is null, deviceId, deviceName, deviceModel and osVersion are all passed
        // as null.
        suspend fun loginWithSmsCode(
            phone: String,
            code: String,
            clientInfo: ClientDeviceInfo? = null
        ): Response<AuthResponse> {
            return api.loginWithSmsCode(
                SmsCodeLoginRequest(
                    phone = phone,
                    verificationCode = code,
                    deviceId = clientInfo?.deviceId,
                    deviceName = clientInfo?.deviceName,
                    deviceModel = clientInfo?.deviceModel,
                    osVersion = clientInfo?.osVersion
                )
            )
        }

        suspend fun sendRegisterSmsCode(phone: String): Response<SendRegisterSmsCodeResponse> {
            return api.sendRegisterSmsCode(SendRegisterSmsCodeRequest(phone))
        }

        suspend fun sendPasswordResetSmsCode(phone: String): Response<SendRegisterSmsCodeResponse> {
            return api.sendPasswordResetSmsCode(SendRegisterSmsCodeRequest(phone))
        }

        suspend fun resetPassword(phone: String, code: String, newPassword: String): Response<Unit> {
            return api.resetPassword(PasswordResetRequest(phone = phone, verificationCode = code, newPassword = newPassword))
        }

        suspend fun register(
            username: String,
            password: String,
            phone: String,
            smsCode: String,
            nickname: String,
            clientInfo: ClientDeviceInfo? = null,
            invitationCode: String? = null
        ): Response<AuthResponse> {
            // invitationCode is passed as null unless the caller supplies one.
            return api.register(
                RegisterRequest(
                    username = username,
                    password = password,
                    phone = phone,
                    smsCode = smsCode,
                    nickname = nickname,
                    deviceId = clientInfo?.deviceId,
                    deviceName = clientInfo?.deviceName,
                    deviceModel = clientInfo?.deviceModel,
                    osVersion = clientInfo?.osVersion,
                    invitationCode = invitationCode
                )
            )
        }

        suspend fun login(
            username: String,
            password: String,
            captcha: String? = null,
            clientInfo: ClientDeviceInfo? = null
        ): Response<AuthResponse> {
            // The username argument goes into the request's account field.
            return api.login(
                LoginRequest(
                    account = username,
                    password = password,
                    captcha = captcha,
                    deviceId = clientInfo?.deviceId,
                    deviceName = clientInfo?.deviceName,
                    deviceModel = clientInfo?.deviceModel,
                    osVersion = clientInfo?.osVersion
                )
            )
        }

        suspend fun logout(token: String): Response<Unit> {
            // Prepends the Bearer scheme, so token must be the bare token. Passing "Bearer abc"
            // would send "Bearer Bearer abc".
            return api.logout("Bearer $token")
        }
    }
}
