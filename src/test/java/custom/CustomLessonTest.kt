/*
 * Tests custom lessons. They cover the paged list (expand, select within the 50-word cap, play a
 * word's clip, delete) and creating a task from selected lessons. They also cover the recording
 * editor, with Microphone shadowed: record, label, replay, upload, and edits that keep unchanged
 * words. Further tests check its limits (short and cancelled takes, 20 recordings, 20-second
 * takes, title length, unsaved changes) and a denied microphone. Lessons are seeded on the server
 * through Backend.call after sign-in and before the Driver starts, so the first page load already
 * contains them. Every test calls open first, because the helpers read the driver it sets.
 */
package custom

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.airbnb.lottie.LottieAnimationView
import com.google.android.exoplayer2.Player
import com.veltadex.dictation.R
import com.veltadex.dictation.ui.task.custom.CustomLessonEditorViewModel
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import launcher.Backend
import launcher.Driver
import launcher.Microphone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import textutil.AppConfig
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = [Microphone::class])
class CustomLessonTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set by open; any helper used before open throws because the property is uninitialized.
     */
    private lateinit var driver: Driver

    /** Signs [phone] in, lets [seed] add lessons, and opens the custom lessons as the app does: create → the custom subject. */
    private fun open(phone: String, grant: Boolean = true, seed: () -> Unit = {}) {
        // Granting before start means the editor never asks. Passing grant = false exercises the
        // request and denial path instead.
        if (grant) shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        Backend.signIn(app, phone)
        // Runs after sign-in so seeded lessons belong to this account, and before start so the
        // first page already shows them.
        seed()
        driver = Driver.start()
        driver.settle(2000)
        driver.tap("createTask")
        driver.tap("自定义")
        driver.settle()
        // The custom subject must lead to the custom-lesson list.
        assertEquals("createCustomTaskFragment", driver.screen())
    }

    private fun json(text: String) = Json.parseToJsonElement(text)

    /** A lesson on the server with words titled [words] (no recording: the server's clip stands in). */
    private fun lesson(title: String, words: List<String>) = json(Backend.call("POST", "custom_lessons",
        """{"title":"$title","custom_words":[${words.joinToString(",") { """{"title":"$it","total_time":1.0}""" }}]}"""))
        .jsonObject["id"]!!.jsonPrimitive.int

    /**
     * A limit of 100 returns every seeded lesson in one answer, unlike the app's own paging.
     */
    private fun serverLessons() = json(Backend.call("GET", "custom_lessons?limit=100")).jsonArray.map { it.jsonObject }
    private fun JsonObject.words() = this["custom_words"]!!.jsonArray.map { it.jsonObject }
    /**
     * jsonPrimitive.content gives the value without JSON quotes, also for numbers and booleans.
     */
    private fun JsonObject.str(key: String) = this[key]!!.jsonPrimitive.content
    private fun toasts() = driver.screenText().lines().filter { it.startsWith("toast: ") }.map { it.removePrefix("toast: ") }
    private fun text(label: String) = (driver.find(label) as TextView).text.toString()
    /**
     * find throws when no view matches; that counts as not shown.
     */
    private fun shows(label: String) = runCatching { driver.find(label) }.isSuccess
    private fun list() = driver.find("recyclerView") as RecyclerView
    /**
     * Walks up from the label to the ancestor that sits directly in the RecyclerView, i.e. the
     * whole card.
     */
    private fun card(title: String): View = generateSequence(driver.find(title)) { it.parent as? View }.first { it.parent is RecyclerView }
    /**
     * audioContainer also holds the "Next recording goes here" slot while it is shown; that slot
     * is not counted.
     */
    private fun recordings() = driver.activity.findViewById<ViewGroup>(R.id.audioContainer)!!.childCount - (if (shows("Next recording goes here")) 1 else 0)

    @Test
    fun lessonsPageExpandSelectPlayAndDelete() {
        // 19 one-word lessons plus Colours (45 words) and Animals (7 words) make 21, one more than
        // a page.
        open("13913000101") {
            (1..19).forEach { lesson("Old $it", listOf("w$it")) }
            lesson("Colours", (1..45).map { "c$it" })
            lesson("Animals", (1..7).map { "a$it" })
        }
        // The first page holds 20 lessons.
        assertEquals(20, list().adapter!!.itemCount)
        // Scrolling far past the end triggers the next page, which adds the 21st lesson.
        list().scrollBy(0, 100_000)
        driver.settle()
        assertEquals(21, list().adapter!!.itemCount)
        list().scrollToPosition(0)
        driver.settle()

        // Counts the word chips in the Animals card: collapsed it shows 6 of its 7 words, and
        // "Show all" shows 7.
        fun words() = card("Animals").findViewById<ViewGroup>(R.id.wordGroup).childCount
        assertEquals(6, words())
        driver.tap("Show all")
        assertEquals(7, words())
        driver.tap("Show less")
        assertEquals(6, words())

        // Colours (45) plus Animals (7) is 52, over the cap, so Animals is refused with a toast.
        // Colours stays selected, which keeps Create enabled.
        driver.tap("Colours")
        driver.tap("Animals")
        assertEquals(listOf("A task can hold at most 50 words"), toasts())
        assertTrue(driver.find("Create").isEnabled)

        val anim = card("Animals").findViewById<LottieAnimationView>(R.id.anim)
        // Tapping a word plays its clip, and the card's animation runs while it plays.
        driver.find("a1").performClick()
        assertTrue(anim.isAnimating)
        // After playback the animation has stopped and a second window root is open.
        driver.settle()
        assertEquals(driver.screenText(), 2, driver.roots().size) // the label's tooltip
        assertFalse(anim.isAnimating)

        // A long press opens the card's menu; Delete then asks for confirmation.
        driver.tap("Animals", long = true)
        driver.tap("Delete")
        assertTrue(shows("Delete this item?"))
        driver.tap("OK")
        assertEquals(listOf("Deleted"), toasts())
        assertFalse(shows("Animals"))
        // The lesson is also gone from the server, not just from the list.
        assertFalse(serverLessons().any { it.str("title") == "Animals" })
    }

    @Test
    fun aFailedPageOrDeleteShowsItsErrorAndKeepsTheLessons() {
        // 21 lessons, so a second page exists to fail on.
        open("13913000107") { (1..21).forEach { lesson("L$it", listOf("w$it")) } }
        // Kept so the valid token can be restored later in the test.
        val token = AppConfig.token
        AppConfig.updateAccount("Bearer expired", AppConfig.uid)
        // The page-2 request goes out with the expired token, and the server's message is toasted.
        list().scrollBy(0, 100_000)
        driver.settle()
        assertEquals(listOf("登录已失效，请重新登录"), toasts())
        list().scrollToPosition(0)
        driver.settle()
        // With the token still expired, the delete fails with the same message and the lesson
        // stays in the list.
        driver.tap("L21", long = true)
        driver.tap("Delete")
        driver.tap("OK")
        assertEquals(listOf("登录已失效，请重新登录"), toasts())
        assertTrue(shows("L21"))
        // After the valid token is restored, the same delete succeeds.
        AppConfig.updateAccount(token, AppConfig.uid)
        driver.tap("L21", long = true)
        driver.tap("Delete")
        driver.tap("OK")
        assertEquals(listOf("Deleted"), toasts())
        assertFalse(shows("L21"))
    }

    @Test
    fun createsTaskFromSelectedLessonsThenLaterOrNow() {
        open("13913000102") { lesson("Fruits", listOf("apple", "pear")); lesson("Pets", listOf("cat")) }
        // Create stays disabled until at least one lesson is selected.
        assertFalse(driver.find("Create").isEnabled)
        // Pets is selected first, and the task title below takes its name.
        driver.tap("Pets")
        driver.tap("Fruits")
        driver.tap("Create")
        driver.tap("Shuffled")
        driver.tap("Automatic")
        driver.tap("Later")
        assertEquals("mainFragment", driver.screen())
        // Fully qualified, but the same AppConfig as the import.
        val task = json(Backend.call("GET", "user/${textutil.AppConfig.uid}/tasks?is_finished=false")).jsonArray.single().jsonObject
        assertEquals("Dictation: Pets and more", task.str("title"))
        // Sorted because the task holds the words of both lessons in no fixed order.
        assertEquals(listOf("apple", "cat", "pear"), task.words().map { it.str("title") }.sorted())
        assertTrue(task["is_auto"]!!.jsonPrimitive.boolean)
        assertEquals("random", task.str("play_order"))

        driver.tap("createTask")
        driver.tap("自定义")
        driver.tap("Fruits")
        driver.tap("Create")
        driver.tap("Start now")
        // Start now goes straight to the dictation screen instead of back to the main screen.
        assertEquals("dictationFragment", driver.screen())
    }

    @Test
    fun recordsUploadsAndSavesThenEditKeepsUnchangedWords() {
        open("13913000103")
        driver.tap("New lesson")
        driver.type("title", "Fruits")
        // Two held takes, of 1200 ms and 900 ms, become two recordings; only the first gets a
        // label.
        driver.hold("record", 1200)
        driver.hold("record", 900)
        driver.tap("editLabel")
        driver.type("labelText", "apple")
        driver.enter("labelText")
        // Tapping the bubble plays the recording; 2000 ms of settling lets it reach the end.
        driver.tap("bubbleBackground")
        driver.settle(2000)
        // The editor is the current destination of the main screen's child nav host; its ViewModel
        // owns the player.
        val editor = (driver.activity as FragmentActivity).supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        val player = ViewModelProvider(editor)[CustomLessonEditorViewModel::class.java].player
        assertEquals(Player.STATE_ENDED, player.playbackState)
        // Before saving, playback comes from a local file rather than the server.
        assertEquals("file", player.currentMediaItem!!.playbackProperties!!.uri.scheme)
        driver.tap("Save")
        assertEquals("createCustomTaskFragment", driver.screen())
        assertEquals(listOf("Added"), toasts())
        assertTrue(shows("Fruits") && shows("apple"))
        val saved = serverLessons().single().words()
        // The unlabelled recording is saved with an empty title.
        assertEquals(listOf("apple", ""), saved.map { it.str("title") })
        // Each uploaded clip, fetched back through Backend, starts with "RIFF", the header of a
        // WAV file.
        assertTrue(saved.all { Backend.call("GET", it.str("voice_url").removePrefix(Backend.url)).startsWith("RIFF") })

        driver.tap("Edit")
        assertEquals("Fruits", text("title"))
        assertEquals(2, recordings())
        val second = driver.activity.findViewById<ViewGroup>(R.id.audioContainer)!!.getChildAt(1)
        // The second recording's action button starts re-recording it, which shows the guide text.
        second.findViewById<View>(R.id.action).performClick()
        driver.settle()
        assertTrue(shows("guideText"))
        // A 1600 ms take replaces that recording, so the count stays at 2.
        driver.hold("record", 1600)
        assertEquals(listOf("Recorded again"), toasts())
        assertEquals(2, recordings())
        driver.tap("Save")
        assertEquals(listOf("Updated"), toasts())
        val edited = serverLessons().single().words()
        // Editing keeps word ids, and keeps the unchanged word's voice_key. Only the re-recorded
        // word gets a new key and a total_time near 1.6 s, within 0.3.
        assertEquals(saved.map { it.str("id") }, edited.map { it.str("id") })
        assertEquals(saved[0].str("voice_key"), edited[0].str("voice_key"))
        assertTrue(saved[1].str("voice_key") != edited[1].str("voice_key"))
        assertEquals(1.6f, edited[1].str("total_time").toFloat(), 0.3f)
    }

    @Test
    fun shortAndCancelledTakesAreDroppedAndLeavingAsksFirst() {
        open("13913000104")
        driver.tap("New lesson")
        driver.tap("Cancel")
        assertEquals("createCustomTaskFragment", driver.screen())
        driver.tap("New lesson")
        // A 300 ms take is too short, and a take released away from the button is cancelled, so
        // neither is kept.
        driver.hold("record", 300)
        driver.hold("record", 900, away = true)
        assertEquals(0, recordings())
        // An 800 ms take is kept. Save without a title shows the "No title" prompt, and the take
        // is then deleted.
        driver.hold("record", 800)
        driver.tap("Save")
        assertTrue(shows("No title"))
        driver.tap("OK")
        driver.tap("delete")
        driver.tap("OK")
        assertEquals(0, recordings())
        // Deleting the take also removes its "custom_audio_" cache file.
        assertTrue(app.cacheDir.listFiles()!!.none { it.name.startsWith("custom_audio_") })
        // 30 characters are typed, but the field keeps only the first 20 and the counter shows 0
        // left.
        driver.type("title", "水果".repeat(15))
        assertEquals("水果".repeat(10) to "0", text("title") to text("titleCount"))
        // Back with unsaved changes asks first. "Keep editing" stays in the editor, while Cancel
        // then Leave exits to the list.
        driver.back()
        driver.tap("Keep editing")
        assertEquals("fenviViaEditorFragment", driver.screen())
        driver.tap("Cancel")
        driver.tap("Leave")
        assertEquals("createCustomTaskFragment", driver.screen())
    }

    @Test
    fun twentyRecordingsFillTheLessonAndATakeStopsAtTwentySeconds() {
        // A lesson with 20 words fills the editor's limit of 20 recordings.
        open("13913000105") { lesson("Numbers", (1..20).map { "n$it" }) }
        driver.tap("Edit")
        assertEquals("20/20", text("audioCount"))
        // When full, recording is disabled and the limit message shows; Re-record enables the
        // button again.
        assertFalse(driver.find("record").isEnabled)
        assertTrue(shows("At most 20 recordings"))
        driver.tap("Re-record")
        assertTrue(driver.find("record").isEnabled)
        assertTrue(shows("Hold to record again"))
        // Only ACTION_DOWN is sent and no up event follows, so the button stays held while the
        // clock advances.
        driver.find("record").dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        driver.settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21)) // still held
        // After 21 s the take stops at 20 seconds, and it replaces a recording rather than adding
        // one, so the count stays 20/20.
        assertEquals("20\"", text("duration"))
        assertEquals("20/20", text("audioCount"))
    }

    @Test
    fun deniedMicrophoneLeavesTheEditor() {
        open("13913000106", grant = false)
        driver.tap("New lesson")
        // Without a grant, opening the editor requests exactly the RECORD_AUDIO permission.
        val request = shadowOf(driver.activity).lastRequestedPermission
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions.single())
        // Simulates the user refusing by delivering a denied result for that request.
        driver.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        driver.settle()
        // The editor explains that the microphone is needed, and OK takes the user back to the
        // list.
        assertTrue(shows("Microphone needed"))
        driver.tap("OK")
        assertEquals("createCustomTaskFragment", driver.screen())
    }
}
