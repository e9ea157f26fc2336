/*
 * Two items are the same item when both viewType and itemId match. Their contents are compared
 * with equals, so item classes that don't override equals compare by reference.
 */
package app.list

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

open class ItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem.viewType == newItem.viewType && oldItem.itemId == newItem.itemId
    }
}
