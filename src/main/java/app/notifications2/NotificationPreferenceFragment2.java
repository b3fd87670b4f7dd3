/*
 * Shows the notification preference menu: a quiet hours row plus one row per alert category, each
 * shown or hidden by account type and feature flags, and each opening its own screen. When the
 * view is created, onViewCreated sets row visibility, fills the labels, binds the click listeners
 * from this package and then calls fetchPreferences, which sends a request through the view model.
 * In this class the view model is created only in onRefresh, so that call must come before onReset
 * and fetchPreferences, which throw while it is missing. Settings held in preferenceData go to
 * detail screens through openCategoryDetail, and looked-up views are memoized in viewCache until
 * the view is destroyed.
 */
package app.notifications2;

import kotlin.text.StringsKt;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.account.UtilityAccount;
import app.account4.MyAccountUtils;
import app.account4.NotificationSettings;
import app.account4.QuietHours;
import app.address.ServiceAddressHelper;
import app.api2.ApiRequest;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.billing5.ObserverRouter;
import app.callbacks2.EventListener;
import app.changepassword.ResultObserver;
import app.features.FeatureFlags;
import app.maintenance.UserProfile;
import app.notificationpref.NotificationPreferenceViewModel;
import app.preference.PreferenceRepository;
import app.util2.AppUtils;
import app.util2.ModuleMenu;
import app.util2.ThemeUtils;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationPreferenceFragment2 extends BasePickerFragment {
    /**
     * Holds no members; the click listeners in this package reference it before calling back into
     * the fragment.
     */
    public static final Companion COMPANION = new Companion();
    /**
     * No method in this class assigns it; while it is null, the labels treat quiet hours as not
     * active and detail screens get no preference data.
     */
    public NotificationSettings preferenceData;
    /**
     * Fixed at construction from the account selected at that moment; later account changes do not
     * update it.
     */
    public final boolean isPostpaid;
    /**
     * In this class it is assigned only in onRefresh; fetchPreferences and onReset throw an
     * uninitialized-property exception while it is null.
     */
    public NotificationPreferenceViewModel viewModel;
    /**
     * Maps layout ids (as Integer) to views found by findViewCached; emptied in onDestroyView so
     * views from a destroyed layout are not reused.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    public NotificationPreferenceFragment2() {
        UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
        boolean z10 = true;
        // Case-sensitive match: a payment type of "0" makes the account not postpaid, while "1",
        // any other value or no selected account (null compared) leaves isPostpaid true.
        if (StringsKt.equals(selectedAddress != null ? selectedAddress.getDefaultPaymentType() : null, "0", false)) {
            z10 = false;
        }
        this.isPostpaid = z10;
    }

    /**
     * Sends the request for the stored preferences of the logged-in user and the selected account
     * through the view model's service, tagged "GET_PREFERENCE". The method itself returns nothing
     * and sets no field.
     */
    public final void fetchPreferences() {
        String str;
        SharedUser sharedUser = SharedUser.instance;
        // With no logged-in user, or null login data, the method returns without sending and
        // without hiding the loader.
        if (SharedUser.isLoggedIn()) {
            UserProfile loginData = SharedUser.getLoginData();
            if (loginData != null) {
                UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
                // With no selected account, or one without a number, an empty account number is
                // sent; the request is not skipped.
                if (selectedAddress == null || (str = selectedAddress.getUtilityAccountNumber()) == null) {
                    str = "";
                }
                String userId = loginData.userId;
                hideLoader();
                NotificationPreferenceViewModel notificationPreferenceViewModel = this.viewModel;
                if (notificationPreferenceViewModel != null) {
                    Objects.requireNonNull(notificationPreferenceViewModel);
                    Intrinsics.checkNotNullParameter(userId, "userId");
                    PreferenceRepository service = notificationPreferenceViewModel.getService();
                    Objects.requireNonNull(service);
                    // The first map holds UserID and UtilityAccountNumber, the second only
                    // isTFAEnable set to "false"; both go to sendRequest with the endpoint and the
                    // tag.
                    HashMap hashMap = new HashMap();
                    HashMap hashMap2 = new HashMap();
                    hashMap.put("UserID", userId);
                    hashMap.put("UtilityAccountNumber", str);
                    hashMap2.put("isTFAEnable", "false");
                    ApiRequest.sendRequest(service,
                            "https://service.example/NotificationPreference/api/NotificationPreference/GetPreference",
                            "GET_PREFERENCE", hashMap, false, false, 0, hashMap2, false, 184, null);
                    return;
                }
                // Reached only when viewModel is null, that is, before onRefresh has assigned it;
                // it throws.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }

    /**
     * Shows the view when the flag is true and sets it gone otherwise; a null view, which
     * findViewCached returns for an id not in the layout, is ignored.
     */
    public final void setRowVisible(View view, boolean z10) {
        if (z10) {
            if (view != null) {
                AppUtils.showView(view);
            }
        } else if (view != null) {
            AppUtils.setGone(view);
        }
    }

    /**
     * Asks the event listener to open the detail screen for one category such as "Outage" or
     * "Budget". The bundle carries the category and carries the preference data only when
     * preferenceData is set; with no listener nothing happens.
     */
    public final void openCategoryDetail(String str) {
        EventListener commListener = getCommListener();
        if (commListener != null) {
            NotificationSettings notificationSettings = this.preferenceData;
            Bundle bundle = new Bundle();
            if (notificationSettings != null) {
                bundle.putParcelable("com.pelnelio.scm.PREFERENCE_DATA", notificationSettings);
            }
            bundle.putString("com.pelnelio.scm.CATEGORY", str);
            commListener.onEvent("PREF_DETAIL", bundle);
        }
    }

    /**
     * Fills the quiet hours summary, its icon color, the billing label and the high-usage heading
     * from preferenceData, the selected account and the user's utility type. It must run while the
     * view exists, because the billing and heading lookups are used without null checks.
     */
    public final void refreshQuietHoursAndLabels() {
        QuietHours quietHours;
        NotificationSettings notificationSettings = this.preferenceData;
        // No settings, or settings without a quiet hours object, show the not-active text.
        if ((notificationSettings != null ? notificationSettings.quietHours : null) == null) {
            SCMTextView tvQuietHours = (SCMTextView) findViewCached(R.id.tvQuietHours);
            if (tvQuietHours != null) {
                tvQuietHours.setText(getMlString(R.string.ML_NotActive));
            }
        }
        NotificationSettings notificationSettings2 = this.preferenceData;
        // The time range replaces the label only when hasValue holds for both start and end; if
        // either fails, the label keeps its previous text.
        if (!(notificationSettings2 == null || (quietHours = notificationSettings2.quietHours) == null || !AppUtils.hasValue(quietHours.startTime) || !AppUtils.hasValue(quietHours.endTime))) {
            SCMTextView sCMTextView = (SCMTextView) findViewCached(R.id.tvQuietHours);
            if (sCMTextView != null) {
                sCMTextView.setText(getString(R.string.quiet_hours_template, quietHours.startTime, quietHours.endTime));
            }
        }
        NotificationSettings notificationSettings3 = this.preferenceData;
        // Defaults to false, so the icon takes the border color whenever settings or quiet hours
        // are missing.
        boolean z10 = false;
        if (notificationSettings3 != null) {
            QuietHours quietHours2 = notificationSettings3.quietHours;
            if (quietHours2 != null) {
                z10 = quietHours2.quietHoursEnabled;
            }
        }
        if (z10) {
            IconTextView icQuietHours = (IconTextView) findViewCached(R.id.icQuietHours);
            if (icQuietHours != null) {
                // Enabled quiet hours tint the icon with the theme's button color string, parsed
                // by Color.parseColor.
                icQuietHours.setTextColor(Color.parseColor(ThemeUtils.instance.getButtonColor()));
            }
        } else {
            IconTextView icQuietHours = (IconTextView) findViewCached(R.id.icQuietHours);
            if (icQuietHours != null) {
                Context context = requireContext();
                TypedValue typedValue = android.support.v4.media.SharedHelpers.newTypedValue(context, "requireContext()");
                // Resolves scmBorderColor from the current theme, following references (true) to
                // the final value.
                context.getTheme().resolveAttribute(R.attr.scmBorderColor, typedValue, true);
                int type = typedValue.type;
                // Only color types (28..31) carry a color in data; otherwise fall back to white
                icQuietHours.setTextColor(type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT ? typedValue.data : -1);
            }
        }
        // Reads the account again instead of using isPostpaid, so the label follows the current
        // selection; payment type "0" gives the pay-as-you-go text.
        UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
        if (StringsKt.equals(selectedAddress != null ? selectedAddress.getDefaultPaymentType() : null, "0", false)) {
            ((SCMTextView) findViewCached(R.id.billingtv)).setText(getMlString(R.string.ML_PAY_AS_YOU_GO));
        } else {
            ((SCMTextView) findViewCached(R.id.billingtv)).setText(getMlString(R.string.ML_DASHBOARD_Lbl_Billing));
        }
        SharedUser sharedUser = SharedUser.instance;
        // Utility type four gets the generation alert heading in place of the high-usage one,
        // matching the row rule in onViewCreated.
        if (SharedUser.isUtilityTypeFour()) {
            ((SCMTextView) findViewCached(R.id.tvHighUsageAlertHeading)).setText(getMlString(R.string.ML_Generation_Alert_RT));
        } else {
            ((SCMTextView) findViewCached(R.id.tvHighUsageAlertHeading)).setText(getMlString(R.string.ML_HighUsageNotifications));
        }
    }

    @Override
    public final void clearViewCache() {
        // Called from onDestroyView; afterwards findViewCached searches the current layout again.
        this.viewCache.clear();
    }

    /**
     * Returns the cached view for an id, or finds it under the fragment's root view and caches it.
     * Misses are not stored, so an id that is absent now is searched again on the next call; with
     * no root view the result is null.
     */
    public final View findViewCached(int i10) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(Integer.valueOf(i10));
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(i10);
                if (view != null) {
                    linkedHashMap.put(Integer.valueOf(i10), view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        // The toolbar title is looked up under the module key "NOTIFICATION_PREFF", and the config
        // gets the default margin before it is returned.
        ToolbarViews.ToolbarConfig buildToolbarHeader$default = BasePickerFragment.buildToolbarHeader$default(this, ModuleMenu.INSTANCE.getModuleTitle("NOTIFICATION_PREFF"), null, null, false, 14, null);
        ToolbarViews.ToolbarConfig.withDefaultMargin(buildToolbarHeader$default);
        return buildToolbarHeader$default;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with attachToRoot false, because the fragment framework attaches the returned
        // view itself.
        return layoutInflater.inflate(R.layout.notification_preff_option_fragment, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared after the super call so cached views of the old layout cannot be returned once a
        // new view is created.
        clearViewCache();
    }

    @Override
    public final void onRefresh() {
        // The provider scopes the view model to this fragment, so repeated calls return the same
        // instance while the fragment lives.
        this.viewModel = new ViewModelProvider(this).get(NotificationPreferenceViewModel.class);
    }

    @Override
    public final void onReset() {
        // Subscribes, with this fragment as lifecycle owner, to the preference data and to the
        // result stream; each observer gets the fragment and a fixed id.
        NotificationPreferenceViewModel notificationPreferenceViewModel = this.viewModel;
        if (notificationPreferenceViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        notificationPreferenceViewModel.getPreferenceLiveData().observe(this, new ObserverRouter(this, 27));
        NotificationPreferenceViewModel notificationPreferenceViewModel2 = this.viewModel;
        if (notificationPreferenceViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        notificationPreferenceViewModel2.resultLiveData.observe(this, new ResultObserver(this, 24));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Three row layouts by account. An account where isEpc is true shows only quiet hours,
        // ConnectMe, Services and Budget; one where isCorporateOm is true adds Billing; every
        // other account gates each category row on its own feature flag.
        UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
        if (!(selectedAddress != null && selectedAddress.isEpc())) {
            UtilityAccount selectedAddress2 = ServiceAddressHelper.getSelectedAddress();
            if (!(selectedAddress2 != null && selectedAddress2.isCorporateOm())) {
                // Quiet hours visibility depends only on MyAccountUtils.quietHoursEnabled, the
                // same in all three branches.
                setRowVisible((ConstraintLayout) findViewCached(R.id.clQuietHours), MyAccountUtils.quietHoursEnabled);
                setRowVisible((LinearLayout) findViewCached(R.id.llOutageNotifications), FeatureFlags.isEnabled("Notification.Outages"));
                setRowVisible((LinearLayout) findViewCached(R.id.llBillingPayments), FeatureFlags.isEnabled("Notification.Billing"));
                setRowVisible((LinearLayout) findViewCached(R.id.llConnectMe), FeatureFlags.isEnabled("Notification.ConnectMe"));
                setRowVisible((LinearLayout) findViewCached(R.id.llServices), FeatureFlags.isEnabled("Notification.Services"));
                setRowVisible((LinearLayout) findViewCached(R.id.llLeakAlert), FeatureFlags.isEnabled("Notification.LeakAlert"));
                setRowVisible((LinearLayout) findViewCached(R.id.llDR), FeatureFlags.isEnabled("Notification.DR"));
                LinearLayout linearLayout = (LinearLayout) findViewCached(R.id.llHighUsageAlert);
                SharedUser sharedUser = SharedUser.instance;
                // && binds tighter than ||, so the row shows for utility type four, or when both
                // the usage-config and high-usage flags are on; one of those flags alone is not
                // enough.
                setRowVisible(linearLayout,
                        SharedUser.isUtilityTypeFour() || FeatureFlags.isEnabled("MyAccount.Settings.ConfigUsage") && FeatureFlags.isEnabled("Power.HighUsageAlert"));
                // Budget shows only for postpaid accounts with the budget flag on; non-postpaid
                // accounts hide it in every branch.
                if (this.isPostpaid) {
                    setRowVisible((LinearLayout) findViewCached(R.id.llBudget), FeatureFlags.isEnabled("Billing.BudgetMyBill"));
                } else {
                    setRowVisible((LinearLayout) findViewCached(R.id.llBudget), false);
                }
            } else {
                setRowVisible((ConstraintLayout) findViewCached(R.id.clQuietHours), MyAccountUtils.quietHoursEnabled);
                setRowVisible((LinearLayout) findViewCached(R.id.llOutageNotifications), false);
                setRowVisible((LinearLayout) findViewCached(R.id.llBillingPayments), FeatureFlags.isEnabled("Notification.Billing"));
                setRowVisible((LinearLayout) findViewCached(R.id.llConnectMe), FeatureFlags.isEnabled("Notification.ConnectMe"));
                setRowVisible((LinearLayout) findViewCached(R.id.llServices), FeatureFlags.isEnabled("Notification.Services"));
                setRowVisible((LinearLayout) findViewCached(R.id.llLeakAlert), false);
                setRowVisible((LinearLayout) findViewCached(R.id.llDR), false);
                setRowVisible((LinearLayout) findViewCached(R.id.llHighUsageAlert), false);
                if (this.isPostpaid) {
                    setRowVisible((LinearLayout) findViewCached(R.id.llBudget), FeatureFlags.isEnabled("Billing.BudgetMyBill"));
                } else {
                    setRowVisible((LinearLayout) findViewCached(R.id.llBudget), false);
                }
            }
        } else {
            setRowVisible((ConstraintLayout) findViewCached(R.id.clQuietHours), MyAccountUtils.quietHoursEnabled);
            setRowVisible((LinearLayout) findViewCached(R.id.llOutageNotifications), false);
            setRowVisible((LinearLayout) findViewCached(R.id.llBillingPayments), false);
            setRowVisible((LinearLayout) findViewCached(R.id.llConnectMe), FeatureFlags.isEnabled("Notification.ConnectMe"));
            setRowVisible((LinearLayout) findViewCached(R.id.llServices), FeatureFlags.isEnabled("Notification.Services"));
            setRowVisible((LinearLayout) findViewCached(R.id.llLeakAlert), false);
            setRowVisible((LinearLayout) findViewCached(R.id.llDR), false);
            setRowVisible((LinearLayout) findViewCached(R.id.llHighUsageAlert), false);
            if (this.isPostpaid) {
                setRowVisible((LinearLayout) findViewCached(R.id.llBudget), FeatureFlags.isEnabled("Billing.BudgetMyBill"));
            } else {
                setRowVisible((LinearLayout) findViewCached(R.id.llBudget), false);
            }
        }
        // Runs before fetchPreferences sends its request, so it reflects preferenceData as it
        // stands when the view is created.
        refreshQuietHoursAndLabels();
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewCached(R.id.clQuietHours);
        if (constraintLayout != null) {
            // Each row gets the primary foreground and then a listener; rows hidden above are
            // bound as well and get no clicks while they are gone.
            AppUtils.applyPrimaryForeground(constraintLayout);
        }
        ConstraintLayout constraintLayout2 = (ConstraintLayout) findViewCached(R.id.clQuietHours);
        if (constraintLayout2 != null) {
            // Listener ids pick the action: QuietHoursClickListener 0 opens quiet hours, 1 Budget,
            // 2 Service, 3 ProgramProduct; BillingCategoryClickListener 0 Billing, 1 DR, 2
            // LeakAlert; AlertCategoryClickListener 0 Outage, 1 ConnectMe, 2 HighUsage.
            constraintLayout2.setOnClickListener(new QuietHoursClickListener(this, 0));
        }
        LinearLayout linearLayout2 = (LinearLayout) findViewCached(R.id.llBillingPayments);
        if (linearLayout2 != null) {
            AppUtils.applyPrimaryForeground(linearLayout2);
        }
        LinearLayout linearLayout3 = (LinearLayout) findViewCached(R.id.llBillingPayments);
        if (linearLayout3 != null) {
            linearLayout3.setOnClickListener(new BillingCategoryClickListener(this, 0));
        }
        LinearLayout linearLayout4 = (LinearLayout) findViewCached(R.id.llOutageNotifications);
        if (linearLayout4 != null) {
            AppUtils.applyPrimaryForeground(linearLayout4);
        }
        LinearLayout linearLayout5 = (LinearLayout) findViewCached(R.id.llOutageNotifications);
        if (linearLayout5 != null) {
            linearLayout5.setOnClickListener(new AlertCategoryClickListener(this, 0));
        }
        LinearLayout linearLayout6 = (LinearLayout) findViewCached(R.id.llBudget);
        if (linearLayout6 != null) {
            AppUtils.applyPrimaryForeground(linearLayout6);
        }
        LinearLayout linearLayout7 = (LinearLayout) findViewCached(R.id.llBudget);
        if (linearLayout7 != null) {
            linearLayout7.setOnClickListener(new QuietHoursClickListener(this, 1));
        }
        LinearLayout linearLayout8 = (LinearLayout) findViewCached(R.id.llDR);
        if (linearLayout8 != null) {
            AppUtils.applyPrimaryForeground(linearLayout8);
        }
        LinearLayout linearLayout9 = (LinearLayout) findViewCached(R.id.llDR);
        if (linearLayout9 != null) {
            linearLayout9.setOnClickListener(new BillingCategoryClickListener(this, 1));
        }
        LinearLayout linearLayout10 = (LinearLayout) findViewCached(R.id.llConnectMe);
        if (linearLayout10 != null) {
            AppUtils.applyPrimaryForeground(linearLayout10);
        }
        LinearLayout linearLayout11 = (LinearLayout) findViewCached(R.id.llConnectMe);
        if (linearLayout11 != null) {
            linearLayout11.setOnClickListener(new AlertCategoryClickListener(this, 1));
        }
        LinearLayout linearLayout12 = (LinearLayout) findViewCached(R.id.llServices);
        if (linearLayout12 != null) {
            AppUtils.applyPrimaryForeground(linearLayout12);
        }
        LinearLayout linearLayout13 = (LinearLayout) findViewCached(R.id.llServices);
        if (linearLayout13 != null) {
            linearLayout13.setOnClickListener(new QuietHoursClickListener(this, 2));
        }
        LinearLayout linearLayout14 = (LinearLayout) findViewCached(R.id.llLeakAlert);
        if (linearLayout14 != null) {
            AppUtils.applyPrimaryForeground(linearLayout14);
        }
        LinearLayout linearLayout15 = (LinearLayout) findViewCached(R.id.llLeakAlert);
        if (linearLayout15 != null) {
            linearLayout15.setOnClickListener(new BillingCategoryClickListener(this, 2));
        }
        LinearLayout linearLayout16 = (LinearLayout) findViewCached(R.id.llHighUsageAlert);
        if (linearLayout16 != null) {
            AppUtils.applyPrimaryForeground(linearLayout16);
        }
        LinearLayout linearLayout17 = (LinearLayout) findViewCached(R.id.llHighUsageAlert);
        if (linearLayout17 != null) {
            linearLayout17.setOnClickListener(new AlertCategoryClickListener(this, 2));
        }
        LinearLayout linearLayout18 = (LinearLayout) findViewCached(R.id.llPPI);
        if (linearLayout18 != null) {
            AppUtils.applyPrimaryForeground(linearLayout18);
        }
        LinearLayout linearLayout19 = (LinearLayout) findViewCached(R.id.llPPI);
        if (linearLayout19 != null) {
            linearLayout19.setOnClickListener(new QuietHoursClickListener(this, 3));
        }
        // Sent last, after the listeners are bound; it does nothing when no user is logged in and
        // throws if onRefresh has not created the view model.
        fetchPreferences();
    }

    public static final class Companion {
    }
}
