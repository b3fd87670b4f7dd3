/*
 * Reacts to outage-state results for the outage screen: kind 0 takes an outage report and any
 * other kind takes a current-outage list. The report is written into the owner's outage data and
 * then handed, with the outage bundle, to the map fragment or the list fragment depending on the
 * view mode. After that the map is shown and the selected tab is reapplied. A current-outage list
 * replaces the static OutageFragment.currentOutages and triggers the zip-code outage request.
 */
package app.outage2;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import app.camera.capture.LengthKind;
import app.base2.BasePickerFragment;
import app.outage.data.OutageDetail;
import app.outage.data.OutageReport;
import outage.map.MapListener;
import io.OutageViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class OutageStateObserver implements Observer {
    public final OutageFragment owner;
    public final int kind;

    public OutageStateObserver(final OutageFragment outageFragment, final int kind) {
        this.kind = kind;
        this.owner = outageFragment;
    }

    @Override
    public final void onChanged(final Object o) {
        switch (this.kind) {
            case 0: {
                final OutageFragment outageFragment = this.owner;
                final OutageReport outageReport = (OutageReport) o;
                final OutageFragment.Companion companion = OutageFragment.Companion;
                Intrinsics.checkNotNullParameter(outageFragment, "this$0");
                outageFragment.hideLoader();
                final OutageDetail outageDetail = outageFragment.getOutageData();
                outageDetail.report = outageReport;
                outageFragment.setOutageData(outageDetail);
                // Index 0 stores the bundle and report on the map fragment, index 1 hands them to
                // the list fragment's camera and cluster listeners, and any other index updates
                // neither.
                final int viewIndex = LengthKind.toIndex(outageFragment.viewMode);
                if (viewIndex != 0) {
                    if (viewIndex == 1) {
                        final BasePickerFragment listFragment = outageFragment.getListFragment();
                        // The list fragment must implement MapListener, or the cast throws.
                        if (listFragment != null) {
                            ((MapListener) listFragment).setCameraListener(outageFragment.getOutageData().outageBundle);
                        }
                        final BasePickerFragment listFragment2 = outageFragment.getListFragment();
                        if (listFragment2 != null) {
                            ((MapListener) listFragment2).setClusterListener(outageFragment.getOutageData().report);
                        }
                    }
                }
                else {
                    final OutageMapFragment mapFragment = outageFragment.getMapFragment();
                    if (mapFragment != null) {
                        mapFragment.currentOutageData = outageFragment.getOutageData().outageBundle;
                    }
                    if (mapFragment != null) {
                        mapFragment.plannedOutageData = outageFragment.getOutageData().report;
                    }
                }
                // Runs for every view mode, once the data is in place.
                outageFragment.showMapFragment();
                outageFragment.setSelectedTab(outageFragment.selectedTab);
                return;
            }
            default: {
                final OutageFragment outageFragment2 = this.owner;
                final ArrayList list = (ArrayList) o;
                final OutageFragment.Companion companion2 = OutageFragment.Companion;
                Intrinsics.checkNotNullParameter(outageFragment2, "this$0");
                // The list is replaced rather than merged, and the loader is not hidden in this
                // branch.
                OutageFragment.currentOutages.clear();
                OutageFragment.currentOutages.addAll(list);
                final OutageViewModel viewModel = outageFragment2.outageViewModel;
                if (viewModel != null) {
                    viewModel.requestZipcodeOutage();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("outageViewModel");
                throw null;
            }
        }
    }
}
