/*
 * Routes integer subjects to lifecycle-aware observers through the shared INSTANCE. subscribe gets
 * or creates one EventData per observer-and-subject key and attaches the observer for the owner's
 * lifecycle. publish wraps the subject and an optional payload in an Event and posts it to each
 * EventData listed for that subject. Two static maps hold the shared state, subject to EventData
 * list and observer key to EventData, and unregister removes an entry from both.
 */
package com.google.mlkit.vision.demo.event_bus;

import livebus.Event;
import androidx.lifecycle.LifecycleOwner;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class EventBus {
    public static final EventBus INSTANCE = new EventBus();
    private static final Map<Integer, ArrayList<EventData>> subjectMap = new LinkedHashMap();
    private static final Map<String, EventData> eventDataObserverMap = new LinkedHashMap();
    public static final int OCR_IMAGE_DETECTED = 9;

    private EventBus() {
    }

    /**
     * The key joins the observer's hashCode and the subject, e.g. hash 1234 and subject 9 give
     * "1234_9", so one observer on two subjects gets two EventData.
     */
    private final String createObserverSubjectKey(int subject, EventObserver observer) {
        return observer.hashCode() + "_" + subject;
    }

    private final EventData createAndGetLiveData(int subject, EventObserver observer) {
        String key = createObserverSubjectKey(subject, observer);
        Map<String, EventData> map = eventDataObserverMap;
        EventData data = map.get(key);
        // A new EventData is created and appended to the subject's list only on the first
        // subscribe for this key; later calls reuse it, so the list gets no duplicate for the key.
        if (data == null) {
            data = new EventData(subject);
            map.put(key, data);
            Map<Integer, ArrayList<EventData>> subjectArrayMap = subjectMap;
            ArrayList<EventData> eventDataList = subjectArrayMap.get(subject);
            if (eventDataList == null) {
                eventDataList = new ArrayList<>();
            }
            eventDataList.add(data);
            subjectArrayMap.put(subject, eventDataList);
        }
        return data;
    }

    private final ArrayList<EventData> getLiveData(int subject) {
        return subjectMap.get(subject);
    }

    public final void publish(int subject) {
        ArrayList<EventData> liveData = getLiveData(subject);
        if (liveData != null) {
            for (EventData mediatorLiveData : liveData) {
                // Default-argument constructor: the data argument takes its default value
                mediatorLiveData.update(new Event(subject));
            }
        }
    }

    /**
     * Delivery goes through postValue, so observers run later on the main thread; a subject with
     * no list is a no-op.
     */
    public final void publish(int subject, Object data) {
        ArrayList<EventData> liveData = getLiveData(subject);
        if (liveData != null) {
            for (EventData mediatorLiveData : liveData) {
                mediatorLiveData.update(new Event(subject, data));
            }
        }
    }

    public final void subscribe(int subject, LifecycleOwner owner, EventObserver observer) {
        createAndGetLiveData(subject, observer).observe(owner, observer);
    }

    public final void unregister(int subject, EventObserver observer) {
        String createObserverSubjectKey = createObserverSubjectKey(subject, observer);
        Map<String, EventData> map = eventDataObserverMap;
        EventData data = map.get(createObserverSubjectKey);
        // An unknown key is ignored; otherwise the EventData leaves both maps, so later publishes
        // skip it.
        if (data != null) {
            Map<Integer, ArrayList<EventData>> map2 = subjectMap;
            ArrayList<EventData> arrayList = map2.get(subject);
            if (arrayList != null) {
                arrayList.remove(data);
            }
            if (arrayList == null) {
                arrayList = new ArrayList<>();
            }
            map2.put(subject, arrayList);
            map.remove(createObserverSubjectKey);
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Subject {

    }
}
