package listeners;

import android.app.Activity;
import android.view.View;

import com.pelnelio.scm.application.widget.DelayAutoCompleteTextView;
import com.pelnelio.tatapower.R;

import app.contactsupport.FaqFragment;
import app.util2.AppUtils;

/**
 * Clicks of a fragment's views. Kind 2: the FAQ search's cancel icon closes the search: the
 * keyboard goes, the text is cleared (the text watcher then shows every FAQ again) and the toolbar
 * replaces the search bar.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final Object fragment;
    public final int kind;

    public FragmentClickListener(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Every other kind ignores the click.
        if (kind == 2) {
            FaqFragment faqFragment = (FaqFragment) fragment;
            DelayAutoCompleteTextView search = faqFragment.autoCompleteView;
            // If the search view does not exist yet, the toolbars are still switched back.
            if (search != null) {
                search.clearFocus();
                // Clearing the text fires the text watcher, which lists every FAQ again.
                AppUtils.hideKeyboard(search);
                search.setText("");
            }
            Activity activity = faqFragment.getActivity();
            // A detached fragment has no activity, and then both toolbars stay as they are.
            if (activity != null) {
                View toolbar = activity.findViewById(R.id.rlToolbarComponent);
                View searchBar = activity.findViewById(R.id.rlToolbarSearchComponent);
                // Each view is checked on its own, since the activity may lack either one.
                if (toolbar != null) {
                    toolbar.setVisibility(View.VISIBLE);
                }
                if (searchBar != null) {
                    searchBar.setVisibility(View.GONE);
                }
            }
        }
    }
}
