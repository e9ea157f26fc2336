/*
 * Describes one entry of an error's errors list, with every part optional.
 */
package com.veltadex.dictation.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ErrorField(
    val code: String? = null,
    val filed: String? = null,
    val message: String? = null
)
