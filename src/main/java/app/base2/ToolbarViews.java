/*
 * Builds and applies a configurable app toolbar on Android screens. Callers fill a ToolbarConfig
 * through its chained with* helpers, then pass it to ToolbarViews.applyToolbar for a whole
 * activity or applyToolbarToView for an inflated view. ToolbarLayoutHelper looks up the toolbar's
 * child views by id, then sets colours, accessibility, the left icon and headers, and one of three
 * layout modes. ToolbarRightIcon.ToolbarRightIconBinder inflates one cell per configured right
 * icon and wires its click behaviour, including follow-up icons and the search panel. Each apply
 * call ends by posting a deferred task on the app bar, so that work runs after the current layout
 * pass.
 */
package app.base2;

import app.account.UserProfile;
import callbacks.DeferredToolbarUpdate;
import compat.ColorResolver;
import app.profile.ProfileUtils;
import app.camera.capture.TaskRunnable;
import app.metrics.codec.ResourceUtils;
import app.usage2.MeterInfo;
import app.util2.AppUtils;
import app.util2.DateUtils;
import app.util2.ThemeUtils;

import android.support.v4.media.StringBuilderFactory;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Static entry point that forwards every call to one shared ToolbarLayoutHelper, so callers never
 * create helpers themselves.
 */
public class ToolbarViews {

    /**
     * The helper has no fields, so this single instance can serve every screen without carrying
     * state from one call to the next.
     */
    public static final ToolbarLayoutHelper layoutHelper = new ToolbarLayoutHelper();

    /**
     * The activity's content must already contain the toolbar layout, because the helper finds
     * every child view through activity.findViewById.
     */
    public static void applyToolbar(Activity activity, ToolbarConfig model) {
        layoutHelper.applyToolbar(activity, model);
    }

    /**
     * Variant for a toolbar inside an inflated view; child views are looked up under view, but the
     * gradient view is still looked up on the activity.
     */
    public static void applyToolbarToView(Activity activity, ToolbarConfig model, View view) {
        layoutHelper.applyToolbarToView(activity, model, view);
    }

    /**
     * Data for one right-hand toolbar cell. The cell's glyph is the text itself, sized and
     * coloured like text, with an optional background drawable.
     */
    public static final class ToolbarRightIcon {
        public final String text;
        public final View.OnClickListener listener;
        public final int accessibilityImportance;
        public final String accessibilityText;
        public final int textSize;
        /**
         * Mutable, unlike most fields; bindRightIcon applies it only when it differs from the
         * default controller colour.
         */
        public int textColor;
        public final Drawable background;
        /**
         * When hasFollowUp is true the cell shows either this icon or followUp, chosen by
         * showFollowUp, and the search flags below are ignored.
         */
        public boolean hasFollowUp;
        public Drawable activeBackground;
        public boolean showFollowUp;
        public ToolbarRightIcon followUp;
        /**
         * Hint shown in the search box when this icon opens search; the constructor sets it to an
         * empty string.
         */
        public String hint;
        /**
         * Stateless binder shared by both apply paths.
         */
        public static final ToolbarRightIconBinder binder = new ToolbarRightIconBinder();
        /**
         * Read only when opensSearch is true and hasFollowUp is false. True starts the toolbar
         * with the search row showing and the normal row gone.
         */
        public boolean showsSearchPanel;
        public boolean opensSearch;

        /**
         * Mutates and returns the given icon. It attaches a second icon that reuses the same
         * listener and starts with the first icon visible, since showFollowUp is false.
         */
        public static ToolbarRightIcon withFollowUp(ToolbarRightIcon icon, String text, String accessibilityText, int textSize) {
            icon.hasFollowUp = true;
            icon.showFollowUp = false;
            // Mask 96 sets bits 32 and 64. Bit 32 replaces the colour slot (0 here) with the
            // controller colour; the mask constructor does not test bit 64, and background is null
            // anyway. textSize fills the size slot positionally, and importance is 1
            // (IMPORTANT_FOR_ACCESSIBILITY_YES).
            icon.followUp = new ToolbarRightIcon(text, icon.listener, 1, accessibilityText, textSize, 0, 96);
            return icon;
        }

