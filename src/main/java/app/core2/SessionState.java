/*
 * Immutable snapshot of six values copied from a BottomSheetBinding: a timestamp, an origin, three
 * flags and a BackingList.
 */
package app.core2;

import app.collect2.BottomSheetBinding;

public final class SessionState {
    public final Long timestamp;
    public final ConfigType origin;
    public final Boolean enabled;
    public final Boolean active;
    public final Boolean verified;
    public final BackingList state;

    public SessionState(BottomSheetBinding bottomSheetBinding) {
        // Each cast throws ClassCastException if the binding holds another type, while null passes
        // through, so any field here may be null.
        this.timestamp = (Long) bottomSheetBinding.timestamp;
        this.origin = (ConfigType) bottomSheetBinding.origin;
        this.enabled = (Boolean) bottomSheetBinding.enabled;
        this.active = (Boolean) bottomSheetBinding.active;
        this.verified = (Boolean) bottomSheetBinding.verified;
        this.state = (BackingList) bottomSheetBinding.state;
    }
}
