package com.veltadex.dictation.api.model

import kotlinx.serialization.Serializable

/**
 * The weekly report link; both fields default to null, and the card shows only when both are set.
 */
@Serializable
data class AnalyzeUrlResponse(
    val name: String? = null,
    val url: String? = null,
)
