/*
 * Renders one task's words as inflated child bindings in wordsLayout and tracks the ids marked
 * wrong in skippedIds. bindTask resets the views and the set, seeds the set from the task's error
 * words, then calls a builder for each item. The Chinese and English builders each keep a local
 * render closure, and their click handler reruns it after toggle flips the word's membership.
 * getSkippedWords checks the set against the WordItems saved by the last bindTask.
 */
package app.taskresult

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.LayoutWordGroupBinding
import app.databinding.LayoutEnWordGroupBinding
import app.databinding.ItemCustomLessonAudioBinding
import app.databinding.ItemTaskResultGroupBinding
import app.databinding.LayoutEnWordLineBinding
import app.databinding.LayoutCharacterBlockBinding
import app.lesson.item.CustomWordViewItem
import app.lesson.item.WordViewItem
import app.list.BindingViewHolder
import com.veltadex.dictation.R
import com.veltadex.dictation.api.model.WordItem
import com.veltadex.dictation.ui.model.TaskViewItem

/**
 * The task card of the result list. Chinese words show one block per character, English words
 * are broken into lines no wider than the list, custom words are audio rows that play on tap.
 * Tapping a Chinese or English word marks it wrong (skipped), tapping again marks it right; the
 * card starts from the wrong words the task already has.
 */
class TaskResultViewHolder(
    override val binding: ItemTaskResultGroupBinding,
    private val parentWidth: Int,
    private val contract: TaskResultAdapter.TaskResultCallback
) : BindingViewHolder(binding) {

    private var words: List<WordItem> = emptyList()
    private val skippedIds = mutableSetOf<Int>()

    fun bindTask(task: TaskViewItem) {
        binding.setTaskModel(task)
        // The holder is recycled, so the previous task's views and marks are cleared first.
        binding.wordsLayout.removeAllViews()
        skippedIds.clear()
        // mapTo adds into the existing set, so duplicate error ids collapse to one entry; a null
        // errorWords leaves the set empty.
        task.response.errorWords?.mapTo(skippedIds) { it.id }
        val items = task.createWordItems()
        // Only WordViewItem entries are kept, so custom words never appear in getSkippedWords.
        words = items.filterIsInstance<WordViewItem>().map { it.response }
        for (item in items) {
            when {
                item is CustomWordViewItem -> addCustomWord(item)
                // Custom items are matched first whatever the subject; subjectId 1 selects the
                // per-character layout, and any other subject falls to the English branch.
                item is WordViewItem && task.subjectId == 1 -> addCharacters(item.response)
                item is WordViewItem -> addEnglishWord(item.response)
            }
        }
        binding.executePendingBindings()
    }

    /**
     * The words marked wrong, in task order.
     */
    fun getSkippedWords(): Collection<WordItem> = words.filter { it.id in skippedIds }

    private fun addCustomWord(word: CustomWordViewItem) {
        val itemBinding = DataBindingUtil.inflate<ItemCustomLessonAudioBinding>(
            inflater, R.layout.item_custom_lesson_audio, binding.wordsLayout, true
        )
        itemBinding.setModel(word)
        itemBinding.root.setOnClickListener {
            contract.playWord(word, itemBinding.animationView)
        }
        itemBinding.executePendingBindings()
    }

    private fun addCharacters(word: WordItem) {
        val group = DataBindingUtil.inflate<LayoutWordGroupBinding>(
            inflater, R.layout.layout_word_group, binding.wordsLayout, true
        )
        // Iterates by Char, so "你好" gives two blocks.
        val blocks = word.word.map { character ->
            DataBindingUtil.inflate<LayoutCharacterBlockBinding>(
                inflater, R.layout.layout_character_block, group.container, true
            ).apply { setText(character.toString()) }
        }
        fun render() {
            blocks.forEach {
                // A block is highlighted while its word counts as right and loses the highlight
                // once the word is marked wrong.
                it.setHighlighted(word.id !in skippedIds)
                it.executePendingBindings()
            }
        }
        render()
        group.root.setOnClickListener {
            toggle(word)
            render()
        }
    }

    private fun addEnglishWord(word: WordItem) {
        val group = DataBindingUtil.inflate<LayoutEnWordGroupBinding>(
            inflater, R.layout.layout_en_word_group, binding.wordsLayout, true
        )
        val lines = mutableListOf<TextView>()
        fun newLine(): TextView = DataBindingUtil.inflate<LayoutEnWordLineBinding>(
            inflater, R.layout.layout_en_word_line, group.linearLayout, true
        ).messageText.also { lines.add(it) }
        // Greedy: each line takes as many of the words as fit in the list's width.
        var line = newLine()
        for (part in word.word.split(' ')) {
            val candidate = if (line.text.isEmpty()) part else "${line.text} $part"
            val width = line.paint.measureText(candidate) + line.paddingLeft + line.paddingRight
            // With parentWidth 300, if "the quick" measures 250 and "the quick brown" 320, "brown"
            // opens a new line. The isNotEmpty check keeps a word wider than the list on the
            // current line, so no empty line is left before it. A parentWidth of zero or less
            // turns wrapping off.
            if (parentWidth > 0 && width > parentWidth && line.text.isNotEmpty()) {
                line = newLine()
                line.text = part
            } else {
                line.text = candidate
            }
        }
        fun render() {
            val color = ContextCompat.getColor(
                itemView.context,
                if (word.id in skippedIds) R.color.color_alert else R.color.textPrimary
            )
            lines.forEach { it.setTextColor(color) }
        }
        render()
        group.root.setOnClickListener {
            toggle(word)
            render()
        }
    }

    private fun toggle(word: WordItem) {
        // remove returns false when the id is absent, so this one call flips membership either
        // way.
        if (!skippedIds.remove(word.id)) {
            skippedIds.add(word.id)
        }
    }
}
