/*
 * Drives a dictation session screen by observing DictationViewModel LiveData and turning task,
 * view-state, animation and idle-timeout updates into view changes, while forwarding button taps
 * and guide actions back to the view model as commands or media playback requests. Task loading
 * starts only after the microphone permission is granted, and each task emission first lays out
 * the input-mode UI, then either shows a first-run guide or calls prepareTask directly. The guide
 * defers prepareTask until the user finishes it. Guide completion and a finished-task counter live
 * in preferences and are read again while rendering state. The recognizer and player are paused in
 * onStop and resumed in onStart.
 */
package com.veltadex.dictation.ui.dictation

import analytics.AnalyticsManager
import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.edit
import androidx.core.view.forEachIndexed
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.veltadex.dictation.R
import com.veltadex.dictation.ui.base.BaseFragment
import com.veltadex.dictation.ui.model.TaskViewItem
import command.Command
import app.databinding.FragmentDictationBinding
import app.databinding.ItemDictationAutoDurationSettingBinding
import androidx.transition.TransitionManager
import app.list.getFragmentPreferences
import app.list.navigateToDirection
import app.list.setVisible
import app.list.getPreferences
import app.list.showToast
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation
import logging.Logger
import navigation.DictationArgs
import navigation.PlayDirections
import com.bumptech.glide.load.resource.bitmap.CenterInside

/**
 * Holds no session logic itself; the view model owns the task, state and media, and this fragment
 * only renders and relays.
 */
class DictationFragment : BaseFragment() {

    /**
     * Assigned in setupBinding, so every observer and listener relies on setupBinding having run
     * before init.
     */
    private lateinit var binding: FragmentDictationBinding
    private val viewModel: DictationViewModel by viewModels()
    private val args: DictationArgs by navArgs()
    /**
     * Last animation state actually applied, so the observer can tell which transition to play and
     * can ignore repeated emissions of the same state.
     */
    private var currentAnimState: DictationViewModel.AnimState = DictationViewModel.AnimState.Idle

    override fun init(view: View, savedInstanceState: Bundle?) {
        // Each emission re-renders the mode-specific UI; prepareTask runs here only when
        // checkGuide reports that no guide was shown, otherwise the guide's final action calls it.
        viewModel.taskLiveData.observe(viewLifecycleOwner) {
            renderUiByPlayStyle(it.inputMode)
            if (!checkGuide(it.inputMode)) {
                viewModel.prepareTask()
            }
        }
        viewModel.viewStateLiveData.observe(viewLifecycleOwner) { renderViewByState(it) }
        viewModel.commandLiveData.observe(viewLifecycleOwner) {
            it.firstOrNull() ?: return@observe
        }
        // Transitions are chosen from the previous state to the new one: Listening to Idle plays
        // the stop clip, Playing to Idle lets the current loop run out, Idle to Listening plays
        // the start clip and then loops listening.
        viewModel.animStateLiveData.observe(viewLifecycleOwner) {
            if (currentAnimState != it) {
                if (it == DictationViewModel.AnimState.Idle) {
                    if (currentAnimState == DictationViewModel.AnimState.Listening) {
                        animStopRecognize {}
                    }
                    if (currentAnimState == DictationViewModel.AnimState.Playing) {
                        // A repeat count of 0 stops the infinite loop after the current pass
                        // instead of cutting it off mid-frame.
                        binding.animView.repeatCount = 0
                    }
                } else {
                    if (it == DictationViewModel.AnimState.Listening) {
                        animStartRecognize { animLoopListening() }
                    }
                    if (it == DictationViewModel.AnimState.Playing) {
                        animLoopPlaying()
                    }
                }
                currentAnimState = it
            }
        }
        // A dialog is shown only when the flag turns true; a false emission is ignored.
        viewModel.isAfk.observe(viewLifecycleOwner) {
            if (!it) {
                return@observe
            }

            val dialog = DictationAfkDialog()
            dialog.onClickListener = DialogInterface.OnClickListener { dialog, _ ->
                viewModel.handleCommand(Command.Wake)
                dialog.dismiss()
                // Resetting the flag after the click means the dialog is not shown again until the
                // view model reports idleness once more.
                viewModel.isAfk.postValue(false)
            }
            dialog.show(childFragmentManager, "afk")
        }
    }

