/*
 * Builds the global navigation action to the in-app browser and packs the URL into its argument
 * Bundle.
 */
package browser

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltadex.dictation.R

/**
 * The private constructor and the private direction class leave callers only the companion
 * factory, which returns a plain NavDirections.
 */
class BrowserDirections private constructor() {

    private data class ActionToBrowser(
        val url: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_browserFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The key must match the one read in BrowserFragmentArgs.fromBundle.
            result.putString("url", this.url)
            return result
        }
    }

    companion object {
        fun actionToBrowser(url: String): NavDirections = ActionToBrowser(url)
    }
}
