/*
 * Flattens a book and its units into one RecyclerView list: an optional book header, then, for
 * each unit that has lessons, a unit row followed by its lesson rows. Data comes in through
 * setBook and setUnits, but only setUnits builds and submits the list, through rebuildItems. A
 * book set afterwards therefore shows only on the next rebuild. Each row's view type picks its
 * holder. The diff callback sends lesson changes to a partial bind that refreshes selection state
 * only, and lesson card clicks go back through the listener passed in.
 */
package app.lesson

import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil

import app.lesson.item.BaseLessonViewItem
import app.lesson.item.BookUnitViewItem
import app.lesson.item.LessonViewItem

import app.list.BaseAdapter
import app.list.BindingViewHolder
import app.list.ItemDiffCallback
import app.list.ListItem
import app.list.SimpleItem
import app.list.getLayoutInflater

import com.veltadex.dictation.R
import com.veltadex.dictation.ui.model.BookViewItem

class BookLessonAdapter(
        private val contract: BaseLessonViewItem.LessonActionListener
) : BaseAdapter() {
    /**
     * Read only by the next rebuildItems call; null means the list gets no header row.
     */
    private var book: BookViewItem? = null
    /**
     * Replaced as a whole by setUnits; the order here is the order of the unit rows.
     */
    private val units = mutableListOf<BookUnitViewItem>()

    override fun createDiffCallback(): DiffUtil.ItemCallback<ListItem> {
        return DiffCallback()
    }

    // View types: 0 lesson, 1 unit, 3 empty filter, 102 book info
    override fun createBindingViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): BindingViewHolder {
        val inflater = parent.getLayoutInflater()
        // Each branch inflates the layout that matches the viewType its ListItem returns; unknown
        // types go to the base adapter.
        return when (viewType) {
            1 ->
                UnitViewHolder(DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_lesson_unit, parent, false
                ))
            0 ->
                LessonTableViewHolder(DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_lesson_table, parent, false
                ), contract)
            102 ->
                BookInfoViewHolder(DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_lesson_book_info, parent, false
                ))
            3 ->
                EmptyFilterViewHolder(DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_filter_empty, parent, false
                ))
            else -> super.createBindingViewHolder(parent, viewType)
        }
    }

    fun rebuildItems() {
        val items = mutableListOf<ListItem>()
        book?.let { notNullBook ->
            items.add(BookItem(notNullBook))
        }
        units.forEach {
            // A unit with no lessons is dropped completely, so no unit header appears without
            // lessons below it.
            if (it.lessonList.isNotEmpty()) {
                items.add(UnitItem(it))
                it.lessonList.forEach { lesson ->

                    items.add(LessonItem(lesson))
                }
            }

        }
        // If only the header is left, for example a book whose three units all have empty lesson
        // lists, it is replaced by a single SimpleItem. With no book and no lessons, the list is
        // submitted empty instead.
        if (items.size == 1 && items.last() is BookItem) {
            items.clear()
            items.add(SimpleItem())
        }
        // The differ compares this list with the previous one and sends the changes through
        // DiffCallback.
        differ.submitList(items)
    }

    /**
     * Full bind. The casts rely on each holder being created from the viewType of the item at that
     * position. Holders with no branch here, such as EmptyFilterViewHolder, get no data bound.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        when (holder) {
            is BookInfoViewHolder -> {
                holder.bind((getItem(position) as BookItem).book)
            }
            is UnitViewHolder -> {
                holder.bind((getItem(position) as UnitItem).unit)
            }
            is LessonTableViewHolder -> {
                holder.bind((getItem(position) as LessonItem).lesson)
            }
        }
    }

    override fun onBindViewHolder(
            holder: BindingViewHolder,
            position: Int,
            payloads: MutableList<Any>
    ) {
        // Only the first payload is checked. A LessonItem payload comes from
        // DiffCallback.getChangePayload and leads to the light selection update. Anything else,
        // including an empty payload list, falls back to the base handling.
        when (val payload = payloads.firstOrNull()) {
            is LessonItem -> {
                when (holder) {
                    is LessonTableViewHolder -> holder.updateSelection(payload.lesson)
                }
            }
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Does not rebuild the list, so call it before setUnits, or call rebuildItems afterwards, for
     * the header to change.
     */
    fun setBook(book: BookViewItem) {
        this.book = book.copy()
    }

    fun setUnits(unitList: List<BookUnitViewItem>) {
        units.clear()
        units.addAll(unitList)
        rebuildItems()
    }

    /**
     * itemId is taken from the book id, and viewType 102 selects BookInfoViewHolder.
     */
    data class BookItem(val book: BookViewItem) : ListItem {
        override val itemId: Int
            get() = book.id

        override val viewType: Int
            get() = 102

        override fun toString(): String = "Book(book=$book)"
    }

    data class UnitItem(val unit: BookUnitViewItem) : ListItem {
        override val itemId: Int
            get() = unit.unitId

        override val viewType: Int
            get() = 1

        override fun toString(): String = "BookUnit(unit=$unit)"
    }

    data class LessonItem(val lesson: LessonViewItem) : ListItem {
        override val itemId: Int
            get() = lesson.lessonId

        override val viewType: Int
            get() = 0

        override fun toString(): String = "Lesson(lesson=$lesson)"
    }

    class DiffCallback : ItemDiffCallback() {
        override fun areItemsTheSame(
                oldItem: ListItem,
                newItem: ListItem
        ): Boolean {
            // Two lesson rows count as the same only if both id and level match. A level change is
            // therefore handled as a removal plus an insertion, which gets a full bind rather than
            // a payload update.
            return if (oldItem is LessonItem && newItem is LessonItem) {
                oldItem.itemId == newItem.itemId &&
                        oldItem.lesson.level == newItem.lesson.level
            } else super.areItemsTheSame(oldItem, newItem)
        }

        override fun getChangePayload(
                oldItem: ListItem,
                newItem: ListItem
        ): Any? {
            // For a lesson-to-lesson change, the new item itself is the payload, and
            // onBindViewHolder reads it to call updateSelection.
            return when {
                oldItem is LessonItem &&
                        newItem is LessonItem -> newItem
                else -> super.getChangePayload(oldItem, newItem)
            }
        }
    }

}
