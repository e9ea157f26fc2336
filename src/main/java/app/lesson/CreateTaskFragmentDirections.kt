/*
 * Builds the navigation action from this screen to book selection, with an integer id carried in
 * the argument Bundle.
 */
package app.lesson

import android.os.Bundle

import androidx.navigation.NavDirections

import com.veltadex.dictation.R

/**
 * The private constructor means actions are made only through the companion factory.
 */
class CreateTaskFragmentDirections private constructor() {
  private data class ActionCreateTaskFragmentToBookSelectionFragment(
    val id: Int
  ) : NavDirections {
    /**
     * NavController uses this action id to resolve the destination.
     */
    override fun getActionId(): Int = R.id.action_createTaskFragment_to_bookSelectionFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The key must match the "id" that BookSelectionFragmentArgs.fromBundle requires.
        result.putInt("id", this.id)
        return result
      }
  }

  companion object {
    fun actionCreateTaskFragmentToBookSelectionFragment(id: Int): NavDirections =
        ActionCreateTaskFragmentToBookSelectionFragment(id)
  }
}
