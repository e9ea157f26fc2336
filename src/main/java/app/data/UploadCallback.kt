package app.data

import org.json.JSONObject
import com.qiniu.android.http.ResponseInfo

/**
 * Told once when an upload ends: info says whether it succeeded, json holds the upload host's
 * answer (its "key" names the stored file).
 */
interface UploadCallback {
    fun onUploadResult(key: String?, info: ResponseInfo, json: JSONObject)
}

/**
 * Told the share of the file sent so far, from 0.0 to 1.0; 1.0 comes before a success.
 */
interface UploadProgressListener {
    fun onProgress(key: String?, percent: Double)
}

/**
 * Asked while the file is sent; true stops the upload, which then ends with an error.
 */
interface UploadCancelChecker {
    fun isCancelled(): Boolean
}
