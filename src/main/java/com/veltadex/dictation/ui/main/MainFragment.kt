/*
 * Hosts a two-page ViewPager2 that can only be switched by tapping one of two panels. After each
 * page change or tap, the panel icons are flipped so that page 0 highlights secondPanel and page 1
 * highlights firstPanel. The binding exposes firstPanel as nullable, so its updates are skipped
 * when it is absent. Pressing back finishes the whole activity instead of popping navigation, and
 * tapping the banner opens subject selection.
 */
package com.veltadex.dictation.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.databinding.FragmentMainBinding
import app.list.navigateToDirection
import center.CenterDirections
import app.navigation.MainPagerAdapter
import com.veltadex.dictation.R
import com.veltadex.dictation.ui.base.BaseFragment
import android.view.View

class MainFragment : BaseFragment() {

    private lateinit var binding: FragmentMainBinding

    enum class MainTab {
        Task, Center
    }

    private val viewModel: MainViewModel by viewModels()

    override fun init(view: View, savedInstanceState: Bundle?) {
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // Because it is created enabled, it takes over the default back handling.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.finish()
                }
            }
        )
    }

    override fun setupBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, parent, false)
        // Lets LiveData-bound expressions in the layout refresh with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        // Swiping is disabled, so the panel taps below are the only way to change pages.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = MainPagerAdapter(this)
        // Keeps the icons in step with the page, e.g. when it is changed by setCurrentItem. The
        // click handlers repeat the same assignments directly.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        binding.secondPanel.imageView.isSelected = true
                        binding.firstPanel?.imageView?.isSelected = false
                    }
                    1 -> {
                        binding.secondPanel.imageView.isSelected = false
                        binding.firstPanel?.imageView?.isSelected = true
                    }
                }
            }
        })

        binding.bannerImage.setOnClickListener {
            findNavController().navigateToDirection(
                CenterDirections.actionCenterToSubjectSelection()
            )
        }

        // Tapping secondPanel selects page 0, the reverse of what the panel names suggest.
        binding.secondPanel.root.setOnClickListener {
            binding.viewPager.setCurrentItem(0)
            binding.secondPanel.imageView.isSelected = true
            binding.firstPanel?.imageView?.isSelected = false
        }

        binding.firstPanel?.root?.setOnClickListener {
            binding.viewPager.setCurrentItem(1)
            binding.secondPanel.imageView.isSelected = false
            binding.firstPanel?.imageView?.isSelected = true
        }

        return binding
    }
}
