/*
 * Decodes a lesson entry: an optional word and its length from word_length, both null when
 * missing.
 */
package com.veltadex.dictation.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LessonWordItem(
    val word: WordItem? = null,
    @SerialName("word_length") val wordLength: Int? = null,
)
