package launcher

import android.media.MediaMetadataRetriever
import android.media.MediaRecorder
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaRecorder
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import kotlin.math.sin

/**
 * The host's microphone under Robolectric (register with @Config(shadows = [Microphone::class])):
 * a MediaRecorder records from start() to stop() on the app's clock, at most its max duration, a
 * quiet tone into its output file (a WAV clip, which the players sniff), and MediaMetadataRetriever
 * reports that file's duration.
 */
@Implements(MediaRecorder::class)
class Microphone : ShadowMediaRecorder() {
    private var startedAt = 0L

    @Implementation
    override fun start() {
        super.start()
        startedAt = SystemClock.uptimeMillis()
    }

    @Implementation
    override fun stop() {
        super.stop()
        val path = outputPath ?: return
        val millis = (SystemClock.uptimeMillis() - startedAt).let { if (maxDuration > 0) minOf(it, maxDuration.toLong()) else it }
        File(path).writeBytes(wav(millis))
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "$millis")
    }

    /** [millis] of a 440 Hz tone, 8 kHz 16-bit mono PCM. */
    private fun wav(millis: Long): ByteArray {
        val samples = (millis * 8).toInt()
        val out = ByteArrayOutputStream()
        DataOutputStream(out).apply {
            fun le(v: Int, bytes: Int) = repeat(bytes) { writeByte(v shr (8 * it)) }
            writeBytes("RIFF"); le(36 + samples * 2, 4); writeBytes("WAVEfmt ")
            le(16, 4); le(1, 2); le(1, 2); le(8000, 4); le(16000, 4); le(2, 2); le(16, 2)
            writeBytes("data"); le(samples * 2, 4)
            repeat(samples) { le((3000 * sin(2 * Math.PI * 440 * it / 8000)).toInt(), 2) }
        }
        return out.toByteArray()
    }
}
