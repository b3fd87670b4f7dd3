package app.coroutine

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

// The exception is delivered only after a dispatch, so the caller is suspended first.
suspend fun suspendAndThrow(exception: Exception): Nothing {
    // Returning the marker before the dispatched task runs keeps the caller suspended, even if
    // that task resumes it immediately.
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        Dispatchers.Default.dispatch(continuation.context, Runnable {
            // intercepted() sends the resumption through the caller's own dispatcher instead of
            // the Default thread.
            continuation.intercepted().resumeWithException(exception)
        })
        COROUTINE_SUSPENDED
    }
}