        public static final class ToolbarRightIconBinder {
            /**
             * Appends one inflated cell per entry of model.rightIcons to llRightIcon, in list
             * order. Callers clear llRightIcon first, otherwise cells from an earlier call would
             * stay.
             */
            public final void bindRightIcons(Activity activity, LinearLayout llRightIcon, View rlToolbarComponent, View rlSearchComponent, TextView tvSearchCancelIcon, AutoCompleteTextView txtAutoComplete, ToolbarConfig model) {
                LayoutInflater inflater = LayoutInflater.from(activity);
                // A null or empty list adds no cells, but the cancel icon listener at the end is
                // still attached.
                if (model.rightIcons != null && model.rightIcons.size() > 0) {
                    for (int i = 0; i < model.rightIcons.size(); i++) {
                        View view = inflater.inflate(R.layout.tool_bar_right_icon_cell, null);
                        TextView tvRightIcon = (TextView) view.findViewById(R.id.tvRightIcon);
                        // Base colour for every cell. bindRightIcon overwrites it only for icons
                        // whose own colour is not the default.
                        tvRightIcon.setTextColor(model.textColor);
                        if (model.rightIcons.get(i).hasFollowUp) {
                            // The listener gets the whole model, the list index and the cell,
                            // rather than the icon's own listener.
                            tvRightIcon.setOnClickListener(new ActionClickListener2(model, i, tvRightIcon, 0));
                            ToolbarRightIcon selectedIcon = model.rightIcons.get(i);
                            // Shows the follow-up data when showFollowUp is set and the main
                            // icon's data otherwise. The listener is attached the same way in both
                            // cases.
                            if (selectedIcon.showFollowUp) {
                                bindRightIcon(tvRightIcon, selectedIcon.followUp);
                            } else {
                                bindRightIcon(tvRightIcon, selectedIcon);
                            }
                        } else {
                            bindRightIcon(tvRightIcon, model.rightIcons.get(i));
                            // A search-opening icon gets a listener holding the search box and
                            // both rows instead of its own listener, and its hint goes into the
                            // search box.
                            if (model.rightIcons.get(i).opensSearch) {
                                txtAutoComplete.setHint(model.rightIcons.get(i).hint);
                                tvRightIcon.setOnClickListener(new ToggleClickListener(txtAutoComplete, activity, rlToolbarComponent, rlSearchComponent, 0));
                                // Sets which row is visible when the toolbar is applied. This runs
                                // after the helper has shown the normal row, so a showsSearchPanel
                                // icon can switch the toolbar to the search row.
                                if (model.rightIcons.get(i).showsSearchPanel) {
                                    rlToolbarComponent.setVisibility(View.GONE);
                                    rlSearchComponent.setVisibility(View.VISIBLE);
                                } else {
                                    rlToolbarComponent.setVisibility(View.VISIBLE);
                                    rlSearchComponent.setVisibility(View.GONE);
                                }
                            } else {
                                // Plain icon: its own listener, which may be null if the mask
                                // defaulted it.
                                tvRightIcon.setOnClickListener(model.rightIcons.get(i).listener);
                            }
                        }
                        llRightIcon.addView(view);
                    }
                }
                // The cancel icon on the search row gets its listener on every call, whatever
                // icons were configured.
                tvSearchCancelIcon.setOnClickListener(new ChoiceClickListener(txtAutoComplete, activity, rlToolbarComponent, rlSearchComponent, 0));
            }

            /**
             * Copies one icon's text, size, colour, background and accessibility settings onto a
             * cell.
             */
            public final void bindRightIcon(TextView textView, ToolbarRightIcon toolBarRightIconData) {
                if (toolBarRightIconData != null) {
                    Context mContext = GlobalAccess.companion.getContext();
                    // Compares the icon's colour with the controller colour resolved now. Equal
                    // means default, so the model colour set before this call stays. Any other
                    // value, including 0 from an unset colour, replaces it.
                    if (toolBarRightIconData.textColor != ColorResolver.ColorLoader.getColor(mContext, R.color.toolbar_controller_color)) {
                        textView.setTextColor(toolBarRightIconData.textColor);
                    }
                }

                // The background is applied only when activeBackground is non-null. A null
                // background therefore leaves the inflated cell's own background unchanged.
                if ((toolBarRightIconData != null ? toolBarRightIconData.activeBackground : null) != null) {
                    textView.setBackground(toolBarRightIconData.background);
                }
                textView.setText(toolBarRightIconData != null ? toolBarRightIconData.text : null);
                // The importance value takes the View.IMPORTANT_FOR_ACCESSIBILITY_* constants (0
                // auto, 1 yes, 2 no, 4 no-hide-descendants).
                textView.setImportantForAccessibility(toolBarRightIconData != null ? toolBarRightIconData.accessibilityImportance : null);
                textView.setContentDescription(toolBarRightIconData.accessibilityText);
                textView.setTextSize(toolBarRightIconData.textSize);
            }
        }

        // each set bit of mask replaces the matching argument with its default
        public ToolbarRightIcon(String s, View.OnClickListener toolBarRightIconData, int contentCard, String leftIconTint, int textColor, int product, int mask) {
            // Bit table: 2 sets the listener to null, 4 sets importance to
            // IMPORTANT_FOR_ACCESSIBILITY_NO, 8 sets the description to "", 16 sets the size to
            // the int_15 resource, and 32 sets the colour to toolbar_controller_color. The
            // background passed on is always null, whatever the mask.
            this(s,
                    (mask & 2) != 0 ? (View.OnClickListener) null : toolBarRightIconData,
                    (mask & 4) != 0 ? View.IMPORTANT_FOR_ACCESSIBILITY_NO : contentCard,
                    (mask & 8) != 0 ? "" : leftIconTint,
                    (mask & 16) != 0 ? ProfileUtils.getResourceInt(GlobalAccess.companion, R.integer.int_15) : textColor,
                    (mask & 32) != 0 ? ColorResolver.ColorLoader.getColor(GlobalAccess.companion.getContext(), R.color.toolbar_controller_color) : product,
                    null);
        }

