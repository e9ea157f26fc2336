/*
 * Holds one dictation task decoded with kotlinx.serialization, mapping snake_case JSON keys onto
 * camelCase properties. Every property is nullable and defaults to null, so a payload that lacks a
 * key still decodes and leaves that field null.
 */
package com.veltadex.dictation.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties without SerialName (source, title, uid, words) use their own names as JSON keys.
 * Timestamps stay as unparsed strings.
 */
@Serializable
data class TaskItem(
    @SerialName("answer_image_url") val answerImageUrl: String? = null,
    @SerialName("book_id") val bookId: Int? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("custom_words") val customWords: List<CustomWordItem>? = null,
    @SerialName("deployed_at") val deployedAt: String? = null,
    @SerialName("end_at") val endAt: String? = null,
    @SerialName("error_words") val errorWords: List<WordItem>? = null,
    @SerialName("is_auto") val isAuto: Boolean? = null,
    @SerialName("is_finished") val isFinished: Boolean? = null,
    @SerialName("play_order") val playOrder: String? = null,
    val source: String? = null,
    @SerialName("subject_id") val subjectId: Int? = null,
    @SerialName("task_id") val taskId: String? = null,
    val title: String? = null,
    @SerialName("total_time") val totalTime: Int? = null,
    val uid: String? = null,
    @SerialName("word_count") val wordCount: Int? = null,
    val words: List<WordItem>? = null
)
