/*
 * Chooses the holder class from the item's view type and the isFinished flag, then binds
 * TaskViewItem rows according to the holder class. setTasks feeds the list differ and substitutes
 * one SimpleItem when the list is null or empty, so that tab's empty-state layout is inflated.
 */
package app.ui.task

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ItemFinishedTaskBinding
import app.databinding.ItemTodoTaskBinding
import app.list.BaseAdapter
import app.list.BindingViewHolder
import app.list.SimpleItem
import app.list.getLayoutInflater
import com.veltadex.dictation.R
import com.veltadex.dictation.ui.model.TaskViewItem

/**
 * Task cards of one tab: to-do cards, or finished cards when [isFinished]. An empty list shows a
 * single empty row.
 */
class TaskAdapter(
    private val listener: TaskActionListener,
    private val isFinished: Boolean
) : BaseAdapter() {

    /**
     * FinishedTaskViewHolder calls resetTask on a tap and deleteTask from its long-press menu;
     * TaskViewHolder is given the same listener.
     */
    interface TaskActionListener {
        fun startTask(task: TaskViewItem)
        fun resetTask(task: TaskViewItem)
        fun deleteTask(task: TaskViewItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = parent.getLayoutInflater()
        // 103 is TaskViewItem's view type; anything else is the empty row.
        return if (viewType == 103) {
            if (isFinished) {
                val binding: ItemFinishedTaskBinding =
                    DataBindingUtil.inflate(inflater, R.layout.item_finished_task, parent, false)
                FinishedTaskViewHolder(binding, listener)
            } else {
                val binding: ItemTodoTaskBinding =
                    DataBindingUtil.inflate(inflater, R.layout.item_todo_task, parent, false)
                TaskViewHolder(binding, listener)
            }
        } else {
            val layout = if (isFinished) R.layout.item_finished_task_empty else R.layout.item_todo_task_empty
            // Empty rows get a plain BindingViewHolder, which no branch of onBindViewHolder
            // matches, so they are never bound to data.
            BindingViewHolder(DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        when (holder) {
            is TaskViewHolder -> holder.bind(getItem(position))
            is FinishedTaskViewHolder -> holder.bind(getItem(position))
        }
    }

    fun setTasks(tasks: List<TaskViewItem>?) {
        // For example, setTasks(null) and setTasks(emptyList()) both render a single empty row.
        differ.submitList(if (tasks.isNullOrEmpty()) listOf(SimpleItem()) else tasks)
    }
}
