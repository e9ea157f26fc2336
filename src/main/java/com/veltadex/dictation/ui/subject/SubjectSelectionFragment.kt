/*
 * Shows the list of subjects and sends a tap to the right task-creation screen. The view model's
 * LiveData feeds the adapter's differ. setupBinding wires up the list and merges saved
 * CreateTaskConfig entries from the fragment preferences into createTaskConfigs. onSubjectClick
 * reads that map, adds a default entry for a subject it has not seen, saves the whole map back and
 * then picks a navigation action from the stored lastBookId.
 */
package com.veltadex.dictation.ui.subject

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import selection.SubjectAdapter
import selection.SubjectSelectionDirections
import com.veltadex.dictation.R
import com.veltadex.dictation.ui.base.BaseFragment
import com.veltadex.dictation.ui.model.CreateTaskConfig
import com.veltadex.dictation.ui.model.TableType
import app.databinding.FragmentSubjectSelectionBinding
import app.list.getFragmentPreferences
import app.list.navigateToDirection
import app.lesson.item.SubjectClickListener
import app.lesson.item.SubjectViewItem

class SubjectSelectionFragment : BaseFragment(), SubjectClickListener {
    private val viewModel: SubjectSelectionViewModel by viewModels()
    private lateinit var binding: FragmentSubjectSelectionBinding

    private val adapter: SubjectAdapter by lazy { SubjectAdapter(this) }

    /**
     * Keyed by subjectId. It is filled from preferences in setupBinding, and onSubjectClick writes
     * it back on every non-special click.
     */
    private val createTaskConfigs = mutableMapOf<Int, CreateTaskConfig>()

    override fun init(view: View, savedInstanceState: Bundle?) {
        // Only a successful result reaches the list, so a failed load leaves the current items on
        // screen unchanged.
        viewModel.subjectListLiveData.observe(viewLifecycleOwner, { result ->
            result.getOrNull()?.let { adapter.differ.submitList(it) }
        })
    }

    override fun setupBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ViewDataBinding {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_subject_selection, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setNavController(findNavController())
        // Add top margin to the first item
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the item at adapter position 0 gets the extra top margin; every other item
                // keeps the offsets set by super.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top =
                        resources.getDimensionPixelSize(R.dimen.common_margin_vertical)
                }
            }
        })
        binding.recyclerView.adapter = adapter

        // If no preferences are returned, the map starts empty and each subject falls back to a
        // default config on its first click.
        getFragmentPreferences()?.also {
            createTaskConfigs.putAll(CreateTaskConfig.load(it))
        }
        return binding
    }

    override fun onSubjectClick(subject: SubjectViewItem) {
        if (subject.isSpecial) {
            findNavController().navigateToDirection(
                SubjectSelectionDirections.actionCreateOtherTextTask()
            )
        } else {
            // A subject seen for the first time gets a config whose lastBookId is -1, and that
            // value routes to actionCreateTask below.
            val config = createTaskConfigs.getOrPut(subject.subjectId) {
                CreateTaskConfig(subject.subject, -1, listOf(TableType.Unknown))
            }
            // The map is saved on every click, even when nothing changed, so a newly added default
            // entry is persisted too.
            getFragmentPreferences()?.also {
                CreateTaskConfig.save(it, createTaskConfigs)
            }
            // A lastBookId of zero or below means no book is remembered. For example, the default
            // -1 goes to actionCreateTask(subjectId), while a stored 12 goes to
            // actionCreateOtherBookTask(12).
            if (config.lastBookId <= 0) {
                findNavController().navigateToDirection(
                    SubjectSelectionDirections.actionCreateTask(subject.subjectId)
                )
            } else {
                findNavController().navigateToDirection(
                    SubjectSelectionDirections.actionCreateOtherBookTask(config.lastBookId)
                )
            }
        }
    }
}
