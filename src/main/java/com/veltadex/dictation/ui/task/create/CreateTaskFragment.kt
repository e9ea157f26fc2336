/*
 * Fragment where the user picks lessons from a book, narrows them by table type and creates a task
 * from the selection. Each book emission from the view model rebuilds a row of filter checkboxes,
 * preset from the subject's saved config, and each unit-list emission is filtered through
 * viewModel.applyFilters before reaching the adapter. The toggle, reset and confirm controls push
 * the checked types back to viewModel.updateFilters. Lesson taps change the view model's
 * selection, which decides whether the action-bar title acts as an enabled "done" button. init
 * reads binding, which setupBinding assigns, so setupBinding must run first.
 */
package com.veltadex.dictation.ui.task.create

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.FragmentCreateTaskBinding
import app.databinding.LayoutTableFilterBinding
import app.lesson.BookLessonAdapter
import app.lesson.CreateTaskFragmentArgs
import app.lesson.CreateTaskFragmentDirections
import app.lesson.item.BaseLessonViewItem
import app.lesson.item.LessonViewItem
import app.list.navigateToDirection
import com.veltadex.dictation.R
import com.veltadex.dictation.ui.base.BaseFragment
import com.veltadex.dictation.ui.model.TableType
import errors.show
import errors.toMessage
import navigation.PlayDirections
import center.CenterDirections

/**
 * 创建任务的Fragment
 *
 * 该Fragment负责以下功能：
 * 1. 课本选择和显示
 * 2. 单元过滤功能
 * 3. 课程选择
 * 4. 任务创建
 */
class CreateTaskFragment : BaseFragment(), BaseLessonViewItem.LessonActionListener {

    /** Fragment的视图绑定实例 */
    private lateinit var binding: FragmentCreateTaskBinding
    
    /** 创建任务ViewModel */
    private val viewModel by viewModels<CreateTaskViewModel>()
    
    /** Fragment参数 */
    private val args by navArgs<CreateTaskFragmentArgs>()
    
    /** 课程列表适配器 */
    private val adapter by lazy { BookLessonAdapter(this) }
    
    /** 过滤器Binding列表 */
    private val filterBindingList = ArrayList<LayoutTableFilterBinding>()

    /**
     * 获取当前选中的过滤器
     * @return 选中的表格类型列表
     */
    private fun getFilters(): List<TableType> {
        // Collects the types of the checked boxes in list order, which follows the book's filter
        // order because init inflates them in that order.
        val filters = arrayListOf<TableType>()
        filterBindingList.forEach { item ->
            if (item.checkBox.isChecked) {
                // model is set before each binding is added to the list, so the non-null assertion
                // holds for every entry added in init.
                filters.add(item.model!!)
            }
        }
        return filters
    }

    /**
     * 隐藏过滤器面板
     */
    private fun hideFilters() {
        // The confirm label is bold while the panel is open and normal while it is hidden.
        binding.filterContainer.isGone = true
        binding.filterConfirm.setTypeface(null, Typeface.NORMAL)
    }

    /**
     * 显示过滤器面板
     */
    private fun showFilters() {
        binding.filterContainer.isVisible = true
        binding.filterConfirm.setTypeface(null, Typeface.BOLD)
    }

    /**
     * 初始化Fragment
     * @param view 根视图
     * @param savedInstanceState 保存的状态
     */
    override fun init(view: View, savedInstanceState: Bundle?) {
        // A Result carries either an error, shown as a message, or a book, which rebuilds the
        // filter views below.
        viewModel.bookLiveData.observe(viewLifecycleOwner) { result ->
            result.exceptionOrNull()?.let { ex ->
                ex.toMessage().show(context)
            }
            result.onSuccess { book ->
                adapter.setBook(book)
                // 更新过滤器
                filterBindingList.clear()
                // Both the bindings and their views are cleared so a new book never keeps the
                // previous book's checkboxes.
                binding.filterBottom.removeAllViews()
                // 获取上次的过滤器设置
                val filters = viewModel.configs[book.book.subject?.id ?: -1].let { config ->
                    val typeList =
                        if (config?.lastTableTypes?.size == 1 && config.lastTableTypes.first() == TableType.Unknown) {
                            // A saved list of exactly one Unknown entry selects all of the book's
                            // filters; otherwise the saved list is used, and a missing config
                            // gives an empty list.
                            book.filters
                        } else {
                            config?.lastTableTypes.orEmpty()
                        }
                    typeList.toMutableList()
                }
                // Falls back to all of the book's filters when the saved list names a type the
                // book lacks, e.g. saved [A, C] with book [A, B] becomes [A, B]; an empty saved
                // list passes this check, so no box is checked.
                if (!book.filters.containsAll(filters)) {
                    filters.clear()
                    filters.addAll(book.filters)
                }
                // 生成过滤器view
                book.filters.forEach { tableType ->
                    DataBindingUtil.inflate<LayoutTableFilterBinding>(
                        layoutInflater,
                        R.layout.layout_table_filter,
                        binding.filterBottom,
                        true
                    ).let {
                        it.setModel(tableType)
                        it.checkBox.isChecked = filters.contains(tableType)
                        filterBindingList.add(it)
                    }
                }
                // The resolved selection is stored so later unit-list emissions are filtered with
                // it.
                viewModel.updateFilters(filters)
            }
        }
        viewModel.unitListLiveData.observe(viewLifecycleOwner) { result ->
            result.exceptionOrNull()?.let { ex ->
                ex.toMessage().show(context)
            }
            // Units are filtered with whatever filter state the view model holds at the time of
            // emission.
            result.onSuccess { list ->
                adapter.setUnits(viewModel.applyFilters(list))
            }
        }
    }

