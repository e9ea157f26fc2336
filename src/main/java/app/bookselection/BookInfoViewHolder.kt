/*
 * Binds the header row for the selected book. It joins the publisher's short name, the book's
 * short name in full-width parentheses and the formatted publication year, one per line. It also
 * shows a change link that passes the book to the adapter's listener.
 */
package app.bookselection

import app.databinding.ItemBookInfoBinding
import app.list.BindingViewHolder
import app.list.setVisible
import com.veltadex.dictation.R
import com.veltadex.dictation.ui.model.BookViewItem

class BookInfoViewHolder(
    override val binding: ItemBookInfoBinding,
    private val contract: BookSelectionAdapter.Listener
) : BindingViewHolder(binding) {

    fun bind(book: BookViewItem, canChange: Boolean) {
        binding.setBookItem(book)
        // Each part is added only when it is non-blank, and each ends with a newline; the final
        // trim drops the trailing one, so a publisher and a year give exactly two lines.
        val str = buildString {
            book.book.publisher?.let {
                if (!it.shortName.isNullOrBlank()) {
                    append(it.shortName)
                    append('\n')
                }
            }
            book.book.shortName?.let {
                if (!it.isNullOrBlank()) {
                    append('（')
                    append(it)
                    append('）')
                    append('\n')
                }
            }
            book.book.pubYear?.let {
                if (!it.isNullOrBlank()) {
                    append(itemView.context.getString(R.string.book_version_pub_year, it))
                    append('\n')
                }
            }
        }
        binding.bookName.text = str.trim()
        // The link is hidden for a book without an id, and also when the caller reports that no
        // other book fits.
        binding.changeBookText.setVisible(book.book.id != null && canChange)
        binding.changeBookText.setOnClickListener { contract.onChangeBook(book) }
    }
}
