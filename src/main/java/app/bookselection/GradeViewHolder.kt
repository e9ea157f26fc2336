/*
 * Binds one grade row with an upper and a lower volume label, marking whichever one matches the
 * grade's selected volume. A tap sends the listener a copy of the grade with that volume chosen.
 * The bound item is left as it was, so the highlight changes only after the row is bound again
 * with new data.
 */
package app.bookselection

import android.view.View
import app.databinding.ItemGradeBinding
import app.list.BindingViewHolder
import com.veltadex.dictation.ui.model.BookVolume
import com.veltadex.dictation.ui.model.GradeViewItem

class GradeViewHolder(
    override val binding: ItemGradeBinding,
    private val contract: BookSelectionAdapter.Listener
) : BindingViewHolder(binding) {

    private fun onUpClicked(
        item: GradeViewItem,
        v: View) {
        contract.onVolumeSelected(item.copy(selectVolume = BookVolume.Up))
    }

    private fun onDownClicked(
        item: GradeViewItem,
        v: View) {
        contract.onVolumeSelected(item.copy(selectVolume = BookVolume.Down))
    }

    fun bind(item: GradeViewItem) {
        binding.setGradeItem(item)
        // If selectVolume is neither Up nor Down, both labels stay unselected.
        binding.upLabel.isSelected = (item.selectVolume == BookVolume.Up)
        binding.downLabel.isSelected = (item.selectVolume == BookVolume.Down)
        binding.upLabel.setOnClickListener { onUpClicked(item, it) }
        binding.downLabel.setOnClickListener { onDownClicked(item, it) }
    }
}
