package outage.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.outage3.OutageDetail;
import app.outage3.SearchedOutage;
import app.util2.ModuleMenu;

import com.pelnelio.tatapower.R;

/**
 * Shows the outages found for a searched CA number. OutageFragment runs the search and passes the
 * results: SEARCHED_CA_NUMBER, OUTAGE_LIST (SearchedOutage items) and IS_ENABLE_BACK_ARROW. Each
 * outage becomes one row with its date, time span, nature of work and meter number.
 */
public final class MumbaiSearchOutageByCAFragment extends BasePickerFragment {

    public static final Companion companion = new Companion();

    public static final class Companion {
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        ToolbarViews.ToolbarConfig config = buildListHeader(ModuleMenu.getModuleTitle("OUTAGE"), new ArrayList<>());
        Bundle args = getArguments();
        // Missing arguments or a missing flag mean no back arrow.
        config.hasLeftIcon = args != null && args.getBoolean("IS_ENABLE_BACK_ARROW", false);
        return config;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_mumbai_search_outage_by_ca, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle args = getArguments();
        String caNumber = args != null ? args.getString("SEARCHED_CA_NUMBER") : null;
        ArrayList<SearchedOutage> outages = args != null ? args.getParcelableArrayList("OUTAGE_LIST") : null;
        TextView caNumberView = view.findViewById(R.id.txtSearchedCANumber);
        // A null CA number leaves the text empty.
        caNumberView.setText(caNumber);
        LinearLayout list = view.findViewById(R.id.llSearchedOutages);
        // With no list, only the CA number shows and the list stays empty.
        if (outages == null) {
            return;
        }
        for (SearchedOutage searchedOutage : outages) {
            OutageDetail outage = searchedOutage.getOutage();
            // Outages without detail are skipped rather than shown as blank rows.
            if (outage == null) {
                continue;
            }
            TextView row = new TextView(requireContext());
            // Top padding only, so the first row is also pushed down 24 px.
            row.setPadding(0, 24, 0, 0);
            // Three lines: date with from and to time, nature of work, meter number; a null part
            // prints as "null".
            row.setText(outage.getOutageDate() + " " + outage.getFromTime() + " - " + outage.getToTime()
                    + "\n" + outage.getNatureOfWork() + "\n" + outage.getMeterSrNo());
            list.addView(row);
        }
    }
}
