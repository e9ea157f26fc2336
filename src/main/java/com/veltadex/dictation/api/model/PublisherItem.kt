/*
 * Holds a decoded publisher entry; any absent field stays null, and JSON short_name fills
 * shortName.
 */
package com.veltadex.dictation.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PublisherItem(
    val id: Int? = null,
    val name: String? = null,
    @SerialName("short_name") val shortName: String? = null
)
