package app.list

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

open class ItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    @SuppressLint("DiffUtilEquals")
    override fun a(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem == newItem
    }

    override fun b(oldItem: ListItem, newItem: ListItem): Boolean {
        // Both viewType and itemId must match.
        return oldItem.viewType == newItem.viewType && oldItem.itemId == newItem.itemId
    }
}
