package textutil

import java.net.URI

/**
 * The server environments and the signed-in account. The environments come from the system
 * property `dictation.api` (one base URL, or several separated by commas), read at first use; the first
 * is current until another is selected. The account (token "type access", uid) is set at login and
 * start, and cleared with nulls.
 */
object AppConfig {

    class Env(val baseUrl: String) {
        fun title(): String = URI(baseUrl).authority ?: baseUrl

        fun label(): String = baseUrl
    }

    private const val DEFAULT_API = "http://127.0.0.1:8080/"

    private val envs: List<Env> by lazy {
        System.getProperty("dictation.api", DEFAULT_API)
            .split(',')
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .map { Env(if (it.endsWith("/")) it else "$it/") }
    }

    private var currentIndex = 0

    val instance: AppConfig
        get() = this

    /**
     * The host the browser accepts: the current server's.
     */
    val whiteListHost: String
        get() = URI(current().baseUrl).host ?: ""

    @Volatile
    var token: String? = null
        private set

    @Volatile
    var uid: String? = null
        private set

    fun all(): List<Env> = envs

    fun current(): Env = envs[currentIndex]

    fun select(index: Int) {
        currentIndex = index
    }

    fun updateAccount(token: String?, uid: String?) {
        this.token = token
        this.uid = uid
    }
}
