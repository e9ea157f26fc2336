/*
 * Asks whether to discard editor changes: the positive button gets the discard label, the negative
 * one reads leave, and the caller's listener receives the choice.
 */
package com.veltadex.dictation.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.veltadex.dictation.R
import com.veltadex.dictation.ui.base.BaseConfirmDialog

class EditorDiscardConfirmDialog : BaseConfirmDialog() {

    companion object {
        fun show(
            manager: FragmentManager, listener: DialogInterface.OnClickListener,
        ) {
            EditorDiscardConfirmDialog().apply {
                setClickListener(listener)
            }.show(manager, "dicard_confirm")
        }
    }

    /**
     * Unlike the permission dialogs, this class does not override onCreateDialog, so the
     * DialogFragment default stays in place and back or an outside tap can close it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setTitle(getString(R.string.dialog_editor_discard_title))
        setMessage(getString(R.string.dialog_editor_discard_content))
        val parentView = super.onCreateView(inflater, container, savedInstanceState)
        binding.positiveText.setText(R.string.dialog_editor_discard_action_positive)
        binding.negativeText.setText(R.string.action_leave)
        return parentView
    }

}
