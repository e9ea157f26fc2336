package app.lesson.item

import y3.u0_2

/**
 * Shared by lesson and custom words: display text plus the voice sources to play.
 */
abstract class BaseWordViewItem {
    abstract val text: String
    abstract fun getVoiceUris(): List<u0_2>
}
