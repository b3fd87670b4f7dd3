/*
 * Reacts to values emitted to the comparison screen for electric service, with the constructor's
 * branch number choosing one of five handlers, each for a single emitted type. Each handler first
 * dismisses the fragment's shared dialog and then passes the value to a CompareUsageFragment apply
 * method. It then uses the compare filter's subtitle to pick the next step: draw the usage graph,
 * call fetchDataForType, or ask the view model's usage API for zip or utility neighbour data. The
 * request type strings it passes there are among those WaterCompareObserver branch 1 tests for.
 */
package app.usage6;

import androidx.lifecycle.Observer;

import app.usage2.ComparisonResponse;
import app.usage2.ProjectedUsageSummary;
import kotlin.jvm.internal.Intrinsics;
import usage.viewmodel.UsageViewModel;

public final class ElectricCompareObserver implements Observer {
    /**
     * Fixed at construction; the values 0 to 3 select their own case, and any other value runs the
     * default handler.
     */
    public final int branch;
    public final CompareUsageFragment owner;

    @Override
    public final void onChanged(Object object) {
        switch (this.branch) {
            case 0: {
                CompareUsageFragment fragment = this.owner;
                ComparisonResponse comparisonResponse = (ComparisonResponse) object;
                // Throws if owner is null; the next check throws NullPointerException on a null
                // emitted value before it is applied, though only after the dialog has been
                // dismissed.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismissSharedDialog();
                Intrinsics.checkNotNullExpressionValue(comparisonResponse, "it");
                fragment.applyUtilityData(comparisonResponse);
                // Only subtitles '4' and '1' go on to fetchDataForType; '2', '3' or a null
                // subtitle stop once the utility data is applied.
                if (Intrinsics.areEqual(fragment.getCompareFilterData().getFilterSelection().subtitle, "4")
                        || Intrinsics.areEqual(fragment.getCompareFilterData().getFilterSelection().subtitle, "1")) {
                    fragment.fetchDataForType();
                }
                return;
            }
            // Projected usage is applied and drawn at once, whatever the filter says.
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
                ComparisonResponse comparisonResponse = (ComparisonResponse) object;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismissSharedDialog();
                Intrinsics.checkNotNullExpressionValue(comparisonResponse, "it");
                fragment.applyCompareData(comparisonResponse);
                // A null subtitle makes this String switch throw NullPointerException. '1' and '3'
                // break to the zip neighbour request after the switch, '2' ends by drawing or
                // fetching, '4' requests utility neighbour data, and any other value stops.
                switch (fragment.getCompareFilterData().getFilterSelection().subtitle) {
                    case "1":
                        break;
                    case "2":
                        // In peer mode the graph is drawn from the data already loaded instead of
                        // fetching type data.
                        if (fragment.isPeerMode()) {
                            fragment.dismissSharedDialog();
                            fragment.renderUsageGraph();
                            return;
                        }
                        fragment.fetchDataForType();
                        return;
                    case "3":
                        break;
                    case "4": {
                        fragment.hideLoader();
                        UsageViewModel viewModel = fragment.viewModel;
                        if (viewModel == null) {
                            // If viewModel was never assigned, this throws
                            // UninitializedPropertyAccessException and no request is sent; the
                            // throw null after it never runs.
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        viewModel.getUsageApi().compareElectricNeighbour("GET_COMPARE_UTILITY_ELECTRIC_NEIGHBOUR", "2");
                        return;
                    }
                    default:
                        return;
                }
                // Reached only when the subtitle is '1' or '3'; both ask for zip neighbour data
                // with the argument '1'.
                fragment.hideLoader();
                UsageViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel.getUsageApi().compareElectricNeighbour("GET_COMPARE_ZIP_ELECTRIC_NEIGHBOUR", "1");
                return;
            }
            // Zip comparison results: '3' ends by drawing or fetching, '1' chains a utility
            // neighbour request, and any other subtitle stops after applyZipData.
            case 3: {
                CompareUsageFragment fragment = this.owner;
                ComparisonResponse comparisonResponse = (ComparisonResponse) object;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismissSharedDialog();
                Intrinsics.checkNotNullExpressionValue(comparisonResponse, "it");
                fragment.applyZipData(comparisonResponse);
                String filterSelection = fragment.getCompareFilterData().getFilterSelection().subtitle;
                if (Intrinsics.areEqual(filterSelection, "3")) {
                    if (fragment.isPeerMode()) {
                        fragment.dismissSharedDialog();
                        fragment.renderUsageGraph();
                    } else {
                        fragment.fetchDataForType();
                    }
                } else if (Intrinsics.areEqual(filterSelection, "1")) {
                    fragment.hideLoader();
                    UsageViewModel viewModel = fragment.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.getUsageApi().compareElectricNeighbour("GET_COMPARE_UTILITY_ELECTRIC_NEIGHBOUR", "2");
                }
                return;
            }
            // Runs for any branch value outside 0 to 3. It matches case 0, except that peer mode
            // draws the graph instead of calling fetchDataForType.
            default: {
                CompareUsageFragment fragment = this.owner;
                ComparisonResponse comparisonResponse = (ComparisonResponse) object;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismissSharedDialog();
                Intrinsics.checkNotNullExpressionValue(comparisonResponse, "it");
                fragment.applyUtilityData(comparisonResponse);
                if (Intrinsics.areEqual(fragment.getCompareFilterData().getFilterSelection().subtitle, "4")
                        || Intrinsics.areEqual(fragment.getCompareFilterData().getFilterSelection().subtitle, "1")) {
                    if (fragment.isPeerMode()) {
                        fragment.dismissSharedDialog();
                        fragment.renderUsageGraph();
                    } else {
                        fragment.fetchDataForType();
                    }
                }
                return;
            }
        }
    }

    public ElectricCompareObserver(CompareUsageFragment compareUsageFragment, int branch) {
        this.branch = branch;
        this.owner = compareUsageFragment;
    }
}
