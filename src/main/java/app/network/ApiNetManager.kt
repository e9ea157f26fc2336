/*
 * Builds Retrofit service proxies that share one OkHttp client and a lenient JSON converter. The
 * interceptor reads each request's Retrofit Invocation tag to check whether the called interface
 * method declares an Authorization header parameter. getApi reuses the cached Retrofit while
 * AppConfig's base URL is unchanged and builds a new one when it differs, so a server switch
 * applies from the next call.
 */
package app.network

import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Invocation
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.http.Header
import textutil.AppConfig

/**
 * Retrofit services on the current AppConfig server. A request whose method takes an
 * Authorization header that the caller left null gets the stored account token.
 */
object ApiNetManager {

    private const val AUTHORIZATION = "Authorization"

    /**
     * Unknown response fields are ignored; with explicitNulls off, null properties are left out
     * when encoding and absent nullable fields decode as null.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
    }

    private val client = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val request = chain.request()
            val token = AppConfig.token
            val takesAuth = request.tag(Invocation::class.java)?.method()?.parameterAnnotations
                ?.any { annotations -> annotations.any { it is Header && it.value == AUTHORIZATION } } == true
            // Retrofit leaves out a @Header parameter passed as null, so a null header here means
            // the caller gave none; a header the caller supplied is kept.
            if (takesAuth && token != null && request.header(AUTHORIZATION) == null) {
                chain.proceed(request.newBuilder().header(AUTHORIZATION, token).build())
            } else {
                chain.proceed(request)
            }
        }
        .build()

    private var retrofit: Retrofit? = null

    @Synchronized
    fun <T> getApi(service: Class<T>): T {
        val baseUrl = AppConfig.current().baseUrl
        val current = retrofit?.takeIf { it.baseUrl().toString() == baseUrl }
            ?: Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                .build()
                .also { retrofit = it }
        return current.create(service)
    }
}