        /**
         * Main constructor that both the mask constructor and withRightIcon end in. Size is in the
         * units TextView.setTextSize(float) uses, which is scaled sp.
         */
        public ToolbarRightIcon(String rightIconText, View.OnClickListener listener, int accessibilityImportance, String rightIconAccessibilityText, int rightIconSize, int rightIconColor, Drawable rightIconBackground) {
            this.text = rightIconText;
            this.listener = listener;
            this.accessibilityImportance = accessibilityImportance;
            this.accessibilityText = rightIconAccessibilityText;
            this.textSize = rightIconSize;
            this.background = rightIconBackground;
            this.textColor = rightIconColor;
            this.hint = "";
            // activeBackground starts as the same drawable as background. bindRightIcon tests it
            // before applying background.
            this.activeBackground = rightIconBackground;
        }
    }

    /**
     * Mutable settings object read by ToolbarLayoutHelper. Fields are public and set directly or
     * through the with* helpers, which return the same instance for chaining.
     */
    public static final class ToolbarConfig {

        public String centerText;
        public boolean hasCenterHeader;
        public boolean hasRightIcons;
        public boolean hasLeftIcon;
        public boolean hasLeftHeader;

        public String leftHeaderText;

        public String leftIconText;
        public String leftIconDescription;
        public String toolbarDescription;
        public String colorString;

        public String controllerText;

        /**
         * Holds a colour resource id, not a colour value. It is passed to setBackgroundResource
         * and applyStatusBarBackground.
         */
        public int backgroundColor;
        /**
         * Holds a resolved ARGB colour, used directly with setTextColor.
         */
        public int textColor;
        public int leftIconImportance;
        public int leftIconTextSize;
        public int centerImportance;
        public int headerImportance;
        public int toolbarImportance;

        public boolean clearTitle;
        public boolean useGradient;
        public boolean showSiteSelector;
        public boolean showEvToolbar;
        public boolean useEvHeader;
        public boolean showArrowAction;
        public boolean showDiscomSwitch;

        public float marginBottom;
        /**
         * Null by default. The binder skips a null list, but cells appear only when hasRightIcons
         * is also true.
         */
        public ArrayList<ToolbarRightIcon> rightIcons;

        public View.OnClickListener leftIconClickListener;
        public View.OnClickListener siteClickListener;
        public View.OnClickListener evProfileClickListener;
        public View.OnClickListener usageSitesClickListener;

        public UserProfile selectedProfile;
        public MeterInfo selectedSite;

        public ToolbarConfig() {
            backgroundColor = R.color.toolbar_background_color;
            textColor = ColorResolver.ColorLoader.getColor(GlobalAccess.companion.getContext(), R.color.toolbar_controller_color);
            leftIconText = "";
            colorString = "";
            leftIconImportance = View.IMPORTANT_FOR_ACCESSIBILITY_NO;
            leftIconDescription = "";
            leftIconTextSize = ProfileUtils.getResourceInt(GlobalAccess.companion, R.integer.int_20);

            headerImportance = View.IMPORTANT_FOR_ACCESSIBILITY_NO;
            leftHeaderText = "";

            centerImportance = View.IMPORTANT_FOR_ACCESSIBILITY_NO;
            centerText = "";

            toolbarImportance = View.IMPORTANT_FOR_ACCESSIBILITY_NO;
            toolbarDescription = "";

            // Stored as a float but truncated through int first, so a fractional dimension such as
            // 8.5px becomes 8.0.
            marginBottom = (int) StringBuilderFactory.getDimension(GlobalAccess.companion, R.dimen.margin_8dp);
            controllerText = "";
        }

        // each set bit of product replaces the matching argument with its default
        public static ToolbarConfig withLeftIcon(ToolbarConfig toolbarConfig, String leftIcon, View.OnClickListener listener, int leftIconAccessibilityImportance, String leftIconAccessibilityText, int leftIconTextSize, int product) {
            // Bit table: 2 sets the listener to null, 4 sets importance to 2
            // (IMPORTANT_FOR_ACCESSIBILITY_NO), 8 sets the description to "", 16 sets the size to
            // the int_15 resource. Bits that are not set keep the caller's argument.
            if ((product & 2) != 0) {
                listener = null;
            }
            if ((product & 4) != 0) {
                leftIconAccessibilityImportance = 2;
            }
            if ((product & 8) != 0) {
                leftIconAccessibilityText = "";
            }
            if ((product & 16) != 0) {
                leftIconTextSize = ProfileUtils.getResourceInt(GlobalAccess.companion, R.integer.int_15);
            }

            // Setting the text alone is not enough: the helper shows the icon only when
            // hasLeftIcon is true.
            toolbarConfig.hasLeftIcon = true;
            toolbarConfig.leftIconText = leftIcon;
            toolbarConfig.leftIconClickListener = listener;
            toolbarConfig.leftIconImportance = leftIconAccessibilityImportance;
            toolbarConfig.leftIconDescription = leftIconAccessibilityText;
            toolbarConfig.leftIconTextSize = leftIconTextSize;
            return toolbarConfig;
        }
        /**
         * Also makes the header text important for accessibility with value 2
         * (IMPORTANT_FOR_ACCESSIBILITY_NO), so screen readers skip the header itself.
         */
        public static ToolbarConfig withCenterText(ToolbarConfig toolbarConfig, String centerText) {
            toolbarConfig.hasCenterHeader = true;
            toolbarConfig.centerText = centerText;
            toolbarConfig.centerImportance = 2;
            return toolbarConfig;
        }
        /**
         * Recomputes the same value the constructor sets, which restores the default after a
         * caller has changed marginBottom.
         */
        public static ToolbarConfig withDefaultMargin(ToolbarConfig toolbarConfig) {
            toolbarConfig.marginBottom = (int) StringBuilderFactory.getDimension(GlobalAccess.companion, R.dimen.margin_8dp);
            return toolbarConfig;
        }

