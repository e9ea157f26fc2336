/*
 * Robolectric tests for the dictation screen. Each test first calls open, which signs a new
 * account in through Backend, creates a two-word task on the server, starts the app with Driver
 * and taps Dictate. The tests then give spoken phrases or taps and check the screen's status and
 * content texts, its player, its animation and the task the server records. The helpers say, idle
 * and until advance the main looper and real time through Driver.settle, so that the recognizer,
 * the player and the server calls can finish before each assertion. open also sets taskId, which
 * task() and wrongIds() read back.
 */
package dictation

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.list.getPreferences
import com.airbnb.lottie.LottieAnimationView
import com.google.android.exoplayer2.Player
import com.iflytek.cloud.SpeechRecognizer
import com.veltadex.dictation.R
import com.veltadex.dictation.ui.dictation.DictationViewModel
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import launcher.Backend
import launcher.Driver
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

/**
 * The dictation screen, opened from the task list on a task made on the stand-in server, driven by
 * voice through the speech-recognizer stand-in and by its buttons. The screen's package is
 * instrumented so that its clock (System.currentTimeMillis, for sleep and AFK) is the main
 * looper's, which the tests move on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", instrumentedPackages = ["com.veltadex.dictation.ui.dictation"])
class DictationTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Both fields are set by open, so every test must call it before using any helper that reads
     * them.
     */
    private lateinit var driver: Driver
    private lateinit var taskId: String

    /** Signs [phone] in with a two-word task and opens its dictation from the task list. */
    private fun open(phone: String, auto: Boolean = false, guidesDone: Boolean = true, grant: Boolean = true) {
        // Without the grant, the activity keeps its permission request pending, and
        // deniedMicrophoneGoesBack answers it by hand.
        if (grant) shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        Backend.signIn(app, phone)
        // The guide flags are written before the activity starts, so the screen reads them when it
        // opens. With guidesDone false, the voice guide or the auto guide appears first.
        app.getPreferences().edit {
            putBoolean("dictation_guide_complete", guidesDone)
            putBoolean("dictation_auto_guide_complete", guidesDone)
        }
        // The task holds word ids 1 and 2, which is why the status counts out of 2. is_auto
        // chooses auto mode.
        val task = Backend.call("POST", "user/${AppConfig.uid}/tasks",
            """{"title":"Lesson 1","book_id":101,"word_ids":[1,2],"is_auto":$auto}""")
        taskId = Json.parseToJsonElement(task).jsonObject["task_id"]!!.jsonPrimitive.content
        driver = Driver.start()
        // Gives the main screen 2.5 s of looper time and real time to load the task list before
        // Dictate is tapped.
        driver.settle(2500)
        driver.tap("Dictate")
        // Only the manual case with the permission granted and no guide waits for listening here.
        // In the other cases a guide, the permission request or auto mode comes first, and the
        // test does its own waiting.
        if (grant && guidesDone && !auto) listening()
    }

    /** Lets time pass until [done], for 5 s at most. */
    private fun until(done: () -> Boolean) {
        // Makes 50 checks, with a 100 ms settle after each miss. The last assert turns a timeout
        // into a test failure.
        repeat(50) { if (!done()) driver.settle(100) }
        assertTrue(done())
    }

    private fun listening() = until { SpeechRecognizer.isListening() }

    private fun say(words: String, thenListens: Boolean = true) {
        // hear must return true, so a phrase the recognizer does not take fails the test at once.
        assertTrue(SpeechRecognizer.hear(words))
        // The 200 ms gives the screen time to act on the command. Pass thenListens false for
        // commands after which the screen stops listening, such as finish.
        driver.settle(200)
        if (thenListens) listening()
    }

    /** Moves the main looper's clock on without waiting. */
    private fun idle(seconds: Long) {
        // idleFor runs only main-looper tasks and moves the instrumented clock forward, so the
        // screen's silence timers fire without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        driver.settle(300)
        // Returns at once if the recognizer is already listening or the "Still there?" dialog is
        // up. Otherwise it waits up to 5 s for listening to start again.
        if (SpeechRecognizer.isListening() || shows("Still there?")) return
        listening()
    }

    private fun text(id: Int) = driver.activity.findViewById<TextView>(id)!!.text.toString()
    /**
     * find throws AssertionError when no view matches, so runCatching turns an absent label into
     * false.
     */
    private fun shows(label: String) = runCatching { driver.find(label) }.isSuccess
    /**
     * Unlike shows, this fails when the label is not on screen.
     */
    private fun enabled(label: String) = driver.find(label).isEnabled
    private fun navController() = ((driver.activity as FragmentActivity).supportFragmentManager
        .primaryNavigationFragment as NavHostFragment).navController
    /**
     * The owner is the NavHostFragment's own primary navigation fragment, which is the destination
     * being shown. The ViewModel therefore comes from that destination's store, and this works
     * only while the dictation screen is showing.
     */
    private fun viewModel() = ViewModelProvider(
        (driver.activity as FragmentActivity).supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.primaryNavigationFragment!!)[DictationViewModel::class.java]
    /**
     * Reads the task back with the signed-in token that Backend.call uses by default.
     */
    private fun task() = Json.parseToJsonElement(Backend.call("GET", "task/$taskId")).jsonObject
    private fun wrongIds() = task()["error_words"]!!.jsonArray.map { it.jsonObject["id"]!!.jsonPrimitive.int }

    @Test
    fun voiceCommandsRunTheTaskToItsEnd() {
        open("13910000001")
        assertEquals("dictationFragment", driver.screen())
        assertEquals("Ready", text(R.id.status))
        driver.settle()
        val anim = driver.find("anim") as LottieAnimationView
        // Before any word, the animation has loaded and rests between frames 31 and 70. After
        // finishing, it rests between frames 0 and 20.
        assertTrue(anim.composition != null && anim.frame in 31..70)
        // Saying "next" before the dictation starts leaves the screen on Ready.
        say("next")
        assertEquals("Ready", text(R.id.status))
        // The Chinese start command works the same way as "start". The status counts words done
        // out of 2, and the first word's prompt plays to its end.
        say("开始")
        assertEquals("0/2" to "First word", text(R.id.status) to text(R.id.content))
        assertEquals(Player.STATE_ENDED, viewModel().player.playbackState)
        say("skip")
        assertEquals("1/2" to "Word 2", text(R.id.status) to text(R.id.content))
        // "previous" followed by "next" comes back to word 2, so the status stays at 1/2.
        say("previous")
        say("next")
        assertEquals("1/2", text(R.id.status))
        // finish stops listening, so the helper must not wait for listening afterwards.
        say("finish", thenListens = false)
        // Finishing sends a request to the server, and waiting on is_finished covers that round
        // trip.
        until { task()["is_finished"]!!.jsonPrimitive.content.toBoolean() }
        driver.settle(1000)
        assertEquals("All done! Check your answers.", text(R.id.content))
        assertFalse(SpeechRecognizer.isListening() || anim.isAnimating)
        assertTrue(anim.frame in 0..20)
        assertTrue(driver.find("encouragement").isShown)
        assertTrue(task()["total_time"]!!.jsonPrimitive.int >= 1)
        // Only word 1, which was skipped, counts as wrong. Word 2, on which finish was said, does
        // not.
        assertEquals(listOf(1), wrongIds())
        driver.tap("Check answers")
        assertEquals("taskResultFragment", driver.screen())
        // getBackStackEntry throws when the destination is absent, so a failure here means
        // dictation is no longer on the back stack.
        assertTrue(runCatching { navController().getBackStackEntry(R.id.dictationFragment) }.isFailure)
    }

    @Test
    fun deniedMicrophoneGoesBack() {
        open("13910000002", grant = false)
        val request = shadowOf(driver.activity).lastRequestedPermission
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions.single())
        // The denied result is passed to the activity by hand, as the system dialog would pass it.
        driver.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        driver.settle()
        // screenText reports each new toast as a "toast: " line.
        assertTrue(driver.screenText().contains("toast: Permission not granted"))
        assertEquals("mainFragment", driver.screen())
    }

    @Test
    fun voiceGuideShowsOnce() {
        open("13910000003", guidesDone = false)
        assertTrue(shows("step1Text"))
        driver.tap("step1Action")
        assertEquals("Play the commands", text(R.id.step2Action))
        driver.tap("step2Action")
        until { shows("OK") }
        driver.tap("OK")
        listening()
        assertFalse(shows("step2Text"))
        assertEquals("Ready", text(R.id.status))
        // Goes back to the list and taps Dictate again. Listening now starts without the guide.
        driver.back()
        driver.tap("Dictate")
        listening()
        assertFalse(shows("step1Text"))
    }

    @Test
    fun manualControlsFollowTheState() {
        open("13910000004")
        // The manual buttons are hidden until the manual toggle is tapped. Before the first word,
        // previous, replay and skip are all disabled.
        assertFalse(shows("previous"))
        driver.tap("manual")
        assertFalse(enabled("previous") || enabled("replay") || enabled("skip"))
        driver.tap("next")
        listening()
        assertEquals("0/2", text(R.id.status))
        assertTrue(enabled("replay") && enabled("skip") && !enabled("previous"))
        driver.tap("replay")
        listening()
        assertEquals("0/2", text(R.id.status))
        // With task_finish_count set to 1, the finished screen shows no encouragement. In the
        // voice test, where the count is unset, it does show.
        app.getPreferences().edit { putInt("task_finish_count", 1) }
        driver.tap("skip")
        listening()
        assertTrue(enabled("previous"))
        // Skipping the last word finishes the task, and both skipped words count as wrong.
        driver.tap("skip")
        until { task()["is_finished"]!!.jsonPrimitive.content.toBoolean() }
        assertEquals("All done! Check your answers.", text(R.id.content))
        assertFalse(shows("encouragement"))
        assertEquals(listOf(1, 2), wrongIds().sorted())
    }

    @Test
    fun autoModeAdvancesAfterTheChosenInterval() {
        open("13910000005", auto = true, guidesDone = false)
        // Tapping the auto guide records its completion flag.
        driver.tap("guideAuto")
        assertTrue(app.getPreferences().getBoolean("dictation_auto_guide_complete", false))
        driver.tap("Interval")
        driver.tap("15 seconds")
        // "15 seconds" is stored as index 2 of the interval choices.
        assertEquals(2, app.getPreferences().getInt("dictation_auto_duration_index", 0))
        driver.tap("next")
        until { viewModel().player.playbackState == Player.STATE_ENDED }
        assertEquals("0/2", text(R.id.status))
        // Once playback has ended, 10 s keeps the word on screen, and 6 s more (16 s in all) moves
        // to word 2. So the advance comes after more than 10 s and no later than 16 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals("0/2", text(R.id.status))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals("1/2", text(R.id.status))
    }

    @Test
    fun helpPausesListeningAndStopResumes() {
        open("13910000006")
        driver.tap("Help")
        // Help stops listening. A second tap on Help starts it again.
        assertFalse(SpeechRecognizer.isListening())
        driver.tap("guideReplayBubble")
        // Tapping the guide bubble loads the start-command asset and plays it to its end.
        assertEquals("asset:///guide_cmd_start.mp3", "${viewModel().player.currentMediaItem!!.playbackProperties!!.uri}")
        assertEquals(Player.STATE_ENDED, viewModel().player.playbackState)
        driver.tap("Help")
        listening()
        val controller = driver.controller!!
        // Pausing and stopping the activity stops the recognizer. Restarting and resuming it
        // brings listening back.
        controller.pause().stop()
        driver.settle()
        assertFalse(SpeechRecognizer.isListening())
        controller.restart().resume()
        listening()
        driver.back()
        assertEquals("mainFragment", driver.screen())
    }

    @Test
    fun silenceSleepsThenAfkDialogWakes() {
        open("13910000007")
        // 61 s of silence puts the screen to sleep (Paused). Another 61 s brings up the "Still
        // there?" dialog, and its Continue button returns the screen to Ready.
        idle(61)
        assertEquals("Paused", text(R.id.content))
        idle(61)
        driver.tap("Continue")
        listening()
        assertEquals("Ready", text(R.id.status))
        say("start")
        say("sleep")
        assertEquals("Paused", text(R.id.content))
        // While the screen is asleep, "next" is ignored. "wake" returns to the word that was
        // showing when it slept.
        say("next")
        assertEquals("Paused", text(R.id.content))
        say("wake")
        assertEquals("0/2" to "First word", text(R.id.status) to text(R.id.content))
    }
}
