/*
 * Pairs approach with phone; neither has a default, so decoding needs both.
 */
package com.veltadex.dictation.api.model

import kotlinx.serialization.Serializable

@Serializable
data class VerificationItem(
    val approach: String,
    val phone: String
)
