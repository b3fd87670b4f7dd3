/*
 * Builds a full-width popup that lists sites as rows inside a scroll view. When there is more than
 * one site, a default entry is placed first. Each row shows the site name and keeps its MeterInfo
 * as the view tag. All rows share one ClickDispatcher setup around the given listener. The row
 * whose siteName matches the selected site is highlighted with a theme color, and the others use
 * the search bar background color. The scroll view's height grows with the first four rows only.
 */
package app.base2;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ui.clicks2.ClickDispatcher;
import app.usage2.MeterInfo;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;

import compat.ColorResolver;

import java.util.ArrayList;
import java.util.List;

public final class FilterDialog extends AnchoredPopupWindow {
    /**
     * Used only as the zero starting value of the scroll view height.
     */
    public static final int DEFAULT_INDEX = 0;
    public BaseActivity activity;
    public LinearLayout placeholder;
    public CardView messageCard;

    public FilterDialog(final BaseActivity baseActivity, List<MeterInfo> meterInfoList, MeterInfo selectedMeterInfo, final OnSiteSelectListener listener) {
        super();
        this.activity = baseActivity;
        LayoutInflater inflater = LayoutInflater.from(activity);
        View layout = inflater.inflate(R.layout.account_selection_popup, null);


        placeholder = layout.findViewById(R.id.layAccountPlaceholder);
        messageCard = layout.findViewById(R.id.cvMessageReply);

        ScrollView scrollView = layout.findViewById(com.karumi.dexter.R.id.scrollView);

        setContentView(layout);
        DisplayMetrics d = new DisplayMetrics();
        baseActivity.getWindowManager().getDefaultDisplay().getMetrics(d);
        // The popup width is the full display width in pixels, read from the default display's
        // metrics.
        setWidth(d.widthPixels);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Sets the bubble background
        messageCard.setBackgroundResource(R.drawable.account_popup_list);
        setElevation(40.0F);
        // Clears any rows already present in the inflated placeholder before the site rows are
        // added.
        placeholder.removeAllViews();

        int count = 0;
        List<MeterInfo> list = new ArrayList<MeterInfo>();
        // With two or more sites, a default entry from MeterInfo.parser.createDefault() goes
        // first. With zero or one site, the list is just the input. For example, 3 sites give 4
        // rows.
        if (meterInfoList.size() > 1) {
            list.add(MeterInfo.parser.createDefault());
        }
        list.addAll(meterInfoList);

        // The scroll view grows with each of the first four rows.
        int finalHeight = DEFAULT_INDEX;
        for (int index = 0; index < list.size(); index++) {

            LayoutInflater hiddenInfoInflater = LayoutInflater.from(activity);
            View content = hiddenInfoInflater.inflate(R.layout.usage_site_popup_item, null);
            TextView textView = content.findViewById(R.id.txtAccountName);
            // Matching ignores case, so every row whose name equals the selected site's name is
            // highlighted. A null selectedMeterInfo highlights no row.
            if (selectedMeterInfo != null &&
                    selectedMeterInfo.siteName.
                            equalsIgnoreCase(list.get(index).siteName)) {
                TypedValue typedValue = new TypedValue();
                activity.getTheme().resolveAttribute(R.attr.scmAccountSelectionColor, typedValue, true);
                int color = typedValue.data;
                // The theme value is used only if it resolved to a color integer type; otherwise
                // the row falls back to white.
                boolean isColor = typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT
                        && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT;
                content.setBackgroundColor(isColor ? color : Color.WHITE);
                Context context = GlobalAccess.instance.getAppContext();
                Object lock = ColorResolver.lock;
                textView.setTextColor(ColorResolver.ColorApi.getColor(context, R.color.textColorBlack1));
            } else {
                TypedValue typedValue = new TypedValue();
                activity.getTheme().resolveAttribute(R.attr.scmSearchBarBackgroundColor, typedValue, true);
                boolean isColor = typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT
                        && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT;
                content.setBackgroundColor(isColor ? typedValue.data : Color.WHITE);
            }
            textView.setText(list.get(index).siteName);
            content.setTag(list.get(index));
            content.setOnClickListener(new ClickDispatcher(this, listener, 1));
            // Only the first four rows add to the scroll view height, so further rows scroll. For
            // example, if margin_56dp resolves to 147 px, the height goes 147, 294, 441, 588 and
            // then stays there for rows five onward.
            if (count < 4) {
                finalHeight = (int) (activity.getResources().
                        getDimension(R.dimen.margin_56dp) + finalHeight);
                count++;
                // The cast requires the scroll view's layout params to be FrameLayout params.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) scrollView.getLayoutParams();
                layoutParams.height = finalHeight;
                scrollView.setLayoutParams(layoutParams);
            }

            placeholder.addView(content);


        }
    }

    /**
     * Receives the chosen site; the same instance is handed to every row's ClickDispatcher.
     */
    public interface OnSiteSelectListener {
        void onSiteSelected(MeterInfo selectedSite);
    }

}
