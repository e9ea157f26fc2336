/*
 * Wraps a CustomLessonItem for the lesson list, turning a missing id into -1 and a missing title
 * into an empty string, and keeps a mutable selection flag next to the response.
 */
package app.lesson.item

import com.airbnb.lottie.LottieAnimationView
import com.veltadex.dictation.api.model.CustomLessonItem

/**
 * As a data class, its equality and hashCode use only response and isSelected, not the values
 * derived below.
 */
data class CustomLessonViewItem(
    val response: CustomLessonItem,
    var isSelected: Boolean = false
) : BaseLessonViewItem() {
    val lessonId: Int = response.id ?: -1
    val lessonName: String = response.title ?: ""
    /**
     * Both wordCount and words come from customWords, so wordCount always equals words.size; null
     * gives zero.
     */
    val wordCount: Int = response.customWords?.size ?: 0
    val words: List<CustomWordViewItem> = response.customWords?.map { CustomWordViewItem(it) } ?: emptyList()

    interface CustomLessonActionListener : BaseLessonViewItem.LessonActionListener {
        fun playCustomWord(word: CustomWordViewItem, animationView: LottieAnimationView)
    }
}
