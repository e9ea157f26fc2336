/*
 * Keeps a list of words, each with a selection flag, shows them through a diffed list, and
 * publishes how many are selected. setItems wraps incoming words as unselected. A card click in a
 * view holder reaches the listener built in onCreateViewHolder, which rebuilds the list with that
 * word's flag changed, and selectAll sets the flag on every word. Each change ends in refresh,
 * which submits a fresh list to the differ and posts the selected count. Changed rows carry the
 * new ErrorWord as payload, so they rebind through bindPayload.
 */
package app.errorword

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import app.databinding.ItemErrorWordBinding
import app.lesson.item.WordViewItem
import app.list.BaseAdapter
import app.list.BindingViewHolder
import app.list.ItemDiffCallback
import app.list.ListItem
import app.list.getLayoutInflater
import com.veltadex.dictation.R

class ErrorWordAdapter(val mode: Int) : BaseAdapter() {
    interface SelectionListener {
        fun onItemToggled(item: ErrorWord, selected: Boolean)
    }

    /**
     * itemId comes from wordId, and the fixed viewType 0 is the one onCreateViewHolder inflates a
     * word card for.
     */
    data class ErrorWord(val item: WordViewItem, var isSelected: Boolean) : ListItem {
        override val itemId: Int
            get() = item.wordId
        override val viewType: Int
            get() = 0
    }

    class DiffCallback : ItemDiffCallback() {
        override fun getChangePayload(oldItem: ListItem, newItem: ListItem): Any? {
            if (oldItem is ErrorWord && newItem is ErrorWord) {
                // The new ErrorWord itself is the payload, and the payload overload of
                // onBindViewHolder applies it.
                return newItem
            }
            return super.getChangePayload(oldItem, newItem)
        }
    }

    private val items: MutableList<ErrorWord> = mutableListOf()
    val count = MutableLiveData<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return if (viewType == 0) {
            val binding = DataBindingUtil.inflate<ItemErrorWordBinding>(
                parent.getLayoutInflater(), R.layout.item_error_word, parent, false
            )
            val holder = ErrorWordViewHolder(binding, object : SelectionListener {
                override fun onItemToggled(item: ErrorWord, selected: Boolean) {
                    // Every entry is copied rather than mutated, with only the matching wordId
                    // taking the new flag; toggling word 7 to true leaves all other flags as they
                    // were.
                    val updated = items.map {
                        it.copy(
                            isSelected = if (it.item.wordId == item.item.wordId) selected else it.isSelected
                        )
                    }
                    items.clear()
                    items.addAll(updated)
                    refresh()
                }
            })
            // Only mode 1 sets this binding flag to false; every other mode sets it to true.
            holder.binding.setSelected(mode != 1)
            holder
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun createDiffCallback(): DiffUtil.ItemCallback<ListItem> {
        return DiffCallback()
    }

    fun selectAll(selected: Boolean) {
        val updated = items.map { it.copy(isSelected = selected) }
        items.clear()
        items.addAll(updated)
        refresh()
    }

    private fun refresh() {
        // A new list is built on each call, so the differ gets a different instance than the one
        // it holds.
        val list = mutableListOf<ListItem>()
        list.addAll(items)
        differ.submitList(list)
        // The count is taken from items, not from the differ's list, so it is correct while
        // diffing runs; with 3 of 5 words selected it posts 3.
        count.postValue(getSelectedItems().size)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        if (holder is ErrorWordViewHolder) {
            holder.bind(getItem(position) as ErrorWord)
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the newest (last) payload is applied; anything else falls back to the base bind.
        val payload = payloads.lastOrNull()
        if (payload != null && payload is ErrorWord && holder is ErrorWordViewHolder) {
            holder.bindPayload(payload)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Returns the wrapped WordViewItems in list order, dropping the selection flag.
     */
    fun getSelectedItems(): List<WordViewItem> {
        return items.filter { it.isSelected }.map { it.item }
    }

    fun setItems(list: List<WordViewItem>) {
        items.clear()
        // Replacing the list clears every earlier selection.
        items.addAll(list.map { ErrorWord(it, false) })
        refresh()
    }
}
