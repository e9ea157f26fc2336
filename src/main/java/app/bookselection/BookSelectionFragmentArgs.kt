/*
 * Reads the required integer "id" navigation argument from a bundle and throws
 * IllegalArgumentException when the key is absent.
 */
package app.bookselection

import android.os.Bundle
import androidx.navigation.NavArgs

data class BookSelectionFragmentArgs(
    val id:Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookSelectionFragmentArgs {
            bundle.classLoader = BookSelectionFragmentArgs::class.java.classLoader
            val __id:Int
            // The key is checked first because getInt returns 0 for an absent key, which could not
            // be told apart from a real id of 0.
            if (bundle.containsKey("id")) {
                __id = bundle.getInt("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return BookSelectionFragmentArgs(__id)
        }
    }
}
