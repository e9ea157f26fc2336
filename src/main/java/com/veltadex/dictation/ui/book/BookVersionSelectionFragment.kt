/*
 * Shows the books of the grade's currently selected volume in a list and marks the book whose id
 * came in through the navigation arguments as selected. All setup happens while the binding is
 * built, and init does nothing.
 */
package com.veltadex.dictation.ui.book

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.bookselection.BookListAdapter
import app.bookselection.BookVersionSelectionFragmentArgs
import app.databinding.FragmentBookVersionSelectionBinding
import com.veltadex.dictation.R
import com.veltadex.dictation.api.model.BookItem
import com.veltadex.dictation.ui.base.BaseFragment
import com.veltadex.dictation.ui.model.BookViewItem

class BookVersionSelectionFragment : BaseFragment() {

    private val args: BookVersionSelectionFragmentArgs by navArgs()
    /**
     * Created on first use, which is when it is attached to the recycler view in setupBinding.
     */
    private val adapter: BookListAdapter by lazy { BookListAdapter() }
    private lateinit var binding: FragmentBookVersionSelectionBinding

    override fun setupBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewDataBinding {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_book_version_selection,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setController(findNavController())
        binding.recyclerView.adapter = adapter
        val bookId = args.selectedId
        // The selected book is built from the id alone, so every other BookItem field keeps its
        // default.
        adapter.setSelectedBook(BookViewItem(BookItem(id = bookId)))
        // Both the list and the selection come from the same navigation arguments: the list is the
        // grade's books for the volume stored on that grade.
        adapter.setBooks(args.grade.getBooksByVolume(args.grade.selectVolume))
        return binding
    }

    override fun init(view: View, savedInstanceState: Bundle?) {

    }

}
