/*
 * Carries per-day totals read from snake_case JSON keys, each as an optional Int.
 */
package com.veltadex.dictation.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any key left out of the payload decodes without error.
 */
@Serializable
data class UserAnalyzeDayDataItem(
    @SerialName("total_chinense_word") val totalChinenseWord: Int? = null,
    @SerialName("total_custom_word") val totalCustomWord: Int? = null,
    @SerialName("total_dictation_time") val totalDictationTime: Int? = null,
    @SerialName("total_english_word") val totalEnglishWord: Int? = null
)
