package com.veltadex.dictation.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 更新练习的请求体
 *
 * @property answerImageKey 答案图片的 key（可选）
 * @property wordIds 生词 ID 列表（可选）
 */
@Serializable
data class TaskUpdateRequest(
    @SerialName("answer_image_key") val answerImageKey: String? = null,
    @SerialName("word_ids") val wordIds: List<Int>? = null,
)
