/*
 * Counts a string's display columns code point by code point: one column for narrow BMP
 * characters, two for everything else. truncateToWidth uses the same count and cuts the string
 * before the first code point that would exceed the given width.
 */
package textutil

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Rounding DOWN truncates to one decimal, so 1.29 formats as "1.2w".
 */
private val wFormat: DecimalFormat = DecimalFormat("#.0w").apply { roundingMode = RoundingMode.DOWN }

private val kFormat: DecimalFormat = DecimalFormat("#.0k").apply { roundingMode = RoundingMode.DOWN }

fun String.displayWidth(): Int {
    var result = 0
    var i = 0
    while (i < length) {
        val codePoint = this.codePointAt(i)
        if (codePoint.isBmpCodePoint()) {
            result += if (codePoint.isNarrow()) 1 else 2
        } else {
            result += 2
        }
        i += Character.charCount(codePoint)
    }
    return result
}

fun String.truncateToWidth(width: Int): String {
    var result = 0
    var i = 0
    while (i < length) {
        val codePoint = this.codePointAt(i)
        if (codePoint.isBmpCodePoint()) {
            result += if (codePoint.isNarrow()) 1 else 2
        } else {
            result += 2
        }
        // Stops before the code point that overflows. For "ab中" with width 3, a makes 1 and b
        // makes 2, then 中 makes 4, so the result is "ab". Width 0 returns an empty string, and
        // advancing by charCount keeps surrogate pairs whole.
        if (result > width) {
            break
        }
        i += Character.charCount(codePoint)
    }
    return this.substring(0, i)
}

// Latin-1 and the half-width forms take one column, everything else two
private fun Int.isNarrow(): Boolean {
    if (this <= 0xFF) {
        return true
    }
    if (0xFF61 <= this && this <= 0xFFDC) {
        return true
    }
    if (0xFFE8 <= this && this <= 0xFFEE) {
        return true
    }
    return false
}

/**
 * Code points outside the BMP count two columns without consulting isNarrow.
 */
private fun Int.isBmpCodePoint(): Boolean = this >= Character.MIN_VALUE.code && this <= Character.MAX_VALUE.code
