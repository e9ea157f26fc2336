/*
 * Wraps a single optional ok flag; an absent key decodes as null.
 */
package com.veltadex.dictation.api.model

import kotlinx.serialization.Serializable

@Serializable
data class Success(
    val ok: Boolean? = null
)
