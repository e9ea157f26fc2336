package coroutine.start

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Resumes this continuation with [Unit] through its interceptor in a cancellable way.
 * If that fails, [completion] is resumed with the failure.
 */
public fun Continuation<Unit>.startCoroutineCancellable(completion: Continuation<*>) {
    // A throw during interception or dispatch goes to completion instead of the caller.
    try {
        intercepted().resumeCancellableWith(kotlin.Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWith(kotlin.Result.failure(e))
    }
}

/**
 * Creates a coroutine from this block with [completion] and starts it in a cancellable way.
 * If that fails, [completion] is resumed with the failure.
 */
public fun <T> (suspend () -> T).startCoroutineCancellable(completion: Continuation<T>) {
    try {
        // The coroutine is created unintercepted and then intercepted, so its first resume goes
        // through the context's interceptor and can be cancelled.
        createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(kotlin.Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWith(kotlin.Result.failure(e))
    }
}

/**
 * Creates a coroutine from this block with [receiver] and [completion] and starts it in a cancellable way,
 * passing [onCancellation] on. If that fails, [completion] is resumed with the failure.
 */
public fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
    receiver: R, completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    try {
        // onCancellation is passed unchanged to the cancellable resume.
        createCoroutineUnintercepted(receiver, completion)
            .intercepted()
            .resumeCancellableWith(kotlin.Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        completion.resumeWith(kotlin.Result.failure(e))
    }
}
