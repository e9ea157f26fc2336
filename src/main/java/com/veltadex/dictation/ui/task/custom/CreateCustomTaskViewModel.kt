/*
 * Keeps the state of a screen for choosing custom lessons: a paged lesson list published through
 * LiveData as a Result, and a separate list of selected lessons that toggling, editing and
 * deleting keep in step with the shown items. The list loads once on construction and grows
 * through loadMore. Each change builds a new list and posts it. createTask merges the selected
 * lessons' words into one ordered set, builds a title and sends it to the repository, logging an
 * analytics event on success. A lazily built ExoPlayer plays a word's voice files; it is stopped
 * before a task is created and released when the view model is cleared.
 */
package com.veltadex.dictation.ui.task.custom

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsManager
import app.data.CustomRepository
import app.data.postResult
import app.lesson.item.CustomLessonViewItem
import app.lesson.item.CustomWordViewItem
import app.list.showToast
import com.veltadex.dictation.R
import com.veltadex.dictation.ui.model.TaskViewItem
import com.veltadex.dictation.ui.model.TaskViewItem.InputMode
import com.veltadex.dictation.ui.model.TaskViewItem.TaskOrder
import com.veltadex.dictation.ui.task.create.CreateTaskViewModel
import errors.show
import errors.toMessage
import kotlinx.coroutines.launch
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

class CreateCustomTaskViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Holds the full list shown on screen; each change replaces it with a new Result rather than
     * editing items in place.
     */
    val lessonList = MutableLiveData<Result<List<CustomLessonViewItem>>>()

    /**
     * The selection lives here as well as in the isSelected flags; lookups match by lessonId, and
     * its word counts are summed to enforce the task length limit.
     */
    val selectedLessonList: MutableList<CustomLessonViewItem> = ArrayList()

    // Player
    private val player: ExoPlayer by lazy {
        // Built only on first access, shared by every playWord call.
        SimpleExoPlayer
            .Builder(getApplication<Application>())
            .build()
    }

    // Pagination
    private val pagination = CustomRepository.CustomLessonPager()

    init {
        fetchData()
    }

    private fun fetchData() {
        viewModelScope.launch {
            runCatching {
                pagination.reload()
            }.let {
                postResult(it, lessonList)
            }
        }
    }

    fun changeLessonSelectState(lesson: CustomLessonViewItem) {
        // Selection changes are ignored until a successful list has been stored.
        val lessons = lessonList.value?.getOrNull() ?: return

        // Make sure not too many words are selected
        val selectedIndex = selectedLessonList.indexOfFirst { it.lessonId == lesson.lessonId }
        if (selectedIndex != -1) {
            // Deselect
            selectedLessonList.removeAt(selectedIndex)
        } else {
            // Select
            val selectedCount = selectedLessonList.sumOf { it.wordCount }
            // For example, with selected lessons of 30 and 15 words, adding a 10-word lesson
            // checks 55 against the limit; if over, the selection and list stay unchanged.
            if (selectedCount + lesson.wordCount > CreateTaskViewModel.LENGTH_LIMIT) {
                // Too many words
                getApplication<Application>().showToast(R.string.error_task_too_many_words, Toast.LENGTH_SHORT)
                return
            } else {
                // Add to the selected list
                selectedLessonList.add(lesson)
            }
        }

        // Every item's isSelected flag is rebuilt from the selection, so the posted list always
        // mirrors selectedLessonList.
        val result = lessons.map {
            val item = selectedLessonList.indexOfFirst { selected -> selected.lessonId == it.lessonId }
            it.copy(isSelected = item != -1)
        }
        lessonList.postValue(Result.success(result))
    }

    suspend fun createTask(
        order: TaskOrder,
        inputMode: InputMode
    ): TaskViewItem? {
        // Stops any word that is playing before the task is created.
        player.stop()

        if (selectedLessonList.isEmpty()) {
            return null
        }

        // Group words and check if they belong to one Lesson
        val lessons = selectedLessonList.groupBy {
            it.lessonName
        }
        // Grouping is by lessonName, so selected lessons with equal names count as one lesson
        // here.
        val isOneLesson = (lessons.keys.size == 1)

        // The set drops equal words while keeping selection order, then each lesson's word order.
        val words = LinkedHashSet<CustomWordViewItem>()
        selectedLessonList.forEach {
            words.addAll(it.words)
        }

        // Create a task title
        val title = getApplication<Application>().getString(
            R.string.create_task_task_title,
            selectedLessonList.first().lessonName
        )
        // The title uses the first selected lesson's name; the suffix is added only when the
        // selection spans more than one lesson name.
        val suffix = if (isOneLesson) "" else {
            getApplication<Application>().getString(R.string.create_task_task_title_suffix)
        }
        val taskTitle = title + suffix

        // Yields the new task on success; on failure the error is shown and null is returned.
        return kotlin.runCatching {
            val response = CustomRepository.createCustomTask(taskTitle, order, inputMode, words.toList())
            TaskViewItem(response)
        }.onSuccess { result ->
            val bundle = listOf(
                "task_order" to order.apiName,
                "task_mode" to inputMode.apiName,
                "total_words" to words.size.toString(),
                "create_by" to "custom"
            )
            AnalyticsManager.getOrCreate(getApplication<Application>())
                .dispatch("create_task", bundle)
        }.onFailure { e ->
            e.toMessage().show(getApplication<Application>())
        }.getOrNull()
    }

    fun deleteLesson(lesson: CustomLessonViewItem) {
        val items = lessonList.value?.getOrNull() ?: return
        val index = items.indexOfFirst { it.lessonId == lesson.lessonId }

        viewModelScope.launch {
            // The index comes from the list as it was at call time; a lesson not in it sends no
            // request.
            if (index == -1) {
                return@launch
            }

            // Delete; a failed request shows its error and leaves the list as it is.
            runCatching { CustomRepository.deleteCustomLesson(lesson.lessonId) }
                .onFailure { it.toMessage().show(getApplication<Application>()) }
                .getOrNull() ?: return@launch
            getApplication<Application>().showToast(R.string.info_delete_success, Toast.LENGTH_SHORT)

            // The item is removed locally only after the repository delete call succeeds, from the
            // list as it is then, so deletes and pages that landed meanwhile are kept.
            val newItems = (lessonList.value?.getOrNull() ?: items).filter { it.lessonId != lesson.lessonId }

            // Remove from the selected list
            val selectedIndex = selectedLessonList.indexOfFirst { it.lessonId == lesson.lessonId }
            if (selectedIndex != -1) {
                selectedLessonList.removeAt(selectedIndex)
            }

            lessonList.postValue(Result.success(newItems))
        }
    }

    fun loadMore() {
        // Does nothing once the pager reports no further pages.
        if (!pagination.hasMorePages()) {
            return
        }

        viewModelScope.launch {
            runCatching {
                pagination.loadNextPage()
            }.let {
                // A failed page only shows its error: the stored lessons stay for selection,
                // delete and edit.
                if (it.isSuccess) postResult(it, lessonList)
                it.onFailure { e -> e.toMessage().show(getApplication<Application>()) }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Release the player
        player.stop()
        // After release the player cannot be used again, which matches the end of this view
        // model's life.
        player.release()
    }

    fun playWord(
        item: CustomWordViewItem,
        onEnd: () -> Unit
    ) {
        // In ExoPlayer, stop() moves the player to STATE_IDLE, which fires the previous word's
        // onEnd and detaches its listener before the new items are set, also while it buffers or
        // is paused.
        if (player.playbackState != Player.STATE_IDLE) {
            player.stop()
        }

        // A word may have several voice URIs; they are set as one playlist and played in order.
        val uris = item.getVoiceUris()
        player.setMediaItems(uris)
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    // The listener calls onEnd once, whether playback finishes or is stopped, and
                    // then removes itself so later words do not trigger stale callbacks.
                    Player.STATE_IDLE, Player.STATE_ENDED -> {
                        onEnd()
                        player.removeListener(this)
                    }
                }
            }
        })
        player.prepare()
        player.play()
    }

    fun stopPlaying() {
        // Moving to STATE_IDLE also fires the current word's onEnd through its listener.
        player.stop()
    }

    fun updateLesson(lesson: CustomLessonViewItem) {
        val items = lessonList.value?.getOrNull() ?: return
        val newItems = items.toMutableList()
        val index = newItems.indexOfFirst { it.lessonId == lesson.lessonId }
        // An unknown lessonId means a newly created lesson, which is put at the top of the list.
        if (index == -1) {
            // Add
            newItems.add(0, lesson)
            getApplication<Application>().showToast(R.string.info_item_added, Toast.LENGTH_SHORT)
        } else {
            // Replace
            val oldLesson = newItems[index]
            // Only response is taken from the new lesson; other fields of the shown item, such as
            // isSelected, are kept.
            newItems[index] = oldLesson.copy(response = lesson.response)
            getApplication<Application>().showToast(R.string.info_content_updated, Toast.LENGTH_SHORT)
        }

        lessonList.postValue(Result.success(newItems))

        // Replace the selected lesson
        val selectedIndex = selectedLessonList.indexOfFirst { it.lessonId == lesson.lessonId }
        if (selectedIndex != -1) {
            // The selected copy is replaced by the whole new lesson so that a later createTask
            // uses the edited words.
            selectedLessonList[selectedIndex] = lesson
        }
    }
}
