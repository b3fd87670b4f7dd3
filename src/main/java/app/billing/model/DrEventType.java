package app.billing.model;

import app.model2.AppUtils;

import com.pelnelio.tatapower.R;

/**
 * The tabs of the demand response event list: upcoming, active and previous events, each with
 * the localized label its tab shows.
 */
public enum DrEventType {
    UPCOMING(R.string.ML_Upcoming),
    ACTIVE(R.string.ML_Active),
    PREVIOUS(R.string.ML_Previous);

    private final int labelRes;

    DrEventType(int labelRes) {
        this.labelRes = labelRes;
    }

    /**
     * Resolved through AppUtils on every call. The constant keeps only the resource id.
     */
    public String getLabel() {
        return AppUtils.getResourceText(labelRes);
    }
}
