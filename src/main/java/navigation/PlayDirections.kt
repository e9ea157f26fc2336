package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltadex.dictation.R

/**
 * Actions into and out of the dictation screen. Both pass the task id under "taskId".
 */
class PlayDirections private constructor() {

    private data class ActionToPlay(
        val taskId: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_dictationFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The key must match the one read in DictationArgs.fromBundle.
            result.putString("taskId", this.taskId)
            return result
        }
    }

    private data class ActionFromPlay(
        val taskId: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_dictationFragment_to_taskResultFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The key must match the one read in TaskResultFragmentArgs.fromBundle.
            result.putString("taskId", this.taskId)
            return result
        }
    }

    companion object {
        fun actionToPlay(taskId: String): NavDirections = ActionToPlay(taskId)

        fun fromPlay(taskId: String): NavDirections = ActionFromPlay(taskId)
    }
}
