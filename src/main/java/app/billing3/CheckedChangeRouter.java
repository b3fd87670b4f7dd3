/*
 * Routes a radio group's checked change to one of several screens, picked by the kind fixed at
 * construction. For each kind the held fragment is cast to the type that kind expects, and then
 * that fragment's fields and views are updated for the checked button. Kind 0 stores a payment
 * type code. Kind 1 toggles the charge input between units and duration. Kind 2 switches billing
 * history between bills and payments. Kind 4 swaps outage lists, and every other kind sets an
 * AM/PM usage rate. The kind and target must agree: a mismatched pair fails with
 * ClassCastException on the first change, not at construction.
 */
package app.billing3;

import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.account.model.InputItem;
import app.base2.BasePickerFragment;
import app.billing4.BillHistory;
import app.billing4.BillRecord;
import app.billing5.BillingHistoryFragment;
import app.charge.WelteRenPersonaFragment;
import labels.LabelProvider;
import app.outage2.OutageListAdapter;
import app.outage2.OutageListFragment;
import app.station.details.ChargeForm;
import app.usage6.UsageChartFragment2;
import app.util2.AppUtils;
import app.util2.ScmAlertDialog;

import com.google.android.material.chip.ChipGroup;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeRouter implements RadioGroup.OnCheckedChangeListener {

    /**
     * Chooses the branch of onCheckedChanged, and so the concrete fragment type that target must
     * be; it never changes after construction.
     */
    public final int kind;

    /**
     * Stored as the common base type and cast to the concrete fragment inside each branch, so no
     * type check happens here.
     */
    public final BasePickerFragment target;

    public CheckedChangeRouter(BasePickerFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Receives the id of the newly checked button; in every branch an id that is not matched
     * returns without touching the fragment.
     */
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int radioId) {
        // Kinds 0, 1, 2 and 4 are matched explicitly, and any other value is treated as a usage
        // chart (kind 3 is in OtherVersionCheckedChangeRouter).
        int i = this.kind;
        switch (i) {
            case 0:
                // Each matched button stores its code on the fragment before calling
                // showInputErrors, so that call sees the new type; codes 12, 13 and 21 are the
                // values also held in BillTypes.excludedBillTypes.
                switch (radioId) {
                    case R.id.rbDemandNote:
                        ((NonEnergyFragment) this.target).paymentType = 12;
                        ((NonEnergyFragment) this.target).showInputErrors();
                        break;
                    case R.id.rbInstalment:
                        ((NonEnergyFragment) this.target).paymentType = 21;
                        ((NonEnergyFragment) this.target).showInputErrors();
                        break;
                    case R.id.rbRequestSegment:
                        ((NonEnergyFragment) this.target).paymentType = 15;
                        ((NonEnergyFragment) this.target).showInputErrors();
                        break;
                    case R.id.rbSecurityDeposit:
                        ((NonEnergyFragment) this.target).paymentType = 14;
                        ((NonEnergyFragment) this.target).showInputErrors();
                        break;
                    case R.id.rbTheftBillPayment:
                        ((NonEnergyFragment) this.target).paymentType = 13;
                        ((NonEnergyFragment) this.target).showInputErrors();
                        break;
                    // An unknown id leaves the previous paymentType in place and shows no errors.
                    default:
                        break;
                }
                return;
            case 1:
                WelteRenPersonaFragment personaFragment = (WelteRenPersonaFragment) this.target;
                WelteRenPersonaFragment.Companion companion = WelteRenPersonaFragment.Companion;
                // Throws at once if target is null, before any field is written.
                Intrinsics.checkNotNullParameter(personaFragment, "this$0");
                // chargeType changes only for the two known ids; any other id keeps the old
                // chargeType but still gets the duration layout below, because the else branch
                // covers every id that is not rbUnits.
                if (radioId == R.id.rbDuration) {
                    personaFragment.chargeType = "DURATION";
                } else if (radioId == R.id.rbUnits) {
                    personaFragment.chargeType = "UNITS";
                }
                // The binding must be present when a change arrives; checkNotNull throws if it is
                // null.
                ChargeForm chargeForm = personaFragment.binding;
                Intrinsics.checkNotNull(chargeForm);
                // Units mode shows the value field and unit chips and hides the time chips and
                // duration row; the else branch is the exact mirror.
                if (radioId == R.id.rbUnits) {
                    ExSCMEditText edtChargeTypeValue = chargeForm.edtChargeTypeValue;
                    Intrinsics.checkNotNullExpressionValue(edtChargeTypeValue, "edtChargeTypeValue");
                    AppUtils.showView(edtChargeTypeValue);
                    ChipGroup cgChargeUnits = chargeForm.cgChargeUnits;
                    Intrinsics.checkNotNullExpressionValue(cgChargeUnits, "cgChargeUnits");
                    AppUtils.showView(cgChargeUnits);
                    ChipGroup cgTime = chargeForm.cgTime;
                    Intrinsics.checkNotNullExpressionValue(cgTime, "cgTime");
                    AppUtils.setGone(cgTime);
                    LinearLayout llDuration = chargeForm.llDuration;
                    Intrinsics.checkNotNullExpressionValue(llDuration, "llDuration");
                    AppUtils.setGone(llDuration);
                    // All three inputs are blanked in both modes, so no value typed for the
                    // previous mode is carried into the new one; each is null-checked because any
                    // of them may not be set.
                    InputItem inputItem = personaFragment.hoursInput;
                    if (inputItem != null) {
                        inputItem.setLayoutText("");
                    }
                    InputItem inputItem2 = personaFragment.minsInput;
                    if (inputItem2 != null) {
                        inputItem2.setLayoutText("");
                    }
                    InputItem inputItem3 = personaFragment.unitsInput;
                    if (inputItem3 != null) {
                        inputItem3.setLayoutText("");
                    }
                } else {
                    ExSCMEditText edtChargeTypeValue2 = chargeForm.edtChargeTypeValue;
                    Intrinsics.checkNotNullExpressionValue(edtChargeTypeValue2, "edtChargeTypeValue");
                    AppUtils.setGone(edtChargeTypeValue2);
                    ChipGroup cgChargeUnits2 = chargeForm.cgChargeUnits;
                    Intrinsics.checkNotNullExpressionValue(cgChargeUnits2, "cgChargeUnits");
                    AppUtils.setGone(cgChargeUnits2);
                    ChipGroup cgTime2 = chargeForm.cgTime;
                    Intrinsics.checkNotNullExpressionValue(cgTime2, "cgTime");
                    AppUtils.showView(cgTime2);
                    LinearLayout llDuration2 = chargeForm.llDuration;
                    Intrinsics.checkNotNullExpressionValue(llDuration2, "llDuration");
                    AppUtils.showView(llDuration2);
                    InputItem inputItem4 = personaFragment.unitsInput;
                    if (inputItem4 != null) {
                        inputItem4.setLayoutText("");
                    }
                    InputItem inputItem5 = personaFragment.hoursInput;
                    if (inputItem5 != null) {
                        inputItem5.setLayoutText("");
                    }
                    InputItem inputItem6 = personaFragment.minsInput;
                    if (inputItem6 != null) {
                        inputItem6.setLayoutText("");
                    }
                }
                // Runs after the inputs are cleared, so the estimate is reset against empty
                // fields.
                personaFragment.resetEstimateDisplay();
                return;
            case 2:
                BillingHistoryFragment billingFragment = (BillingHistoryFragment) this.target;
                BillingHistoryFragment.Companion companion2 = BillingHistoryFragment.Companion;
                Intrinsics.checkNotNullParameter(billingFragment, "this$0");
                // The no-data label is hidden on every change first, so a message from the other
                // tab does not stay visible when this tab has rows.
                SCMTextView tvNoData = (SCMTextView) billingFragment.findViewCached(R.id.tvNoData);
                Intrinsics.checkNotNullExpressionValue(tvNoData, "tvNoData");
                AppUtils.setGone(tvNoData);
                // rbPayments is handled here and rbBills in the else branch; any other id returns
                // with only the no-data label hidden.
                if (radioId != R.id.rbBills) {
                    if (radioId == R.id.rbPayments) {
                        // The tab type is stored before any data is read: 2 for payments and 1 for
                        // bills, matching the value later passed to showBillingList.
                        billingFragment.setTabType(2);
                        SharedUser sharedUser = SharedUser.INSTANCE;
                        // For utility type four, the default range is loaded and the method
                        // returns without reading the cached history at all.
                        if (SharedUser.isUtilityTypeFour()) {
                            billingFragment.loadDefaultRange();
                            return;
                        }
                        // The history may be null, and then paymentEntries stays null.
                        BillHistory history = billingFragment.getBillingData();
                        ArrayList<BillRecord> paymentEntries = null;
                        if (history != null) {
                            paymentEntries = history.paymentEntries;
                        }
                        // Only a non-null empty list counts as no data; for example, a null
                        // history gives a null list, takes the else branch and calls
                        // showBillingList with null and 2.
                        if (paymentEntries != null && paymentEntries.size() == 0) {
                            RecyclerView recyclerView = (RecyclerView) billingFragment.findViewCached(R.id.rcvBillingHistory);
                            // The recycler lookup is null-checked here, while the no-data label
                            // lookups are asserted non-null.
                            if (recyclerView != null) {
                                AppUtils.setGone(recyclerView);
                            }
                            // Utility type five shows the message inline in the label; every other
                            // type shows it in a modal alert instead.
                            if (SharedUser.isUtilityTypeFive()) {
                                SCMTextView tvNoData2 = (SCMTextView) billingFragment.findViewCached(R.id.tvNoData);
                                Intrinsics.checkNotNullExpressionValue(tvNoData2, "tvNoData");
                                AppUtils.showView(tvNoData2);
                                ((SCMTextView) billingFragment.findViewCached(R.id.tvNoData)).setText(LabelProvider.getResourceText(R.string.ML_NoPaymentMade));
                                return;
                            } else {
                                ScmAlertDialog.Companion alertCompanion = ScmAlertDialog.Companion;
                                String resourceText = LabelProvider.getResourceText(R.string.ML_NoPaymentMade);
                                FragmentActivity requireActivity = billingFragment.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                                ScmAlertDialog.Companion.show(alertCompanion, resourceText, requireActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                                return;
                            }
                        } else {
                            // The list is shown again because an earlier empty result on either
                            // tab may have hidden it.
                            RecyclerView recyclerView2 = (RecyclerView) billingFragment.findViewCached(R.id.rcvBillingHistory);
                            if (recyclerView2 != null) {
                                AppUtils.showView(recyclerView2);
                            }
                            // The history is fetched again and passed with tab type 2, so
                            // showBillingList receives the same object that was checked above.
                            billingFragment.showBillingList(billingFragment.getBillingData(), 2);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    // Mirrors the payments path with tab type 1, but the messages differ: inline
                    // uses ML_NoDataFound, while the alert uses ML_Billing_History_NoData.
                    billingFragment.setTabType(1);
                    SharedUser sharedUser3 = SharedUser.INSTANCE;
                    if (SharedUser.isUtilityTypeFour()) {
                        billingFragment.loadDefaultRange();
                        return;
                    }
                    BillHistory history2 = billingFragment.getBillingData();
                    ArrayList<BillRecord> billEntries = null;
                    if (history2 != null) {
                        billEntries = history2.billEntries;
                    }
                    // Same rule as for payments: only a non-null, empty bill list triggers the
                    // empty state.
                    if (billEntries != null && billEntries.size() == 0) {
                        RecyclerView recyclerView3 = (RecyclerView) billingFragment.findViewCached(R.id.rcvBillingHistory);
                        if (recyclerView3 != null) {
                            AppUtils.setGone(recyclerView3);
                        }
                        if (SharedUser.isUtilityTypeFive()) {
                            SCMTextView tvNoData3 = (SCMTextView) billingFragment.findViewCached(R.id.tvNoData);
                            Intrinsics.checkNotNullExpressionValue(tvNoData3, "tvNoData");
                            AppUtils.showView(tvNoData3);
                            ((SCMTextView) billingFragment.findViewCached(R.id.tvNoData)).setText(LabelProvider.getResourceText(R.string.ML_NoDataFound));
                            return;
                        }
                        ScmAlertDialog.Companion alertCompanion2 = ScmAlertDialog.Companion;
                        String resourceText2 = LabelProvider.getResourceText(R.string.ML_Billing_History_NoData);
                        FragmentActivity requireActivity2 = billingFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                        ScmAlertDialog.Companion.show(alertCompanion2, resourceText2, requireActivity2, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                        return;
                    }
                    // Reached for a non-empty or null bill list; the recycler is made visible
                    // before the list is bound.
                    RecyclerView recyclerView4 = (RecyclerView) billingFragment.findViewCached(R.id.rcvBillingHistory);
                    if (recyclerView4 != null) {
                        AppUtils.showView(recyclerView4);
                    }
                    billingFragment.showBillingList(billingFragment.getBillingData(), 1);
                    return;
                }
            case 4:
                OutageListFragment outageFragment = (OutageListFragment) this.target;
                OutageListFragment.Companion companion4 = OutageListFragment.Companion;
                Intrinsics.checkNotNullParameter(outageFragment, "this$0");
                // The two tabs set opposite flags: radCounty sets currentTabSelected true, loading
                // false and English on, while radZip sets false, true and off. Each then passes a
                // different static list on OutageListFragment, so both lists are shared by every
                // instance.
                if (radioId == R.id.radCounty) {
                    outageFragment.currentTabSelected = true;
                    // The loading state and adapter language are set before onClustersLoaded, so
                    // the list is bound with the new settings.
                    outageFragment.setLoading(false);
                    OutageListAdapter outageListAdapter = outageFragment.adapter;
                    if (outageListAdapter != null) {
                        outageListAdapter.setUseEnglish(true);
                    }
                    outageFragment.onClustersLoaded(OutageListFragment.currentList);
                    return;
                } else if (radioId == R.id.radZip) {
                    outageFragment.currentTabSelected = false;
                    // Loading is switched on before the planned list is handed over; nothing in
                    // this branch switches it off again.
                    outageFragment.setLoading(true);
                    OutageListAdapter outageListAdapter2 = outageFragment.adapter;
                    if (outageListAdapter2 != null) {
                        outageListAdapter2.setUseEnglish(false);
                    }
                    outageFragment.onClustersLoaded(OutageListFragment.plannedList);
                    return;
                } else {
                    return;
                }
            default:
                UsageChartFragment2 usageChartFragment2 = (UsageChartFragment2) this.target;
                int defaultChartType = UsageChartFragment2.DEFAULT_CHART_TYPE;
                Intrinsics.checkNotNullParameter(usageChartFragment2, "this$0");
                // usageRateType is set before refreshChart, so the redraw uses the new rate; ids
                // other than rbAM and rbPM leave both the rate and the chart as they were.
                if (radioId == R.id.rbAM) {
                    usageChartFragment2.usageRateType = "USAGE_RATE_AM";
                    usageChartFragment2.refreshChart();
                    return;
                } else if (radioId == R.id.rbPM) {
                    usageChartFragment2.usageRateType = "USAGE_RATE_PM";
                    usageChartFragment2.refreshChart();
                    return;
                } else {
                    return;
                }
        }
    }
}
