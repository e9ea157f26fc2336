/*
 * Holds account state and phone login calls. The token and uid are read from AppConfig, and logout
 * clears them from preferences, AppConfig and SessionStore. The two network calls build
 * mobile-approach requests for UserService on the repository's dispatcher: requestCaptchaCode asks
 * for a code for a phone, and loginWithPhone submits the phone with that code. The LoginResponse
 * is returned to the caller and is not stored here.
 */
package app.data

import android.content.Context
import androidx.core.content.edit
import api.UserService
import textutil.AppConfig
import app.list.getPreferences
import app.network.ApiNetManager
import app.session.SessionStore
import com.veltadex.dictation.api.model.LoginRequest
import com.veltadex.dictation.api.model.LoginResponse
import com.veltadex.dictation.api.model.Success
import com.veltadex.dictation.api.model.VerificationItem
import kotlinx.coroutines.withContext

object UserRepository : BaseRepository() {

    private val apiService: UserService
        get() = ApiNetManager.getApi(UserService::class.java)

    val instance: UserRepository
        get() = this

    /**
     * The stored account token ("type access") and uid, held by AppConfig.
     */
    val token: String?
        get() = AppConfig.token

    val uid: String?
        get() = AppConfig.uid

    /**
     * Only the token is checked, so a stored uid without a token does not count as logged in.
     */
    fun hasToken(): Boolean = token != null

    fun logout(context: Context) {
        val sharedPreferences = context.getPreferences()
        sharedPreferences.edit {
            remove("token")
            remove("uid")
        }
        // AppConfig must be reset as well, because token and uid are read from it rather than from
        // the preferences just edited.
        AppConfig.updateAccount(null, null)
        SessionStore.clear(context)
    }

    suspend fun loginWithPhone(
        phone: String,
        verificationCode: String
    ): LoginResponse = withContext(dispatcher) {
        apiService.postUserLogin(
            LoginRequest(
                approach = "mobile",
                phone = phone,
                verifyCode = verificationCode
            )
        )
    }

    suspend fun requestCaptchaCode(
        phone: String
    ): Success = withContext(dispatcher) {
        apiService.postVerifications(
            VerificationItem(
                approach = "mobile",
                phone = phone
            )
        )
    }
}
