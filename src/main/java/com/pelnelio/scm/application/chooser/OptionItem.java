package com.pelnelio.scm.application.chooser;

import android.os.Parcelable;

/**
 * One choice of a chooser (picker list): an id or key, a title (display name), a subtitle and a
 * value. Subclasses override the getters they hold; the others fall back to their twins
 * (id/key/id text, title/display name, subtitle/sub title), so each name answers alike.
 */
public abstract class OptionItem implements Parcelable {

    private boolean selected;
    /**
     * These are re-entry guards. A getter reached again while its own resolution is running
     * returns null, which ends the otherwise endless getId, resolveId, getId loop.
     */
    private transient boolean resolvingId;
    private transient boolean resolvingTitle;
    private transient boolean resolvingSubtitle;

    public OptionItem() {
    }

    public String getId() {
        return resolveId();
    }

    public String getKey() {
        return resolveId();
    }

    public String getIdText() {
        return resolveId();
    }

    /** The id as callers that keep options by id read it. */
    public String getOptionId() {
        return getId();
    }

    public String getTitle() {
        return resolveTitle();
    }

    public String getDisplayName() {
        return resolveTitle();
    }

    public String getSubtitle() {
        return resolveSubtitle();
    }

    public String getSubTitle() {
        return resolveSubtitle();
    }

    public String getDescription() {
        return getSubtitle();
    }

    /** The value a form submits for this option: its key unless a subclass holds another. */
    public String getValue() {
        return getKey();
    }

    /** Whether the chooser shows this option as chosen. */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    // Each twin getter asks the others once; a subclass overriding any of them answers for all.
    private String resolveId() {
        if (resolvingId) {
            return null;
        }
        resolvingId = true;
        try {
            // For example, if a subclass overrides only getKey() to return "7", then getId()
            // re-enters, gets null, and falls through to getKey(), giving "7".
            String value = getId();
            if (value == null) {
                value = getKey();
            }
            if (value == null) {
                value = getIdText();
            }
            return value;
        } finally {
            // The guard is cleared in finally, so an exception thrown by a subclass getter cannot
            // leave every later call returning null.
            resolvingId = false;
        }
    }

    private String resolveTitle() {
        if (resolvingTitle) {
            return null;
        }
        resolvingTitle = true;
        try {
            String value = getTitle();
            return value != null ? value : getDisplayName();
        } finally {
            resolvingTitle = false;
        }
    }

    private String resolveSubtitle() {
        if (resolvingSubtitle) {
            return null;
        }
        resolvingSubtitle = true;
        try {
            String value = getSubtitle();
            return value != null ? value : getSubTitle();
        } finally {
            resolvingSubtitle = false;
        }
    }

    @Override
    public String toString() {
        String title = getTitle();
        // A null title shows as an empty string, for example in adapters that display toString().
        return title != null ? title : "";
    }
}
