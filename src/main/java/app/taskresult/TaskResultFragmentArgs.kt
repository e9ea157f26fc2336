/*
 * Reads the result screen's navigation arguments from a Bundle and requires a non-null taskId
 * string.
 */
package app.taskresult

import android.os.Bundle
import androidx.navigation.NavArgs

data class TaskResultFragmentArgs(
    val taskId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TaskResultFragmentArgs {
            // Lets the bundle unpack its contents with this app's class loader.
            bundle.classLoader = TaskResultFragmentArgs::class.java.classLoader
            val __taskId: String?
            if (bundle.containsKey("taskId")) {
                __taskId = bundle.getString("taskId")
                // A key that is present but null and a key that is absent both throw
                // IllegalArgumentException, with different messages.
                if (__taskId == null) {
                    throw IllegalArgumentException("Argument \"taskId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"taskId\" is missing and does not have an android:defaultValue")
            }
            return TaskResultFragmentArgs(__taskId)
        }
    }
}
