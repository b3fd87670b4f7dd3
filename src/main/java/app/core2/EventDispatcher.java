/*
 * Sends each logged event through one of two transports, chosen by PayloadF9.getFormat(). A
 * non-zero format uses the proto transport and zero uses the JSON one. The JSON transport is built
 * only when the destination's encoding set names "json".
 */
package app.core2;

import android.content.Context;
import app.collect.ProtoTransportSupplier;
import app.transport.EventTransportSupplier;
import java.util.Set;
import p5.b_2;
import p5.c_2;
import p5.f_2;
import p5.g_2;
import q5.a_2;
import s5.u_2;
import xb.m_2;

public final class EventDispatcher implements EventLogger {
    public final PayloadF9 connectivity;
    public m_2 jsonTransport;
    public final m_2 protoTransport;

    public EventDispatcher(Context context, PayloadF9 payloadF9) {
        this.connectivity = payloadF9;
        a_2 destination = a_2.e;
        // The context goes to u_2.c before u_2.a() supplies the object whose d method yields the
        // factory shared by both transports.
        u_2.c(context);
        g_2 factory = u_2.a().d(destination);
        Set set = a_2.d;
        if (set.contains(new b_2("json"))) {
            // When a_2.d lacks b_2("json"), this field stays null and log skips format-0 events.
            this.jsonTransport = new m_2(new EventTransportSupplier(factory, 7));
        }
        this.protoTransport = new m_2(new ProtoTransportSupplier(factory, 4));
    }

    public static c_2 encodeEvent(PayloadF9 payloadF9, LogEncoder logEncoder) {
        int format = payloadF9.getFormat();
        // The encoder's mode picks the wrapper: non-zero uses c_2.d, zero uses c_2.e, both over
        // encode(format).
        if (logEncoder.mode != 0) {
            return c_2.d(logEncoder.encode(format));
        }
        return c_2.e(logEncoder.encode(format));
    }

    @Override
    public final void log(LogEncoder logEncoder) {
        int format = this.connectivity.getFormat();
        if (format != 0) {
            ((f_2) this.protoTransport.get()).b(encodeEvent(this.connectivity, logEncoder));
            return;
        }
        m_2 lazy = this.jsonTransport;
        // A null check is needed because the JSON transport exists only when the constructor found
        // "json".
        if (lazy != null) {
            ((f_2) lazy.get()).b(encodeEvent(this.connectivity, logEncoder));
        }
    }
}
