/*
 * Covers actions on a single task, addressed by its task id, and per-user task and error-word
 * lists, addressed by uid, as suspend Retrofit calls. Task ids are strings placed in the path. The
 * list calls take optional page and limit values, which are dropped from the query when null.
 */
package api

import com.veltadex.dictation.api.model.Success
import com.veltadex.dictation.api.model.TaskItem
import com.veltadex.dictation.api.model.TaskRequest
import com.veltadex.dictation.api.model.TaskUpdateRequest
import com.veltadex.dictation.api.model.WordIdsRequest
import com.veltadex.dictation.api.model.WordItem
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Task相关的Retrofit接口
 */
interface TaskService {

    /**
     * Unlike most calls here, auth has no default, so callers must pass it; passing null still
     * leaves the header out.
     */
    @GET("task/{task_id}")
    suspend fun getTask(
        @Header("Authorization") auth: String?,
        @Path("task_id") taskId: String
    ): TaskItem

    /**
     * The reset is a PUT to the reset sub-path, and it returns the resulting TaskItem.
     */
    @PUT("task/{task_id}/reset")
    suspend fun resetTask(
        @Header("Authorization") auth: String?,
        @Path("task_id") taskId: String
    ): TaskItem

    @PUT("task/{task_id}")
    suspend fun putTask(
        @Header("Authorization") auth: String? = null,
        @Path("task_id") taskId: String,
        @Body taskItem: TaskUpdateRequest
    ): TaskItem

    @DELETE("task/{task_id}")
    suspend fun deleteTask(
        @Header("Authorization") auth: String?,
        @Path("task_id") taskId: String
    ): Success

    @GET("user/{uid}/error_words")
    suspend fun getUserErrorWords(
        @Path("uid") uid: String,
        @Query("page") page: Int? = null, @Query("limit") limit: Int? = null,
        @Query("subject_id") subjectId: Int? = null,
        @Header("Authorization") auth: String? = null
    ): List<WordItem>

    /**
     * isFinished is optional: null sends no is_finished filter, while true or false sends it.
     */
    @GET("user/{uid}/tasks")
    suspend fun getUserTasks(
        @Path("uid") uid: String,
        @Query("page") page: Int? = null, @Query("limit") limit: Int? = null,
        @Header("Authorization") auth: String? = null,
        @Query("is_finished") isFinished: Boolean? = null
    ): List<TaskItem>

    /**
     * page and limit go in the query string alongside the TaskRequest body on this POST.
     */
    @POST("user/{uid}/tasks")
    suspend fun postUserTasks(
        @Header("Authorization") auth: String? = null,
        @Path("uid") uid: String,
        @Query("page") page: Int? = null,
        @Query("limit") limit: Int? = null,
        @Body taskItem: TaskRequest
    ): TaskItem

    /**
     * Sends word ids in a WordIdsRequest body to the user's error_words path and returns a
     * Success.
     */
    @PUT("user/{uid}/error_words")
    suspend fun putUserErrorWords(
        @Header("Authorization") auth: String? = null,
        @Path("uid") uid: String,
        @Body wordIdsRequest: WordIdsRequest
    ): Success
}
