/*
 * Builds the homework screen from its data-binding layout, passes the navigation controller into
 * the layout, and opens the task result screen when the header image is tapped. All setup happens
 * while the binding is created, because init does nothing.
 */
package com.veltadex.dictation.ui.homework

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentHomeworkBinding
import app.list.navigateToId
import com.veltadex.dictation.R
import com.veltadex.dictation.ui.base.BaseFragment

class HomeworkFragment : BaseFragment() {

    private lateinit var binding: FragmentHomeworkBinding

    override fun init(view: View, savedInstanceState: Bundle?) {
    }

    override fun setupBinding(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_homework, container, false)
        // With the view's lifecycle as owner, LiveData used in the layout updates only while this
        // view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        // Layout expressions can then navigate through this controller.
        binding.setController(findNavController())
        binding.headerImageView.setOnClickListener {
            findNavController().navigateToId(
                R.id.taskResultFragment, bundleOf("taskId" to ""))
        }
        return binding
    }

}
