/*
 * Turns a subject response into a ListItem keyed by subject id, with the constant view type 100.
 */
package app.lesson.item

import app.list.ListItem
import com.veltadex.dictation.api.model.SubjectItem

data class SubjectViewItem(
    val subject: SubjectItem,
    val enable: Boolean = true
): ListItem{
    val subjectId: Int = subject.id ?: -1
    val subjectName: String = subject.name ?: ""
    /**
     * A null subject type also counts as special.
     */
    val isSpecial: Boolean = subject.subjectType != "normal"

    override val itemId: Int get() = subjectId
    override val viewType: Int get() = 100
}
