package app.collect2;

import android.content.Context;

import app.transport.wc_2;

import app.collect.rf_2;

/**
 * Event logger that sends encoded events through transport-backed loggers.
 */
public final class EventLogger implements Listener {

    public final xb.m_2 logger;
    public xb.m_2 jsonLogger;
    public final LoggingOptionsBase config;

    public EventLogger(Context context, LoggingOptionsBase config) {
        this.config = config;
        q5.a_2 transportEncoding = q5.a_2.e;
        // The transport runtime is set up with the context before it is asked for a factory.
        s5.u_2.c(context);
        p5.g_2 transportFactory = s5.u_2.a().d(transportEncoding);
        // The JSON logger only exists when the "json" encoding is supported.
        if (q5.a_2.d.contains(new p5.b_2("json"))) {
            jsonLogger = new xb.m_2<>(new rf_2(transportFactory, 1));
        }
        logger = new xb.m_2<>(new wc_2(transportFactory, 4));
    }

    /**
     * Wraps one encoded event for transport. The payload is built from the current event type, so
     * a config change affects the next event built.
     */
    public static p5.c_2 buildEvent(LoggingOptionsBase config, LogByteEncoder event) {
        int firelogEventType = config.getFirelogEventType();
        // Mode 0 selects the e factory and any other mode selects d; both get the same bytes,
        // encoded with the configured event type.
        return event.eventMode != 0
                ? p5.c_2.d(event.toBytes(firelogEventType))
                : p5.c_2.e(event.toBytes(firelogEventType));
    }

    @Override
    public final void log(LogByteEncoder event) {
        // Event type 0 goes through the JSON logger and is silently dropped when that logger was
        // never created. Any other type uses the main logger.
        if (config.getFirelogEventType() == 0) {
            if (jsonLogger != null) {
                ((p5.f_2) jsonLogger.get()).b(buildEvent(config, event));
            }
        } else {
            ((p5.f_2) logger.get()).b(buildEvent(config, event));
        }
    }

}
