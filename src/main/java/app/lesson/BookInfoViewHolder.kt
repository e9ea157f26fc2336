/*
 * Holds the data-bound view for the book header row and binds a BookViewItem to it.
 */
package app.lesson

import app.databinding.ItemLessonBookInfoBinding

import app.list.BindingViewHolder

import com.veltadex.dictation.ui.model.BookViewItem

class BookInfoViewHolder(
  binding: ItemLessonBookInfoBinding
) : BindingViewHolder(binding) {

  override val binding: ItemLessonBookInfoBinding = binding

  fun bind(book: BookViewItem) {
    binding.setItem(book)
  }

}
