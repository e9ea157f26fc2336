/*
 * Shows subjects as data-bound cards, and sets both the item and its click listener again on every
 * bind.
 */
package selection

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ItemSubjectBinding
import app.lesson.item.SubjectClickListener
import app.lesson.item.SubjectViewItem
import app.list.BaseAdapter
import app.list.BindingViewHolder
import app.list.getLayoutInflater
import com.veltadex.dictation.R

/**
 * One card per subject; a tap on the card goes to the listener.
 */
class SubjectAdapter(private val listener: SubjectClickListener) : BaseAdapter() {

    class SubjectViewHolder(val cardBinding: ItemSubjectBinding) : BindingViewHolder(cardBinding)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding: ItemSubjectBinding =
            DataBindingUtil.inflate(parent.getLayoutInflater(), R.layout.item_subject, parent, false)
        return SubjectViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item: SubjectViewItem = getItem(position)
        (holder as SubjectViewHolder).cardBinding.setItem(item)
        // Because the listener is set again on every bind, a recycled card reports its current
        // item.
        holder.cardBinding.card.setOnClickListener { listener.onSubjectClick(item) }
        // Applies the binding now instead of at the next frame.
        holder.cardBinding.executePendingBindings()
    }
}
