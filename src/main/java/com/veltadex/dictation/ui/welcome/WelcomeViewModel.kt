/*
 * Holds the typed invite code, derives whether submitting is allowed, and checks the code with the
 * repository. On success it saves the code and token to preferences and updates the account
 * config. The outcome goes into codeResult, which the fragment observes.
 */
package com.veltadex.dictation.ui.welcome

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.InviteRepository
import app.data.postResult
import app.list.getPreferences
import kotlinx.coroutines.launch
import logging.Logger
import textutil.AppConfig
import java.util.Locale

class WelcomeViewModel(application: Application) : AndroidViewModel(application) {

    val inviteCode = MutableLiveData<String>()
    val actionEnabled = MediatorLiveData<Boolean>()

    val codeResult = MutableLiveData<Result<Boolean>>()

    init {
        // Each inviteCode change recomputes the flag, which is true from six characters up, so
        // "ABC12" gives false and "ABC123" gives true.
        actionEnabled.addSource(inviteCode) { checkActionEnabled() }
        actionEnabled.postValue(false)
    }

    private fun checkActionEnabled() {
        actionEnabled.postValue((inviteCode.value?.length ?: 0) >= 6)
    }

    fun checkCode() {
        viewModelScope.launch {
            // A null code ends the coroutine without posting anything, so the observer receives no
            // result.
            val request = inviteCode.value ?: return@launch
            // runCatching turns repository exceptions into a failed Result, and map runs only on
            // success; anything thrown inside map is rethrown rather than captured.
            val result = runCatching {
                InviteRepository.checkInviteCode(request.uppercase(Locale.getDefault()))
            }.map { resp ->
                Logger.log("${resp.code}", null)
                // The token joins type and value with a space, e.g. "Bearer abc".
                val token = "${resp.tokenType} ${resp.accessToken}"
                getApplication<Application>().getPreferences().edit()
                    .putString("invite_code", request)
                    .putString("token", token)
                    .apply()
                AppConfig.updateAccount(token, null)
                true
            }
            postResult(result, codeResult)
        }
    }

}
