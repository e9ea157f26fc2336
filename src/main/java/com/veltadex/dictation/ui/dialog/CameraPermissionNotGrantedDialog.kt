/*
 * Notice that the camera permission was not granted, with a fixed title, a fixed message and a
 * lone OK button; show() supplies only the click listener, and the dialog cannot be dismissed any
 * other way.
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

class CameraPermissionNotGrantedDialog : BaseConfirmDialog() {

    companion object {
        fun show(
            manager: FragmentManager,
            listener: DialogInterface.OnClickListener,
        ) {
            // The tag is the same one RecordPermissionNotGrantedDialog uses, so a FragmentManager
            // lookup by tag cannot tell the two apart.
            CameraPermissionNotGrantedDialog().apply {
                setClickListener(listener)
            }.show(manager, "permission_not_granted")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // isCancelable = false stops the back key from closing it and
            // setCanceledOnTouchOutside(false) stops outside taps, which leaves the OK button as
            // the way out.
            isCancelable = false
            it.setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Title and message come from string resources and are set before super.onCreateView
        // builds the view.
        setTitle(getString(R.string.camera_permission_not_granted_title))
        setMessage(getString(R.string.camera_permission_not_granted_content))
        val parentView = super.onCreateView(inflater, container, savedInstanceState)
        binding.positiveText.setText(R.string.action_ok)
        binding.negativeText.visibility = View.GONE
        return parentView
    }

}
