/*
 * Turns a lesson response into a selectable list entry, mapping its word type through TableType
 * and its words into WordViewItems.
 */
package app.lesson.item

import com.veltadex.dictation.api.model.LessonWordInfo
import com.veltadex.dictation.ui.model.TableType

/**
 * isSelected is a constructor property, so changing it changes equals and hashCode.
 */
data class LessonViewItem(
    val response: LessonWordInfo,
    var isSelected: Boolean = false
) : BaseLessonViewItem() {
    val lessonId: Int = response.lessonId ?: -1
    val lessonName: String = response.title ?: ""
    val wordCount: Int = response.wordCount ?: 0
    val level: TableType = TableType.fromApiName(response.wordType)
    val words: List<WordViewItem> = response.words?.map { WordViewItem(it) } ?: emptyList()
}
