/*
 * Inflates a filter option row and requires both its indicator icon and its name text to exist. If
 * either is missing, it throws an exception naming the first absent ID; otherwise it exposes the
 * row's LinearLayout root and both children.
 */
package app.station.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

public final class FilterOptionItemBinding {
    /**
     * inflate always stores 2 here; getRoot switches on it but returns the same view for every
     * value.
     */
    public final int switching_field;
    public final IconTextView indicator;
    public final SCMTextView filterName;
    public final LinearLayout root;

    /**
     * The int comes last in the parameter list, although the field is declared first.
     */
    public FilterOptionItemBinding(LinearLayout linearLayout, IconTextView iconTextView, SCMTextView sCMTextView, int i) {
        this.switching_field = i;
        this.root = linearLayout;
        this.indicator = iconTextView;
        this.filterName = sCMTextView;
    }

    public static FilterOptionItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.filter_option_item_view, viewGroup, false);
        // i is moved to each ID just before its lookup, so a failed check still names the missing
        // view; for example, tvFilterName if only the indicator was found.
        int i = R.id.itvIndicator;
        IconTextView iconTextView = (IconTextView) ViewBindings.findChildViewById(inflate, R.id.itvIndicator);
        if (iconTextView != null) {
            i = R.id.tvFilterName;
            SCMTextView sCMTextView = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvFilterName);
            if (sCMTextView != null) {
                return new FilterOptionItemBinding((LinearLayout) inflate, iconTextView, sCMTextView, 2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    // Every variant shares the same root layout.
    public final LinearLayout getRoot() {
        switch (this.switching_field) {
            case 1:
                return this.root;
            default:
                return this.root;
        }
    }
}
