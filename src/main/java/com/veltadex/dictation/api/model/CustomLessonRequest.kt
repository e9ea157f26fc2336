/*
 * Serializable request pairing an optional title with custom word items keyed custom_words.
 */
package com.veltadex.dictation.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CustomLessonRequest(
    @SerialName("custom_words") val customWords: List<CustomWordItem>? = null,
    val title: String? = null
)
