/*
 * Wraps one task from the API as a list row, reading the response's nullable fields once at
 * construction and filling in fixed defaults. The custom flag decides which word list
 * createWordItems turns into row items and which subject label is shown. Equality and hashing go
 * by the wrapped response only, while itemId comes from the title, so two unequal items can share
 * an id. startedAt and finishedAt can change and are ignored by both.
 */
package com.veltadex.dictation.ui.model

import android.content.res.Resources
import com.veltadex.dictation.R
import com.veltadex.dictation.api.model.TaskItem
import app.lesson.item.BaseWordViewItem
import app.lesson.item.CustomWordViewItem
import app.lesson.item.WordViewItem
import app.list.ListItem

class TaskViewItem(val response: TaskItem) : ListItem {
  val title: String = response.taskId ?: ""
  val description: String = response.title ?: ""

  init {
    // compared but the result is not used
    response.source == "error"
  }

  /**
   * A task counts as custom only when it has no regular words. Two customWords with an empty words
   * list gives true, but any non-empty words list gives false, even when the source is "custom".
   */
  val isCustom: Boolean = (!response.customWords.isNullOrEmpty() || response.source == "custom") && response.words.isNullOrEmpty()
  val isSkippable: Boolean = response.isFinished ?: false

  val subjectId = response.subjectId ?: 1
  val textSize = if (subjectId == 1) 24f else 22f
  val inputMode = if (response.isAuto == true) InputMode.Auto else InputMode.Recognize
  val imageUrl: String = response.answerImageUrl ?: ""
  /**
   * Shows the error count over the word count, so 3 error words out of 20 gives "3/20". A missing
   * list or count becomes 0.
   */
  val summary = "${response.errorWords?.size ?: 0}/${response.wordCount ?: 0}"

  var startedAt: Long = 0
  var finishedAt: Long = 0

  fun createWordItems(): List<BaseWordViewItem> = if (!isCustom) {
    (response.words ?: listOf()).map { WordViewItem(it) }
  } else {
    (response.customWords ?: listOf()).map { CustomWordViewItem(it) }
  }

  fun getSubjectLabel(resources: Resources) : String = resources.run {
    if (isCustom) getString(R.string.subject_custom)
    else if (subjectId == 2) getString(R.string.subject_english)
    else getString(R.string.subject_chinese)
  }

  enum class TaskOrder(val apiName: String) {
    Order("order"),
    Random("random")
  }

  enum class InputMode(val apiName: String) {
    Recognize("voice"),
    Auto("auto")
  }

  override val viewType: Int get() = 103

  override val itemId: Int get() = title.hashCode()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TaskViewItem) return false

    if (response != other.response) return false

    return true
  }

  override fun hashCode(): Int {
    return response.hashCode()
  }

  override fun toString(): String {
    return "TaskViewItem(response=$response)"
  }
}
