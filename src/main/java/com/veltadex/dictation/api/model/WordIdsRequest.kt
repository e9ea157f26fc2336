/*
 * Serializable body holding integer IDs under the word_ids key, defaulting to null.
 */
package com.veltadex.dictation.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WordIdsRequest(
    @SerialName("word_ids")
    val wordIds: List<Int>? = null,
)
