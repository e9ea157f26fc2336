/*
 * Reads the dictation screen's taskId from a navigation Bundle. The key must be present and its
 * value non-null, or fromBundle throws IllegalArgumentException.
 */
package navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class DictationArgs(
    val taskId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DictationArgs {
            bundle.classLoader = DictationArgs::class.java.classLoader
            val __taskId: String?
            if (bundle.containsKey("taskId")) {
                __taskId = bundle.getString("taskId")
                // getString gives null for an explicit null and also for a non-String value, so
                // both cases are rejected.
                if (__taskId == null) {
                    throw IllegalArgumentException("Argument \"taskId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"taskId\" is missing and does not have an android:defaultValue")
            }
            return DictationArgs(__taskId)
        }
    }
}