        // each set bit of rightIconMargin replaces the matching argument with its default
        public static ToolbarConfig withRightIcon(ToolbarConfig toolbarConfig, String rightIconText, View.OnClickListener listener, int rightIconAccessibilityImportance, String rightIconAccessibilityText, int rightIconTextSize, int rightIconColor, Drawable rightIconBackground, int rightIconMargin) {
            // Bit table: 2 listener, 4 importance NO, 8 empty description, 16 int_15 size, 32
            // controller colour, 64 null background. For example, mask 112 (16+32+64) keeps only
            // the text, listener, importance and description from the caller.
            if ((rightIconMargin & 2) != 0) {
                listener = null;
            }
            if ((rightIconMargin & 4) != 0) {
                rightIconAccessibilityImportance = View.IMPORTANT_FOR_ACCESSIBILITY_NO;
            }
            if ((rightIconMargin & 8) != 0) {
                rightIconAccessibilityText = "";
            }
            if ((rightIconMargin & 16) != 0) {
                rightIconTextSize = ProfileUtils.getResourceInt(GlobalAccess.companion, R.integer.int_15);
            }
            int iconColor = rightIconColor;
            if ((rightIconMargin & 32) != 0) {
                iconColor = ColorResolver.ColorLoader.getColor(GlobalAccess.companion.getContext(), R.color.toolbar_controller_color);
            }
            Drawable iconBackground = (rightIconMargin & 64) != 0 ? null : rightIconBackground;

            // Replaces rightIcons with a fresh one-element list, so chaining two withRightIcon
            // calls leaves only the second icon.
            ArrayList<ToolbarRightIcon> rightIcons = new ArrayList<>();
            ToolbarRightIcon rightIcon = new ToolbarRightIcon(rightIconText, listener, rightIconAccessibilityImportance, rightIconAccessibilityText, rightIconTextSize, iconColor, iconBackground);
            rightIcons.add(rightIcon);
            toolbarConfig.hasRightIcons = true;
            toolbarConfig.rightIcons = rightIcons;
            return toolbarConfig;
        }

        // Instance forms of the with* helpers, as the Kotlin callers chain them; arguments left
        // out take the same defaults as in the static forms.
        public final ToolbarConfig withLeftIcon(String leftIcon) {
            // Mask 30 = 2+4+8+16, so the listener is null, importance is 2, the description is
            // empty and the size is int_15. The icon shows but cannot be clicked.
            return withLeftIcon(this, leftIcon, null, 0, null, 0, 30);
        }

        public final ToolbarConfig withLeftIcon(String leftIcon, View.OnClickListener listener) {
            // Mask 28 = 4+8+16 keeps the listener and defaults importance, description and size.
            return withLeftIcon(this, leftIcon, listener, 0, null, 0, 28);
        }

        public final ToolbarConfig withLeftIcon(String leftIcon, View.OnClickListener listener, int leftIconAccessibilityImportance) {
            // Mask 24 = 8+16 also keeps the caller's importance.
            return withLeftIcon(this, leftIcon, listener, leftIconAccessibilityImportance, null, 0, 24);
        }

        public final ToolbarConfig withLeftIcon(String leftIcon, View.OnClickListener listener, int leftIconAccessibilityImportance, String leftIconAccessibilityText) {
            // Mask 16 replaces only the size with int_15.
            return withLeftIcon(this, leftIcon, listener, leftIconAccessibilityImportance, leftIconAccessibilityText, 0, 16);
        }

        public final ToolbarConfig withLeftIcon(String leftIcon, View.OnClickListener listener, int leftIconAccessibilityImportance, String leftIconAccessibilityText, int leftIconTextSize) {
            // Mask 0 uses every argument as given. The 0 placeholders in the other overloads are
            // never read.
            return withLeftIcon(this, leftIcon, listener, leftIconAccessibilityImportance, leftIconAccessibilityText, leftIconTextSize, 0);
        }

        public final ToolbarConfig withCenterText(String centerText) {
            return withCenterText(this, centerText);
        }

        public final ToolbarConfig withDefaultMargin() {
            return withDefaultMargin(this);
        }

        public final ToolbarConfig withToolbarDescription(String toolBarAccessibilityText) {
            return withToolbarDescription(this, toolBarAccessibilityText);
        }

        public final ToolbarConfig withRightIcon(String rightIconText, View.OnClickListener listener) {
            // Mask 124 = 4+8+16+32+64 keeps the text and listener and defaults the rest:
            // importance NO, empty description, int_15 size, controller colour and no background.
            return withRightIcon(this, rightIconText, listener, 0, null, 0, 0, null, 124);
        }

