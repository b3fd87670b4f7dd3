/*
 * Holds a shared, mutable list of the bill type codes 13, 21 and 12, plus an empty marker
 * instance.
 */
package app.billing3;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class BillTypes {

    public static final Marker Companion = new Marker();
    public static ArrayList<Integer> excludedBillTypes = CollectionsKt.arrayListOf(new Integer[]{13, 21, 12});

    public static final class Marker {
    }
}
