/*
 * Runs queued Runnables one at a time for a coroutine dispatcher and counts keep-alive and
 * ordinary users in one packed refCount. Shutdown fires once the count falls to zero after an
 * ordinary user has registered.
 */
package app.utils

import kotlin.collections.ArrayDeque as ArrayQueue
import kotlinx.coroutines.CoroutineDispatcher

abstract class TaskLoop : CoroutineDispatcher() {

    companion object {
        const val ZERO_COUNT = 0
    }

    var queue: ArrayQueue<Runnable>? = null
    var refCount: Long = 0L
    var shutdownRequested: Boolean = false

    fun decrementRefCount(keepAlive: Boolean) {
        // Example: one keep-alive and one ordinary user give 0x100000001; releasing the ordinary
        // one leaves 0x100000000, so shutdown waits for the keep-alive release.
        refCount -= countUnit(keepAlive)
        if (refCount > ZERO_COUNT) return
        if (shutdownRequested) shutdown()
    }

    fun enqueueTask(task: Runnable) {
        val eventQueue = queue ?: ArrayQueue<Runnable>().also { queue = it }
        eventQueue.addLast(task)
    }

    fun incrementRefCount(keepAlive: Boolean) {
        refCount += countUnit(keepAlive)
        if (!keepAlive) shutdownRequested = true
    }

    fun runNextTask(): Boolean {
        val nextTask = queue?.removeFirstOrNull() ?: return false
        nextTask.run()
        return true
    }

    // Keep-alive users are counted in the upper 32 bits, others in the lower bits.
    fun countUnit(keepAlive: Boolean): Long = if (keepAlive) {
        0x100000000L
    } else {
        1L
    }

    fun isActive(): Boolean = refCount >= countUnit(keepAlive = true)

    open fun nextTaskDelay(): Long {
        // Zero means another task may run at once; Long.MAX_VALUE means the queue is empty or was
        // never created.
        return if (runNextTask()) 0L else Long.MAX_VALUE
    }

    open fun shutdown() = Unit
}
