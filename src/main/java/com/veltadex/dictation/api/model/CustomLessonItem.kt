/*
 * Decodes a custom lesson from JSON; wordCount is read from the payload and is not derived from
 * the customWords list.
 */
package com.veltadex.dictation.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CustomLessonItem(
    @SerialName("custom_words")
    val customWords: List<CustomWordItem>? = null,
    @SerialName("id")
    val id: Int? = null,
    @SerialName("title")
    val title: String? = null,
    @SerialName("word_count")
    val wordCount: Int? = null
)
