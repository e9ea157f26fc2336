/*
 * Manages a custom lesson editor's list of audio takes: it records takes into cache temp files
 * with MediaRecorder, plays them back through a shared ExoPlayer, and submits the lesson.
 * startRecording sets up the recorder, creates a fresh temp file and starts a 20-second progress
 * countdown. stopRecording then either throws the file away or measures it and appends or replaces
 * a take. Each edit method posts a copy of recordList to currentRecords, and submit uploads local
 * takes before it creates or edits the lesson.
 */
package com.veltadex.dictation.ui.task.custom

import android.app.Application
import android.media.MediaMetadataRetriever
import android.media.MediaRecorder
import android.net.Uri
import android.os.CountDownTimer
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.veltadex.dictation.R
import com.veltadex.dictation.api.model.CustomLessonItem
import com.veltadex.dictation.api.model.CustomWordItem
import app.data.CustomRepository
import app.data.UploadRepository
import app.data.postResult
import java.io.File
import kotlinx.coroutines.launch
import kotlin.math.ceil
import kotlin.math.roundToInt
import app.list.showToast

class CustomLessonEditorViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        const val RECORD_LIMIT = 20
        /**
         * stopRecording discards a take whose measured file duration is shorter than this.
         */
        const val TIME_MIN = 500L  //0.5s
        /**
         * Caps both the recorder's maximum duration and the progress countdown.
         */
        const val TIME_MAX = 20_000L //20s
    }

    data class AudioRecord(
        val id: Int?,
        val localUri: Uri,
        val key: String,
        val duration: Long,
        var label: String = "",
    ) {
        /**
         * Rounds up to whole seconds: 1200 ms gives 1.2, ceil gives 2.0, and the text is 2".
         */
        fun getDurationText(): String {
            val duration = ceil(duration / 1000f)
            return "${duration.roundToInt()}\""
        }
    }

    /**
     * When set, submit edits this lesson instead of creating a new one.
     */
    var sourceLessonToEdit: CustomLessonItem? = null

    /**
     * The working list; observers only see snapshots from currentRecords, so later mutations here
     * don't change lists they already received.
     */
    val recordList = mutableListOf<AudioRecord>()
    val currentRecords = MutableLiveData(recordList.toList())
    /**
     * Elapsed milliseconds of the current recording, updated every 100 ms by timer.
     */
    val recordProgress = MutableLiveData<Long>()
    val apiResult = MutableLiveData<Result<CustomLessonItem>>()

    /**
     * Assigned on each setRecorderParams call; deleted when a take is discarded, too short, or
     * fails.
     */
    private lateinit var currentFile: File

    val player: ExoPlayer by lazy { SimpleExoPlayer.Builder(getApplication()).build() }
    private val mediaRecorder by lazy { MediaRecorder() }
    private fun newTempFile() = File.createTempFile(
        "custom_audio_", ".mp4", getApplication<Application>().cacheDir
    )

    /**
     * MediaRecorder needs the source before the output format and the format before the encoder
     * settings, so this order must be kept.
     */
    private fun setRecorderParams() {
        mediaRecorder.apply {
            setMaxDuration(TIME_MAX.toInt())
            setAudioSource(MediaRecorder.AudioSource.DEFAULT)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setAudioEncodingBitRate(96000) //96kbps
            setAudioSamplingRate(44100) //44.1kHz
            currentFile = newTempFile()
            setOutputFile(currentFile.absolutePath)
        }
    }

    fun deleteRecord(index: Int) {
        stopPlaying()
        if (index in recordList.indices) {
            val record = recordList.removeAt(index)
            // Takes with other schemes, such as server URLs matched in submit, have no local file
            // to delete.
            if (record.localUri.scheme == "file") {
                try {
                    File(record.localUri.path!!).delete()
                } catch (e: Exception) {}
            }
            currentRecords.postValue(recordList.toList())
        }
    }

    fun editRecordLabel(index: Int, label: String) {
        if (index in recordList.indices) {
            recordList[index].label = label
            currentRecords.postValue(recordList.toList())
        }
    }

    override fun onCleared() {
        super.onCleared()
        player.stop()
        player.release()
        timer.cancel()
        mediaRecorder.release()
    }

    /**
     * Each call adds a new PlayerListener, which removes itself when playback goes idle or ends.
     */
    fun playRecord(record: AudioRecord, onEnd: () -> Unit) {
        // Stopping also while buffering or paused ends the previous take's listener with its onEnd.
        if (player.playbackState != Player.STATE_IDLE) {
            player.stop()
        }
        player.setMediaItem(MediaItem.fromUri(record.localUri))
        player.addListener(PlayerListener(onEnd, this@CustomLessonEditorViewModel))
        player.prepare()
        player.play()
    }

    fun startRecording() {
        player.stop()
        // The recorder must be configured before prepare, and a new temp file is created for each
        // take.
        setRecorderParams()
        mediaRecorder.prepare()
        mediaRecorder.start()
        timer.start()
    }

    /**
     * Counts down from TIME_MAX in 100 ms ticks and reports elapsed time, so 18,500 ms remaining
     * is posted as 1,500.
     */
    private val timer = object : CountDownTimer(TIME_MAX, 100) {
        override fun onTick(millisUntilFinished: Long) {
            recordProgress.postValue(TIME_MAX - millisUntilFinished)

        }

        override fun onFinish() {
            recordProgress.postValue(TIME_MAX)
        }
    }

    fun stopPlaying() {
        player.stop()
    }

    /**
     * An index outside recordList, such as -1, appends a new take instead of replacing one.
     */
    fun stopRecording(save: Boolean, index: Int) {
        try {
            timer.cancel()
            // stop throws if nothing valid was recorded, which the catch below turns into the
            // too-short message.
            mediaRecorder.stop()

            if (!save) {
                currentFile.delete()
            } else {
                // The duration is read in milliseconds from the file itself; missing or unparsable
                // metadata gives 0, which falls below TIME_MIN.
                val durationStr = MediaMetadataRetriever().run {
                    setDataSource(currentFile.absolutePath)
                    extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION).also { release() }
                } ?: "0"
                val duration = durationStr.toLongOrNull() ?: 0L

                if (duration < TIME_MIN) {
                    getApplication<Application>().showToast(R.string.error_duration_too_short, Toast.LENGTH_SHORT)
                    currentFile.delete()
                } else {
                    val uri = Uri.fromFile(currentFile)
                    val record = AudioRecord(id = null, localUri = uri, duration = duration, key = "")
                    if (index in recordList.indices) {
                        val oldRecord = recordList[index]
                        // Re-recording keeps the old id, key and label and replaces only the audio
                        // and its duration.
                        recordList[index] = oldRecord.copy(
                            localUri = record.localUri,
                            duration = record.duration
                        )
                        getApplication<Application>().showToast(R.string.info_re_record_success, Toast.LENGTH_SHORT)
                    } else {
                        recordList.add(record)
                    }
                    currentRecords.postValue(recordList.toList())
                }
            }
        } catch (e: Exception) {
            getApplication<Application>().showToast(R.string.error_duration_too_short, Toast.LENGTH_SHORT)
            // reset returns the recorder to its initial state, so the next startRecording can
            // configure it again.
            mediaRecorder.reset()
            if (::currentFile.isInitialized) {
                currentFile.delete()
            }
        }
    }

    fun submit(title: String) {
        stopPlaying()
        viewModelScope.launch {
            // Works on a snapshot; with no takes nothing is posted to apiResult.
            val records = recordList.toList()
            if (records.isEmpty()) return@launch
            val result = runCatching {
                val sourceLesson = sourceLessonToEdit
                if (sourceLesson == null) {
                    CustomRepository.createCustomLesson(
                        name = title,
                        wordItems = records.map {
                            // Each take's key becomes whatever the upload returns for its local
                            // audio.
                            it.copy(
                                key = UploadRepository.upload(
                                    it.localUri,
                                    getApplication<Application>().contentResolver
                                ),
                            )
                        }
                    )
                } else {
                    CustomRepository.editCustomLesson(
                        id = sourceLesson.id ?: -1,
                        name = title,
                        wordItems = records.map {
                            // Records already on the server reuse their existing word, others are uploaded
                            val uploadedKey =
                                if (it.localUri.scheme?.startsWith("http") == true) {
                                    // Matches a server take to its existing word by voice URL; if
                                    // no word matches, the take falls through to a new upload
                                    // below.
                                    sourceLesson.customWords?.find { word ->
                                        word.voiceUrl == it.localUri.toString()
                                    }
                                } else {
                                    null
                                }
                                    ?: CustomWordItem(
                                        id = it.id,
                                        voiceKey = UploadRepository.upload(
                                            it.localUri,
                                            getApplication<Application>().contentResolver
                                        ),
                                        totalTime = it.duration / 1000f,
                                    )
                            // The take's current label always overwrites the word's title, whether
                            // the word was reused or just uploaded.
                            uploadedKey.copy(title = it.label)
                        }
                    )
                }
            }
            postResult(result, apiResult)
        }
    }
}
