/*
 * Immutable record that copies the holder's fields r through v into session, device, network,
 * count and ratio.
 */
package app.core2;

import v6.k_2;

public final class SessionRecord {
    public final SessionState session;
    public final ClickModel device;
    public final EventKey network;
    public final Integer count;
    public final Float ratio;

    public SessionRecord(k_2 holder) {
        // Each cast throws ClassCastException on a mismatched type; null fields stay null.
        this.session = (SessionState) holder.r;
        this.device = (ClickModel) holder.s;
        this.network = (EventKey) holder.t;
        this.count = (Integer) holder.u;
        this.ratio = (Float) holder.v;
    }
}
