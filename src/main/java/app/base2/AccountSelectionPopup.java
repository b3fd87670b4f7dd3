/*
 * Builds a full-width popup that lists utility accounts, one inflated row per account, and
 * highlights the current account with a theme colour. Each row carries its account as the view tag
 * and gets an ActionClickListener of type 0, which reads that tag back to switch accounts and then
 * dismisses this popup. The scroll area's height is set from the row count but capped at four
 * rows, so longer lists scroll inside it.
 */
package app.base2;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;

import java.util.List;

import app.account.UtilityAccount;
import compat.ColorResolver;
import app.util2.ThemeUtils;

public final class AccountSelectionPopup extends AnchoredPopupWindow {
    public BaseActivity activity;
    public LinearLayout accountPlaceholder;
    public CardView cardView;

    /**
     * currentAccount may be null; then no row is highlighted, and tapping a row only dismisses the
     * popup. The dismiss listener is handed straight to setOnDismissListener.
     */
    public AccountSelectionPopup(final BaseActivity activity, List<UtilityAccount> data, final UtilityAccount currentAccount, PopupWindow.OnDismissListener listener) {
        this.activity = activity;

        View accountSelectionLayout = LayoutInflater.from(activity)
                .inflate(R.layout.account_selection_popup, null);
        accountPlaceholder = accountSelectionLayout.findViewById(R.id.layAccountPlaceholder);
        cardView = accountSelectionLayout.findViewById(R.id.cvMessageReply);
        ScrollView scrollView = accountSelectionLayout.findViewById(com.karumi.dexter.R.id.scrollView);
        setContentView(accountSelectionLayout);

        //Set width and height of PopupWindow
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // The width is the whole width of the activity's default display in pixels, and the height
        // wraps the rows.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        setWidth(displaymetrics.widthPixels);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside-touchable lets the popup take focus and also receive
        // touches outside its bounds.
        setFocusable(true);
        setOutsideTouchable(true);

        //set Dismiss listener
        setOnDismissListener(listener);

        cardView.setBackgroundResource(R.drawable.account_popup_list);

        // PopupWindow.setElevation takes pixels, so 40 is a raw pixel value and is not scaled for
        // density.
        int elevation = 40;
        setElevation(elevation);
        // Any views already in the inflated placeholder are removed, so it ends up holding exactly
        // one row per entry of data.
        accountPlaceholder.removeAllViews();
        int count = 0;
        int totalHeight = 0;
        for (int i = 0; i < data.size(); i++) {
            View accountItem = LayoutInflater.from(activity)
                    .inflate(R.layout.account_selection_popup_item, null);
            TextView txtAccName = accountItem.findViewById(R.id.txtAccountName);
            LinearLayout layAccountItem = accountItem.findViewById(R.id.layAccountItem);
            accountItem.findViewById(R.id.txtDefaultIcon);
            TextView icUtilityType = accountItem.findViewById(R.id.icUtilityType);

            boolean isEM = false;
            if (!TextUtils.isEmpty(data.get(i).getMeterType())) {
                if (data.get(i).getMeterType().equalsIgnoreCase("E")) {
                    isEM = true;
                }
            }

            // A row counts as the current account when the account numbers match, ignoring case.
            // With a null currentAccount, every row takes the else branch.
            if (currentAccount != null && currentAccount.getUtilityAccountNumberCopy().equalsIgnoreCase(data.get(i).getUtilityAccountNumberCopy())) {
                TypedValue typeListBgColor = new TypedValue();
                activity.getTheme()
                        .resolveAttribute(R.attr.scmAccountSelectionColor,
                                typeListBgColor, true);
                int colorListBgColor;
                // Only a plain colour value from the theme attribute is used. Any other type, such
                // as an attribute that did not resolve, falls back to -1, which as an ARGB int is
                // opaque white.
                if (typeListBgColor.type >= TypedValue.TYPE_FIRST_COLOR_INT && typeListBgColor.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                    colorListBgColor = typeListBgColor.data;
                } else {
                    colorListBgColor = -1;
                }
                accountItem.setBackgroundColor(colorListBgColor);
                txtAccName.setTextColor(ColorResolver.Impl.getColor(GlobalAccess.Companion.getAppContext(), R.color.textColorBlack1));
            } else {
                TypedValue typeListBgColor = new TypedValue();
                activity.getTheme()
                        .resolveAttribute(R.attr.scmSearchBarBackgroundColor,
                                typeListBgColor, true);
                int colorListBgColor;
                // This uses the same colour fallback as the highlighted row, but with the search
                // bar background attribute.
                if (typeListBgColor.type >= TypedValue.TYPE_FIRST_COLOR_INT && typeListBgColor.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                    colorListBgColor = typeListBgColor.data;
                } else {
                    colorListBgColor = -1;
                }
                accountItem.setBackgroundColor(colorListBgColor);
            }

            icUtilityType.setText(data.get(i).getPlanNameResId());
            if (isEM)
                icUtilityType
                        .setTextColor(Color.parseColor(ThemeUtils.Companion.getThemeColor()));
            else
                icUtilityType
                        .setTextColor(ColorResolver.Impl.getColor(activity, R.color.orange));
            txtAccName.setText(data.get(i).getDisplayName());

            // The tag is how the click listener learns which account was tapped. Each row gets its
            // own listener, built with the same popup, current account and activity.
            accountItem.setTag(data.get(i));
            accountItem.setOnClickListener(new ActionClickListener(this, currentAccount, activity, 0));

            // The scroll area grows with the first four items only
            if (count < 4) {
                // For example, with six accounts the first four rows each add one margin_80dp
                // dimension. The scroll view is then four rows tall, and rows five and six are
                // reached by scrolling. getDimension returns pixels, which the compound addition
                // truncates to int.
                totalHeight += this.activity.getResources().getDimension(R.dimen.margin_80dp);
                count++;
                // The cast needs the scroll view's layout params to be FrameLayout params, as set
                // by its parent in the inflated layout; otherwise it throws ClassCastException.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) scrollView.getLayoutParams();
                layoutParams.height = totalHeight;
                scrollView.setLayoutParams(layoutParams);
            }
            accountPlaceholder.addView(accountItem);
        }
    }
}
