package com.pelnelio.scm.application.chooser;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A plain chooser option: id, title, optional subtitle, whether it starts selected, and an
 * optional description.
 */
public class OptionItemImpl extends OptionItem {

    public static final Parcelable.Creator<OptionItemImpl> CREATOR = new Parcelable.Creator<OptionItemImpl>() {
        @Override
        public OptionItemImpl createFromParcel(Parcel parcel) {
            return new OptionItemImpl(parcel);
        }

        @Override
        public OptionItemImpl[] newArray(int size) {
            return new OptionItemImpl[size];
        }
    };

    private final String id;
    private final String title;
    private final String subtitle;
    private final String description;
    /**
     * The section flag is neither parcelled nor part of equals or hashCode, so it reads false
     * after a parcel round trip.
     */
    private boolean section;

    public OptionItemImpl(String id, String title, String subtitle, boolean selected, String description) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        setSelected(selected);
        this.description = description;
    }

    public OptionItemImpl(String id, String title, String subtitle, boolean selected) {
        this(id, title, subtitle, selected, (String) null);
    }

    public OptionItemImpl(String id, String title, String subtitle) {
        this(id, title, subtitle, false, (String) null);
    }

    public OptionItemImpl(String id, String title) {
        this(id, title, null, false, (String) null);
    }

    /**
     * The form with defaults: bit 4 of defaults leaves out the subtitle, bit 8 the selected flag
     * and bit 16 the description.
     */
    public OptionItemImpl(String id, String title, String subtitle, boolean selected, int defaults) {
        // For example, defaults 12 (4 and 8) drops the subtitle and forces selected to false. Bit
        // 16 needs no check because description is always null here.
        this(id, title, (defaults & 4) != 0 ? null : subtitle, (defaults & 8) == 0 && selected, (String) null);
    }

    public OptionItemImpl(Parcel parcel) {
        // Java evaluates the arguments left to right, so the reads follow writeToParcel's order:
        // id, title, subtitle, selected byte, description. Changing either side means changing
        // both.
        this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readByte() != 0, parcel.readString());
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getKey() {
        return id;
    }

    @Override
    public String getIdText() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDisplayName() {
        return title;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public String getSubTitle() {
        return subtitle;
    }

    @Override
    public String getDescription() {
        // The description falls back to the subtitle and is null only when both are null.
        return description != null ? description : subtitle;
    }

    /** Whether the chooser shows this item as a section header instead of a choice. */
    public boolean isSection() {
        return section;
    }

    public void setSection(boolean section) {
        this.section = section;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeByte((byte) (isSelected() ? 1 : 0));
        dest.writeString(description);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OptionItemImpl)) {
            return false;
        }
        OptionItemImpl that = (OptionItemImpl) other;
        // Because selected takes part in equality, setSelected changes equals and hashCode. An
        // item kept in a hash set or used as a map key is not found again afterwards.
        return isSelected() == that.isSelected() && Objects.equals(id, that.id) && Objects.equals(title, that.title)
                && Objects.equals(subtitle, that.subtitle) && Objects.equals(description, that.description);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, subtitle, isSelected(), description);
    }
}
