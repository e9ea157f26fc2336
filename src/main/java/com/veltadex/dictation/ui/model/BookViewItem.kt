/*
 * Wraps an API BookItem as a serializable list row, turning its nullable fields into non-null
 * values (-1 or empty-string fallbacks) once, at construction.
 */
package com.veltadex.dictation.ui.model

import com.veltadex.dictation.api.model.BookItem
import kotlinx.serialization.Serializable
import app.list.ListItem

@Serializable
data class BookViewItem(
    val book: BookItem,
) : ListItem {
    val id: Int = book.id ?: -1
    private val name: String = book.shortName ?: ""
    private val fullName: String = book.fullName ?: ""
    val volume: BookVolume = BookVolume.fromDisplayName(book.volume ?: "")
    val cover: String = book.thumbImg ?: ""
    val subject: String = book.subject?.name ?: ""
    val subjectId: Int = book.subject?.id ?: -1
    val grade: String = book.grade?.name ?: ""
    /**
     * Splits the comma-separated wordType, so two names give two TableType entries; a null
     * wordType gives an empty list.
     */
    val filters: List<TableType> =
        book.wordType?.split(",")?.map(TableType.Companion::fromApiName) ?: emptyList()

    // View type of book rows in the list
    override val viewType: Int
        get() = 102

    override val itemId: Int
        get() = book.id ?: -1
}
