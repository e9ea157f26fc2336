/*
 * Carries an error response's code, message, numeric status and list of ErrorField entries, each
 * null when its key is absent.
 */
package com.veltadex.dictation.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Error(
    @SerialName("error_code") val errorCode: String? = null,
    val errors: List<ErrorField>? = null,
    val message: String? = null,
    val status: Int? = null
)
