/*
 * Checks one invite code by placing it in the path of a PUT request that has no Authorization
 * header.
 */
package api

import com.veltadex.dictation.api.model.InviteCodeResponse
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * 邀请码相关的Retrofit接口
 */
interface InviteCodeService {
    @PUT("invite_code/{code}/check")
    suspend fun checkInviteCode(@Path("code") code: String): InviteCodeResponse
}
