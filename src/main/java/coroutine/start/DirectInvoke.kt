/*
 * Starts suspend blocks in the calling thread without dispatching. The two invoke functions
 * install the completion's context as thread context, call the block as a raw function taking the
 * continuation, restore the context, then resume the completion themselves unless the block
 * suspended; a throw becomes a failure result. runUndispatched does the same for a ScopeCoroutine
 * but hands the outcome back: a value, a rethrown exception, or COROUTINE_SUSPENDED while the
 * block or the scope's children are still running.
 */
package coroutine.start

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.RECOVER_STACK_TRACES
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.probeCoroutineCreated
import kotlinx.coroutines.internal.recoverStackTrace
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

// Runs this block in the current thread within the context of [completion]
internal fun <T> (suspend () -> T).invokeBlockDirect(completion: Continuation<T>) {
    val actualCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            // A suspend block is called as a function whose last argument is the continuation; it
            // returns the result or COROUTINE_SUSPENDED.
            @Suppress("UNCHECKED_CAST")
            (this as Function1<Continuation<T>, Any?>).invoke(actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // A suspended block resumes the completion itself later, so resuming here too would complete
    // it twice.
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(result as T))
    }
}

// Runs this block with [receiver] in the current thread within the context of [completion]
internal fun <T, R> (suspend R.() -> T).invokeReceiverDirect(receiver: R, completion: Continuation<T>) {
    val actualCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            @Suppress("UNCHECKED_CAST")
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(result as T))
    }
}

// Runs [block] in this scope without dispatching and returns its result, or COROUTINE_SUSPENDED if it has not completed
internal fun <T, R> ScopeCoroutine<T>.runUndispatched(receiver: R, block: suspend R.() -> T): Any? {
    // Runs before the block so the scope is attached to its parent job when the block starts.
    initParentJob()
    return try {
        @Suppress("UNCHECKED_CAST")
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) { CompletedExceptionally(e) }.let {
        if (it === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else makeCompletingOnce(it).let { state ->
            when {
                // Children are still running, so the result arrives later through the scope's
                // continuation.
                state === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
                // The failure is rethrown to the caller, with its stack trace recovered when that
                // is enabled and uCont is a stack frame.
                state is CompletedExceptionally -> throw state.cause.let {
                    val continuation = uCont
                    if (RECOVER_STACK_TRACES && continuation is CoroutineStackFrame) recoverStackTrace(it, continuation) else it
                }
                else -> state.unboxState()
            }
        }
    }
}
