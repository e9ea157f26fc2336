/*
 * Loads one task by id when the ViewModel is created and publishes the outcome as a Result in
 * taskLiveData. It plays word audio through a lazily built ExoPlayer and tracks a photo upload,
 * whose progress goes to photoStatusLiveData and whose key goes to photoKey. updateTask needs a
 * successful load first and sends the stored photo key along with any changed error words.
 * clearImage drops the key and falls back to the task's own image URL.
 */
package com.veltadex.dictation.ui.task.result

import android.app.Application
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsManager
import app.data.TaskRepository
import app.data.UploadRepository
import app.data.postResult
import app.lesson.item.BaseWordViewItem
import app.list.showToast
import app.taskresult.TaskResultAdapter.PhotoItem
import logging.Logger
import com.veltadex.dictation.R
import com.veltadex.dictation.api.model.WordItem
import com.veltadex.dictation.ui.model.TaskViewItem
import errors.show
import errors.toMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import java.util.concurrent.CancellationException

class TaskResultViewModel(application: Application, val taskId: String) : AndroidViewModel(application) {

  class Factory(private val application: Application, private val taskId: String) :
    ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      // The requested class must have an (Application, String) constructor, or the reflective
      // lookup throws.
      return modelClass.getConstructor(Application::class.java, String::class.java)
        .newInstance(application, taskId)
    }
  }

  private class PlaybackListener(
    private val onEnd: () -> Unit,
    private val model: TaskResultViewModel
  ) :
    Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
      when (playbackState) {
        // Playback is idle or has ended: notify and stop listening
        1, 4 -> {
          onEnd()
          // Each playWord call adds a fresh listener, so removing it here keeps earlier words'
          // callbacks from firing again.
          model.player.removeListener(this)
        }
        else -> {
        }
      }
    }
  }

  private val taskRepository: TaskRepository by lazy {
    TaskRepository(application)
  }

  val player: ExoPlayer by lazy {
    SimpleExoPlayer.Builder(getApplication<Application>()).build()
  }

  val taskLiveData = MutableLiveData<Result<TaskViewItem>>()

  val photoStatusLiveData = MutableLiveData<PhotoItem>()

  /**
   * Blank means there is no uploaded photo; uploadImage sets it, clearImage resets it, and
   * updateTask reads it.
   */
  private var photoKey: String = ""

  init {
    fetchData()
  }

  private fun fetchData() {
    viewModelScope.launch {
      postResult(runCatching {
        taskRepository.getTaskById(taskId)
      }, taskLiveData)
    }
  }

  fun clearImage() {
    photoKey = ""
    // A missing or blank task image URL gives Uri.EMPTY, so the photo slot shows nothing instead
    // of parsing a blank string.
    val uri = if (taskLiveData.value?.getOrNull()?.imageUrl.isNullOrBlank()) Uri.EMPTY else Uri.parse(taskLiveData.value?.getOrNull()?.imageUrl)
    photoStatusLiveData.postValue(PhotoItem(false, 1f, uri))
  }

  fun playWord(item: BaseWordViewItem, onEnd: () -> Unit) {
    // Stopping also while buffering or paused ends the previous word's listener with its onEnd.
    if (player.playbackState != Player.STATE_IDLE) {
      player.stop()
    }
    // This replaces the whole playlist with the word's voice clips.
    player.setMediaItems(item.getVoiceUris())
    player.addListener(PlaybackListener(onEnd, this))
    player.prepare()
    player.play()
    AnalyticsManager.getOrCreate(getApplication<Application>()).dispatch("task_result_play_audio", emptyList())
  }

  override fun onCleared() {
    super.onCleared()
    player.stop()
    player.release()
  }

  fun updateTask(errorWords: List<WordItem>) {
    // Running in GlobalScope means the update is not cancelled along with viewModelScope when the
    // ViewModel is cleared.
    GlobalScope.launch(Dispatchers.Main) {
      // The update quietly does nothing if the task has not loaded or failed to load.
      val task = taskLiveData.value?.getOrNull() ?: return@launch
      val originIds = task.response.errorWords?.map { it.id }
      val words = errorWords.map { it.id }
      // Only send the error words when they differ from the ones already stored
      val wordsList = if (originIds != words) errorWords else null
      val imageKey = if (photoKey.isNotBlank()) photoKey else null
      kotlin.runCatching {
        taskRepository.updateTask(task, wordsList, imageKey)
      }.onFailure {
        it.toMessage().show(getApplication<Application>())
      }
    }
  }

  fun uploadImage(uri: Uri): Job = viewModelScope.launch {
    try {
      val cr = getApplication<Application>().contentResolver
      // photoKey is set only after upload returns, and the callback posts each intermediate
      // progress value for the same uri.
      photoKey = UploadRepository.upload(uri, cr) { progress ->
        photoStatusLiveData.postValue(
          PhotoItem(false, progress.toFloat(), uri)
        )
      }
      Logger.log("Image upload with key " + photoKey)
    } catch (e: Exception) {
      // Coroutine cancellation or the user cancelling reverts to the task image. Any other failure
      // shows a toast and posts an item flagged true with progress 0.
      if (e is CancellationException || (e is IllegalStateException && e.message == "user cancelled")) {
        clearImage()
      } else {
        e.printStackTrace()
        getApplication<Application>().showToast(R.string.error_upload_failed, Toast.LENGTH_SHORT)
        photoStatusLiveData.postValue(PhotoItem(true, 0f, uri))
      }
    }
  }
}
