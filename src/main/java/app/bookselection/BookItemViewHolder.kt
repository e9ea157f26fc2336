/*
 * Binds one selectable book row with a title, a subtitle and an action button. The title comes
 * from the publisher's short name and the book's short name; the subtitle joins the publisher name
 * and the publication year. The button's background, text colour and label show whether this row
 * is the current book. Tapping it on any other row records the book as the last book for its
 * subject in the stored task configs, shows a success toast and navigates up.
 */
package app.bookselection

import android.view.View
import android.widget.Toast
import androidx.navigation.Navigation
import app.databinding.ItemBookSelectionBinding
import app.list.BindingViewHolder
import app.list.getColor
import app.list.getPreferences
import app.list.showToast
import com.veltadex.dictation.R
import com.veltadex.dictation.ui.model.BookViewItem
import com.veltadex.dictation.ui.model.CreateTaskConfig

class BookItemViewHolder(
    override val binding: ItemBookSelectionBinding
) : BindingViewHolder(binding) {

    // Stores the chosen book for its config key and goes back
    private fun onBookClicked(
        isCurrent: Boolean,
        book:BookViewItem,
        v: View
    ) {
        // A tap on the current row is ignored: nothing is saved and the screen stays open.
        if (!isCurrent) {
            val context = v.context
            val sp = context.getPreferences()
            // The loaded map is copied into a mutable map keyed by subject id, so one entry can be
            // replaced before the whole map is written back.
            val configs = CreateTaskConfig.load(sp)
                .toMutableMap()
            // Only an existing entry for the book's subject is updated; no new entry is created. The
            // configs are still saved, the toast shown and the screen popped either way.
            configs[book.subjectId]?.let {
                configs[book.subjectId] = it.copy(lastBookId = book.id)
            }
            CreateTaskConfig.save(sp, configs)
            context.showToast(R.string.book_version_info_success, Toast.LENGTH_SHORT)
            Navigation.findNavController(v).navigateUp()
        }
    }

    fun bind(book: BookViewItem, isCurrent: Boolean) {
        binding.setBookItem(book)
        // One builder serves both texts; it is cleared after the title is set so the subtitle
        // starts empty.
        val str = StringBuilder()
        book.book.publisher?.let {
            if (!it.shortName.isNullOrBlank()) {
                str.append(it.shortName)
                str.append('\n')
            }
        }
        book.book.shortName?.let {
            if (!it.isNullOrBlank()) {
                str.append('（')
                str.append(it)
                str.append('）')
                str.append('\n')
            }
        }
        binding.titleText.text = str.trim()

        str.clear()
        book.book.publisher?.name?.let {
            str.append(it)
        }
        book.book.pubYear?.let {
            // The dot separator goes in only when a publisher name came first: a name and a year
            // give "name·year", and a year alone gives just the formatted year.
            if (str.isNotBlank()) {
                str.append("·")
            }
            str.append(itemView.context.getString(R.string.book_version_pub_year, it))
        }
        binding.subtitleText.text = str.trim()

        // The current row gets a white background with accent text and the current label; other
        // rows get the accent background with primary text and the select label.
        binding.actionText.setBackgroundResource(
            if (isCurrent) android.R.color.white
            else R.drawable.bg_button_corner_accent
        )
        itemView.context.getColor(
            if (isCurrent) R.color.color_accent
            else R.color.textPrimary
        ).also {
            binding.actionText.setTextColor(it)
        }
        binding.actionText.setText(
            if (isCurrent) R.string.book_version_item_status_current
        else R.string.book_version_item_status_select)
        // The listener is replaced on every bind, so a recycled holder always acts on the book and
        // state from its latest bind.
        binding.actionText.setOnClickListener {
            onBookClicked(isCurrent, book, it)
        }
    }
}
