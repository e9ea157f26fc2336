/*
 * Models an invite-code reply decoded with kotlinx.serialization.
 */
package com.veltadex.dictation.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so a reply that omits any key still decodes without error.
 */
@Serializable
data class InviteCodeResponse(
    @SerialName("access_token") val accessToken: String? = null,
    val code: String? = null,
    @SerialName("token_type") val tokenType: String? = null,
)
