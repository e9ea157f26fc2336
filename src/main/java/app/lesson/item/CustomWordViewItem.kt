package app.lesson.item

import com.veltadex.dictation.api.model.CustomWordItem
import kotlin.math.ceil
import kotlin.math.roundToInt
import y3.u0_2

data class CustomWordViewItem(val response: CustomWordItem): BaseWordViewItem() {
    override val text: String = response.text ?: ""
    val wordId: Int = response.wordId ?: -1

    /**
     * Without a voiceUrl there is nothing to play, so the list is empty.
     */
    override fun getVoiceUris(): List<u0_2> =
        if (response.voiceUrl != null) listOf(u0_2.c(response.voiceUrl!!)) else emptyList()

    // Duration rounded up to whole seconds, e.g. 3"
    fun getDurationText(): String = "${ceil(response.duration ?: 0F).roundToInt()}\""
}
