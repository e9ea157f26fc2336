package launcher

import stubs.server.StubServer

/**
 * The stand-in server, started once per test JVM on loopback, with AppConfig's setting
 * (system property dictation.api) pointed at it before the app first reads it.
 */
object Backend {
    private val server = StubServer()
    val url: String = server.start(System.getProperty("stub.port", "0").toInt())
        .also { System.setProperty("dictation.api", it) }

    /** The code the server "sent by SMS" to [phone]. */
    fun smsCode(phone: String): String = server.smsCode(phone) ?: ""
}
