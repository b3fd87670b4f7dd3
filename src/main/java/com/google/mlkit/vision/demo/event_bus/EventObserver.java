package com.google.mlkit.vision.demo.event_bus;

import androidx.lifecycle.Observer;

public abstract class EventObserver implements Observer<SCMEvent> {
    @Override
    public void onChanged(SCMEvent data) {
        // Null events are dropped, so subclasses never see null.
        if (data != null) {
            onDataChanged(data);
        }
    }

    public abstract void onDataChanged(SCMEvent event);
}
