package api

import com.veltadex.dictation.api.model.AnalyzeUrlResponse
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * 链接解析相关的Retrofit接口
 */
interface UrlAnalyzeService {

    /**
     * A null auth is filled with the stored account token, so the request carries an
     * Authorization header once signed in.
     */
    @GET("analyze_url")
    suspend fun getAnalyzeUrl(@Header("Authorization") auth: String? = null): AnalyzeUrlResponse
}
