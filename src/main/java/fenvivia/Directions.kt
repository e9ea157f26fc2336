/*
 * Turns optional fill content into NavDirections by handing it to LessonNavFactory.toDirections,
 * null included.
 */
package fenvivia

import androidx.navigation.NavDirections
import app.navigation.LessonNavFactory

class Directions {
    companion object {
        fun create(fillContent: String?): NavDirections {
            return LessonNavFactory.toDirections(fillContent)
        }
    }
}
