package api

import com.veltadex.dictation.api.model.AnalyzeUrlResponse
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * 链接解析相关的Retrofit接口
 */
interface UrlAnalyzeService {

    /**
     * auth is non-null, so this request always carries an Authorization header.
     */
    @GET("analyze_url")
    suspend fun getAnalyzeUrl(@Header("Authorization") auth: String): AnalyzeUrlResponse
}
