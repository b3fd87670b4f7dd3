/*
 * Parses a tariff entry from JSON and shows it as a chart entry. Its value is the rate, rounded to
 * two decimals at parse time. Its colour comes from the colour field or from the app resources.
 * The parser treats null input as empty, so every field falls back to its default.
 */
package app.usage2;

import app.core.GeneralUtils;

import android.content.Context;
import android.graphics.Color;

import app.util2.AppUtils;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import compat.ColorResolver;

public final class TariffInfo implements ChartEntry {

    public static final TariffParser parser = new TariffParser();
    public String currentTime = "";
    public String rate = "";
    public String timeMeridian = "";
    public String colour = "";
    public String tierName = "";
    public String tierFrom = "";
    public String tierTo = "";

    @Override
    public final float getValue() {
        // Rate is already formatted text, so this parses it back; a blank rate gives the helper's
        // fallback value.
        return AppUtils.parseFloatOrZero(rate);
    }

    public final int getColor() {
        int color;

        // Color.parseColor throws IllegalArgumentException when colour holds text it cannot parse
        // as a colour.
        if (AppUtils.hasValue(colour))
            color = Color.parseColor(colour);
        else {
            // Falls back to the app's blue when no colour was sent.
            Context context = GlobalAccess.Companion.getAppContext();
            Object colorResolver = ColorResolver.instance;
            color = ColorResolver.Compat.resolve(context, R.color.blue);
        }
        return color;
    }

    @Override
    public int compareTo(ChartEntry tariffItem) {
        Intrinsics.checkNotNullParameter(tariffItem, "other");
        // Every pair compares as equal, so a stable sort such as Collections.sort leaves the
        // tariffs in their received order.
        return 0;
    }

    public final static class TariffParser {

        /**
         * Returns a new TariffInfo on each call, with null input handled like an empty object.
         */
        public final TariffInfo parseTariff(JSONObject jsonObject) {
            JSONObject jsonObject2 = jsonObject;
            if (jsonObject2 == null)
                jsonObject2 = new JSONObject();

            TariffInfo tariffInfo = new TariffInfo();
            Intrinsics.checkNotNullParameter(AppUtils.trimToEmpty(jsonObject2.optString("PlanType")), "<set-?>");
            Intrinsics.checkNotNullParameter(AppUtils.trimToEmpty(jsonObject2.optString("Type")), "<set-?>");

            String str = AppUtils.trimToEmpty(jsonObject2.optString("CurrentTime"));
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            tariffInfo.currentTime = str;

            str = AppUtils.trimToEmpty(jsonObject2.optString("Rate"));
            // The rate is trimmed first, then formatted to 2 decimal places, and stored as that
            // text.
            str = AppUtils.formatDecimalString(str, 2);
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            tariffInfo.rate = str;

            str = GeneralUtils.optStringChecked(jsonObject2, "TimeMeridian", "<set-?>");
            tariffInfo.timeMeridian = str;

            str = GeneralUtils.optStringChecked(jsonObject2, "colour", "<set-?>");
            tariffInfo.colour = str;

            str = GeneralUtils.optStringChecked(jsonObject2, "TierName", "<set-?>");
            tariffInfo.tierName = str;

            str = GeneralUtils.optStringChecked(jsonObject2, "TierFrom", "<set-?>");
            tariffInfo.tierFrom = str;

            str = GeneralUtils.optStringChecked(jsonObject2, "TierTo", "<set-?>");
            tariffInfo.tierTo = str;

            return tariffInfo;
        }
    }
}
