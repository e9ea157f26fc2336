/*
 * Uploads the content behind a Uri in two steps: it fetches an upload token through
 * QiniuTokenService on the repository's dispatcher, then hands the Uri, token and upload URL to a
 * lazily created Uploader and suspends until its callback fires. The callback either resumes the
 * caller with the response's key or fails it with an IllegalStateException. Progress percentages
 * go to the optional onProgress lambda, and a cancel checker ties the upload to the calling
 * coroutine's scope.
 */
package app.data

import android.content.ContentResolver
import android.net.Uri
import api.QiniuTokenService
import app.network.ApiNetManager
import com.veltadex.dictation.api.model.QiniuTokenResponse
import app.data.UploadCallback
import app.data.UploadCancelChecker
import com.qiniu.android.storage.UploadOptions
import app.data.UploadProgressListener
import com.qiniu.android.storage.Uploader
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import org.json.JSONObject
import com.qiniu.android.http.ResponseInfo
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object UploadRepository : BaseRepository() {

    private val uploader: Uploader by lazy { Uploader() }

    /**
     * Looked up from ApiNetManager on every access instead of being cached.
     */
    private val apiService: QiniuTokenService
        get() = ApiNetManager.getApi(QiniuTokenService::class.java)

    private suspend fun getUploadToken(): QiniuTokenResponse = withContext(dispatcher) {
        apiService.getQiniuToken()
    }

    suspend fun upload(
        uri: Uri,
        contentResolver: ContentResolver,
        onProgress: ((Double) -> Unit)? = null
    ): String = withContext(dispatcher) {
        // Fetched before the upload starts, because both its token and its uploadUrl are passed to
        // the uploader.
        val token = getUploadToken()
        suspendCoroutine { continuation ->
            uploader.upload(
                uri,
                contentResolver,
                null,
                token.token,
                token.uploadUrl,
                object : UploadCallback {
                    override fun onUploadResult(key: String?, info: ResponseInfo, json: JSONObject) {
                        if (info.isOK) {
                            // The result comes from the "key" field of the response JSON, not from
                            // the callback's key parameter.
                            continuation.resume(json.getString("key"))
                        } else {
                            continuation.resumeWithException(IllegalStateException(info.error))
                        }
                    }
                },
                UploadOptions(null, null, false, object : UploadProgressListener {
                    override fun onProgress(key: String?, percent: Double) {
                        onProgress?.invoke(percent)
                    }
                }, object : UploadCancelChecker {
                    // Aborts the upload once the calling scope is no longer active
                    override fun isCancelled(): Boolean = !isActive
                })
            )
        }
    }
}
