/*
 * Tests the result screen reached after a dictation. It covers words marked wrong, tapping words
 * to toggle their marks, sending corrections with Done, taking a photo through the camera,
 * uploading, cancelling and retrying it, leaving during an upload, a denied camera and the
 * feedback link. finishedTask prepares a task on the backend with word 2 wrong. open() starts the
 * app, waits for the main screen, then navigates to the play and result destinations in turn.
 * Assertions read both Driver's screen text and the server's task JSON, so each test checks what
 * is shown and what was saved.
 */
package taskresult

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.airbnb.lottie.LottieAnimationView
import com.veltadex.dictation.R
import com.veltadex.dictation.ui.browser.BrowserFragment
import com.veltadex.dictation.ui.task.result.TaskResultViewModel
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import launcher.Backend
import launcher.Driver
import navigation.PlayDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import textutil.AppConfig
import java.io.File

/** The task result screen, opened from the dictation screen for a finished task of the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class TaskResultTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set by open(); every helper that uses d needs open() to have run first.
     */
    private lateinit var d: Driver

    @Before
    fun setUp() {
        // Granted before each test so recording and the camera need no dialog;
        // deniedCameraSaysSoAndLeaves revokes CAMERA itself.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        // FileProvider keeps each authority's roots for the life of the JVM; every test has its own cache dir.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * Throws if the text is not a JSON object.
     */
    private fun json(text: String) = Json.parseToJsonElement(text).jsonObject

    /** A user signed in as [phone] with a finished textbook task of 天地日月, 地 written wrong. */
    private fun finishedTask(phone: String): String {
        Backend.signIn(app, phone)
        val task = json(Backend.call("POST", "user/${AppConfig.uid}/tasks", """{"title":"Lesson 1","book_id":101,"word_ids":[1,2,3,4]}"""))
        val id = task["task_id"]!!.jsonPrimitive.content
        // Finishes the task with word id 2 (地) as the only wrong word, so wrongIds gives [2] until
        // something changes it.
        Backend.call("PUT", "task/$id/finished", """{"total_time":30,"word_ids":[2]}""")
        return id
    }

    private fun serverTask(id: String): JsonObject = json(Backend.call("GET", "task/$id"))

    /**
     * Maps the error_words entries to their ids, e.g. [2] right after finishedTask.
     */
    private fun wrongIds(id: String) = serverTask(id)["error_words"]!!.jsonArray.map { it.jsonObject["id"]!!.jsonPrimitive.int }

    /**
     * Starts the app on the main screen and opens the task's result as the dictation screen does
     * when it ends; unless [guide], taps the first-time check guide away.
     */
    private fun open(id: String, guide: Boolean = false) {
        d = Driver.start()
        // Waits at most 50 × 100 ms for the splash to reach the main screen.
        repeat(50) { if (d.screen() != "mainFragment") d.settle(100) }
        val nav = ((d.activity as FragmentActivity).supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        // Navigates to the dictation destination and then to the result destination for the same
        // id; the Done tests below end back on mainFragment.
        nav.navigate(PlayDirections.actionToPlay(id))
        nav.navigate(PlayDirections.fromPlay(id))
        d.settle()
        // Taps only when the guide is shown. Once dismissed, it stays hidden on later opens, even
        // for another user.
        if (!guide && d.activity.findViewById<View>(R.id.guideCheck)!!.isShown) d.tap("guideCheck")
    }

    /**
     * find must return a TextView here, or the cast throws.
     */
    private fun color(label: String) = (d.find(label) as TextView).currentTextColor

    /**
     * Matches by line ending, so a line that carries a prefix before the text still counts.
     */
    private fun shows(text: String) = d.screenText().lines().any { it.endsWith(text) }

    /** Taps the empty photo, and the camera app answers with [picture]. */
    private fun takePhoto(picture: File?) = d.tap("Tap to take a photo").let { d.camera(picture) }

    /**
     * The temp file is removed when the JVM exits.
     */
    private fun picture(bytes: ByteArray) = File.createTempFile("answer", ".jpg").apply { writeBytes(bytes); deleteOnExit() }

    /** Lets the upload of a photo of a few MB (about a second with the stand-ins) go on until the screen shows it. */
    private fun untilUploading() {
        // Checks every 10 ms, for at most 200 tries (2 s), so the short-lived uploading state is
        // caught before it ends.
        repeat(200) { if (shows("Uploading…")) return; d.settle(10) }
        throw AssertionError("no upload shown:\n${d.screenText()}")
    }

    @Test
    fun showsWordsWithTheirMarksAndTheCheckGuideOnce() {
        open(finishedTask("13911000101"), guide = true)
        assertEquals("taskResultFragment", d.screen())
        assertTrue(d.screenText(), listOf("Check your writing", "Lesson 1", "Photo of your answers", "Tap to take a photo", "Tell us what you think").all { it in d.screenText() })
        // 地, the word stored as wrong, is drawn in the alert color; the others use textPrimary.
        assertEquals(ContextCompat.getColor(app, R.color.color_alert), color("地"))
        assertEquals(ContextCompat.getColor(app, R.color.textPrimary), color("天"))
        val guide = d.find("guideCheck") as ImageView
        assertEquals(R.drawable.guide_task_result_check, shadowOf(guide.drawable).createdFromResId)
        d.tap("guideCheck")
        assertFalse(guide.isShown)
        // A second task and user, still in the same test: the guide no longer shows.
        open(finishedTask("13911000102"), guide = true)
        assertFalse(d.activity.findViewById<View>(R.id.guideCheck)!!.isShown)
    }

    @Test
    fun tappedWordsChangeTheWrongWordsConfirmSends() {
        val id = finishedTask("13911000103")
        open(id)
        // Tapping toggles each word: 天 becomes wrong and 地 becomes right.
        d.tap("天")
        d.tap("地")
        assertEquals(ContextCompat.getColor(app, R.color.color_alert), color("天"))
        assertEquals(ContextCompat.getColor(app, R.color.textPrimary), color("地"))
        d.tap("Done")
        assertEquals("mainFragment", d.screen())
        // Done sends the new marks, so the server now holds only word 1.
        assertEquals(listOf(1), wrongIds(id))
        // No photo was taken, so no image URL is stored.
        assertNull(serverTask(id)["answer_image_url"])
    }

    @Test
    fun confirmSendsNoWordsWhenNoneChanged() {
        val id = finishedTask("13911000104")
        open(id)
        // Meanwhile another device corrects the task; unchanged words here must not undo that.
        Backend.call("PUT", "task/$id", """{"word_ids":[1]}""")
        d.tap("Done")
        // Still [1]: Done with no changed words sent no word list that would overwrite the
        // server's correction.
        assertEquals(listOf(1), wrongIds(id))
    }

    @Test
    fun aFailedSaveShowsItsError() {
        val id = finishedTask("13911000113")
        open(id)
        d.tap("天")
        // Deleting the task makes the save that follows fail.
        Backend.call("DELETE", "task/$id")
        d.tap("Done")
        assertTrue(shows("练习不存在"))
    }

    @Test
    fun customWordPlaysItsRecordingWhileItsMarkRuns() {
        Backend.signIn(app, "13911000105")
        // The id of the lesson's only word picks the voice file checked below (c<id>.wav).
        val lesson = json(Backend.call("POST", "custom_lessons", """{"title":"Fruit","custom_words":[{"title":"苹果","total_time":1.0}]}"""))
        val wordId = lesson["custom_words"]!!.jsonArray[0].jsonObject["id"]!!.jsonPrimitive.int
        val task = json(Backend.call("POST", "custom_tasks", """{"title":"Fruit","custom_word_ids":[$wordId]}"""))
        val id = task["task_id"]!!.jsonPrimitive.content
        // No word_ids here, so the custom task finishes with no wrong words.
        Backend.call("PUT", "task/$id/finished", """{"total_time":10}""")
        open(id, guide = true)
        // Even with guide = true, a custom task's result shows no check guide.
        assertFalse(d.activity.findViewById<View>(R.id.guideCheck)!!.isShown)
        val mark = d.find("anim") as LottieAnimationView
        (d.find("苹果").parent as View).performClick()
        // The mark animates while the recording plays; after settling it has stopped and gone back
        // to progress 0.
        assertTrue(mark.isAnimating)
        d.settle()
        assertFalse(mark.isAnimating)
        assertEquals(0f, mark.progress)
        val host = (d.activity as FragmentActivity).supportFragmentManager.primaryNavigationFragment!!
        // Reads the result fragment's view model from the nav host's child fragments to reach its
        // player.
        val player = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[TaskResultViewModel::class.java].player
        // The player must be on the custom word's voice URL and have no error.
        assertEquals("${Backend.url}voice/c$wordId.wav", player.currentMediaItem!!.playbackProperties!!.uri.toString())
        assertNull(player.playerError)
    }

    @Test
    fun photoIsTakenUploadedAndSentWithConfirm() {
        val id = finishedTask("13911000106")
        open(id)
        takePhoto(picture("answer sheet".toByteArray()))
        d.settle()
        assertTrue(d.screenText(), shows("Replace photo"))
        d.tap("Done")
        val url = serverTask(id)["answer_image_url"]!!.jsonPrimitive.content
        // Fetching the stored URL returns exactly the bytes of the taken picture.
        assertEquals("answer sheet", Backend.call("GET", url.removePrefix(Backend.url)))
        // No word was tapped, so the wrong words stay [2].
        assertEquals(listOf(2), wrongIds(id))
    }

    @Test
    fun uploadedPhotoOpensTheViewerThatSavesAndCloses() {
        open(finishedTask("13911000107"))
        takePhoto(picture("answer sheet".toByteArray()))
        d.settle()
        d.tap("taskPhoto")
        d.tap("save")
        assertTrue(d.screenText().contains("toast: Image saved"))
        // Saving adds exactly one insert into the external images collection.
        val saved = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        d.tap("back")
        assertTrue(d.screenText(), shows("Replace photo"))
    }

    @Test
    fun cancelledUploadLeavesNoPhotoToSend() {
        val id = finishedTask("13911000108")
        open(id)
        // 4 shl 20 is 4,194,304 bytes, large enough that the upload is still running when Cancel
        // is tapped.
        takePhoto(picture(ByteArray(4 shl 20)))
        untilUploading()
        d.tap("Cancel upload")
        d.settle()
        assertTrue(d.screenText(), shows("Tap to take a photo"))
        assertFalse(d.screenText().contains("Upload failed"))
        d.tap("Done")
        assertEquals("mainFragment", d.screen())
        assertNull(serverTask(id)["answer_image_url"])
    }

    @Test
    fun failedUploadAsksBeforeConfirmAndRetries() {
        val id = finishedTask("13911000109")
        open(id)
        // The camera app returns without having written the picture.
        val uri = takePhoto(null)
        d.settle()
        assertTrue(d.screenText().contains("toast: Upload failed"))
        // With a failed upload, Done asks first, and Stay keeps the result screen open.
        d.tap("Done")
        assertTrue(d.screenText().contains("The photo could not be uploaded."))
        d.tap("Stay")
        assertEquals("taskResultFragment", d.screen())
        // Writing the picture now and then tapping the failure label retries the upload with real
        // bytes.
        app.contentResolver.openOutputStream(uri)!!.use { it.write("answer sheet".toByteArray()) }
        d.tap("Upload failed")
        assertTrue(d.screenText(), shows("Replace photo"))
        d.tap("Done")
        assertEquals("mainFragment", d.screen())
        assertTrue(serverTask(id)["answer_image_url"] != null)
    }

    @Test
    fun backDuringUploadAsksAndLeavesWithoutSending() {
        val id = finishedTask("13911000110")
        open(id)
        d.tap("天")
        takePhoto(picture("answer sheet".toByteArray()))
        d.back()
        // Back during an upload asks first; Leave goes to main without sending.
        assertTrue(d.screenText().contains("The photo is still uploading."))
        d.tap("Leave")
        assertEquals("mainFragment", d.screen())
        // The tap on 天 was not sent, so the server still holds [2] and has no image URL.
        assertEquals(listOf(2), wrongIds(id))
        assertNull(serverTask(id)["answer_image_url"])
    }

    @Test
    fun deniedCameraSaysSoAndLeaves() {
        open(finishedTask("13911000111"))
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        d.tap("Tap to take a photo")
        val request = shadowOf(d.activity).lastRequestedPermission
        // The denial is delivered straight to the activity, in place of a system dialog.
        d.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        d.settle()
        assertTrue(d.screenText().contains("Camera needed"))
        d.tap("OK")
        assertEquals("mainFragment", d.screen())
    }

    @Test
    fun feedbackOpensTheSurvey() {
        open(finishedTask("13911000112"))
        d.tap("Tell us what you think")
        assertEquals("browserFragment", d.screen())
        // The web view must have loaded the survey URL.
        assertEquals(BrowserFragment.URL_SURVEY, shadowOf(d.find("webView") as android.webkit.WebView).lastLoadedUrl)
    }
}
