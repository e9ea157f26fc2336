package app.data

import api.FenviViaService
import app.lesson.item.FenviViaViewItem
import app.lesson.item.CustomWordViewItem
import app.network.ApiNetManager
import com.veltadex.dictation.api.model.FenviViaItem
import com.veltadex.dictation.api.model.FenviViaRequest
import com.veltadex.dictation.api.model.CustomTaskRequest
import com.veltadex.dictation.api.model.CustomWordItem
import com.veltadex.dictation.api.model.Success
import com.veltadex.dictation.api.model.TaskItem
import com.veltadex.dictation.ui.model.TaskViewItem
import com.veltadex.dictation.ui.task.custom.FenviViaEditorViewModel
import kotlinx.coroutines.withContext

object CustomRepository : BaseRepository() {
    private fun getApi(): FenviViaService {
        return ApiNetManager.getApi(FenviViaService::class.java)
    }

    suspend fun getFenviViaList(lastLessonId: Int?, count: Int): List<FenviViaViewItem> {
        // The request and the mapping run on the IO dispatcher, not on the caller's thread.
        return withContext(dispatcher) {
            getApi().getCustomLessons(lastLessonId = lastLessonId, count = count).map {
                FenviViaViewItem(lessonItem = it)
            }
        }
    }

    suspend fun deleteFenviVia(id: Int): Success {
        return withContext(dispatcher) {
            getApi().deleteFenviVia(lessonId = id)
        }
    }

    suspend fun createFenviVia(
        name: String,
        wordItems: List<FenviViaEditorViewModel.AudioRecord>
    ): FenviViaItem {
        return withContext(dispatcher) {
            getApi().postCustomLessons(request = FenviViaRequest(
                lessonName = name,
                words = wordItems.map {
                    CustomWordItem(
                        word = it.label,
                        audioKey = it.key,
                        duration = it.duration / 1000f
                    )
                }
            ))
        }
    }

    suspend fun editFenviVia(
        id: Int,
        name: String,
        wordItems: List<CustomWordItem>
    ): FenviViaItem {
        return withContext(dispatcher) {
            getApi().putFenviVia(
                lessonId = id,
                request = FenviViaRequest(lessonName = name, words = wordItems)
            )
        }
    }

    suspend fun createCustomTask(
        taskName: String,
        taskOrder: TaskViewItem.TaskOrder,
        inputMode: TaskViewItem.InputMode,
        customWords: List<CustomWordViewItem>,
    ): TaskItem {
        return withContext(dispatcher) {
            val request = CustomTaskRequest(
                taskName = taskName,
                taskOrder = taskOrder.apiName,
                wordIds = customWords
                    .let { if (taskOrder == TaskViewItem.TaskOrder.Random) it.shuffled() else it }
                    .map { it.wordId },
                taskInputMode = inputMode == TaskViewItem.InputMode.Auto
            )
            getApi().postCustomTasks(request = request)
        }
    }

    class FenviViaPager : PagedLoader<FenviViaViewItem>() {
        override suspend fun loadPage(page: Int): List<FenviViaViewItem> {
            // Page 1 uses no cursor. Later pages use the id of the last cached lesson, so items
            // must already hold the earlier pages. If items is empty, the first page is fetched
            // again.
            val lastId = if (page == 1) null else items.lastOrNull()?.lessonId
            // pageSize sets how many lessons each request asks for.
            return getFenviViaList(lastId, pageSize)
        }

        override suspend fun loadNextPage(): List<FenviViaViewItem> {
            return super.loadNextPage()
        }

        override suspend fun reload(): List<FenviViaViewItem> {
            return super.reload()
        }
    }
}
