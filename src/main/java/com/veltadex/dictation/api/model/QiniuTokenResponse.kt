/*
 * Holds decoded upload details, a token plus a domain and two upload URLs; missing keys decode as
 * null, and snake_case keys map to camelCase.
 */
package com.veltadex.dictation.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QiniuTokenResponse(
    val domain: String? = null,
    @SerialName("https_upload_url") val httpsUploadUrl: String? = null,
    val token: String? = null,
    @SerialName("upload_url") val uploadUrl: String? = null
)
