/*
 * Reads, creates, replaces and deletes custom lessons, and posts custom tasks, as suspend Retrofit
 * calls. Create and replace both send a CustomLessonRequest body and return the saved
 * CustomLessonItem. Delete and replace address one lesson through its id in the path.
 */
package api

import com.veltadex.dictation.api.model.CustomLessonItem
import com.veltadex.dictation.api.model.CustomLessonRequest
import com.veltadex.dictation.api.model.CustomTaskRequest
import com.veltadex.dictation.api.model.Success
import com.veltadex.dictation.api.model.TaskItem
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 自定义听写相关的Retrofit接口
 */
interface CustomLessonService {

    /**
     * flagId and limit are optional filters, and each is left out of the query string when null.
     */
    @GET("custom_lessons")
    suspend fun getCustomLessons(
        @Header("Authorization") auth: String? = null,
        @Query("flag_id") flagId: Int? = null,
        @Query("limit") limit: Int? = null
    ): List<CustomLessonItem>

    @POST("custom_lessons")
    suspend fun postCustomLessons(
        @Header("Authorization") auth: String? = null,
        @Body lessonItem: CustomLessonRequest
    ): CustomLessonItem

    @DELETE("custom_lesson/{lesson_id}")
    suspend fun deleteCustomLesson(
        @Header("Authorization") auth: String? = null,
        @Path("lesson_id") lessonId: Int
    ): Success

    /**
     * Uses the singular custom_lesson path with the id, unlike the plural path used for listing
     * and creating.
     */
    @PUT("custom_lesson/{lesson_id}")
    suspend fun putCustomLesson(
        @Header("Authorization") auth: String? = null,
        @Path("lesson_id") lessonId: Int,
        @Body lessonItem: CustomLessonRequest
    ): CustomLessonItem

    @POST("custom_tasks")
    suspend fun postCustomTasks(
        @Header("Authorization") auth: String? = null,
        @Body customTaskItem: CustomTaskRequest
    ): TaskItem
}
