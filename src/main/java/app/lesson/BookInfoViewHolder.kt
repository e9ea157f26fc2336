package app.lesson

import app.databinding.BaseBookItemBinding

import app.list.BindingViewHolder

import com.veltadex.dictation.ui.model.BookViewItem

class BookInfoViewHolder(
  binding: BaseBookItemBinding
) : BindingViewHolder(binding) {

  /**
   * Narrows the binding type so bind can set the book item.
   */
  override val binding: BaseBookItemBinding = binding

  fun bind(book: BookViewItem) {
    binding.setItem(book)
  }

}
