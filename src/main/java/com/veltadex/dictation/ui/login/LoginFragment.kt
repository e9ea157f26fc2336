/*
 * Runs the phone-and-captcha login screen. The layout is bound to LoginViewModel, and this
 * fragment observes the view model's LiveData to dim buttons, show or hide the clear buttons, and
 * react to login results. init reads the lateinit binding, so setupBinding must run before it. A
 * login is requested only while the agreement checkbox is selected. On success, the uid and token
 * are saved to the fragment preferences and AppConfig, analytics starts, and the app navigates to
 * the center screen.
 */
package com.veltadex.dictation.ui.login

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentLoginBinding
import app.list.getColor as getColorCompat
import app.list.getFragmentPreferences
import app.list.hideKeyboard
import app.list.navigateToDirection
import browser.BrowserDirections
import center.CenterDirections
import com.bumptech.glide.Glide
import com.veltadex.dictation.Dictation
import com.veltadex.dictation.R
import com.veltadex.dictation.api.model.LoginResponse
import com.veltadex.dictation.ui.base.BaseFragment
import errors.LoginException
import errors.show
import errors.toMessage
import span.LinkSpan
import textutil.AppConfig

class LoginFragment : BaseFragment() {

    private lateinit var binding: FragmentLoginBinding

    private val viewModel: LoginViewModel by viewModels()

    /**
     * Both the focus listener and the captchaCode observer call this, because either a focus
     * change or a value change can alter the result; INVISIBLE keeps the button's layout space.
     */
    private fun checkClearCaptchaVisibility() {
        binding.clearCaptchaButton.visibility = if (binding.captchaInput.hasFocus() &&
                !viewModel.captchaCode.value.isNullOrBlank()) View.VISIBLE else View.INVISIBLE
    }

    private fun checkClearPhoneVisibility() {
        binding.clearPhoneButton.visibility = if (binding.phoneInput.hasFocus() &&
            !viewModel.phoneNumber.value.isNullOrBlank()) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The token joins tokenType and accessToken with one space: "Bearer" and "abc" give "Bearer
     * abc". AppConfig.updateAccount runs inside the edit block, before the edits are applied. If
     * getFragmentPreferences returns null, nothing is stored and AppConfig is not updated.
     */
    private fun handleResponse(response: LoginResponse) {
        getFragmentPreferences()?.edit {
            putString("uid", response.uid)
            val token = "${response.tokenType} ${response.accessToken}"
            putString("token", token)
            remove("invite_code")
            AppConfig.updateAccount(token, response.uid)
        }
    }

    override fun init(view: View, savedInstanceState: Bundle?) {
        viewModel.actionEnable.observe(viewLifecycleOwner, Observer {
            // Only the alpha changes here, 1 when enabled and 0.2 when not; the click listener is
            // left as it is.
            binding.actionButton.alpha = if (it) 1f else 0.2f
        })
        viewModel.actionCaptchaEnable.observe(viewLifecycleOwner, Observer {
            binding.captchaButton.alpha = if (it) 1f else 0.5f
        })
        viewModel.phoneNumber.observe(viewLifecycleOwner, Observer {
            checkClearPhoneVisibility()
        })
        viewModel.captchaCode.observe(viewLifecycleOwner, Observer {
            checkClearCaptchaVisibility()
        })
        viewModel.loginResult.observe(viewLifecycleOwner, Observer { result ->
            result.onFailure { exception ->
                // A LoginException marks an error already shown, so it is not shown again.
                if (exception is LoginException) return@onFailure
                exception.toMessage().show(context)
                // LiveData redelivers its latest value to new observers, such as a recreated view.
                // Replacing the value with the marker failure keeps the same message from being
                // shown again, and postValue sets it asynchronously.
                viewModel.loginResult.postValue(Result.failure(LoginException()))
            }
            // Steps run in order: credentials are stored, then analytics starts, then navigation.
            // Analytics is skipped when the application is not a Dictation.
            result.onSuccess { response ->
                handleResponse(response)
                (activity?.application as? Dictation)?.initAnalytics()
                findNavController().navigateToDirection(
                    CenterDirections.toCenter())
            }
        })
    }

    /**
     * Turns the first occurrence of each segment in the text into a link. A segment of 4
     * characters found at index 10 spans 10 to 14. A segment that is not found, so indexOf gives
     * -1, gets no link.
     */
    private fun renderAgreements() {
        // Returns without changes when the fragment is not attached to a context.
        val context = context ?: return
        val text = binding.agreementsText.text
        val spannable = SpannableStringBuilder(text)
        val agreement = getString(R.string.welcome_segment_agreement)
        val privacy = getString(R.string.welcome_segment_privacy)
        val agreementStart = spannable.indexOf(agreement)
        val privacyStart = spannable.indexOf(privacy)
        if (agreementStart != -1) {
            val color = context.getColorCompat(R.color.color_primary_2)
            spannable.setSpan(LinkSpan(color, false) {
                findNavController().navigateToDirection(
                    BrowserDirections.actionToBrowser("http://zone.example/area/tingxie_agreement/"))
            }, agreementStart, agreement.length + agreementStart, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (privacyStart != -1) {
            val color = context.getColorCompat(R.color.color_primary_2)
            spannable.setSpan(LinkSpan(color, false) {
                findNavController().navigateToDirection(
                    BrowserDirections.actionToBrowser("http://zone.example/area/tingxie_privacy/"))
            }, privacyStart, privacy.length + privacyStart, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.agreementsText.setText(spannable, TextView.BufferType.SPANNABLE)
        // Without LinkMovementMethod, taps never reach the clickable spans.
        binding.agreementsText.movementMethod = LinkMovementMethod.getInstance()

    }

    override fun setupBinding(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_login, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // Back finishes the activity instead of popping the navigation stack. The callback is
        // removed when the view lifecycle ends.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.finish()
                }
            })
        // Glide ties this load to the fragment's lifecycle.
        Glide.with(this).load("https://1-im-dev.example/dictation_qr_code").into(binding.qrCodeImage)
        renderAgreements()
        binding.phoneInput.setOnFocusChangeListener { _, _ -> checkClearPhoneVisibility() }
        binding.captchaInput.setOnFocusChangeListener { _, _ -> checkClearCaptchaVisibility() }
        // The selected state of checkbox is the agreement flag that this container toggles.
        binding.agreementContainer.setOnClickListener {
            binding.checkbox.isSelected = !binding.checkbox.isSelected
        }
        // Clearing focus fires both focus listeners, which hide the clear buttons, before the
        // keyboard is hidden and the agreement is checked.
        binding.actionButton.setOnClickListener {
            binding.phoneInput.clearFocus()
            binding.captchaInput.clearFocus()
            it.context.hideKeyboard(binding.phoneInput)
            it.context.hideKeyboard(binding.captchaInput)
            if (binding.checkbox.isSelected) {
                binding.agreementHint.visibility = View.GONE
                viewModel.loginWithPhone()
            } else {
                binding.agreementHint.visibility = View.VISIBLE
            }
        }

        binding.captchaButton.setOnClickListener {
            // Focus moves to the captcha input so the user can type the code once it arrives.
            binding.captchaInput.requestFocus()
            viewModel.requestCode()
        }
        // Sets the clear buttons' first state now, instead of waiting for a focus change or a
        // value change.
        checkClearCaptchaVisibility()
        checkClearPhoneVisibility()
        return binding
    }

}
