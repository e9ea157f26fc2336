// Stand-in for the app's backend server, which can't be had here: every endpoint of the Retrofit
// services in src/main/java/api/, the Qiniu upload host and the weekly-report page, on loopback.
package stubs.server

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.File
import java.net.InetAddress
import java.security.SecureRandom
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

/**
 * The backend: start(port) serves it on loopback and returns the base URL, shutdown() stops it,
 * smsCode(phone) reads the verification code it "sent" (also printed to stdout).
 */
class StubServer(dataFile: File = File(System.getProperty("stub.data", "stubs/server/data.json"))) {
    private class User(val uid: String, val phone: String?) {
        val errorWords = mutableMapOf<Int, LinkedHashSet<Int>>()
    }

    private class CustomWord(val id: Int, val title: String, val totalTime: Float?, val voiceKey: String?)
    private class Lesson(val id: Int, val uid: String, var title: String, var words: List<CustomWord>)
    private class Task(
        val id: String, val uid: String, val title: String, val source: String, val subjectId: Int,
        val bookId: Int?, val isAuto: Boolean?, val playOrder: String?, val words: List<Word>?,
        val customWords: List<CustomWord>?, val createdAt: String
    ) {
        var finished = false
        var totalTime: Int? = null
        var endAt: LocalDateTime? = null
        var errorIds = listOf<Int>()
        var answerKey: String? = null
    }

    private val catalog = Catalog(dataFile)
    private val server = MockWebServer()
    private val random = SecureRandom()
    private val time = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    private var base = ""
    private var nextId = 1
    private val codes = mutableMapOf<String, String>()
    private val users = mutableMapOf<String, User>()
    private val tokens = mutableMapOf<String, String>()
    private val inviteOwners = mutableMapOf<String, String>()
    private val uploadTokens = mutableMapOf<String, String>()
    private val files = mutableMapOf<String, Pair<String, ByteArray>>()
    private val lessons = mutableListOf<Lesson>()
    private val tasks = mutableListOf<Task>()

