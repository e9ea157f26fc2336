package launcher

import android.content.Context
import androidx.core.content.edit
import app.list.getPreferences
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import stubs.server.StubServer
import textutil.AppConfig

/**
 * The stand-in server, started once per test JVM on loopback, with AppConfig's setting
 * (system property dictation.api) pointed at it before the app first reads it.
 */
object Backend {
    private val server = StubServer()
    val url: String = server.start(System.getProperty("stub.port", "0").toInt())
        .also { System.setProperty("dictation.api", it) }
    private val http = OkHttpClient()

    /** The code the server "sent by SMS" to [phone]. */
    fun smsCode(phone: String): String = server.smsCode(phone) ?: ""

    /** Sends [json] to [path] with the account's [auth], returns the JSON answer. */
    fun call(method: String, path: String, json: String? = null, auth: String? = AppConfig.token): String {
        val body = json?.toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(url + path).method(method, body)
            .apply { auth?.let { header("Authorization", it) } }.build()
        return http.newCall(request).execute().use { it.body!!.string() }
    }

    /**
     * A consenting user logged in by phone, stored as the login screen stores it, so the app
     * starts on the main screen with this account.
     */
    fun signIn(context: Context, phone: String) {
        call("POST", "verifications", """{"approach":"mobile","phone":"$phone"}""", null)
        val login = Json.parseToJsonElement(call("POST", "user/login",
            """{"approach":"mobile","phone":"$phone","verify_code":"${smsCode(phone)}"}""", null)).jsonObject
        val token = "${login["token_type"]!!.jsonPrimitive.content} ${login["access_token"]!!.jsonPrimitive.content}"
        val uid = login["uid"]!!.jsonPrimitive.content
        context.getPreferences().edit {
            putBoolean("agreement_confirmed", true)
            putString("token", token)
            putString("uid", uid)
        }
        AppConfig.updateAccount(token, uid)
    }
}
