/*
 * Binds one task row: it fills the subject, word-count and title text from a TaskViewItem,
 * rebuilds a foldable list of word views, and passes taps on the action area and the delete entry
 * of a long-press menu to the TaskActionListener. Because holders are reused, bind resets the
 * folded state and clears old word views before adding new ones. After the data binding is
 * flushed, a pre-draw callback refits an ellipsized title so it ends with a suffix string instead
 * of the system ellipsis.
 */
package app.ui.task

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.View
import android.widget.PopupMenu
import androidx.core.view.doOnPreDraw
import androidx.databinding.DataBindingUtil
import app.databinding.LayoutLessonWordBinding
import app.databinding.ItemTodoTaskBinding
import app.lesson.item.WordViewItem
import app.list.BindingViewHolder
import app.list.adjustMultilineText
import app.list.setVisible
import com.veltadex.dictation.R
import com.veltadex.dictation.ui.model.TaskViewItem
import android.text.StaticLayout

class TaskViewHolder(binding: ItemTodoTaskBinding, private val contract: TaskAdapter.TaskActionListener) :
    BindingViewHolder(binding) {

    override val binding: ItemTodoTaskBinding = binding

    @SuppressLint("SetTextI18n")
    fun bind(task: TaskViewItem) {
        binding.setModel(task)
        binding.subjectText.text = task.getSubjectLabel(itemView.resources)
        val response = task.response
        val wordCount = response.wordCount
        // Cases are checked in order: custom tasks first, then any subjectId other than 1, else
        // the default; e.g. a non-custom task with subjectId 2 and 12 words uses
        // task_en_word_count with 12.
        binding.countText.text = when {
            task.isCustom -> itemView.context.getString(R.string.task_custom_word_count, wordCount)
            task.subjectId != 1 -> itemView.context.getString(R.string.task_en_word_count, wordCount)
            else -> itemView.context.getString(R.string.task_word_count, wordCount)
        }
        if (task.isCustom) {
            binding.wordGroup.visibility = View.GONE
            binding.wordGroupAction.visibility = View.GONE
            binding.dividerView.visibility = View.GONE
        } else {
            binding.wordGroup.visibility = View.VISIBLE
            binding.wordGroupAction.visibility = View.VISIBLE
            binding.dividerView.visibility = View.VISIBLE
        }

        // Every bind starts folded, with the expand label and an unrotated arrow, since a reused
        // holder may still show the previous row's expanded group.
        binding.wordGroup.visibility = View.GONE
        binding.actionText.setText(R.string.task_list_item_expand)
        binding.actionIcon.rotation = 0f

        // Reads the group's current visibility, so the label and arrow flip together with it on
        // each tap.
        binding.wordGroupAction.setOnClickListener() {
            if (binding.wordGroup.visibility == View.VISIBLE) {
                binding.wordGroup.visibility = View.GONE
                binding.actionText.setText(R.string.task_list_item_expand)
                binding.actionIcon.rotation = 0f
            } else {
                binding.wordGroup.visibility = View.VISIBLE
                binding.actionText.setText(R.string.task_list_item_fold)
                binding.actionIcon.rotation = 180f
            }
        }

        // Reused holders keep their earlier word views, so clearing first stops words piling up
        // across binds; a null word list leaves the group empty.
        binding.wordGroup.removeAllViews()
        task.response.words?.let { words ->
            for (word in words) {
                addWordView(WordViewItem(word, true), task.textSize)
            }
        }

        binding.actionLayout.setOnClickListener() {
            contract.startTask(task)
        }
        // Only the delete item reaches the listener, yet every menu click is reported handled;
        // returning true keeps the long press from also firing a click.
        binding.cardView.setOnLongClickListener { view ->
            PopupMenu(view.context, view).apply {
                menuInflater.inflate(R.menu.todo_task_action, menu)
                setOnMenuItemClickListener { item ->
                    if (item.itemId == R.id.delete) {
                        contract.deleteTask(task)
                    }
                    true
                }
                show()
            }
            true
        }

        // The header shows only on the first row.
        val headerVisible = bindingAdapterPosition == 0
        binding.headerGroup.setVisible(headerVisible)
        // Applies the model set above now, not on the next frame, so the title has its text before
        // the pre-draw callback reads its layout.
        binding.executePendingBindings()
        // Shorten an ellipsized title and end it with the matching suffix
        binding.titleText.doOnPreDraw { textView ->
            val lg = binding.titleText.layout
            if (lg != null) {
                // getEllipsisStart(0) is 0 when the first line is not ellipsized, so only
                // truncated titles are rewritten.
                val ellipsisStart = lg.getEllipsisStart(0)
                val totalWidth = lg.ellipsizedWidth
                if (ellipsisStart != 0 && totalWidth <= textView.width) {
                    var substituteString = if (task.description.contains(
                            textView.context.getString(
                                R.string.create_task_task_title_suffix
                            )
                        )
                    ) {
                        textView.context.getString(R.string.create_task_task_title_ellipsis_suffix_multiple)
                    } else {
                        textView.context.getString(R.string.create_task_task_title_ellipsis_suffix)
                    }
                    val substituteWidth = StaticLayout.getDesiredWidth(substituteString, binding.titleText.paint)
                    // Room left for the prefix: in a 300 px view with a 60 px suffix, the prefix
                    // must measure under 240 px.
                    val maxWidth = textView.width - substituteWidth
                    var substring = task.description.subSequence(0, ellipsisStart)
                    // Trims one character per pass until the prefix measures strictly below
                    // maxWidth, or nothing is left when the view is narrower than the suffix.
                    while (substring.isNotEmpty() && StaticLayout.getDesiredWidth(substring, binding.titleText.paint) >= maxWidth) {
                        substring = substring.dropLast(1)
                    }
                    binding.titleText.text = substring.toString() + substituteString
                }
            }

        }
    }

    /**
     * Inflates one word layout attached to wordGroup, so each call appends a child in call order,
     * and sets its title size in sp from the task.
     */
    private fun addWordView(word: WordViewItem, textSize: Float): LayoutLessonWordBinding {
        val itemBinding = DataBindingUtil.inflate<LayoutLessonWordBinding>(
            inflater, R.layout.layout_lesson_word, binding.wordGroup, true
        ).apply {
            setDetail(word)
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            adjustMultilineText()
        }
        return itemBinding
    }
}
