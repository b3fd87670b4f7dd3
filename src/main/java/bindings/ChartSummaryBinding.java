package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMEditText;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

/**
 * The views of layout/em_add_edit_preferred_location_dialog.xml (PreferredLocationDialog): the search
 * field with its done and current-location icons, the results heading and list, and the save button.
 */
public final class ChartSummaryBinding implements ViewBinding {
    public final LinearLayout container;
    public final IconTextView itvClose;
    public final SCMTextView tvTitle;
    public final SCMEditText edtSearch;
    public final IconTextView txtSearchDone;
    public final IconTextView txtCurrentLocation;
    public final SCMTextView tvSearchResults;
    public final RecyclerView rcvSearchResults;
    public final SCMButton btnSave;

    public ChartSummaryBinding(LinearLayout container, IconTextView itvClose, SCMTextView tvTitle, SCMEditText edtSearch,
            IconTextView txtSearchDone, IconTextView txtCurrentLocation, SCMTextView tvSearchResults,
            RecyclerView rcvSearchResults, SCMButton btnSave) {
        this.container = container;
        this.itvClose = itvClose;
        this.tvTitle = tvTitle;
        this.edtSearch = edtSearch;
        this.txtSearchDone = txtSearchDone;
        this.txtCurrentLocation = txtCurrentLocation;
        this.tvSearchResults = tvSearchResults;
        this.rcvSearchResults = rcvSearchResults;
        this.btnSave = btnSave;
    }

    @Override
    public LinearLayout getRoot() {
        return container;
    }

    public static ChartSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the root the parent's layout
        // params and returns the root itself; adding by hand keeps that return value.
        View view = inflater.inflate(R.layout.em_add_edit_preferred_location_dialog, parent, false);
        // parent must not be null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ChartSummaryBinding bind(View view) {
        // Every child is required: the first missing one, in argument order, throws naming its ID.
        // The root must be a LinearLayout or the cast throws.
        return new ChartSummaryBinding((LinearLayout) view, find(view, R.id.itvClose), find(view, R.id.tvTitle),
                find(view, R.id.edtSearch), find(view, R.id.txtSearchDone), find(view, R.id.txtCurrentLocation),
                find(view, R.id.tvSearchResults), find(view, R.id.rcvSearchResults), find(view, R.id.btnSave));
    }

    /**
     * T is inferred from the constructor parameter; a view of another type under the same ID
     * throws ClassCastException in bind, not here.
     */
    private static <T extends View> T find(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
