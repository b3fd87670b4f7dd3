/*
 * Wraps the response Gson builds from JSON, with a numeric status, a message and a Data payload.
 * The three fields are read only through getters. toString, hashCode and equals all use the same
 * three fields, so two responses with equal contents compare and hash alike.
 */
package com.pelnelio.scm.module.services.model;

import app.core.GeneralUtils;

import android.support.v4.media.SharedHelpers;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class TrackDetailResponse {
    @SerializedName("Status")
    private int status;
    @SerializedName("Message")
    private String message;
    @SerializedName("Data")
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getStatus() {
        return this.status;
    }

    @Override
    public final String toString() {
        return SharedHelpers.builderOf("TrackDetailResponse(status=").append(this.status).append(", message=").append(this.message)
                .append(", data=").append(this.data).append(')').toString();
    }

    @Override
    public final int hashCode() {
        int i = this.status;
        // The status is scaled by 31 and folded together with the message through
        // GeneralUtils.hashCombine, and the payload's hash is then added.
        int j = GeneralUtils.hashCombine(this.message, i * 31, 31);
        return this.data.hashCode() + j;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TrackDetailResponse)) return false;
        TrackDetailResponse response = (TrackDetailResponse) other;
        // The int status is compared first, before the two object comparisons. Intrinsics.areEqual
        // treats two nulls as equal, so a missing message or payload on both sides still matches.
        if (this.status != response.status) return false;
        if (!Intrinsics.areEqual(this.message, response.message)) return false;
        if (!Intrinsics.areEqual(this.data, response.data)) return false;
        return true;
    }
}
