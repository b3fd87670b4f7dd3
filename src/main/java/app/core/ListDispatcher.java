/*
 * EventHandler that forwards each event to its handler list in order. The list holds a
 * ContextLogger only when the options enable logging; otherwise it is empty.
 */
package app.core;

import android.content.Context;

import java.util.ArrayList;

public final class ListDispatcher implements EventHandler {
    public final ArrayList handlers = new ArrayList();

    public ListDispatcher(Context ctx, LoggerOptions config) {
        if (config.isLoggingEnabled()) {
            handlers.add(new ContextLogger(ctx, config));
        }
    }

    @Override
    public void handle(LogEvent event) {
        // Runs each handler on the calling thread; an exception from one handler stops the
        // handlers after it.
        for (EventHandler handler : (ArrayList<EventHandler>) handlers) {
            handler.handle(event);
        }
    }
}
