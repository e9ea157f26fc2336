/*
 * Rebuilds the book version screen's arguments from a bundle, reading a grade under "grade" and an
 * int under "selectedId". Both are required: a missing key, a null grade, or a grade type that is
 * neither Parcelable nor Serializable throws. A bundle built by BookSelectionFragmentDirections
 * therefore reads back into the same pair.
 */
package app.bookselection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltadex.dictation.ui.model.GradeViewItem
import java.io.Serializable

data class BookVersionSelectionFragmentArgs(
    val grade:GradeViewItem,
    val selectedId:Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookVersionSelectionFragmentArgs {
            bundle.classLoader = BookVersionSelectionFragmentArgs::class.java.classLoader
            val __grade:GradeViewItem?
            if (bundle.containsKey("grade")) {
                if (Parcelable::class.java.isAssignableFrom(GradeViewItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(GradeViewItem::class.java)) {
                    // bundle.get returns the stored object however it was put, so one cast covers
                    // both the Parcelable and the Serializable case.
                    __grade = bundle.get("grade") as GradeViewItem?
                } else {
                    throw UnsupportedOperationException(GradeViewItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__grade == null) {
                    throw IllegalArgumentException("Argument \"grade\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"grade\" is missing and does not have an android:defaultValue")
            }
            val __selectedId:Int
            // As with the grade, an absent key is an error rather than a 0 default.
            if (bundle.containsKey("selectedId")) {
                __selectedId = bundle.getInt("selectedId")
            } else {
                throw IllegalArgumentException("Required argument \"selectedId\" is missing and does not have an android:defaultValue")
            }
            return BookVersionSelectionFragmentArgs(__grade, __selectedId)
        }
    }
}
