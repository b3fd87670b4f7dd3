/*
 * Handles values emitted to the comparison screen, with the constructor's branch number choosing
 * one of five handlers: a compare data set, projected usage, a compare type string, a comparison
 * response, or, for every other branch, a zip comparison response. Each handler dismisses the
 * fragment's shared dialog first. The data-set handler either draws the graph or, when SharedUser
 * reports utility type four, closes the open compare sheet and starts the fetch that matches the
 * fragment's serviceType. The comparison handlers read the compare filter's subtitle to choose
 * between drawing, fetchDataForType, and a zip or utility gas neighbour request sent through the
 * view model's usage API.
 */
package app.usage6;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.account.UtilityAccount;
import app.address.ServiceAddressHelper;
import app.api2.ApiRequest;
import app.filter.UsageCompareSheet;
import app.usage2.ComparisonResponse;
import app.usage2.ProjectedUsageSummary;
import app.usage2.UsageSummary2;
import app.usage4.UsageApiClient;
import com.pelnelio.scm.application.utils.SharedUser;
import kotlin.jvm.internal.Intrinsics;
import usage.viewmodel.UsageViewModel;

import java.util.HashMap;
import java.util.Objects;

public final class GasCompareObserver implements Observer {
    /**
     * Fixed at construction; the values 0 to 3 select their own case, and any other value runs the
     * zip handler in default.
     */
    public final int branch;
    public final CompareUsageFragment owner;

