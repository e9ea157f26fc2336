/*
 * Requests a QiniuTokenResponse with a GET call whose Authorization header is optional.
 */
package api

import com.veltadex.dictation.api.model.QiniuTokenResponse
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * 七牛云相关的Retrofit接口
 */
interface QiniuTokenService {

    @GET("qiniu/token")
    suspend fun getQiniuToken(@Header("Authorization") auth: String? = null): QiniuTokenResponse
}
