/*
 * Reacts to radio-group changes on five different fragment screens, one per kind value, and casts
 * the stored Fragment to the type that kind expects. Kind 0 maps a payment-type button to a static
 * step number and refreshes the step fragment. Kind 1 switches WelteRenFragment between amount and
 * units entry and blanks its estimate fields. Kind 2 rebuilds the connector filter of
 * EmChargingStationFilterFragment, and kind 3 switches RewardsDetailFragment between its summary
 * and a statement request. Any other kind recomputes the utility type of UsageChartFragment2 and
 * reloads its usage, and a kind paired with the wrong fragment type fails with ClassCastException
 * on the first change.
 */
package app.billing3;

import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;
import com.pelnelio.scm.galnotec.ev.dialog_fragments.EmChargingStationFilterFragment;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import app.account.UtilityAccount;
import app.account.model.InputItem;
import app.api2.ApiRequest;
import app.billing5.RewardsDetailFragment;
import app.booking3.FilterConnector;
import app.databinding.FragmentWelteRenBinding;
import app.station.details.StationDetailsBinding;
import app.evcharging.ChargingConstants;
import app.features.FeatureFlags;
import app.feedback2.WelteRenFragment;
import app.maintenance.UserProfile;
import app.payment3.PaymentMethodRepository;
import app.usage6.UsageChartFragment2;
import app.util2.CommonHelper;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeHandler implements RadioGroup.OnCheckedChangeListener {
    /**
     * Values 0 to 3 each have their own case, and every other value falls to the
     * UsageChartFragment2 branch, so the caller must pair each value with the matching fragment.
     */
    public final int kind;
    /**
     * Held as the Fragment base type because each branch casts it to a different concrete
     * fragment.
     */
    public final Fragment fragment;

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (this.kind) {
            case 0: {
                DelhiPreLoginPayBillFragment this$0 = (DelhiPreLoginPayBillFragment) this.fragment;
                DelhiPreLoginPayBillFragment.Companion companion = DelhiPreLoginPayBillFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                switch (checkedId) {
                    case R.id.rbDemandNote:
                        // stepNumber is static on DelhiPreLoginPayBillFragment, so the value is
                        // shared across instances and is later read by SelectionResultCallback;
                        // rbDemandNote gives 12, rbEnergyCharges 11, rbInstalment 21 and
                        // rbTheftBillPayment 13.
                        DelhiPreLoginPayBillFragment.stepNumber = 12;
                        this$0.updateStepFragment();
                        break;
                    case R.id.rbEnergyCharges:
                        DelhiPreLoginPayBillFragment.stepNumber = 11;
                        this$0.updateStepFragment();
                        break;
                    case R.id.rbInstalment:
                        DelhiPreLoginPayBillFragment.stepNumber = 21;
                        this$0.updateStepFragment();
                        break;
                    case R.id.rbTheftBillPayment:
                        DelhiPreLoginPayBillFragment.stepNumber = 13;
                        this$0.updateStepFragment();
                        break;
                    // Any other id leaves stepNumber alone and does not call updateStepFragment.
                    default:
                        break;
                }
                return;
            }
            case 1: {
                WelteRenFragment this$0 = (WelteRenFragment) this.fragment;
                WelteRenFragment.Companion companion = WelteRenFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Any id other than rbAmount or rbUnits keeps the previous chargeType, yet still
                // falls into the units layout below, because that layout is the else of the
                // rbAmount test.
                if (checkedId != R.id.rbAmount) {
                    if (checkedId == R.id.rbUnits) {
                        this$0.chargeType = "UNITS";
                    }
                } else {
                    this$0.chargeType = "AMOUNT";
                }
                // The binding is asserted non-null, so a change that arrives after the binding has
                // been cleared throws NullPointerException.
                FragmentWelteRenBinding binding = this$0.binding;
                Intrinsics.checkNotNull(binding);
                // Amount mode shows edtAmount and cgAmount and hides the units pair, and the else
                // branch does the reverse.
                if (checkedId == R.id.rbAmount) {
                    ExSCMEditText edtAmount = binding.edtAmount;
                    Intrinsics.checkNotNullExpressionValue(edtAmount, "edtAmount");
                    app.util2.AppUtils.show(edtAmount);
                    ChipGroup cgAmount = binding.cgAmount;
                    Intrinsics.checkNotNullExpressionValue(cgAmount, "cgAmount");
                    app.util2.AppUtils.show(cgAmount);
                    ChipGroup cgUnits = binding.cgUnits;
                    Intrinsics.checkNotNullExpressionValue(cgUnits, "cgUnits");
                    app.util2.AppUtils.hide(cgUnits);
                    ExSCMEditText edtUnits = binding.edtUnits;
                    Intrinsics.checkNotNullExpressionValue(edtUnits, "edtUnits");
                    app.util2.AppUtils.hide(edtUnits);
                    // Both inputs are emptied in either mode, so a value typed under the previous
                    // mode does not carry over; a null InputItem is skipped.
                    InputItem unitsInput = this$0.unitsInput;
                    if (unitsInput != null) {
                        unitsInput.setText("");
                    }
                    InputItem amountInput = this$0.amountInput;
                    if (amountInput != null) {
                        amountInput.setText("");
                    }
                } else {
                    ExSCMEditText edtAmount = binding.edtAmount;
                    Intrinsics.checkNotNullExpressionValue(edtAmount, "edtAmount");
                    app.util2.AppUtils.hide(edtAmount);
                    ChipGroup cgAmount = binding.cgAmount;
                    Intrinsics.checkNotNullExpressionValue(cgAmount, "cgAmount");
                    app.util2.AppUtils.hide(cgAmount);
                    ChipGroup cgUnits = binding.cgUnits;
                    Intrinsics.checkNotNullExpressionValue(cgUnits, "cgUnits");
                    app.util2.AppUtils.show(cgUnits);
                    ExSCMEditText edtUnits = binding.edtUnits;
                    Intrinsics.checkNotNullExpressionValue(edtUnits, "edtUnits");
                    app.util2.AppUtils.show(edtUnits);
                    InputItem unitsInput = this$0.unitsInput;
                    if (unitsInput != null) {
                        unitsInput.setText("");
                    }
                    InputItem amountInput = this$0.amountInput;
                    if (amountInput != null) {
                        amountInput.setText("");
                    }
                }
                // The estimate and charge fields are reset to "-" on every change, so no figure
                // from the earlier entry stays on screen once the inputs are cleared.
                FragmentWelteRenBinding binding2 = this$0.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.tvEstimatedAmount.setText("-");
                binding2.tvEstimatedUnits.setText("-");
                binding2.tvEstimatedTime.setText("-");
                binding2.tvEnergyCharge.setText("-");
                binding2.tvServiceCharge.setText("-");
                binding2.tvTaxes.setText("-");
                binding2.tvTotalPayable.setText("-");
                return;
            }
            case 2: {
                EmChargingStationFilterFragment this$0 = (EmChargingStationFilterFragment) this.fragment;
                EmChargingStationFilterFragment.Companion companion = EmChargingStationFilterFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The selected standards and the connector list are cleared before refilling, so
                // connectors picked under the old charger type cannot stay selected. An unknown id
                // leaves the list empty and the filter type unchanged.
                this$0.getSelectedConnectorStandards().clear();
                this$0.getConnectorTypes().clear();
                // The tests run in the order rbAC, rbAll, rbDC. rbAC gives type AC with only AC
                // checked and connectorTypes. rbAll gives ALL with both flags set and
                // allConnectorTypes. rbDC gives DC with only DC checked and dcConnectorTypes.
                if (checkedId != R.id.rbAC) {
                    if (checkedId != R.id.rbAll) {
                        if (checkedId == R.id.rbDC) {
                            // The filter type is set through the Companion, so it is held on the
                            // companion object rather than on this fragment instance.
                            companion.setConnectorFilterType("DC");
                            this$0.setDcChecked(true);
                            this$0.setAcChecked(false);
                            ArrayList<FilterConnector> list = this$0.getConnectorTypes();
                            // The list is appended to rather than replaced, so it depends on the
                            // clear above to drop the previous type's connectors.
                            list.addAll(ChargingConstants.dcConnectorTypes);
                        }
                    } else {
                        companion.setConnectorFilterType("ALL");
                        this$0.setAcChecked(true);
                        this$0.setDcChecked(true);
                        ArrayList<FilterConnector> list = this$0.getConnectorTypes();
                        list.addAll(ChargingConstants.allConnectorTypes);
                    }
                } else {
                    companion.setConnectorFilterType("AC");
                    this$0.setAcChecked(true);
                    this$0.setDcChecked(false);
                    ArrayList<FilterConnector> list = this$0.getConnectorTypes();
                    list.addAll(ChargingConstants.connectorTypes);
                }
                // The connector rows are rebuilt only after the list is refilled, so they show the
                // new type's connectors.
                this$0.updateConnectorList();
                return;
            }
            case 3: {
                RewardsDetailFragment this$0 = (RewardsDetailFragment) this.fragment;
                RewardsDetailFragment.Companion companion = RewardsDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                switch (checkedId) {
                    case R.id.rbStatement: {
                        // filterIndex is 1 for rbStatement and 0 for rbSummary, and it is written
                        // before any other work in either case.
                        this$0.filterIndex = 1;
                        // This case shows the loader and sends a request but does not call
                        // updateView, whereas rbSummary redraws at once without a request.
                        this$0.showLoader();
                        PaymentMethodRepository repository = this$0.getCurrentBillViewModel().getPaymentRepository();
                        // requireNonNull throws NullPointerException when the view model returns
                        // no repository, before any request parameter is built.
                        Objects.requireNonNull(repository);
                        HashMap map = new HashMap<>();
                        SharedUser sharedUser = SharedUser.INSTANCE;
                        UserProfile user = SharedUser.getUser();
                        // The user id and account number are sent as ints through toIntOrDefault
                        // with default 0, and each null check keeps a missing user or account from
                        // being dereferenced here.
                        map.put("userID", app.util2.AppUtils.toIntOrDefault(user != null ? user.userId : null, 0));
                        CommonHelper.Utils session = CommonHelper.helper;
                        UtilityAccount account = session.getCurrentUserData();
                        map.put("accountNumber", app.util2.AppUtils.toIntOrDefault(account != null ? account.getAccountNumber() : null, 0));
                        UtilityAccount account2 = session.getCurrentUserData();
                        map.put("utilityAccountNumber", app.util2.AppUtils.orEmpty(account2 != null ? account2.getUtilityAccountNumber() : null));
                        map.put("languageCode", session.getLanguageCode());
                        // 4088 is the default-argument mask of the request call
                        ApiRequest.sendRequest(repository,
                                session.resolvePortalUrl("https://api.example/PortalAPI/Account/RewardsPointStatement"),
                                "GET_REWARDS_POINTS_STATEMENT", map, null, null, false, false, 0, null, false,
                                null, false, 4088, null);
                        break;
                    }
                    case R.id.rbSummary:
                        this$0.filterIndex = 0;
                        this$0.updateView();
                        break;
                    // Any other id changes neither filterIndex nor the view.
                    default:
                        break;
                }
                return;
            }
            default: {
                UsageChartFragment2 this$0 = (UsageChartFragment2) this.fragment;
                int screenId = UsageChartFragment2.screenId;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                StationDetailsBinding binding = this$0.binding;
                Intrinsics.checkNotNull(binding);
                int utilityType;
                // utilityType comes from the tag of the binding view that matches the checked id,
                // parsed through toIntOrDefault with default 0; a button with no tag throws
                // NullPointerException at toString. An id that matches none of the five buttons
                // gives 1. For example, a tag of "3" on the checked button yields 3.
                if (checkedId != R.id.rbACPower) {
                    switch (checkedId) {
                        case R.id.rbUtilityGas:
                            // Each utility id picks a different binding field, and the field is
                            // cast to SCMRadioButton before its tag is read.
                            utilityType = app.util2.AppUtils.toIntOrDefault(((SCMRadioButton) binding.outageSearch).getTag().toString(), 0);
                            break;
                        case R.id.rbUtilityPower:
                            utilityType = app.util2.AppUtils.toIntOrDefault(((SCMRadioButton) binding.itvUsageFilter).getTag().toString(), 0);
                            break;
                        case R.id.rbUtilitySolar:
                            utilityType = app.util2.AppUtils.toIntOrDefault(((SCMRadioButton) binding.llExploreHome).getTag().toString(), 0);
                            break;
                        case R.id.rbUtilityWater:
                            utilityType = app.util2.AppUtils.toIntOrDefault(((SCMRadioButton) binding.stationImage).getTag().toString(), 0);
                            break;
                        default:
                            utilityType = 1;
                            break;
                    }
                } else {
                    utilityType = app.util2.AppUtils.toIntOrDefault(((SCMRadioButton) binding.llLocationDetails).getTag().toString(), 0);
                }
                if (FeatureFlags.isEnabled("Usage.Disclaimer")) {
                    CardView cvUsageDisclaimer = binding.cvAmenities;
                    Intrinsics.checkNotNullExpressionValue(cvUsageDisclaimer, "cvUsageDisclaimer");
                    app.util2.AppUtils.show(cvUsageDisclaimer);
                } else {
                    CardView cvUsageDisclaimer = binding.cvAmenities;
                    Intrinsics.checkNotNullExpressionValue(cvUsageDisclaimer, "cvUsageDisclaimer");
                    app.util2.AppUtils.hide(cvUsageDisclaimer);
                }
                // Solar shows cvAmenities and rlBookSlot and hides llBanners. Every other id hides
                // both of those, shows llBanners and puts the ML_Usage_Disclaimer label into
                // tvAerialDistances.
                if (checkedId == R.id.rbUtilitySolar) {
                    CardView cvUsageDisclaimer = binding.cvAmenities;
                    Intrinsics.checkNotNullExpressionValue(cvUsageDisclaimer, "cvUsageDisclaimer");
                    app.util2.AppUtils.show(cvUsageDisclaimer);
                    RelativeLayout rlSolarDisclaimer = binding.rlBookSlot;
                    Intrinsics.checkNotNullExpressionValue(rlSolarDisclaimer, "rlSolarDisclaimer");
                    app.util2.AppUtils.show(rlSolarDisclaimer);
                    LinearLayout llUsageDisclaimer = binding.llBanners;
                    Intrinsics.checkNotNullExpressionValue(llUsageDisclaimer, "llUsageDisclaimer");
                    app.util2.AppUtils.hide(llUsageDisclaimer);
                } else {
                    CardView cvUsageDisclaimer = binding.cvAmenities;
                    Intrinsics.checkNotNullExpressionValue(cvUsageDisclaimer, "cvUsageDisclaimer");
                    app.util2.AppUtils.hide(cvUsageDisclaimer);
                    RelativeLayout rlSolarDisclaimer = binding.rlBookSlot;
                    Intrinsics.checkNotNullExpressionValue(rlSolarDisclaimer, "rlSolarDisclaimer");
                    app.util2.AppUtils.hide(rlSolarDisclaimer);
                    LinearLayout llUsageDisclaimer = binding.llBanners;
                    Intrinsics.checkNotNullExpressionValue(llUsageDisclaimer, "llUsageDisclaimer");
                    app.util2.AppUtils.show(llUsageDisclaimer);
                    binding.tvAerialDistances.setText(this$0.getLabelText(R.string.ML_Usage_Disclaimer));
                }
                // Stored on the fragment before the chart update, the filter reset and the usage
                // load below are triggered.
                this$0.utilityType = utilityType;
                // tvGreenButton is shown for utility types 1, 2 and 3 and hidden for any other type.
                if (utilityType != 1 && utilityType != 2 && utilityType != 3) {
                    StationDetailsBinding binding2 = this$0.binding;
                    Intrinsics.checkNotNull(binding2);
                    SCMTextView tvGreenButton = binding2.tvAvailableCount;
                    Intrinsics.checkNotNullExpressionValue(tvGreenButton, "binding.tvGreenButton");
                    app.util2.AppUtils.hide(tvGreenButton);
                } else {
                    StationDetailsBinding binding2 = this$0.binding;
                    Intrinsics.checkNotNull(binding2);
                    SCMTextView tvGreenButton = binding2.tvAvailableCount;
                    Intrinsics.checkNotNullExpressionValue(tvGreenButton, "binding.tvGreenButton");
                    app.util2.AppUtils.show(tvGreenButton);
                }
                // The chart state is updated, the filters are reset and usage is loaded, in that
                // order, on every change, including an unknown id that fell back to type 1.
                this$0.updateChartState(Boolean.TRUE);
                this$0.resetFilters(true);
                this$0.loadUsage();
                return;
            }
        }
    }

    public CheckedChangeHandler(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }
}
