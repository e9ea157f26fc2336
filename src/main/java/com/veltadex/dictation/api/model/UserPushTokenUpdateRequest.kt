/*
 * Serializes one optional push token under the hw_push_token key.
 */
package com.veltadex.dictation.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserPushTokenUpdateRequest(
    @SerialName("hw_push_token") val hwPushToken: String? = null
)