        public final ToolbarConfig withRightIcon(String rightIconText, View.OnClickListener listener, int rightIconAccessibilityImportance, String rightIconAccessibilityText) {
            // Mask 112 = 16+32+64 defaults only the size, colour and background.
            return withRightIcon(this, rightIconText, listener, rightIconAccessibilityImportance, rightIconAccessibilityText, 0, 0, null, 112);
        }

        /**
         * Read only by applyToolbarToView for the left icon colour. A non-empty value must be a
         * format Color.parseColor accepts, such as "#336699".
         */
        public final ToolbarConfig withColor(String colorString) {
            this.colorString = colorString;
            return this;
        }
        /**
         * Marks the app bar important for accessibility with value 1
         * (IMPORTANT_FOR_ACCESSIBILITY_YES), so its description is announced.
         */
        public static ToolbarConfig withToolbarDescription(ToolbarConfig listener, String toolBarAccessibilityText) {
            listener.toolbarDescription = toolBarAccessibilityText;
            listener.toolbarImportance = 1;
            return listener;
        }
    }

    /**
     * Writes a ToolbarConfig onto the toolbar views. It has no fields and reads all of its input
     * from the arguments.
     */
    public static final class ToolbarLayoutHelper {

        /**
         * Picks a colour resource from the current hour: 4–11 gives morning, 12–16 gives noon, and
         * every other hour (17–23 and 0–3) gives evening. For example, 16:59 has hour 16 and gives
         * noon, and 03:30 gives evening.
         */
        public final int timeOfDayColor(Context context) {
            Calendar calendar = DateUtils.instance.getCurrentCalendar();
            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);

            boolean inRange = 4 <= currentHour && currentHour < 12;
            if (inRange) {
                return R.color.morning_color_code;
            }

