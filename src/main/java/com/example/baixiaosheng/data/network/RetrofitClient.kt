/*
 * Builds one shared Retrofit setup when the object is first used: a lenient JSON converter, an
 * OkHttp client with 30-second timeouts and a logging interceptor that stays silent unless
 * enabled, and a base URL from a system property. Both API services come from that one Retrofit
 * instance, so they share client, converter and base URL.
 */
package com.example.baixiaosheng.data.network

import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * 集中创建 Retrofit/OkHttp/序列化配置。
 */
object RetrofitClient {

    const val DEFAULT_DEV_BASE_URL = "http://10.0.2.2:8080/"

    /**
     * When the system property is set, it overrides the fallback URL.
     */
    val BASE_URL: String = System.getProperty("baixiaosheng.baseUrl") ?: "https://api.service.example/"

    private val json = Json {
        // Extra fields sent by the server are skipped instead of failing decoding.
        ignoreUnknownKeys = true
        isLenient = true
    }

    /**
     * Default arguments leave logging at NONE.
     */
    private val okHttpClient: OkHttpClient = createBaseOkHttpClient()

    /**
     * Must stay after json and okHttpClient, since object properties initialize in declaration
     * order.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()

    val taskApiService: TaskApiService = retrofit.create(TaskApiService::class.java)

    val messageApi: MessageApi = retrofit.create(MessageApi::class.java)

    fun createBaseOkHttpClient(
        enableLogging: Boolean = false,
        debugLevel: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.BODY,
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .apply {
                addInterceptor(createLoggingInterceptor(enableLogging, debugLevel))
            }
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    fun createLoggingInterceptor(
        enableLogging: Boolean = false,
        debugLevel: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.BODY,
    ): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            // For example, enableLogging = false gives NONE whatever debugLevel is passed.
            this.level = if (enableLogging) debugLevel else HttpLoggingInterceptor.Level.NONE
        }
    }
}
