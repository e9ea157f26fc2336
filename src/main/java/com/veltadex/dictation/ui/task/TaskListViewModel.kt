package com.veltadex.dictation.ui.task

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.LiveDataUtils
import app.data.TaskRepository
import com.veltadex.dictation.ui.model.TaskViewItem
import kotlinx.coroutines.launch

class TaskListViewModel(application: Application) : AndroidViewModel(application) {

    private val taskRepository by lazy { TaskRepository(application) }

    val todoList = MutableLiveData<Result<List<TaskViewItem>>>()
    private val todoPagination = TaskRepository.TaskListSource(
        repository = taskRepository,
        isSkipped = false,
    )

    val finishedList = MutableLiveData<Result<List<TaskViewItem>>>()
    private val finishedPagination = TaskRepository.TaskListSource(
        repository = taskRepository,
        isSkipped = true,
    )

    fun fetchData() {
        viewModelScope.launch {
            var result = runCatching { todoPagination.reload() }
            LiveDataUtils.postResult(result, todoList)

            result = runCatching { finishedPagination.reload() }
            LiveDataUtils.postResult(result, finishedList)
        }
    }

    fun loadTodoList() {
        if (!todoPagination.hasMorePages()) return
        viewModelScope.launch {
            val result = runCatching { todoPagination.loadNextPage() }
            LiveDataUtils.postResult(result, todoList)
        }
    }

    fun loadFinishedList() {
        if (!finishedPagination.hasMorePages()) return
        viewModelScope.launch {
            val result = runCatching { finishedPagination.loadNextPage() }
            LiveDataUtils.postResult(result, finishedList)
        }
    }

    fun resetTask(task: TaskViewItem) {
        viewModelScope.launch {
            // A failed reset is reported on the finished list; the todo reload has its own result.
            val result = runCatching {
                taskRepository.resetTask(task)

                finishedPagination.removeItem(task)
                val todoResult = runCatching { todoPagination.reload() }
                LiveDataUtils.postResult(todoResult, todoList)

                finishedPagination.snapshotItems()
            }
            LiveDataUtils.postResult(result, finishedList)
        }
    }

    fun deleteTask(task: TaskViewItem) {
        viewModelScope.launch {
            val result = runCatching {
                taskRepository.deleteTask(task)
                val targetSource = if (task.isSkippable()) finishedPagination else todoPagination
                targetSource.removeItem(task)
                targetSource.snapshotItems()
            }
            // Uses the same test as targetSource, so a failed delete is reported on the list the
            // task came from.
            val targetList = if (task.isSkippable()) finishedList else todoList
            LiveDataUtils.postResult(result, targetList)
        }
    }

}
