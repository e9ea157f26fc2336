package selection

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veltadex.dictation.R

class SubjectSelectionDirections private constructor() {

    private data class ActionWithId(
        private val destinationActionId: Int,
        val id: Int
    ) : NavDirections {
        override fun getActionId(): Int = destinationActionId

        override fun getArguments(): Bundle {
            val result = Bundle()
            // "id" is the key read by both BookSelectionFragmentArgs (a subject id) and
            // CreateTaskFragmentArgs (a book id).
            result.putInt("id", this.id)
            return result
        }
    }

    companion object {
        fun actionCreateOtherTextTask(): NavDirections =
            ActionOnlyNavDirections(R.id.action_subjectSelectionFragment_to_createCustomTaskFragment)

        /**
         * Opens the book picker of the subject.
         */
        fun actionCreateTask(id: Int): NavDirections =
            ActionWithId(R.id.action_subjectSelectionFragment_to_bookSelectionFragment, id)

        /**
         * Opens the task editor of the book chosen last time.
         */
        fun actionCreateOtherBookTask(id: Int): NavDirections =
            ActionWithId(R.id.action_subjectSelectionFragment_to_createTaskFragment, id)
    }
}
