/*
 * Hosts the task tabs: a pager filled by TaskPagerAdapter, linked to a TabLayout. It owns the
 * TaskListViewModel that its child pages reach through their parent, and it starts that view
 * model's fetch in init.
 */
package com.veltadex.dictation.ui.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.ui.task.TaskPagerAdapter
import app.databinding.FragmentTaskListBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.veltadex.dictation.R
import com.veltadex.dictation.ui.base.BaseFragment

class TaskListFragment : BaseFragment() {
    /**
     * Scoped to this fragment, so child pages such as FinishedTaskListFragment get this same
     * instance by asking for their parent's view models.
     */
    private val viewModel: TaskListViewModel by viewModels()
    private lateinit var binding: FragmentTaskListBinding

    override fun init(view: View, savedInstanceState: Bundle?) {
        viewModel.fetchData()
    }

    override fun setupBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_task_list, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.pager.adapter = TaskPagerAdapter(this)
        TabLayoutMediator(
            binding.tabs, binding.pager
        ) { tab, position ->
            if (position == 0) {
                tab.setText(R.string.task_list_tab_todo)
            } else {
                tab.setText(R.string.task_list_tab_finished)
            }
        }.attach()

        return binding
    }
}
