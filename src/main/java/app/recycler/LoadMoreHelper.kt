package app.recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onLoadMore when a downward scroll can go no further, i.e. the end of the list is shown.
 */
class LoadMoreHelper(private val onLoadMore: () -> Unit) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            onLoadMore()
        }
    }
}
