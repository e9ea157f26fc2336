/*
 * Fills a finished-task card from a TaskViewItem: the subject label, a word-count string chosen by
 * task kind, the summary, and one inflated word chip per response word in flexLayout. The click
 * and long-click handlers call back into TaskAdapter.TaskActionListener. The header group is shown
 * only on the first adapter row.
 */
package app.ui.task

import android.util.TypedValue
import android.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import app.databinding.LayoutLessonWordBinding
import app.databinding.ItemFinishedTaskBinding
import app.lesson.item.WordViewItem
import app.list.BindingViewHolder
import app.list.adjustMultilineText
import app.list.setVisible
import com.veltadex.dictation.R
import com.veltadex.dictation.ui.model.TaskViewItem

/**
 * A finished task card: a tap resets it, a long press offers delete.
 */
class FinishedTaskViewHolder(
    binding: ItemFinishedTaskBinding,
    private val contract: TaskAdapter.TaskActionListener
) : BindingViewHolder(binding) {

    /**
     * Keeps the concrete binding type so the card's own views can be reached.
     */
    val statisticsBinding: ItemFinishedTaskBinding = binding

    fun bind(task: TaskViewItem) {
        statisticsBinding.setStatistics(task)
        statisticsBinding.subjectView.text = task.getSubjectLabel(itemView.resources)
        val wordCount = task.response.wordCount
        // Custom tasks are checked first, so they get the custom string even when subjectId is 1;
        // otherwise subject 1 uses task_word_count and any other subject the English string.
        statisticsBinding.countView.text = when {
            task.isCustom -> itemView.context.getString(R.string.task_custom_word_count, wordCount)
            task.subjectId != 1 -> itemView.context.getString(R.string.task_en_word_count, wordCount)
            else -> itemView.context.getString(R.string.task_word_count, wordCount)
        }
        statisticsBinding.statisticsView.text = task.summary

        // Cleared so a recycled holder does not stack chips from an earlier task; a null words
        // list leaves the layout empty.
        statisticsBinding.flexLayout.removeAllViews()
        task.response.words?.forEach { word ->
            DataBindingUtil.inflate<LayoutLessonWordBinding>(
                inflater, R.layout.layout_lesson_word, statisticsBinding.flexLayout, true
            ).apply {
                setDetail(WordViewItem(word, true))
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, task.textSize)
                adjustMultilineText()
            }
        }

        // A tap asks to reset the task for another round; a long press offers delete.
        statisticsBinding.cardView.setOnClickListener {
            contract.resetTask(task)
        }
        statisticsBinding.cardView.setOnLongClickListener { view ->
            PopupMenu(view.context, view).apply {
                menuInflater.inflate(R.menu.todo_task_action, menu)
                setOnMenuItemClickListener { item ->
                    if (item.itemId == R.id.delete) {
                        contract.deleteTask(task)
                    }
                    // Returns true for any item, so every menu click counts as handled, even one
                    // that is not delete.
                    true
                }
                show()
            }
            true
        }

        statisticsBinding.headerGroup.setVisible(bindingAdapterPosition == 0)
        statisticsBinding.executePendingBindings()
    }
}
