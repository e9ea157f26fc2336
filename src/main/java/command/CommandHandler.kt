package command

import androidx.lifecycle.MutableLiveData

/**
 * Hands recognised commands from the recognizer's callbacks to whoever observes them.
 */
object CommandHandler {
    val commandLiveData = MutableLiveData<List<Command>>()

    /**
     * postValue, so it may be called from any thread.
     */
    fun post(commands: List<Command>) {
        commandLiveData.postValue(commands)
    }
}
