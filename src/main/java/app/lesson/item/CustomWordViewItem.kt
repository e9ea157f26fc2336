/*
 * Adapts a custom word response for display and playback; a missing title becomes empty and a
 * missing id becomes -1.
 */
package app.lesson.item

import com.veltadex.dictation.api.model.CustomWordItem
import kotlin.math.ceil
import kotlin.math.roundToInt
import com.google.android.exoplayer2.MediaItem

data class CustomWordViewItem(val response: CustomWordItem): BaseWordViewItem() {
    override val text: String = response.title ?: ""
    val wordId: Int = response.id ?: -1

    /**
     * The queue holds the one voice URL, or is empty when there is none.
     */
    override fun getVoiceUris(): List<MediaItem> =
        if (response.voiceUrl != null) listOf(MediaItem.fromUri(response.voiceUrl!!)) else emptyList()

    // Duration rounded up to whole seconds, e.g. 3"
    fun getDurationText(): String = "${ceil(response.totalTime ?: 0F).roundToInt()}\""
}
