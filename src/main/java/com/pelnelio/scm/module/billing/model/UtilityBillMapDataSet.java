/*
 * Groups bill lines under one header, with a total amount kept as text. The two strings start
 * empty and refuse null, while the list starts null.
 */
package com.pelnelio.scm.module.billing.model;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class UtilityBillMapDataSet {
    private String headerName = "";
    private String totalAmountValue = "";
    private ArrayList<UtilityBillDataSet> utilityBillDataSetList;

    public final String getTotalAmountValue() {
        return this.totalAmountValue;
    }

    /**
     * Returns null until setUtilityBillDataSetList is called, and that setter also accepts null,
     * so callers must check before iterating.
     */
    public final ArrayList<UtilityBillDataSet> getUtilityBillDataSetList() {
        return this.utilityBillDataSetList;
    }

    public final void setHeaderName(String headerName) {
        // A null argument makes this check throw before the assignment, leaving the old value in
        // place.
        Intrinsics.checkNotNullParameter(headerName, "<set-?>");
        this.headerName = headerName;
    }

    public final void setTotalAmountValue(String totalAmountValue) {
        Intrinsics.checkNotNullParameter(totalAmountValue, "<set-?>");
        this.totalAmountValue = totalAmountValue;
    }

    public final void setUtilityBillDataSetList(ArrayList<UtilityBillDataSet> utilityBillDataSetList) {
        this.utilityBillDataSetList = utilityBillDataSetList;
    }
}
