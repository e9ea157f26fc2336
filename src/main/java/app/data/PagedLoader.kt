package app.data

import androidx.annotation.WorkerThread

@Suppress("PropertyName", "MemberVisibilityCanBePrivate")
abstract class PagedLoader<DataType>(val pageSize: Int = 20) {
    protected var currentPage = 1

    /**
     * 最大页码。初始值 Int.MAX_VALUE，加载直到接口返回空数据。
     */
    protected var maxPage = Int.MAX_VALUE

    /**
     * 用于控制 [reload]、[loadNextPage] 返回值。
     * 若为 true，返回列表数据的拷贝。默认为拷贝。
     */
    var copyOnReturn = true

    /**
     * 缓存的完整数据列表，为了防止冗余数据的拷贝降低性能，使用的是可修改类型。
     * 不能暴露给外部使用。使用 [snapshotItems] 浅拷贝使用。
     */
    protected val items: MutableList<DataType> = mutableListOf()

    abstract suspend fun loadPage(page: Int): List<DataType>

    /**
     * 添加每页数据到 [items] 列表。
     * 若 [clear] 为 true 会清空 [items]。否则追加到末尾。
     */
    protected fun addItems(list: List<DataType>, clear: Boolean = false) {
        if (clear) items.clear()
        items.addAll(list)
    }

    /**
     * 获取 [items] 的浅拷贝列表避免数据修改。
     */
    fun snapshotItems(): List<DataType> {
        return items.toList()
    }

    fun hasMorePages(): Boolean {
        return currentPage < maxPage
    }

    protected fun resetMaxPage() {
        maxPage = Int.MAX_VALUE
    }

    /**
     * 根据 [copyOnReturn] 选择是否返回拷贝列表。
     * [reload]、[loadNextPage] 的返回值
     */
    protected fun toResult(list: List<DataType>): List<DataType> {
        // When copyOnReturn is false, only the page just loaded is returned, not the whole list.
        return if (copyOnReturn) snapshotItems() else list
    }

    /**
     * 若还有更多分页则加载 [currentPage] + 1 页，否则重新加载 [currentPage] 页，追加数据至 [items] 末尾。
     * 返回空数据时将 [maxPage] 设为 [currentPage]。
     */
    @WorkerThread
    open suspend fun loadNextPage(): List<DataType> {
        // Once maxPage is reached, the page number stays where it is and the same page is
        // requested again.
        // The page number moves on only once the page has loaded, so a failed page is asked again.
        val page = if (hasMorePages()) currentPage + 1 else currentPage
        return loadPage(page).let {
            currentPage = page
            addItems(it)
            if (it.isEmpty()) {
                // An empty page marks the end. With currentPage 3, maxPage becomes 3 and
                // hasMorePages returns false.
                maxPage = currentPage
            }
            toResult(it)
        }
    }

    /**
     * 将 [currentPage] 强制设置为 1 并重新开始加载分页，[maxPage] 归为默认值 Int.MAX_VALUE，
     * 覆盖 [items] 列表为最新一页。
     */
    @WorkerThread
    open suspend fun reload(): List<DataType> {
        currentPage = 1
        resetMaxPage()
        return loadPage(currentPage).let {
            // Items are cleared only after the first page arrives, so if loadPage throws, the old
            // list stays.
            addItems(it, true)
            if (it.isEmpty()) maxPage = currentPage
            toResult(it)
        }
    }
}
