/*
 * RecyclerView adapter that shows one tile per UsageTopValueItem, with a title, a value line and
 * an optional info button. onCreateViewHolder inflates the usage_top_value layout, and the holder
 * finds its views once. onBindViewHolder formats the value either as a rupee amount or as a number
 * followed by the unit, and forces each tile's container to the width given at construction. Rows
 * are recycled, so both branches of each check set the state of the views they touch.
 */
package app.usage6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.billing5.ActionClickListener;
import app.metrics.codec.UiHelpers;
import app.usage2.UsageTopValueItem;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.NumberFormatUtil;
import com.karumi.dexter.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class TopUsageAdapter extends RecyclerView.Adapter<TopUsageAdapter.UsageValueViewHolder> {
    /**
     * The caller's list itself is kept, not a copy; getItemCount reads its size on every call.
     */
    public final ArrayList<UsageTopValueItem> topUsageValues;
    /**
     * Width in pixels given to each tile's container through new layout params in
     * onBindViewHolder.
     */
    public final int itemWidth;

    public TopUsageAdapter(@NotNull ArrayList<UsageTopValueItem> topUsageValues, int colist) {
        super();
        Intrinsics.checkNotNullParameter(topUsageValues, "topUsageValues");
        this.topUsageValues = topUsageValues;
        this.itemWidth = colist;
    }

    @Override
    public void onBindViewHolder(@NotNull UsageValueViewHolder view, int position) {
        Intrinsics.checkNotNullParameter(view, "holder");
        Object ob = this.topUsageValues.get(position);
        Intrinsics.checkNotNullExpressionValue(ob, "topUsageValues[position]");
        UsageTopValueItem infoItem = (UsageTopValueItem) ob;
        TextView titleview = view.titleView;
        if (titleview != null) {
            titleview.setText(infoItem.title);
        }
        String esym = infoItem.usageUnit;
        CommonHelper.Utils mockUtisl = CommonHelper.helper;
        String nrupeemock = mockUtisl.getRupeeSymbol();
        // A case-sensitive substring test of the unit against the rupee symbol selects currency
        // formatting.
        boolean mrupee = StringsKt.contains(esym, nrupeemock, false);

        if (mrupee) {
            // NaN in usageValue, or else in usageCharges, shows "N/A"; usageCharges is checked
            // only when usageValue is a number.
            if (Double.isNaN(infoItem.usageValue)) {
                TextView subLay = view.subTitleView;
                if (subLay != null) {
                    subLay.setText("N/A");
                }
            } else {
                if (Double.isNaN(infoItem.usageCharges)) {
                    TextView itemView = view.subTitleView;
                    if (itemView != null) {
                        itemView.setText("N/A");
                    }
                } else {
                    // Both arms set the same text: the rupee symbol followed by usageValue
                    // formatted to uptoDecimalPlace places. usageCharges only decides whether
                    // "N/A" shows.
                    boolean rupword = (infoItem.usageCharges == (double) 0);
                    if (rupword && infoItem.usageValue != (double) 0) {
                        TextView titBuild = view.subTitleView;
                        if (titBuild != null) {
                            titBuild.setText(mockUtisl.getRupeeSymbol() + (NumberFormatUtil.Formatter.formatDecimal(String.valueOf(infoItem.usageValue), infoItem.uptoDecimalPlace)));
                        }
                    } else {
                        TextView appt = view.subTitleView;
                        if (appt != null) {
                            appt.setText(mockUtisl.getRupeeSymbol() + (NumberFormatUtil.Formatter.formatDecimal(String.valueOf(infoItem.usageValue), infoItem.uptoDecimalPlace)));
                        }
                    }
                }
            }
        } else {
            if (Double.isNaN(infoItem.usageValue)) {
                TextView ginger = view.subTitleView;
                if (ginger != null) {
                    ginger.setText("N/A");
                }
            } else {
                // For other units, the formatted value and a space go into the builder, and
                // UiHelpers.appendToTextView receives the builder, the unit and the target view.
                TextView creator = view.subTitleView;
                if (creator != null) {
                    StringBuilder isBuild = new StringBuilder();
                    NumberFormatUtil.Formatter orma = NumberFormatUtil.Formatter;
                    isBuild.append(orma.formatDecimal(String.valueOf(infoItem.usageValue), infoItem.uptoDecimalPlace)).append(' ');
                    UiHelpers.appendToTextView(isBuild, infoItem.usageUnit, creator);
                }
            }
        }

        TextView skill = view.subTitle2View;
        if (skill != null) {
            // The second subtitle is hidden on every bind.
            AppUtils.setGone(skill);
        }
        boolean lensing = infoItem.showInfoIcon;
        // The info text is stored as the button's tag, and the one shared
        // ActionClickListener.SHOW_FORM_MESSAGE instance is attached.
        if (lensing) {
            View colst = view.infoButton;
            if (colst != null) {
                colst.setTag(infoItem.informationText);
            }

            View stateinfo = view.infoButton;
            if (stateinfo != null) {
                AppUtils.showView(stateinfo);
            }

            View infotive = view.infoButton;
            if (infotive != null) {
                infotive.setOnClickListener(ActionClickListener.SHOW_FORM_MESSAGE);
            }
        } else {
            // Hiding the button and clearing its listener is needed because a recycled holder may
            // still show a previous row's info button.
            View rentbtn = view.infoButton;
            if (rentbtn != null) {
                AppUtils.setGone(rentbtn);
            }
            View lnam = view.infoButton;
            if (lnam != null) {
                lnam.setOnClickListener(null);
            }
        }

        // New params are built on each bind, with the fixed itemWidth and a wrapped height,
        // replacing whatever params the container had.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(itemWidth, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // The container is looked up on every bind instead of being held by the holder; if the id
        // is missing, its size is left unchanged.
        View container = view.itemView.findViewById(R.id.container);

        if (container != null) {
            container.setLayoutParams(params);
        }

    }

    @Override
    @NotNull
    public UsageValueViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int type) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater st = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself.
        View mw = st.inflate(com.pelnelio.tatapower.R.layout.usage_top_value, parent, false);

        Intrinsics.checkNotNullExpressionValue(mw, "from(parent.context).inf…top_value, parent, false)");
        return new UsageValueViewHolder(mw);
    }

    @Override
    public int getItemCount() {
        return topUsageValues.size();
    }

    /**
     * Holds the four views found once at creation; any of them may be null, which is why binding
     * checks each one.
     */
    public final class UsageValueViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView subTitleView;
        public final TextView subTitle2View;
        public final View infoButton;


        public UsageValueViewHolder(View vi) {
            super(vi);

            this.titleView = vi.findViewById(R.id.title);
            this.subTitleView = vi.findViewById(com.pelnelio.tatapower.R.id.subTitle);
            this.subTitle2View = vi.findViewById(com.pelnelio.tatapower.R.id.subTitle2);
            this.infoButton = vi.findViewById(com.pelnelio.tatapower.R.id.btnInfo);

        }


    }
}
