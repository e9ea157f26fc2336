/*
 * Lists the error words for one subject, which comes from the navigation arguments. More words are
 * requested as the list scrolls. The view model delivers each load as a Result through LiveData.
 * The adapter owns the selection, and its count LiveData drives the create button and the
 * select-all logo. The title text toggles a management mode, which swaps the create-task action
 * for a delete action. Deleting first asks for confirmation. Creating a task opens a dialog whose
 * result runs the request and then navigates. Binding is a lateinit set in setupBinding, so that
 * must run before init or anything that reads it.
 */
package com.veltadex.dictation.ui.errorwords

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import center.CenterDirections
import app.databinding.FragmentErrorWordListBinding
import errors.show
import errors.toMessage
import app.errorword.ErrorWordAdapter
import app.errorword.ErrorWordListFragmentArgs
import app.list.navigateToDirection
import app.list.showToast
import navigation.PlayDirections
import app.recycler.LoadMoreHelper
import com.veltadex.dictation.R
import com.veltadex.dictation.ui.base.BaseConfirmDialog
import com.veltadex.dictation.ui.base.BaseFragment
import com.veltadex.dictation.ui.task.create.CreateTaskCompleteDialog
import com.veltadex.dictation.ui.task.create.CreateTaskViewModel

class ErrorWordListFragment : BaseFragment() {
    private val args by navArgs<ErrorWordListFragmentArgs>()
    /**
     * The factory passes the application and subject id, and the view model is created on first
     * access.
     */
    private val viewModel: ErrorWordListViewModel by viewModels {
        ErrorWordListViewModel.Factory(requireActivity().application, args.subjectId)
    }
    private lateinit var binding: FragmentErrorWordListBinding
    /**
     * Lazy, so one adapter, and its selection, lasts for the fragment instance.
     */
    private val adapter by lazy { ErrorWordAdapter(args.subjectId) }
    /**
     * Starts false and decides what the next title-text tap does.
     */
    private var managementMode = false

    /**
     * Hides the create-task action, relabels the toggle to complete, and shows the delete action.
     */
    private fun enterManagementMode() {
        managementMode = true
        binding.actionBar.titleView.visibility = View.GONE
        binding.titleText.setText(R.string.action_complete)
        binding.subtitleText.visibility = View.VISIBLE
    }

    /**
     * Undoes enterManagementMode, also when a confirmed delete finishes.
     */
    private fun exitManagementMode() {
        managementMode = false
        binding.actionBar.titleView.visibility = View.VISIBLE
        binding.subtitleText.visibility = View.GONE
        binding.titleText.setText(R.string.error_words_action_management)
    }

    override fun init(view: View, savedInstanceState: Bundle?) {

        viewModel.wordListLiveData.observe(viewLifecycleOwner) { result ->
            result.exceptionOrNull()?.let {
                // A failure shows its message and leaves the current items untouched.
                it.toMessage().show(context)
            }
            result.getOrNull()?.let { words ->
                adapter.setItems(words)
                // An empty list hides the title and action bar and shows the list header with the
                // empty hint instead.
                if (words.isEmpty()) {
                    binding.titleText.visibility = View.GONE
                    binding.actionBar.root.visibility = View.GONE
                    binding.listHeader.root.apply {
                        visibility = View.VISIBLE
                    }
                } else {
                    binding.titleText.visibility = View.VISIBLE
                    binding.actionBar.root.visibility = View.VISIBLE
                    binding.listHeader.root.apply {
                        visibility = View.GONE
                    }
                }
            }

        }

        adapter.count.observe(viewLifecycleOwner) { count ->
            binding.actionBar.titleView.isEnabled = count > 0

            // For example, 4 items with 4 selected lights the logo, and 4 with 3 does not. An
            // empty list with count 0 also lights it.
            binding.logo.isSelected = count == adapter.itemCount
        }
    }

    override fun setupBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_error_word_list, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Gives the layout's own bindings the nav controller.
        binding.setNavController(findNavController())

