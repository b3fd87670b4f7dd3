/*
 * An in-process event bus keyed by integer subject and built on LiveData. observe gives each
 * (callback hashCode, subject) pair one SubjectLiveData and adds it to that subject's list. notify
 * and notifyWithData post a new Event to every SubjectLiveData in the list. unobserve removes the
 * pair from both maps, and SubjectLiveData calls it once its last observer is removed. Delivery
 * uses postValue, so notify can be called from any thread, but the callbacks run on the main
 * thread and several quick posts may arrive as only the last one.
 */
package livebus;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class Analytics {

    public static final Analytics instance;
    /**
     * Subject to the SubjectLiveData instances that notify posts to.
     */
    public static final LinkedHashMap<Integer, ArrayList<SubjectLiveData>> subscribersByType;
    /**
     * Key from keyFor to its SubjectLiveData; used to find an existing one and to remove it in
     * unobserve.
     */
    public static final LinkedHashMap<String, SubjectLiveData> liveDataByKey;

    static {
        Analytics analytics = new Analytics();
        instance = analytics;
        subscribersByType = new LinkedHashMap<>();
        liveDataByKey = new LinkedHashMap<>();
    }

    public final void notify(int subject) {
        // A subject with no subscribers is silently ignored.
        ArrayList list = subscribersByType.get(Integer.valueOf(subject));
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((SubjectLiveData) it.next()).postValue(new Event(subject));
            }
        }
    }

    public final void notifyWithData(int subject, Object data) {
        ArrayList list = subscribersByType.get(Integer.valueOf(subject));
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((SubjectLiveData) it.next()).postValue(new Event(subject, data));
            }
        }
    }

    public final void observe(int subject, LifecycleOwner owner, EventCallback observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        String keyFor = keyFor(subject, observer);
        LinkedHashMap<String, SubjectLiveData> liveDataMap = liveDataByKey;
        SubjectLiveData subjectLiveData = liveDataMap.get(keyFor);
        // When the key already exists the same LiveData is reused, so a callback observing a
        // subject twice adds no second list entry.
        if (subjectLiveData == null) {
            subjectLiveData = new SubjectLiveData(subject);
            liveDataMap.put(keyFor, subjectLiveData);
            LinkedHashMap<Integer, ArrayList<SubjectLiveData>> subscribers = subscribersByType;
            ArrayList<SubjectLiveData> list = subscribers.get(Integer.valueOf(subject));
            if (list == null) {
                list = new ArrayList<>();
            }
            // Subject 3 keeps only the most recent subscriber
            if (subject == 3) {
                // The earlier entries are also dropped from liveDataByKey, so their LiveData
                // objects keep any observers they have but no longer get notifications.
                liveDataMap.values().removeAll(list);
                list.clear();
            }
            list.add(subjectLiveData);
            subscribers.put(Integer.valueOf(subject), list);
        }
        subjectLiveData.observe(owner, observer);
    }

    public final void unobserve(int subject, EventCallback observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        String keyFor = keyFor(subject, observer);
        LinkedHashMap<String, SubjectLiveData> liveDataMap = liveDataByKey;
        SubjectLiveData subjectLiveData = liveDataMap.get(keyFor);
        if (subjectLiveData != null) {
            LinkedHashMap<Integer, ArrayList<SubjectLiveData>> subscribers = subscribersByType;
            ArrayList<SubjectLiveData> list = subscribers.get(Integer.valueOf(subject));
            if (list != null) {
                list.remove(subjectLiveData);
            }
            Integer key = Integer.valueOf(subject);
            // An empty list is stored even when none existed, so the subject keeps a key in
            // subscribersByType.
            if (list == null) {
                list = new ArrayList<>();
            }
            subscribers.put(key, list);
            liveDataMap.remove(keyFor);
        }
    }

    /**
     * Builds the key from the callback's hashCode, so two callbacks with equal hash codes share
     * one LiveData. Example: hashCode 12345 and subject 3 give "12345_3".
     */
    public final String keyFor(int subject, EventCallback callback) {
        return callback.hashCode() + "_" + subject;
    }
}
