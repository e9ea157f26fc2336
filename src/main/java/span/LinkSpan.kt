package span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A link in the given colour, underlined only when isUpper is set; a tap runs onClick.
 */
class LinkSpan(
    private val color: Int,
    private val isUpper: Boolean,
    private val onClick: () -> Unit
) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClick()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = isUpper
    }
}
