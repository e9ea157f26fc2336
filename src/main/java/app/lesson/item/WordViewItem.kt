package app.lesson.item

import com.veltadex.dictation.api.model.WordItem
import y3.u0_2

data class WordViewItem(
    val response: WordItem,
    var isRight: Boolean = true
): BaseWordViewItem(){
    override val text: String = response.word
    val wordId: Int = response.id

    override fun getVoiceUris(): List<u0_2> =
        mutableListOf<u0_2>().apply {
            // The word voice always comes first; a tip voice follows only when non-blank.
            add(u0_2.c(response.wordVoiceUrl))
            if(!response.tipVoiceUrl.isNullOrBlank()){
                add(u0_2.c(response.tipVoiceUrl!!))
            }
        }
}
