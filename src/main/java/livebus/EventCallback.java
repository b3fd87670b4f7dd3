/*
 * Observer that casts each LiveData value to Event and passes non-null ones to onEvent, so null
 * values are dropped. Analytics keys its registrations by a callback's hashCode, so an override of
 * hashCode changes how callbacks are matched.
 */
package livebus;

import androidx.lifecycle.Observer;

public abstract class EventCallback implements Observer {
    public abstract void onEvent(Event event);

    @Override
    public final void onChanged(Object obj) {
        Event event = (Event) obj;
        if (event != null) {
            onEvent(event);
        }
    }
}