        // setup action bar
        val title = getString(
            if (args.subjectId == 1) {
                // Only subject id 1 uses this title. Every other id uses the English variant.
                R.string.center_error_words
            } else {
                R.string.center_en_error_words
            }
        )
        binding.toolbar.setTitle(title)

        // setup recyclerview
        binding.recyclerView.adapter = adapter
        // Adds an 8dp top offset to the first item only.
        binding.recyclerView.addItemDecoration(TopSpacingDecoration())
        binding.recyclerView.addOnScrollListener(LoadMoreHelper {
            // Asks the view model for the next page each time the helper fires.
            viewModel.loadData()
        })

        // setup management
        binding.titleText.setOnClickListener {
            if (managementMode) {
                exitManagementMode()
            } else {
                enterManagementMode()
            }
        }
        binding.contentRow.setOnClickListener {
            // All selected clears the selection, and anything less selects all. For example, with
            // 5 items and 2 selected, a tap selects all 5.
            if (adapter.itemCount == adapter.getSelectedItems().size) {
                adapter.selectAll(false)
                binding.logo.isSelected = false
            } else {
                adapter.selectAll(true)
                binding.logo.isSelected = true
            }
        }
        binding.subtitleText.setOnClickListener {
            val selectedItems = adapter.getSelectedItems()
            // With no selection there is nothing to confirm, so no dialog opens.
            if (selectedItems.isEmpty()) return@setOnClickListener
            BaseConfirmDialog().apply {
                // Puts the selected count into the confirm message.
                val message = this@ErrorWordListFragment.getString(R.string.error_words_delete_confirm, selectedItems.size)
                this.message = message
                clickListener = DialogInterface.OnClickListener { dialog, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // Deletes the selection as it was when the delete action was tapped, not
                        // when confirmed.
                        this@ErrorWordListFragment.viewModel.deleteWords(selectedItems)
                        exitManagementMode()
                    }
                    // Dismisses on every button, but deletes only on positive.
                    dialog.dismiss()
                }
            }.show(childFragmentManager, "confirm")
        }
        binding.actionBar.titleView.setOnClickListener {
            val selectedItems = adapter.getSelectedItems()
            // Only more than LENGTH_LIMIT is refused, so exactly the limit is allowed.
            if (selectedItems.size > CreateTaskViewModel.LENGTH_LIMIT) {
                showToast(R.string.error_task_too_many_words, Toast.LENGTH_SHORT)
                return@setOnClickListener
            }
            CreateTaskCompleteDialog().apply {
                // The dialog reports the chosen order, play style and whether to go straight to
                // play.
                resultListener = { order, playStyle, navigate ->
                    this@ErrorWordListFragment.lifecycleScope.launchWhenResumed {
                        // A failed request shows its error and navigates nowhere.
                        val task = runCatching {
                            // Runs inside launchWhenResumed, so the request and navigation wait
                            // until the fragment is resumed.
                            this@ErrorWordListFragment.viewModel.createTask(selectedItems, order, playStyle)
                        }.onFailure { it.toMessage().show(this@ErrorWordListFragment.context) }
                            .getOrNull() ?: return@launchWhenResumed
                        // True opens play with the new task's title. False returns to the center
                        // screen.
                        if (navigate) {
                            this@ErrorWordListFragment.findNavController().navigateToDirection(PlayDirections.actionToPlay(task.title))
                        } else {
                            this@ErrorWordListFragment.findNavController().navigate(CenterDirections.toCenter())
                        }
                    }

                }
            }.show(childFragmentManager, "create")
        }
        // setup list header
        binding.listHeader.iconView.setImageResource(R.drawable.ic_mark)
        // Full opacity for the empty-hint icon.
        binding.listHeader.iconView.alpha = 1f
        binding.listHeader.textView.setText(R.string.error_words_empty_hint)

        // Handed back to BaseFragment as its view binding.
        return binding
    }
}