    @Override
    public final void onChanged(Object object) {
        switch (this.branch) {
            case 0: {
                CompareUsageFragment fragment = this.owner;
                UsageSummary2 usageSummary2 = (UsageSummary2) object;
                // The data set is stored first, whichever path follows.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismissSharedDialog();
                fragment.setCompareDataSet(usageSummary2);
                // When this is false, the graph is drawn and the utility buttons are set up, and
                // no further request is sent.
                if (SharedUser.isUtilityTypeFour()) {
                    // UsageCompareSheet.current is a static reference. It is dismissed only if it
                    // is present and visible, and it is read and null-checked again before
                    // dismiss.
                    Fragment sheet = UsageCompareSheet.current;
                    if (sheet != null && sheet.isVisible()) {
                        androidx.fragment.app.DialogFragment dialog = UsageCompareSheet.current;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                    fragment.hideLoader();
                    fragment.updateMeterTitle();
                    // serviceType 1 and 4 both call fetchCompareElectric, 2 sends the water
                    // compare request, and 3 sends the gas compare request; any other value sends
                    // nothing and leaves the date range unchanged.
                    int compareType = fragment.serviceType;
                    if (compareType != 1) {
                        // Sent as the AccountNumber parameter when no address is selected or the
                        // selected address has no utility account number.
                        String accountNumber = "";
                        if (compareType != 2) {
                            if (compareType != 3) {
                                if (compareType == 4) {
                                    UsageViewModel viewModel = fragment.viewModel;
                                    if (viewModel == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                        throw null;
                                    }
                                    // Service types 1 and 4 share this electric fetch; no account
                                    // number is gathered for it.
                                    viewModel.fetchCompareElectric();
                                    fragment.updateDateRange();
                                }
                            } else {
                                UsageViewModel viewModel = fragment.viewModel;
                                if (viewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                UsageApiClient usageApi = viewModel.getUsageApi();
                                // Throws NullPointerException if the view model has no usage API
                                // client, before any parameters are built.
                                Objects.requireNonNull(usageApi);
                                HashMap<String, String> hashMap = new HashMap<>();
                                UtilityAccount account = ServiceAddressHelper.getSelectedAddress();
                                if (account != null) {
                                    String number = account.getUtilityAccountNumber();
                                    if (number != null) {
                                        accountNumber = number;
                                    }
                                }
                                hashMap.put("AccountNumber", accountNumber);
                                // The request type given here is one that WaterCompareObserver
                                // branch 1 tests for before drawing or calling fetchDataForType.
                                ApiRequest.sendRequest(usageApi, "https://api.example/UsageAPI/api/V1/CompareGas",
                                        "GET_COMPARE_GAS", hashMap, false, false, 0, null, false, 248, null);
                                // The date range is updated after the request is sent, in each
                                // serviceType path that sends one.
                                fragment.updateDateRange();
                            }
                        } else {
                            UsageViewModel viewModel = fragment.viewModel;
                            if (viewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            UsageApiClient usageApi = viewModel.getUsageApi();
                            Objects.requireNonNull(usageApi);
                            HashMap<String, String> hashMap = new HashMap<>();
                            UtilityAccount account = ServiceAddressHelper.getSelectedAddress();
                            if (account != null) {
                                String number = account.getUtilityAccountNumber();
                                if (number != null) {
                                    accountNumber = number;
                                }
                            }
                            hashMap.put("AccountNumber", accountNumber);
                            ApiRequest.sendRequest(usageApi, "https://api.example/UsageAPI/api/V1/CompareWater",
                                    "GET_COMPARE_WATER", hashMap, false, false, 0, null, false, 248, null);
                            fragment.updateDateRange();
                        }
                    } else {
                        UsageViewModel viewModel = fragment.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        viewModel.fetchCompareElectric();
                        fragment.updateDateRange();
                    }
                } else {
                    fragment.renderUsageGraph();
                    fragment.setupUtilityButtons();
                }
                return;
            }
            // Projected usage is applied and the graph drawn, whatever the filter says.
            case 1: {
                CompareUsageFragment fragment = this.owner;
                ProjectedUsageSummary projectedUsageSummary = (ProjectedUsageSummary) object;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismissSharedDialog();
                Intrinsics.checkNotNullExpressionValue(projectedUsageSummary, "it");
                fragment.applyProjectedUsage(projectedUsageSummary);
                fragment.renderUsageGraph();
                return;
            }
            case 2: {
                CompareUsageFragment fragment = this.owner;
                // Here the emitted value is the compare type; it is stored before loadCompareData
                // is called.
                String compareType = (String) object;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismissSharedDialog();
                // A null compare type throws NullPointerException here, after the dialog is
                // dismissed and before anything is stored.
                Intrinsics.checkNotNullExpressionValue(compareType, "it");
                fragment.setLastCompareType(compareType);
                fragment.loadCompareData();
                return;
            }
            case 3: {
                CompareUsageFragment fragment = this.owner;
                ComparisonResponse comparisonResponse = (ComparisonResponse) object;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismissSharedDialog();
                Intrinsics.checkNotNullExpressionValue(comparisonResponse, "it");
                fragment.applyCompareData(comparisonResponse);
                // A null subtitle makes this String switch throw. '1' and '3' break to the zip gas
                // neighbour request below, '2' always calls fetchDataForType with no peer-mode
                // check, unlike the electric observer, '4' requests utility gas neighbour data,
                // and other values stop.
                switch (fragment.getCompareFilterData().getFilterSelection().subtitle) {
                    case "1":
                        break;
                    case "2":
                        fragment.fetchDataForType();
                        return;
                    case "3":
                        break;
                    case "4": {
                        fragment.hideLoader();
                        UsageViewModel viewModel = fragment.viewModel;
                        // Throws UninitializedPropertyAccessException when viewModel was never
                        // assigned, so the request is skipped.
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        viewModel.getUsageApi().compareGasNeighbour("GET_COMPARE_UTILITY_GAS_NEIGHBOUR", "2");
                        return;
                    }
                    default:
                        return;
                }
                // Only subtitles '1' and '3' reach this point.
                fragment.hideLoader();
                UsageViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel.getUsageApi().compareGasNeighbour("GET_COMPARE_ZIP_GAS_NEIGHBOUR", "1");
                return;
            }
            // Runs for every branch value outside 0 to 3 and handles a zip comparison response:
            // '3' calls fetchDataForType, '1' chains a utility gas neighbour request, and other
            // subtitles stop.
            default: {
                CompareUsageFragment fragment = this.owner;
                ComparisonResponse comparisonResponse = (ComparisonResponse) object;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismissSharedDialog();
                Intrinsics.checkNotNullExpressionValue(comparisonResponse, "it");
                fragment.applyZipData(comparisonResponse);
                // areEqual is null-safe, so a null subtitle matches neither case and the handler
                // simply returns.
                String filterSelection = fragment.getCompareFilterData().getFilterSelection().subtitle;
                if (Intrinsics.areEqual(filterSelection, "3")) {
                    fragment.fetchDataForType();
                } else if (Intrinsics.areEqual(filterSelection, "1")) {
                    fragment.hideLoader();
                    UsageViewModel viewModel = fragment.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.getUsageApi().compareGasNeighbour("GET_COMPARE_UTILITY_GAS_NEIGHBOUR", "2");
                }
                return;
            }
        }
    }

    public GasCompareObserver(CompareUsageFragment compareUsageFragment, int branch) {
        this.branch = branch;
        this.owner = compareUsageFragment;
    }
}
