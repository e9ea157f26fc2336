/*
 * Wraps a unit response and maps its lessons to LessonViewItems; a missing id becomes -1, and a
 * missing name or lesson list becomes empty.
 */
package app.lesson.item

import com.veltadex.dictation.api.model.UnitWordItem

data class BookUnitViewItem(
    val response: UnitWordItem,
    val lessonList: List<LessonViewItem> = response.lessons?.map { LessonViewItem(it) } ?: emptyList()
) {
    val unitId: Int = response.unitId ?: -1
    val unitName: String = response.name ?: ""
}
