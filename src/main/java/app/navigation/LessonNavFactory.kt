package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltadex.dictation.R

/**
 * Builds the action from the custom lesson list to the lesson editor (see fenvivia.Directions).
 */
object LessonNavFactory {

    private data class ActionEdit(
        val fillContent: String?
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_createCustomTaskFragment_to_fenviViaEditorFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Put even when null: CustomLessonEditorFragmentArgs.fromBundle requires the key.
            result.putString("fillContent", this.fillContent)
            return result
        }
    }

    fun toDirections(fillContent: String?): NavDirections = ActionEdit(fillContent)
}
