/*
 * Wraps a single code string, which decodes as null when its key is absent.
 */
package com.veltadex.dictation.api.model

import kotlinx.serialization.Serializable

@Serializable
data class InviteCodeItem(
    val code: String? = null
)
