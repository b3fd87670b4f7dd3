/*
 * Renders a vertical list of status steps from OperationResult items. Each row shows a round icon,
 * a label with the item's message and a connecting line. RecyclerView calls onCreateViewHolder to
 * inflate a row into a StatusViewHolder, then onBindViewHolder fills and colors it. The status
 * ordinal chooses the colors, taken either from the theme helper or from attributes of the stored
 * context's theme. The list and context are shared fields read on every bind. The last row hides
 * its line so the chain stops at the final step.
 */
package app.demandresponse;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.billing.model.OperationResult;
import enums.UnboxedEnums;
import app.model2.AppUtils;
import app.profile.ProfileUtils;
import app.util2.ThemeUtils;

import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;

public final class EfficiencyStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Status colors for ordinals 1 and 2 are resolved from this context's theme; if an attribute
     * is missing there, the bind falls back to -1.
     */
    public Context context;
    /**
     * Held by reference, so counts and binds read whatever the caller's list holds at that moment,
     * and row order follows list order.
     */
    public ArrayList<OperationResult> statusItems;

    public final class StatusViewHolder extends RecyclerView.ViewHolder {
        public final IconTextView statusIcon;
        public final View verticalLine;
        public final TextView labelView;

        /**
         * Any of the three views may be absent from the inflated layout, which is why every use in
         * onBindViewHolder checks for null first.
         */
        public StatusViewHolder(View view) {
            super(view);
            this.statusIcon = (IconTextView) view.findViewById(R.id.statusIcon);
            this.verticalLine = view.findViewById(R.id.verticalLine);
            this.labelView = (TextView) view.findViewById(R.id.tvStatusLabel);
        }

        /**
         * Shape 1 is GradientDrawable.OVAL, so the icon sits on a filled circle of the given ARGB
         * color; each call builds a new drawable, so rows never share one mutable background.
         */
        public final Drawable createBackground(int i) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(1);
            gradientDrawable.setColor(ColorStateList.valueOf(i));
            return gradientDrawable;
        }
    }

    /**
     * Ignores the view type: every row uses the same layout, which is what lets onBindViewHolder
     * cast any holder to StatusViewHolder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.application_status_item_view, parent, false);
        return new StatusViewHolder(inflate);
    }

    /**
     * Throws if the adapter was built with a null list.
     */
    @Override
    public final int getItemCount() {
        return this.statusItems.size();
    }

    public EfficiencyStatusAdapter(Context context, ArrayList<OperationResult> arrayList) {
        this.context = context;
        this.statusItems = arrayList;
    }

    /**
     * Sets the label text, then colors by status ordinal. 0 uses the theme button color for the
     * line and the icon circle, with a check glyph. 1 uses the secondary text color and the
     * stepper color for the line, but keeps the button-colored circle. 2 uses tertiary text and
     * the stepper color for both line and circle. Ordinals outside 0 to 2 change only the text, so
     * a recycled row keeps its previous colors.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StatusViewHolder statusViewHolder = (StatusViewHolder) holder;
        Context context = this.context;
        Object obj = this.statusItems.get(position);
        OperationResult operationResult = (OperationResult) obj;
        // Read once, so the last-row check below compares against the size at bind time.
        int itemCount = getItemCount();
        TextView textView = statusViewHolder.labelView;
        if (textView != null) {
            textView.setText(operationResult.message);
        }
        int p = UnboxedEnums.ordinal(operationResult.status);
        if (p == 0) {
            TextView textView2 = statusViewHolder.labelView;
            if (textView2 != null) {
                ProfileUtils.setTextColorFromHex(ThemeUtils.instance, textView2);
            }
            View view = statusViewHolder.verticalLine;
            if (view != null) {
                // Color.parseColor throws IllegalArgumentException if the theme helper's button
                // color string cannot be parsed.
                view.setBackgroundColor(Color.parseColor(ThemeUtils.instance.getButtonColor()));
            }
            IconTextView iconTextView = statusViewHolder.statusIcon;
            if (iconTextView != null) {
                iconTextView.setText(AppUtils.getResourceText(R.string.scm_check));
            }
            IconTextView iconTextView2 = statusViewHolder.statusIcon;
            if (iconTextView2 != null) {
                iconTextView2.setBackground(statusViewHolder.createBackground(Color.parseColor(ThemeUtils.instance.getButtonColor())));
            }
        } else if (p == 1) {
            TextView textView3 = statusViewHolder.labelView;
            if (textView3 != null) {
                TypedValue value = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.scmTextColorSecondary, value, true);
                int type = value.type;
                // Types 28..31 are the color-int attribute types
                textView3.setTextColor(type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT ? value.data : -1);
            }
            View view2 = statusViewHolder.verticalLine;
            if (view2 != null) {
                TypedValue value = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.scmStepperBackgroundColor, value, true);
                int type = value.type;
                view2.setBackgroundColor(type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT ? value.data : -1);
            }
            IconTextView iconTextView3 = statusViewHolder.statusIcon;
            if (iconTextView3 != null) {
                iconTextView3.setText(AppUtils.getResourceText(R.string.scm_status_processed));
            }
            IconTextView iconTextView4 = statusViewHolder.statusIcon;
            if (iconTextView4 != null) {
                iconTextView4.setBackground(statusViewHolder.createBackground(Color.parseColor(ThemeUtils.instance.getButtonColor())));
            }
        } else if (p == 2) {
            TextView textView4 = statusViewHolder.labelView;
            if (textView4 != null) {
                TypedValue value = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.scmTextColorTertiary, value, true);
                int type = value.type;
                textView4.setTextColor(type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT ? value.data : -1);
            }
            View view3 = statusViewHolder.verticalLine;
            if (view3 != null) {
                TypedValue value = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.scmStepperBackgroundColor, value, true);
                int type = value.type;
                view3.setBackgroundColor(type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT ? value.data : -1);
            }
            IconTextView iconTextView5 = statusViewHolder.statusIcon;
            if (iconTextView5 != null) {
                iconTextView5.setText(AppUtils.getResourceText(R.string.scm_status_processed));
            }
            IconTextView iconTextView6 = statusViewHolder.statusIcon;
            if (iconTextView6 != null) {
                TypedValue value = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.scmStepperBackgroundColor, value, true);
                int type = value.type;
                // Unlike status 1, the circle here also takes the stepper color, so no element of
                // a status-2 row uses the button color.
                iconTextView6.setBackground(statusViewHolder.createBackground(type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT ? value.data : -1));
            }
        }
        // Both branches are needed because holders are recycled: a holder that was last and is
        // later bound elsewhere must get its line shown again. Example: with 3 items, position 2
        // hides the line, while positions 0 and 1 show it.
        if (position == itemCount - 1) {
            View view4 = statusViewHolder.verticalLine;
            if (view4 != null) {
                app.util2.AppUtils.setGone(view4);
                return;
            }
            return;
        }
        View view5 = statusViewHolder.verticalLine;
        if (view5 != null) {
            app.util2.AppUtils.showView(view5);
        }
    }
}
