/*
 * Serializable login body with three required strings; verifyCode is sent under the key
 * verify_code.
 */
package com.veltadex.dictation.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(
    val approach: String,
    val phone: String,
    @SerialName("verify_code") val verifyCode: String,
)
