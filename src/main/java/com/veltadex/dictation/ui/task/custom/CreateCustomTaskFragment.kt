/*
 * Builds a custom task from a pageable list of custom lessons that the user toggles on and off.
 * The view model holds the list, the selection and word playback, while the fragment renders
 * results and routes navigation. An edit leaves with the lesson serialized to JSON and comes back
 * as a JSON string under the "base_result" key of the current back stack entry, which is decoded
 * and handed to the view model. The action bar title stays disabled until a lesson is selected;
 * tapping it opens a completion dialog whose answer creates the task.
 */
package com.veltadex.dictation.ui.task.custom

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
import app.databinding.FragmentCreateCustomTaskBinding
import app.lesson.item.BaseLessonViewItem
import app.lesson.item.CustomLessonViewItem
import app.lesson.item.CustomWordViewItem
import com.airbnb.lottie.LottieAnimationView
import com.veltadex.dictation.R
import com.veltadex.dictation.ui.base.BaseConfirmDialog
import com.veltadex.dictation.ui.base.BaseFragment
import com.veltadex.dictation.ui.task.create.CreateTaskCompleteDialog
import fenvivia.Directions
import fenvivia.LessonListAdapter
import analytics.AnalyticsManager
import errors.show
import errors.toMessage
import app.recycler.LoadMoreHelper
import navigation.PlayDirections
import center.CenterDirections
import app.list.navigateToDirection
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class CreateCustomTaskFragment : BaseFragment(), CustomLessonViewItem.CustomLessonActionListener {

    private lateinit var binding: FragmentCreateCustomTaskBinding
    private val viewModel: CreateCustomTaskViewModel by viewModels()

    private val adapter by lazy { LessonListAdapter(this) }

    override fun setupBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewDataBinding {
        // Assigned first because every listener below, and onLessonClicked later, reach the views
        // through this field.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_create_custom_task, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setNavController(findNavController())

        binding.title.setOnClickListener {
            // Opens the create screen with no lesson JSON, unlike onEditLesson, which passes the
            // serialized lesson.
            findNavController().navigateToDirection(
                Directions.create(null)
            )
        }

        binding.recyclerView.adapter = adapter
        // Scrolling asks the view model for the next page; new pages arrive through the lessonList
        // observer in init.
        binding.recyclerView.addOnScrollListener(
            LoadMoreHelper {
                viewModel.loadMore()
            }
        )

        // Mirrors the selection the view model already holds, so a recreated view keeps the button
        // enabled if lessons are still selected.
        binding.actionBar.titleView.isEnabled = viewModel.selectedLessonList.isNotEmpty()

        binding.actionBar.titleView.setOnClickListener {
            val dialog = CreateTaskCompleteDialog()
            dialog.resultListener = { order, playStyle, startPlay ->
                lifecycleScope.launchWhenResumed {
                    viewModel.createTask(order, playStyle)?.let {
                        // The dialog's startPlay flag picks the target: the play screen for the
                        // new task's title, otherwise the center screen.
                        if (startPlay) {
                            findNavController().navigateToDirection(
                                PlayDirections.actionToPlay(it.title)
                            )
                        } else {
                            findNavController().navigate(CenterDirections.toCenter())
                        }
                    }
                }
            }
            dialog.show(childFragmentManager, "complete")
            // Playback stops as soon as the completion dialog opens.
            viewModel.stopPlaying()
        }
        return binding
    }

    override fun init(view: View, savedInstanceState: Bundle?) {
        findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<String>("base_result")
            ?.observe(viewLifecycleOwner) {
                // The edited lesson arrives as JSON and is decoded back into a response before the
                // view model updates its list.
                viewModel.updateLesson(
                    CustomLessonViewItem(
                        response = Json.decodeFromString(it)
                    )
                )
                // Remove result.
                findNavController().currentBackStackEntry
                    ?.savedStateHandle
                    ?.remove<String>("base_result")
            }
        viewModel.lessonList.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                adapter.setLessons(result.getOrThrow())
            }
            result.onFailure { it.toMessage().show(context) }
        }
    }

    override fun onDeleteLesson(lesson: BaseLessonViewItem) {
        // Create and show the dialog.
        BaseConfirmDialog().apply {
            message = this@CreateCustomTaskFragment.getString(R.string.task_list_item_delete_confirm)
            clickListener =
                DialogInterface.OnClickListener { dialog, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        viewModel.deleteLesson(lesson as CustomLessonViewItem)
                    }
                    dialog.dismiss()
                }
        }.show(childFragmentManager, "delete")
    }

    override fun onEditLesson(lesson: BaseLessonViewItem) {
        if (lesson is CustomLessonViewItem) {
            findNavController().navigateToDirection(
                Directions.create(Json.encodeToString(lesson.response))
            )
            AnalyticsManager.getOrCreate(requireContext())
                .dispatch("edit_custom_lesson", emptyList())
        }
    }

    override fun onLessonClicked(lesson: BaseLessonViewItem) {
        if (lesson is CustomLessonViewItem) {
            viewModel.changeLessonSelectState(lesson)
            // Recomputed after every toggle, so deselecting the last selected lesson disables the
            // button again.
            binding.actionBar.titleView.isEnabled = viewModel.selectedLessonList.isNotEmpty()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops word audio once the screen is no longer visible.
        viewModel.stopPlaying()
    }

    override fun playCustomWord(word: CustomWordViewItem, animator: LottieAnimationView) {
        // The animation starts at once; the callback given to playWord cancels it and rewinds it
        // to the first frame.
        viewModel.playWord(word) {
            animator.cancelAnimation()
            animator.progress = 0f
        }
        animator.playAnimation()
    }

}
