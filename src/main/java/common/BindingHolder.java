package common;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMEditText;
import com.pelnelio.tatapower.R;

/**
 * The search row of the station bottom sheet (the views inside R.id.layOutageSearch): the search
 * box, its search icon, the done mark shown while typing and the clear button.
 */
public final class BindingHolder implements ViewBinding {
    public final View root;
    public final SCMEditText edtSearch;
    public final IconTextView iconSearch;
    public final IconTextView txtSearchDone;
    public final IconTextView clearButton;

    public BindingHolder(View root, SCMEditText edtSearch, IconTextView iconSearch, IconTextView txtSearchDone, IconTextView clearButton) {
        this.root = root;
        this.edtSearch = edtSearch;
        this.iconSearch = iconSearch;
        this.txtSearchDone = txtSearchDone;
        this.clearButton = clearButton;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Lookups stop at the first null. id is left on that lookup, so the exception names the first
     * missing view. view becomes the root whatever its type.
     */
    public static BindingHolder bind(View view) {
        int id = R.id.edtSearch;
        SCMEditText edtSearch = ViewBindings.findChildViewById(view, id);
        if (edtSearch != null) {
            id = R.id.iconSearch;
            IconTextView iconSearch = ViewBindings.findChildViewById(view, id);
            if (iconSearch != null) {
                id = R.id.txtSearchDone;
                IconTextView txtSearchDone = ViewBindings.findChildViewById(view, id);
                if (txtSearchDone != null) {
                    id = R.id.clearButton;
                    IconTextView clearButton = ViewBindings.findChildViewById(view, id);
                    if (clearButton != null) {
                        return new BindingHolder(view, edtSearch, iconSearch, txtSearchDone, clearButton);
                    }
                }
            }
        }
        // This line is reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
