/*
 * Shows finished tasks in a pull-to-refresh list backed by the TaskListViewModel of the parent
 * fragment. Each result from finishedList stops the spinner, shows any error and hands the tasks
 * to the adapter. Scrolling asks the view model for more items, and pulling to refresh re-fetches.
 * Delete and reset both go through a confirm dialog and, once confirmed, are forwarded to the view
 * model and reported to analytics.
 */
package com.veltadex.dictation.ui.task

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.ui.task.TaskAdapter
import com.veltadex.dictation.ui.model.TaskViewItem
import app.databinding.FragmentSimpleRefreshableListBinding
import analytics.AnalyticsManager
import com.veltadex.dictation.R
import com.veltadex.dictation.ui.base.BaseConfirmDialog
import com.veltadex.dictation.ui.base.BaseFragment
import errors.show
import errors.toMessage
import app.recycler.LoadMoreHelper

class FinishedTaskListFragment : BaseFragment(), TaskAdapter.TaskActionListener {
    private lateinit var binding: FragmentSimpleRefreshableListBinding

    private val adapter: TaskAdapter by lazy { TaskAdapter(this, true) }

    /**
     * The view model is scoped to the parent fragment, so this list shares one instance with the
     * fragment hosting the tabs. requireParentFragment throws if this fragment is not nested in
     * another fragment.
     */
    private val viewModel: TaskListViewModel by viewModels({ requireParentFragment() })

    override fun init(view: View, savedInstanceState: Bundle?) {
        viewModel.finishedList.observe(viewLifecycleOwner, { result ->
            binding.refreshLayout.isRefreshing = false
            result.exceptionOrNull()?.let { it.toMessage().show(context) }
            result.getOrNull()?.let { adapter.setTasks(it) }
        })
    }

    /**
     * The body is empty, so starting a task has no effect from this list.
     */
    override fun startTask(task: TaskViewItem) {
    }

    override fun deleteTask(task: TaskViewItem) {
        val dialog = BaseConfirmDialog()
        dialog.message = getString(R.string.task_list_item_delete_confirm)
        // Only the positive button acts on the task; any other button just closes the dialog.
        dialog.clickListener = DialogInterface.OnClickListener { dialog, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                viewModel.deleteTask(task)
                AnalyticsManager.getOrCreate(requireContext()).dispatch(
                    "delete_task", listOf("task_id" to task.title)
                )
            }
            dialog.dismiss()
        }
        dialog.show(childFragmentManager, "confirm")
    }

    override fun resetTask(task: TaskViewItem) {
        val dialog = BaseConfirmDialog()
        dialog.message = getString(R.string.task_list_item_reset_confirm)
        dialog.clickListener = DialogInterface.OnClickListener { dialog, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // Same confirm flow as deleteTask, but this calls resetTask and logs a reset_task
                // event.
                viewModel.resetTask(task)
                AnalyticsManager.getOrCreate(requireContext()).dispatch(
                    "reset_task", listOf("task_id" to task.title)
                )
            }
            dialog.dismiss()
        }
        dialog.show(childFragmentManager, "confirm")
    }

    override fun setupBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ViewDataBinding {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_simple_refreshable_list, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.recyclerView.adapter = adapter

        // LoadMoreHelper decides from scroll events when to call loadFinishedList.
        binding.recyclerView.addOnScrollListener(LoadMoreHelper {
            viewModel.loadFinishedList()
        })
        // A pull-to-refresh re-runs the shared fetchData, so the parent's data is fetched again,
        // not only this tab's.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.fetchData()
        }
        // When items are inserted at position 0, such as new entries at the head after a refresh,
        // the list scrolls back to the top so they are visible. Insertions at later positions
        // leave the scroll position alone.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(position: Int, itemCount: Int) {
                if (position == 0) binding.recyclerView.scrollToPosition(0)
                super.onItemRangeInserted(position, itemCount)
            }
        })

        return binding
    }
}
