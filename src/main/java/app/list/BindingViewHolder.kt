/*
 * Holds a data binding whose root becomes the item view, plus an inflater from that view's
 * context.
 */
package app.list

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BindingViewHolder(
    open val binding: ViewDataBinding
) : RecyclerView.ViewHolder(binding.root) {
    val inflater: LayoutInflater = LayoutInflater.from(itemView.context)
}
