/*
 * Shows the books of the subject in args.id as a three-column grid grouped by grade, and lets the
 * user pick a grade volume and then a book. The view model loads the grades and holds the
 * selection; this fragment observes both LiveData streams, passes them to the adapter, and sends
 * adapter callbacks back to the view model. The saved lastBookId for the subject is applied once
 * after the first successful load, and again on every resume. Tapping the action bar title stores
 * the chosen book in CreateTaskConfig and navigates to task creation with that book.
 */
package com.veltadex.dictation.ui.book

import analytics.AnalyticsManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.bookselection.BookSelectionAdapter
import app.bookselection.BookSelectionFragmentArgs
import app.bookselection.BookSelectionFragmentDirections
import com.veltadex.dictation.R
import com.veltadex.dictation.api.model.GradeItem
import com.veltadex.dictation.ui.base.BaseFragment
import com.veltadex.dictation.ui.model.BookViewItem
import com.veltadex.dictation.ui.model.CreateTaskConfig
import com.veltadex.dictation.ui.model.GradeViewItem
import app.databinding.FragmentBookSelectionBinding
import errors.show
import errors.toMessage
import app.list.getFragmentPreferences
import app.list.getPreferences
import app.list.navigateToDirection
import logging.Logger

class BookSelectionFragment : BaseFragment(), BookSelectionAdapter.Listener {

    /**
     * args.id is the subject id; it builds the view model and is the key into the saved
     * CreateTaskConfig map.
     */
    private val args by navArgs<BookSelectionFragmentArgs>()
    private val viewModel by viewModels<BookSelectionViewModel> {
        BookSelectionViewModel.Factory(args.id)
    }
    private val adapter by lazy { BookSelectionAdapter(this) }

    private lateinit var binding: FragmentBookSelectionBinding

    /**
     * Makes the forced restore run once. selectGradeVolume and selectBookById post new grade
     * lists, which re-run the grade observer, and that must not override a choice the user has
     * just made.
     */
    private var isInit = true

    override fun setupBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_book_selection, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setController(findNavController())
        // Items whose span size is 1 sit three to a row. An item that needs all 3 spans always
        // starts a new row.
        binding.listView.layoutManager = GridLayoutManager(context, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // View type 102 spans the whole row
                    if (adapter.getItemViewType(position) == 102) {
                        return 3
                    }
                    return 1
                }
            }
        }
        binding.listView.adapter = adapter
        // Selection updates replace items in place without change animations.
        binding.listView.itemAnimator = null
        // The title works as the confirm button, so it starts enabled only if a book is already
        // selected, for example when the view is rebuilt while the view model is kept.
        binding.actionBar.titleView.isEnabled = viewModel.selectedBookLiveData.value != null
        binding.actionBar.titleView.setOnClickListener {
            // Nothing happens until a book is selected.
            viewModel.selectedBookLiveData.value?.let { item ->
                val preferences = it.context.getPreferences()
                // The map is copied so this subject's entry can be replaced. If the subject has no
                // entry, nothing is saved, but navigation still goes ahead.
                val configs = CreateTaskConfig.load(preferences).toMutableMap()
                val config = configs[viewModel.subjectId]
                if (config == null) {
                    Logger.log("config not found")
                } else {
                    configs[viewModel.subjectId] = config.copy(lastBookId = item.id)
                    CreateTaskConfig.save(preferences, configs)
                }
                findNavController().navigateToDirection(
                    BookSelectionFragmentDirections.actionToCreateTask(item.id)
                )
            }
        }
        return binding
    }

    override fun init(view: View, savedInstanceState: Bundle?) {
        // On failure, the error message is shown and the list keeps its old contents.
        viewModel.gradeViewLiveData.observe(viewLifecycleOwner) { result ->
            result.exceptionOrNull()?.let {
                it.toMessage().show(context)
            }
            result.onSuccess { gradeList ->
                adapter.setGrades(gradeList)
                // Uses the subject name of the first grade, so an empty list passes null into the
                // format string.
                binding.toolbar.setTitle(getString(
                    R.string.book_selection_page_title,
                    gradeList.firstOrNull()?.subjectName
                ))
                if (isInit) {
                    getFragmentPreferences()?.let { preferences ->
                        CreateTaskConfig.load(preferences)[args.id]?.let {
                            // forceSelect is true because no grade is selected yet on first load.
                            // Without it, selectBookById would return before selecting the saved
                            // book.
                            viewModel.selectBookById(it.lastBookId, forceSelect = true)
                        }
                    }
                    isInit = false
                }
            }
        }
        // Every emission is reported, including restores from onResume and the blank book posted
        // when no volume is selected.
        viewModel.selectedBookLiveData.observe(viewLifecycleOwner) {
            adapter.setSelectedBook(it)
            context?.let { c ->
                AnalyticsManager.getOrCreate(c).dispatch(
                    "select_book",
                    listOf("book_id" to it.id.toString())
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The saved lastBookId is re-applied without forcing, so it takes effect only if that book
        // belongs to the grade currently selected. Before the first load finishes, selectBookById
        // returns at once. The title is enabled whenever the subject has a saved entry, even if
        // the selection was skipped.
        getFragmentPreferences()?.let { preferences ->
            CreateTaskConfig.load(preferences)[args.id]?.let {
                viewModel.selectBookById(it.lastBookId, false)
                binding.actionBar.titleView.isEnabled = true
            }
        }
    }

    override fun onVolumeSelected(grade: GradeViewItem) {
        viewModel.selectGradeVolume(grade)
        // Picking a volume may select a book, so confirming is allowed from here on.
        binding.actionBar.titleView.isEnabled = true
        context?.let {
            AnalyticsManager.getOrCreate(it).dispatch(
                "select_grade",
                listOf(
                    "grade_id" to grade.grade.id.toString(),
                    "volume" to grade.selectVolume.displayName
                )
            )
        }
    }

    override fun onChangeBook(currentBook: BookViewItem) {
        // Passes an empty placeholder grade when none is selected, and -1 when no book is
        // selected.
        findNavController().navigateToDirection(
            BookSelectionFragmentDirections.actionToBookVersionSelection(
                viewModel.selectedGrade() ?: GradeViewItem(GradeItem(), emptyList()),
                viewModel.selectedBookLiveData.value?.id ?: -1
            )
        )
    }

}
