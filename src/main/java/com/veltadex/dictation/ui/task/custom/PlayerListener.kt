/*
 * Calls a take's onEnd once playback goes idle or ends, then detaches from the player so later
 * state changes don't call it again.
 */
package com.veltadex.dictation.ui.task.custom

import com.google.android.exoplayer2.Player

class PlayerListener(
    private val onEnd: () -> Unit,
    private val model: CustomLessonEditorViewModel,
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_IDLE || playbackState == Player.STATE_ENDED) {
            onEnd()
            model.player.removeListener(this)
        }
    }
}
