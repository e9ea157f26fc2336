/*
 * Supplies the two pages of a task pager, hosted in the fragment's child fragment manager and tied
 * to its view lifecycle: position 0 builds the to-do list, any other position the finished list.
 */
package app.ui.task

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.veltadex.dictation.ui.task.FinishedTaskListFragment
import com.veltadex.dictation.ui.task.TodoTaskListFragment

class TaskPagerAdapter(fragment: Fragment) :
    FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            TodoTaskListFragment()
        } else {
            FinishedTaskListFragment()
        }
    }
}
