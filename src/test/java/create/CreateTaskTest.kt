/*
 * End-to-end tests for creating a dictation task from a textbook. The flow runs through the
 * subject picker, the book picker, the edition picker and the lesson list with its table-type
 * filters, then the options sheet. Each test checks both the screens and the task the Backend
 * stores. Helpers sign in, navigate to the center destination and tap the create-task banner.
 * Since server answers arrive in real time, waits use a polling await rather than a single settle.
 * Choices kept in preferences through CreateTaskConfig let a later visit skip the book picker. One
 * test drives CreateTaskViewModel directly to check the 50-word cap.
 */
package create

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.lesson.item.BookUnitViewItem
import app.lesson.item.LessonViewItem
import app.list.getPreferences
import center.CenterDirections
import com.veltadex.dictation.R
import com.veltadex.dictation.api.model.LessonWordInfo
import com.veltadex.dictation.api.model.UnitWordItem
import com.veltadex.dictation.ui.model.CreateTaskConfig
import com.veltadex.dictation.ui.model.TableType
import com.veltadex.dictation.ui.task.create.CreateTaskViewModel
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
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
import org.robolectric.annotation.GraphicsMode
import textutil.AppConfig

/** Issue 9: a dictation task from a textbook, from the main screen's banner to the new task. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class CreateTaskTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Signed in as [phone] on the main screen, then through its create-task banner. */
    private fun subjects(phone: String): Driver {
        // Each test uses its own phone number, so it starts with its own tasks and remembered
        // books.
        Backend.signIn(app, phone)
        val driver = Driver.start()
        // Navigates to the center destination first; the banner tapped next is on that screen.
        driver.nav.navigate(CenterDirections.toCenter())
        driver.settle()
        driver.tap("createTask")
        // Waits until the subject list has loaded before any test taps a subject.
        driver.sees("语文")
        return driver
    }

    /** The lessons of 语文 一年级 下册 (启明版, book 103), chosen on the book picker. */
    private fun lessons(phone: String) = subjects(phone).apply { tap("语文"); sees("下册"); tap("下册"); tap("Save"); sees("春") }

    /**
     * The controller of the activity's NavHostFragment; used to read the back stack arguments of
     * the current destination.
     */
    private val Driver.nav
        get() = ((activity as FragmentActivity).supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController

    /**
     * screenText prints each toast as a line prefixed with "toast: "; this strips the prefix.
     */
    private fun Driver.toasts() = screenText().lines().filter { it.startsWith("toast: ") }.map { it.removePrefix("toast: ") }

    /**
     * endsWith ignores any prefix a line carries, so "Recognize" also matches a line such as
     * "#level Recognize".
     */
    private fun Driver.has(text: String) = screenText().lines().any { it.endsWith(text) }

    /** Whether [ok] comes true within a few seconds (the server's answers take real time). */
    private fun Driver.await(ok: () -> Boolean): Boolean {
        // Up to 30 checks with 100 ms of settling between them, then one last check; about three
        // seconds in all.
        repeat(30) { if (ok()) return true; settle(100) }
        return ok()
    }

    private fun Driver.sees(text: String) = await { has(text) }

    /** The signed-in user's todo tasks, each field as its plain text. */
    private fun tasks() = Json.parseToJsonElement(Backend.call("GET", "user/${AppConfig.uid}/tasks?is_finished=false"))
        .jsonArray.map { task -> task.jsonObject.mapValues { it.value.toString().trim('"') } }

    @Test
    fun aBookTaskIsCreatedForLaterOrPlayedAtOnceWithTheRememberedSettings() {
        val d = subjects("13990000101")
        // Each step of the flow is checked by destination name.
        assertEquals("subjectSelectionFragment", d.screen())
        d.tap("语文")
        assertEquals("bookSelectionFragment", d.screen())
        d.sees("下册")
        d.tap("下册")
        assertTrue(d.has("启明版"))
        // The cover image is the first child of the row that holds the book's "name" view.
        val cover = (d.find("name").parent as ViewGroup).getChildAt(0) as ImageView
        // The cover loads asynchronously, so the test polls until the bitmap's corner pixel has
        // the colour of the server's cover image.
        assertTrue("the server's cover", d.await { (cover.drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0) == 0xFFE57373.toInt() })
        d.tap("Save")
        assertEquals("createTaskFragment", d.screen())
        // The lesson screen's header joins subject, grade and volume with " · ".
        assertTrue(d.sees("语文 · 一年级 · 下册") && d.sees("春"))
        d.tap("春")
        d.tap("风")
        d.tap("Create")
        d.tap("Shuffled")
        d.tap("Automatic")
        d.tap("Later")
        // Two lessons were chosen, and the main screen must list the new task with 5 words,
        // matching word_count below.
        assertTrue(d.await { d.screen() == "mainFragment" } && d.sees("5 words"))
        val task = tasks().single()
        // Fields come from tasks(), which reads each field as trimmed plain text, so booleans and
        // numbers compare as strings. The title takes the first lesson's name plus " and more";
        // subject 1, book 103, shuffled play order and automatic mode come from the choices made
        // above.
        assertEquals(listOf("Dictation: 第1课 and more", "normal", "1", "103", "true", "random", "5"),
            listOf("title", "source", "subject_id", "book_id", "is_auto", "play_order", "word_count").map { task[it] })

        d.tap("createTask")
        d.tap("语文")
        // The saved book for 语文 makes the flow skip the book picker.
        assertEquals("the subject's last book opens at once", "createTaskFragment", d.screen())
        d.sees("青")
        d.tap("青")
        d.tap("Create")
        // The options sheet starts with the play order and mode chosen for the previous task.
        assertTrue((d.find("Shuffled") as RadioButton).isChecked && (d.find("Automatic") as RadioButton).isChecked)
        d.tap("Start now")
        assertTrue(d.await { d.screen() == "dictationFragment" })
        assertEquals((tasks().map { it["task_id"] } - task["task_id"]).single(), d.nav.currentBackStackEntry!!.arguments!!.getString("taskId"))
    }

    @Test
    fun anotherEditionIsChosenAndEachSubjectKeepsItsOwnBook() {
        val d = subjects("13990000102")
        // The custom subject leads to the custom-lesson screen rather than the book picker; back
        // returns to the subjects.
        d.tap("自定义")
        assertEquals("createCustomTaskFragment", d.screen())
        d.back()
        d.tap("英语")
        d.sees("上册")
        d.tap("上册")
        assertTrue(d.has("启明版"))
        d.tap("Change")
        assertEquals("bookVersionSelectionFragment", d.screen())
        // The edition page marks the current edition and lists the other one with its publisher
        // and year.
        assertTrue(d.has("Current") && d.has("朝阳少儿出版社·Published 2022"))
        d.tap("Select")
        // Choosing the other edition toasts once and returns to the book picker, which now shows
        // only the new edition.
        assertEquals(listOf("Textbook changed"), d.toasts())
        assertEquals("bookSelectionFragment", d.screen())
        assertTrue(d.has("朝阳版") && !d.has("启明版"))
        d.tap("Save")
        assertTrue(d.sees("英语 · 三年级 · 上册") && d.sees("Key words"))
        d.tap("Change textbook")
        assertEquals("bookSelectionFragment", d.screen())
        assertTrue(d.has("朝阳版"))
        // Three back presses return to the subject picker. 英语 then opens straight at its saved
        // book, while 语文, never saved for this account, still opens the book picker.
        repeat(3) { d.back() }
        assertEquals("subjectSelectionFragment", d.screen())
        d.tap("英语")
        assertTrue(d.screen() == "createTaskFragment" && d.sees("Key words"))
        d.back()
        d.tap("语文")
        assertEquals("bookSelectionFragment", d.screen())
    }

    @Test
    fun tableFiltersHideTheirLessonsDropTheirSelectionAndAreRemembered() {
        val d = lessons("13990000103")
        // Each row of filterList holds its CheckBox as first child; single fails if no label, or
        // more than one, matches.
        fun box(label: String) = d.activity.findViewById<ViewGroup>(R.id.filterList).children
            .map { (it as ViewGroup).getChildAt(0) as CheckBox }.single { it.text == label }
        d.tap("春")
        d.tap("Filter")
        // Clicks the box directly, so it is unchecked before OK applies the filter.
        box("Recognize").performClick()
        d.tap("OK")
        // Recognize rows disappear, and Create turns disabled because the only selected lesson
        // belonged to the hidden table type.
        assertFalse(d.has("Recognize") || d.find("Create").isEnabled)
        // The remaining table types are stored under key 1, the subject_id that 语文 tasks carry in
        // the first test.
        assertEquals(listOf(TableType.Write, TableType.Words), CreateTaskConfig.load(app.getPreferences())[1]!!.lastTableTypes)
        d.back()
        // Back then Save reopens the lesson list; the filter must come from preferences, not from
        // the old screen.
        d.tap("Save")
        d.sees("Write")
        d.tap("Filter")
        assertFalse(box("Recognize").isChecked || d.has("#level Recognize"))
        // Reset checks every type again and brings the Recognize rows back.
        d.tap("Reset")
        assertTrue(box("Recognize").isChecked && d.has("#level Recognize"))
    }

    @Test
    fun lessonsPast50WordsAreRefused() {
        val viewModel = CreateTaskViewModel(app)
        fun lesson(id: Int, words: Int) = LessonViewItem(LessonWordInfo(lessonId = id, wordCount = words, wordType = "literacy"))
        // With the cap at 50, lessons of 30 and 25 words (55) cannot both be selected, while 30
        // and 20 (exactly 50) can.
        val (a, b, c) = listOf(lesson(1, 30), lesson(2, 25), lesson(3, 20))
        // The unit list is set directly, without the server: one unit holding the three lessons.
        viewModel.unitListLiveData.value = Result.success(listOf(BookUnitViewItem(UnitWordItem(), listOf(a, b, c))))
        viewModel.updateFilters(listOf(TableType.Know))
        viewModel.changeLessonSelectState(a)
        viewModel.changeLessonSelectState(b)
        assertEquals(listOf(a), viewModel.selectedLessonList)
        assertEquals("A task can hold at most 50 words",
            shadowOf(app).shownToasts.single().view!!.findViewById<TextView>(R.id.text).text)
        viewModel.changeLessonSelectState(c)
        assertEquals(listOf(a, c), viewModel.selectedLessonList)
    }

    @Test
    fun aFailedCreateShowsTheServersErrorAndStays() {
        val d = lessons("13990000104")
        d.tap("春")
        d.tap("Create")
        // The token expires only after the options sheet is open, so only the create request
        // fails.
        AppConfig.updateAccount("Bearer expired", AppConfig.uid)
        d.tap("Later")
        d.await { shadowOf(app).shownToasts.isNotEmpty() }
        // The server's error text is shown as a toast and the app stays on the lesson list.
        assertEquals(listOf("登录已失效，请重新登录"), d.toasts())
        assertEquals("createTaskFragment", d.screen())
    }
}
