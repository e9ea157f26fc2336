/*
 * Backs a screen of error words for one subject, reading them through an ErrorWordSource built on
 * TaskRepository. Each load or delete runs in viewModelScope, and its runCatching outcome goes to
 * postResult together with wordListLiveData, so failures travel as a Result instead of being
 * thrown. The first reload starts at construction, loadData asks for further pages, and
 * deleteWords updates both the repository and the source. createTask turns chosen words into a
 * task with a dated, numbered title whose counter lives in shared preferences.
 */
package com.veltadex.dictation.ui.errorwords

import android.app.Application
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.veltadex.dictation.R
import com.veltadex.dictation.ui.model.TaskViewItem
import app.data.TaskRepository
import app.data.postResult
import kotlinx.coroutines.launch
import app.list.getPreferences
import app.lesson.item.WordViewItem
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class ErrorWordListViewModel(application: Application, val subjectId: Int) : AndroidViewModel(application) {

    val wordListLiveData = MutableLiveData<Result<List<WordViewItem>>>()
    private val taskRepository = TaskRepository(getApplication())
    /**
     * Shares taskRepository, so page loads and deletions go through the same repository instance.
     */
    private val pagination = TaskRepository.ErrorWordSource(taskRepository, subjectId)

    init {
        fetchData()
    }

    private fun fetchData() {
        viewModelScope.launch {
            postResult(runCatching {
                pagination.reload()
            }, wordListLiveData)
        }
    }

    suspend fun createTask(
        wordViewItems: List<WordViewItem>,
        taskOrder: TaskViewItem.TaskOrder,
        inputMode: TaskViewItem.InputMode
    ): TaskViewItem {
        val app = getApplication<Application>()
        val now = OffsetDateTime.now()
        // The default -1 can never equal a dayOfYear (1 to 366), so the first task ever created
        // gets number 1.
        val index = app.getPreferences().getInt("error_word_date_index", -1)
        val errorWordIndex = app.getPreferences().getInt("error_word_index", 0)
        // For example, March 5 formats as "3.05".
        val titleDate = now.format(DateTimeFormatter.ofPattern("M.dd"))
        // The task number restarts at 1 on a new day
        val taskIndex = if (index != now.dayOfYear) 1 else errorWordIndex + 1
        val title = app.getString(
            R.string.error_words_task_title,
            titleDate,
            taskIndex
        )
        val taskViewItem = taskRepository.createTask(
            title,
            wordViewItems,
            taskOrder,
            inputMode,
            subjectId = subjectId
        )
        // Written only after createTask returns, so if it throws, the stored day and counter stay
        // unchanged. Example: stored day 40 with index 2 gives task 3 on day 40 and task 1 on day
        // 41.
        app.getPreferences().edit {
            putInt("error_word_date_index", now.dayOfYear)
            putInt("error_word_index", taskIndex)
        }
        return taskViewItem
    }

    fun deleteWords(list: List<WordViewItem>) {
        viewModelScope.launch {
            postResult(runCatching {
                taskRepository.deleteErrorWords(list)
                list.forEach {
                    pagination.removeWord(it)
                }
                // The snapshot taken after the removals becomes the posted list, so the screen
                // drops deleted words without a reload.
                pagination.snapshotItems()
            }, wordListLiveData)
        }
    }

    fun loadData() {
        // Returns before launching anything when the source reports no further pages.
        if (!pagination.hasMorePages()) return
        viewModelScope.launch {
            postResult(runCatching {
                pagination.loadNextPage()
            }, wordListLiveData)
        }
    }

    class Factory(private val application: Application, private val subjectId: Int) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * Int::class.java is the primitive int type, which matches the subjectId parameter of the
         * constructor found by reflection.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return modelClass.getConstructor(
                Application::class.java,
                Int::class.java
            ).newInstance(application, subjectId)
        }
    }

}
