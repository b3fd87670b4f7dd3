/*
 * Drops null Events and passes others to onDataChanged; EventBus keys subscriptions by this
 * observer.
 */
package com.google.mlkit.vision.demo.event_bus;

import livebus.Event;
import androidx.lifecycle.Observer;

public abstract class EventObserver implements Observer<Event> {
    @Override
    public void onChanged(Event data) {
        if (data != null) {
            onDataChanged(data);
        }
    }

    public abstract void onDataChanged(Event event);
}
