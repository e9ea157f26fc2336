package launcher

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.veltadex.dictation.ui.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The host's part under Robolectric: finds views on every window the app shows, taps and types
 * like a person, lets time pass (the main looper's clock and the real threads behind network
 * calls), and reads back what the screen shows. The launcher and the tests drive the app with it.
 * [controller] is the activity's when start() made it, to stop and start it again.
 */
class Driver(val activity: Activity, val controller: ActivityController<*>? = null) {
    private var toastsSeen = 0

    init {
        // Robolectric adds the activity's window without the "app visible" answer a device's window
        // manager gives, so its views see the window as GONE (drawables stay hidden, animations
        // such as Lottie's never start): make it visible, as on a device.
        activity.window.decorView.viewRootImpl?.dispatchAppVisibility(true)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Root views of every window: the activity first, then dialogs and pop-ups on top. */
    fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (field.get(instance) as List<View>).filter { it.isShown }
    }

    private fun views(root: View, shownOnly: Boolean = true): Sequence<View> = sequence {
        if (shownOnly && !root.isShown) return@sequence
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i), shownOnly))
    }

    private fun idName(view: View): String? =
        if (view.id == View.NO_ID || view.id == 0) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    /** The topmost shown view whose text or hint is [label], else contains it, else whose id is named [label]. */
    fun find(label: String): View {
        val all = roots().reversed().flatMap { views(it).toList() }
        fun text(v: View) = (v as? TextView)?.let { "${it.text}" } ?: ""
        fun hint(v: View) = (v as? TextView)?.hint?.toString() ?: ""
        return all.firstOrNull { text(it) == label || hint(it) == label }
            ?: all.firstOrNull { idName(it) == label }
            ?: all.firstOrNull { text(it).contains(label) }
            ?: throw AssertionError("no view '$label' on screen:\n${screenText()}")
    }

    fun tap(label: String, long: Boolean = false) {
        val found = find(label)
        var view: View? = found
        while (view != null && !(if (long) view.isLongClickable else view.isClickable)) view = view.parent as? View
        when {
            (view == null || view is android.widget.AdapterView<*>) && !long -> touch(found)
            long -> (view ?: found).performLongClick()
            else -> view!!.performClick()
        }
        settle()
    }

    /** A finger on the middle of [view], which takes no taps: the window hands it to what lies beneath. */
    private fun touch(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /** Holds a finger on [label] for [millis], then lifts it there, or after sliding it up off the view if [away]. */
    fun hold(label: String, millis: Long, away: Boolean = false) {
        val view = find(label)
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, view.width / 2f, y, 0)
            .also { view.dispatchTouchEvent(it) }.recycle()
        send(MotionEvent.ACTION_DOWN, view.height / 2f)
        settle(millis)
        val y = if (away) -view.height.toFloat() else view.height / 2f
        if (away) send(MotionEvent.ACTION_MOVE, y)
        send(MotionEvent.ACTION_UP, y)
        settle()
    }

    /**
     * Answers the app's pending take-picture request as a camera app would: writes [image] to the
     * uri the app gave it, through the app's provider (null: returns without a picture). Returns that uri.
     */
    fun camera(image: File?): Uri {
        val request = shadowOf(activity).nextStartedActivityForResult
            ?: throw AssertionError("the app has not asked for a picture")
        val uri = request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        image?.let { activity.contentResolver.openOutputStream(uri)!!.use { out -> it.inputStream().use { it.copyTo(out) } } }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        return uri
    }

    /** Taps the link (a ClickableSpan) whose text is [label] inside a shown text. */
    fun link(label: String) {
        val text = roots().reversed().flatMap { views(it).toList() }.filterIsInstance<TextView>()
            .first { it.text.contains(label) && it.text is Spanned }
        val spanned = text.text as Spanned
        val start = spanned.indexOf(label)
        spanned.getSpans(start, start + label.length, ClickableSpan::class.java).first().onClick(text)
        settle()
    }

    /** Types [value] into the field [label], which takes the focus first, as under a finger. */
    fun type(label: String, value: String) {
        (find(label) as EditText).apply { requestFocus() }.setText(value)
        settle()
    }

    /** Presses the keyboard's action key (done, next, …) in the field [label]. */
    fun enter(label: String) {
        (find(label) as TextView).let { it.onEditorAction(it.imeOptions and EditorInfo.IME_MASK_ACTION) }
        settle()
    }

    fun back() {
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        settle()
    }

    /**
     * Lets [millis] pass, in step on the main looper's clock and in real time: background threads
     * (network calls, the players, coroutines' delays outside the main dispatcher) run on real time.
     */
    fun settle(millis: Long = 600) {
        var left = millis
        while (left > 0) {
            val step = minOf(50, left)
            Thread.sleep(step)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            left -= step
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The navigation destination shown, by its id name. */
    fun screen(): String {
        val host = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.primaryNavigationFragment
        val id = (host as? androidx.navigation.fragment.NavHostFragment)?.navController?.currentDestination?.id ?: return "?"
        return activity.resources.getResourceEntryName(id)
    }

    /** Every shown text, window by window, and the toasts shown since the last call. */
    fun screenText(): String {
        val lines = mutableListOf("screen: ${screen()}")
        roots().forEach { root ->
            views(root).filterIsInstance<TextView>().forEach {
                val text = it.text?.toString()?.trim().orEmpty()
                val name = idName(it)?.let { n -> "#$n " } ?: ""
                when {
                    it is EditText -> lines += "[$name${if (text.isEmpty()) "(${it.hint ?: ""})" else text}]"
                    text.isNotEmpty() -> lines += "$name$text"
                }
            }
        }
        val toasts = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).shownToasts
        toasts.drop(toastsSeen).forEach { toast ->
            val text = (toast.view?.let { v -> views(v, shownOnly = false).filterIsInstance<TextView>().joinToString(" ") { "${it.text}" } })
                ?: ShadowToast.getTextOfLatestToast()
            lines += "toast: $text"
        }
        toastsSeen = toasts.size
        return lines.joinToString("\n")
    }

    companion object {
        /**
         * Starts the app's activity. Lifecycle keeps the Application that AndroidViewModels get from
         * the first one it sees; Robolectric makes a new Application for each test, so that is dropped.
         */
        fun start(): Driver {
            ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
                .apply { isAccessible = true }.set(null, null)
            return Robolectric.buildActivity(MainActivity::class.java).setup().let { Driver(it.get(), it) }
        }
    }

    fun screenshot(file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        roots().forEach { view ->
            val at = IntArray(2).also { view.getLocationOnScreen(it) }
            val canvas = Canvas(bitmap)
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            view.draw(canvas)
        }
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
