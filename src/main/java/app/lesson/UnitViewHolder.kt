package app.lesson

import app.databinding.SingleItemBinding

import app.lesson.item.BookUnitViewItem

import app.list.BindingViewHolder

class UnitViewHolder(
  binding: SingleItemBinding
) : BindingViewHolder(binding) {

  /**
   * Narrows the binding type so bind can set the unit model.
   */
  override val binding: SingleItemBinding = binding

  fun bind(unit: BookUnitViewItem) {
    binding.setModel(unit)
  }

}
