/*
 * Inflates every layout registered in the generated DataBinderMapperImpl under the app theme and
 * collects one message per layout that fails. A single assertion can then list every broken
 * screen. The layout count is pinned as well, so adding or removing a bound layout also shows up
 * here.
 */
package app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.veltadex.dictation.DataBinderMapperImpl
import com.veltadex.dictation.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {
    /** A layout that does not inflate into its binding is a screen that cannot open. */
    @Test
    fun everyMappedLayoutInflatesIntoItsBinding() {
        // The theme wrapper lets theme attributes in the layouts resolve; the bare application
        // context may lack them.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Dictation)
        val inflater = LayoutInflater.from(context)
        // layoutIds is iterated by index, keyAt giving each layout resource id.
        val failures = (0 until DataBinderMapperImpl.layoutIds.size()).map { DataBinderMapperImpl.layoutIds.keyAt(it) }
            .mapNotNull { id ->
                val name = context.resources.getResourceEntryName(id)
                // On success, null means a binding class from the app.databinding package was
                // produced; any other class is reported. On failure, the last cause in the
                // exception chain is reported.
                runCatching { DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, id, FrameLayout(context), false)!! }
                    .fold({ if (it.javaClass.name.startsWith("app.databinding.")) null else "$name: ${it.javaClass}" }, { "$name: ${generateSequence(it) { e -> e.cause }.last()}" })
            }
        // With 63 layouts, the failures list stays empty only if all 63 inflate.
        assertEquals(63, DataBinderMapperImpl.layoutIds.size())
        assertEquals(emptyList<String>(), failures)
    }
}
