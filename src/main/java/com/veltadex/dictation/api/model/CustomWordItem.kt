/*
 * Serializable record of one custom word with id and title, plus voice_key, voice_url and
 * total_time, all nullable.
 */
package com.veltadex.dictation.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CustomWordItem(
    val id: Int? = null,
    val title: String? = null,
    @SerialName("total_time") val totalTime: Float? = null,
    @SerialName("voice_key") val voiceKey: String? = null,
    @SerialName("voice_url") val voiceUrl: String? = null
)
