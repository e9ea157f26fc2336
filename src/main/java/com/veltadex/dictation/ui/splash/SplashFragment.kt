/*
 * Shows the splash layout, then after a fixed pause picks the first real screen. It goes to the
 * main screen when permission is granted and a token exists. Otherwise it shows the privacy screen
 * until consent is recorded, and login after that. The permission state comes from the view model
 * scoped to the hosting activity.
 */
package com.veltadex.dictation.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import center.CenterDirections
import com.veltadex.dictation.Dictation
import com.veltadex.dictation.R
import com.veltadex.dictation.ui.MainActivityViewModel
import com.veltadex.dictation.ui.base.BaseFragment
import app.data.UserRepository
import app.databinding.FragmentSplashBinding
import kotlinx.coroutines.delay
import app.list.getFragmentPreferences
import app.list.navigateToDirection
import login.LoginDirections
import privacy.PrivacyDirections

class SplashFragment : BaseFragment() {
  private val viewModel by activityViewModels<MainActivityViewModel>()
  private lateinit var binding: FragmentSplashBinding

  override fun init(view: View, savedInstanceState: Bundle?) {
    // launchWhenResumed pauses the block while the fragment isn't resumed, so the 2000 ms wait and
    // the navigation happen only in the foreground. The job is cancelled when the view lifecycle
    // ends.
    viewLifecycleOwner.lifecycleScope.launchWhenResumed {
      delay(2000)

      // A null permission value counts as no permission; a logout since the check takes it away.
      if (viewModel.hasPermission.value == true && UserRepository.hasToken()) {
        (activity?.application as? Dictation)?.initAnalytics()
        findNavController().navigateToDirection(CenterDirections.toCenter())
      } else {
        // Missing preferences count as unconfirmed, which sends the user to the privacy screen.
        val hadConfirmed = getFragmentPreferences()?.getBoolean("agreement_confirmed", false) ?: false
        if (!hadConfirmed) {
          findNavController().navigateToDirection(PrivacyDirections.actionPrivacy())
        } else {
          findNavController().navigateToDirection(LoginDirections.actionLogin())
        }
      }
    }
  }

  override fun setupBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewDataBinding {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_splash, container, false)
    // Lets bindings in the layout observe LiveData for as long as the view lifecycle lasts.
    binding.lifecycleOwner = viewLifecycleOwner
    return binding
  }
}
