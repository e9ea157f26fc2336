/*
 * Shows lesson cards, or a single empty-hint row when there are none. setLessons replaces the
 * stored lessons, and rebuildItems wraps each one in a LessonItem, or adds one SimpleItem if there
 * are none, before submitting the list to the differ. onCreateViewHolder maps view type 0 to a
 * LessonViewHolder and view type 3 to the empty layout, whose drawable, alpha and hint text are
 * set on bind. When a lesson changes, LessonDiffCallback hands the new item over as the payload,
 * so the holder runs rebindSelection instead of a full bind.
 */
package fenvivia

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.databinding.ItemCustomLessonBinding
import app.lesson.item.CustomLessonViewItem
import app.list.BaseAdapter
import app.list.BindingViewHolder
import app.list.ItemDiffCallback
import app.list.ListItem
import app.list.SimpleItem
import app.list.getDrawable
import app.list.getLayoutInflater
import com.veltadex.dictation.R

class LessonListAdapter(
    private val actions: CustomLessonViewItem.CustomLessonActionListener
) : BaseAdapter() {
    /**
     * Backing copy of the last list given to setLessons; the displayed items are rebuilt from it.
     */
    private val lessons = mutableListOf<CustomLessonViewItem>()
    override fun createDiffCallback(): DiffUtil.ItemCallback<ListItem> = LessonDiffCallback()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val layoutInflater = parent.getLayoutInflater()
        return when (viewType) {
            0 -> {
                // The cast requires item_custom_lesson to bind to ItemCustomLessonBinding; any other
                // binding fails here.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    R.layout.item_custom_lesson,
                    parent,
                    false
                ) as ItemCustomLessonBinding
                // The parent width lets the holder size its word chips before the new view has
                // been laid out.
                LessonViewHolder(
                    binding,
                    actions,
                    parent.width
                )
            }

            3 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    R.layout.item_common_empty,
                    parent,
                    false
                )
                BindingViewHolder(binding)
            }

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        if (holder is LessonViewHolder) {
            // Lesson holders only come from view type 0, the type LessonItem reports, so the item
            // at this position is expected to be a LessonItem.
            val lessonItem = getItem(position) as LessonItem
            holder.bind(lessonItem.lesson)
        } else {
            // Every other holder is treated as the empty placeholder; its layout must contain
            // imageView or the !! throws.
            holder.binding.apply {
                setVariable(10, holder.itemView.context.getDrawable(R.drawable.ic_filter_empty))
                root.findViewById<View>(R.id.imageView)!!.alpha = 0.15f
                setVariable(19, holder.itemView.context.getString(R.string.create_custom_task_empty_hint))
            }
        }
    }

    fun setLessons(lessons: List<CustomLessonViewItem>) {
        this.lessons.clear()
        this.lessons.addAll(lessons)
        rebuildItems()
    }

    private fun rebuildItems() {
        val items = mutableListOf<ListItem>()
        lessons.forEach { items.add(LessonItem(it)) }
        // With no lessons the list holds one SimpleItem, so the hint row appears instead of a
        // blank list.
        if (items.isEmpty()) {
            items.add(SimpleItem())
        }
        differ.submitList(items)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is examined; with no payloads it is null and the base handling
        // runs.
        val payload = payloads.firstOrNull()
        if (payload is LessonItem && holder is LessonViewHolder) {
            holder.rebindSelection(payload.lesson)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    data class LessonItem(val lesson: CustomLessonViewItem) : ListItem {
        override val viewType: Int
            get() = 0
        override val itemId: Int
            get() = lesson.lessonId

        override fun toString(): String = "Lesson(lesson=$lesson)"
    }

    class LessonDiffCallback : ItemDiffCallback() {
        /**
         * Returning the new item means a change between two lessons arrives as a LessonItem
         * payload, which onBindViewHolder routes to rebindSelection.
         */
        override fun getChangePayload(oldItem: ListItem, newItem: ListItem): Any? {
            if (oldItem is LessonItem && newItem is LessonItem) {
                return newItem
            }
            return super.getChangePayload(oldItem, newItem)
        }
    }
}
