/*
 * Holds the navigation action from the splash screen to the privacy screen, which takes no
 * arguments.
 */
package privacy

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veltadex.dictation.R

class PrivacyDirections private constructor() {
    companion object {
        fun actionPrivacy(): NavDirections =
            ActionOnlyNavDirections(R.id.action_splashFragment_to_privacyFragment)
    }
}
