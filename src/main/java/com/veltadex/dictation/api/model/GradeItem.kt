/*
 * Holds an id and a name, each null when its JSON key is absent.
 */
package com.veltadex.dictation.api.model

import kotlinx.serialization.Serializable

@Serializable
data class GradeItem(
    val id: Int? = null,
    val name: String? = null
)
