package login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veltadex.dictation.R

class LoginDirections private constructor() {
    companion object {
        /**
         * Goes to the login screen and clears the back stack under it.
         */
        fun actionLogin(): NavDirections = ActionOnlyNavDirections(R.id.action_global_loginFragment)
    }
}
