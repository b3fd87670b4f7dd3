/*
 * Holds the response for the request list: a status, a message and a list of TrackResponseList
 * rows. The no-arg constructor delegates to the mask constructor with every default set, which
 * gives status 0, an empty message and an empty list. Gson can build the object through that
 * no-arg constructor and then overwrite fields from the JSON. isSuccessful is the check for a
 * usable result, and toString, hashCode and equals compare all three fields.
 */
package com.pelnelio.scm.module.services.model;

import app.core.GeneralUtils;

import android.support.v4.media.SharedHelpers;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TrackRequestResponse {
    @SerializedName("Status")
    private final int status;
    @SerializedName("Message")
    private final String message;
    @SerializedName("Data")
    private List<TrackResponseList> data;

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public TrackRequestResponse(int status, List list, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            status = 0;
        }
        String message;
        if ((defaultsMask & 2) != 0) {
            message = "";
        } else {
            message = null;
        }
        List data = (defaultsMask & 4) != 0 ? new ArrayList<>() : list;
        Intrinsics.checkNotNullParameter(message, "message");
        this.status = status;
        this.message = message;
        this.data = data;
    }

    public TrackRequestResponse() {
        // Mask 7 is 1|2|4, so all three defaults apply: status 0, message "", and a new empty
        // list.
        this(0, null, 7);
    }

    public final List<TrackResponseList> getData() {
        return this.data;
    }

    public final boolean isSuccessful() {
        // Both conditions must hold. A default-built instance has status 0 and so reports false.
        // If Gson leaves Data null, the result is also false even when the status is 1.
        return (this.status == 1) && (this.data != null);
    }

    @Override
    public final String toString() {
        return SharedHelpers.builderOf("TrackRequestResponse(status=").append(this.status).append(", message=").append(this.message)
                .append(", data=").append(this.data).append(')').toString();
    }

    @Override
    public final int hashCode() {
        int i = this.status;
        int j = GeneralUtils.hashCombine(this.message, i * 31, 31);
        List<TrackResponseList> data = this.data;
        // The data list may be null after deserialization, so a null list counts as 0 in the hash
        // instead of being dereferenced.
        return j + (data == null ? 0 : data.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TrackRequestResponse)) return false;
        TrackRequestResponse response = (TrackRequestResponse) other;
        if (this.status != response.status) return false;
        if (!Intrinsics.areEqual(this.message, response.message)) return false;
        if (!Intrinsics.areEqual(this.data, response.data)) return false;
        return true;
    }
}
