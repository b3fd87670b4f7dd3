package analytics

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import livebus.EventCallback

/**
 * The app's event bus under the names its screens call it by: a callback subscribes to an int
 * subject for a lifecycle, and posting to a subject (with or without data) reaches every callback
 * of it. The work is done by livebus.Analytics.
 */
object Analytics {
    /**
     * Both instance and getInstance() return this same object, so Java callers that expect a
     * singleton accessor reach the one bus.
     */
    @JvmField
    val instance: Analytics = this

    /** The selected index that account switches reset to 0. */
    @JvmField
    val tracker = MutableLiveData<Int>()

    /**
     * This is read on every call rather than cached, so each method uses whatever
     * livebus.Analytics.instance holds at that moment.
     */
    private val bus: livebus.Analytics
        get() = livebus.Analytics.instance

    @JvmStatic
    fun getInstance(): Analytics = this

    /**
     * These five subscribe names are interchangeable: each forwards the same three arguments to
     * bus.observe.
     */
    @JvmStatic
    fun register(subject: Int, owner: LifecycleOwner, callback: EventCallback) = bus.observe(subject, owner, callback)

    @JvmStatic
    fun subscribe(subject: Int, owner: LifecycleOwner, callback: EventCallback) = bus.observe(subject, owner, callback)

    @JvmStatic
    fun registerListener(subject: Int, owner: LifecycleOwner, callback: EventCallback) = bus.observe(subject, owner, callback)

    @JvmStatic
    fun addCallback(subject: Int, owner: LifecycleOwner, callback: EventCallback) = bus.observe(subject, owner, callback)

    @JvmStatic
    fun observe(subject: Int, owner: LifecycleOwner, callback: EventCallback) = bus.observe(subject, owner, callback)

    /**
     * The four removal names likewise all forward to bus.unobserve. Removing a callback needs no
     * lifecycle owner.
     */
    @JvmStatic
    fun unregister(subject: Int, callback: EventCallback) = bus.unobserve(subject, callback)

    @JvmStatic
    fun unsubscribe(subject: Int, callback: EventCallback) = bus.unobserve(subject, callback)

    @JvmStatic
    fun unregisterListener(subject: Int, callback: EventCallback) = bus.unobserve(subject, callback)

    @JvmStatic
    fun removeCallback(subject: Int, callback: EventCallback) = bus.unobserve(subject, callback)

    /**
     * Overloads that take data go to notifyWithData, and those without go to notify. Every other
     * posting name below is one of these two calls.
     */
    @JvmStatic
    fun logEvent(subject: Int) = bus.notify(subject)

    @JvmStatic
    fun logEvent(subject: Int, data: Any?) = bus.notifyWithData(subject, data)

    @JvmStatic
    fun track(subject: Int) = bus.notify(subject)

    @JvmStatic
    fun track(subject: Int, data: Any?) = bus.notifyWithData(subject, data)

    @JvmStatic
    fun post(subject: Int) = bus.notify(subject)

    @JvmStatic
    fun post(subject: Int, data: Any?) = bus.notifyWithData(subject, data)

    @JvmStatic
    fun trackScreen(subject: Int) = bus.notify(subject)

    @JvmStatic
    fun logScreen(subject: Int) = bus.notify(subject)

    @JvmStatic
    fun trackEvent(subject: Int) = bus.notify(subject)

    @JvmStatic
    fun record(subject: Int) = bus.notify(subject)

    @JvmStatic
    fun log(subject: Int) = bus.notify(subject)

    @JvmStatic
    fun notifyEvent(subject: Int) = bus.notify(subject)

    /**
     * This uses postValue rather than setValue, so it may be called off the main thread. Observers
     * get the value later, and rapid calls may deliver only the last one.
     */
    @JvmStatic
    fun setSelectedIndex(index: Int) = tracker.postValue(index)
}
