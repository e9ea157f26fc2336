/*
 * Two context shortcuts: a color resolved through ContextCompat, and a dimension as raw pixels in
 * a float.
 */
package app.theme

import android.content.Context
import androidx.core.content.ContextCompat

fun Context.contextColor(id: Int): Int {
    return ContextCompat.getColor(this, id)
}

fun Context.dimen(id: Int): Float {
    return resources.getDimension(id)
}
