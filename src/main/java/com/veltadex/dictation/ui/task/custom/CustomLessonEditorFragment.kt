/*
 * Lets the user compose or edit a custom dictation lesson: a title field and an ordered list of
 * recorded audio clips, with a press-and-hold button that records a new clip or re-records the
 * selected one. The view model owns the records and publishes them through currentRecords, and
 * each emission rebuilds every clip row, then adds a numbered cursor row while fewer than
 * RECORD_LIMIT clips exist. cursorIndex is shared by the row click handlers, the touch listener
 * and that observer. An index inside the record list means the next recording replaces that clip,
 * and any larger value means append. init relies on binding and recordGestureListener, which only
 * setupBinding assigns, and a successful submit hands its result back to the previous screen as
 * JSON.
 */
package com.veltadex.dictation.ui.task.custom

import analytics.AnalyticsManager
import android.Manifest
import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.veltadex.dictation.R
import com.veltadex.dictation.api.model.CustomLessonItem
import com.veltadex.dictation.api.model.CustomWordItem
import com.veltadex.dictation.ui.base.BaseConfirmDialog
import com.veltadex.dictation.ui.base.BaseFragment
import com.veltadex.dictation.ui.dialog.BaseOkDialog
import com.veltadex.dictation.ui.dialog.EditorDiscardConfirmDialog
import com.veltadex.dictation.ui.dialog.RecordPermissionNotGrantedDialog
import com.veltadex.dictation.ui.task.custom.CustomLessonEditorViewModel.Companion.RECORD_LIMIT
import com.veltadex.dictation.ui.task.custom.CustomLessonEditorViewModel.Companion.TIME_MAX
import com.veltadex.dictation.ui.task.custom.CustomLessonEditorViewModel.Companion.TIME_MIN
import fenvivia.CustomLessonEditorFragmentArgs
import app.databinding.ItemCustomLessonEditorAudioBinding
import app.databinding.FragmentCustomLessonEditorBinding
import app.databinding.ItemCustomLessonEditorAudioCursorBinding
import errors.show
import errors.toMessage
import app.list.applyColorFilter
import app.list.getPreferences
import app.list.hideKeyboard
import app.list.showToast
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import textutil.displayWidth
import textutil.truncateToWidth

class CustomLessonEditorFragment : BaseFragment() {
    private lateinit var binding: FragmentCustomLessonEditorBinding
    private val viewModel by viewModels<CustomLessonEditorViewModel>()

    private val navArgs by navArgs<CustomLessonEditorFragmentArgs>()
    /**
     * Row bindings in on-screen order, matching audioContainer's children: clip rows first, then
     * at most one cursor row. Because clip rows sit at their record index, cursorIndex can look up
     * the selected row here directly.
     */
    private val recordBindingList = mutableListOf<ViewDataBinding>()
    /**
     * Index passed to stopRecording. Handlers set it to recordList.size + 1 to mean nothing is
     * selected, so with two clips the value 3 means the next recording is appended.
     */
    private var cursorIndex = 0
    /**
     * True only while prefilled content is being shown, so the first rebuild after loading it does
     * not auto-scroll.
     */
    private var renderFillContent = false

