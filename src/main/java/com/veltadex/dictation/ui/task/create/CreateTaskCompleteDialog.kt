/*
 * Asks for a task order and an input mode, then reports both with a startNow flag through
 * resultListener. onCreateView checks the last saved choices in the two radio groups. Either
 * button saves the current choices, invokes the listener and then dismisses. currentOrder and
 * currentPlayStyle read the radio buttons on each call, so the saved and reported values come from
 * the same checked state.
 */
package com.veltadex.dictation.ui.task.create

import android.app.Dialog
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.databinding.DialogCreateTaskCompleteBinding
import app.list.getFragmentPreferences
import app.list.getPreferences
import com.veltadex.dictation.R
import com.veltadex.dictation.ui.model.TaskViewItem

class CreateTaskCompleteDialog : DialogFragment() {

    private lateinit var binding: DialogCreateTaskCompleteBinding

    interface ResultListener {
        fun onResult(order: TaskViewItem.TaskOrder, playStyle: TaskViewItem.InputMode, startNow: Boolean)
    }

    /**
     * Set by the caller. When it is null, a button still saves preferences and dismisses but
     * reports nothing.
     */
    var resultListener: ((TaskViewItem.TaskOrder, TaskViewItem.InputMode, Boolean) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // With the next line, back presses and outside taps cannot close the dialog, so the user
        // leaves through one of the two buttons.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_create_task_complete, container, false)
        // startNow is false here and true for dictationView. Otherwise both handlers run the same
        // three steps in the same order.
        binding.completeView.setOnClickListener {
            savePreference(it.context.getPreferences())
            resultListener?.invoke(currentOrder(), currentPlayStyle(), false)
            dismiss()
        }
        binding.dictationView.setOnClickListener {
            savePreference(it.context.getPreferences())
            resultListener?.invoke(currentOrder(), currentPlayStyle(), true)
            dismiss()
        }
        // If getFragmentPreferences returns null, both radio groups keep whatever the layout
        // checks by default.
        getFragmentPreferences()?.let {
            // A missing order falls back to Order and a missing play style to Recognize. A stored
            // name matching no constant makes valueOf throw.
            var lastOrder = it.getString("last_task_order", null)
            if (lastOrder == null) {
                lastOrder = TaskViewItem.TaskOrder.Order.name
            }
            val order = TaskViewItem.TaskOrder.valueOf(lastOrder)
            var lastPlayStyle = it.getString("last_play_style", null)
            if (lastPlayStyle == null) {
                lastPlayStyle = TaskViewItem.InputMode.Recognize.name
            }
            val playStyle = TaskViewItem.InputMode.valueOf(lastPlayStyle)
            when (order) {
                TaskViewItem.TaskOrder.Order -> binding.orderGroup.check(R.id.order)
                TaskViewItem.TaskOrder.Random -> binding.orderGroup.check(R.id.random)
            }
            when(playStyle) {
                TaskViewItem.InputMode.Recognize -> binding.styleGroup.check(R.id.recognize)
                TaskViewItem.InputMode.Auto -> binding.styleGroup.check(R.id.auto)
            }
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog has been created, and the ?. chain skips styling
        // when there is none.
        dialog?.window?.let { onWindowAcquired(it) }
    }

    private fun onWindowAcquired(window: Window) {
        // Replaces the default dialog background, stretches the window to full width with wrapped
        // height, and centers it.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
    }

    /**
     * Anything but orderRadio checked, including nothing checked, counts as Random.
     * currentPlayStyle likewise falls back to Auto.
     */
    private fun currentOrder() = if (binding.orderRadio.isChecked) TaskViewItem.TaskOrder.Order else TaskViewItem.TaskOrder.Random

    private fun currentPlayStyle() = if (binding.recognizeRadio.isChecked) TaskViewItem.InputMode.Recognize else TaskViewItem.InputMode.Auto


    private fun savePreference(preferences: SharedPreferences) {
        preferences.edit().let {
            it.putString("last_task_order", currentOrder().name)
            it.putString("last_play_style", currentPlayStyle().name)
            // apply queues the write to disk without blocking the click handler.
            it.apply()
        }
    }
}
