// Stand-in for the app's backend server, which can't be had here: the textbook catalogue read from
// data.json, JSON helpers and the generated media (word audio, book covers) the server hands out.
package stubs.server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.imageio.ImageIO
import kotlin.math.PI
import kotlin.math.sin

/** A request that can't be served: answered with the api model Error JSON. */
class Fail(val status: Int, override val message: String, val field: String? = null) : Exception(message)

/** Builds JSON from maps, lists and plain values; null entries of a map are left out. */
fun js(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject(v.entries.filter { it.value != null }.associate { it.key.toString() to js(it.value) })
    is Iterable<*> -> JsonArray(v.map(::js))
    else -> throw IllegalArgumentException("not JSON: $v")
}

fun obj(vararg pairs: Pair<String, Any?>) = js(mapOf(*pairs))

fun JsonObject.str(k: String) = (this[k] as? JsonPrimitive)?.contentOrNull
fun JsonObject.int(k: String) = (this[k] as? JsonPrimitive)?.intOrNull
fun JsonObject.bool(k: String) = (this[k] as? JsonPrimitive)?.booleanOrNull
fun JsonObject.float(k: String) = (this[k] as? JsonPrimitive)?.floatOrNull
fun JsonObject.ints(k: String) = (this[k] as? JsonArray)?.map { it.jsonPrimitive.int }
fun JsonObject.objs(k: String) = (this[k] as? JsonArray)?.map { it.jsonObject }

/** page is 1-based; with neither page nor limit given the whole list comes back. */
fun <T> List<T>.page(page: Int?, limit: Int?): List<T> {
    if (page == null && limit == null) return this
    val size = (limit ?: 20).coerceAtLeast(1)
    return drop(((page ?: 1).coerceAtLeast(1) - 1) * size).take(size)
}

class Word(val id: Int, val word: String, val tip: String?, val type: String, val subjectId: Int) {
    val language = if (word.all { it.code < 128 }) "en" else "zh"
}

class BookLesson(val id: Int, val title: String, val words: Map<String, List<Word>>)
class BookUnit(val id: Int, val name: String, val lessons: List<BookLesson>)
class Book(val id: Int, val json: JsonObject, val units: List<BookUnit>) {
    val subjectId = json.int("subject_id")!!
    val gradeId = json.int("grade_id")!!
    val publisherId = json.int("publisher_id")!!
    val types = units.flatMap { u -> u.lessons.flatMap { it.words.keys } }.distinct()
}

/** The catalogue: subjects, grades, publishers, textbooks (units, lessons, words) and invite codes. */
class Catalog(file: File) {
    private val root = kotlinx.serialization.json.Json.parseToJsonElement(file.readText()).jsonObject
    val subjects = root.objs("subjects")!!
    private val grades = root.objs("grades")!!.associateBy { it.int("id") }
    private val publishers = root.objs("publishers")!!.associateBy { it.int("id") }
    val inviteCodes = root["invite_codes"]!!.jsonArray.map { it.jsonPrimitive.content }
    val words = LinkedHashMap<Int, Word>()
    val books: List<Book> = root.objs("books")!!.map { b ->
        val bookId = b.int("id")!!
        var lessonNo = 0
        Book(bookId, b, b.objs("units")!!.mapIndexed { u, unit ->
            BookUnit(bookId * 10 + u + 1, unit.str("name")!!, unit.objs("lessons")!!.map { l ->
                val types = l.filterKeys { it != "title" }.mapValues { (type, list) ->
                    list.jsonArray.map {
                        val parts = it.jsonPrimitive.content.split("|", limit = 2)
                        Word(words.size + 1, parts[0], parts.getOrNull(1), type, b.int("subject_id")!!)
                            .also { w -> words[w.id] = w }
                    }
                }
                BookLesson(bookId * 100 + ++lessonNo, l.str("title")!!, types)
            })
        })
    }
    /** The subject custom lessons and their tasks belong to (subject_type other than "normal"). */
    val customSubjectId = subjects.first { it.str("subject_type") != "normal" }.int("id")!!

    fun book(id: Int) = books.firstOrNull { it.id == id } ?: throw Fail(400, "课本不存在", "book_id")

    fun subjectJson(id: Int) = subjects.first { it.int("id") == id }

    fun bookJson(b: Book, base: String): JsonElement {
        val subject = subjectJson(b.subjectId)
        val grade = grades[b.gradeId]!!
        val publisher = publishers[b.publisherId]!!
        val name = "${subject.str("name")}${grade.str("name")}${b.json.str("volume")}"
        return obj(
            "id" to b.id, "name" to name, "full_name" to "${publisher.str("name")}$name",
            "short_name" to b.json.str("short_name"), "pub_year" to b.json.str("pub_year"),
            "volume" to b.json.str("volume"), "subject" to subject, "grade" to grade, "publisher" to publisher,
            "thumb_img" to "${base}cover/${b.id}.png", "word_type" to b.types.joinToString(",")
        )
    }

    /** book/{id}/words: every lesson once per word type it has, the way the filter panel reads it. */
    fun unitsJson(b: Book, base: String) = js(b.units.map { u ->
        mapOf("unit_id" to u.id, "name" to u.name, "lessons" to u.lessons.flatMap { l ->
            l.words.entries.map { (type, list) ->
                mapOf(
                    "lesson_id" to l.id, "title" to l.title, "uniq_id" to l.id * 10 + b.types.indexOf(type),
                    "word_type" to type, "word_count" to list.size, "words" to list.map { wordJson(it, base) }
                )
            }
        })
    })

    fun wordJson(w: Word, base: String) = obj(
        "id" to w.id, "word" to w.word, "tip" to w.tip, "language" to w.language, "word_type" to w.type,
        "word_voice_url" to "${base}voice/w${w.id}.wav", "tip_voice_url" to w.tip?.let { "${base}voice/t${w.id}.wav" }
    )
}

/** A short PCM 16-bit mono WAV tone, pitched by [seed] so different words sound different. */
fun wav(seed: Int, seconds: Double = 0.3, rate: Int = 16000): ByteArray {
    val n = (rate * seconds).toInt()
    val hz = 330.0 + (seed % 12) * 45
    val buf = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN)
    buf.put("RIFF".toByteArray()).putInt(36 + n * 2).put("WAVEfmt ".toByteArray())
        .putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
        .put("data".toByteArray()).putInt(n * 2)
    for (i in 0 until n) buf.putShort((sin(2 * PI * hz * i / rate) * 8000).toInt().toShort())
    return buf.array()
}

/** A plain solid book cover, one colour per subject. */
fun cover(subjectId: Int): ByteArray {
    val image = BufferedImage(90, 120, BufferedImage.TYPE_INT_RGB)
    val g = image.createGraphics()
    g.color = if (subjectId == 1) Color(0xE5, 0x73, 0x73) else Color(0x64, 0x8F, 0xD6)
    g.fillRect(0, 0, 90, 120)
    g.dispose()
    return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}
