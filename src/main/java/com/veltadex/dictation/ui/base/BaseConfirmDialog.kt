/*
 * A confirmation dialog whose title, message and click listener callers set before showing it.
 * onCreateView copies these values into the inflated layout and routes the two buttons to the
 * listener as BUTTON_POSITIVE or BUTTON_NEGATIVE. Values changed after the view exists do not
 * appear on screen.
 */
package com.veltadex.dictation.ui.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.DialogBaseConfirmBinding
import app.list.setVisible
import com.veltadex.dictation.R

open class BaseConfirmDialog : BaseDialog() {
    lateinit var binding: DialogBaseConfirmBinding
    /**
     * The setters are renamed on the JVM because the explicit setClickListener, setTitle and
     * setMessage methods would otherwise have the same JVM signatures.
     */
    @set:JvmName("assignClickListener")
    var clickListener: DialogInterface.OnClickListener? = null
    @set:JvmName("assignTitle")
    var title: String = ""
    @set:JvmName("assignMessage")
    var message: String = ""

    fun setClickListener(listener: DialogInterface.OnClickListener?) {
        clickListener = listener
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setMessage(message: String) {
        this.message = message
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_base_confirm, container, false)
        binding.titleText.text = title
        // A blank title, including the empty default, passes false to setVisible.
        binding.titleText.setVisible(title.isBlank().not())
        binding.messageText.text = message
        // With no clickListener, both taps do nothing. positiveText sends BUTTON_POSITIVE, the
        // value callers check to confirm.
        binding.positiveText.setOnClickListener {
            // Neither button dismisses the dialog here. The listener gets the dialog and must
            // close it itself, as AboutFragment does.
            clickListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
        }
        binding.negativeText.setOnClickListener {
            clickListener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
        }

        return binding.root
    }

}
