/*
 * Maps module id strings to menu presentation: a glyph string for an icon, a localized title, and
 * an ordered list of menu entries. getMenuItemsForUser picks module ids from feature flags and the
 * SharedUser utility type. findMenuItem finds an entry in such a list by key. getModuleIcon turns
 * an id into a TextDrawable through moduleIdToTitle, and getModuleTitle resolves display text
 * through one large string switch. The only shared state is the static moduleIdToTitle map, filled
 * once when the class initializes; every other call reads SharedUser, FeatureFlags or the
 * GlobalAccess application context at call time.
 */
package app.util2;

import app.config.ConfigEntry;
import app.metrics.codec.UiHelpers;
import app.model2.AppUtils;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;
import app.features.FeatureFlags;
import app.ui2.FontCache;
import app.ui2.TextDrawable;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Holds no per-instance state. Every member except getMenuItemsForUser is static, so that one
 * method is reached through INSTANCE.
 */
public final class ModuleMenu {

    /**
     * The instance through which getMenuItemsForUser is called; the class declares no instance
     * fields for it to carry.
     */
    public static final ModuleMenu INSTANCE = new ModuleMenu();

    /**
     * Maps a module id to a string resource whose text getModuleIcon draws as the icon glyph;
     * getModuleTitle never reads this map. Kotlin mapOf builds it once, at class initialization,
     * so the BILLING entry reflects SharedUser.isUtilityTypeSeven() at that moment and ignores
     * later changes. When a key appears twice, as SMART_HOME and GUEST_USER_QUICK_PAY_DELHI do,
     * mapOf keeps the last pair, so SMART_HOME resolves to scm_home_icon rather than
     * scm_smart_home. Keys are case sensitive, so Pay_Bill and PAY_BILL_PRELOGIN are separate
     * entries.
     */
    public static final Map<String, Integer> moduleIdToTitle = kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{
            new kotlin.Pair<>("HOME", Integer.valueOf(R.string.scm_home_two)),
            new kotlin.Pair<>("EV_HOME", Integer.valueOf(R.string.scm_home_two)),
            new kotlin.Pair<>("MENU", Integer.valueOf(R.string.scm_home_menu)),
            new kotlin.Pair<>("MY_ACCOUNT", Integer.valueOf(R.string.scm_my_account)),
            new kotlin.Pair<>("BILLING", Integer.valueOf((SharedUser.isUtilityTypeSeven() ? R.string.scm_dollar : R.string.pay_bill))),
            new kotlin.Pair<>("USAGE", Integer.valueOf(R.string.scm_icon_usage_two)),
            new kotlin.Pair<>("CONNECT_ME", Integer.valueOf(R.string.scm_connect_me)),
            new kotlin.Pair<>("OUTAGE", Integer.valueOf(R.string.scm_outage)),
            new kotlin.Pair<>("NOTIFICATION", Integer.valueOf(R.string.scm_notification)),
            new kotlin.Pair<>("SERVICES", Integer.valueOf(R.string.scm_wrench_filled)),
            new kotlin.Pair<>("COMPARE", Integer.valueOf(R.string.scm_compare_new)),
            new kotlin.Pair<>("SMART_HOME", Integer.valueOf(R.string.scm_smart_home)),
            new kotlin.Pair<>("ELECTRIC_VEHICLE", Integer.valueOf(R.string.scm_electric_vehicle)),
            new kotlin.Pair<>("EFFICIENCY", Integer.valueOf(R.string.scm_rupees_filled)),
            new kotlin.Pair<>("FOOTPRINT", Integer.valueOf(R.string.scm_footprint)),
            new kotlin.Pair<>("PAY_BILL_PRELOGIN", Integer.valueOf(R.string.pay_bill)),
            new kotlin.Pair<>("OFFERS_SCHEMES", Integer.valueOf(R.string.scm_offers)),
            new kotlin.Pair<>("EMPLOYEE_VERIFICATION", Integer.valueOf(R.string.scm_employee_verification)),
            new kotlin.Pair<>("SAFETY", Integer.valueOf(R.string.scm_verified)),
            new kotlin.Pair<>("THEFT_COMPLAINT", Integer.valueOf(R.string.scm_theft_complaint)),
            new kotlin.Pair<>("MY_PROFILE", Integer.valueOf(R.string.scm_user)),
            new kotlin.Pair<>("MENU_MY_ACCOUNT", Integer.valueOf(R.string.scm_user)),
            new kotlin.Pair<>("PAYMENT_METHODS", Integer.valueOf(R.string.scm_payment_info)),
            new kotlin.Pair<>("INBOX", Integer.valueOf(R.string.scm_mail)),
            new kotlin.Pair<>("SMART_HOME", Integer.valueOf(R.string.scm_home_icon)),
            new kotlin.Pair<>("NOTIFICATION_PREFF", Integer.valueOf(R.string.scm_notification_preferences)),
            new kotlin.Pair<>("GUEST_USER", Integer.valueOf(R.string.scm_guest_users)),
            new kotlin.Pair<>("CONTACT_SUPPORT", Integer.valueOf(R.string.scm_faq)),
            new kotlin.Pair<>("EV_CONTACT_SUPPORT", Integer.valueOf(R.string.scm_contact_support)),
            new kotlin.Pair<>("APP_SETTING", Integer.valueOf(R.string.scm_setting)),
            new kotlin.Pair<>("Pay_Bill", Integer.valueOf(R.string.pay_bill)),
            new kotlin.Pair<>("Direct_Debit", Integer.valueOf(R.string.scm_recurring_bill)),
            new kotlin.Pair<>("E_BILL", Integer.valueOf(R.string.scm_ebill)),
            new kotlin.Pair<>("FAQ", Integer.valueOf(R.string.scm_faq)),
            new kotlin.Pair<>("REGISTRATION", Integer.valueOf(R.string.scm_icon_register_account)),
            new kotlin.Pair<>("ACCOUNT_INFO", Integer.valueOf(R.string.scm_profile)),
            new kotlin.Pair<>("ABOUT_MY_HOME", Integer.valueOf(R.string.scm_profile)),
            new kotlin.Pair<>("ABOUT_MY_BUSINESS", Integer.valueOf(R.string.scm_profile)),
            new kotlin.Pair<>("BILLING_PAYMENT_LOCATION", Integer.valueOf(R.string.scm_location_pin)),
            new kotlin.Pair<>("REGISTER_POWER_FAILURE", Integer.valueOf(R.string.scm_register_power)),
            new kotlin.Pair<>("DEMAND_RESPONSE_PRELOGIN", Integer.valueOf(R.string.scm_usage_down)),
            new kotlin.Pair<>("SOLAR_CALCULATOR", Integer.valueOf(R.string.scm_sunrise_icon)),
            new kotlin.Pair<>("GUEST_USER_VIEW_BILL_PAY_ONLINE_MUMBAI", Integer.valueOf(R.string.scm_payment_filled)),
            new kotlin.Pair<>("GUEST_USER_TARIFF_DETAILS_MUMBAI", Integer.valueOf(R.string.scm_book_filled)),
            new kotlin.Pair<>("GUEST_USER_APPLICATION_FORMS_MUMBAI", Integer.valueOf(R.string.scm_description_filled)),
            new kotlin.Pair<>("GUEST_USER_KNOWLEDGE_CENTER_MUMBAI", Integer.valueOf(R.string.scm_outage_report)),
            new kotlin.Pair<>("GUEST_USER_APPLY_ONLINE_MUMBAI", Integer.valueOf(R.string.scm_sunrise_icon)),
            new kotlin.Pair<>("GUEST_USER_ROOFTOP_SOLAR_MUMBAI", Integer.valueOf(R.string.scm_sunrise_icon)),
            new kotlin.Pair<>("WAYS_TO_SAVE", Integer.valueOf(R.string.scm_sunrise_icon)),
            new kotlin.Pair<>("SAVED_SERVICE_REQUEST", Integer.valueOf(R.string.scm_sunrise_icon)),
            new kotlin.Pair<>("ABOUT_US", Integer.valueOf(R.string.scm_aboutus)),
            new kotlin.Pair<>("WRITE_TO_SENIOR", Integer.valueOf(R.string.scm_sr_leadership)),
            new kotlin.Pair<>("GUEST_USER_QUICK_PAY_DELHI", Integer.valueOf(R.string.scm_payment_filled)),
            new kotlin.Pair<>("TRANSMISSION_DIVISION", Integer.valueOf(R.string.scm_wrench_filled)),
            new kotlin.Pair<>("GUEST_USER_QUICK_PAY_DELHI", Integer.valueOf(R.string.scm_payment_filled)),
            new kotlin.Pair<>("PLAN_A_TRIP", Integer.valueOf(R.string.scm_directions)),
            new kotlin.Pair<>("EXPLORE", Integer.valueOf(R.string.scm_location_pin)),
            new kotlin.Pair<>("EV", Integer.valueOf(R.string.scm_ev)),
            new kotlin.Pair<>("EV_NOTIFICATION_INBOX", Integer.valueOf(R.string.scm_bell)),
            new kotlin.Pair<>("PREFERRED_LOCATION", Integer.valueOf(R.string.scm_like)),
            new kotlin.Pair<>("MY_BOOKINGS", Integer.valueOf(R.string.scm_book_slot_calendar)),
            new kotlin.Pair<>("EV_PAYMENT_METHODS", Integer.valueOf(R.string.scm_payment_info)),
            new kotlin.Pair<>("EV_RFID", Integer.valueOf(R.string.scm_contactless)),
            new kotlin.Pair<>("VIEW_SCHEDULED_SESSIONS", Integer.valueOf(R.string.scm_book_slot_calendar)),
            new kotlin.Pair<>("EV_MY_ACCOUNT", Integer.valueOf(R.string.scm_user)),
            new kotlin.Pair<>("EV_USAGE", Integer.valueOf(R.string.scm_usage_graph))
    });

    /**
     * Builds a new list on every call, so a caller may change its result without affecting later
     * calls. Each check is independent, and the order of the if blocks is the order of the addItem
     * calls. For example, with only Outages and Services enabled on a utility that is not type
     * four, addItem receives OUTAGE and then SERVICES. When no condition holds, no addItem call is
     * made and the list is returned empty, never null.
     */
    public final ArrayList<ConfigEntry> getMenuItemsForUser() {
        ArrayList<ConfigEntry> arrayList = new ArrayList<>();
        // Pay bill needs both the Billing.PayBill flag and a utility that is not type four. Type
        // four instead gets SOLAR_CALCULATOR at the end, so for a given utility type only one of
        // the two ids is passed to addItem.
        if (FeatureFlags.isFeatureEnabled("Billing.PayBill") && !SharedUser.isUtilityTypeFour()) {
            // Receives the module id and the list under construction; every call in this method
            // passes the same list.
            android.support.v4.media.MiscUtils.addItem("PAY_BILL_PRELOGIN", arrayList);
        }
        // Each id added in this method has both a moduleIdToTitle entry and a getModuleTitle case.
        // A newly added id that lacks either would get a null icon or an empty title.
        if (FeatureFlags.isFeatureEnabled("Outages")) {
            android.support.v4.media.MiscUtils.addItem("OUTAGE", arrayList);
        }
        if (FeatureFlags.isFeatureEnabled("WaysToSave")) {
            // The WaysToSave flag adds EFFICIENCY, not WAYS_TO_SAVE, so the entry's title comes
            // from the EFFICIENCY case of getModuleTitle, which lowercases its text.
            android.support.v4.media.MiscUtils.addItem("EFFICIENCY", arrayList);
        }
        if (FeatureFlags.isFeatureEnabled("DemandResponse")) {
            // DEMAND_RESPONSE_PRELOGIN reads the same ML_DemandResponse resource as
            // DEMAND_RESPONSE in getModuleTitle, so both ids show the same title.
            android.support.v4.media.MiscUtils.addItem("DEMAND_RESPONSE_PRELOGIN", arrayList);
        }
        if (FeatureFlags.isFeatureEnabled("Billing.PaymentLocation")) {
            android.support.v4.media.MiscUtils.addItem("BILLING_PAYMENT_LOCATION", arrayList);
        }
        if (FeatureFlags.isFeatureEnabled("Services")) {
            android.support.v4.media.MiscUtils.addItem("SERVICES", arrayList);
        }
        // Depends only on the utility type, not on any feature flag. When present, it is the last
        // addItem call.
        if (SharedUser.isUtilityTypeFour()) {
            android.support.v4.media.MiscUtils.addItem("SOLAR_CALCULATOR", arrayList);
        }
        // The list's contents are whatever the addItem calls above put into it.
        return arrayList;
    }

    /**
     * Scans the list from the start and returns the first entry whose key equals str, or null when
     * none does. With duplicate keys, later entries are never returned. Intrinsics.areEqual
     * handles null on both sides, so a null str matches an entry whose key is null. A null list
     * throws at iterator().
     */
    public static ConfigEntry findMenuItem(String str, ArrayList<ConfigEntry> menuItemList) {
        Iterator<ConfigEntry> iterator = menuItemList.iterator();
        while (iterator.hasNext()) {
            ConfigEntry item = iterator.next();
            if (Intrinsics.areEqual(str, item.key)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Returns null for any id missing from moduleIdToTitle; USAGE_HISTORY, for example, has a
     * title but no icon. The font is loaded before the map check, so an unknown id still pays for
     * the font lookup and still throws if that lookup yields null.
     */
    public static Drawable getModuleIcon(String moduleId) {
        GlobalAccess.Companion globalAccess = GlobalAccess.Companion;
        // The application context from GlobalAccess is used to load the font, to read the glyph
        // string and to resolve the theme attribute, so it must be set before this method runs.
        Context context = globalAccess.getAppContext();
        FontCache fontCache = FontCache.instance;
        // Entry 2 of FontCache.fontIds selects the icon font. When that entry is null, the bundled
        // R.font.scmfonts_10 is loaded instead.
        Integer fontId = FontCache.fontIds.get(2);
        Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(context, (fontId == null ? Integer.valueOf(R.font.scmfonts_10) : fontId).intValue());
        // Kotlin checkNotNull throws a NullPointerException if ResourcesCompat.getFont could not
        // produce a typeface, so a TextDrawable is never built with a null typeface.
        Intrinsics.checkNotNull(typeface);
        if (moduleIdToTitle.containsKey(moduleId)) {
            Object sizeHelper = TextDrawable.sizeHelper;
            Context result = globalAccess.getAppContext();
            Context resourceContext = globalAccess.getAppContext();
            // The map value is a string resource id. Its text, read through the application
            // context, becomes the content drawn by TextDrawable. For SMART_HOME, that id is
            // scm_home_icon because the later duplicate pair wins.
            Integer iconRes = moduleIdToTitle.get(moduleId);
            String iconText = resourceContext.getString(iconRes != null ? iconRes.intValue() : R.string.scm_home_icon);
            // Throws if getString returned null; the string argument only becomes part of the
            // exception message.
            Intrinsics.checkNotNullExpressionValue(iconText, "GlobalAccess.getGlobalAp\u2026me_icon\n                )");
            TypedValue value = new TypedValue();
            // Resolves endIconFontResColor in the application theme with resolveRefs true, so a
            // reference to a color resource is followed to its final value before the type test
            // below.
            result.getTheme().resolveAttribute(R.attr.endIconFontResColor, value, true);
            int type = value.type;
            // Only a color-typed attribute carries a usable color; otherwise fall back to -1
            int color = type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT ? value.data : -1;
            // Each call builds a new TextDrawable from the application context, the glyph text,
            // the typeface and the resolved color; nothing is cached here.
            return new TextDrawable(result, iconText, typeface, color);
        }
        return null;
    }

    /**
     * Resolves a module id to display text with one switch arm per id or per group of ids. Most
     * arms read a localized string through AppUtils.getResourceText and substitute an English
     * literal when app.util2.AppUtils.hasValue rejects it. A few arms return a literal with no
     * lookup, and the utility id 6 branches return the resource text with no fallback. An id with
     * no arm returns the empty string, never null.
     */
    public static String getModuleTitle(String moduleID) {
        String str;
        // A null moduleID throws here, before the switch is reached; a Java switch on a null
        // String would throw as well.
        Intrinsics.checkNotNullParameter(moduleID, "moduleID");
        // Matching is exact and case sensitive. Grouped labels share one result, so EV_USAGE gets
        // exactly the same text as USAGE.
        switch (moduleID) {
            case "USAGE":
            case "EV_USAGE":
                str = AppUtils.getResourceText(R.string.ML_USAGE);
                String lowerCase = str.toLowerCase(Locale.getDefault());
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                String capitalizeFirst = app.util2.AppUtils.capitalizeFirst(lowerCase);
                // For utility type four, the usage text is discarded and ML_Generation is used
                // instead. For example, GENERATION is lowercased to generation, and its first
                // character is then title-cased, giving Generation.
                if (SharedUser.isUtilityTypeFour()) {
                    str = AppUtils.getResourceText(R.string.ML_Generation);
                    capitalizeFirst = str.toLowerCase(Locale.getDefault());
                    Intrinsics.checkNotNullExpressionValue(capitalizeFirst, "this as java.lang.String).toLowerCase(locale)");
                    // The length test keeps charAt(0) from throwing on an empty resource. An empty
                    // string skips capitalization and is passed on unchanged to the hasValue check
                    // below.
                    if ((capitalizeFirst.length() > 0 ? 1 : 0) != 0) {
                        char charAt = capitalizeFirst.charAt(0);
                        // Only a lower-case first character is title-cased. An upper-case or
                        // non-letter first character is kept as it is, and the rest of the text
                        // stays lower case, so ENERGY GENERATION becomes Energy generation.
                        capitalizeFirst = new StringBuilder().append(Character.isLowerCase(charAt) ? kotlin.text.CharsKt.titlecase(charAt, Locale.getDefault()) : String.valueOf(charAt)).append(capitalizeFirst.substring(1)).toString();
                    }
                }
                // Both branches share this fallback, so an ML_Generation value that hasValue
                // rejects on a type four utility still yields the literal Usage.
                str = app.util2.AppUtils.hasValue(capitalizeFirst) ? capitalizeFirst : ("Usage");
                break;
            case "COMPARE":
                // COMPARE, USAGE_COMPARE and EV_USAGE_COMPARE all read
                // ML_DASHBOARD_Lbl_CompareSpending with the same Compare fallback, so they always
                // show the same title.
                str = AppUtils.getResourceText(R.string.ML_DASHBOARD_Lbl_CompareSpending);
                str = app.util2.AppUtils.hasValue(str)?str:("Compare");
                break;
            case "REWARDS_HOW_IT_WORKS":
                str = AppUtils.getResourceText(R.string.ML_REFER_HOW_IT_WORKS_DETAILS);
                str = app.util2.AppUtils.hasValue(str)?str:("How it Works");
                break;
            case "USAGE_HISTORY":
            case "EV_USAGE_HISTORY":
                // The usage history title is a fixed English literal.
                str = ("Usage History");
                str = app.util2.AppUtils.hasValue(str) ? str : ("Usage History");
                break;
            case "BILLING_PAPERLESS":
                str = AppUtils.getResourceText(R.string.ML_PAPERLESS_BILLING);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Paperless Billing");
                break;
            case "PREF_PROGRAM_PRODUCT_INFO":
                str = AppUtils.getResourceText(R.string.ML_ProgramProductInfo);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Programs & Product Information");
                break;
            case "GREEN_BUTTOON_DOWNLOAD":
                // Shares ML_Energy_Usage_Data with USAGE_ENERGY_USAGE_DATA, but its fallback is
                // the literal text ML_Energy_Usage_Data rather than Energy Usage Data.
                str = AppUtils.getResourceText(R.string.ML_Energy_Usage_Data);
                str = app.util2.AppUtils.hasValue(str) ? str : ("ML_Energy_Usage_Data");
                break;
            case "USAGE_COMPARE":
            case "EV_USAGE_COMPARE":
                str = AppUtils.getResourceText(R.string.ML_DASHBOARD_Lbl_CompareSpending);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Compare");
                break;
            case "USAGE_SNAPSHOT":
                // Like USAGE_HISTORY, the snapshot title is an English literal, so it is not
                // localized.
                str = ("Snapshot");
                str = app.util2.AppUtils.hasValue(str) ? str : ("Snapshot");
                break;
            case "GUEST_USER_APPLICATION_FORMS_MUMBAI":
                str = AppUtils.getResourceText(R.string.ML_Application_Forms);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Application Forms");
                break;
            case "BILLING_HISTORY":
                str = AppUtils.getResourceText(R.string.ML_HISTORY);
                str = app.util2.AppUtils.hasValue(str)?str:("History");
                break;
            case "USAGE_ENERGY_USAGE_DATA":
                str = AppUtils.getResourceText(R.string.ML_Energy_Usage_Data);
                str = app.util2.AppUtils.hasValue(str)?str:("Energy Usage Data");
                break;
            case "PREF_BILLING_PAYMENT":
                str = AppUtils.getResourceText(R.string.ML_DASHBOARD_Lbl_Billing);
                str = app.util2.AppUtils.hasValue(str)?str:("Billing & Payments");
                break;
            case "USAGE_DEMAND_RESPONSE":
                // USAGE_DEMAND_RESPONSE reads ML_DRNotifications, while DEMAND_RESPONSE reads
                // ML_DemandResponse. The two share only the fallback literal.
                str = AppUtils.getResourceText(R.string.ML_DRNotifications);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Demand Response");
                break;
            case "DEMAND_RESPONSE":
                str = AppUtils.getResourceText(R.string.ML_DemandResponse);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Demand Response");
                break;
            case "PREF_OUTAGE_NOTIFICATION":
                str = AppUtils.getResourceText(R.string.ML_OutageNotifications);
                str = app.util2.AppUtils.hasValue(str)?str:("Outage Notifications");
                break;
            case "REBATE_PROGRAMS":
                str = AppUtils.getResourceText(R.string.ML_Programs_Navigation_Rebates);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Rebates & Programs");
                break;
            case "EDUCATION_TIPS":
                str = AppUtils.getResourceText(R.string.ML_Programs_Navigation_Educational_Tips);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Education Tips");
                break;
            case "SAVING_TIPS":
                str = AppUtils.getResourceText(R.string.ML_Programs_Navigation_Savings_Tips);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Saving Tips & Goals");
                break;
            case "EXPLORE":
                str = AppUtils.getResourceText(R.string.ML_Explore);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Explore");
                break;
            case "ANNUAL_GOAL":
                str = AppUtils.getResourceText(R.string.ML_ANNUAL_GOALS);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Annual Goals");
                break;
            case "TRACK_SERVICE_REQUEST":
                str = AppUtils.getResourceText(R.string.ML_Track_Request);
                str = app.util2.AppUtils.hasValue(str)?str:("Track Request");
                break;
            case "BILLING_UTILITY_BILL":
                str = AppUtils.getResourceText(R.string.ML_CURRENT_BILL);
                str = app.util2.AppUtils.hasValue(str)?str:("Current Bill");
                break;
            case "ENERGY_CALCULATOR":
                str = AppUtils.getResourceText(R.string.ML_Energy_Calculator);
                str = app.util2.AppUtils.hasValue(str)?str:("Energy Calculator");
                break;
            case "BILL_CALCULATOR":
                str = AppUtils.getResourceText(R.string.ML_bill_calculator);
                str = app.util2.AppUtils.hasValue(str)?str:("Bill Calculator");
                break;
            case "REGISTER_FOR_ESERVICE":
                str = AppUtils.getResourceText(R.string.ML_REGISTER_ESERVICE);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Register for E-Service");
                break;
            case "WAYS_TO_SAVE_DETAIL":
                str = AppUtils.getResourceText(R.string.ML_WAYS_TO_SAVE);
                str = app.util2.AppUtils.hasValue(str)?str:("Ways to save");
                break;
            case "BILLING_NON_ENERGY_CHARGES":
                str = AppUtils.getResourceText(R.string.ML_BILLING_Non_Energy_Charges);
                str = app.util2.AppUtils.hasValue(str)?str:("Non Energy Charges");
                break;
            case "LEGAL":
                str = AppUtils.getResourceText(R.string.ML_Legal);
                str = app.util2.AppUtils.hasValue(str)?str:("Legal");
                break;
            case "BILLING_RATE_ANALYSIS":
                str = AppUtils.getResourceText(R.string.ML_Billing_lbl_RateAnalysis);
                str = app.util2.AppUtils.hasValue(str)?str:("Rate Analysis");
                break;
            case "BILLING_PAYMENT_PLAN":
                // BILLING_PAYMENT_PLAN, ACCOUNT_INFO, Direct_Debit and Pay_Bill return English
                // literals with no resource lookup and no hasValue check.
                str = ("Payment Plan");
                break;
            case "GUEST_USER_QUICK_PAY_DELHI":
                // GUEST_USER_QUICK_PAY_DELHI reads ML_SBI_Unipay, while BILLING_QUICK_PAY_DELHI
                // further down reads ML_Quick_Pay with a longer fallback.
                str = AppUtils.getResourceText(R.string.ML_SBI_Unipay);
                str = app.util2.AppUtils.hasValue(str) ? str : ("SBI Unipay");
                break;
            case "BILLING_AUTO_PAY":
                str = AppUtils.getResourceText(R.string.ML_Billing_RecurringBill_Title);
                str = app.util2.AppUtils.hasValue(str)?str:("Auto Pay");
                break;
            case "ABOUT_MY_HOME":
                str = AppUtils.getResourceText(R.string.ML_AboutMyHome);
                str = app.util2.AppUtils.hasValue(str) ? str : ("About My Home");
                break;
            case "BILLING_QUICK_PAY_DELHI":
                str = AppUtils.getResourceText(R.string.ML_Quick_Pay);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Quick pay via SBI Unipay");
                break;
            case "EFFICIENCY_MY_APPLICATION":
                // EFFICIENCY_MY_APPLICATION and MY_APPLICATIONS read the same resource with the
                // same fallback, so they always show identical text.
                str = AppUtils.getResourceText(R.string.ML_MY_APPLICATIONS);
                str = app.util2.AppUtils.hasValue(str) ? str : ("My Applications");
                break;
            case "FAQ_DETAIL":
                // FAQ_DETAIL and FAQ resolve identically, through ML_FREQUENTLY_ASKED_QUES with
                // the same fallback.
                str = AppUtils.getResourceText(R.string.ML_FREQUENTLY_ASKED_QUES);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Frequently Asked Questions");
                break;
            case "EFFICIENCY_RANK":
                str = AppUtils.getResourceText(R.string.ML_EfficiencyRank);
                str = app.util2.AppUtils.hasValue(str)?str:("Efficiency Rank");
                break;
            case "MESSAGE_STARRED":
                str = AppUtils.getResourceText(R.string.ML_Starred);
                str = app.util2.AppUtils.hasValue(str)?str:("Starred");
                break;
            case "MY_APPLICATIONS":
                str = AppUtils.getResourceText(R.string.ML_MY_APPLICATIONS);
                str = app.util2.AppUtils.hasValue(str) ? str : ("My Applications");
                break;
            case "EV_CHARGER":
                str = AppUtils.getResourceText(R.string.ML_My_Charger);
                str = app.util2.AppUtils.hasValue(str)?str:("My Charger");
                break;
            case "BILLING_SET_BILL_ALERTS":
                str = AppUtils.getResourceText(R.string.ML_SetBillAlert);
                str = app.util2.AppUtils.hasValue(str)?str:("Set Bill Alerts");
                break;
            case "EV_CHARGING_STATION":
                str = AppUtils.getResourceText(R.string.ML_ChargingStations);
                str = app.util2.AppUtils.hasValue(str)?str:("Charging Stations");
                break;
            case "NEW_SERVICE_REQUEST":
                str = AppUtils.getResourceText(R.string.ML_New_Request);
                str = app.util2.AppUtils.hasValue(str) ? str : ("New Request");
                break;
            case "WRITE_TO_SENIOR":
                str = AppUtils.getResourceText(R.string.ML_Write_to_Sr_Leadership);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Write to Sr. Leadership");
                break;
            case "CONTACT_US":
                str = AppUtils.getResourceText(R.string.ML_CONTACT_US);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Contact Us");
                break;
            case "TRANSMISSION_DIVISION":
                str = AppUtils.getResourceText(R.string.ML_Customer_Request_Transmission);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Customer Request To Transmission Division");
                break;
            case "NOTIFICATION_PREFF":
                str = AppUtils.getResourceText(R.string.ML_MYACCOUNT_NotificationPreference);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Notification Preferences");
                break;
            case "APP_SETTING":
                str = AppUtils.getResourceText(R.string.ML_App_Settings);
                str = app.util2.AppUtils.hasValue(str) ? str : ("App Settings");
                break;
            case "MY_PROFILE":
                str = AppUtils.getResourceText(R.string.ML_MyProfile);
                str = app.util2.AppUtils.hasValue(str)?str:("My Profile");
                break;
            case "PREF_QUIET_HOURS":
                str = AppUtils.getResourceText(R.string.ML_Set_Quiet_Hours);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Quiet Hours");
                break;
            case "MY_HOME_REPORT":
                str = AppUtils.getResourceText(R.string.ML_MY_HOME_REPORT);
                str = app.util2.AppUtils.hasValue(str) ? str : ("My Home Report");
                break;
            case "THEFT_COMPLAINT":
                str = AppUtils.getResourceText(R.string.ML_PreLogin_TheftComplaint);
                str = app.util2.AppUtils.hasValue(str)?str:("Theft Complaint");
                break;
            case "REWARDS_MY_REFERRER":
                str = AppUtils.getResourceText(R.string.ML_MY_REFERRER);
                str = app.util2.AppUtils.hasValue(str) ? str : ("My referrer");
                break;
            case "MENU_SERVICE_ADDRESSES":
                str = AppUtils.getResourceText(R.string.ML_MY_SERVICE_ADDRESSES);
                str = app.util2.AppUtils.hasValue(str) ? str : ("My Service Addresses");
                break;
            case "EV_USAGE_OVERVIEW":
                str = AppUtils.getResourceText(R.string.ML_Compare_Overview);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Overview");
                break;
            case "LEVEL_PAY":
                str = AppUtils.getResourceText(R.string.ML_LevelPlay_Heading);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Level Pay");
                break;
            case "TRACK_DETAILS":
                str = AppUtils.getResourceText(R.string.ML_Track_Detail);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Details");
                break;
            case "ENERGY_ASSISTANCE":
                str = AppUtils.getResourceText(R.string.ML_ENERGY_ASSISTANCE);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Energy Assistance");
                break;
            case "REWARDS_REFER_A_FRIEND":
                str = AppUtils.getResourceText(R.string.ML_REWARDS_REFER_FRIEND);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Refer a Friend");
                break;
            case "BILLING_BUDGET_MY_BILL":
                str = AppUtils.getResourceText(R.string.ML_Title_Budget_My_Bill);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Budget My Bill");
                break;
            case "CONNECT_ME":
                str = AppUtils.getResourceText(R.string.ML_DASHBOARD_Lbl_ConnectMe);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Connect Me");
                break;
            case "VIEW_SCHEDULED_SESSIONS":
                str = AppUtils.getResourceText(R.string.ML_Scheduled_session);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Scheduled session");
                break;
            case "MESSAGE_SENT":
                str = AppUtils.getResourceText(R.string.ML_Sent);
                str = app.util2.AppUtils.hasValue(str)?str:("Sent");
                break;
            case "BILLING_QUERIES":
                // Reads the same ML_DASHBOARD_Lbl_ConnectMe resource as CONNECT_ME. Whenever that
                // resource passes hasValue, both ids show the same text, and Billing Queries
                // appears only as the fallback.
                str = AppUtils.getResourceText(R.string.ML_DASHBOARD_Lbl_ConnectMe);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Billing Queries");
                break;
            case "EV_TRANSACTION_HISTORY":
                str = AppUtils.getResourceText(R.string.ML_Account_Transaction_History);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Account Transaction History");
                break;
            case "WAYS_TO_SAVE":
                // For utility id 6, the efficiency label is returned exactly as getResourceText
                // gives it, with no hasValue check or literal fallback, and without the
                // lowercasing the EFFICIENCY case applies. Other utilities read ML_WAYS_TO_SAVE
                // and fall back to Ways to save.
                if (SharedUser.getSelectedUtilityId() == 6) {
                    str = AppUtils.getResourceText(R.string.ML_DASHBOARD_Anchor_Efficiency);
                    break;
                } else {
                    str = AppUtils.getResourceText(R.string.ML_WAYS_TO_SAVE);
                    str = app.util2.AppUtils.hasValue(str)?str:("Ways to save");
                    break;
                }
            case "FAQ":
                str = AppUtils.getResourceText(R.string.ML_FREQUENTLY_ASKED_QUES);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Frequently Asked Questions");
                break;
            case "GUEST_USER_APPLY_ONLINE_MUMBAI":
                str = AppUtils.getResourceText(R.string.ML_Apply_Online);
                str = app.util2.AppUtils.hasValue(str)?str:("Apply Online");
                break;
            case "PREFERRED_LOCATION":
                str = AppUtils.getResourceText(R.string.ML_Preferred_Location);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Preferred Location");
                break;
            case "ACCOUNT_INFO":
                str = ("Account information");
                break;
            case "Direct_Debit":
                str = ("Direct debit");
                break;
            case "PAYMENT_METHODS":
                // PAYMENT_METHODS reads ML_MYACCOUNT_Lbl_PaymentMode, while EV_PAYMENT_METHODS
                // further down reads ml_payment_methods. The two ids can therefore show different
                // text.
                str = AppUtils.getResourceText(R.string.ML_MYACCOUNT_Lbl_PaymentMode);
                str = app.util2.AppUtils.hasValue(str)?str:("Payment information");
                break;
            case "REGISTRATION":
                str = AppUtils.getResourceText(R.string.ML_Register_Btn_SignUp);
                str = app.util2.AppUtils.hasValue(str)?str:("Register");
                break;
            case "Pay_Bill":
                str = ("Pay my bill");
                break;
            case "BILLING":
                str = AppUtils.getResourceText(R.string.ML_DASHBOARD_Lbl_Billing);
                str = app.util2.AppUtils.hasValue(str)?str:("Billing");
                break;
            case "BILLING_PAYMENT_LOCATION":
                str = AppUtils.getResourceText(R.string.ML_BILLING_Navigation_PaymentLocationsMap);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Payment Locations");
                break;
            case "OFFERS_SCHEMES":
                str = AppUtils.getResourceText(R.string.ML_PreLogin_OffersandSchemes);
                str = app.util2.AppUtils.hasValue(str)?str:("Offers and Schemes");
                break;
            case "EMPLOYEE_VERIFICATION":
                str = AppUtils.getResourceText(R.string.ML_PreLogin_EmployeeVerification);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Employee Verification");
                break;
            case "EV_HOME":
            case "HOME":
                // HOME and EV_HOME lowercase the resource with the default locale and title-case
                // only its first character. HOME becomes Home, and MY HOME becomes My home.
                str = AppUtils.getResourceText(R.string.ML_Home);
                String locale2 = str.toLowerCase(Locale.getDefault());
                Intrinsics.checkNotNullExpressionValue(locale2, "this as java.lang.String).toLowerCase(locale)");
                if ((locale2.length() > 0 ? 1 : 0) != 0) {
                    char charAt2 = locale2.charAt(0);
                    locale2 = new StringBuilder().append(Character.isLowerCase(charAt2) ? kotlin.text.CharsKt.titlecase(charAt2, Locale.getDefault()) : String.valueOf(charAt2)).append(locale2.substring(1)).toString();
                }
                // The check runs on the transformed text, so an empty resource yields the literal
                // Home.
                str = app.util2.AppUtils.hasValue(locale2) ? locale2 : ("Home");
                break;
            case "SMART_HOME":
                // CommonHelper.helper supplies both the customer type code and the string, through
                // getString2 rather than getResourceText. Code 1 selects the smart home resource
                // and literal; any other code selects the smart building pair.
                CommonHelper.Utils utils = CommonHelper.helper;
                boolean isHome = utils.getCustomerTypeCode() == 1;
                // Lowercases with Locale.ROOT, so the result does not depend on the device locale.
                String smartLowerCase = utils.getString2(isHome ? R.string.ML_DASHBOARD_Lbl_SmartHome : R.string.ML_SmartBuildng_div_SB).toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(smartLowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                // Splitting on single spaces and joining with a single space, with limit -1 (no
                // truncation) and an identity transform, rebuilds the same lowercased text. SMART
                // HOME becomes smart home with no capitals. Runs of spaces survive as empty
                // elements, and an empty string splits to one empty element that joins back to
                // empty.
                str = kotlin.collections.CollectionsKt.joinToString(kotlin.text.StringsKt.split(smartLowerCase, new String[]{" "}, false, 0), " ", "", "", -1, "...", word -> word);
                // The early break keeps the lowercased resource. Only when hasValue rejects it is
                // the literal used, and that literal keeps its capitals, unlike the resource path.
                if (app.util2.AppUtils.hasValue(str)) {
                    break;
                }
                str = ((isHome?"Smart Home":"Smart Building"));
                break;
            case "GUEST_USER_KNOWLEDGE_CENTER_MUMBAI":
                str = AppUtils.getResourceText(R.string.ML_Knowledge_Center);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Knowledge Center");
                break;
            case "SAFETY":
                str = AppUtils.getResourceText(R.string.ML_PreLogin_Safety);
                str = app.util2.AppUtils.hasValue(str)?str:("Safety");
                break;
            case "EV":
            case "EV_LIST":
            case "ELECTRIC_VEHICLE_LIST":
                // EV, EV_LIST and ELECTRIC_VEHICLE_LIST share ML_Msg_MyEV, while ELECTRIC_VEHICLE
                // reads a separate dashboard resource.
                str = AppUtils.getResourceText(R.string.ML_Msg_MyEV);
                str = app.util2.AppUtils.hasValue(str) ? str : ("MY EV");
                break;
            case "EV_RFID":
                str = AppUtils.getResourceText(R.string.ML_EZ_Charge_Card);
                str = app.util2.AppUtils.hasValue(str) ? str : ("EZ Charge Card");
                break;
            case "GUEST_USER":
                str = AppUtils.getResourceText(R.string.ML_MYACCOUNT_InviteGuestUser);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Guest User");
                break;
            case "SOLAR_CALCULATOR":
                str = AppUtils.getResourceText(R.string.ML_Solar_Calculator);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Solar Calculator");
                break;
            case "MESSAGE_TRASH":
                str = AppUtils.getResourceText(R.string.Notification_Cell_Label_Trash);
                str = app.util2.AppUtils.hasValue(str)?str:("Trash");
                break;
            case "FIND_STATION":
                str = AppUtils.getResourceText(R.string.ML_Find_Charging_Station);
                str = app.util2.AppUtils.hasValue(str)?str:("Find Charging Stations");
                break;
            case "EV_CONTACT_SUPPORT":
                str = AppUtils.getResourceText(R.string.ml_contact_and_support);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Contact and Support");
                break;
            case "DEMAND_RESPONSE_PRELOGIN":
                str = AppUtils.getResourceText(R.string.ML_DemandResponse);
                str = app.util2.AppUtils.hasValue(str)?str:("Demand Response");
                break;
            case "EV_NOTIFICATION_INBOX":
                str = AppUtils.getResourceText(R.string.ML_Notification_lbl_Inbox);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Inbox");
                break;
            case "BILLING_QUICK_BILL_PAYMENT_MUMBAI":
                str = AppUtils.getResourceText(R.string.ML_Quick_Payment);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Quick Bill Payment");
                break;
            case "MESSAGE_INBOX":
            case "MESSAGE_ALL":
            case "INBOX":
                // MESSAGE_INBOX, MESSAGE_ALL and INBOX read the same resource as
                // EV_NOTIFICATION_INBOX, with the same Inbox fallback.
                str = AppUtils.getResourceText(R.string.ML_Notification_lbl_Inbox);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Inbox");
                break;
            case "ABOUT_US":
                str = AppUtils.getResourceText(R.string.ML_About_Us);
                str = app.util2.AppUtils.hasValue(str)?str:("About Us");
                break;
            case "ABOUT_MY_BUSINESS":
                str = AppUtils.getResourceText(R.string.ML_AboutMyBusiness);
                str = app.util2.AppUtils.hasValue(str) ? str : ("About My Business");
                break;
            case "SELECT_THERMOSTAT":
                // Reads the string through UiHelpers.getResourceString with GlobalAccess instead
                // of getResourceText. The literal is used only when hasValue rejects the result.
                str = UiHelpers.getResourceString(GlobalAccess.Companion, R.string.select_thermostat, "GlobalAccess.getGlobalAp\u2026esources.getString(resId)");
                if (!app.util2.AppUtils.hasValue(str)) {
                    str = ("Select Thermostate");
                }
                break;
            case "REWARDS_DETAILS":
                str = AppUtils.getResourceText(R.string.ML_REWARDS_POINTS);
                str = app.util2.AppUtils.hasValue(str)?str:("Reward Points");
                break;
            case "CONTACT_SUPPORT":
                // As with WAYS_TO_SAVE, utility id 6 returns ML_Contact exactly as read, with no
                // fallback. Other utilities share the CONNECT_ME resource and its fallback.
                if (SharedUser.getSelectedUtilityId() == 6) {
                    str = AppUtils.getResourceText(R.string.ML_Contact);
                    break;
                } else {
                    str = AppUtils.getResourceText(R.string.ML_DASHBOARD_Lbl_ConnectMe);
                    str = app.util2.AppUtils.hasValue(str)?str:("Connect Me");
                    break;
                }
            case "MARKETPLACE":
                str = AppUtils.getResourceText(R.string.ML_MARKET_PLACE);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Market Place");
                break;
            case "PLAN_A_TRIP":
                str = AppUtils.getResourceText(R.string.ML_Plan_Trip);
                str = app.util2.AppUtils.hasValue(str)?str:("Plan a Trip");
                break;
            case "GUEST_USER_TARIFF_DETAILS_MUMBAI":
                str = AppUtils.getResourceText(R.string.ML_Tariff_details);
                str = app.util2.AppUtils.hasValue(str)?str:("Tariff Details");
                break;
            case "MY_BOOKINGS":
                str = AppUtils.getResourceText(R.string.ML_My_Bookings);
                str = app.util2.AppUtils.hasValue(str) ? str : ("My Bookings");
                break;
            case "PAY_BILL_PRELOGIN":
                // Utility id 6 returns ML_Quick_Payment with no fallback, the same resource
                // BILLING_QUICK_BILL_PAYMENT_MUMBAI checks with hasValue. Other utilities read
                // ML_Payment_Details with a Pay Bill fallback.
                if (SharedUser.getSelectedUtilityId() == 6) {
                    str = AppUtils.getResourceText(R.string.ML_Quick_Payment);
                    break;
                } else {
                    str = AppUtils.getResourceText(R.string.ML_Payment_Details);
                    str = app.util2.AppUtils.hasValue(str)?str:("Pay Bill");
                    break;
                }
            case "REGISTER_POWER_FAILURE":
                str = AppUtils.getResourceText(R.string.ML_Register_Power);
                str = app.util2.AppUtils.hasValue(str)?str:("Register Power Failure");
                break;
            case "GUEST_USER_VIEW_BILL_PAY_ONLINE_MUMBAI":
                str = AppUtils.getResourceText(R.string.ML_View_Bill_Amount_and_Pay_Online);
                str = app.util2.AppUtils.hasValue(str) ? str : ("View Bill Amount and Pay Online");
                break;
            case "SAVED_SERVICE_REQUEST":
                // Utility id 6 returns ML_Application_Forms with no fallback. Other utilities read
                // ML_Saved_Forms and fall back to Saved Forms.
                if (SharedUser.getSelectedUtilityId() == 6) {
                    str = AppUtils.getResourceText(R.string.ML_Application_Forms);
                    break;
                } else {
                    str = AppUtils.getResourceText(R.string.ML_Saved_Forms);
                    str = app.util2.AppUtils.hasValue(str)?str:("Saved Forms");
                    break;
                }
            case "ELECTRIC_VEHICLE":
                str = AppUtils.getResourceText(R.string.ML_DASHBOARD_Lbl_ElectricVehicle);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Electric Vehicle");
                break;
            case "EV_MY_ACCOUNT":
            case "MENU_MY_ACCOUNT":
            case "MY_ACCOUNT":
                // EV_MY_ACCOUNT, MENU_MY_ACCOUNT and MY_ACCOUNT take the same Locale.ROOT
                // lowercase and split-join path as SMART_HOME, so MY ACCOUNT becomes my account.
                str = AppUtils.getResourceText(R.string.ML_DASHBOARD_Lbl_MyAccount);
                String locale3 = str.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(locale3, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                str = kotlin.collections.CollectionsKt.joinToString(kotlin.text.StringsKt.split(locale3, new String[]{" "}, false, 0), " ", "", "", -1, "...", word -> word);
                if (app.util2.AppUtils.hasValue(str)) {
                    break;
                }
                // Reached only when the lowercased text fails hasValue; the literal keeps its
                // capitals.
                str = ("My Account");
                break;
            case "NOTIFICATION":
                str = AppUtils.getResourceText(R.string.ML_DASHBOARD_Lbl_Notifications);
                str = app.util2.AppUtils.hasValue(str)?str:("Notifications");
                break;
            case "MENU":
                str = AppUtils.getResourceText(R.string.ML_More);
                str = app.util2.AppUtils.hasValue(str)?str:("More");
                break;
            case "EFFICIENCY":
                // Follows the same lowercase and split-join path, so EFFICIENCY becomes
                // efficiency. The utility id 6 branch of WAYS_TO_SAVE reads this resource but
                // keeps its original case.
                str = AppUtils.getResourceText(R.string.ML_DASHBOARD_Anchor_Efficiency);
                String locale4 = str.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(locale4, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                str = kotlin.collections.CollectionsKt.joinToString(kotlin.text.StringsKt.split(locale4, new String[]{" "}, false, 0), " ", "", "", -1, "...", word -> word);
                if (app.util2.AppUtils.hasValue(str)) {
                    break;
                }
                str = ("Efficiency");
                break;
            case "SERVICES":
                str = AppUtils.getResourceText(R.string.ML_Notification_Cell_Label_Service);
                str = app.util2.AppUtils.hasValue(str)?str:("Services");
                break;
            case "OUTAGE":
                str = AppUtils.getResourceText(R.string.ML_Notification_Cell_Label_Outage);
                str = app.util2.AppUtils.hasValue(str)?str:("Outages");
                break;
            case "FOOTPRINT":
                str = AppUtils.getResourceText(R.string.ML_DASHBOARD_Lbl_GreenFootprint);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Footprint");
                break;
            case "EV_PAYMENT_METHODS":
                str = AppUtils.getResourceText(R.string.ml_payment_methods);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Payment Methods");
                break;
            case "GUEST_USER_ROOFTOP_SOLAR_MUMBAI":
                str = AppUtils.getResourceText(R.string.ML_Rooftop_Solar);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Rooftop Solar");
                break;
            case "HELP_SUPPORT":
                str = AppUtils.getResourceText(R.string.ML_Help_Support);
                str = app.util2.AppUtils.hasValue(str) ? str : ("Help & Support");
                break;
            // Any id without a case, such as E_BILL, which does have an icon in moduleIdToTitle,
            // yields the empty string. Callers cannot tell this apart from a utility id 6 arm
            // whose resource resolved to empty.
            default:
                str = "";
                break;
        }
        return str;
    }
}
