/*
 * Builds a screen of cards that each navigate elsewhere: two error-word screens reached by one
 * action with argument 1 or 2, the survey page in the browser, and a default destination. One
 * extra card is shown only when the view model's fetched response carries both a name and a URL;
 * tapping it records an analytics event and opens that URL in the browser. Static cards are wired
 * in setupBinding, while init observes the view model.
 */
package com.veltadex.dictation.ui.center

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import browser.BrowserDirections
import center.CenterDirections
import app.databinding.FragmentCenterBinding
import analytics.AnalyticsManager
import app.list.navigateToDirection
import com.veltadex.dictation.R
import com.veltadex.dictation.api.model.AnalyzeUrlResponse
import com.veltadex.dictation.ui.base.BaseFragment
import com.veltadex.dictation.ui.browser.BrowserFragment

class CenterFragment : BaseFragment() {
    private lateinit var binding: FragmentCenterBinding
    private val viewModel by viewModels<CenterViewModel>()

    override fun init(view: View, savedInstanceState: Bundle?) {
        viewModel.liveData.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                // The cast assumes a successful result always holds a non-null AnalyzeUrlResponse;
                // a null value would throw here.
                val data = it.getOrNull() as AnalyzeUrlResponse
                val name = data.name
                val url = data.url
                // A blank name or a blank URL returns early and leaves the card untouched.
                if (name.isNullOrBlank()) {
                    return@observe
                }
                if (url.isNullOrBlank()) {
                    return@observe
                }
                binding.userDataText.text = name
                binding.userDataCard.isVisible = true
                // The listener captures url from this emission, so a later emission replaces it
                // with a listener for its own URL.
                binding.userDataCard.setOnClickListener {
                    AnalyticsManager.getOrCreate(it.context)
                        .dispatch("read_weekly", emptyList())
                    findNavController().navigateToDirection(BrowserDirections.actionToBrowser(url))
                }
            }
        }
    }

    override fun setupBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_center, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.errorWordsCard.setOnClickListener {
            // Both error-word cards use the same action and differ only in the argument, 1 here
            // and 2 for the other card.
            findNavController().navigateToDirection(CenterDirections.actionCenterTo(1))
        }
        binding.enErrorWordsCard.setOnClickListener {
            findNavController().navigateToDirection(CenterDirections.actionCenterTo(2))
        }
        binding.surveyCard.setOnClickListener {
            findNavController().navigateToDirection(BrowserDirections.actionToBrowser(BrowserFragment.URL_SURVEY))
        }
        binding.aboutCard.setOnClickListener {
            findNavController().navigateToDirection(CenterDirections.actionCenterToDefault())
        }
        return binding
    }

}
