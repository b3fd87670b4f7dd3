/*
 * Hosts the billing screens in one activity: it reads a module id from its launch intent and adds
 * the matching fragment to R.id.fragmentContainer. onCreate picks the id, defaulting to "BILLING",
 * and on first creation passes it with the intent extras to onEvent. onEvent is also the
 * EventListener entry point, so other code can switch the shown screen by id and bundle. Most
 * cases copy the incoming bundle into a fresh one as the fragment's arguments, and some branch on
 * the user's utility type read from SharedUser. The nested factory builds the launch intent and
 * the argument bundles, storing bill data under "KEY_CURRENT_BILL_DATA" either as Gson JSON or as
 * a Parcelable.
 */
package com.pelnelio.scm.module.billing.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base2.BaseActivity;
import app.base2.TitledPlaceholderFragment;
import app.base2.ToolbarBuilder;
import app.billing.model2.MumbaiCurrentBillData;
import app.billing3.DelhiPreLoginPayBillFragment;
import app.billing3.NonEnergyFragment;
import app.billing5.BillingHistoryFragment;
import app.billing5.BillingQueriesFragment;
import app.billing5.AutoPayEnrollFragment;
import app.billing5.CurrentBillFragment;
import app.billing5.DirectDebitFragment;
import app.billing5.EnrollPaymentPlanFragment;
import app.billing5.EnrollTextToPayFragment;
import app.billing5.LevelPayFragment;
import app.billing5.PayBillFragment;
import app.billing5.PaymentPlanFragment;
import app.billing5.PreLoginPayBillFragment;
import app.billing5.ScheduledPaymentsFragment;
import app.billing5.TextToPayFragment;
import app.billing5.BudgetMyBillFragment;
import history.BillingHistoryListFragment;
import app.billing7.MumNonEnergyChargesFragment;
import app.callbacks2.EventListener;
import app.demandresponse.PaperlessBillingFragment;
import app.model2.AppUtils;
import app.payment.map.PaymentLocationContainerFragment;
import app.payment.map.PaymentLocationDetailFragment;
import app.payment.map.PaymentLocationListFragment;
import app.util2.CommonHelper;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.billing.network.UtilityBillingResponse;
import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class BillingActivity extends BaseActivity implements EventListener {

    /**
     * The factory has no fields, so this one shared instance serves every caller the same way.
     */
    @NotNull
    public static final BillingIntentFactory factory = new BillingIntentFactory();

    /**
     * Starts as "BILLING" and is replaced in onCreate by the intent's module-id extra when extras
     * exist. Its value decides the first screen shown.
     */
    @SuppressLint({"WrongConstant"})
    @NotNull
    public String currentModuleId = "BILLING";
    private LinkedHashMap<String, String> extradata = new LinkedHashMap<>();

    /**
     * Maps moduleId to one fragment and adds it with CommonHelper.helper.addFragment under a tag,
     * then returns at once. Ids matched by no case fall to default and add nothing. The two
     * trailing booleans are (false, true) in every case except "BILLING_PAYMENT_LOCATION" (true,
     * false) and "BILLING_AUTO_PAY" (false, false). A null moduleId throws NullPointerException
     * from the first check.
     */
    @Override
    public final void onEvent(@NotNull String moduleId, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(moduleId, "moduleId");
        // Fetched once before the switch so every case adds into the same manager.
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        switch (moduleId) {
            case "ENROLL_AUTO_PAY": {
                CommonHelper.Utils utils = CommonHelper.helper;
                AutoPayEnrollFragment.Companion companion = AutoPayEnrollFragment.Companion;
                Fragment fragment = new AutoPayEnrollFragment();
                // A fresh Bundle filled by putAll gives the fragment non-null arguments even when
                // bundle is null, and the fragment gets its own Bundle object rather than the
                // caller's. The cases below that build an arguments Bundle follow the same
                // pattern.
                Bundle arguments = new Bundle();
                if (bundle != null) {
                    arguments.putAll(bundle);
                }
                fragment.setArguments(arguments);
                utils.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "EnrollAutoPayFragment", false, true);
                return;
            }
            // Hands moduleId itself, along with bundle, to TitledPlaceholderFragment.newInstance.
            // "BILLING_RATE_ANALYSIS" does the same under the same "PlaceholderFragment" tag, so a
            // lookup by tag finds whichever of the two was added.
            case "BILLING_SET_BILL_ALERTS":
                CommonHelper.helper.addFragment(supportFragmentManager, R.id.fragmentContainer, TitledPlaceholderFragment.Companion.newInstance(moduleId, bundle), "PlaceholderFragment", false, true);
                return;
            case "ENROLL_TEXT_TO_PAY": {
                CommonHelper.Utils utils = CommonHelper.helper;
                EnrollTextToPayFragment.Companion companion = EnrollTextToPayFragment.Companion;
                Fragment fragment = new EnrollTextToPayFragment();
                Bundle arguments = new Bundle();
                if (bundle != null) {
                    arguments.putAll(bundle);
                }
                fragment.setArguments(arguments);
                utils.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "EnrollTextToPayFragment", false, true);
                return;
            }
            // "BILLING" and "BILLING_UTILITY_BILL" both build CurrentBillFragment through its
            // factory from the raw bundle, which may be null, under the tag "CurrentBillFragment".
            case "BILLING":
                CommonHelper.helper.addFragment(supportFragmentManager, R.id.fragmentContainer, CurrentBillFragment.factory.newInstance(bundle), "CurrentBillFragment", false, true);
                return;
            case "BILLING_PAYMENT_PLAN": {
                CommonHelper.Utils utils = CommonHelper.helper;
                PaymentPlanFragment.Companion companion = PaymentPlanFragment.Companion;
                Fragment fragment = new PaymentPlanFragment();
                Bundle arguments = new Bundle();
                if (bundle != null) {
                    arguments.putAll(bundle);
                }
                fragment.setArguments(arguments);
                utils.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "PaymentPlanFragment", false, true);
                return;
            }
            case "BILLING_RATE_ANALYSIS":
                CommonHelper.helper.addFragment(supportFragmentManager, R.id.fragmentContainer, TitledPlaceholderFragment.Companion.newInstance(moduleId, bundle), "PlaceholderFragment", false, true);
                return;
            case "BILLING_TEXT_TO_PAY": {
                CommonHelper.Utils utils = CommonHelper.helper;
                TextToPayFragment.Companion companion = TextToPayFragment.companion;
                Fragment fragment = new TextToPayFragment();
                Bundle arguments = new Bundle();
                if (bundle != null) {
                    arguments.putAll(bundle);
                }
                fragment.setArguments(arguments);
                utils.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "TextToPayFragment", false, true);
                return;
            }
            case "Pay_Bill": {
                CommonHelper.Utils utils = CommonHelper.helper;
                PayBillFragment.Companion companion = PayBillFragment.Companion;
                Fragment fragment = new PayBillFragment();
                Bundle arguments = new Bundle();
                if (bundle != null) {
                    arguments.putAll(bundle);
                }
                fragment.setArguments(arguments);
                utils.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "PayBillFragment", false, true);
                return;
            }
            // Like the placeholder cases, this also passes moduleId when building the fragment,
            // not just the bundle.
            case "BILLING_QUERIES":
                CommonHelper.helper.addFragment(supportFragmentManager, R.id.fragmentContainer, BillingQueriesFragment.FACTORY.createInstance(moduleId, bundle), "BillingQueriesFragment", false, true);
                return;
            case "BILLING_PAYMENT_LOCATION": {
                CommonHelper.Utils utils = CommonHelper.helper;
                PaymentLocationContainerFragment.Companion companion = PaymentLocationContainerFragment.Companion;
                Fragment fragment = new PaymentLocationContainerFragment();
                Bundle arguments = new Bundle();
                if (bundle != null) {
                    arguments.putAll(bundle);
                }
                fragment.setArguments(arguments);
                // The only case passing true then false to addFragment. Its tag,
                // "PaymentLocationFragment", also differs from the class name.
                utils.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "PaymentLocationFragment", true, false);
                return;
            }
            case "BILLING_AUTO_PAY":
                // Shows DirectDebitFragment under the tag "AutoPayFragment", and is the only case
                // passing false for both booleans.
                CommonHelper.helper.addFragment(supportFragmentManager, R.id.fragmentContainer, DirectDebitFragment.factory.newInstance(bundle), "AutoPayFragment", false, false);
                return;
            case "BILLING_UTILITY_BILL":
                CommonHelper.helper.addFragment(supportFragmentManager, R.id.fragmentContainer, CurrentBillFragment.factory.newInstance(bundle), "CurrentBillFragment", false, true);
                return;
            case "LEVEL_PAY": {
                CommonHelper.Utils utils = CommonHelper.helper;
                LevelPayFragment.Companion companion = LevelPayFragment.Companion;
                Fragment fragment = new LevelPayFragment();
                Bundle arguments = new Bundle();
                if (bundle != null) {
                    arguments.putAll(bundle);
                }
                fragment.setArguments(arguments);
                utils.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "LevelPayFragment", false, true);
                return;
            }
            // Utility type six gets BillingHistoryListFragment and any other type gets
            // BillingHistoryFragment. Both use the tag "BillingHistoryFragment", so a lookup by
            // that tag finds either.
            case "BILLING_HISTORY": {
                SharedUser sharedUser = SharedUser.instance;
                if (SharedUser.isUtilityTypeSix()) {
                    CommonHelper.Utils utils = CommonHelper.helper;
                    BillingHistoryListFragment.Companion companion = BillingHistoryListFragment.Companion;
                    Fragment fragmentV2 = new BillingHistoryListFragment();
                    // Here bundle becomes the arguments directly and only when non-null, so a null
                    // bundle leaves the fragment with no arguments at all, unlike the copying
                    // cases.
                    if (bundle != null) {
                        fragmentV2.setArguments(bundle);
                    }
                    utils.addFragment(supportFragmentManager, R.id.fragmentContainer, fragmentV2, "BillingHistoryFragment", false, true);
                    return;
                }
                CommonHelper.Utils utils = CommonHelper.helper;
                BillingHistoryFragment.Companion companion = BillingHistoryFragment.Companion;
                Fragment fragment = new BillingHistoryFragment();
                if (bundle != null) {
                    fragment.setArguments(bundle);
                }
                utils.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "BillingHistoryFragment", false, true);
                return;
            }
            case "ENROLL_PAYMENT_PLAN": {
                CommonHelper.Utils utils = CommonHelper.helper;
                EnrollPaymentPlanFragment.Companion companion = EnrollPaymentPlanFragment.Companion;
                Fragment fragment = new EnrollPaymentPlanFragment();
                Bundle arguments = new Bundle();
                if (bundle != null) {
                    arguments.putAll(bundle);
                }
                fragment.setArguments(arguments);
                utils.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "EnrollPaymentPlanFragment", false, true);
                return;
            }
            // Names app.billing.PreLoginPayBillFragment in full because the imported
            // PreLoginPayBillFragment from app.billing5 has the same simple name; the two are
            // different classes.
            case "GUEST_USER_VIEW_BILL_PAY_ONLINE_MUMBAI": {
                CommonHelper.Utils utils = CommonHelper.helper;
                app.billing.PreLoginPayBillFragment.Companion companion = app.billing.PreLoginPayBillFragment.companion;
                Fragment fragment = new app.billing.PreLoginPayBillFragment();
                Bundle arguments = new Bundle();
                if (bundle != null) {
                    arguments.putAll(bundle);
                }
                fragment.setArguments(arguments);
                utils.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "MumbaiPreLoginPayBill", false, true);
                return;
            }
            case "SCHEDULED_PAYMENTS": {
                CommonHelper.Utils utils = CommonHelper.helper;
                ScheduledPaymentsFragment.Companion companion = ScheduledPaymentsFragment.companion;
                Fragment fragment = new ScheduledPaymentsFragment();
                Bundle arguments = new Bundle();
                if (bundle != null) {
                    arguments.putAll(bundle);
                }
                fragment.setArguments(arguments);
                utils.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "ScheduledPaymentsFragment", false, true);
                return;
            }
            case "BILLING_BUDGET_MY_BILL": {
                CommonHelper.Utils utils = CommonHelper.helper;
                BudgetMyBillFragment.Companion companion = BudgetMyBillFragment.Companion;
                Fragment fragment = new BudgetMyBillFragment();
                Bundle arguments = new Bundle();
                if (bundle != null) {
                    arguments.putAll(bundle);
                }
                fragment.setArguments(arguments);
                utils.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "BudgetMyBillFragment", false, true);
                return;
            }
            // Type five gets NonEnergyFragment, tagged "DelhiNonEnergyCharges"; every other type
            // gets MumNonEnergyChargesFragment. Both take bundle directly and only when it is
            // non-null.
            case "BILLING_NON_ENERGY_CHARGES": {
                SharedUser sharedUser = SharedUser.instance;
                if (SharedUser.isUtilityTypeFive()) {
                    CommonHelper.Utils utils = CommonHelper.helper;
                    NonEnergyFragment.Companion companion = NonEnergyFragment.companion;
                    Fragment nonEnergyFragment = new NonEnergyFragment();
                    if (bundle != null) {
                        nonEnergyFragment.setArguments(bundle);
                    }
                    utils.addFragment(supportFragmentManager, R.id.fragmentContainer, nonEnergyFragment, "DelhiNonEnergyCharges", false, true);
                    return;
                }
                CommonHelper.Utils utils = CommonHelper.helper;
                MumNonEnergyChargesFragment.Companion companion = MumNonEnergyChargesFragment.Companion;
                Fragment mumNonEnergyFragment = new MumNonEnergyChargesFragment();
                if (bundle != null) {
                    mumNonEnergyFragment.setArguments(bundle);
                }
                utils.addFragment(supportFragmentManager, R.id.fragmentContainer, mumNonEnergyFragment, "MumNonEnergyChargesFragment", false, true);
                return;
            }
            // Type five is checked first, so it decides the outcome if both checks would hold. A
            // type-six user gets no fragment from this case, and any other type gets
            // app.billing5's PreLoginPayBillFragment.
            case "PAY_BILL_PRELOGIN": {
                SharedUser sharedUser = SharedUser.instance;
                if (SharedUser.isUtilityTypeFive()) {
                    CommonHelper.Utils utils = CommonHelper.helper;
                    DelhiPreLoginPayBillFragment.Companion companion = DelhiPreLoginPayBillFragment.Companion;
                    Fragment delhiPreLoginPayBillFragment = new DelhiPreLoginPayBillFragment();
                    Bundle arguments = new Bundle();
                    if (bundle != null) {
                        arguments.putAll(bundle);
                    }
                    delhiPreLoginPayBillFragment.setArguments(arguments);
                    utils.addFragment(supportFragmentManager, R.id.fragmentContainer, delhiPreLoginPayBillFragment, "DelhiPreLoginPayBill", false, true);
                    return;
                }
                if (SharedUser.isUtilityTypeSix()) {
                    return;
                }
                CommonHelper.Utils utils = CommonHelper.helper;
                PreLoginPayBillFragment.Companion companion = PreLoginPayBillFragment.Companion;
                Fragment preLoginPayBillFragment = new PreLoginPayBillFragment();
                Bundle arguments = new Bundle();
                if (bundle != null) {
                    arguments.putAll(bundle);
                }
                preLoginPayBillFragment.setArguments(arguments);
                utils.addFragment(supportFragmentManager, R.id.fragmentContainer, preLoginPayBillFragment, "PreLoginPayBill", false, true);
                return;
            }
            case "ENROLL_PAPERLESS_BILLING": {
                CommonHelper.Utils utils = CommonHelper.helper;
                EnrollTextToPayFragment.Companion companion = EnrollTextToPayFragment.Companion;
                Fragment fragment = new EnrollTextToPayFragment();
                Bundle arguments = new Bundle();
                if (bundle != null) {
                    arguments.putAll(bundle);
                }
                fragment.setArguments(arguments);
                utils.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "EnrollTextToPayFragment", false, true);
                return;
            }
            case "BILLING_PAPERLESS": {
                CommonHelper.Utils utils = CommonHelper.helper;
                PaperlessBillingFragment.Companion companion = PaperlessBillingFragment.companion;
                Fragment fragment = new PaperlessBillingFragment();
                Bundle arguments = new Bundle();
                if (bundle != null) {
                    arguments.putAll(bundle);
                }
                fragment.setArguments(arguments);
                utils.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "PaperlessBillingFragment", false, true);
                return;
            }
            // Like "PAYMENT_LOCATION_LIST" below, this passes bundle as the arguments without
            // copying and sets nothing when bundle is null.
            case "PAYMENT_LOCATION_DETAIL": {
                CommonHelper.Utils utils = CommonHelper.helper;
                PaymentLocationDetailFragment.Companion companion = PaymentLocationDetailFragment.Companion;
                Fragment fragment = new PaymentLocationDetailFragment();
                if (bundle != null) {
                    fragment.setArguments(bundle);
                }
                utils.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "PaymentLocationDetailFragment", false, true);
                return;
            }
            case "PAYMENT_LOCATION_LIST": {
                CommonHelper.Utils utils = CommonHelper.helper;
                PaymentLocationListFragment.Companion companion = PaymentLocationListFragment.Companion;
                Fragment fragment = new PaymentLocationListFragment();
                if (bundle != null) {
                    fragment.setArguments(bundle);
                }
                utils.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "PaymentLocationListFragment", false, true);
                return;
            }
            // An unknown id adds nothing and raises no error, so the container keeps whatever it
            // already shows.
            default:
                return;
        }
    }

    /**
     * The title comes from one fixed string resource, whatever module onEvent chose.
     */
    @Override
    @Nullable
    public final ToolbarBuilder.ToolbarConfig getToolbarConfig() {
        return createToolbar(AppUtils.getResourceText(R.string.ML_BILLING_Navigation_BillDashboard));
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before onEvent runs so that R.id.fragmentContainer exists when
        // the first fragment is added.
        setContentView(R.layout.activity_billing);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getString with a default returns currentModuleId when the key is missing or
            // maps to null. Example: extras without the key keep "BILLING", so the not-null check
            // below holds.
            String string = extras.getString("com.pelnelio.scm.KEY_MODULE_ID", this.currentModuleId);
            Intrinsics.checkNotNullExpressionValue(string, "bundle.getString(KEY_MODULE_ID, moduleId)");
            this.currentModuleId = string;
        }
        String moduleId = this.currentModuleId;
        Intent intent = getIntent();
        // Runs only on first creation. A non-null bundle means the activity is being recreated and
        // the fragment manager restores the fragments it already held, so calling onEvent again
        // would stack a second copy.
        if (bundle == null) {
            // All intent extras, including the module-id key itself, become the bundle handed to
            // the chosen fragment.
            onEvent(moduleId, intent != null ? intent.getExtras() : null);
        }
    }

    /**
     * This override and onReset have empty bodies, so refresh and reset calls on this activity
     * change nothing.
     */
    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onReset() {
    }

    /**
     * Builds what callers need to open this activity: the intent, plus bundles that carry bill
     * data to the fragments it shows.
     */
    public static final class BillingIntentFactory {

        /**
         * The module id is written before the caller's bundle is merged. Intent.putExtras
         * overwrites equal keys, so a bundle that already holds "com.pelnelio.scm.KEY_MODULE_ID"
         * replaces moduleId.
         */
        @NotNull
        public final Intent createIntent(@NotNull Context context, @NotNull String moduleId, @Nullable Bundle bundle) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(moduleId, "moduleId");
            // An explicit intent aimed at BillingActivity, whose onCreate reads the module-id
            // extra written next.
            Intent intent = new Intent(context, (Class<?>) BillingActivity.class);
            intent.putExtra("com.pelnelio.scm.KEY_MODULE_ID", moduleId);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            return intent;
        }

        @NotNull
        public final Bundle createBillDataBundle(@Nullable UtilityBillingResponse utilityBillingResponse) {
            Bundle bundle = new Bundle();
            if (utilityBillingResponse != null) {
                bundle.putString("KEY_CURRENT_BILL_DATA", new com.google.gson.Gson().toJson(utilityBillingResponse));
            }
            return bundle;
        }

        @NotNull
        public final Bundle createBillDataBundleWithSelection(@Nullable UtilityBillingResponse utilityBillingResponse, @Nullable Integer num) {
            Bundle bundle = new Bundle();
            if (utilityBillingResponse != null) {
                bundle.putString("KEY_CURRENT_BILL_DATA", new com.google.gson.Gson().toJson(utilityBillingResponse));
            }
            if (num != null) {
                bundle.putInt("KEY_SELECTED_NON_ENERGY_CHARGES", num.intValue());
            }
            return bundle;
        }

        @NotNull
        public final Bundle createAccountBillBundle(@NotNull String accountNumber, @Nullable MumbaiCurrentBillData mumbaiCurrentBillData, int selectedNonEnergyCharges) {
            Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
            Bundle bundle = new Bundle();
            if (mumbaiCurrentBillData != null) {
                bundle.putParcelable("KEY_CURRENT_BILL_DATA", mumbaiCurrentBillData);
            }
            bundle.putString("KEY_ACCOUNT_NO", accountNumber);
            bundle.putInt("KEY_SELECTED_NON_ENERGY_CHARGES", selectedNonEnergyCharges);
            return bundle;
        }
    }
}
