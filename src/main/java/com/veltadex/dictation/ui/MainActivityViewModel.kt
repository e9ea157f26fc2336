/*
 * On creation, a coroutine is launched in viewModelScope that publishes whether an invite is
 * required into hasPermission. Then, if the user repository holds a token, it sends a user log
 * request through the API manager. Observers see hasPermission only after the repository call
 * returns.
 */
package com.veltadex.dictation.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.UserService
import app.data.InviteRepository
import app.data.UserRepository
import app.network.ApiNetManager
import kotlinx.coroutines.launch

class MainActivityViewModel(application: Application) : AndroidViewModel(application) {
    val hasPermission = MutableLiveData<Boolean>()

    init {
        checkPermission()
    }

    private fun checkPermission() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so assigning value directly here is
            // allowed.
            hasPermission.value = InviteRepository.isInviteRequired(getApplication())

            if (UserRepository.instance.hasToken()) {
                // Only reports the start; a failed report must not stop the app.
                runCatching {
                    ApiNetManager.getApi(UserService::class.java)
                        .postUserLog()
                }
            }
        }
    }
}