    fun start(port: Int = 0): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                server.takeRequest(0, TimeUnit.SECONDS) // keep MockWebServer's request log from growing
                return synchronized(this@StubServer) { answer(request) }
            }
        }
        val loopback = InetAddress.getLoopbackAddress()
        server.start(loopback, port)
        base = "http://${loopback.hostAddress}:${server.port}/"
        return base
    }

    fun shutdown() = server.shutdown()

    /** The verification code last sent to [phone] and not yet used to log in. */
    @Synchronized
    fun smsCode(phone: String): String? = codes[phone]

    private fun answer(req: RecordedRequest): MockResponse = try {
        route(req)
    } catch (e: Fail) {
        json(e.status, obj(
            "status" to e.status, "message" to e.message,
            "error_code" to if (e.status == 401) "unauthorized" else "invalid_request",
            "errors" to e.field?.let { listOf(mapOf("code" to "invalid", "filed" to it, "message" to e.message)) }
        ))
    } catch (e: IllegalArgumentException) { // malformed JSON bodies, numbers and paths
        json(400, obj("status" to 400, "error_code" to "invalid_request", "message" to "请求格式错误: ${e.message}"))
    }

    private fun route(req: RecordedRequest): MockResponse {
        val url = req.requestUrl!!
        val path = url.pathSegments.filter { it.isNotEmpty() }.joinToString("/")
        val call = "${req.method} $path"
        fun on(pattern: String) = Regex(pattern.replace("*", "([^/]+)")).matchEntire(call)?.groupValues?.drop(1)
        fun q(name: String) = url.queryParameter(name)?.toIntOrNull()
        val body by lazy { Json.parseToJsonElement(req.body.readUtf8().ifBlank { "{}" }).jsonObject }
        val me by lazy { user(req) }
        fun owner(uid: String) = me.also { if (it.uid != uid) throw Fail(401, "无权访问该用户的数据") }

        // No Authorization needed: sign-in, catalogue, and what players, image loaders and the WebView fetch.
        on("POST verifications")?.let { return verify(body) }
        on("POST user/login")?.let { return login(body) }
        on("PUT invite_code/*/check")?.let { (code) -> return invite(code, req) }
        on("GET subjects")?.let { return json(200, js(catalog.subjects)) }
        on("GET textbooks")?.let { return json(200, js(textbooks(url))) }
        on("GET book/*")?.let { (id) -> return json(200, catalog.bookJson(catalog.book(id.toInt()), base)) }
        on("GET book/*/words")?.let { (id) -> return json(200, catalog.unitsJson(catalog.book(id.toInt()), base)) }
        on("GET voice/([wtc])(\\d+)\\.wav")?.let { (kind, id) -> return voice(kind, id.toInt()) }
        on("GET cover/(\\d+)\\.png")?.let { (id) ->
            return MockResponse().setHeader("Content-Type", "image/png")
                .setBody(Buffer().write(cover(catalog.book(id.toInt()).subjectId)))
        }
        if (req.method == "GET" && path.startsWith("files/")) {
            val (type, bytes) = files[path.removePrefix("files/")] ?: throw Fail(404, "文件不存在")
            return MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(bytes))
        }
        on("POST upload")?.let { return upload(req) }
        on("GET report/*")?.let { (uid) -> return report(users[uid] ?: throw Fail(404, "用户不存在")) }

        on("POST user/log")?.let { println("[stub-server] user ${me.uid} opened the app"); return ok() }
        on("GET analyze_url")?.let { return json(200, obj("name" to "本周听写报告", "url" to "${base}report/${me.uid}")) }
        on("GET qiniu/token")?.let {
            val token = hex(16).also { uploadTokens[it] = me.uid }
            return json(200, obj("token" to token, "upload_url" to "${base}upload", "https_upload_url" to "${base}upload",
                "domain" to "${base}files/"))
        }
        on("GET user/*/tasks")?.let { (uid) ->
            val finished = url.queryParameter("is_finished")?.toBooleanStrict()
            val user = owner(uid)
            val list = tasks.filter { it.uid == user.uid && (finished == null || it.finished == finished) }
            return json(200, js(list.reversed().page(q("page"), q("limit")).map(::taskJson)))
        }
        on("POST user/*/tasks")?.let { (uid) -> return json(200, taskJson(createTask(owner(uid), body))) }
        on("GET user/*/error_words")?.let { (uid) ->
            val errors = owner(uid).errorWords.filterKeys { q("subject_id") == null || it == q("subject_id") }
            val ids = errors.values.flatten().reversed()
            return json(200, js(ids.page(q("page"), q("limit")).map { catalog.wordJson(catalog.words[it]!!, base) }))
        }
        on("PUT user/*/error_words")?.let { (uid) ->
            val ids = body.ints("word_ids") ?: throw Fail(400, "请选择要移除的生词", "word_ids")
            owner(uid).errorWords.values.forEach { it.removeAll(ids.toSet()) }
            return ok()
        }
        on("GET task/*")?.let { (id) -> return json(200, taskJson(task(me, id))) }
        on("PUT task/*")?.let { (id) -> return json(200, taskJson(updateTask(me, task(me, id), body))) }
        on("PUT task/*/reset")?.let { (id) ->
            val t = task(me, id).apply { finished = false; totalTime = null; endAt = null; errorIds = listOf(); answerKey = null }
            return json(200, taskJson(t))
        }
        on("PUT task/*/finished")?.let { (id) -> finishTask(me, task(me, id), body); return ok() }
        on("DELETE task/*")?.let { (id) -> tasks.remove(task(me, id)); return ok() }
        on("GET custom_lessons")?.let {
            val mine = lessons.filter { it.uid == me.uid }.sortedByDescending { it.id }
            val after = q("flag_id")?.let { flag -> mine.filter { it.id < flag } } ?: mine
            return json(200, js(after.take(q("limit") ?: 20).map(::lessonJson)))
        }
        on("POST custom_lessons")?.let {
            val lesson = Lesson(nextId++, me.uid, "", listOf()).also { editLesson(it, body) }
            lessons += lesson
            return json(200, lessonJson(lesson))
        }
        on("PUT custom_lesson/*")?.let { (id) -> return json(200, lessonJson(editLesson(lesson(me, id), body))) }
        on("DELETE custom_lesson/*")?.let { (id) -> lessons.remove(lesson(me, id)); return ok() }
        on("POST custom_tasks")?.let {
            val ids = body.ints("custom_word_ids")?.takeIf { it.isNotEmpty() }
                ?: throw Fail(400, "请选择听写内容", "custom_word_ids")
            val mine = lessons.filter { it.uid == me.uid }.flatMap { it.words }.associateBy { it.id }
            val words = ids.map { mine[it] ?: throw Fail(400, "自定义词语不存在: $it", "custom_word_ids") }
            val t = Task(hex(8), me.uid, title(body), "custom", catalog.customSubjectId, null, body.bool("is_auto"),
                body.str("play_order"), null, words, LocalDateTime.now().format(time))
            tasks += t
            return json(200, taskJson(t))
        }
        throw Fail(404, "接口不存在: $call")
    }

    private fun verify(body: JsonObject): MockResponse {
        val phone = body.str("phone")?.takeIf { it.matches(Regex("1\\d{10}")) }
            ?: throw Fail(400, "手机号格式不正确", "phone")
        val code = (100000 + random.nextInt(900000)).toString()
        codes[phone] = code
        println("[stub-server] SMS to $phone: verification code $code")
        return ok()
    }

    private fun login(body: JsonObject): MockResponse {
        val phone = body.str("phone") ?: throw Fail(400, "请输入手机号", "phone")
        if (codes[phone] == null || codes[phone] != body.str("verify_code")) throw Fail(400, "验证码错误", "verify_code")
        codes.remove(phone)
        val user = users.values.firstOrNull { it.phone == phone } ?: User((10000 + users.size + 1).toString(), phone)
        users[user.uid] = user
        val token = hex(16).also { tokens[it] = user.uid }
        return json(200, obj("access_token" to token, "token_type" to "Bearer", "expires_in" to 7 * 24 * 3600,
            "nickname" to "用户${phone.takeLast(4)}", "uid" to user.uid))
    }

    /** A valid code belongs to the first account that checks it: the signed-in one, or else a new guest. */
    private fun invite(code: String, req: RecordedRequest): MockResponse {
        val known = catalog.inviteCodes.firstOrNull { it.equals(code, ignoreCase = true) } ?: throw Fail(400, "邀请码无效")
        val caller = runCatching { user(req) }.getOrNull()
        val owner = inviteOwners[known]
        if (owner != null && caller != null && owner != caller.uid) throw Fail(400, "邀请码已被使用")
        val uid = owner ?: caller?.uid ?: User("g${hex(4)}", null).also { users[it.uid] = it }.uid
        inviteOwners[known] = uid
        val token = hex(16).also { tokens[it] = uid }
        return json(200, obj("access_token" to token, "token_type" to "Bearer", "code" to known))
    }

    private fun user(req: RecordedRequest): User {
        val (type, token) = req.getHeader("Authorization")?.split(" ", limit = 2)?.takeIf { it.size == 2 }
            ?: throw Fail(401, "请先登录")
        val uid = tokens[token]?.takeIf { type == "Bearer" } ?: throw Fail(401, "登录已失效，请重新登录")
        return users[uid]!!
    }

    private fun textbooks(url: okhttp3.HttpUrl): List<Any> {
        fun q(name: String) = url.queryParameter(name)?.toIntOrNull()
        val name = url.queryParameter("name")
        return catalog.books.filter { b ->
            (q("subject_id") ?: b.subjectId) == b.subjectId && (q("grade_id") ?: b.gradeId) == b.gradeId &&
                (q("publisher_id") ?: b.publisherId) == b.publisherId
        }.map { catalog.bookJson(it, base) }
            .filter { name.isNullOrBlank() || it.jsonObject.str("full_name")!!.contains(name) }
            .page(q("page"), q("limit"))
    }

    private fun title(body: JsonObject) =
        body.str("title")?.takeIf { it.isNotBlank() } ?: throw Fail(400, "请输入名称", "title")

    private fun createTask(user: User, body: JsonObject): Task {
        val ids = body.ints("word_ids")?.takeIf { it.isNotEmpty() } ?: throw Fail(400, "请选择要听写的生词", "word_ids")
        val words = ids.map { catalog.words[it] ?: throw Fail(400, "生词不存在: $it", "word_ids") }
        val bookId = body.int("book_id")?.also { catalog.book(it) }
        val subjectId = body.int("subject_id") ?: bookId?.let { catalog.book(it).subjectId } ?: words.first().subjectId
        val source = body.str("source") ?: if (bookId != null) "normal" else "error"
        return Task(hex(8), user.uid, title(body), source, subjectId, bookId, body.bool("is_auto"), body.str("play_order"),
            words, null, LocalDateTime.now().format(time)).also { tasks += it }
    }

    private fun task(user: User, id: String) =
        tasks.firstOrNull { it.id == id && it.uid == user.uid } ?: throw Fail(400, "练习不存在")

    private fun wrongIds(t: Task, ids: List<Int>) = ids.onEach { id ->
        if (t.words?.none { it.id == id } != false) throw Fail(400, "生词不在本次练习中: $id", "word_ids")
    }

    private fun finishTask(user: User, t: Task, body: JsonObject) {
        t.totalTime = body.int("total_time") ?: throw Fail(400, "缺少听写用时", "total_time")
        t.errorIds = wrongIds(t, body.ints("word_ids") ?: listOf())
        t.finished = true
        t.endAt = LocalDateTime.now()
        t.errorIds.forEach { addError(user, it) }
    }

    private fun addError(user: User, wordId: Int) {
        val set = user.errorWords.getOrPut(catalog.words[wordId]!!.subjectId) { LinkedHashSet() }
        set.remove(wordId)
        set.add(wordId)
    }

    private fun updateTask(user: User, t: Task, body: JsonObject): Task {
        body.str("answer_image_key")?.let { key ->
            if (key !in files) throw Fail(400, "图片未上传", "answer_image_key")
            t.answerKey = key
        }
        body.ints("word_ids")?.let { ids ->
            val dropped = t.errorIds - wrongIds(t, ids).toSet()
            user.errorWords.values.forEach { it.removeAll(dropped.toSet()) }
            t.errorIds = ids
            ids.forEach { addError(user, it) }
        }
        return t
    }

    private fun taskJson(t: Task) = obj(
        "task_id" to t.id, "uid" to t.uid, "title" to t.title, "source" to t.source, "subject_id" to t.subjectId,
        "book_id" to t.bookId, "is_auto" to t.isAuto, "play_order" to t.playOrder, "created_at" to t.createdAt,
        "deployed_at" to t.createdAt, "end_at" to t.endAt?.format(time), "is_finished" to t.finished,
        "total_time" to t.totalTime, "word_count" to (t.words ?: t.customWords)!!.size,
        "words" to t.words?.map { catalog.wordJson(it, base) }, "custom_words" to t.customWords?.map(::customWordJson),
        "error_words" to t.errorIds.map { catalog.wordJson(catalog.words[it]!!, base) },
        "answer_image_url" to t.answerKey?.let { "${base}files/$it" }
    )

    private fun lesson(user: User, id: String) =
        lessons.firstOrNull { it.id == id.toInt() && it.uid == user.uid } ?: throw Fail(400, "自定义课程不存在")

    /** Words that come back with their id keep it; new ones get a fresh id. */
    private fun editLesson(lesson: Lesson, body: JsonObject): Lesson {
        val title = title(body)
        val words = body.objs("custom_words")?.takeIf { it.isNotEmpty() }
            ?: throw Fail(400, "请至少录入一个词语", "custom_words")
        lesson.words = words.map { w ->
            val text = w.str("title") ?: "" // the recording is the word; its label is an optional note
            val id = w.int("id")?.takeIf { id -> lesson.words.any { it.id == id } } ?: nextId++
            CustomWord(id, text, w.float("total_time"), w.str("voice_key"))
        }
        lesson.title = title
        return lesson
    }

    private fun lessonJson(l: Lesson) =
        obj("id" to l.id, "title" to l.title, "word_count" to l.words.size, "custom_words" to l.words.map(::customWordJson))

    /** A recording uploaded under voice_key is served back; without one a generated clip stands in. */
    private fun customWordJson(w: CustomWord) = obj(
        "id" to w.id, "title" to w.title, "total_time" to w.totalTime, "voice_key" to w.voiceKey,
        "voice_url" to if (w.voiceKey != null && files[w.voiceKey]?.second?.isNotEmpty() == true) "${base}files/${w.voiceKey}"
        else "${base}voice/c${w.id}.wav"
    )

    private fun voice(kind: String, id: Int): MockResponse {
        val known = if (kind == "c") (lessons.flatMap { it.words } + tasks.flatMap { it.customWords.orEmpty() }).any { it.id == id }
        else catalog.words[id]?.let { kind == "w" || it.tip != null } == true
        if (!known) throw Fail(404, "音频不存在")
        return MockResponse().setHeader("Content-Type", "audio/wav").setBody(Buffer().write(wav(id)))
    }

    /** Qiniu-style upload: multipart/form-data with token, key (optional) and file, or a raw body with ?token=&key=. */
    private fun upload(req: RecordedRequest): MockResponse {
        val type = req.getHeader("Content-Type")?.toMediaTypeOrNull()
        val fields = mutableMapOf<String, String>()
        var file: Pair<String, ByteArray>? = null
        val boundary = type?.parameter("boundary")
        if (type?.type == "multipart" && boundary != null) {
            MultipartReader(req.body, boundary).use { reader ->
                while (true) {
                    val part = reader.nextPart() ?: break
                    val name = Regex("name=\"([^\"]*)\"").find(part.headers["Content-Disposition"] ?: "")?.groupValues?.get(1)
                    val type = part.headers["Content-Type"] ?: "application/octet-stream"
                    if (name == "file") file = type to part.body.readByteArray()
                    else if (name != null) fields[name] = part.body.readUtf8()
                }
            }
        } else {
            req.requestUrl!!.queryParameterNames.forEach { fields[it] = req.requestUrl!!.queryParameter(it) ?: "" }
            file = (type?.toString() ?: "application/octet-stream") to req.body.readByteArray()
        }
        // In this stub the token is only looked up among the random hex strings handed out by GET
        // qiniu/token, unlike Qiniu, whose upload tokens are signed upload policies that its
        // upload host verifies.
        val uid = uploadTokens[fields["token"]] ?: throw Fail(401, "上传凭证无效")
        val stored = file ?: throw Fail(400, "缺少文件", "file")
        // This stub answers with only the key and names an upload without a key after the
        // uploader's uid plus random hex, unlike Qiniu, whose default reply also carries the
        // file's hash and which by default uses that hash as the key when none is given.
        val key = fields["key"]?.takeIf { it.isNotBlank() } ?: "$uid-${hex(8)}"
        files[key] = stored
        return json(200, obj("key" to key))
    }

    /** The weekly report: what the user finished in the last seven days. */
    private fun report(user: User): MockResponse {
        val week = tasks.filter { it.uid == user.uid && it.finished && it.endAt!!.isAfter(LocalDateTime.now().minusDays(7)) }
        fun words(subjectId: Int) = week.filter { it.subjectId == subjectId }.sumOf { (it.words ?: it.customWords)!!.size }
        val html = """<!DOCTYPE html><html><head><meta charset="utf-8"><title>本周听写报告</title></head><body>
            |<h3>本周听写报告</h3><p>完成练习 ${week.size} 次，用时 ${week.sumOf { it.totalTime ?: 0 }} 秒</p>
            |<p>语文生词 ${words(1)} 个，英语单词 ${words(2)} 个，自定义词语 ${words(catalog.customSubjectId)} 个</p>
            |</body></html>""".trimMargin()
        return MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(html)
    }

    private fun hex(bytes: Int) = ByteArray(bytes).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    private fun ok() = json(200, obj("ok" to true))

    private fun json(status: Int, body: kotlinx.serialization.json.JsonElement) = MockResponse().setResponseCode(status)
        .setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString())

    companion object {
        /** Runs the server alone: -Dstub.port (default 8080), -Dstub.data (default stubs/server/data.json). */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StubServer()
            val url = server.start(System.getProperty("stub.port", "8080").toInt())
            println("[stub-server] backend stand-in listening at $url")
            Runtime.getRuntime().addShutdownHook(Thread { server.shutdown() })
            Thread.currentThread().join()
        }
    }
}
