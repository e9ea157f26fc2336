/*
 * Holds a decoded subject entry; absent fields stay null, and JSON subject_type fills subjectType.
 */
package com.veltadex.dictation.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubjectItem(
    val id: Int? = null,
    val name: String? = null,
    @SerialName("subject_type") val subjectType: String? = null
)
