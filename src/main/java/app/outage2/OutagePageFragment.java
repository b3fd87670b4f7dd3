/*
 * Inflates the page layout and, once the view exists, fills the expected-restoration,
 * affected-customer and outage-start fields from its outage. A null outage leaves the layout's own
 * text in place. The page adds no toolbar config and no refresh or reset behavior.
 */
package app.outage2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;

import com.pelnelio.scm.module.outage.model.OutageData;
import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * One pager page showing a single outage. It takes its data from the "OUTAGE_DATA" argument that
 * the adapter sets when creating the page.
 */
public final class OutagePageFragment extends BasePickerFragment {
    public static final Companion Companion = new Companion();
    public TextView expectedView;
    public TextView outageStartView;
    public TextView customerView;
    /**
     * Set in onViewCreated from the arguments; it is null when the adapter had no list.
     */
    private OutageData outage;
    /**
     * Cleared when the view is destroyed or when clearViewCache is called.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public ToolbarViews.ToolbarConfig getHeaderConfig() {
        return null;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onViewCreated(View itemView, Bundle bundle) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        super.onViewCreated(itemView, bundle);
        // requireArguments throws IllegalStateException when the fragment has no arguments, so a
        // page must be created with its argument bundle, as the adapter does.
        this.outage = requireArguments().getParcelable("OUTAGE_DATA");
        TextView textView = (TextView) itemView.findViewById(R.id.txtNumberOutage);
        TextView textView2 = (TextView) itemView.findViewById(R.id.txtOutageStartHeader);
        this.expectedView = (TextView) itemView.findViewById(R.id.txtExpected);
        this.customerView = (TextView) itemView.findViewById(R.id.txtCustomerSingle);
        this.outageStartView = (TextView) itemView.findViewById(R.id.txtOutageStartSingle);
        LinearLayout linearLayout = (LinearLayout) itemView.findViewById(R.id.layExpectedRes);
        LinearLayout linearLayout2 = (LinearLayout) itemView.findViewById(R.id.llOutageStart);
        LinearLayout linearLayout3 = (LinearLayout) itemView.findViewById(R.id.llCustomerCount);
        OutageData outageData = this.outage;
        if (outageData != null) {
            TextView textView3 = this.expectedView;
            if (textView3 != null) {
                textView3.setText(outageData.getRestorationdate());
            }
            TextView textView4 = this.customerView;
            if (textView4 != null) {
                // The count goes through String.valueOf, so 42 affected customers shows as "42".
                OutageData outageData2 = outageData;
                // The null branch never runs inside this block.
                textView4.setText(String.valueOf(outageData2 != null ? Integer.valueOf(outageData2.getNumberOfCustomerAffected()) : null));
            }
            TextView textView5 = this.outageStartView;
            if (textView5 != null) {
                OutageData outageData3 = outageData;
                textView5.setText(outageData3 != null ? outageData3.getOutagedate() : null);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.outage_detail_page_item, viewGroup, false);
    }

    public static final class Companion {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void onReset() {
    }
}
