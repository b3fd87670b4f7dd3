/*
 * Runs ThreadContextElement hooks for a coroutine context and undoes them later. countAll folds
 * the context into 0 when it holds no such element, the element itself when there is exactly one,
 * or the count when there are two or more. updateThreadContext picks its path from that value, and
 * its return value must be passed back to restoreThreadContext together with the same context.
 * With several elements, ELEMENT_UPDATER fills a ThreadState with each element and the value it
 * returned, and restore walks that state backwards.
 */
@file:JvmName("ThreadContextUtils")

package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.ThreadContextElement

@JvmField
val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

/**
 * Updates context of the current thread, if the context has [ThreadContextElement] elements.
 * Returns the reference to the previous thread context.
 */
fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    var oldState1 = oldState
    if (oldState1 == null) oldState1 = countAll(context)
    // With no elements, the marker tells restoreThreadContext to do nothing.
    if (oldState1 == 0) return NO_THREAD_ELEMENTS
    if (oldState1 is Int) return context.fold(ThreadState(context, oldState1), ELEMENT_UPDATER)
    // a single thread context element
    return (oldState1 as ThreadContextElement<*>).updateThreadContext(context)
}

fun countAll(context: CoroutineContext): Any = context.fold(0, ELEMENT_COUNTER)!!

/**
 * Restores context of the current thread, if the context has [ThreadContextElement] elements.
 */
fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        // restore in the reverse order of updating
        for (index in oldState.elements.indices.reversed()) {
            oldState.elements[index]!!.restoreThreadContext(oldState.context, oldState.values[index])
        }
        return
    }
    // a single thread context element
    @Suppress("UNCHECKED_CAST")
    val element = context.fold(null, ELEMENT_FINDER) as ThreadContextElement<Any?>
    element.restoreThreadContext(context, oldState)
}

@JvmField
val ELEMENT_COUNTER: Function2<Any?, CoroutineContext.Element, Any?> = ElementCounter

private object ElementCounter : Lambda<Any?>(2), Function2<Any?, CoroutineContext.Element, Any?> {
    /**
     * At each fold step, 0 becomes the first element found, an element becomes 2, and n becomes
     * n+1; for three elements the value runs 0, element, 2, 3.
     */
    override fun invoke(count: Any?, element: CoroutineContext.Element): Any? {
        if (element !is ThreadContextElement<*>) return count
        val value = if (count is Int) count else 1
        return if (value == 0) element else (value + 1)
    }
}

@JvmField
val ELEMENT_FINDER: Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> =
    ElementFinder

private object ElementFinder : Lambda<ThreadContextElement<*>?>(2),
    Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {
    override fun invoke(found: ThreadContextElement<*>?, element: CoroutineContext.Element): ThreadContextElement<*>? {
        if (found != null) return found
        return element as? ThreadContextElement<*>
    }
}

@JvmField
val ELEMENT_UPDATER: Function2<ThreadState, CoroutineContext.Element, ThreadState> =
    ElementUpdater

private object ElementUpdater : Lambda<ThreadState>(2), Function2<ThreadState, CoroutineContext.Element, ThreadState> {
    override fun invoke(state: ThreadState, element: CoroutineContext.Element): ThreadState {
        if (element is ThreadContextElement<*>) {
            @Suppress("UNCHECKED_CAST")
            val typedElement = element as ThreadContextElement<Any?>
            // Index i pairs each element with its old value, so restore can undo them in reverse
            // order.
            val value = typedElement.updateThreadContext(state.context)
            val index = state.i
            state.values[index] = value
            state.i = index + 1
            state.elements[index] = typedElement
        }
        return state
    }
}
