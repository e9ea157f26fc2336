/*
 * Backs a screen that builds a dictation task from the lessons of one book. Setting bookId loads
 * the book and its units into LiveData. updateFilters and changeLessonSelectState keep
 * selectedLessonList in step with the level filter and republish the unit list with isSelected
 * flags. createTask merges the chosen lessons' words and sends them to the repository. A selection
 * survives only if its level is in filterTableTypes, which starts empty, so updateFilters must run
 * before selections stick.
 */
package com.veltadex.dictation.ui.task.create

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.LessonSource
import app.data.TaskRepository
import app.data.postResult
import app.lesson.item.BookUnitViewItem
import app.lesson.item.LessonViewItem
import app.lesson.item.WordViewItem
import app.list.getPreferences
import app.list.showToast
import com.veltadex.dictation.R
import com.veltadex.dictation.ui.model.BookViewItem
import com.veltadex.dictation.ui.model.CreateTaskConfig
import com.veltadex.dictation.ui.model.TableType
import com.veltadex.dictation.ui.model.TaskViewItem
import errors.show
import errors.toMessage
import kotlinx.coroutines.launch

class CreateTaskViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /**
         * Upper bound on the summed wordCount of all selected lessons.
         */
        const val LENGTH_LIMIT = 50
    }

    private val taskRepository = TaskRepository(application)

    val configs by lazy {
        CreateTaskConfig.load(application.getPreferences()).toMutableMap()
    }

    /**
     * Assigning the current id does nothing, so setting 5 twice fetches once; any new id reloads
     * book and units.
     */
    var bookId = -1
        set(value) {
            if (field != value) {
                field = value
                fetchData()
            }
        }

    private val filterTableTypes = mutableListOf<TableType>()

    val bookLiveData =
        MutableLiveData<Result<BookViewItem>>()

    val unitListLiveData =
        MutableLiveData<Result<List<BookUnitViewItem>>>()

    val selectedLessonList = mutableListOf<LessonViewItem>()

    /**
     * Book and units load one after the other in a single coroutine; runCatching keeps a failed
     * book fetch from skipping the units fetch.
     */
    private fun fetchData() {
        viewModelScope.launch {

            postResult(runCatching { LessonSource.fetchBook(bookId) }, bookLiveData)

            postResult(runCatching { LessonSource.fetchUnits(bookId) }, unitListLiveData)
        }
    }

    /**
     * Units are kept even when no lesson passes, ending up with an empty lessonList.
     */
    fun applyFilters(list: List<BookUnitViewItem>): List<BookUnitViewItem> {
        return list.map {
            val filterLessonList = it.lessonList.filter { lessonViewItem ->
                filterTableTypes.contains(lessonViewItem.level)
            }
            it.copy(lessonList = filterLessonList)
        }
    }

    /**
     * Toggles a lesson, matched by both lessonId and level; does nothing until the unit list has
     * loaded successfully.
     */
    fun changeLessonSelectState(lesson: LessonViewItem) {
        val list = unitListLiveData.value?.getOrNull() ?: return
        val index = selectedLessonList.indexOfFirst {
            it.lessonId == lesson.lessonId && it.level == lesson.level
        }
        if (index != -1) {
            selectedLessonList.removeAt(index)
        } else {
            val currentSize = selectedLessonList.sumOf { it.wordCount }
            // With 30 words selected, adding a 25-word lesson gives 55 > 50, so a toast shows and
            // nothing changes; reaching exactly 50 is allowed.
            if (currentSize + lesson.wordCount > LENGTH_LIMIT) {
                getApplication<Application>().showToast(R.string.error_task_too_many_words, Toast.LENGTH_SHORT)
                return
            }
            selectedLessonList.add(lesson)
        }
        selectedLessonList.removeAll {
            !filterTableTypes.contains(it.level)
        }
        // Rebuilds every unit with isSelected flags from the current selection and posts it, so
        // observers redraw.
        val newList = list.map { bookUnitViewItem ->
            val newLessonList = bookUnitViewItem.lessonList.map { item ->
                item.copy(isSelected = selectedLessonList.any {
                    it.lessonId == item.lessonId && it.level == item.level
                })
            }
            bookUnitViewItem.copy(lessonList = newLessonList)
        }
        unitListLiveData.postValue(Result.success(newList))
    }

    /**
     * Gives null when nothing is selected or the request fails.
     */
    suspend fun createTask(taskOrder: TaskViewItem.TaskOrder, inputMode: TaskViewItem.InputMode): TaskViewItem? {

        if (selectedLessonList.isEmpty()) {
            return null
        }

        // True when every selected lesson has the same lessonName; only then is the title suffix
        // left off.
        val isSameUnit = selectedLessonList
            .map { it.lessonName }
            .toSet()
            .size == 1

        // Words are concatenated in selection order, and distinct drops repeats shared between
        // lessons.
        val wordList = selectedLessonList
            .fold(listOf<WordViewItem>()) { acc, lessonViewItem ->
                acc.plus(lessonViewItem.words)
            }.distinct()

        val title = getApplication<Application>().getString(R.string.create_task_task_title,selectedLessonList.first().lessonName) +
                if (isSameUnit) "" else getApplication<Application>().getString(R.string.create_task_task_title_suffix)

        // Null when the book has not loaded or has no subject.
        val subjectId = bookLiveData.value?.getOrNull()?.book?.subject?.id

        // A failed request shows its error and gives null, so nothing navigates.
        val taskViewItem = runCatching {
            taskRepository.createTask(
                title,
                wordList,
                taskOrder,
                inputMode,
                bookId,
                subjectId
            )
        }.onFailure { it.toMessage().show(getApplication()) }.getOrNull()

        return taskViewItem
    }

    fun updateFilters(types: List<TableType>) {
        filterTableTypes.clear()
        filterTableTypes.addAll(types)

        // 去除不在筛选列表内的已选中的单子
        selectedLessonList.removeAll {
            !filterTableTypes.contains(it.level)
        }

        // 记录选择的课本和筛选条件
        bookLiveData.value?.getOrNull()?.let {
            val subject = it.book.subject
            // Without a subject id nothing is saved, though the filter still applies.
            val subjectId = subject?.id ?: return@let
            val config = configs[subjectId]
            // A new entry records the subject, this book's id and the types; an existing one keeps
            // its other fields and only replaces lastTableTypes.
            configs[subjectId] = if (config == null) {
                CreateTaskConfig(it.book.subject!!, it.id, types.toList())
            } else {
                config.copy(lastTableTypes = types.toList())
            }
            CreateTaskConfig.save(getApplication<Application>().getPreferences(), configs)
        }

        // If units are not loaded yet, only the filter and saved config change.
        val list = unitListLiveData.value?.getOrNull() ?: return
        val newList = list.map { bookUnitViewItem ->
            val newLessonList = bookUnitViewItem.lessonList.map { lessonViewItem ->
                lessonViewItem.copy(isSelected = selectedLessonList.any {
                    it.lessonId == lessonViewItem.lessonId && it.level == lessonViewItem.level
                })
            }
            bookUnitViewItem.copy(lessonList = newLessonList)
        }
        unitListLiveData.postValue(Result.success(newList))
    }

}
