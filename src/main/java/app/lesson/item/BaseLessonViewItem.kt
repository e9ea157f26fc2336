/*
 * Base class for lesson list entries; listeners must handle clicks, while edit and delete default
 * to doing nothing.
 */
package app.lesson.item

abstract class BaseLessonViewItem {
    interface LessonActionListener {
        fun onLessonClicked(item: BaseLessonViewItem)

        fun onEditLesson(lesson: BaseLessonViewItem) {
        }

        fun onDeleteLesson(lesson: BaseLessonViewItem) {
        }
    }
}
