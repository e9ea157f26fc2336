/*
 * Rebuilds the url navigation argument from a Bundle; a missing key or a null value throws
 * IllegalArgumentException, so every returned instance holds a non-null url.
 */
package browser

import android.os.Bundle
import androidx.navigation.NavArgs

data class BrowserFragmentArgs(
    val url: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BrowserFragmentArgs {
            // Set before any read so the bundle unparcels with this class's loader.
            bundle.classLoader = BrowserFragmentArgs::class.java.classLoader
            val __url: String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return BrowserFragmentArgs(__url)
        }
    }
}
