/*
 * Wraps a word response for playback and tracks isRight, which starts as true.
 */
package app.lesson.item

import com.veltadex.dictation.api.model.WordItem
import com.google.android.exoplayer2.MediaItem

data class WordViewItem(
    val response: WordItem,
    var isRight: Boolean = true
): BaseWordViewItem(){
    override val text: String = response.word
    val wordId: Int = response.id

    /**
     * Word audio always comes first, and tip audio is added only when its URL isn't blank, so the
     * list holds one or two items.
     */
    override fun getVoiceUris(): List<MediaItem> =
        mutableListOf<MediaItem>().apply {
            add(MediaItem.fromUri(response.wordVoiceUrl))
            if(!response.tipVoiceUrl.isNullOrBlank()){
                add(MediaItem.fromUri(response.tipVoiceUrl!!))
            }
        }
}
