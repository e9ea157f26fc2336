/*
 * Shows a dialog that the back key and outside touches cannot dismiss. Tapping its title text
 * reports a positive-button click to the host's listener.
 */
package com.veltadex.dictation.ui.dictation

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.DialogDictationAfkBinding
import com.veltadex.dictation.R
import com.veltadex.dictation.ui.base.BaseDialog

class DictationAfkDialog : BaseDialog() {
    /**
     * Read at tap time, so the host can set it after the dialog is shown. While it is null, taps
     * do nothing.
     */
    var onClickListener: DialogInterface.OnClickListener? = null

    private lateinit var binding: DialogDictationAfkBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Qualified so the fragment's own cancelable flag is set. That flag also stops the
            // back key from dismissing the dialog.
            this@DictationAfkDialog.isCancelable = false
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_dictation_afk,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        // Passes the fragment's current dialog, which may be null, so the listener can dismiss it.
        binding.titleText.setOnClickListener { onClickListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE) }
        return binding.root
    }
}
