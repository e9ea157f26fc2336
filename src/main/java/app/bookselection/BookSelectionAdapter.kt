/*
 * Adapter for the book selection screen: every grade row, followed by one row for the selected
 * book. submitList rebuilds that list from the grades and the selected book and hands it to the
 * differ. setGrades and setSelectedBook each store their input and then resubmit. Grade rows and
 * the book row report taps through the shared Listener.
 */
package app.bookselection

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ItemBookInfoBinding
import app.databinding.ItemGradeBinding
import app.list.BaseAdapter
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.getLayoutInflater
import com.veltadex.dictation.R
import com.veltadex.dictation.api.model.BookItem
import com.veltadex.dictation.ui.model.BookViewItem
import com.veltadex.dictation.ui.model.GradeViewItem

class BookSelectionAdapter(
    private val contract: Listener
) : BaseAdapter() {
    private var selectedBook : BookViewItem? = null
    val grades =ArrayList<GradeViewItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : BindingViewHolder {
        val inflater = parent.getLayoutInflater()
        return when(viewType) {
            // grade row
            101 -> {
                val binding:ItemGradeBinding = DataBindingUtil.inflate(inflater, R.layout.item_grade, parent,false)
                 GradeViewHolder(binding, contract)
            }
            // selected book info
            102 -> {
                val binding:ItemBookInfoBinding= DataBindingUtil.inflate(inflater, R.layout.item_book_info, parent,false)
                BookInfoViewHolder(binding, contract)
            }
            else ->super.onCreateViewHolder(parent, viewType)

        }
    }

    fun submitList() {
        val items = mutableListOf<ListItem>(
            *grades.toTypedArray())
        // With no selected book, a BookViewItem wrapping an empty BookItem is set first. That call
        // runs submitList again and submits once, then this call goes on and submits as well.
        if (selectedBook == null) {
            setSelectedBook(BookViewItem(BookItem()))
        }

        // The book row is always the last item, after all the grades.
        items += selectedBook!!
        differ.submitList(items)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        when(holder) {
            is GradeViewHolder -> holder.bind(getItem(position) as GradeViewItem)
            is BookInfoViewHolder -> {
                val book = getItem(position) as BookViewItem
                // The change link is enabled only when the book's grade has more than one book for
                // the book's volume: two books give true, one gives false. A grade that is missing
                // from the list, or a book with no grade, counts as 0.
                val bookSize = grades.find {
                    it.grade.id == book.book.grade?.id
                }?.getBooksByVolume(book.volume)?.count()?:0
                holder.bind(book, bookSize > 1)
            }
        }
    }

    fun setSelectedBook(book: BookViewItem?) {
        selectedBook = book
        submitList()
    }

    fun setGrades(list: List<GradeViewItem>) {
        grades.clear()
        grades.addAll(list)
        submitList()
    }


    /**
     * onChangeBook comes from the book row's change link; onVolumeSelected comes from a grade row,
     * with the tapped volume already set on the copy it passes.
     */
    interface Listener {
        fun onChangeBook(b: BookViewItem)
        fun onVolumeSelected(grade: GradeViewItem)
    }
}
