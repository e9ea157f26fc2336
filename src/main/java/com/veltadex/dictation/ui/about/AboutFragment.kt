/*
 * Sets up the about screen. The binding gets the fragment's NavController, and three views each
 * open the in-app browser at a fixed page. Tapping the title text asks the user to confirm logout.
 * Confirming logs out through UserRepository and then navigates to the start destination, and
 * either button dismisses the dialog.
 */
package com.veltadex.dictation.ui.about

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import browser.BrowserDirections
import app.databinding.FragmentAboutBinding
import app.data.UserRepository
import app.list.navigateToDirection
import app.start.StartDirections
import com.veltadex.dictation.R
import com.veltadex.dictation.ui.base.BaseConfirmDialog
import com.veltadex.dictation.ui.base.BaseFragment

class AboutFragment : BaseFragment() {
    private lateinit var binding: FragmentAboutBinding

    override fun setupBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, false)
        // Using viewLifecycleOwner ties binding updates to the view's lifecycle, so they stop when
        // the view is destroyed even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setNavController(findNavController())
        binding.bottomView.setOnClickListener {
            findNavController().navigateToDirection(
                BrowserDirections.actionToBrowser("http://zone.vendor.example/area/tingxie_about_me/")
            )
        }
        binding.topView.setOnClickListener {
            findNavController().navigateToDirection(
                BrowserDirections.actionToBrowser("http://zone.vendor.example/area/tingxie_agreement/")
            )
        }
        binding.footerView.setOnClickListener {
            findNavController().navigateToDirection(
                BrowserDirections.actionToBrowser("http://zone.vendor.example/area/tingxie_privacy/")
            )
        }
        binding.titleText.setOnClickListener {
            // A new dialog is built on each tap, and message is set before show because
            // BaseConfirmDialog reads it only when its view is created.
            BaseConfirmDialog().apply {
                // Inside apply, this is the dialog, so the fragment's getString, context and
                // NavController are reached through this@AboutFragment.
                message = this@AboutFragment.getString(R.string.logout_confirm_content)
                // which is BUTTON_POSITIVE or BUTTON_NEGATIVE, and only the positive button logs
                // out.
                clickListener = DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        UserRepository.instance.logout(this@AboutFragment.requireContext())
                        this@AboutFragment.findNavController()
                            .navigateToDirection(
                                StartDirections.actionToStart()
                            )
                    }
                    dialog.dismiss()
                }
                // The child fragment manager makes this fragment the dialog's host, and the dialog
                // is tagged logout.
                show(this@AboutFragment.childFragmentManager, "logout")
            }
        }
        return binding
    }

    /**
     * Nothing to do here, since all view wiring happens in setupBinding.
     */
    override fun init(view: View, savedInstanceState: Bundle?) {
    }
}
