/*
 * Builds one shared Retrofit instance on demand and hands out service proxies created from it.
 * Requests pass through an OkHttp client that adds a bearer token from AuthTokenStore and logs at
 * BASIC level. Calling configure replaces the base URL and token and drops the cached Retrofit, so
 * the next API property access rebuilds it with the new URL.
 */
package com.example.baixiaosheng.data.network

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

object ApiClient {
    @Volatile
    private var retrofit: Retrofit? = null

    @Volatile
    private var baseUrl: String = RetrofitClient.BASE_URL

    private val json = Json { configureJson(this) }

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(::addAuthHeader)
            .addInterceptor(RetrofitClient.createLoggingInterceptor(debugLevel = HttpLoggingInterceptor.Level.BASIC))
            .build()
    }

    /**
     * The token is read on every request, so a token change in the store applies without
     * rebuilding the client. A null or blank token leaves the request unchanged.
     */
    private fun addAuthHeader(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val token = AuthTokenStore.INSTANCE.token
        val authorizedRequest = if (!token.isNullOrBlank()) {
            originalRequest.newBuilder()
                .addHeader("Authorization", "Bearer $token")
                .build()
        } else {
            originalRequest
        }
        return chain.proceed(authorizedRequest)
    }

    /**
     * Unknown keys are ignored. Nullable fields missing from the JSON decode as null, and null
     * values are left out when encoding.
     */
    private fun configureJson(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
        builder.explicitNulls = false
    }

    /**
     * This is double-checked locking: the volatile field is read without a lock, then checked
     * again inside it, so concurrent first callers build only one instance.
     */
    private fun getRetrofit(): Retrofit = retrofit ?: synchronized(this) {
        retrofit ?: Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .also { retrofit = it }
    }

    @Synchronized
    fun configure(baseUrl: String, token: String? = null) {
        // The check fails before any state changes, so a bad URL leaves the old settings in place.
        require(baseUrl.endsWith("/")) { "baseUrl must end with '/'" }
        this.baseUrl = baseUrl
        AuthTokenStore.INSTANCE.setToken(token)
        // The next getRetrofit call rebuilds with the new baseUrl and reuses the same OkHttp
        // client.
        retrofit = null
    }

    /**
     * Each access creates a new proxy. A proxy held from before configure keeps the old base URL.
     */
    val bountiesApi: BountiesApi
        get() = getRetrofit().create(BountiesApi::class.java)

    val userApi: UserApi
        get() = getRetrofit().create(UserApi::class.java)

    val walletApi: WalletApi
        get() = getRetrofit().create(WalletApi::class.java)

    val postsApi: PostsApi
        get() = getRetrofit().create(PostsApi::class.java)

    val followsApi: FollowsApi
        get() = getRetrofit().create(FollowsApi::class.java)

    val taskApiService: TaskApiService
        get() = getRetrofit().create(TaskApiService::class.java)

    val aiApi: AiApi
        get() = getRetrofit().create(AiApi::class.java)

    val mediaApi: MediaApi
        get() = getRetrofit().create(MediaApi::class.java)

    val deviceApi: DeviceApi
        get() = getRetrofit().create(DeviceApi::class.java)

    val verificationApi: VerificationApi
        get() = getRetrofit().create(VerificationApi::class.java)
}
