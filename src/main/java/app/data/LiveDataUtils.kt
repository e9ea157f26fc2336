/*
 * Hands a Result to LiveData with postValue, so background threads may call it.
 */
package app.data

import androidx.lifecycle.MutableLiveData

fun <T> postResult(result: Result<T>, liveData: MutableLiveData<Result<T>>) {
    liveData.postValue(result)
}
