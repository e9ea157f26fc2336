/*
 * A RecyclerView adapter whose list is held by an AsyncListDiffer. Item count, view types and
 * typed lookup all read the differ's current list. Subclasses supply the view holders.
 */
package app.list

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter : RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * This is lazy, so the open createDiffCallback first runs on first access rather than inside
     * this base constructor.
     */
    val differ: AsyncListDiffer<ListItem> by lazy {
        AsyncListDiffer(this, createDiffCallback())
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : ListItem> getItem(position: Int): T {
        return differ.currentList[position] as T
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder = createBindingViewHolder(parent, viewType)

    open fun createBindingViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder {
        // Subclasses must override this, or creating any view holder throws.
        throw NotImplementedError()
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int = differ.currentList[position].viewType

    open fun createDiffCallback(): DiffUtil.ItemCallback<ListItem> = ItemDiffCallback()
}
