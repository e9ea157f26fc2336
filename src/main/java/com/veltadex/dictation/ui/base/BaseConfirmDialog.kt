package com.veltadex.dictation.ui.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.DialogTextBinding
import app.list.setVisible
import com.veltadex.dictation.R

/**
 * Set title, message and clickListener before showing, because onCreateView reads them only once.
 */
open class BaseConfirmDialog : BaseDialog() {
    lateinit var binding: DialogTextBinding
    var clickListener: DialogInterface.OnClickListener? = null
    var title: String = ""
    var message: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_base_confirm, container, false)
        binding.title.text = title
        // Hidden when blank, e.g. "" or "  ".
        binding.title.setVisible(title.isBlank().not())
        binding.titleText.text = message
        // With no clickListener, both taps do nothing. negativeText sends BUTTON_POSITIVE, the
        // value callers check to confirm.
        binding.negativeText.setOnClickListener {
            clickListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
        }
        binding.messageText.setOnClickListener {
            clickListener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
        }

        return binding.root
    }

}
