/*
 * Checks invite codes with the invite code service on the IO dispatcher. It also decides from
 * stored preferences whether the user still has to enter a code.
 */
package app.data

import android.content.Context
import api.InviteCodeService
import app.list.getPreferences
import app.network.ApiNetManager
import com.veltadex.dictation.api.model.InviteCodeResponse
import kotlinx.coroutines.withContext

object InviteRepository : BaseRepository() {
    suspend fun checkInviteCode(code: String): InviteCodeResponse {
        return withContext(dispatcher) {
            getApi().checkInviteCode(code = code)
        }
    }

    fun isInviteRequired(context: Context): Boolean {
        val token = context.getPreferences().getString("token", null)
        val inviteCode = context.getPreferences().getString("invite_code", null)
        val isAgreed = context.getPreferences().getBoolean("agreement_confirmed", false)
        // True only when all three hold. For example, a stored token, a confirmed agreement and no
        // stored invite_code give true. A missing token gives false.
        return inviteCode == null && token != null && isAgreed
    }

    private fun getApi(): InviteCodeService {
        return ApiNetManager.getApi(InviteCodeService::class.java)
    }
}
