/*
 * Wraps the custom lesson service to list, delete, create and edit lessons and to create tasks.
 * Every call is moved onto the IO dispatcher from BaseRepository with withContext. Recorder
 * entries and view items are turned into request models, and lesson responses are wrapped as view
 * items. The nested pager plugs cursor-style paging into PagedLoader, using the id of the last
 * cached lesson as the cursor.
 */
package app.data

import api.CustomLessonService
import app.lesson.item.CustomLessonViewItem
import app.lesson.item.CustomWordViewItem
import app.network.ApiNetManager
import com.veltadex.dictation.api.model.CustomLessonItem
import com.veltadex.dictation.api.model.CustomLessonRequest
import com.veltadex.dictation.api.model.CustomTaskRequest
import com.veltadex.dictation.api.model.CustomWordItem
import com.veltadex.dictation.api.model.Success
import com.veltadex.dictation.api.model.TaskItem
import com.veltadex.dictation.ui.model.TaskViewItem
import com.veltadex.dictation.ui.task.custom.CustomLessonEditorViewModel
import kotlinx.coroutines.withContext

object CustomRepository : BaseRepository() {
    /**
     * The service is fetched from ApiNetManager on each call instead of being stored in this
     * object.
     */
    private fun getApi(): CustomLessonService {
        return ApiNetManager.getApi(CustomLessonService::class.java)
    }

    suspend fun getCustomLessonList(lastLessonId: Int?, count: Int): List<CustomLessonViewItem> {
        return withContext(dispatcher) {
            // Cursor paging: flagId is the id of the last lesson already held, or null for the
            // first page, and limit is the requested count.
            getApi().getCustomLessons(flagId = lastLessonId, limit = count).map {
                CustomLessonViewItem(response = it)
            }
        }
    }

    suspend fun deleteCustomLesson(id: Int): Success {
        return withContext(dispatcher) {
            getApi().deleteCustomLesson(lessonId = id)
        }
    }

    suspend fun createCustomLesson(
        name: String,
        wordItems: List<CustomLessonEditorViewModel.AudioRecord>
    ): CustomLessonItem {
        return withContext(dispatcher) {
            getApi().postCustomLessons(lessonItem = CustomLessonRequest(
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

    suspend fun editCustomLesson(
        id: Int,
        name: String,
        wordItems: List<CustomWordItem>
    ): CustomLessonItem {
        return withContext(dispatcher) {
            getApi().putCustomLesson(
                lessonId = id,
                lessonItem = CustomLessonRequest(title = name, customWords = wordItems)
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

    class CustomLessonPager : PagedLoader<CustomLessonViewItem>() {
        override suspend fun loadPage(page: Int): List<CustomLessonViewItem> {
            // Page 1 sends no cursor. Later pages send the lessonId of the last cached item, and
            // the page number itself is never sent to the service.
            val lastId = if (page == 1) null else items.lastOrNull()?.lessonId
            return getCustomLessonList(lastId, pageSize)
        }

        override suspend fun loadNextPage(): List<CustomLessonViewItem> {
            return super.loadNextPage()
        }

        override suspend fun reload(): List<CustomLessonViewItem> {
            return super.reload()
        }
    }
}
