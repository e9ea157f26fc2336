/*
 * Decodes a login reply in which every field defaults to null, so missing keys still parse, and
 * snake_case keys map onto camelCase properties.
 */
package com.veltadex.dictation.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginResponse(
    @SerialName("access_token") val accessToken: String? = null,
    @SerialName("expires_in") val expiresIn: Int? = null,
    val nickname: String? = null,
    @SerialName("token_type") val tokenType: String? = null,
    val uid: String? = null,
)
