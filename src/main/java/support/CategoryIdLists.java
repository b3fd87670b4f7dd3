/*
 * Keeps fixed lists of integer category ids as public static lists. Four of the lists hold seven
 * ids each. A fifth list, quinaryIds, is built from part of secondaryIds. Each list is a mutable
 * ArrayList, so any code can change it, and the change is seen everywhere it is used.
 */
package support;

import java.util.ArrayList;

import app.collections.ListUtils;

public final class CategoryIdLists {
    public static final CategoryIdLists instance = new CategoryIdLists();
    /**
     * The ids keep the order they are listed in, not sorted order; for example 1205 comes before
     * 1204.
     */
    public static final ArrayList<Integer> primaryIds = new ArrayList<>(ListUtils.listOf(new Integer[]{Integer.valueOf(1202), Integer.valueOf(1203), Integer.valueOf(1205), Integer.valueOf(1204), Integer.valueOf(1206), Integer.valueOf(2598), Integer.valueOf(1208)}));
    /**
     * quinaryIds copies indices 4 to 6 of this list once, at class load, so it holds 1219, 1218
     * and 2568. This list must stay declared before quinaryIds, and later changes to it are not
     * reflected there.
     */
    public static final ArrayList<Integer> secondaryIds = new ArrayList<>(ListUtils.listOf(new Integer[]{Integer.valueOf(2602), Integer.valueOf(2603), Integer.valueOf(2606), Integer.valueOf(2605), Integer.valueOf(1219), Integer.valueOf(1218), Integer.valueOf(2568)}));
    public static final ArrayList<Integer> tertiaryIds = new ArrayList<>(ListUtils.listOf(new Integer[]{Integer.valueOf(1775), Integer.valueOf(1777), Integer.valueOf(1776), Integer.valueOf(1779), Integer.valueOf(1778), Integer.valueOf(1781), Integer.valueOf(2581)}));
    public static final ArrayList<Integer> quaternaryIds = new ArrayList<>(ListUtils.listOf(new Integer[]{Integer.valueOf(1789), Integer.valueOf(1790), Integer.valueOf(1791), Integer.valueOf(1792), Integer.valueOf(1793), Integer.valueOf(1794), Integer.valueOf(2582)}));
    // the last three entries of secondaryIds
    public static final ArrayList<Integer> quinaryIds = new ArrayList<>(ListUtils.listOf(new Integer[]{secondaryIds.get(4), secondaryIds.get(5), secondaryIds.get(6)}));
}
