/*
 * Draws one error word card and turns taps into selection toggles. bind and bindPayload run the
 * same steps: set the word, mark the icon and word layout selected, and colour the card accent or
 * white. They also point the card's click at the adapter's listener. Last, the word layout's
 * bindings are flushed so that adjustMultilineText measures the new text.
 */
package app.errorword

import app.databinding.ItemErrorWordBinding
import app.errorword.ErrorWordAdapter.ErrorWord
import app.list.BindingViewHolder
import app.list.adjustMultilineText
import app.list.getColor as getColorCompat
import com.veltadex.dictation.R

class ErrorWordViewHolder(
    override val binding: ItemErrorWordBinding, private val listener: ErrorWordAdapter.SelectionListener
) : BindingViewHolder(binding) {
    init {
        // The selector background is set once per holder and follows the isSelected state set on
        // each bind.
        binding.wordLayout.root.setBackgroundResource(R.drawable.selector_error_word)
    }

    fun bind(item: ErrorWord) {
        binding.setWord(item)
        binding.statusIcon.isSelected = item.isSelected
        binding.wordLayout.root.isSelected = item.isSelected
        // The lambda keeps the item from this bind and reports the opposite of its flag, so
        // tapping a selected word reports false.
        binding.card.setOnClickListener {
            listener.onItemToggled(item, !item.isSelected)
        }
        binding.card.setCardBackgroundColor(
            itemView.context.getColorCompat(
                if (item.isSelected) R.color.color_accent else android.R.color.white
            )
        )
        // Pending bindings are applied first, so the new word is already in the views when
        // adjustMultilineText runs.
        binding.wordLayout.executePendingBindings()
        binding.wordLayout.adjustMultilineText()
    }

    fun bindPayload(item: ErrorWord) {
        binding.setWord(item)
        binding.statusIcon.isSelected = item.isSelected
        binding.wordLayout.root.isSelected = item.isSelected
        binding.card.setOnClickListener {
            listener.onItemToggled(item, !item.isSelected)
        }
        binding.card.setCardBackgroundColor(
            itemView.context.getColorCompat(
                if (item.isSelected) R.color.color_accent else android.R.color.white
            )
        )
        // As in bind, the pending bindings are flushed before the text is adjusted.
        binding.wordLayout.executePendingBindings()
        binding.wordLayout.adjustMultilineText()
    }
}
