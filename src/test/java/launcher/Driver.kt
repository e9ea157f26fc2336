package launcher

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The host's part under Robolectric: finds views on every window the app shows, taps and types
 * like a person, lets time pass (the main looper's clock and the real threads behind network
 * calls), and reads back what the screen shows. The launcher and the tests drive the app with it.
 */
class Driver(val activity: Activity) {
    private var toastsSeen = 0

    /** Root views of every window: the activity first, then dialogs and pop-ups on top. */
    fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (field.get(instance) as List<View>).filter { it.isShown }
    }

    private fun views(root: View): Sequence<View> = sequence {
        if (!root.isShown) return@sequence
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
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
        var view: View? = find(label)
        while (view != null && !(if (long) view.isLongClickable else view.isClickable)) view = view.parent as? View
        val target = view ?: find(label)
        if (long) target.performLongClick() else target.performClick()
        settle()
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

    fun type(label: String, value: String) {
        (find(label) as EditText).setText(value)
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
            val text = (toast.view?.let { v -> views(v).filterIsInstance<TextView>().joinToString(" ") { "${it.text}" } })
                ?: ShadowToast.getTextOfLatestToast()
            lines += "toast: $text"
        }
        toastsSeen = toasts.size
        return lines.joinToString("\n")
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
