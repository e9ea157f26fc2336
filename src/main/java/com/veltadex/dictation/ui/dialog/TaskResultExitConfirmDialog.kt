/*
 * Non-cancelable prompt asking whether to leave while a result photo is still uploading. The title
 * is fixed, the message comes from the caller, and stay and leave sit on the positive and negative
 * buttons.
 */
package com.veltadex.dictation.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.veltadex.dictation.R
import com.veltadex.dictation.ui.base.BaseConfirmDialog

class TaskResultExitConfirmDialog : BaseConfirmDialog() {

    companion object {
        fun show(
            manager: FragmentManager, message: String, listener: DialogInterface.OnClickListener,
        ) {
            TaskResultExitConfirmDialog().apply {
                // message is non-nullable here, unlike in BaseOkDialog.show, so callers must pass
                // a string.
                setMessage(message)
                setClickListener(listener)
            }.show(manager, "exit_confirm")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // Back and outside taps are both blocked, so the prompt stays up until a button is
            // pressed.
            isCancelable = false
            it.setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setTitle(getString(R.string.task_result_photo_uploading_title))
        val parentView = super.onCreateView(inflater, container, savedInstanceState)
        // Stay goes on the positive button and leave on the negative one, the same slot leave
        // occupies in EditorDiscardConfirmDialog.
        binding.positiveText.setText(R.string.action_stay)
        binding.negativeText.setText(R.string.action_leave)
        return parentView
    }

}
