/*
 * Holds two public static values: one instance of a memberless marker class and a mutable list of
 * five Integers.
 */
package app.reading;

import java.util.ArrayList;

public final class GarvaVioConstants {
    public static final EmptyMarker marker = new EmptyMarker();
    public static final ArrayList<Integer> formIds = kotlin.collections.CollectionsKt.arrayListOf(new Integer[]{4831, 4830, 4829, 4828, 4827});

    public static final class EmptyMarker {
    }
}
