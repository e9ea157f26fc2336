/*
 * Renders one lesson card: the lesson model, its selection state, and a flex layout of word chips
 * limited to six until the user expands it. bind does the full setup. It resets expansion,
 * measures the flex layout if it has not been measured, sizes chips to half its width, adds them,
 * and wires the expand toggle, the card click, the subtitle edit and the long-press delete menu.
 * rebindSelection is the payload path: it keeps expansion, rebuilds chips only when the response
 * changed, and rewires listeners to the new lesson. The expanded flag is shared by both methods
 * and the toggle listeners.
 */
package fenvivia

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import app.databinding.ItemCustomLessonAudioBinding
import app.databinding.ItemCustomLessonBinding
import app.lesson.item.CustomLessonViewItem
import app.lesson.item.CustomWordViewItem
import app.list.BindingViewHolder
import app.list.dpToPx
import app.list.setVisible
import com.veltadex.dictation.R
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import kotlin.math.floor
import kotlin.math.min

class LessonViewHolder(
    override val binding: ItemCustomLessonBinding,
    private val actions: CustomLessonViewItem.CustomLessonActionListener,
    private val containerWidth: Int
) : BindingViewHolder(binding) {
    /**
     * Holder state rather than lesson state: bind resets it, so every lesson starts folded.
     */
    private var expanded = false
    /**
     * Number of word chips shown while folded; the toggle only appears when a lesson has more
     * words than this.
     */
    private val collapsedCount = 6
    fun bind(lesson: CustomLessonViewItem) {
        expanded = false
        binding.setModel(lesson)
        binding.imageView.isSelected = lesson.isSelected
        // A newly created holder has not been laid out, so the flex layout is measured here at the
        // container width minus 105dp with unbounded height; otherwise the chip width below would
        // come from zero.
        if (binding.flexLayout.measuredWidth == 0) {
            binding.flexLayout.measure(
                View.MeasureSpec.makeMeasureSpec(
                    containerWidth - itemView.context.dpToPx(105f),
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                )
            )
        }
        // Two chips per row: 18dp of spacing is taken off the measured width and the rest is
        // halved and floored, so 701px with 54px of spacing gives floor(647 / 2) = 323px.
        val itemWidth = floor((binding.flexLayout.measuredWidth - itemView.context.dpToPx(18f)) / 2f)
            .toFloat().toInt()
        // expanded was just reset, so this is min(6, word count); a lesson with 9 words starts
        // with 6 chips and the toggle visible.
        val wordsToShow = if (expanded) lesson.words.size else min(collapsedCount, lesson.words.size)
        binding.tagsLayout.setVisible(lesson.words.size > collapsedCount)
        // A recycled holder still holds the previous lesson's chips, so they are cleared first.
        binding.flexLayout.removeAllViews()
        for (i in 0 until wordsToShow) {
            addWordView(lesson.words[i], lesson.isSelected, itemWidth)
        }
        binding.iconView.rotation = if (expanded) 180f else 0f
        binding.primaryText.setText(if (expanded) R.string.action_fold else R.string.action_expand)
        // The toggle edits the existing chips instead of rebuilding them. Folding removes the
        // child at index 6 until six remain, and expanding appends words from the current child
        // count to the end, so with 9 words it adds words 6, 7 and 8.
        binding.tagsLayout.setOnClickListener {
            if (expanded) {
                try {
                    while (binding.flexLayout.childCount > collapsedCount) {
                        binding.flexLayout.removeView(binding.flexLayout.getChildAt(collapsedCount))
                    }
                    binding.iconView.rotation = 0f
                    binding.primaryText.setText(R.string.action_expand)
                } catch (_: Exception) {

                }
            } else {
                for (i in binding.flexLayout.childCount until lesson.words.size) {
                    addWordView(lesson.words[i], lesson.isSelected, itemWidth)
                }
                binding.iconView.rotation = 180f
                binding.primaryText.setText(R.string.action_fold)
            }
            // Flipped after either branch so the next tap does the opposite.
            expanded = !expanded
        }
        binding.cardView.setOnClickListener {
            actions.onLessonClicked(lesson)
        }
        binding.subtitleView.setOnClickListener {
            actions.onEditLesson(lesson)
        }
        binding.cardView.setOnLongClickListener {
            val popup = PopupMenu(it.context, it)
            popup.menuInflater.inflate(R.menu.todo_task_action, popup.menu)
            popup.setOnMenuItemClickListener { menuItem ->
                if (menuItem.itemId == R.id.delete) {
                    actions.onDeleteLesson(lesson)
                }
                true
            }
            popup.show()
            true
        }
    }

    private fun addWordView(word: CustomWordViewItem, isSelected: Boolean, itemWidth: Int) {
        // Inflated with attachToParent true, so each call appends one chip to the end of
        // flexLayout, keeping word order.
        val viewItemBinding =
            DataBindingUtil.inflate<ItemCustomLessonAudioBinding>(
                inflater,
                R.layout.item_custom_lesson_audio,
                binding.flexLayout,
                true
            )
        viewItemBinding.setModel(word)
        // Chips mirror the lesson's selection state.
        viewItemBinding.root.isSelected = isSelected
        viewItemBinding.root.setOnClickListener {
            actions.playCustomWord(word, viewItemBinding.animationView)
        }
        viewItemBinding.secondText.setOnClickListener {
            actions.playCustomWord(word, viewItemBinding.animationView)
            // Tapping the text always plays the word. Blank text shows no balloon; otherwise the
            // text appears above secondText and disappears after 5 seconds or on an outside touch.
            if (!word.text.isBlank()) {
                val balloon = Balloon.Builder(it.context)
                    .setTextSize(16f)
                    .setWidth(BalloonSizeSpec.WRAP)
                    .setCornerRadius(6f)
                    .setText(word.text)
                    .setTextColor(Color.WHITE)
                    .setBackgroundColorResource(R.color.color_toast)
                    .setAlpha(0.9f)
                    .setAutoDismissDuration(5000L)
                    .setPadding(6)
                    .build()
                balloon.setOnBalloonOutsideTouchListener { _, _ -> balloon.dismiss() }
                balloon.showAlignTop(viewItemBinding.secondText)
            }
        }
    }

    /**
     * Payload path for a changed lesson. Unlike bind, it keeps the current expanded state, skips
     * measuring, and rebuilds chips only when the response differs; selection and listeners are
     * refreshed on every call.
     */
    fun rebindSelection(lesson: CustomLessonViewItem) {
        // Same chip building as bind, but with the already measured width and the current expanded
        // state.
        fun rebuild() {
            val itemWidth =
                floor((binding.flexLayout.measuredWidth - itemView.context.dpToPx(18f)) / 2f)
                    .toFloat().toInt()
            val wordsToShow =
                if (expanded) lesson.words.size else min(collapsedCount, lesson.words.size)
            binding.tagsLayout.setVisible(lesson.words.size > collapsedCount)
            binding.flexLayout.removeAllViews()
            for (i in 0 until wordsToShow) {
                addWordView(lesson.words[i], lesson.isSelected, itemWidth)
            }
            binding.iconView.rotation = if (expanded) 180f else 0f
            binding.primaryText.setText(if (expanded) R.string.action_fold else R.string.action_expand)
            binding.tagsLayout.setOnClickListener {
                if (expanded) {
                    try {
                        while (binding.flexLayout.childCount > collapsedCount) {
                            binding.flexLayout.removeView(
                                binding.flexLayout.getChildAt(
                                    collapsedCount
                                )
                            )
                        }
                        binding.iconView.rotation = 0f
                        binding.primaryText.setText(R.string.action_expand)
                    } catch (_: Exception) {

                    }
                } else {
                    for (i in binding.flexLayout.childCount until lesson.words.size) {
                        addWordView(lesson.words[i], lesson.isSelected, itemWidth)
                    }
                    binding.iconView.rotation = 180f
                    binding.primaryText.setText(R.string.action_fold)
                }
                expanded = !expanded
            }
        }
        // The old model is read before setModel. With no previous model, prev?.response is null,
        // so chips are rebuilt unless the new response is null too.
        val prev = binding.model
        binding.setModel(lesson)
        binding.imageView.isSelected = lesson.isSelected
        // Word views are only recreated when the lesson content changed
        if (prev?.response != lesson.response) {
            rebuild()
        }
        // Selection is pushed to every chip afterwards, whether the chips were rebuilt or kept.
        val flexLayout = binding.flexLayout
        val itemCount = flexLayout.childCount
        if (itemCount > 0) {
            for (i in 0 until itemCount) {
                val itemView = flexLayout.getChildAt(i)
                itemView.isSelected = lesson.isSelected
            }
        }
        // Recomputed because the toggle below may add chips even when rebuild did not run.
        val itemWidth =
            floor((binding.flexLayout.measuredWidth - itemView.context.dpToPx(18f)) / 2f)
                .toFloat().toInt()
        // Listeners are registered again with the new lesson, because the previous ones captured
        // the old object; otherwise clicks, deletes and added chips would use stale data.
        binding.tagsLayout.setOnClickListener {
            if (expanded) {
                try {
                    while (binding.flexLayout.childCount > collapsedCount) {
                        binding.flexLayout.removeView(
                            binding.flexLayout.getChildAt(
                                collapsedCount
                            )
                        )
                    }
                    binding.iconView.rotation = 0f
                    binding.primaryText.setText(R.string.action_expand)
                } catch (_: Exception) {

                }
            } else {
                for (i in binding.flexLayout.childCount until lesson.words.size) {
                    addWordView(lesson.words[i], lesson.isSelected, itemWidth)
                }
                binding.iconView.rotation = 180f
                binding.primaryText.setText(R.string.action_fold)
            }
            expanded = !expanded
        }
        binding.cardView.setOnClickListener {
            actions.onLessonClicked(lesson)
        }
        binding.subtitleView.setOnClickListener {
            actions.onEditLesson(lesson)
        }
        binding.cardView.setOnLongClickListener {
            val popup = PopupMenu(it.context, it)
            popup.menuInflater.inflate(R.menu.todo_task_action, popup.menu)
            popup.setOnMenuItemClickListener { menuItem ->
                if (menuItem.itemId == R.id.delete) {
                    actions.onDeleteLesson(lesson)
                }
                true
            }
            popup.show()
            true
        }
    }
}
