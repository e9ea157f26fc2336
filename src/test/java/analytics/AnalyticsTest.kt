/*
 * Robolectric tests checking that a signed-in start brings up Umeng analytics and JPush.
 * MobclickAgentWatch shadows MobclickAgent. It records each event in a shared list, then forwards
 * the call to the real library through a reflector, so a test sees exactly which events reached
 * the SDK. Each test signs a phone number into Backend, starts the Driver, waits 2100 ms for the
 * splash to pass and asserts the main screen. The event list lives in a companion object and
 * outlives a single test, so the test that reads it clears it first.
 */
package analytics

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.veltadex.dictation.core.notification.jpush.JPushService
import launcher.Backend
import launcher.Driver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import org.robolectric.util.reflector.Static

/** Notes each event that reaches the real MobclickAgent, then lets the library handle it. */
@Implements(MobclickAgent::class)
class MobclickAgentWatch {
    companion object {
        /**
         * Entries are the bare id for a plain event, or the id followed by the map's toString for
         * one with attributes. The list is static, so it keeps entries from any earlier test in
         * the same process until someone clears it.
         */
        val events = mutableListOf<String>()

        @JvmStatic
        @Implementation
        protected fun onEvent(context: Context, id: String) {
            events += id
            // The @Direct accessor calls MobclickAgent's own code rather than this shadow. Without
            // it the call would come straight back here and recurse.
            reflector(Agent::class.java).onEvent(context, id)
        }

        @JvmStatic
        @Implementation
        protected fun onEvent(context: Context, id: String, map: Map<String, String>) {
            // Kotlin's Map toString gives the form the test expects, e.g. "create_task" with
            // book_id 101 becomes "create_task {book_id=101}".
            events += "$id $map"
            reflector(Agent::class.java).onEvent(context, id, map)
        }
    }

    @ForType(MobclickAgent::class)
    interface Agent {
        @Static @Direct
        fun onEvent(context: Context, id: String)

        @Static @Direct
        fun onEvent(context: Context, id: String, map: Map<String, String>)
    }
}

/** Umeng analytics and JPush, started by the splash screen for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = [MobclickAgentWatch::class])
class AnalyticsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Fails here, before any event checks, if sign-in plus a 2100 ms settle did not land on the
     * main screen.
     */
    private fun start(phone: String): Driver {
        Backend.signIn(app, phone)
        val driver = Driver.start()
        driver.settle(2100)
        assertEquals("mainFragment", driver.screen())
        return driver
    }

    @Test
    fun screenEventsReachUmengThroughTheWhitelist() {
        // Cleared before start so that events from startup and from other tests do not leak into
        // the exact-list assertion below.
        MobclickAgentWatch.events.clear()
        val driver = start("13914000021")
        assertTrue(UMConfigure.getInitStatus())
        driver.tap("Me")
        driver.tap("本周听写报告")
        val manager = AnalyticsManager.getInstance()!!
        // A dispatch with one attribute pair reaches the SDK as the map form. "open_settings" is
        // missing from the expected list, so that dispatch must not reach MobclickAgent at all.
        // "read_weekly" comes from tapping the weekly report card above.
        manager.dispatch("create_task", listOf("book_id" to "101"))
        manager.dispatch("open_settings", emptyList())
        assertEquals(listOf("read_weekly", "create_task {book_id=101}"), MobclickAgentWatch.events)
    }

    @Test
    fun pushServiceStartsAndReceiverLogsTagAndAliasResults() {
        start("13914000022")
        // Drains the started-service queue: nextStartedService returns null once empty, which ends
        // the sequence. The result is the class name of each service started during startup.
        val started = generateSequence { shadowOf(app).nextStartedService }.map { it.component?.className }.toList()
        assertTrue(JPushService::class.java.name in started)
        // Base intent for the JPush receiver action, limited to this app's package. Each broadcast
        // below copies it with Intent(result), so the tag and alias extras never end up on one
        // intent.
        val result = Intent("cn.jpush.android.intent.RECEIVER_MESSAGE").setPackage(app.packageName)
        app.sendBroadcast(Intent(result).putExtra("type", "tag").putExtra("tags", arrayOf("grade3")))
        app.sendBroadcast(Intent(result).putExtra("type", "alias").putExtra("error_code", 6002).putExtra("alias", "u1"))
        // Runs the queued broadcast deliveries on the main looper; without this the receiver would
        // not have logged anything yet.
        shadowOf(Looper.getMainLooper()).idle()
        val logs = ShadowLog.getLogsForTag("Dictation").map { it.msg }
        // The receiver logs one line per result under the "Dictation" tag, with two spaces between
        // fields and "null" for the field that is absent. The alias case carries error code 6002
        // through unchanged.
        assertTrue("Tag result with code 0  tag = [grade3]  alias = null" in logs)
        assertTrue("Alias result with code 6002  tag = null  alias = u1" in logs)
    }
}
