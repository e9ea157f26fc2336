/*
 * Models one lesson entry; every field is nullable and defaults to null, so partial JSON still
 * decodes.
 */
package com.veltadex.dictation.api.model

import kotlinx.serialization.Serializable

@Serializable
data class LessonItem(
    val id: Int? = null,
    val text: String? = null,
    val title: String? = null,
)