    /**
     * Shown while a submit is in flight and dismissed when apiResult delivers either outcome.
     */
    private var loadingDialog: ProgressDialog? = null

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the fragment starts. A denial shows a dialog whose button leaves the screen.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                consumePendingActions()
            } else {
                RecordPermissionNotGrantedDialog.show(childFragmentManager) { _, _ ->
                    findNavController().popBackStack()
                }
            }
        }

    /**
     * Disabling also swaps the hint to the limit message. Callers may overwrite the hint right
     * after this, as the row action handler does.
     */
    private fun changeRecordButtonEnableState(enable: Boolean) {
        if (!enable) {
            binding.record.isEnabled = false
            binding.record.alpha = 0.3f
            binding.recordHint.text = getString(R.string.custom_lesson_action_limit, RECORD_LIMIT)
        } else {
            binding.record.isEnabled = true
            binding.record.alpha = 1f
            binding.recordHint.setText(R.string.custom_lesson_action_record)
        }
    }

    /**
     * Installs a plain touch listener and keeps it in a field so the recordProgress observer can
     * end a press when the maximum length is reached.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initGestureDetector() {
        recordGestureListener = RecordGestureListener()

        binding.record.setOnTouchListener(
            recordGestureListener
        )
    }

    private lateinit var recordGestureListener: RecordGestureListener

    /**
     * Tracks a single press. The recording flag makes endPress act once per press even though both
     * ACTION_UP and the progress observer call it.
     */
    inner class RecordGestureListener : View.OnTouchListener {
        private var startTime = 0L
        private var recording = false
        private var inRecordZone = true

        /**
         * Drops focus and the keyboard from the title before recording, resets the zone to inside
         * and stamps the start time used for the minimum-length check.
         */
        fun beginPress() {
            binding.title.clearFocus()
            context?.let { it.hideKeyboard(binding.title) }

            recording = true
            inRecordZone = true
            startTime = System.currentTimeMillis()

            binding.recordStatus.visibility = View.VISIBLE
            binding.cancelHint.visibility = View.GONE
            binding.recordBackground.visibility = View.VISIBLE

            viewModel.startRecording()
        }

        fun handleMove(x: Float, y: Float) {
            if (!recording) return
            // 按钮顶部作为区域的临界值
            val mockInRecordZone = y >= 0
            // Views are toggled only when the zone actually flips, not on every move event.
            if (mockInRecordZone != inRecordZone) {
                if (mockInRecordZone) {
                    binding.recordStatus.visibility = View.VISIBLE
                    binding.cancelHint.visibility = View.GONE
                } else {
                    binding.recordStatus.visibility = View.GONE
                    binding.cancelHint.visibility = View.VISIBLE
                }
                inRecordZone = mockInRecordZone
            }
        }

        /**
         * Keeps the clip only if the finger lifts inside the zone after at least TIME_MIN. For
         * example, a press started at 1000 ms and released at 1600 ms lasts 600 ms and is saved
         * only when TIME_MIN is at most 600. Either way the clip goes to cursorIndex.
         */
        fun endPress() {
            if (!recording) return
            val duration = System.currentTimeMillis() - startTime

            binding.recordStatus.visibility = View.GONE
            binding.cancelHint.visibility = View.GONE
            binding.recordBackground.visibility = View.GONE

            if (inRecordZone) {
                if (duration < TIME_MIN) {
                    viewModel.stopRecording(save = false, index = cursorIndex)
                } else {
                    viewModel.stopRecording(save = true, index = cursorIndex)
                }
            } else {
                viewModel.stopRecording(save = false, index = cursorIndex)
            }

            // Cleared last so a second call in the same press, such as ACTION_UP after the
            // progress limit fired, returns early.
            recording = false
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            if (event == null) return true

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    beginPress()
                }

                MotionEvent.ACTION_MOVE -> {
                    handleMove(event.x, event.y)
                }

                MotionEvent.ACTION_UP -> {
                    endPress()
                }
            }

            return true
        }
    }

    /**
     * Inflated without attaching. Callers add the root to audioContainer and the binding to
     * recordBindingList together to keep both in step.
     */
    private fun newCursorBinding(): ItemCustomLessonEditorAudioCursorBinding {
        return DataBindingUtil.inflate(
            layoutInflater,
            R.layout.item_custom_lesson_editor_audio_cursor,
            binding.audioContainer,
            false
        )
    }

    private fun newRecordBinding(): ItemCustomLessonEditorAudioBinding {
        return DataBindingUtil.inflate(
            layoutInflater,
            R.layout.item_custom_lesson_editor_audio,
            binding.audioContainer,
            false
        )
    }

    /**
     * Marks a row as the re-record target: white foreground on the focused bubble, and its action
     * text switches to the cancel label.
     */
    private fun selectRecordBinding(binding: ItemCustomLessonEditorAudioBinding) {
        val fgColor = Color.WHITE
        binding.bubbleBackground.setBackgroundResource(R.drawable.bg_audio_bubble_focused)
        binding.duration.setTextColor(fgColor)
        binding.delete.imageTintList = ColorStateList.valueOf(fgColor)
        binding.divider.setBackgroundColor(fgColor)
        binding.action.setText(R.string.custom_lesson_audio_action_cancel)
        binding.animation.applyColorFilter(fgColor)
    }

    /**
     * Reverses selectRecordBinding using color_primary_2 and the normal bubble.
     */
    private fun unselectRecordBinding(binding: ItemCustomLessonEditorAudioBinding) {
        val fgColor = binding.root.context.getColor(R.color.color_primary_2)
        binding.bubbleBackground.setBackgroundResource(R.drawable.bg_audio_bubble_normal)
        binding.duration.setTextColor(fgColor)
        binding.delete.imageTintList = ColorStateList.valueOf(fgColor)
        binding.divider.setBackgroundColor(fgColor)
        binding.action.setText(R.string.custom_lesson_audio_action_record)
        binding.animation.applyColorFilter(fgColor)
    }

    /**
     * Wires the three view-model streams. The records observer rebuilds the whole list on each
     * emission.
     */
    override fun init(view: View, savedInstanceState: Bundle?) {
        viewModel.apiResult.observe(viewLifecycleOwner) { result ->
            loadingDialog?.dismiss()

            // The JSON result goes onto the previous entry's savedStateHandle before popping,
            // because after the pop that entry is no longer the previous one.
            result.onSuccess { resultItem ->
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "base_result",
                    Json.encodeToString(resultItem)
                )
                findNavController().popBackStack()
            }
            result.exceptionOrNull()?.let { error ->
                error.toMessage().show(context)
            }
        }

        // When progress reaches the bar's max, which setupBinding sets to TIME_MAX, the press is
        // ended automatically. This caps clip length even while the finger stays down.
        viewModel.recordProgress.observe(viewLifecycleOwner) { progress ->
            binding.recordProgress.progress = progress.toInt()

            if (binding.recordProgress.progress >= binding.recordProgress.max) {
                recordGestureListener.endPress()
            }
        }

        viewModel.currentRecords.observe(viewLifecycleOwner) { data ->
            val prevLastIndex =
                recordBindingList.indexOfLast { it is ItemCustomLessonEditorAudioBinding }

            // Auto-scroll only when the list did not shrink, the user was appending rather than
            // re-recording, and this is not the prefill load. Example: two clips plus the cursor
            // row give a list size of 3 with cursorIndex 3 and prevLastIndex 1. A new list of
            // three clips passes 3 >= 3 and 3 > 1, so it scrolls. A delete from three clips to two
            // fails 2 >= 4, so it does not.
            val userContentChanged =
                data.size >= recordBindingList.size && cursorIndex > prevLastIndex && !renderFillContent
            renderFillContent = false

            // Cleared together so the list and the container stay aligned before rows are
            // re-added.
            recordBindingList.clear()
            binding.audioContainer.removeAllViews()

            data.forEachIndexed { index, item ->
                val newBinding = newRecordBinding()

                // One-based, two-digit label: index 0 shows "01".
                newBinding.ordinal.text = "%02d".format(index + 1)
                newBinding.duration.text = item.getDurationText()
                newBinding.label.text = item.label

                // Before confirming a delete of a different row, any selected row is deselected
                // and the cursor row is restored, so the screen returns to append mode.
                newBinding.delete.setOnClickListener {
                    if (index != cursorIndex) {
                        val selectedBinding =
                            recordBindingList.getOrNull(cursorIndex) as? ItemCustomLessonEditorAudioBinding
                        if (selectedBinding != null) {
                            cursorIndex = viewModel.recordList.size + 1
                            unselectRecordBinding(selectedBinding)

                            // A cursor row is added only if the list does not already end with one
                            // and there is room. A full list has no cursor row.
                            if (recordBindingList.last() !is ItemCustomLessonEditorAudioCursorBinding && viewModel.recordList.size < RECORD_LIMIT) {
                                val cursorBinding = newCursorBinding()
                                cursorBinding.text.text =
                                    "%02d".format(viewModel.recordList.size + 1)
                                binding.audioContainer.addView(cursorBinding.root)
                                recordBindingList.add(cursorBinding)
                            }
                        }
                    }

                    // Deletion happens only on the positive button. Any other button just closes
                    // the dialog.
                    val deleteConfirmDialog = BaseConfirmDialog()
                    deleteConfirmDialog.message = getString(R.string.task_list_item_delete_confirm)
                    deleteConfirmDialog.clickListener = DialogInterface.OnClickListener { dialog, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            viewModel.deleteRecord(index)
                            showToast(R.string.info_delete_success, Toast.LENGTH_SHORT)
                        }
                        dialog.dismiss()
                    }
                    deleteConfirmDialog.show(childFragmentManager, "confirm")
                }
                // Tapping the selected row's action cancels re-record mode, and tapping another
                // row makes it the target.
                newBinding.action.setOnClickListener {
                    if (cursorIndex == index) {
                        cursorIndex = viewModel.recordList.size + 1
                        unselectRecordBinding(newBinding)

                        if (recordBindingList.last() !is ItemCustomLessonEditorAudioCursorBinding && viewModel.recordList.size < RECORD_LIMIT) {
                            val cursorBinding = newCursorBinding()
                            cursorBinding.text.text =
                                "%02d".format(recordBindingList.size + 1)
                            binding.audioContainer.addView(cursorBinding.root)
                            recordBindingList.add(cursorBinding)
                        }
                    } else {
                        // The bounds check yields null when cursorIndex points past the list,
                        // meaning there was no previously selected row to reset.
                        val cursorBinding =
                            if (cursorIndex >= 0 && cursorIndex <= recordBindingList.size - 1) {
                                recordBindingList.getOrNull(cursorIndex) as? ItemCustomLessonEditorAudioBinding
                            } else {
                                null
                            }

                        if (cursorBinding != null) {
                            unselectRecordBinding(cursorBinding)
                        }

                        // The re-record guide is shown only the first time, with the flag stored
                        // in preferences right away.
                        val prefs = it.context.getPreferences()
                        if (!prefs.getBoolean("re_record_guide", false)) {
                            binding.guideContainer.visibility = View.VISIBLE
                            binding.guideContainer.setOnClickListener {
                                binding.guideContainer.visibility = View.GONE
                            }

                            prefs.edit().putBoolean("re_record_guide", true).apply()
                        }

                        cursorIndex = index
                        selectRecordBinding(newBinding)

                        // While a clip is selected the cursor row is removed, so only the selected
                        // row looks like a recording target.
                        if (recordBindingList.lastOrNull() is ItemCustomLessonEditorAudioCursorBinding) {
                            binding.audioContainer.removeView(recordBindingList.last().root)
                            recordBindingList.removeAt(recordBindingList.size - 1)
                        }
                    }

                    // The button is enabled if there is room or the selection is a real clip. With
                    // a full list of RECORD_LIMIT clips and nothing selected, cursorIndex is
                    // RECORD_LIMIT + 1, so both tests fail.
                    changeRecordButtonEnableState(viewModel.recordList.size < RECORD_LIMIT || cursorIndex < RECORD_LIMIT)
                    // Set after the enable state so the re-record or record hint replaces the
                    // limit hint.
                    if (cursorIndex >= 0 && cursorIndex <= viewModel.recordList.size - 1) {
                        binding.recordHint.setText(R.string.custom_lesson_action_re_record)
                    } else {
                        binding.recordHint.setText(R.string.custom_lesson_action_record)
                    }
                }
                newBinding.bubbleBackground.setOnClickListener {
                    newBinding.animation.playAnimation()

                    // The completion callback stops the animation and rewinds it to its first
                    // frame.
                    viewModel.playRecord(item) {
                        newBinding.animation.cancelAnimation()
                        newBinding.animation.progress = 0f
                    }
                }
                newBinding.editLabel.setOnClickListener {
                    val editorDialog = CustomLessonLabelEditorDialog()
                    editorDialog.fillText = item.label
                    // The edited label goes to the view model by row index, and the rebuilt rows
                    // then show it.
                    editorDialog.resultListener = { label ->
                        viewModel.editRecordLabel(index, label)
                    }

                    editorDialog.show(childFragmentManager, "label")
                }
                // Flushes data binding so the row is fully bound before it is added.
                newBinding.executePendingBindings()

                binding.audioContainer.addView(newBinding.root)
                recordBindingList.add(newBinding)
            }

            // Every rebuild clears the selection. With room left, a cursor row numbered after the
            // last clip is appended, so two clips give a cursor reading "03".
            if (viewModel.recordList.size < RECORD_LIMIT) {
                cursorIndex = viewModel.recordList.size + 1

                val cursorBinding = newCursorBinding()
                cursorBinding.text.text =
                    "%02d".format(recordBindingList.size + 1)
                binding.audioContainer.addView(cursorBinding.root)
                recordBindingList.add(cursorBinding)
            } else {
                // A full list gets no cursor row, and cursorIndex still points past the last clip,
                // so recording stays disabled.
                cursorIndex = recordBindingList.size + 1
            }

            binding.audioCount.text = getString(
                R.string.custom_lesson_audio_count,
                data.size,
                RECORD_LIMIT
            )
            // A full list leaves cursorIndex at recordBindingList.size + 1, so the second test
            // fails as well and the button is disabled.
            changeRecordButtonEnableState(data.size < RECORD_LIMIT || cursorIndex < RECORD_LIMIT)

            binding.executePendingBindings()

            // The scroll is delayed 300 ms to give the new rows time to be laid out. It uses the
            // flag computed before renderFillContent was reset.
            binding.root.postDelayed({
                if (userContentChanged) {
                    binding.scrollView.fullScroll(View.FOCUS_DOWN)
                }
            }, 300L)
        }
    }

    /**
     * Builds the view and all listeners. It must assign recordGestureListener and binding before
     * init's observers run.
     */
    override fun setupBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewDataBinding {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_custom_lesson_editor,
            container,
            false
        )

        // Lets LiveData-backed bindings in the layout follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        initGestureDetector()

        // The fragment can outlive its view, so bindings from an earlier view are dropped here.
        recordBindingList.clear()

        // Progress units match the values recordProgress emits, so the observer's max check fires
        // at TIME_MAX.
        binding.recordProgress.max = TIME_MAX.toInt()
        // These three calls keep single-line keyboard behaviour while still letting long titles
        // wrap across lines.
        binding.title.setSingleLine(true)
        binding.title.maxLines = Int.MAX_VALUE
        binding.title.setHorizontallyScrolling(false)
        // 如果单行，需要有下面两句或者在 xml 中设置
        binding.title.imeOptions = EditorInfo.IME_ACTION_NEXT
        // Consumes the editor action and hides the keyboard, ending editing instead of moving
        // focus.
        binding.title.setOnEditorActionListener { view, _, _ ->
            view.clearFocus()
            view.context.hideKeyboard(view)
            true
        }
        binding.title.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            // Caps the title at display width 40. The setText call re-enters this watcher, but the
            // truncated text passes the check, so it stops there. The counter shows remaining
            // width in halves using integer division: width 7 gives 20 - 3 = 17.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().displayWidth() > 40) {
                    binding.title.setText(s.toString().truncateToWidth(40))
                }

                binding.titleCount.text =
                    (20 - binding.title.text.toString().displayWidth() / 2).toString()
            }
        })

        // Leaves at once when there is no title and no clips. Otherwise a confirm dialog asks
        // first, and only its negative button discards and leaves.
        binding.cancel.setOnClickListener {
            binding.title.clearFocus()
            it.context.hideKeyboard(binding.title)

            if (binding.title.text.isBlank() && viewModel.currentRecords.value.isNullOrEmpty()) {
                findNavController().popBackStack()
                return@setOnClickListener
            }

            EditorDiscardConfirmDialog.show(childFragmentManager) { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_NEGATIVE -> {
                        dialog.dismiss()
                        findNavController().popBackStack()
                    }
                    DialogInterface.BUTTON_POSITIVE -> {
                        dialog.dismiss()
                    }
                }
            }
        }

        // Routes system back through the cancel button so both paths share the same discard check.
        // The callback is tied to the view's lifecycle.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    binding.cancel.performClick()
                }
            }
        )

        // Checks for a title first, then for at least one clip. Only when both are present does it
        // show the progress dialog and submit.
        binding.confirm.setOnClickListener {
            binding.title.clearFocus()
            it.context.hideKeyboard(binding.title)

            if (binding.title.text.isNullOrBlank()) {
                BaseOkDialog
                    .show(
                        childFragmentManager,
                        getString(R.string.custom_lesson_dialog_title_empty_title),
                        getString(R.string.custom_lesson_dialog_title_empty_content)
                    ) { dialog, _ ->
                        dialog.dismiss()
                    }

                return@setOnClickListener
            }
            if (viewModel.currentRecords.value.isNullOrEmpty()) {
                BaseOkDialog
                    .show(
                        childFragmentManager,
                        getString(R.string.custom_lesson_dialog_audio_empty_title),
                        getString(R.string.custom_lesson_dialog_audio_empty_content)
                    ) { dialog, _ ->
                        dialog.dismiss()
                    }

                return@setOnClickListener
            }

            // The final false makes the progress dialog non-cancelable, so only the apiResult
            // observer closes it.
            loadingDialog = ProgressDialog.show(
                context,
                null,
                getString(R.string.info_please_wait),
                true,
                false
            )
            // The title is trimmed before submitting, so surrounding spaces are never sent.
            viewModel.submit(binding.title.text.trim().toString())

            // The event is sent as soon as the submit starts, whatever its outcome, with the
            // current clip count.
            AnalyticsManager.getOrCreate(it.context).dispatch(
                "create_custom_lesson", listOf(
                    "audio_count" to viewModel.recordList.size.toString()
                )
            )
        }

        // Prefilled content arrives as CustomLessonItem JSON and is applied only when it has an
        // id, a non-blank title and at least one word.
        navArgs.fillContent?.let { fillItem ->
            val item = Json.decodeFromString<CustomLessonItem>(fillItem)
            if (item.id != null && !item.title.isNullOrBlank() &&
                !item.customWords.isNullOrEmpty()
            ) {
                renderFillContent = true

                // Gives the view model its own copy of the lesson being edited.
                viewModel.sourceLessonToEdit = item.copy()

                val records = mutableListOf<CustomLessonEditorViewModel.AudioRecord>()
                item.title?.let { binding.title.setText(it) }
                binding.title.setSelection(item.title?.length ?: 0)

                item.customWords?.forEach { customWordItem: CustomWordItem ->
                    val id = customWordItem.id
                    val uri = Uri.parse(customWordItem.voiceUrl)
                    // Seconds become milliseconds: 2.5 gives 2500, and a missing total time gives
                    // 0.
                    val duration =
                        (customWordItem.totalTime ?: 0f) *
                            1000
                    val text = customWordItem.title ?: ""

                    records.add(
                        CustomLessonEditorViewModel.AudioRecord(
                            id,
                            uri,
                            "",
                            duration.toLong(),
                            text
                        )
                    )
                }

                // The next records emission recomputes this anyway, but it already points past the
                // loaded clips here.
                cursorIndex = records.size + 1
                // Both are set because the handlers read recordList for counts while the rows are
                // built from currentRecords.
                viewModel.recordList.clear()
                viewModel.recordList.addAll(records)
                viewModel.currentRecords.value = records
            }
        }

        // Recording needs the microphone, so permission is requested as soon as the view is built
        // if it is not already granted.
        if (context != null && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.RECORD_AUDIO
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }

        return binding
    }
}
