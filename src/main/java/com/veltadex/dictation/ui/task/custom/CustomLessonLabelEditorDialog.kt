/*
 * Shows a bottom-sheet text editor that is pre-filled with fillText and opens the keyboard. When
 * the keyboard's Done action fires, it passes the typed text to resultListener and closes. Set
 * both properties before the view is created, because onCreateView reads fillText only once.
 */
package com.veltadex.dictation.ui.task.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import app.databinding.DialogCustomLessonLabelEditorBinding
import app.list.showKeyboard
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veltadex.dictation.R

class CustomLessonLabelEditorDialog : BottomSheetDialogFragment() {

    var resultListener: ((String) -> Unit)? = null

    var fillText: String = ""

    private lateinit var binding: DialogCustomLessonLabelEditorBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_custom_lesson_label_editor, container, false)
        binding.editText.setText(fillText)
        binding.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Null text is sent as an empty string, and the sheet is dismissed even when no
                // listener is set.
                resultListener?.invoke(binding.editText.text?.toString() ?: "")
                dismiss()
            }
            // Returning true for every action, not only Done, marks each editor action as handled.
            true
        }
        binding.editText.requestFocus()
        // Posting defers the keyboard request until the view's message queue runs it, and the
        // context check skips it if the fragment has lost its context by then.
        binding.editText.post {
            context?.let { ctx -> ctx.showKeyboard(binding.editText) }
        }
        return binding.root
    }
}