    /**
     * 课程删除回调
     * @param item 课程数据
     */
    override fun onDeleteLesson(item: BaseLessonViewItem) {
        super.onDeleteLesson(item)
    }

    /**
     * 课程编辑回调
     * @param item 课程数据
     */
    override fun onEditLesson(item: BaseLessonViewItem) {
        super.onEditLesson(item)
    }

    /**
     * 课程点击回调
     * @param lesson 课程数据
     */
    override fun onLessonClicked(lesson: BaseLessonViewItem) {
        // Only LessonViewItem rows change the selection; other item types are ignored.
        if (lesson is LessonViewItem) {
            viewModel.changeLessonSelectState(lesson)
            // The done button is enabled only while at least one lesson is selected.
            binding.actionBar.titleView.isEnabled = viewModel.selectedLessonList.isNotEmpty()
        }
    }

    /**
     * 设置视图绑定
     * @param inflater LayoutInflater
     * @param container ViewGroup
     * @param savedInstanceState 保存的状态
     * @return ViewDataBinding
     */
    override fun setupBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewDataBinding {
        // LifecycleOwner
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_task, container, false)
        // Layout expressions get the view lifecycle and the nav controller through these bindings.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setNavController(findNavController())
        // 课程列表
        binding.filterList.adapter = adapter

        // 过滤器显示与否
        binding.filterBar.setOnClickListener {
            if (binding.filterContainer.isGone) {
                showFilters()
            } else {
                hideFilters()
            }
        }
        // 重置
        binding.filterReset.setOnClickListener {
            // Reset checks every box and stores all of the book's filters, or an empty list if no
            // book has loaded; the unit list is re-filtered only on confirm.
            filterBindingList.forEach {
                it.checkBox.isChecked = true
            }
            viewModel.updateFilters(viewModel.bookLiveData.value?.getOrNull()?.filters.orEmpty())
            binding.actionBar.titleView.isEnabled = viewModel.selectedLessonList.isNotEmpty()
        }
        // 确认
        binding.filterText.setOnClickListener {
            // Confirm stores the checked types and, if units have loaded, re-filters them into the
            // adapter before closing the panel.
            viewModel.updateFilters(getFilters())
            viewModel.unitListLiveData.value?.getOrNull()?.let { list ->
                adapter.setUnits(viewModel.applyFilters(list))
            }
            hideFilters()
            binding.actionBar.titleView.isEnabled = viewModel.selectedLessonList.isNotEmpty()
        }
        // 阻止向下传递点击事件
        binding.filterContainer.setOnClickListener {
        }
        // 打开范围选择
        binding.labelRange.setOnClickListener {
            // Navigation to range selection happens only once a book has loaded, passing the
            // subject id or -1 when the subject is null.
            viewModel.bookLiveData.value?.getOrNull()?.let { book ->
                findNavController().navigateToDirection(
                    CreateTaskFragmentDirections.actionCreateTaskFragmentToBookSelectionFragment(
                        book.book.subject?.id ?: -1
                    )
                )
            }
        }
        // 点击完成
        binding.actionBar.titleView.setOnClickListener {
            CreateTaskCompleteDialog().also { dialog ->
                dialog.resultListener = { order, playStyle, play ->
                    lifecycleScope.launchWhenResumed {
                        // createTask runs once the fragment is resumed; a null result skips
                        // navigation, otherwise play opens the player with the exam title and any
                        // other choice goes to the center screen.
                        viewModel.createTask(order, playStyle)?.let { exam ->
                            if (play) {
                                findNavController().navigateToDirection(
                                    PlayDirections.actionToPlay(
                                        exam.title
                                    )
                                )
                            } else {
                                findNavController().navigate(CenterDirections.toCenter())
                            }
                        }
                    }
                }
            }.show(childFragmentManager, "complete")
        }
        // 初始化数据
        viewModel.bookId = args.id
        // The done button starts disabled unless the view model already holds a selection.
        binding.actionBar.titleView.isEnabled = viewModel.selectedLessonList.isNotEmpty()
        return binding
    }
}
