package api

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

@RunWith(RobolectricTestRunner::class)
class TaskServiceTest {
    @Test
    fun getTaskDecodesTheTaskWithItsWords() = runBlocking {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody(
            """{"task_id":"t1","title":"Unit 1","is_auto":true,"unknown":0,
               "words":[{"id":7,"word":"apple","word_voice_url":"http://x/a.wav"}]}"""))
        val service = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(TaskService::class.java)

        val task = service.getTask("Bearer x", "t1")

        assertEquals("/task/t1", server.takeRequest().path)
        assertEquals("t1", task.taskId)
        assertEquals(true, task.isAuto)
        assertEquals("apple", task.words?.single()?.word)
        server.shutdown()
    }
}
