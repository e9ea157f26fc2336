package com.veltadex.dictation.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 创建练习的请求体
 *
 * @property bookId 课本 ID（可选）
 * @property isAuto 是否为主动练习
 * @property playOrder 播放顺序
 * @property source 创建练习来源
 * @property subjectId 学科 ID
 * @property title 练习名称
 * @property wordIds 生词 ID 列表
 */
@Serializable
data class TaskRequest(
    @SerialName("book_id") val bookId: Int? = null,
    @SerialName("is_auto") val isAuto: Boolean? = null,
    @SerialName("play_order") val playOrder: String? = null,
    val source: String? = null,
    @SerialName("subject_id") val subjectId: Int? = null,
    val title: String? = null,
    @SerialName("word_ids") val wordIds: List<Int>? = null,
)
