package app.navigation

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.veltadex.dictation.ui.center.CenterFragment
import com.veltadex.dictation.ui.task.TaskListFragment

/**
 * The home tabs: position 0 is the task list, position 1 the center. Pages use the child fragment
 * manager and the view lifecycle, as in TaskPagerAdapter.
 */
class MainPagerAdapter(fragment: Fragment) :
    FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            TaskListFragment()
        } else {
            CenterFragment()
        }
    }
}
