package com.veltadex.dictation.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 按单元聚合的生词条目
 *
 * @property lessons 关联课程列表
 * @property name 单元名称
 * @property unitId 单元 ID
 */
@Serializable
data class UnitWordItem(
    val lessons: List<LessonWordInfo>? = null,
    val name: String? = null,
    @SerialName("unit_id") val unitId: Int? = null,
)
