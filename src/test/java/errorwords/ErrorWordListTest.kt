/*
 * Robolectric tests for the list of wrong words, opened from the main screen's Me page. Each test
 * signs an account in, then creates and finishes a task through Backend so that the given word ids
 * are recorded as wrong, and starts the app with Driver. The tests page through the list, select
 * cards, delete words and create new tasks from them. They then check the screen shown, the
 * toasts, the server's word list and the preferences that number new task titles.
 */
package errorwords

import android.app.Application
import android.view.View
import androidx.core.content.edit
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.list.getPreferences
import com.veltadex.dictation.R
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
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
import org.robolectric.annotation.Config
import textutil.AppConfig
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class ErrorWordListTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set by start, which every test calls first.
     */
    private lateinit var driver: Driver

    /** A signed-in user whose finished dictation got all of [wrong] wrong, on the main screen's center page. */
    private fun start(phone: String, wrong: List<Int>) {
        Backend.signIn(app, phone)
        val task = Json.parseToJsonElement(Backend.call("POST", "user/${AppConfig.uid}/tasks",
            """{"title":"Lesson","word_ids":$wrong}""")).jsonObject["task_id"]!!.jsonPrimitive.content
        // Finishes the task with the same ids passed as its word_ids. The server records
        // total_time as 60.
        Backend.call("PUT", "task/$task/finished", """{"total_time":60,"word_ids":$wrong}""")
        driver = Driver.start()
        driver.settle(2500)
        // Me opens the page with the Chinese and English mistake entries.
        driver.tap("Me")
    }

    private fun list() = driver.find("recyclerView") as RecyclerView

    /**
     * Scrolling far past the end makes the list ask for its next page, and settle waits for that
     * load.
     */
    private fun scrollToEnd() = list().scrollBy(0, 100_000).also { driver.settle() }

    /**
     * token is a parameter so that a test can still read the words with the real token after the
     * app has been given an expired one.
     */
    private fun serverWords(token: String? = AppConfig.token) = Json.parseToJsonElement(
        Backend.call("GET", "user/${AppConfig.uid}/error_words?subject_id=1&limit=100", auth = token)
    ).jsonArray.map { it.jsonObject["id"]!!.jsonPrimitive.int }

    /**
     * The first unfinished task the server lists. The tests treat it as the task just created.
     */
    private fun newestTask(): JsonObject = Json.parseToJsonElement(
        Backend.call("GET", "user/${AppConfig.uid}/tasks?is_finished=false")).jsonArray.first().jsonObject

    /**
     * Opens the Chinese list, selects the 天 card (word 1 in these tests) and taps Create. It runs
     * beforeChoosing while the start choice is shown, then taps button.
     */
    private fun createFromFirstWord(button: String, beforeChoosing: () -> Unit = {}) {
        driver.tap("Chinese mistakes")
        driver.tap("天")
        driver.tap("Create")
        beforeChoosing()
        driver.tap(button)
    }

    @Test
    fun listLoadsTheWrongWordsPageByPageOrShowsItsEmptyHint() {
        start("13912000001", (1..25).toList())
        driver.tap("Chinese mistakes")
        assertEquals("errorWordListFragment", driver.screen())
        // Pages hold 20 words: of 25 wrong words, 20 show at first and the other 5 arrive after
        // scrolling.
        assertEquals(20, list().adapter!!.itemCount)
        scrollToEnd()
        assertEquals(25, list().adapter!!.itemCount)

        driver.back()
        // This account has no English mistakes, so only the empty hint shows and there is no
        // Create button.
        driver.tap("English mistakes")
        val text = driver.screenText()
        assertTrue(text, "No mistakes yet" in text && "Create" !in text)
    }

    @Test
    fun tappingCardsSelectsThemAndEnglishCardsShowTheirTip() {
        start("13912000002", listOf(233, 234))
        driver.tap("English mistakes")
        // English cards show a tip text. Create is enabled only while a card is selected, and
        // tapping the card again clears the selection.
        assertTrue(driver.find("尺子").isShown)
        assertFalse(driver.find("Create").isEnabled)
        driver.tap("ruler")
        assertTrue(driver.find("Create").isEnabled)
        driver.tap("ruler")
        assertFalse(driver.find("Create").isEnabled)
    }

    @Test
    fun moreThanFiftySelectedWordsAreRefused() {
        start("13912000003", (1..51).toList())
        driver.tap("Chinese mistakes")
        // Two scrolls load the second and third pages (20 + 20 + 11), so that "Select all" covers
        // all 51 words.
        scrollToEnd()
        scrollToEnd()
        driver.tap("Select all")
        driver.tap("Create")
        val text = driver.screenText()
        // 51 words are over the 50-word limit: a toast appears and the start choice does not.
        assertTrue(text, "toast: A task can hold at most 50 words" in text && "Start now" !in text)

        // Clicking the first card's card view unselects it, which leaves 50 words, and that many
        // are accepted.
        list().getChildAt(0).findViewById<View>(R.id.card)!!.performClick()
        driver.settle()
        driver.tap("Create")
        assertTrue(driver.find("Start now").isShown)
    }

    @Test
    fun managementDeletesTheSelectedWordsAfterConfirming() {
        start("13912000004", listOf(1, 2, 3))
        driver.tap("Chinese mistakes")
        driver.tap("Manage")
        driver.tap("Select all")
        driver.tap("Delete")
        // The confirmation states how many words are selected. After OK, both the list and the
        // server's word list are empty.
        assertTrue(driver.find("Delete 3 words?").isShown)
        driver.tap("OK")
        assertTrue(driver.find("No mistakes yet").isShown)
        assertEquals(listOf<Int>(), serverWords())
    }

    @Test
    fun aFailedDeleteShowsItsErrorAndKeepsTheWords() {
        start("13912000005", listOf(1, 2))
        val token = AppConfig.token
        driver.tap("Chinese mistakes")
        driver.tap("Manage")
        driver.tap("天")
        driver.tap("Delete")
        // Swapping in an expired token just before OK makes the delete request fail. The list and
        // the server's list, read with the saved token, both keep their two words.
        AppConfig.updateAccount("Bearer expired", AppConfig.uid)
        driver.tap("OK")
        assertTrue(driver.screenText().contains("toast: 登录已失效"))
        assertEquals(2, list().adapter!!.itemCount)
        assertEquals(listOf(2, 1), serverWords(token))
    }

    @Test
    fun aFailedCreateShowsItsErrorAndStays() {
        start("13912000009", listOf(1, 2))
        // The token expires while the start choice is open, so creating the task fails and the
        // list stays on screen.
        createFromFirstWord("Start now") { AppConfig.updateAccount("Bearer expired", AppConfig.uid) }
        assertTrue(driver.screenText().contains("toast: 登录已失效"))
        assertEquals("errorWordListFragment", driver.screen())
    }

    @Test
    fun aTaskFromSelectedWordsStartsNow() {
        start("13912000006", listOf(1, 2, 3))
        createFromFirstWord("Start now")
        assertEquals("dictationFragment", driver.screen())
        val task = newestTask()
        // The title is "Mistakes M.dd no. N": the month, a two-digit day and the day's count. The
        // source and subject come from the list the words were chosen from.
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("M.dd"))
        assertEquals("Mistakes $today no. 1", task["title"]!!.jsonPrimitive.content)
        assertEquals("error", task["source"]!!.jsonPrimitive.content)
        assertEquals(1, task["subject_id"]!!.jsonPrimitive.int)
        assertEquals(listOf(1), task["words"]!!.jsonArray.map { it.jsonObject["id"]!!.jsonPrimitive.int })
    }

    @Test
    fun titleNumberingGoesOnThroughTheDayAndRestartsOnTheNext() {
        start("13912000007", listOf(1, 2))
        val prefs = app.getPreferences()
        val today = LocalDate.now()
        // A stored day of year equal to today, with an index of 4, makes the next title "no. 5".
        prefs.edit { putInt("error_word_date_index", today.dayOfYear); putInt("error_word_index", 4) }
        createFromFirstWord("Later")
        assertEquals("mainFragment", driver.screen())
        val date = today.format(DateTimeFormatter.ofPattern("M.dd"))
        assertEquals("Mistakes $date no. 5", newestTask()["title"]!!.jsonPrimitive.content)

        // A stored day of year from yesterday restarts the count: the title is "no. 1" and 1 is
        // saved as the new index. "Later" returns to the main screen, so Me is tapped again.
        prefs.edit { putInt("error_word_date_index", today.minusDays(1).dayOfYear) }
        driver.tap("Me")
        createFromFirstWord("Later")
        assertEquals("Mistakes $date no. 1", newestTask()["title"]!!.jsonPrimitive.content)
        assertEquals(1, prefs.getInt("error_word_index", 0))
    }
}
