/*
 * Reads the subjectId navigation argument from a Bundle. When the key is absent it falls back to
 * 1, the same default the constructor uses.
 */
package app.errorword

import android.os.Bundle
import androidx.navigation.NavArgs

data class ErrorWordListFragmentArgs(
    val subjectId: Int = 1
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ErrorWordListFragmentArgs {
            bundle.classLoader = ErrorWordListFragmentArgs::class.java.classLoader
            val __subjectId : Int
            // The key check is needed because getInt would return 0 for a missing key rather than
            // the default of 1.
            if (bundle.containsKey("subjectId")) {
                __subjectId = bundle.getInt("subjectId")
            } else {
                __subjectId = 1
            }
            return ErrorWordListFragmentArgs(__subjectId)
        }
    }
}
