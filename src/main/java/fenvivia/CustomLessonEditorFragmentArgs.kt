/*
 * Carries the editor's fillContent argument, which may be null but must be present in the Bundle.
 * fromBundle rebuilds it, and instances compare by that one value.
 */
package fenvivia

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for the editor. Equality and hash depend only on fillContent.
 */
class CustomLessonEditorFragmentArgs(
    val fillContent: String?
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomLessonEditorFragmentArgs) return false

        if (fillContent != other.fillContent) return false

        return true
    }

    override fun hashCode(): Int {
        // A null fillContent hashes to 0, so two instances built from null are equal and share a
        // hash.
        var result = fillContent?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "CustomLessonEditorFragmentArgs(fillContent=$fillContent)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomLessonEditorFragmentArgs {
            // Unparcelling uses a class loader that can resolve this app's classes.
            bundle.classLoader = CustomLessonEditorFragmentArgs::class.java.classLoader
            val __fillContent : String?
            if (bundle.containsKey("fillContent")) {
                // A key that is present but holds null is accepted and gives a null fillContent.
                __fillContent = bundle.getString("fillContent")
            } else {
                // A Bundle without the key is rejected rather than given a default.
                throw IllegalArgumentException("Required argument \"fillContent\" is missing and does not have an android:defaultValue")
            }
            return CustomLessonEditorFragmentArgs(__fillContent)
        }

    }
}
