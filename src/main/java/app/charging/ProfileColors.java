/*
 * Maps a profile type and an index to an Android colour int. PUBLIC and HOME get one fixed colour
 * each, and FLEET and CORPORATE pick from their eight-entry palettes by index. Any other type gets
 * the default blue.
 */
package app.charging;

import android.graphics.Color;

import java.util.ArrayList;

import app.collections.ListUtils;

public final class ProfileColors {
    public static final ProfileColorPicker colorPicker = new ProfileColorPicker();
    public static final ArrayList<String> corporateColors = ListUtils.toArrayList(new String[]{"#3A7BFF", "#2E62CC", "#234A99", "#005AB0", "#2500A8", "#434CE3", "#434CE3", "#32A89E"});
    public static final ArrayList<String> fleetColors = ListUtils.toArrayList(new String[]{"#F99600", "#D37F00", "#AD6800", "#A24D1F", "#D5580A", "#F08669", "#ED6730", "#ED5630"});

    public static final class ProfileColorPicker {
        // Indexes from 7 upwards all reuse the palette's eighth colour.
        public final int colorFor(String profileType, int index) {
            // Matching is case-sensitive, and a null profileType throws because switching on a
            // null String fails. For example, ("FLEET", 2) gives "#AD6800", while ("fleet", 2)
            // falls to the default.
            switch (profileType) {
                case "PUBLIC":
                    return Color.parseColor("#21D59B");
                case "HOME":
                    return Color.parseColor("#FFC700");
                case "FLEET":
                    // A negative index throws IndexOutOfBoundsException from the list lookup.
                    return Color.parseColor(index < 7 ? ProfileColors.fleetColors.get(index) : ProfileColors.fleetColors.get(7));
                case "CORPORATE":
                    return Color.parseColor(index < 7 ? ProfileColors.corporateColors.get(index) : ProfileColors.corporateColors.get(7));
                default:
                    break;
            }
            return Color.parseColor("#57B8FF");
        }
    }
}
