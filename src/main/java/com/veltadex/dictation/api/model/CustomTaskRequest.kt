/*
 * Serializable request that names custom words by id, with an optional title, is_auto flag and
 * play_order string.
 */
package com.veltadex.dictation.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CustomTaskRequest(
    @SerialName("custom_word_ids") val customWordIds: List<Int>? = null,
    @SerialName("is_auto") val isAuto: Boolean? = null,
    @SerialName("play_order") val playOrder: String? = null,
    val title: String? = null
)
