/*
 * Holds one book record decoded with kotlinx.serialization; each @SerialName maps a snake_case
 * JSON key to a property, and grade, publisher and subject decode into nested item types.
 */
package com.veltadex.dictation.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so an object lacking any key still decodes.
 */
@Serializable
data class BookItem(
    @SerialName("full_name")
    val fullName: String? = null,
    @SerialName("grade")
    val grade: GradeItem? = null,
    @SerialName("id")
    val id: Int? = null,
    @SerialName("name")
    val name: String? = null,
    @SerialName("pub_year")
    val pubYear: String? = null,
    @SerialName("publisher")
    val publisher: PublisherItem? = null,
    @SerialName("short_name")
    val shortName: String? = null,
    @SerialName("subject")
    val subject: SubjectItem? = null,
    @SerialName("thumb_img")
    val thumbImg: String? = null,
    @SerialName("volume")
    val volume: String? = null,
    @SerialName("word_type")
    val wordType: String? = null
)