    override fun onStart() {
        super.onStart()

        // RESUME after onStop.
        val resumableStates = listOf(DictationViewModel.State.Idle, DictationViewModel.State.Running)
        // The recognizer restarts only for the Idle or Running state; Sleep and End stay stopped
        // after returning to the foreground.
        viewModel.viewStateLiveData.value?.also {
            if (it.state in resumableStates) {
                    viewModel.startRecognizer()
            }
        }

        // If the guide overlay was open when the screen stopped, its audio is prepared and played
        // again, since onStop paused all playback.
        if (binding.guideContainer.isVisible && !viewModel.player.isPlaying) {
            viewModel.player.prepare()
            viewModel.player.play()
        }
    }

    override fun onStop() {
        super.onStop()
        // Pauses recognizer and playback together so nothing keeps listening or playing while the
        // screen is not visible.
        viewModel.pauseAll()
    }

    override fun setupBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dictation, container, false)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            // Gives the layout's bindings the navigation controller.
            setNavController(findNavController())

            manual.setOnClickListener {
                if (actionGroup.isVisible) {
                    hideManualActions()
                } else {
                    showManualActions()
                }
            }
            next.setOnClickListener {
                // Sends three commands in one call, so a single tap advances, starts and wakes the
                // session in that order.
                viewModel.handleCommands(listOf(Command.Next, Command.Start, Command.Wake))
            }
            previous.setOnClickListener {
                viewModel.handleCommand(Command.Previous)
            }
            replay.setOnClickListener {
                viewModel.handleCommand(Command.Repeat)
            }
            skip.setOnClickListener {
                viewModel.handleCommand(Command.Skip)
            }
            actionBar.titleView.setOnClickListener {
                // The title is tappable only in the End state, because the action bar root is
                // shown only then.
                findNavController().navigateToDirection(PlayDirections.fromPlay(viewModel.taskId))
            }

            // Sets the help button listener here; in Auto mode renderUiByPlayStyle later replaces
            // it with the duration-picker toggle.
            initGuideViews()

            context?.also {
                // Setting taskId is what starts loading the task, so without the permission it is
                // queued as a pending action and replayed by the permission callback.
                if (ContextCompat.checkSelfPermission(it, Manifest.permission.RECORD_AUDIO)
                    == PackageManager.PERMISSION_GRANTED) {
                    viewModel.taskId = args.taskId
                } else {
                    addToPendingActions { viewModel.taskId = args.taskId }
                    permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                }
            }
        }
        // Applies binding expressions immediately instead of waiting for the next frame.
        binding.executePendingBindings()

        // Registered against the view lifecycle so the callback is removed when the view is
        // destroyed; back and the toolbar icon both go to the main screen.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) { navigateUp() }
        binding.toolbar.iconView.setOnClickListener { navigateUp() }

        return binding
    }

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the result
     * API requires; denial shows a toast and leaves the screen, since no task can be dictated
     * without the microphone.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                consumePendingActions()
            } else {
                showToast(R.string.error_permission_not_granted, Toast.LENGTH_SHORT)
                findNavController().popBackStack()
            }
        }

    /**
     * Returns true when a guide was put on screen, which tells the caller to hold off prepareTask;
     * it reads the completion flags but never writes the Recognize one, which renderViewByState
     * sets on the first Idle render.
     */
    private fun checkGuide(style: TaskViewItem.InputMode): Boolean {
        return when (style) {
            TaskViewItem.InputMode.Recognize -> {
                val preferences = getFragmentPreferences()
                // Holds the stored completion flag, false when the preference is absent or
                // preferences are unavailable.
                val isFirstTime = preferences?.getBoolean("dictation_guide_complete", false) ?: false

                if (!isFirstTime) {
                    // An empty click listener makes the container consume taps so they do not
                    // reach the controls underneath.
                    binding?.stepContainer?.setOnClickListener {  }
                    binding?.stepContainer?.isVisible = true

                    binding?.step1?.isVisible = true

                    binding.step1Action.setOnClickListener {
                        binding.guideContainer.isVisible = true
                        binding?.step1?.isVisible = false
                        binding?.step2?.isVisible = true
                        binding?.step2VoiceArea?.isVisible = true
                        binding?.step2Text?.setText(R.string.dictation_guide_step_2)
                        binding?.step2Action?.setText(R.string.dictation_guide_action_play)
                        binding?.step2Action?.setOnClickListener {
                            binding.step2Action.isVisible = false
                            // The four command clips play in sequence, and the step-three screen
                            // appears only in the completion callback, so the OK button is hidden
                            // until playback ends.
                            viewModel.playWithAction(
                                listOf(
                                    DictationViewModel.mediaGuideCmdStart,
                                    DictationViewModel.mediaGuideCmdNext,
                                    DictationViewModel.mediaGuideCmdReplay,
                                    DictationViewModel.mediaGuideCmdSkip
                                )
                            ) {
                                binding.step2VoiceArea.visibility = View.INVISIBLE
                                binding.step2Text.setText(R.string.dictation_guide_step_3)
                                binding.step2Action.setText(R.string.action_ok)
                                binding.step2Action.isVisible = true
                                binding.step2Action.setOnClickListener {
                                    // Close the guide and show the title for a few seconds.
                                    binding.stepContainer.isVisible = false
                                    binding.guideContainer.isVisible = false
                                    binding.guideNextArea.isVisible = true
                                    // The title area stays visible for 3000 ms; the check skips
                                    // hiding it if the fragment is no longer visible by then.
                                    binding.root.postDelayed({
                                        if (isVisible) {
                                            binding.guideNextArea.isVisible = false
                                        }
                                    }, 3000)

                                    // This is the point where the deferred task preparation
                                    // finally runs for a first-time Recognize user.
                                    viewModel.prepareTask()
                                }
                                viewModel.playWithAction(listOf(DictationViewModel.mediaGuideStep3)) {}
                            }
                        }
                        viewModel.playWithAction(listOf(DictationViewModel.mediaGuideStep2)) {}
                    }
                    viewModel.playWithAction(listOf(DictationViewModel.mediaGuideStep1)) {}

                }

                !isFirstTime
            }
            TaskViewItem.InputMode.Auto -> {
                val preferences = getFragmentPreferences()
                // Auto mode uses its own flag, set when the user taps the auto guide in
                // renderUiByPlayStyle.
                val isFirstTime = preferences?.getBoolean("dictation_auto_guide_complete", false) ?: false
                if (!isFirstTime) {
                    binding.guideAutoLayout.isVisible = true
                }

                !isFirstTime
            }
        }
    }

    private fun initGuideViews() {
        // Opening the guide stops recognition so guide audio is not taken as a command; closing it
        // restarts recognition.
        binding.actionHelp.setOnClickListener {
            if (!binding.guideContainer.isVisible) {
                binding.guideContainer.isVisible = true
                viewModel.stopRecognizer()
            } else {
                binding.guideContainer.isVisible = false
                viewModel.startRecognizer()
            }
        }
        binding.guideCloseIcon.setOnClickListener {
            binding.guideContainer.isVisible = false
            // Recognition is not restarted once the session has ended.
            if (viewModel.viewStateLiveData.value?.state != DictationViewModel.State.End) {
                viewModel.startRecognizer()
            }
        }
        // Consumes taps on the overlay background so they do not fall through to the screen below.
        binding.guideContainer.setOnClickListener {  }
        binding.guideReadyBubble.setOnClickListener {
            viewModel.playWithAction(listOf(DictationViewModel.mediaGuideCmdNext)) {}
        }
        binding.guideReplayBubble.setOnClickListener {
            viewModel.playWithAction(listOf(DictationViewModel.mediaGuideCmdStart)) {}
        }
        binding.guideSkipBubble.setOnClickListener {
            viewModel.playWithAction(listOf(DictationViewModel.mediaGuideCmdReplay)) {}
        }
        binding.helpIndicator.setOnClickListener {
            viewModel.playWithAction(listOf(DictationViewModel.mediaGuideCmdSkip)) {}
        }
    }

    private fun navigateUp() {
        // Pops back to the main destination while keeping it on the stack, so any screens between
        // it and this one are also removed.
        findNavController().popBackStack(R.id.mainFragment, false)
    }

    private fun renderUiByPlayStyle(style: TaskViewItem.InputMode) {
        when (style) {
            TaskViewItem.InputMode.Auto -> {
                binding.actionHelp.setText(R.string.dictation_setting_auto_duration)
                // Replaces the guide toggle set in initGuideViews; in Auto mode the help button
                // shows or hides the duration picker instead.
                binding.actionHelp.setOnClickListener {
                    if (binding.autoDurationLayout.isGone) {
                        binding.autoDurationLayout.isVisible = true
                    } else {
                        binding.autoDurationLayout.isVisible = false
                    }
                }
                binding.autoDurationLayout.setOnClickListener {
                    binding.autoDurationLayout.isVisible = false
                }

                // Cleared first because this runs on every task emission, and inflating again
                // without clearing would duplicate the choices.
                binding.autoDurationRow.removeAllViews()
                for (value in DictationViewModel.AUTO_DURATIONS) {
                    val item = DataBindingUtil.inflate<ItemDictationAutoDurationSettingBinding>(
                        layoutInflater,
                        R.layout.item_dictation_auto_duration_setting,
                        binding.autoDurationRow,
                        true
                    )
                    // The current view-model duration is highlighted with the primary color; all
                    // others use the normal text color.
                    item.setValue(value)
                    item.label.setTextColor(
                        requireContext().getColor(
                            if (value == viewModel.autoDuration)
                                R.color.color_primary
                            else
                                R.color.textPrimary
                        )
                    )
                    item.root.setOnClickListener {
                        viewModel.updateAutoDictationDuration(value)
                        // Recolors by child index, which depends on the row's children being in
                        // the same order as AUTO_DURATIONS, as built by the loop above.
                        binding.autoDurationRow.forEachIndexed { index, view ->
                            val autoDuration = DictationViewModel.AUTO_DURATIONS[index]
                            (view as? TextView)?.setTextColor(
                                requireContext().getColor(
                                    if (autoDuration == viewModel.autoDuration)
                                        R.color.color_primary
                                    else
                                        R.color.textPrimary
                                )
                            )
                        }
                        binding.autoDurationLayout.isVisible = false
                    }
                }

                binding.guideAutoLayout.setOnClickListener {
                    // Tapping the auto guide both starts the task and records completion, so the
                    // guide is not shown on later visits.
                    viewModel.prepareTask()
                    it.context.getPreferences().edit { putBoolean("dictation_auto_guide_complete", true) }
                    binding.guideAutoLayout.isVisible = false
                }

                // Auto mode keeps the manual controls permanently shown and hides the toggle,
                // divider and arrow used to switch between them.
                binding.actionGroup.isVisible = true
                binding.manual.isVisible = false
                binding.dividerView.isVisible = false
                binding.arrowIcon.isVisible = false
            }
            TaskViewItem.InputMode.Recognize -> {

            }
        }
    }

    private fun renderViewByState(viewState: ViewState) {
        Logger.log(("Render $viewState"))

        // Progress text and bar reflect current/total in every state except Idle; for example
        // current 2 of total 10 sets the bar to 2 of 10.
        if (viewState.state != DictationViewModel.State.Idle) {
            binding.status.text =
                getString(R.string.dictation_status_progress, viewState.current, viewState.total)

            binding.progress.progress = viewState.current
            binding.progress.max = viewState.total
        }

        when (viewState.state) {
            DictationViewModel.State.Idle -> {
                val preferences = getFragmentPreferences()
                val isFirstTime = preferences?.getBoolean("dictation_guide_complete", false) ?: false

                binding.status.setText(R.string.dictation_status_idle)

                binding.progress.progress = 0
                // A maximum of Int.MAX_VALUE with progress 0 leaves the bar visually empty before
                // the task starts.
                binding.progress.max = Int.MAX_VALUE

                when (viewModel.playStyle) {
                    TaskViewItem.InputMode.Auto -> {
                        binding.contentText.setText(R.string.dictation_content_idle_auto)
                    }
                    TaskViewItem.InputMode.Recognize -> {
                        binding.contentText.setText(
                            if (isFirstTime) R.string.dictation_content_idle
                            else R.string.dictation_content_guide
                        )
                    }
                    else -> {}
                }

                if (!isFirstTime)
                    getFragmentPreferences()?.edit { putBoolean("dictation_guide_complete", true) }
            }
            DictationViewModel.State.Sleep -> {
                binding.contentText.setText(R.string.dictation_content_sleep)
            }
            DictationViewModel.State.Running -> {
                binding.contentText.text =
                    if (viewState.current == 0) {
                        getString(R.string.dictation_content_start)
                    } else {
                        getString(R.string.dictation_content_normal, viewState.current + 1)
                    }
            }
            DictationViewModel.State.End -> {
                // The counter is read before it is incremented, so the encouragement animation
                // appears when the stored count is 0, 3, 6 and so on, that is on the first, fourth
                // and seventh finished tasks.
                val completeCount = getFragmentPreferences()?.getInt("task_finish_count", 0) ?: 0
                if (completeCount % 3 == 0) {
                    binding.encouragementIcon.isVisible = true
                    Glide.with(this)
                        .load(R.drawable.task_encouragement)
                        .transform(GifDrawable::class.java, GifDrawableTransformation(CenterInside()))
                        .into(DrawableTarget(binding.encouragementIcon))
                }
                // Incremented on every End render, so each render of the End state counts as one
                // finished task.
                getFragmentPreferences()?.edit { putInt("task_finish_count", completeCount + 1) }
                binding.contentText.setText(R.string.dictation_content_end)
                // Collapses the manual controls at the end so the final screen shows only the end
                // content.
                if (binding.actionGroup.isVisible) {
                    hideManualActions()
                }
            }
        }

        // The control bar and the action bar swap places: controls while the session runs, action
        // bar only at End.
        binding.actionBarLayout.setVisible(viewState.state != DictationViewModel.State.End)
        binding.actionBar.root.setVisible(viewState.state == DictationViewModel.State.End)
        // Previous needs a running session past the first item; replay and skip need only a
        // running session.
        binding.previous.isEnabled = viewState.state == DictationViewModel.State.Running && viewState.current > 0
        binding.replay.isEnabled = viewState.state == DictationViewModel.State.Running
        binding.skip.isEnabled = viewState.state == DictationViewModel.State.Running
    }

    private fun showManualActions() {
        // The arrow angle marks the expanded state; hideManualActions sets 90 degrees for
        // collapsed.
        binding.arrowIcon.rotation = 270.0f
        // Started before the visibility change so the transition animates the group appearing.
        TransitionManager.beginDelayedTransition(binding.actionBarLayout)
        binding.actionGroup.isVisible = true
        // Records the switch to manual control; hiding records a switch back to audio control.
        AnalyticsManager.getOrCreate(requireContext()).dispatch("switch_control", listOf("control_type" to "manual"))
    }

    private fun hideManualActions() {
        binding.arrowIcon.rotation = 90.0f
        TransitionManager.beginDelayedTransition(binding.actionBarLayout)
        binding.actionGroup.isVisible = false
        AnalyticsManager.getOrCreate(requireContext()).dispatch("switch_control", listOf("control_type" to "audio"))
    }

    private fun onStartClick(view: View) {
        viewModel.handleCommand(Command.Start)
    }

    /**
     * Snapshot rendered by renderViewByState: current is the zero-based item index shown as
     * current + 1 while Running, and total is the item count.
     */
    data class ViewState(
        val current: Int,
        val total: Int,
        val state: DictationViewModel.State
    )

    private fun animLoopListening() {
        /**
         * Frames 31 to 70 form the listening loop; a repeat count of -1 repeats it without end.
         */
        binding.animView.setMinAndMaxFrame(31, 70)
        binding.animView.repeatCount = -1
        /**
         * Playback is started only when idle; if already animating, the new frame range and repeat
         * count take effect on the running animation.
         */
        if (!binding.animView.isAnimating) {
            binding.animView.playAnimation()
        }
    }

    private fun animLoopPlaying() {
        // Frames 0 to 20 form the playing loop.
        binding.animView.setMinAndMaxFrame(0, 20)
        binding.animView.repeatCount = -1
        if (!binding.animView.isAnimating) {
            binding.animView.playAnimation()
        }
    }

    private fun animStartRecognize(onEnd: () -> Unit) {
        // Frames 21 to 30 play once as the lead-in to listening, and onEnd then starts the loop.
        binding.animView.setMinAndMaxFrame(21, 30)
        binding.animView.repeatCount = 0
        binding.animView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The listener removes itself on first end so later animation ends do not fire
                // onEnd again.
                binding.animView.removeAnimatorListener(this)
                onEnd()
            }
        })
        if (!binding.animView.isAnimating) {
            binding.animView.playAnimation()
        }
    }

    private fun animStopRecognize(onEnd: () -> Unit) {
        // Frames 71 to 80 play once as the exit from listening.
        binding.animView.setMinAndMaxFrame(71, 80)
        binding.animView.repeatCount = 0
        binding.animView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.animView.removeAnimatorListener(this)
                onEnd()
            }
        })
        if (!binding.animView.isAnimating) {
            binding.animView.playAnimation()
        }
    }
}
