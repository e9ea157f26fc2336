package com.veltadex.dictation.ui.task

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsManager
import app.databinding.FragmentSimpleRefreshableListBinding
import errors.show
import errors.toMessage
import app.recycler.LoadMoreHelper
import app.list.navigateToDirection
import navigation.PlayDirections
import app.ui.task.TaskAdapter
import com.veltadex.dictation.R
import com.veltadex.dictation.ui.base.BaseConfirmDialog
import com.veltadex.dictation.ui.base.BaseFragment
import com.veltadex.dictation.ui.model.TaskViewItem

class TodoTaskListFragment : BaseFragment(), TaskAdapter.TaskActionListener {

    private lateinit var binding: FragmentSimpleRefreshableListBinding

    /**
     * Scoped to requireParentFragment(), so the instance lives as long as the parent and is shared
     * with siblings scoped the same way. It throws if this fragment has no parent fragment.
     */
    private val viewModel: TaskListViewModel by viewModels({ requireParentFragment() })
    /**
     * Created lazily on first use in setupBinding, with this fragment as its action listener.
     */
    private val adapter by lazy { TaskAdapter(this, false) }

    override fun setupBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewDataBinding {
        binding = DataBindingUtil
            .inflate<FragmentSimpleRefreshableListBinding>(inflater, R.layout.fragment_simple_refreshable_list, container, false)
            .apply {
                lifecycleOwner = viewLifecycleOwner
                recyclerView.adapter = adapter
                recyclerView.addOnScrollListener(LoadMoreHelper { viewModel.loadTodoList() })
                refreshLayout.setOnRefreshListener { viewModel.fetchData() }
                // Watching inserts brings new rows at position 0 into view instead of leaving the
                // list scrolled down.
                adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                        // Scroll back to the top when the change starts at the first position
                        if (positionStart == 0) {
                            binding.recyclerView.scrollToPosition(0)
                        }
                        super.onItemRangeInserted(positionStart, itemCount)
                    }
                })
            }
        return binding
    }

    override fun init(view: View, savedInstanceState: Bundle?) {
        viewModel.todoList.observe(viewLifecycleOwner) {
            // Cleared on every emission, success or failure, so the pull-to-refresh spinner stops
            // whichever way the load ended.
            binding.refreshLayout.isRefreshing = false
            val throwable = it.exceptionOrNull()
            if (throwable != null) {
                throwable.toMessage().show(context)
            }
            // On failure the adapter is left unchanged, so earlier rows stay visible beside the
            // error message.
            if (it.isSuccess) {
                adapter.setTasks(it.getOrNull())
            }
        }
    }

    override fun startTask(task: TaskViewItem) {
        // The task's title is passed as the taskId argument of the play destination.
        findNavController().navigateToDirection(PlayDirections.actionToPlay(taskId = task.title))
    }

    override fun resetTask(task: TaskViewItem) {
        // nothing to do here
    }

    override fun deleteTask(task: TaskViewItem) {
        BaseConfirmDialog().apply {
            // Qualified with the fragment because inside apply the receiver is the dialog.
            message = this@TodoTaskListFragment.getString(R.string.task_list_item_delete_confirm)
            clickListener = DialogInterface.OnClickListener { dialog, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    viewModel.deleteTask(task)
                    AnalyticsManager.getOrCreate(this@TodoTaskListFragment.requireContext())
                        .dispatch("delete_task", listOf("task_id" to task.title))
                }
                dialog.dismiss()
            }
        }.show(childFragmentManager, "confirm")
    }
}
