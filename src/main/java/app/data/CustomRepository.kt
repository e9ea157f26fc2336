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
            getApi().getCustomLessons(flagId = lastLessonId, limit = count).map {
                FenviViaViewItem(response = it)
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
            getApi().postCustomLessons(lessonItem = FenviViaRequest(
                title = name,
                customWords = wordItems.map {
                    CustomWordItem(
                        title = it.label,
                        voiceKey = it.key,
                        totalTime = it.duration / 1000f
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
                lessonItem = FenviViaRequest(title = name, customWords = wordItems)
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
                title = taskName,
                playOrder = taskOrder.apiName,
                customWordIds = customWords
                    .let { if (taskOrder == TaskViewItem.TaskOrder.Random) it.shuffled() else it }
                    .map { it.wordId },
                isAuto = inputMode == TaskViewItem.InputMode.Auto
            )
            getApi().postCustomTasks(customTaskItem = request)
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
