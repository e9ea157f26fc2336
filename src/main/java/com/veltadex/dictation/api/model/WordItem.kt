/*
 * Kotlinx-serialization model for one word entry; decoding requires id, word and word_voice_url,
 * while the other fields fall back to null when absent.
 */
package com.veltadex.dictation.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WordItem(
    val id: Int,
    val language: String? = null,
    val tip: String? = null,
    @SerialName("tip_voice_url")
    val tipVoiceUrl: String? = null,
    val word: String,
    @SerialName("word_type")
    val wordType: String? = null,
    @SerialName("word_voice_url")
    val wordVoiceUrl: String,
)
