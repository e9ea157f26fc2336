/*
 * Callback that takes a SubjectViewItem; as a fun interface, it can be written as a lambda.
 */
package app.lesson.item

fun interface SubjectClickListener {
    fun onSubjectClick(subjectViewItem: SubjectViewItem)
}
