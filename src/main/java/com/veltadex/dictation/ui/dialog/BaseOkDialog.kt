/*
 * Single-button message dialog built on BaseConfirmDialog: show() fills in the title, message and
 * listener, and onCreateView relabels the positive button OK and hides the negative one.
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

class BaseOkDialog : BaseConfirmDialog() {

    companion object {
        fun show(
            manager: FragmentManager,
            title: String?,
            message: String?,
            listener: DialogInterface.OnClickListener,
        ) {
            BaseOkDialog().apply {
                // A null title or message becomes an empty string through orEmpty.
                setTitle(title.orEmpty())
                setMessage(message.orEmpty())
                setClickListener(listener)
            }.show(manager, "ok")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val parentView = super.onCreateView(inflater, container, savedInstanceState)
        // binding is read only after super.onCreateView has run, so the base view exists before
        // its buttons are changed.
        binding.positiveText.setText(R.string.action_ok)
        binding.negativeText.visibility = View.GONE
        return parentView
    }

}
