/*
 * Fans each logged event out to its listeners in insertion order; the constructor adds one
 * EventLogger only when the options enable firelog, otherwise log does nothing.
 */
package app.collect2;

import android.content.Context;

import java.util.ArrayList;

public final class ListenerDispatcher implements Listener {
	public final ArrayList listeners = new ArrayList();

	public ListenerDispatcher(Context context, LoggingOptionsBase loggingOptionsBase) {
		if (loggingOptionsBase.isEnableFirelog()) {
			this.listeners.add(new EventLogger(context, loggingOptionsBase));
		}
	}

	@Override
	public final void log(LogEvent event) {
		for (Listener listener : (ArrayList<Listener>) this.listeners) {
			listener.log(event);
		}
	}
}
