/*
 * Holds the Event stream for one subject as LiveData, written by EventBus.publish through update
 * and read by observers attached through EventBus.subscribe.
 */
package com.google.mlkit.vision.demo.event_bus;

import livebus.Event;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;

public final class EventData extends LiveData<Event> {
    private WeakReference<LifecycleOwner> lastLifecycleOwner;
    private final int subject;

    public EventData(int subject) {
        this.subject = subject;
    }

    public final int getSubject() {
        return this.subject;
    }

    @Override
    public void removeObserver(Observer<? super Event> observer) {
        super.removeObserver(observer);
        // Once the last observer is gone, the entry is dropped from EventBus so publishes stop
        // reaching it.
        if (!hasObservers() && (observer instanceof EventObserver)) {
            EventBus.INSTANCE.unregister(this.subject, (EventObserver) observer);
        }
    }

    /**
     * Removes the observers of the previously remembered owner before observing with the new one;
     * the weak reference keeps this object from holding that owner alive.
     */
    public final void safeObserve(LifecycleOwner owner, Observer<Event> observer) {
        WeakReference<LifecycleOwner> weakReference = this.lastLifecycleOwner;
        if (weakReference != null) {
            LifecycleOwner lastOwner = weakReference.get();
            if (lastOwner != null) {
                removeObservers(lastOwner);
            }
        }
        this.lastLifecycleOwner = new WeakReference<>(owner);
        observe(owner, observer);
    }

    public final void update(Event data) {
        postValue(data);
    }
}
