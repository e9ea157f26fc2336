/*
 * Shows the consent screen. The agreement and privacy phrases in the first text become clickable
 * links that open the browser screen. Declining finishes the activity. Accepting stores the
 * agreement_confirmed flag in the fragment preferences, then routes by login state. SplashFragment
 * reads the same flag to decide whether to show this screen again.
 */
package com.veltadex.dictation.ui.privacy

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import browser.BrowserDirections
import center.CenterDirections
import com.veltadex.dictation.Dictation
import com.veltadex.dictation.R
import com.veltadex.dictation.ui.base.BaseFragment
import app.data.UserRepository
import app.databinding.FragmentPrivacyBinding
import app.list.getColor as getColorCompat
import app.list.getFragmentPreferences
import app.list.navigateToDirection
import login.LoginDirections
import span.LinkSpan

class PrivacyFragment : BaseFragment() {
  private lateinit var binding: FragmentPrivacyBinding

  private fun renderAgreements() {
    // With no attached context the link colour can't be resolved, so the text is left plain.
    val ctx = context ?: return

    val spannable = SpannableStringBuilder(binding.firstText.text)

    val agreement = getString(R.string.welcome_segment_agreement)
    val privacy = getString(R.string.welcome_segment_privacy)

    // Links are placed by finding the string resources inside the displayed text. A phrase that
    // isn't found (index -1) gets no link, so the layout text and these strings must match.
    val agreementIndex = spannable.indexOf(agreement)
    val privacyIndex = spannable.indexOf(privacy)

    if (agreementIndex != -1) {
      val span = LinkSpan(ctx.getColorCompat(R.color.color_primary_2), isUpper = false) {
        findNavController().navigateToDirection(BrowserDirections.actionToBrowser("http://zone.example/area/tingxie_agreement/"))
      }
      // The span covers exactly the phrase, so index 10 with a 6-character phrase spans 10 to 16.
      // Exclusive ends keep the span from growing over text inserted at its edges.
      spannable.setSpan(span, agreementIndex, agreementIndex + agreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    if (privacyIndex != -1) {
      val span = LinkSpan(ctx.getColorCompat(R.color.color_primary_2), isUpper = false) {
        findNavController().navigateToDirection(BrowserDirections.actionToBrowser("http://zone.example/area/tingxie_privacy/"))
      }
      spannable.setSpan(span, privacyIndex, privacyIndex + privacy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    binding.firstText.setText(spannable, TextView.BufferType.SPANNABLE)
    // Without LinkMovementMethod the spans are drawn, but taps on them never reach the click
    // handlers.
    binding.firstText.movementMethod = LinkMovementMethod.getInstance()
  }

  override fun setupBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewDataBinding {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_privacy, container, false)

    binding.thirdText.setOnClickListener {
      activity?.finish()
    }

    binding.secondText.setOnClickListener {
      // Consent is written before the next screen is chosen. If the preferences are unavailable,
      // nothing is stored and the privacy screen comes back on the next launch.
      getFragmentPreferences()?.edit {
        putBoolean("agreement_confirmed", true)
      }

      // Without a token the user goes to login. With one, analytics start only now that consent
      // exists, then the main screen opens.
      if (!UserRepository.hasToken()) {
        findNavController().navigateToDirection(LoginDirections.actionLogin())
      } else {
        (activity?.application as? Dictation)?.initAnalytics()
        findNavController().navigateToDirection(CenterDirections.toCenter())
      }
    }

    // This must run after the inflate, because it reads binding.firstText.
    renderAgreements()

    return binding
  }

  override fun init(view: View, savedInstanceState: Bundle?) = Unit
}
