package center

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veltadex.dictation.R

/**
 * Actions of the main screen (its pager pages, such as the center tab, resolve to it) and the
 * global action back to it.
 */
class CenterDirections private constructor() {

    private data class ActionCenterToErrorWordList(
        val subjectId: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_mainFragment_to_errorWordListFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The key must match the one read in ErrorWordListFragmentArgs.fromBundle.
            result.putInt("subjectId", this.subjectId)
            return result
        }
    }

    companion object {
        /**
         * Goes to the main screen and clears the back stack under it.
         */
        fun toCenter(): NavDirections = ActionOnlyNavDirections(R.id.action_global_mainFragment)

        fun actionCenterTo(subjectId: Int): NavDirections = ActionCenterToErrorWordList(subjectId)

        fun actionCenterToDefault(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mainFragment_to_aboutFragment)

        fun actionCenterToSubjectSelection(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mainFragment_to_subjectSelectionFragment)
    }
}
