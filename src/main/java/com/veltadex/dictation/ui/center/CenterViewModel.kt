/*
 * Requests the UrlAnalyzeService response once per view model instance, starting from init, and
 * exposes it as a Result through liveData. The call runs on the IO dispatcher inside runCatching,
 * so a failure becomes a failed Result instead of an exception. Because it is launched in
 * viewModelScope, the call is cancelled when the view model is cleared.
 */
package com.veltadex.dictation.ui.center

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.UrlAnalyzeService
import app.data.postResult
import app.network.ApiNetManager
import com.veltadex.dictation.api.model.AnalyzeUrlResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CenterViewModel : ViewModel() {
    val liveData = MutableLiveData<Result<AnalyzeUrlResponse>>()
    init {
        fetchData()
    }

    private fun fetchData() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val result =
                    kotlin.runCatching {
                        ApiNetManager.getApi(UrlAnalyzeService::class.java).getAnalyzeUrl(null)
                    }
                // postResult is called from the IO thread, so it receives the result off the main
                // thread.
                postResult(result, liveData)
            }
        }
    }
}
