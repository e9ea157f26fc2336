/*
 * Adapter for the list of book versions. It keeps its own list of books and a selected book, and
 * hands a snapshot of the books to the base class's differ. Each book row is bound with whether
 * its id matches the selected book's id, and a divider is shown under every row but the last.
 */
package app.bookselection

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ItemBookSelectionBinding
import app.list.BaseAdapter
import app.list.BindingViewHolder
import app.list.getLayoutInflater
import app.list.setVisible
import com.veltadex.dictation.R
import com.veltadex.dictation.ui.model.BookViewItem

class BookListAdapter : BaseAdapter() {

    /**
     * Used only to mark the current row. Changing it rebinds the shown books.
     */
    private var selectedBook: BookViewItem? = null
    private val books = ArrayList<BookViewItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // book row
        return if (viewType == 102) {
            val binding: ItemBookSelectionBinding =
                DataBindingUtil.inflate(
                    parent.getLayoutInflater(),
                    R.layout.item_book_selection, parent, false
                )
            BookItemViewHolder(binding)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    fun submitBooks() {
        // A copy is submitted, so later changes to books do not alter the list the differ already
        // holds.
        differ.submitList(books.toList())
    }

    fun setSelectedBook(book: BookViewItem?) {
        selectedBook = book
        submitBooks()
        // The differ sees the same books and rebinds nothing, so the rows are rebound here.
        notifyItemRangeChanged(0, itemCount)
    }

    fun setBooks(list: List<BookViewItem>) {
        books.clear()
        books += list
        submitBooks()
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        when (holder) {
            is BookItemViewHolder -> {
                val book = getItem(position) as BookViewItem
                // With no selected book the right side is null, so a row counts as current only if
                // its own id is also null.
                val isCurrent = book.id == selectedBook?.id
                holder.bind(book, isCurrent)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder) {
        super.onViewAttachedToWindow(holder)
        when (holder) {
            is BookItemViewHolder -> {
                holder.binding.divider.apply {
                    // With three items, for example, positions 0 and 1 show the divider and
                    // position 2 hides it; the position is read when the view attaches.
                    setVisible(holder.adapterPosition != itemCount - 1)
                }
            }
        }
    }
}
