package app.rfid3;

import android.widget.ScrollView;

import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMTextView;

/**
 * The views of the card-request-in-progress panel of the RFID card list: its time icon, title,
 * progress text and contact text. layoutKind tells which layout the row was built from.
 */
public final class RfidInProgressBinding {
    public final ScrollView root;
    public final IconTextView itvTime;
    public final SCMTextView tvContactInfo;
    public final SCMTextView tvProgressInfo;
    public final SCMTextView tvTitle;
    /**
     * layoutKind is stored as given; nothing here checks it against the views passed in.
     */
    public final int layoutKind;

    /**
     * The three SCMTextView parameters come in the order contact, progress, title. Swapping them
     * still compiles but binds the wrong text views.
     */
    public RfidInProgressBinding(ScrollView root, IconTextView itvTime, SCMTextView tvContactInfo,
            SCMTextView tvProgressInfo, SCMTextView tvTitle, int layoutKind) {
        this.root = root;
        this.itvTime = itvTime;
        this.tvContactInfo = tvContactInfo;
        this.tvProgressInfo = tvProgressInfo;
        this.tvTitle = tvTitle;
        this.layoutKind = layoutKind;
    }

    /**
     * This class does not implement ViewBinding, so callers must use this getter or the root
     * field.
     */
    public ScrollView getRoot() {
        return root;
    }
}
