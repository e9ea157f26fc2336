package command

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * One result of the speech recognizer in its JSON form: the recognised words are ws[].cw[].w,
 * the first candidate of each word being the best one.
 */
@Serializable
data class RecognitionItem(
    val sn: Int = 0,
    val ls: Boolean = false,
    val ws: List<Word> = emptyList()
) {
    @Serializable
    data class Word(val cw: List<Candidate> = emptyList())

    @Serializable
    data class Candidate(val w: String = "")

    val text: String get() = ws.joinToString("") { it.cw.firstOrNull()?.w ?: "" }

    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        /**
         * The words and phrases each command answers to, in English and Chinese. Longer phrases
         * come first where one contains another.
         */
        private val PHRASES = listOf(
            Command.Start to listOf("开始", "start", "begin"),
            Command.Previous to listOf("上一个", "上一题", "上一", "previous", "back"),
            Command.Next to listOf("下一个", "下一题", "下一", "next"),
            Command.Repeat to listOf("再读一遍", "再说一遍", "再来一遍", "重播", "重复", "重读", "replay", "repeat", "again"),
            Command.Skip to listOf("跳过", "skip"),
            Command.Sleep to listOf("暂停", "休息", "睡觉", "sleep", "pause"),
            Command.Finish to listOf("结束", "完成", "finish", "done", "end"),
            Command.Wake to listOf("继续", "醒醒", "醒来", "wake", "continue", "resume")
        )

        /**
         * The commands said in the result, in the order they were said. Text that names no
         * command, and JSON that cannot be read, give an empty list.
         */
        fun parse(result: String): List<Command> {
            val item = runCatching { json.decodeFromString(serializer(), result) }.getOrNull()
                ?: return emptyList()
            val text = item.text.lowercase()
            val found = mutableListOf<Pair<Int, Command>>()
            for ((command, phrases) in PHRASES) {
                val index = phrases.map { phrase -> indexOfWord(text, phrase) }
                    .filter { it >= 0 }
                    .minOrNull() ?: continue
                found.add(index to command)
            }
            return found.sortedBy { it.first }.map { it.second }
        }

        /**
         * Chinese phrases match anywhere; English ones only as whole words, so that "end" is not
         * found in "pretend" nor "back" in "feedback".
         */
        private fun indexOfWord(text: String, phrase: String): Int {
            if (phrase.first() !in 'a'..'z') return text.indexOf(phrase)
            return Regex("(?<![a-z])" + Regex.escape(phrase) + "(?![a-z])").find(text)?.range?.first ?: -1
        }
    }
}
