package com.dorritor.circle.data.source.remote.network

import android.content.Context
import android.os.Build
import com.dorritor.circle.architecture.data.api.CustomRxJava2CallAdapterFactory
import com.dorritor.circle.architecture.data.api.FlowCallAdapter
import com.dorritor.circle.architecture.data.api.NullOnEmptyConverterFactory
import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonObject
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Properties
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the app's RenleRiaService. Every request carries the session token, region, language and
 * user agent held here. The base URL is the setting "api.base_url": the system property of that
 * name, else the file circle-api.properties on the class path.
 */
class ApiClient(private val context: Context?) {

    @set:JvmName("updateToken")
    var token: String? = null

    @set:JvmName("updateRegion")
    var region: String? = null

    @set:JvmName("updateLanguage")
    var language: String? = null

    private var fromUnitTest = false

    fun setToken(token: String?) {
        this.token = token
    }

    /** Keeps the token of a log-in for the requests that follow. */
    fun storeToken(token: String?) = setToken(token)

    fun setRegion(region: String?) {
        this.region = region
    }

    fun setLanguage(language: String?) {
        this.language = language
    }

    fun setFromUnitTest(fromUnitTest: Boolean) {
        this.fromUnitTest = fromUnitTest
    }

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request().newBuilder().header("User-Agent", getUserAgent())
                token?.let { request.header("Authorization", "Bearer $it") }
                region?.let { request.header("X-Region", it) }
                language?.let { request.header("Accept-Language", it) }
                chain.proceed(request.build())
            }
            .build()
    }

    fun createRenleRiaService(): RenleRiaService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(NullOnEmptyConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(CustomRxJava2CallAdapterFactory.create())
        .addCallAdapterFactory(FlowCallAdapterFactory)
        .build()
        .create(RenleRiaService::class.java)

    /** Hands Flow<T> return types to FlowCallAdapter. */
    private object FlowCallAdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? =
            if (getRawType(returnType) != Flow::class.java) null
            else FlowCallAdapter<Any>(getParameterUpperBound(0, returnType as ParameterizedType), retrofit)
    }

    companion object : SingletonHolder<ApiClient, Context?>(::ApiClient) {
        const val BASE_URL_SETTING = "api.base_url"
        private const val TIMEOUT_SECONDS = 30L
        private const val APP_NAME = "Circle"
        private const val APP_VERSION = "1.0"

        @JvmStatic
        val baseUrl: String
            get() = System.getProperty(BASE_URL_SETTING) ?: Properties().apply {
                ApiClient::class.java.classLoader?.getResourceAsStream("circle-api.properties")?.use { load(it) }
            }.getProperty(BASE_URL_SETTING) ?: error("$BASE_URL_SETTING is not set")

        const val TWITTER_BASE_URL_SETTING = "twitter.base_url"

        /** Twitter's OAuth host, the setting "twitter.base_url", read as [baseUrl] is. */
        @JvmStatic
        val twitterBaseUrl: String
            get() = System.getProperty(TWITTER_BASE_URL_SETTING) ?: Properties().apply {
                ApiClient::class.java.classLoader?.getResourceAsStream("circle-api.properties")?.use { load(it) }
            }.getProperty(TWITTER_BASE_URL_SETTING) ?: error("$TWITTER_BASE_URL_SETTING is not set")

        /** The sign-in hosts of the brand log-ins and of the delete-account re-logins, read as [setting]s. */
        const val BRAND_JP_BASE_URL_SETTING = "brand_jp.base_url"
        const val PLST_JP_BASE_URL_SETTING = "plst_jp.base_url"
        const val GLOBAL_ACCOUNT_BASE_URL_SETTING = "global_account.base_url"
        const val PLST_JP_DELETE_BASE_URL_SETTING = "plst_jp_delete.base_url"
        const val GLOBAL_ACCOUNT_DELETE_BASE_URL_SETTING = "global_account_delete.base_url"

        /** The setting [name], read as [baseUrl] is. */
        @JvmStatic
        fun setting(name: String): String = System.getProperty(name) ?: Properties().apply {
            ApiClient::class.java.classLoader?.getResourceAsStream("circle-api.properties")?.use { load(it) }
        }.getProperty(name) ?: error("$name is not set")

        /** Appended to the WebView user agent, so the app's pages know the app. */
        @JvmField
        val userAgentWebView = " $APP_NAME/$APP_VERSION"

        /** 401 answers of these URLs publish no UnAuthorizeEvent. */
        @JvmField
        val requestUrlNotShowUnAuthorizedError: MutableList<String> = mutableListOf()

        /** 426 answers of these URLs publish no ForceUpdateEvent. */
        @JvmField
        val requestUrlNotShowForceUpdateError: MutableList<String> = mutableListOf()

        /** URL to HTTP method pairs whose 401 and 426 answers publish no event. */
        @JvmField
        val requestUrlNotShowUnAuthorizedAndForceUpdateErrorWithMethod: MutableMap<String, String> = mutableMapOf()

        private val gson: Gson = GsonBuilder()
            .registerTypeAdapter(ApiException::class.java, JsonDeserializer { json, _, _ ->
                val body = json as? JsonObject
                ApiException(
                    body?.get("message")?.takeIf { it.isJsonPrimitive }?.asString,
                    body?.getAsJsonArray("errors")?.map { it.asString } ?: ArrayList()
                ).apply {
                    // The force update details of a 426 answer, as BaseActivity's dialog reads them.
                    body?.get("status")?.takeIf { it.isJsonPrimitive }?.let { status = it.asString }
                    body?.get("latest_version")?.takeIf { it.isJsonPrimitive }?.let { latestVersion = it.asString }
                    body?.get("update_url")?.takeIf { it.isJsonPrimitive }?.let { updateUrl = it.asString }
                }
            })
            .create()

        @JvmStatic
        fun getUserAgent(): String =
            "$APP_NAME/$APP_VERSION (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
    }
}
