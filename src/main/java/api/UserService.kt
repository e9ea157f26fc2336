/*
 * Groups calls for login, verification requests, user logging and marking a task finished. Login
 * and verification send only a body and carry no Authorization header, while the other two accept
 * an optional one.
 */
package api

import com.veltadex.dictation.api.model.LoginRequest
import com.veltadex.dictation.api.model.LoginResponse
import com.veltadex.dictation.api.model.Success
import com.veltadex.dictation.api.model.TaskFinishedRequest
import com.veltadex.dictation.api.model.VerificationItem
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * User相关的Retrofit接口
 */
interface UserService {
    @POST("user/login")
    suspend fun postUserLogin(@Body loginRequest: LoginRequest): LoginResponse

    /**
     * Uses the task/{task_id}/finished path with a TaskFinishedRequest body and returns a Success.
     */
    @PUT("task/{task_id}/finished")
    suspend fun putTaskFinished(
        @Header("Authorization") auth: String? = null,
        @Path("task_id") taskId: String,
        @Body taskFinishedItem: TaskFinishedRequest
        ): Success

    @POST("verifications")
    suspend fun postVerifications(@Body verificationItem: VerificationItem): Success

    @POST("user/log")
    suspend fun postUserLog(@Header("Authorization") auth: String? = null): Success
}
