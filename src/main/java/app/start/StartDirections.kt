package app.start

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veltadex.dictation.R

class StartDirections private constructor() {
    companion object {
        /**
         * Goes back to the start screen and clears the back stack.
         */
        fun actionToStart(): NavDirections = ActionOnlyNavDirections(R.id.action_aboutFragment_to_splashFragment)
    }
}
