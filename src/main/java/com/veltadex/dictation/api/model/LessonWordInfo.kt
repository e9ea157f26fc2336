/*
 * Models a lesson's word list as decoded from JSON, with snake_case keys renamed through
 * SerialName.
 */
package com.veltadex.dictation.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When the words key is missing, words is null rather than an empty list.
 */
@Serializable
data class LessonWordInfo(
    @SerialName("lesson_id") val lessonId: Int? = null,
    val title: String? = null,
    @SerialName("uniq_id") val uniqId: Int? = null,
    @SerialName("word_count") val wordCount: Int? = null,
    @SerialName("word_type") val wordType: String? = null,
    val words: List<WordItem>? = null,
)
