package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * The values saved by updateThreadContext when a context holds two or more thread context
 * elements: slot i holds the i-th element met in fold order and the value its update returned.
 */
class ThreadState(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField val values = arrayOfNulls<Any>(n)
    @JvmField val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    /**
     * Next slot to fill. It starts at 0 and must stay below n, the array length.
     */
    @JvmField var i = 0
}
