package app.data

import android.content.Context
import androidx.core.content.edit
import api.UserService
import textutil.AppConfig
import app.list.sharedPreference
import app.network.ApiNetManager
import app.session.SessionStore
import com.veltadex.dictation.api.model.LoginRequest
import com.veltadex.dictation.api.model.LoginResponse
import com.veltadex.dictation.api.model.Success
import com.veltadex.dictation.api.model.VerificationItem
import kotlinx.coroutines.withContext

object UserRepository : BaseRepository() {

    /**
     * Looked up through ApiNetManager on every access; nothing is cached here.
     */
    private val apiService: UserService
        get() = ApiNetManager.getApi(UserService::class.java)

    var token: String? = null

    /**
     * Only checks for null, so an empty string still counts as a token.
     */
    val hasToken: Boolean
        get() = token != null

    fun logout(context: Context) {
        val sharedPreferences = context.sharedPreference()
        sharedPreferences.edit {
            remove("token")
            remove("uid")
        }
        AppConfig.clear(null, null)
        SessionStore.clear(context)
    }

    suspend fun loginWithPhone(
        phone: String,
        verificationCode: String
    ): LoginResponse = withContext(dispatcher) {
        // Uses the same "mobile" method as requestCaptchaCode, so the code sent there is the one
        // checked here.
        apiService.postUserLogin(
            LoginRequest(
                phone = phone,
                verificationCode = verificationCode,
                verificationMethod = "mobile"
            )
        )
    }

    suspend fun requestCaptchaCode(
        phone: String
    ): Success = withContext(dispatcher) {
        apiService.postVerifications(
            VerificationItem(
                phone = phone,
                verificationMethod = "mobile"
            )
        )
    }
}
