/*
 * Builds the navigation actions that leave the book selection screen: one to the book version
 * screen, carrying a grade and a selected id, and one to the task creation screen, carrying an id.
 * The action classes are private, so callers get them only as NavDirections through the companion
 * functions. Each action packs its values into a Bundle under fixed keys; "grade" and "selectedId"
 * are the keys BookVersionSelectionFragmentArgs reads back.
 */
package app.bookselection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltadex.dictation.R
import com.veltadex.dictation.ui.model.GradeViewItem
import java.io.Serializable

class BookSelectionFragmentDirections private constructor() {

    private data class ActionBookSelectionToBookVersion(
        val grade: GradeViewItem,
        val selectedId: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_bookSelectionFragment_to_bookVersionSelectionFragment
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The grade is stored as a Parcelable when its class implements that, otherwise as
                // a Serializable. If it is neither, getArguments throws, which surfaces when the
                // action is navigated rather than when it is created.
                if (Parcelable::class.java.isAssignableFrom(GradeViewItem::class.java)) {
                    result.putParcelable("grade", this.grade as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GradeViewItem::class.java)) {
                    result.putSerializable("grade", this.grade as Serializable)
                } else {
                    throw UnsupportedOperationException(GradeViewItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putInt("selectedId", this.selectedId)
                return result
            }
    }

    private data class ActionBookSelectionToCreateTask(
        val id: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_bookSelectionFragment_to_createTaskFragment
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("id", this.id)
                return result
            }
    }

    companion object {
        fun actionToBookVersionSelection(
            grade: GradeViewItem,
            selectedId: Int
        ): NavDirections = ActionBookSelectionToBookVersion(
                grade, selectedId)

        fun actionToCreateTask(id: Int): NavDirections = ActionBookSelectionToCreateTask(
            id)
    }
}
