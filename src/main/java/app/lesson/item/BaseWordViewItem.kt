/*
 * Common shape for word items: display text plus playable audio.
 */
package app.lesson.item

import com.google.android.exoplayer2.MediaItem

abstract class BaseWordViewItem {
    abstract val text: String
    abstract fun getVoiceUris(): List<MediaItem>
}
