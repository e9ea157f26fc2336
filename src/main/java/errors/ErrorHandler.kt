package errors

import android.content.Context
import android.widget.Toast
import app.list.showToast
import com.veltadex.dictation.R
import com.veltadex.dictation.api.model.Error
import kotlinx.serialization.json.Json
import retrofit2.HttpException

/**
 * Marks a login failure whose error was already shown, so the observer shows it only once.
 */
class LoginException : Exception()

private val errorJson = Json { ignoreUnknownKeys = true }

/**
 * The server's Error read from an HTTP error body, with the HTTP code as status when the body
 * has none. Any other failure gives an Error without message, shown as the network error.
 */
fun Throwable.toMessage(): Error {
    val httpException = this as? HttpException ?: return Error()
    val body = runCatching { httpException.response()?.errorBody()?.string() }.getOrNull()
    val error = body
        ?.let { runCatching { errorJson.decodeFromString(Error.serializer(), it) }.getOrNull() }
        ?: Error()
    return error.copy(status = error.status ?: httpException.code())
}

/**
 * Shows the error's message as the app's toast, or the network error when it has none.
 */
fun Error.show(context: Context?) {
    val ctx = context ?: return
    val text = message
    if (text.isNullOrBlank()) {
        ctx.showToast(R.string.error_network_unavailable, Toast.LENGTH_SHORT)
    } else {
        ctx.showToast(text, Toast.LENGTH_SHORT)
    }
}
