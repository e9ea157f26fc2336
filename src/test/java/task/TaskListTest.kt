/*
 * Tests the main screen's task tabs for a user signed in through Backend. The user's tasks are
 * created and finished by direct Backend calls before Driver starts the app. start() then
 * navigates to the center destination and settles. The helpers find views by walking every window
 * root's view tree, read tab selection from the tabIcon inside each tab, and fetch the server's
 * task lists as raw text. The tests cover tab switching and back, empty and counted rows, paging
 * and pull-to-refresh, revealing words, starting a dictation, delete and reset with their failure
 * toasts, title ellipsizing and the homework header.
 */
package task

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import app.ui.task.TaskAdapter
import center.CenterDirections
import com.veltadex.dictation.R
import launcher.Backend
import launcher.Driver
import navigation.DictationArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import textutil.AppConfig

/** The main screen and its task lists, for a signed-in user whose tasks are made on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class TaskListTest {
    /**
     * Both fields are set only by start(), so each test calls start() before any other helper.
     */
    private lateinit var driver: Driver
    private lateinit var nav: NavController

    /** Signs [phone] in, makes tasks "Lesson 1".. of which the first [finished] are done, opens the main screen. */
    private fun start(phone: String, tasks: Int = 0, finished: Int = 0, title: String = "Lesson"): List<String> {
        Backend.signIn(ApplicationProvider.getApplicationContext(), phone)
        // Ids stay in creation order, so "Lesson 1" is ids[0]; tasks = 0 creates nothing.
        val ids = (1..tasks).map { create("$title $it") }
        // Marks the first finished tasks as done with word 2 wrong. For one four-word task, the
        // Finished row then reads "#statistics 1/4".
        ids.take(finished).forEach { Backend.call("PUT", "task/$it/finished", """{"total_time":30,"word_ids":[2]}""") }
        driver = Driver.start()
        // The casts assume a FragmentActivity whose primary navigation fragment is a
        // NavHostFragment; anything else throws ClassCastException.
        nav = ((driver.activity as FragmentActivity).supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        nav.navigate(CenterDirections.toCenter())
        driver.settle()
        return ids
    }

    /**
     * Takes the task_id from the raw response text. The !! throws if the call's answer has no
     * task_id. Four word ids give the "4 words" count seen on the rows.
     */
    private fun create(title: String) = Regex("\"task_id\":\"(\\w+)\"").find(Backend.call("POST", "user/${AppConfig.uid}/tasks",
        """{"title":"$title","book_id":101,"word_ids":[1,2,3,4],"is_auto":false}"""))!!.groupValues[1]

    /**
     * Returns the raw response, so the tests only check whether an id occurs in it.
     */
    private fun serverTasks(finished: Boolean) = Backend.call("GET", "user/${AppConfig.uid}/tasks?is_finished=$finished")

    /**
     * Lists a view and all of its descendants in depth-first pre-order.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: listOf())

    /**
     * isShown keeps only the task list that is on screen; first throws NoSuchElementException if
     * there is none.
     */
    private fun shownList() = driver.roots().flatMap(::all).first { it.isShown && it is RecyclerView && it.adapter is TaskAdapter } as RecyclerView

    /**
     * Looks up the tab by its id first, because each tab holds its own view with the id tabIcon.
     */
    private fun tabIconSelected(tab: Int) = driver.activity.findViewById<View>(tab).findViewById<View>(R.id.tabIcon).isSelected

    @Test
    fun tabsSwitchPagesBannerOpensTaskCreationBackClosesApp() {
        start("13980001001")
        assertTrue(tabIconSelected(R.id.tabTask) && !tabIconSelected(R.id.tabCenter))
        driver.tap("Me")
        assertTrue(driver.screenText().contains("Chinese mistakes"))
        assertTrue(!tabIconSelected(R.id.tabTask) && tabIconSelected(R.id.tabCenter))
        driver.tap("Tasks")
        assertTrue(driver.screenText().contains("No tasks to do yet"))
        assertTrue(tabIconSelected(R.id.tabTask) && !tabIconSelected(R.id.tabCenter))
        driver.tap("createTask")
        assertEquals("subjectSelectionFragment", driver.screen())
        driver.back()
        assertEquals("mainFragment", driver.screen())
        // A second back from the main screen finishes the activity.
        driver.back()
        assertTrue(driver.activity.isFinishing)
    }

    @Test
    fun tabsShowTheirTasksWithCountsOrTheEmptyRow() {
        start("13980001002", tasks = 1, finished = 1)
        assertTrue(driver.screenText().contains("No tasks to do yet"))
        driver.tap("Finished")
        val text = driver.screenText()
        assertTrue(text, text.contains("Lesson 1\n#count 4 words\n#statistics 1/4"))
        assertFalse(text.contains("No finished tasks yet"))
    }

    @Test
    fun pullReloadsAndScrollingLoadsNextPagesUntilTheLast() {
        start("13980001003", tasks = 21)
        val list = shownList()
        // Of the 21 tasks, the first page holds 20.
        assertEquals(20, list.adapter!!.itemCount)
        // A page that fails is asked again by the next scroll.
        val token = AppConfig.token
        // While this token is set, the next page request is sent with it; the real token is put
        // back before the retries.
        AppConfig.updateAccount("Bearer expired", AppConfig.uid)
        list.scrollBy(0, 5000)
        driver.settle(300)
        AppConfig.updateAccount(token, AppConfig.uid)
        list.scrollBy(0, -100)
        // Four scroll-and-settle rounds of 300 ms each; ending at 21 means the last page added
        // exactly one row and later scrolls added nothing.
        repeat(4) { list.scrollBy(0, 5000); driver.settle(300) }
        assertEquals(21, list.adapter!!.itemCount)
        // A 22nd task made after loading appears only through a reload.
        create("Lesson 22")
        // What the finished pull gesture calls; the spinner's animation needs a renderer to end.
        val refresh = driver.roots().flatMap(::all).first { it is SwipeRefreshLayout && it.isShown } as SwipeRefreshLayout
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        driver.settle()
        // After the refresh the list starts again from one page: 20 of the 22 tasks.
        assertEquals(20, list.adapter!!.itemCount)
        assertTrue(driver.screenText().contains("Lesson 22"))
        // The spinner must be off once the reload has finished.
        assertFalse(refresh.isRefreshing)
    }

    @Test
    fun todoCardShowsItsWordsAndStartsItsDictation() {
        val (id) = start("13980001004", tasks = 1)
        driver.tap("Show words")
        // Word ids 1 to 4 show as these four characters, and the action turns into "Hide words".
        assertTrue(driver.screenText().contains("天\n地\n日\n月\n#actionText Hide words"))
        driver.tap("Dictate")
        assertEquals("dictationFragment", driver.screen())
        // The dictation destination gets the created task's id as its argument.
        assertEquals(id, DictationArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).taskId)
    }

    @Test
    fun deleteAfterConfirmRemovesTheCardAndAFailedOneKeepsIt() {
        val (first, second) = start("13980001005", tasks = 2)
        // A long press offers Delete, and OK confirms it.
        driver.tap("Lesson 2", long = true)
        driver.tap("Delete")
        driver.tap("OK")
        assertFalse(driver.screenText().contains("Lesson 2"))
        assertFalse(serverTasks(false).contains(second))
        // The task is deleted on the server first, so the app's own delete fails; the card must
        // stay and the error toast must show.
        Backend.call("DELETE", "task/$first")
        driver.tap("Lesson 1", long = true)
        driver.tap("Delete")
        driver.tap("OK")
        val text = driver.screenText()
        assertTrue(text, text.contains("Lesson 1") && text.contains("toast: 练习不存在"))
    }

    @Test
    fun resetAfterConfirmMovesTheTaskToTodoAndAFailedOneKeepsIt() {
        // Both tasks are finished, so both start on the Finished tab.
        val (first, second) = start("13980001006", tasks = 2, finished = 2)
        driver.tap("Finished")
        // A plain tap on a finished card asks for confirmation; OK resets the task to unfinished.
        driver.tap("Lesson 2")
        driver.tap("OK")
        assertFalse(driver.screenText().contains("Lesson 2"))
        assertTrue(serverTasks(false).contains(second))
        driver.tap("To do")
        assertTrue(driver.screenText().contains("Lesson 2"))
        driver.tap("Finished")
        // The same server-side delete makes this reset fail.
        Backend.call("DELETE", "task/$first")
        driver.tap("Lesson 1")
        driver.tap("OK")
        val text = driver.screenText()
        assertTrue(text, text.contains("Lesson 1") && text.contains("toast: 练习不存在"))
    }

    @Test
    @Config(qualifiers = "w250dp-h720dp-xhdpi")
    fun longTitleEndsWithItsSuffixEvenWhenTheSuffixDoesNotFit() {
        // At 250dp the title cannot fit. The assertion expects an ellipsis followed by " and more"
        // on a line of its own.
        start("13980001007", tasks = 1, title = "Dictation: 天地日月人你我他上口 and more")
        assertTrue(driver.screenText().contains("\n… and more\n"))
    }

    @Test
    fun homeworkHeaderOpensTheTaskResult() {
        start("13980001008")
        nav.navigate(R.id.homeworkFragment)
        driver.settle()
        driver.tap("headerImage")
        assertEquals("taskResultFragment", driver.screen())
        // The header passes an empty taskId, not a missing one.
        assertEquals("", nav.currentBackStackEntry!!.arguments!!.getString("taskId"))
    }
}
