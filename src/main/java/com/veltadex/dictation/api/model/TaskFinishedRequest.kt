/*
 * Serializable payload that stores totalTime under total_time and optional wordIds under word_ids.
 */
package com.veltadex.dictation.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * wordIds defaults to null, so callers may leave it out.
 */
@Serializable
data class TaskFinishedRequest(
    @SerialName("total_time") val totalTime: Int,
    @SerialName("word_ids") val wordIds: List<Int>? = null
)
