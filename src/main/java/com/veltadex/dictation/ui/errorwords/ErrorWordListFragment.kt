package com.veltadex.dictation.ui.errorwords

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.center.CenterDirections
import app.databinding.FragmentErrorWordListBinding
import app.error.getMessage
import app.error.handleError
import app.errorword.ErrorWordAdapter
import app.errorword.ErrorWordListFragmentArgs
import app.list.navigateSafe
import app.list.showToast
import app.play.PlayDirections
import app.recycler.LoadMoreHelper
import com.veltadex.dictation.R
import com.veltadex.dictation.ui.base.BaseConfirmDialog
import com.veltadex.dictation.ui.base.BaseFragment
import com.veltadex.dictation.ui.task.create.CreateTaskCompleteDialog

class ErrorWordListFragment : BaseFragment() {
    private val args by navArgs<ErrorWordListFragmentArgs>()
    private val viewModel: ErrorWordListViewModel by viewModels {
        // The factory needs subjectId from the navigation args, so the view model can only be
        // built once the args are present.
        ErrorWordListViewModel.Factory(requireActivity().application, args.subjectId)
    }
    private lateinit var binding: FragmentErrorWordListBinding
    /**
     * Lazy, so there is one adapter per fragment instance, created on first use.
     */
    private val adapter by lazy { ErrorWordAdapter(args.subjectId) }
    private var managementMode = false

    private fun enterManagementMode() {
        managementMode = true
        binding.toolbar.actionButton.visibility = View.GONE
        binding.titleText.setText(R.string.action_complete)
        binding.subtitleText.visibility = View.VISIBLE
    }

    private fun exitManagementMode() {
        managementMode = false
        binding.toolbar.actionButton.visibility = View.VISIBLE
        binding.subtitleText.visibility = View.GONE
        binding.titleText.setText(R.string.error_words_action_management)
    }

    override fun init(view: View, savedInstanceState: Bundle?) {

        // Each result carries either an error, which is shown to the user, or the word list.
        viewModel.wordListLiveData.observe(viewLifecycleOwner) { result ->
            result.exceptionOrNull()?.let {
                getMessage(it).handleError(context)
            }
            result.getOrNull()?.let { words ->
                adapter.setItems(words)
                // An empty list hides the title and toolbar and shows the list header with the
                // empty hint instead.
                if (words.isEmpty()) {
                    binding.titleText.visibility = View.GONE
                    binding.toolbar.root.visibility = View.GONE
                    binding.listHeader.root.apply {
                        visibility = View.VISIBLE
                    }
                } else {
                    binding.titleText.visibility = View.VISIBLE
                    binding.toolbar.root.visibility = View.VISIBLE
                    binding.listHeader.root.apply {
                        visibility = View.GONE
                    }
                }
            }

        }

        adapter.count.observe(viewLifecycleOwner) { count ->
            binding.toolbar.actionButton.isEnabled = count > 0

            binding.imageView.isSelected = count == adapter.itemCount
        }
    }

    override fun setupBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_error_word_list, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.navController = findNavController()

        // setup action bar
        val title = getString(
            if (args.subjectId == 1) {
                R.string.center_error_words
            } else {
                R.string.center_en_error_words
            }
        )
        binding.commonActionBar.setTitle(title)

        // setup recyclerview
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(TopSpacingDecoration())
        // Scrolling near the end asks the view model for the next page.
        binding.recyclerView.addOnScrollListener(LoadMoreHelper {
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
            // If every item is selected, this clears the selection. A partial or empty selection
            // selects everything.
            if (adapter.itemCount == adapter.selectedItems.size) {
                adapter.selectAll(false)
                binding.imageView.isSelected = false
            } else {
                adapter.selectAll(true)
                binding.imageView.isSelected = true
            }
        }
        binding.deleteButton.setOnClickListener {
            val selectedItems = adapter.selectedItems
            // With nothing selected, no confirmation dialog is shown.
            if (selectedItems.isEmpty()) return@setOnClickListener
            BaseConfirmDialog().apply {
                val message = this@ErrorWordListFragment.getString(R.string.error_words_delete_confirm, selectedItems.size)
                setMessage(message)
                // Any button closes the dialog. Only the positive one deletes the words read at
                // click time and leaves management mode.
                clickListener = DialogInterface.OnClickListener { dialog, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        this@ErrorWordListFragment.viewModel.deleteWords(selectedItems)
                        exitManagementMode()
                    }
                    dialog.dismiss()
                }
            }.show(childFragmentManager, "confirm")
        }
        binding.toolbar.actionButton.setOnClickListener {
            val selectedItems = adapter.selectedItems
            // At most 50 words fit in one task, so 51 or more only show a toast. Exactly 50 is
            // allowed.
            if (selectedItems.size > 50) {
                showToast(R.string.error_task_too_many_words, 0)
                return@setOnClickListener
            }
            CreateTaskCompleteDialog().apply {
                resultListener = { order, playStyle, navigate ->
                    this@ErrorWordListFragment.lifecycleScope.launchWhenResumed {
                        val task = this@ErrorWordListFragment.viewModel.createTask(selectedItems, order, playStyle)
                        // The flag decides whether to play the new task right away or go back to
                        // the center screen.
                        if (navigate) {
                            this@ErrorWordListFragment.findNavController().navigateSafe(PlayDirections.playTask(task.title))
                        } else {
                            this@ErrorWordListFragment.findNavController().navigate(CenterDirections.center())
                        }
                    }

                }
            }.show(childFragmentManager, "create")
        }
        // setup list header
        binding.listHeader.iconImage.setImageResource(R.drawable.ic_mark)
        binding.listHeader.iconImage.alpha = 1f
        binding.listHeader.hintText.setText(R.string.error_words_empty_hint)

        return binding
    }
}
