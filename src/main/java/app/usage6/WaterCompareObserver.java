/*
 * Handles values emitted to the comparison screen for water service and for API responses, with
 * the constructor's branch number choosing one of five handlers. Branch 0 applies projected usage.
 * Branches 2, 3 and the default apply compare, zip or utility comparison responses and, as the
 * electric and gas observers do, pick the next step from the compare filter's subtitle. Branch 1
 * reacts to an ApiResponse by its request type: it draws the graph, trims previous-period records
 * after neighbour results, or, for unmatched types, reports the error by its code through a
 * snackbar, a dialog or a session-expired screen.
 */
package app.usage6;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.model3.ApiResponse;
import app.serviceaccount.ActionClickListener2;
import app.usage2.ComparisonResponse;
import app.usage2.ProjectedUsageSummary;
import app.usage2.UsageRecord;
import app.usage2.UsageSummary2;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;
import com.pelnelio.tatapower.R;
import kotlin.jvm.internal.Intrinsics;
import usage.viewmodel.UsageViewModel;

import java.util.ArrayList;

public final class WaterCompareObserver implements Observer {
    /**
     * Fixed at construction; the values 0 to 3 select their own case, and any other value runs the
     * utility handler in default.
     */
    public final int branch;
    public final CompareUsageFragment owner;

