/*
 * Wraps the task and error-word endpoints. Each call runs on the inherited dispatcher through
 * withContext and turns API responses into view items. Most methods read UserRepository.uid with
 * !!, so they throw when no user id is set, and that exception reaches the suspend caller.
 * createTask and finishTask send an analytics event only after their request returns without
 * throwing. The two nested PagedLoader subclasses feed the list calls page by page and can drop
 * entries from their cached items locally.
 */
package app.data

import android.content.Context
import analytics.AnalyticsManager
import api.TaskService
import api.UserService
import app.lesson.item.BaseWordViewItem
import app.lesson.item.WordViewItem
import app.network.ApiNetManager
import com.veltadex.dictation.api.model.Success
import com.veltadex.dictation.api.model.TaskFinishedRequest
import com.veltadex.dictation.api.model.TaskItem
import com.veltadex.dictation.api.model.TaskRequest
import com.veltadex.dictation.api.model.TaskUpdateRequest
import com.veltadex.dictation.api.model.WordIdsRequest
import com.veltadex.dictation.api.model.WordItem
import com.veltadex.dictation.ui.model.TaskViewItem
import kotlinx.coroutines.withContext

/**
 * 任务仓库
 */
class TaskRepository(val context: Context) : BaseRepository() {

    /**
     * A fresh service proxy is requested from ApiNetManager on every call; this class keeps no
     * reference to it.
     */
    private fun createApiService() = ApiNetManager.getApi(TaskService::class.java)

    suspend fun getTaskList(
        completed: Boolean,
        page: Int,
        pageSize: Int
    ): List<TaskViewItem> = withContext(dispatcher) {
        // Throws if no uid is set. The exception reaches the caller of this suspend function.
        val uid = UserRepository.uid!!
        val apiService = createApiService()
        // Results keep the server's order, and each entry is wrapped in its own TaskViewItem.
        apiService.getUserTasks(uid, page, pageSize, null, completed)
            .map { TaskViewItem(it) }
    }

    suspend fun getTaskById(id: String): TaskViewItem = withContext(dispatcher) {
        val apiService = createApiService()
        val taskItem = apiService.getTask(null, id)
        TaskViewItem(taskItem)
    }

    suspend fun deleteTask(task: TaskViewItem): Success = withContext(dispatcher) {
        val apiService = createApiService()
        // task.title is the identifier sent here, as in the other task calls below.
        return@withContext apiService.deleteTask(null, task.title)
    }

    suspend fun createTask(
        name: String,
        wordList: List<WordViewItem>,
        order: TaskViewItem.TaskOrder,
        inputMode: TaskViewItem.InputMode,
        bookId: Int? = null, //任务来自单词本
        subjectId: Int? = null,
    ): TaskViewItem = withContext(dispatcher) {
        // bookId picks both the API source and the analytics create_by value. For example, bookId
        // = 3 gives source "normal" and create_by "book", while null gives "error" and "word".
        val isBasedOnBook = bookId != null
        val apiService = createApiService()
        // With Random order the ids are shuffled once on the client before sending, so the server
        // receives an order that is already fixed.
        val request = TaskRequest(
            isAuto = inputMode == TaskViewItem.InputMode.Auto,
            bookId = bookId,
            source = if (isBasedOnBook) "normal" else "error",
            subjectId = subjectId,
            playOrder = order.apiName,
            title = name,
            wordIds = (if (order == TaskViewItem.TaskOrder.Random) wordList.shuffled() else wordList).map { it.wordId }
        )
        // If this request throws, no analytics event is sent and no TaskViewItem is built.
        val response = apiService.postUserTasks(null, UserRepository.uid!!, null, null, request)

        // total_words counts the wordList entries as given, duplicates included.
        val params = mutableListOf(
            "task_order" to order.apiName,
            "task_mode" to inputMode.apiName,
            "total_words" to wordList.size.toString(),
            "create_by" to if (isBasedOnBook) "book" else "word",
        )
        // book_id is added only for book-based tasks, so the event carries four or five
        // parameters.
        if (bookId != null) {
            params.add("book_id" to bookId.toString())
        }
        AnalyticsManager.getOrCreate(context).dispatch("create_task", params)

        TaskViewItem(response)
    }

