package app.model.records;

import android.os.Parcelable;

/**
 * A time slot offered for a booking: its id, the shown start time (message), the end time, the
 * start as an ISO time (subtitle) and whether it can still be picked (active). The other getters
 * are the names the booking screens read the same values under.
 */
public abstract class TimeOptionItem implements Parcelable {
    public abstract String getId();

    public abstract String getMessage();

    public abstract String getEndTime();

    public abstract String getSubtitle();

    public abstract boolean getActive();

    /** The shown start time. */
    public final String getLabel() {
        return getMessage();
    }

    public final String getStartTime() {
        return getMessage();
    }

    /** The start as yyyy-MM-dd'T'HH:mm:ss.SSSZ. */
    public final String getIsoTime() {
        return getSubtitle();
    }

    public final String getEndIso() {
        return getEndTime();
    }

    public final boolean isAvailable() {
        return getActive();
    }
}
