/*
 * Shows one lesson as a card holding a row of word chips. bind rebuilds the chips from the
 * lesson's words, while updateSelection only changes the selected state of the existing chips and
 * the icon. Selection is copied onto each chip's isSelected flag, and the selector background
 * turns that flag into the chip's look.
 */
package app.lesson

import androidx.core.view.children
import androidx.databinding.DataBindingUtil

import app.databinding.LayoutLessonWordBinding
import app.databinding.ItemLessonTableBinding

import app.lesson.item.BaseLessonViewItem
import app.lesson.item.LessonViewItem
import app.lesson.item.WordViewItem

import app.list.BindingViewHolder
import app.list.adjustMultilineText

import com.veltadex.dictation.R

class LessonTableViewHolder(
        binding: ItemLessonTableBinding,
        private val contract: BaseLessonViewItem.LessonActionListener
) : BindingViewHolder(binding) {

    override val binding: ItemLessonTableBinding = binding

    fun addWordView(
            word: WordViewItem,
            selected: Boolean
    ) {
        // attachToParent is true, so each chip is added to tagLayout as soon as it is inflated.
        val itemBinding = DataBindingUtil.inflate<LayoutLessonWordBinding>(
                inflater,
                R.layout.layout_lesson_word,
                binding.tagLayout,
                true
        )
        itemBinding.root.setBackgroundResource(R.drawable.selector_error_word)
        itemBinding.setDetail(word)
        itemBinding.root.isSelected = selected
        itemBinding.adjustMultilineText()
        // Applies the binding at once, so the chip shows its content before the next frame.
        itemBinding.executePendingBindings()
    }

    fun bind(
            item: LessonViewItem
    ) {
        binding.setModel(item)
        binding.imageView.isSelected = item.isSelected
        // Removes chips left over from an earlier lesson bound to this recycled holder.
        binding.tagLayout.removeAllViews()
        item.words.forEach {
            addWordView(
                    it, item.isSelected
            )
        }
        // Set again on every bind, so a click reports the lesson that is shown now.
        binding.cardView.setOnClickListener {
            contract.onLessonClicked(item)
        }
    }

    fun updateSelection(item: LessonViewItem) {
        binding.setModel(item)
        binding.imageView.isSelected = item.isSelected
        binding.tagLayout.apply {
            // Treats every child as a word chip added by addWordView.
            for (view in children) {
                view.isSelected = item.isSelected
            }
        }
    }

}
