/*
 * Placeholder screen that shows a title taken from its arguments. The title goes into the tvLabel
 * text view and, when the fragment is not nested in another fragment, into the toolbar header.
 * Found views are kept in a cache keyed by view id, and the cache is emptied when the view is
 * destroyed.
 */
package app.base2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;

public final class TitledPlaceholderFragment extends BasePickerFragment {
    public static final Companion Companion = new Companion();
    /**
     * The cache is cleared in onDestroyView so a new view never reuses a view from the previous
     * one.
     */
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();
    public String title = "";

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_placeholder, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    /**
     * Reset needs no work for this screen.
     */
    @Override
    public final void onReset() {
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        View foundView;
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // A missing key gives "" through the default, and null arguments give null, which the next
        // check turns into "".
        String string = arguments == null ? null : arguments.getString("com.pelnelio.scm.TITLE", "");
        if (string == null) {
            string = "";
        }
        this.title = string;
        // On a cache miss the view is looked up in the root view. Only a found view is cached, so
        // a missing label is looked up again the next time.
        View cachedView = this.viewCache.get(Integer.valueOf(R.id.tvLabel));
        if (cachedView == null) {
            View rootView = getView();
            if (rootView == null) {
                foundView = null;
            } else {
                foundView = rootView.findViewById(R.id.tvLabel);
            }
            if (foundView != null) {
                this.viewCache.put(Integer.valueOf(R.id.tvLabel), foundView);
                cachedView = foundView;
            } else {
                cachedView = null;
            }
        }
        SCMTextView labelView = (SCMTextView) cachedView;
        if (labelView != null) {
            // If the label is not found, the title is kept in the field but not shown.
            labelView.setText(this.title);
        }
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        String str = null;
        Fragment parentFragment = getParentFragment();
        // A nested fragment returns no header config, so it builds no toolbar header of its own.
        if (parentFragment != null) {
            return null;
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            str = arguments.getString("com.pelnelio.scm.TITLE", "");
        }
        if (str == null) {
            str = "";
        }
        return BasePickerFragment.buildToolbarHeader$default(this, str, null, null, false, 14, null);
    }

    /**
     * Refresh needs no work for this screen.
     */
    @Override
    public final void onRefresh() {
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The title is stored first and the extra bundle is merged after it. Example: extras that
         * also hold the title key with "B" override a title of "A", leaving "B".
         */
        public final TitledPlaceholderFragment newInstance(String str, Bundle bundle) {
            TitledPlaceholderFragment titledPlaceholderFragment = new TitledPlaceholderFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("com.pelnelio.scm.TITLE", str);
            if (bundle != null) {
                bundle2.putAll(bundle);
            }
            titledPlaceholderFragment.setArguments(bundle2);
            return titledPlaceholderFragment;
        }
    }
}
