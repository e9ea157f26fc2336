package com.veltadex.dictation.ui.errorwords

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.list.dpToPx

class TopSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val vh = parent.getChildViewHolder(view)
        if (vh?.bindingAdapterPosition == 0) {
            // Only the view at adapter position 0 gets the extra 8dp top offset. A null holder
            // gets none.
            outRect.top = view.context.dpToPx(8f)
        }
    }
}
