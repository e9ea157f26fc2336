/*
 * View holder for a unit heading row; bind passes the BookUnitViewItem to the data-bound layout.
 */
package app.lesson

import app.databinding.ItemLessonUnitBinding

import app.lesson.item.BookUnitViewItem

import app.list.BindingViewHolder

class UnitViewHolder(
  binding: ItemLessonUnitBinding
) : BindingViewHolder(binding) {

  override val binding: ItemLessonUnitBinding = binding

  fun bind(unit: BookUnitViewItem) {
    binding.setModel(unit)
  }

}
