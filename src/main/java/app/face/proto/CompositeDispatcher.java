/*
 * Fans each event out to a list of sinks built once at construction, which holds an EventLogger
 * only when the options enable logging; with logging off, dispatch reaches nobody.
 */
package app.face.proto;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeDispatcher implements EventSink
{
    public final ArrayList listeners;
    
    public CompositeDispatcher(final Context context, final Options options) {
        this.listeners = new ArrayList();
        // The options object must be a DefaultOptions, or this cast throws ClassCastException.
        if (((DefaultOptions) options).loggingEnabled) {
            this.listeners.add(new EventLogger(context, options));
        }
    }
    
    @Override
    public final void dispatch(final Event event) {
        // Listeners receive the event in insertion order.
        final Iterator<EventSink> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().dispatch(event);
        }
    }
}
