/*
 * Maps textbook volume label strings to enum constants and back.
 */
package com.veltadex.dictation.ui.model

enum class BookVolume(val displayName: String) {
    Up("上册"),
    Down("下册"),
    Unknown("");

    companion object {

        /**
         * Only an exact match counts; any other label yields Unknown.
         */
        fun fromDisplayName(apiName: String): BookVolume {
            return when (apiName) {
                Up.displayName -> Up
                Down.displayName -> Down
                else -> Unknown
            }
        }
    }
}
