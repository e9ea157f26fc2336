/*
 * Keeps two paged task lists, unfinished and finished, each with its own TaskListSource over one
 * TaskRepository. Each operation runs in viewModelScope, wraps its source calls in runCatching and
 * hands the Result to postResult with that list's LiveData. Reset and delete change the repository
 * first, then the local source.
 */
package com.veltadex.dictation.ui.task

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.postResult
import app.data.TaskRepository
import com.veltadex.dictation.ui.model.TaskViewItem
import kotlinx.coroutines.launch

class TaskListViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Both sources below receive this same instance.
     */
    private val taskRepository by lazy { TaskRepository(application) }

    val todoList = MutableLiveData<Result<List<TaskViewItem>>>()
    private val todoPagination = TaskRepository.TaskListSource(
        repo = taskRepository,
        completed = false,
    )

    val finishedList = MutableLiveData<Result<List<TaskViewItem>>>()
    private val finishedPagination = TaskRepository.TaskListSource(
        repo = taskRepository,
        completed = true,
    )

    fun fetchData() {
        viewModelScope.launch {
            var result = runCatching { todoPagination.reload() }
            postResult(result, todoList)

            result = runCatching { finishedPagination.reload() }
            postResult(result, finishedList)
        }
    }

    fun loadTodoList() {
        // Launches nothing once the source reports no further pages.
        if (!todoPagination.hasMorePages()) return
        viewModelScope.launch {
            val result = runCatching { todoPagination.loadNextPage() }
            postResult(result, todoList)
        }
    }

    fun loadFinishedList() {
        if (!finishedPagination.hasMorePages()) return
        viewModelScope.launch {
            val result = runCatching { finishedPagination.loadNextPage() }
            postResult(result, finishedList)
        }
    }

    fun resetTask(task: TaskViewItem) {
        viewModelScope.launch {
            // A failed reset is reported on the finished list; the todo reload has its own result.
            val result = runCatching {
                taskRepository.resetTask(task)

                // Removes the task locally instead of reloading the finished list; the closing
                // snapshot becomes the posted value.
                finishedPagination.removeItem(task)
                val todoResult = runCatching { todoPagination.reload() }
                postResult(todoResult, todoList)

                finishedPagination.snapshotItems()
            }
            postResult(result, finishedList)
        }
    }

    fun deleteTask(task: TaskViewItem) {
        viewModelScope.launch {
            val result = runCatching {
                taskRepository.deleteTask(task)
                val targetSource = if (task.isSkippable) finishedPagination else todoPagination
                targetSource.removeItem(task)
                targetSource.snapshotItems()
            }
            val targetList = if (task.isSkippable) finishedList else todoList
            postResult(result, targetList)
        }
    }

}
