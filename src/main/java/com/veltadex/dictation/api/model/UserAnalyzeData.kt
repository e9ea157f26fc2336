/*
 * Holds the day_data JSON object, which decodes to null when the key is missing.
 */
package com.veltadex.dictation.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserAnalyzeData(
    @SerialName("day_data") val dayData: UserAnalyzeDayDataItem? = null
)
