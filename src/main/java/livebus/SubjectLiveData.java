/*
 * A LiveData of Events that keeps its subject, so that when its last EventCallback observer is
 * removed it unregisters itself with Analytics.
 */
package livebus;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class SubjectLiveData extends MutableLiveData<Event> {
    public final int subject;

    public SubjectLiveData(int subject) {
        this.subject = subject;
    }

    @Override
    public final void removeObserver(Observer<? super Event> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        super.removeObserver(observer);
        // Only when no observer is left, and only for an EventCallback, since Analytics keys
        // entries by callback; removing any other observer type leaves the registration in place.
        if (!hasObservers() && (observer instanceof EventCallback)) {
            Analytics.instance.unobserve(this.subject, (EventCallback) observer);
        }
    }
}
