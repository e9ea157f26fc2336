/*
 * Writes debug messages to Logcat under one fixed tag.
 */
package logging

import android.util.Log

object Logger {
    private const val TAG = "Dictation"

    fun log(message: String, throwable: Throwable? = null) {
        Log.d(TAG, message, throwable)
    }
}
