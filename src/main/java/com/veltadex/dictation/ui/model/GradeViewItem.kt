/*
 * Wraps a grade and its books as a list row. It derives the name, subject name and item id, with
 * fallbacks for missing data.
 */
package com.veltadex.dictation.ui.model

import app.list.ListItem
import com.veltadex.dictation.api.model.GradeItem
import kotlinx.serialization.Serializable

@Serializable
data class GradeViewItem(
    val grade: GradeItem,
    val books: List<BookViewItem>,
    val selectVolume: BookVolume = BookVolume.Unknown
) : ListItem, java.io.Serializable {

    val name: String = grade.name ?: ""

    /**
     * The subject is taken from the first book only; with no books it is empty.
     */
    val subjectName: String = books.firstOrNull()?.book?.subject?.name ?: ""

    override val viewType: Int
        get() = 101

    override val itemId: Int
        get() = grade.id ?: -1

    fun getBooksByVolume(volume: BookVolume): List<BookViewItem> {
        return books.filter { it.volume == volume }
    }
}
