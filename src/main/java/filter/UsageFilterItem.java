package filter;

import android.os.Parcelable;

/**
 * A period option of the usage history filter: its id, the title shown, and the identifier and
 * value sent with the usage request (for example "MONTH" and "3").
 */
public abstract class UsageFilterItem implements Parcelable {
    /**
     * Sent together with getIdentifierValue in the usage request.
     */
    public abstract String getIdentifier();

    public abstract String getIdentifierValue();

    public abstract String getOptionId();

    public abstract String getTitle();
}