    @Override
    public final void onChanged(Object object) {
        switch (this.branch) {
            case 0: {
                CompareUsageFragment fragment = this.owner;
                ProjectedUsageSummary projectedUsageSummary = (ProjectedUsageSummary) object;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Projected usage is applied and drawn at once, whatever the filter says.
                fragment.dismissSharedDialog();
                Intrinsics.checkNotNullExpressionValue(projectedUsageSummary, "it");
                fragment.applyProjectedUsage(projectedUsageSummary);
                fragment.renderUsageGraph();
                return;
            }
            case 1: {
                CompareUsageFragment fragment = this.owner;
                // A null response throws NullPointerException at the first requestType read, after
                // the dialog has been dismissed.
                ApiResponse response = (ApiResponse) object;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismissSharedDialog();
                // Request types are matched exactly and case-sensitively, and the first match
                // wins; weather results and plain compare results only redraw the graph.
                if (Intrinsics.areEqual(response.requestType, "GET_WEATHER_DATA")) {
                    fragment.renderUsageGraph();
                } else if (Intrinsics.areEqual(response.requestType, "GET_COMPARE")) {
                    fragment.renderUsageGraph();
                } else if (Intrinsics.areEqual(response.requestType, "GET_COMPARE_ELECTRIC")
                        | Intrinsics.areEqual(response.requestType, "GET_COMPARE_WATER")
                        | Intrinsics.areEqual(response.requestType, "GET_COMPARE_GAS")) {
                    // For per-service compare results, peer mode draws from the data already
                    // loaded; otherwise fetchDataForType loads more.
                    if (fragment.isPeerMode()) {
                        fragment.dismissSharedDialog();
                        fragment.renderUsageGraph();
                    } else {
                        fragment.fetchDataForType();
                    }
                } else if (Intrinsics.areEqual(response.requestType, "GET_COMPARE_ZIP_ELECTRIC_NEIGHBOUR")
                        | Intrinsics.areEqual(response.requestType, "GET_COMPARE_ZIP_WATER_NEIGHBOUR")
                        | Intrinsics.areEqual(response.requestType, "GET_COMPARE_ZIP_GAS_NEIGHBOUR")) {
                    // The removal changes the stored data set's list in place, so every holder of
                    // that list sees the change. For example, records [a, b, a, c] with previous
                    // [a] become [b, c], because removeAll drops each equal element. A null
                    // compareMePrevious would make ArrayList.removeAll throw NullPointerException.
                    UsageSummary2 summary = fragment.getCompareDataSet();
                    if (summary != null) {
                        ArrayList<UsageRecord> comparisonList = summary.allCompareItems;
                        if (comparisonList != null) {
                            // The previous period's records are removed from the combined list,
                            // as applyZipData does for selections "3" and "4".
                            comparisonList.removeAll(summary.compareMePrevious);
                        }
                    }
                    if (fragment.isPeerMode()) {
                        fragment.dismissSharedDialog();
                        fragment.renderUsageGraph();
                    } else {
                        fragment.fetchDataForType();
                    }
                } else if (Intrinsics.areEqual(response.requestType, "GET_COMPARE_UTILITY_ELECTRIC_NEIGHBOUR")
                        | Intrinsics.areEqual(response.requestType, "GET_COMPARE_UTILITY_WATER_NEIGHBOUR")
                        | Intrinsics.areEqual(response.requestType, "GET_COMPARE_UTILITY_GAS_NEIGHBOUR")) {
                    // Utility neighbour results get the same trimming and the same peer-mode
                    // choice as zip results.
                    UsageSummary2 summary = fragment.getCompareDataSet();
                    if (summary != null) {
                        ArrayList<UsageRecord> comparisonList = summary.allCompareItems;
                        if (comparisonList != null) {
                            comparisonList.removeAll(summary.compareMePrevious);
                        }
                    }
                    if (fragment.isPeerMode()) {
                        fragment.dismissSharedDialog();
                        fragment.renderUsageGraph();
                    } else {
                        fragment.fetchDataForType();
                    }
                } else if (Intrinsics.areEqual(response.requestType, "GET_PROJECTED_ELECTRIC")
                        | Intrinsics.areEqual(response.requestType, "GET_PROJECTED_WATER")
                        | Intrinsics.areEqual(response.requestType, "GET_PROJECTED_GAS")) {
                    // Projected results for any service only redraw the graph.
                    fragment.renderUsageGraph();
                } else {
                    // Any other request type is handled as an error: 102 and 103 show a snackbar
                    // with a retry action, 105 shows a no-connection dialog built with a
                    // RetryCallback on the fragment, 401 shows the session-expired screen, and
                    // every other code shows an alert with the response's message.
                    int errorCode = response.errorCode;
                    if (errorCode != 102 && errorCode != 103) {
                        if (errorCode != 105) {
                            if (errorCode != 401) {
                                // getActivity returns null when the fragment is detached, and the
                                // alert is then skipped.
                                FragmentActivity activity = fragment.getActivity();
                                if (activity != null) {
                                    ScmAlertDialog.Companion.showAlert$default(ScmAlertDialog.Companion,
                                            response.errorMessage, activity, null, null, null, null, null, null, null,
                                            0, 0, 0, 0, 0, 262140);
                                }
                            } else {
                                ScmAlertDialog.Companion companion = ScmAlertDialog.Companion;
                                // requireActivity throws IllegalStateException if the fragment is
                                // not attached, unlike the getActivity checks in the other cases.
                                FragmentActivity activity = fragment.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                                companion.showSessionExpired(activity);
                            }
                        } else {
                            fragment.showNoConnectionDialog(new CompareUsageFragment.RetryCallback(fragment));
                        }
                    } else {
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            // The retry action is built from the failed response and the fragment,
                            // and its label comes from the ML_Retry string resource.
                            CustomSnackbar.Companion.show(activity, response.errorMessage, -2,
                                    fragment.getLabel(R.string.ML_Retry),
                                    new ActionClickListener2(response, fragment, 1), 224);
                        }
                    }
                }
                return;
            }
            case 2: {
                CompareUsageFragment fragment = this.owner;
                ComparisonResponse comparisonResponse = (ComparisonResponse) object;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismissSharedDialog();
                Intrinsics.checkNotNullExpressionValue(comparisonResponse, "it");
                fragment.applyCompareData(comparisonResponse);
                // A null subtitle makes this String switch throw. '1' and '3' break to the zip
                // water neighbour request below, '2' calls fetchDataForType with no peer-mode
                // check, '4' requests utility water neighbour data, and other values stop.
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
                        // assigned, so no request is sent.
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        viewModel.getUsageApi().compareWaterNeighbour("GET_COMPARE_UTILITY_WATER_NEIGHBOUR", "2");
                        return;
                    }
                    default:
                        return;
                }
                // Reached only for subtitles '1' and '3'.
                fragment.hideLoader();
                UsageViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel.getUsageApi().compareWaterNeighbour("GET_COMPARE_ZIP_WATER_NEIGHBOUR", "1");
                return;
            }
            // Zip results: '3' calls fetchDataForType, '1' chains a utility water neighbour
            // request, and anything else stops.
            case 3: {
                CompareUsageFragment fragment = this.owner;
                ComparisonResponse comparisonResponse = (ComparisonResponse) object;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismissSharedDialog();
                Intrinsics.checkNotNullExpressionValue(comparisonResponse, "it");
                fragment.applyZipData(comparisonResponse);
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
                    viewModel.getUsageApi().compareWaterNeighbour("GET_COMPARE_UTILITY_WATER_NEIGHBOUR", "2");
                }
                return;
            }
            // Every branch value outside 0 to 3 lands here: utility results are applied, and only
            // subtitles '4' and '1' go on to fetchDataForType.
            default: {
                CompareUsageFragment fragment = this.owner;
                ComparisonResponse comparisonResponse = (ComparisonResponse) object;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismissSharedDialog();
                Intrinsics.checkNotNullExpressionValue(comparisonResponse, "it");
                fragment.applyUtilityData(comparisonResponse);
                if (Intrinsics.areEqual(fragment.getCompareFilterData().getFilterSelection().subtitle, "4")
                        || Intrinsics.areEqual(fragment.getCompareFilterData().getFilterSelection().subtitle, "1")) {
                    fragment.fetchDataForType();
                }
                return;
            }
        }
    }

    /**
     * Each instance stays bound to one fragment and one branch.
     */
    public WaterCompareObserver(CompareUsageFragment compareUsageFragment, int branch) {
        this.branch = branch;
        this.owner = compareUsageFragment;
    }
}
