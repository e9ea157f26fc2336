/*
 * Launches the app with Driver under Robolectric and checks where the splash routes: to privacy
 * when nothing is stored, to login when only the consent flag is set in preferences, and to main
 * after Backend.signIn. Each test sets up its stored state before calling start(). The last test
 * also captures System.out to watch for the line printed when the start is reported.
 */
package start

import android.app.Application
import androidx.core.content.edit
import androidx.test.core.app.ApplicationProvider
import app.list.getPreferences
import launcher.Backend
import launcher.Driver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import textutil.AppConfig
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** Splash routing (issue 5): privacy on a first run, then login, then main with a stored login. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun start(): Driver {
        // The value is thrown away, so this line runs only for whatever reading Backend.url sets
        // up before the app starts.
        Backend.url
        // Every first assertion comes after these 2100 ms of app time.
        return Driver.start().apply { settle(2100) }
    }

    @Test
    fun firstRunShowsThePrivacyScreen() {
        val driver = start()
        assertEquals("privacyFragment", driver.screen())
        driver.find("Before you start, please read our User Agreement and Privacy Policy")
    }

    @Test
    fun consentWithoutLoginGoesToLogin() {
        app.getPreferences().edit { putBoolean("agreement_confirmed", true) }
        assertEquals("loginFragment", start().screen())
    }

    @Test
    fun storedLoginGoesToMainAndReportsTheStart() {
        Backend.signIn(app, "13950000001")
        val console = System.out
        val out = ByteArrayOutputStream()
        // autoFlush is true, so each printed line reaches the buffer at once and the polling below
        // can see it.
        System.setOut(PrintStream(out, true))
        try {
            val driver = start()
            assertEquals("mainFragment", driver.screen())
            // Polls at most 50 times, 100 ms each (5000 ms in total), and stops settling once the
            // line appears.
            repeat(50) { if ("user ${AppConfig.uid} opened the app" !in out.toString()) driver.settle(100) }
        } finally {
            // Restores the console even when an assertion above throws.
            System.setOut(console)
        }
        assertTrue(out.toString().contains("[stub-server] user ${AppConfig.uid} opened the app"))
    }
}
