/*
 * Runs the welcome screen, where the user accepts the agreements and enters an invite code before
 * reaching the main center screen. setupBinding inflates the layout, binds WelcomeViewModel, wires
 * the agreement toggle and submit button, loads the QR image, links the agreement text and makes
 * back close the activity. init observes the view model's codeResult: a failure shows a message,
 * and a success initialises analytics and navigates on. binding is lateinit and assigned only in
 * setupBinding, so onPause relies on that having run first.
 */
package com.veltadex.dictation.ui.welcome

import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentWelcomeBinding
import app.list.getColor as getColorCompat
import app.list.hideKeyboard
import app.list.navigateToDirection
import app.list.showToast
import span.LinkSpan
import browser.BrowserDirections
import center.CenterDirections
import errors.show
import errors.toMessage
import com.bumptech.glide.Glide
import com.veltadex.dictation.Dictation
import com.veltadex.dictation.R
import com.veltadex.dictation.ui.base.BaseFragment

class WelcomeFragment : BaseFragment() {

    private lateinit var binding: FragmentWelcomeBinding
    private val viewModel: WelcomeViewModel by viewModels()

    override fun init(view: View, savedInstanceState: Bundle?) {
        // The observer is tied to the view lifecycle, so results posted while the view is gone are
        // delivered only once a new view observes.
        viewModel.codeResult.observe(viewLifecycleOwner) { result ->
            result.exceptionOrNull()?.let {
                val error = it.toMessage()
                // A 400 status carries a message from the server, which is shown as is; every
                // other status falls back to the generic network toast.
                when (error.status) {
                    400 -> error.show(context)
                    else -> showToast(R.string.error_network_unavailable, Toast.LENGTH_SHORT)
                }
            }
            // A success runs analytics setup before navigating, so the next screen starts with
            // analytics already initialised.
            if (result.isSuccess) {
                (activity?.application as? Dictation)?.initAnalytics()
                findNavController().navigateToDirection(CenterDirections.toCenter())
            }
        }
    }

    override fun onPause() {
        super.onPause()
        context?.hideKeyboard(binding.inviteCodeInput)
    }

    override fun onResume() {
        super.onResume()
        // ADJUST_NOTHING lets the keyboard cover the layout instead of resizing or panning it; the
        // window belongs to the activity, so the mode is set again on each resume.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    override fun setupBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_welcome, container, false);
        binding.lifecycleOwner = viewLifecycleOwner;
        binding.setViewModel(viewModel);
        // Agreement state lives in the checkbox's isSelected flag, and tapping anywhere in the
        // container flips it.
        binding.agreementContainer.setOnClickListener {
            binding.checkbox.isSelected = !binding.checkbox.isSelected
        }
        binding.submitButton.setOnClickListener {
            // Submitting without agreement only reveals the hint icon and sends no request.
            if (!binding.checkbox.isSelected) {
                binding.agreementHintIcon.visibility = View.VISIBLE
                return@setOnClickListener
            }
            it.context.hideKeyboard(binding.inviteCodeInput)
            viewModel.checkCode()
        }
        // Using += appends AllCaps to any filters the layout already sets, keeping limits such as
        // max length; typing "ab" shows "AB".
        binding.inviteCodeInput.filters += InputFilter.AllCaps()
        Glide
            .with(this)
            .load("https://1-im-dev.app.example/dictation_qr_code")
            .into(binding.qrCodeImage)
        renderAgreements()
        // Back closes the whole activity instead of popping the back stack, and the callback is
        // removed when the view lifecycle ends.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.finish()
                }
            }
        )
        return binding
    }

    private fun renderAgreements() {
        // If the fragment is detached there is no context for colours, so the text is left without
        // links.
        val context = this.context ?: return
        val spannableText = SpannableStringBuilder(binding.agreementsText.text)
        val segmentAgreement = getString(R.string.welcome_segment_agreement)
        val segmentPrivacy = getString(R.string.welcome_segment_privacy)
        // indexOf finds only the first occurrence; for text "Read Terms" and segment "Terms", the
        // start is 5 and the span covers 5 to 10, while -1 means the segment gets no link.
        val agreementStart = spannableText.indexOf(segmentAgreement)
        val privacyStart = spannableText.indexOf(segmentPrivacy)
        if (agreementStart != -1) {
            val color = context.getColorCompat(R.color.color_accent)
            spannableText.setSpan(
                LinkSpan(color, false) {
                    findNavController().navigateToDirection(
                        BrowserDirections.actionToBrowser("http://zone.app.example/area/tingxie_agreement/")
                    )
                },
                agreementStart, agreementStart + segmentAgreement.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (privacyStart != -1) {
            val color = context.getColorCompat(R.color.color_accent)
            spannableText.setSpan(
                LinkSpan(color, false) {
                    findNavController().navigateToDirection(
                        BrowserDirections.actionToBrowser("http://zone.app.example/area/tingxie_privacy/")
                    )
                },
                privacyStart, privacyStart + segmentPrivacy.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The text must be set as SPANNABLE with LinkMovementMethod, or taps never reach the link
        // spans.
        binding.agreementsText.setText(spannableText, TextView.BufferType.SPANNABLE)
        binding.agreementsText.movementMethod = LinkMovementMethod.getInstance()
    }

}