    suspend fun finishTask(task: TaskViewItem, wordItems: List<BaseWordViewItem>): Unit = withContext(dispatcher) {
        // A word counts as wrong only if it is a WordViewItem with isRight false; other
        // BaseWordViewItem subtypes are skipped.
        val wrongWords: List<WordItem> = wordItems.filter { it is WordViewItem && !it.isRight }
            .map { (it as WordViewItem).response }

        val apiService = ApiNetManager.getApi(UserService::class.java)
        // totalTime is the millisecond difference divided by 1000 with truncation: startedAt 1000
        // and finishedAt 62500 give 61. If finishedAt is earlier than startedAt, the value is
        // negative.
        val request = TaskFinishedRequest(
            totalTime = ((task.finishedAt - task.startedAt) / 1000).toInt(),
            wordIds = wrongWords.map { it.id },
        )
        // Finishing goes through UserService; task.title holds the task id.
        apiService.putTaskFinished(null, task.title, request)

        AnalyticsManager.getOrCreate(context).dispatch(
            "finish_task",
            listOf("task_id" to task.title)
        )
    }

    suspend fun resetTask(task: TaskViewItem): TaskItem = withContext(dispatcher) {
        val apiService = createApiService()
        apiService.resetTask(null, task.title)
    }

    suspend fun updateTask(task: TaskViewItem, wordItems: List<WordItem>?, imageKey: String?): TaskItem = withContext(dispatcher) {
        val apiService = createApiService()
        // A null wordItems sends null wordIds, which is not the same as an empty list.
        val request = TaskUpdateRequest(
            answerImageKey = imageKey,
            wordIds = wordItems?.map { it.id }
        )
        apiService.putTask(null, task.title, request)
    }

    /**
     * bookId is passed on as the subjectId argument of the request.
     */
    suspend fun getErrorWordList(bookId: Int, page: Int, pageSize: Int): List<WordViewItem> = withContext(dispatcher) {
        val uid = UserRepository.uid!!
        val apiService = createApiService()
        apiService.getUserErrorWords(
            uid = uid,
            page = page,
            limit = pageSize,
            subjectId = bookId
        ).map { WordViewItem(it) }
    }

    /**
     * The request body holds only the ids of the given words.
     */
    suspend fun deleteErrorWords(wordList: List<WordViewItem>): Success = withContext(dispatcher) {
        val apiService = createApiService()
        val uid = UserRepository.uid!!
        apiService.putUserErrorWords(
            uid = uid,
            wordIdsRequest = WordIdsRequest(
                wordIds = wordList.map { it.wordId }
            )
        )
    }

    /**
     * Each instance loads tasks of one completion state. PagedLoader supplies the page index and
     * pageSize.
     */
    class TaskListSource(
        private val repo: TaskRepository,
        private val completed: Boolean,
    ) : PagedLoader<TaskViewItem>() {
        override suspend fun loadPage(index: Int) = repo.getTaskList(
            completed = completed,
            page = index,
            pageSize = pageSize
        )

        fun removeItem(item: TaskViewItem) {
            // Removes every cached entry with the same task id (title), in the local list only. No request
            // is sent.
            items.removeAll { it.title == item.title }
        }
    }

    class ErrorWordSource(
        private val repo: TaskRepository,
        private val bookId: Int,
    ) : PagedLoader<WordViewItem>() {
        override suspend fun loadPage(index: Int) = repo.getErrorWordList(
            bookId = bookId,
            page = index,
            pageSize = pageSize
        )

        /**
         * As with removeItem, this drops every cached entry with a matching wordId from the local
         * list only.
         */
        fun removeWord(item: WordViewItem) {
            items.removeAll { it.wordId == item.wordId }
        }
    }
}