            boolean inRange2 = 12 <= currentHour && currentHour < 17;
            return inRange2 ? R.color.noon_color : R.color.evening_color;
        }
        /**
         * Returns a drawable resource id for the EV profile and discom switch backgrounds, chosen
         * by useGradient.
         */
        public final int backgroundResource(ToolbarConfig model){
            if(model.useGradient){
                return R.drawable.em_background_for_home;
            }
            return R.drawable.select_site_border;
        }
        public final void showOnlyFirst(View first, View second){
            first.setVisibility(View.VISIBLE);
            second.setVisibility(View.GONE);
        }
        /**
         * Writes the config in a fixed order: status bar, background, accessibility, text colours,
         * left icon and headers, right icons, then one of three modes (site selector, EV toolbar
         * or plain). The deferred update is posted last, after every view has its new state.
         */
        public final void applyToolbar(Activity activity, ToolbarConfig model) {
            // With a gradient, the status bar colour follows the time of day instead of
            // backgroundColor.
            if(model.useGradient){
                ThemeUtils.instance.applyStatusBarBackground(activity, timeOfDayColor(activity));
            } else {
                ThemeUtils.instance.applyStatusBarBackground(activity, model.backgroundColor);
            }

            // findViewById returns null for ids absent from this layout. Only some of the EV views
            // are null-checked below.
            LinearLayout llRightIcon = activity.findViewById(R.id.llRightIcon);
            AppBarLayout appBarLayout = activity.findViewById(R.id.appBarLayout);
            View rlToolbarComponent = activity.findViewById(R.id.rlToolbarComponent);
            View rlSearchComponent = activity.findViewById(R.id.rlToolbarSearchComponent);
            TextView tvSearchCancelIcon = activity.findViewById(R.id.tvSearchCancelIcon);
            AutoCompleteTextView txtAutoComplete = activity.findViewById(R.id.txtAutoComplete);
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            View topBar = activity.findViewById(R.id.topBar);
            View layoutUsageSites = activity.findViewById(R.id.layUsageSites);
            LinearLayout layoutEVProfiles = activity.findViewById(R.id.layEVProfiles);
            LinearLayout llEVToolBar = activity.findViewById(R.id.llEVToolBar);
            IconTextView tvSwitchDiscom = activity.findViewById(R.id.tvSwitchDiscom);
            IconTextView itvArrow = activity.findViewById(R.id.itvArrow);
            TextView tvSelectedEVProfile = activity.findViewById(R.id.tvSelectedEVProfile);
            TextView itvProfileIcon = activity.findViewById(R.id.itvProfileIcon);
            IconTextView tvLeftIconEV = activity.findViewById(R.id.tvLeftIconEV);
            TextView tvCenterHeaderTextEV = activity.findViewById(R.id.tvCenterHeaderTextEV);
            RelativeLayout rlEVToolBarHeading = activity.findViewById(R.id.rlEVToolBarHeading);

            // Resets to the normal row before the right icons are bound, so only an icon with
            // showsSearchPanel can leave the search row showing.
            showOnlyFirst(rlToolbarComponent, rlSearchComponent);

            // Gradient mode: the app bar takes the time-of-day colour, the gradient view takes
            // backgroundColor as a resource, and the EV controls use fixed white text.
            if(model.useGradient) {
                appBarLayout.setBackgroundColor(ColorResolver.ColorLoader.getColor(activity, timeOfDayColor(activity)));
                activity.findViewById(R.id.greetingGradientView).setBackgroundResource(model.backgroundColor);
                layoutEVProfiles.setBackground(ColorResolver.DrawableLoader.getDrawable(activity, backgroundResource(model)));
                tvSwitchDiscom.setBackground(ColorResolver.DrawableLoader.getDrawable(activity, backgroundResource(model)));
                itvArrow.setTextColor(ColorResolver.ColorLoader.getColor(GlobalAccess.companion.getContext(),R.color.white));
                tvSwitchDiscom.setTextColor(ColorResolver.ColorLoader.getColor(GlobalAccess.companion.getContext(),R.color.white));
                tvSelectedEVProfile.setTextColor(ColorResolver.ColorLoader.getColor(GlobalAccess.companion.getContext(),R.color.white));
                itvProfileIcon.setTextColor(ColorResolver.ColorLoader.getColor(GlobalAccess.companion.getContext(),R.color.white));
            } else {
                // Solid mode: backgroundColor is a resource id, and the EV control text uses the
                // theme's toolbarControllerColor attribute.
                appBarLayout.setBackgroundResource(model.backgroundColor);
                layoutEVProfiles.setBackground(ColorResolver.DrawableLoader.getDrawable(activity, backgroundResource(model)));
                tvSwitchDiscom.setBackground(ColorResolver.DrawableLoader.getDrawable(activity, backgroundResource(model)));
                itvArrow.setTextColor(ResourceUtils.resolveColorAttr(activity, R.attr.toolbarControllerColor));
                tvSwitchDiscom.setTextColor(ResourceUtils.resolveColorAttr(activity, R.attr.toolbarControllerColor));
                tvSelectedEVProfile.setTextColor(ResourceUtils.resolveColorAttr(activity, R.attr.toolbarControllerColor));
                itvProfileIcon.setTextColor(ResourceUtils.resolveColorAttr(activity, R.attr.toolbarControllerColor));
            }
            appBarLayout.setImportantForAccessibility(model.toolbarImportance);
            appBarLayout.setContentDescription(model.toolbarDescription);

            TextView tvLeftIcon = activity.findViewById(R.id.tvLeftIcon);
            TextView tvLeftHeaderText = activity.findViewById(R.id.tvLeftHeaderText);
            TextView tvLeftHeaderTitleText = activity.findViewById(R.id.tvLeftHeaderTitleText);
            TextView tvCenterHeaderText = activity.findViewById(R.id.tvCenterHeaderText);
            TextView tvSelectedSite = activity.findViewById(R.id.tvSelectedSite);
            // One text colour for the left icon, headers, search box, hint and cancel icon, so
            // they stay readable on the chosen background.
            tvLeftIcon.setTextSize(model.leftIconTextSize);
            tvLeftIcon.setTextColor(model.textColor);
            tvLeftHeaderText.setTextColor(model.textColor);
            tvLeftHeaderTitleText.setTextColor(model.textColor);
            tvCenterHeaderText.setTextColor(model.textColor);
            txtAutoComplete.setTextColor(model.textColor);
            txtAutoComplete.setHintTextColor(model.textColor);
            tvSearchCancelIcon.setTextColor(model.textColor);

            if (model.clearTitle) {
                tvLeftHeaderTitleText.setText("");
                AppUtils.setGone(tvLeftHeaderTitleText);
            } else {
                AppUtils.setGone(tvLeftHeaderTitleText);
            }

            // Tints the search cursor with the same colour as the text.
            ThemeUtils.instance.tintCursor(txtAutoComplete, model.textColor);
            // Text, listener and accessibility settings are only written when
            // the view is shown, so a hidden icon keeps whatever it had before.
            tvLeftIcon.setVisibility(model.hasLeftIcon ? View.VISIBLE : View.GONE);
            if (model.hasLeftIcon) {
                tvLeftIcon.setText(model.leftIconText);
                tvLeftIcon.setOnClickListener(model.leftIconClickListener);
                tvLeftIcon.setImportantForAccessibility(model.leftIconImportance);
                tvLeftIcon.setContentDescription(model.leftIconDescription);
            }

            // The header text doubles as its own content description.
            tvLeftHeaderText.setVisibility(model.hasLeftHeader ? View.VISIBLE : View.GONE);
            if (model.hasLeftHeader) {
                tvLeftHeaderText.setText(model.leftHeaderText);
                tvLeftHeaderText.setImportantForAccessibility(model.headerImportance);
                tvLeftHeaderText.setContentDescription(model.leftHeaderText);
            }

            tvCenterHeaderText.setVisibility(model.hasCenterHeader ? View.VISIBLE : View.GONE);
            if (model.hasCenterHeader) {
                tvCenterHeaderText.setText(model.centerText);
                tvCenterHeaderText.setImportantForAccessibility(model.centerImportance);
                tvCenterHeaderText.setContentDescription(model.centerText);
            }

            // Removes the previous call's cells first, so applying a config again does not stack
            // duplicate icons.
            llRightIcon.removeAllViews();
            llRightIcon.setVisibility(model.hasRightIcons ? View.VISIBLE : View.GONE);
            if (model.hasRightIcons) {
                ToolbarRightIcon.binder.bindRightIcons(activity, llRightIcon, rlToolbarComponent, rlSearchComponent, tvSearchCancelIcon, txtAutoComplete, model);
            }
            // Both listeners are cleared here and set again only by the mode that uses them, so a
            // listener from an earlier config does not carry over.
            topBar.setOnClickListener(null);
            toolbar.setOnClickListener(null);


            // Three modes, tested in order: site selector, then EV toolbar, then plain. If both
            // flags are true, only the site selector applies.
            if (model.showSiteSelector) {
                // selected site shown in the toolbar
                tvSelectedSite.setText(AppUtils.trimToEmpty(model.selectedSite != null ? model.selectedSite.siteName : null));
                    topBar.setOnClickListener(model.siteClickListener);
                    AppUtils.showView(rlToolbarComponent);
                    AppUtils.showView(layoutUsageSites);
                    AppUtils.setGone(llEVToolBar);

            } else if (model.showEvToolbar) {
                // The EV header repeats the left icon and centre text on EV-specific views, using
                // the same hasLeftIcon/hasCenterHeader rules as the normal row.
                if (model.useEvHeader) {
                    // These views are null-checked because layouts without the EV header do not
                    // contain them.
                    if (rlEVToolBarHeading != null) {
                    AppUtils.showView(rlEVToolBarHeading);
                    }
                    if (tvLeftIconEV != null) {
                        tvLeftIconEV.setVisibility(model.hasLeftIcon ? View.VISIBLE : View.GONE);
                    if (model.hasLeftIcon) {
                        tvLeftIconEV.setText(model.leftIconText);
                        tvLeftIconEV.setOnClickListener(model.leftIconClickListener);
                        tvLeftIconEV.setImportantForAccessibility(model.leftIconImportance);
                        tvLeftIconEV.setContentDescription(model.leftIconDescription);
                    }
                    }

                    tvCenterHeaderTextEV.setVisibility(model.hasCenterHeader ? View.VISIBLE : View.GONE);
                    if (model.hasCenterHeader) {
                    tvCenterHeaderTextEV.setText(model.centerText);
                    tvCenterHeaderTextEV.setImportantForAccessibility(model.centerImportance);
                    tvCenterHeaderTextEV.setContentDescription(model.centerText);
                    }
                } else {
                    if (rlEVToolBarHeading != null) {
                    AppUtils.setGone(rlEVToolBarHeading);
                    }
                }
                // The profile label, which may be null, is passed through trimToEmpty, and the
                // icon text is derived from that same label.
                tvSelectedEVProfile.setText(AppUtils.trimToEmpty(model.selectedProfile != null ? model.selectedProfile.getProfileLabel() : null));
                itvProfileIcon.setText(UserProfile.parser.getProfileIconText(AppUtils.trimToEmpty(model.selectedProfile != null ? model.selectedProfile.getProfileLabel() : null)));

                // The discom switch reuses siteClickListener, and its visibility follows
                // showDiscomSwitch.
                if (tvSwitchDiscom != null) {
                    tvSwitchDiscom.setOnClickListener(model.siteClickListener);
                }
                if (tvSwitchDiscom != null) {
                    tvSwitchDiscom.setVisibility(model.showDiscomSwitch ? View.VISIBLE : View.GONE);
                }

                // With showArrowAction off, the arrow is hidden and the profile row's listener is
                // cleared, so a tap on the row does nothing.
                if (model.showArrowAction) {
                    if (itvArrow != null) {
                        itvArrow.setVisibility(View.VISIBLE);
                    }
                    if (layoutEVProfiles != null) {
                        layoutEVProfiles.setOnClickListener(model.evProfileClickListener);
                    }
                } else {
                    if (itvArrow != null) {
                        itvArrow.setVisibility(View.GONE);
                    }
                    if (layoutEVProfiles != null) {
                        layoutEVProfiles.setOnClickListener(null);
                    }
                }

                if (itvArrow != null) {
                    itvArrow.setText(model.controllerText);
                }
                // EV mode shows the EV bar and hides both the usage-sites row and the normal
                // toolbar row.
                AppUtils.showView(llEVToolBar);
                AppUtils.setGone(layoutUsageSites);
                // hiding base toolbar layout for EV Toolbar
                AppUtils.setGone(rlToolbarComponent);
            } else {
                // Plain mode: a tap anywhere on the toolbar goes to siteClickListener, and the
                // site and EV rows are hidden.
                toolbar.setOnClickListener(model.siteClickListener);
                AppUtils.showView(rlToolbarComponent);
                AppUtils.setGone(layoutUsageSites);
                AppUtils.setGone(llEVToolBar);
                AppUtils.applyPrimaryForeground(layoutUsageSites);
            }
            // Set in every mode, even when the usage-sites row is hidden.
            layoutUsageSites.setOnClickListener(model.usageSitesClickListener);

            // post runs the update on the UI thread after the current message, once the new
            // visibilities and texts are in place.
            appBarLayout.post(new DeferredToolbarUpdate(appBarLayout, model,19));

        }
        /**
         * Smaller form of applyToolbar: it has no site selector or EV modes, keeps the EV bar
         * hidden, and colours the left icon from colorString or the theme.
         */
        public final void applyToolbarToView(Activity activity, ToolbarConfig model, View view) {
            // Always uses backgroundColor for the status bar, even when useGradient is set.
            ThemeUtils.instance.applyStatusBarBackground(activity, model.backgroundColor);

            LinearLayout llRightIcon = view.findViewById(R.id.llRightIcon);
            AppBarLayout appBarLayout = view.findViewById(R.id.appBarLayout);
            View rlToolbarComponent = view.findViewById(R.id.rlToolbarComponent);
            View rlSearchComponent = view.findViewById(R.id.rlToolbarSearchComponent);
            TextView tvSearchCancelIcon = view.findViewById(R.id.tvSearchCancelIcon);
            AutoCompleteTextView txtAutoComplete = view.findViewById(R.id.txtAutoComplete);
            Toolbar toolbar = view.findViewById(R.id.toolbar);
            LinearLayout llEVToolBar = view.findViewById(R.id.llEVToolBar);

            showOnlyFirst(rlToolbarComponent, rlSearchComponent);
            llEVToolBar.setVisibility(View.GONE);
            if (model.useGradient) {
                // With a gradient, the app bar's own background is removed so the activity's
                // gradient view behind it shows through.
                appBarLayout.setBackground(null);
                activity.findViewById(R.id.greetingGradientView).setBackgroundResource(model.backgroundColor);
            } else {
                appBarLayout.setBackgroundResource(model.backgroundColor);
            }
            appBarLayout.setImportantForAccessibility(model.toolbarImportance);
            appBarLayout.setContentDescription(model.toolbarDescription);

            TextView tvLeftIcon = view.findViewById(R.id.tvLeftIcon);
            TextView tvLeftHeaderText = view.findViewById(R.id.tvLeftHeaderText);
            TextView tvCenterHeaderText = view.findViewById(R.id.tvCenterHeaderText);
            tvLeftIcon.setTextSize(model.leftIconTextSize);
            tvLeftIcon.setTextColor(model.textColor);
            tvLeftHeaderText.setTextColor(model.textColor);
            tvCenterHeaderText.setTextColor(model.textColor);

            txtAutoComplete.setTextColor(model.textColor);
            txtAutoComplete.setHintTextColor(model.textColor);

            tvSearchCancelIcon.setTextColor(model.textColor);

            ThemeUtils.instance.tintCursor(txtAutoComplete, model.textColor);

            tvLeftIcon.setVisibility(model.hasLeftIcon ? View.VISIBLE : View.GONE);
            if (model.hasLeftIcon) {
                tvLeftIcon.setText(model.leftIconText);
                tvLeftIcon.setOnClickListener(model.leftIconClickListener);
                tvLeftIcon.setImportantForAccessibility(model.leftIconImportance);
                tvLeftIcon.setContentDescription(model.leftIconDescription);
            }

            int leftIconColor;
            // Color.parseColor throws IllegalArgumentException for text it cannot parse, such as
            // "blue2".
            if (model.colorString.length() > 0) {
                leftIconColor = Color.parseColor(model.colorString);
            } else {
                TypedValue value = new TypedValue();
                // resolveRefs is true, so a theme attribute that points at a colour resource
                // resolves to the colour itself.
                activity.getTheme().resolveAttribute(R.attr.toolbarControllerColor, value, true);
                // only color-typed theme values are used, white otherwise
                leftIconColor = value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT ? value.data : -1;
            }
            // Overrides the textColor applied to the left icon earlier, so the left icon alone can
            // differ from the other toolbar text.
            tvLeftIcon.setTextColor(leftIconColor);
            tvLeftHeaderText.setVisibility(model.hasLeftHeader ? View.VISIBLE : View.GONE);
            if (model.hasLeftHeader) {
                tvLeftHeaderText.setText(model.leftHeaderText);
                tvLeftHeaderText.setImportantForAccessibility(model.headerImportance);
                tvLeftHeaderText.setContentDescription(model.leftHeaderText);
            }
            tvCenterHeaderText.setVisibility(model.hasCenterHeader ? View.VISIBLE : View.GONE);
            if (model.hasCenterHeader) {
                tvCenterHeaderText.setText(model.centerText);
                tvCenterHeaderText.setImportantForAccessibility(model.centerImportance);
                tvCenterHeaderText.setContentDescription(model.centerText);
            }

            // Cleared before rebinding, as in applyToolbar, so repeated calls do not duplicate
            // cells.
            llRightIcon.removeAllViews();
            llRightIcon.setVisibility(model.hasRightIcons ? View.VISIBLE : View.GONE);
            if (model.hasRightIcons) {
                ToolbarRightIcon.binder.bindRightIcons(activity, llRightIcon, rlToolbarComponent, rlSearchComponent, tvSearchCancelIcon, txtAutoComplete, model);
            }

            // Set unconditionally here. A null siteClickListener clears any earlier listener.
            toolbar.setOnClickListener(model.siteClickListener);

            // Posted last, after all child views have been updated, like the deferred update in
            // applyToolbar.
            appBarLayout.post(new TaskRunnable(appBarLayout, model,13));
        }
    }
}
