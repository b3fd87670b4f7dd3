/*
 * Page that OutagePagerAdapter creates for each outage. onViewCreated reads the parcelled outage
 * and copies its zone, area, cause, start time and restoration time into text views. It supplies
 * no toolbar header and does nothing on refresh or reset.
 */
package outage.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base2.BasePickerFragment;
import app.base2.ToolbarBuilder;
import com.pelnelio.scm.module.outage.model.OutageData;
import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;

/**
 * Shows a single outage page, taking its data from the "OUTAGE_DATA" argument. A null outage
 * leaves every field blank.
 */
public final class OutageDetailPageFragment extends BasePickerFragment {

    public static final Companion Companion = new Companion();
    /**
     * Set from the arguments in onViewCreated; it stays null when the bundle held a null
     * parcelable.
     */
    private OutageData outage;
    public TextView zoneName;
    public TextView affectedArea;
    public TextView cause;
    public TextView startTime;
    public TextView endTime;
    /**
     * Emptied by clearViewCache and again in onDestroyView.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    public static final class Companion {
    }

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public final ToolbarBuilder.ToolbarConfig getHeaderConfig() {
        return null;
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.outage_detail_page_item_mumbai, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // requireArguments throws if the fragment was created without arguments, so each page must
        // be built with an "OUTAGE_DATA" bundle, as OutagePagerAdapter does.
        this.outage = requireArguments().getParcelable("OUTAGE_DATA");
        this.zoneName = (TextView) view.findViewById(R.id.txtZoneName);
        this.affectedArea = (TextView) view.findViewById(R.id.txtAffectedArea);
        this.cause = (TextView) view.findViewById(R.id.txtCause);
        this.startTime = (TextView) view.findViewById(R.id.txtOutageStartTime);
        this.endTime = (TextView) view.findViewById(R.id.txtOutageEndTime);
        TextView zoneNameView = this.zoneName;
        if (zoneNameView != null) {
            OutageData outageData = this.outage;
            // Each view is filled only if the layout contains its id, so a layout missing one of
            // these views just skips that field.
            zoneNameView.setText(outageData != null ? outageData.getZoneName() : null);
        }
        TextView affectedAreaView = this.affectedArea;
        if (affectedAreaView != null) {
            OutageData outageData = this.outage;
            affectedAreaView.setText(outageData != null ? outageData.getAffectedArea() : null);
        }
        TextView causeView = this.cause;
        if (causeView != null) {
            OutageData outageData = this.outage;
            causeView.setText(outageData != null ? outageData.getCause() : null);
        }
        TextView startTimeView = this.startTime;
        if (startTimeView != null) {
            OutageData outageData = this.outage;
            startTimeView.setText(outageData != null ? outageData.getOutagedate() : null);
        }
        TextView endTimeView = this.endTime;
        if (endTimeView != null) {
            OutageData outageData = this.outage;
            endTimeView.setText(outageData != null ? outageData.getRestorationdate() : null);
        }
    }
}
