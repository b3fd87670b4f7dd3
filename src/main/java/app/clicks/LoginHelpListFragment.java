/*
 * Shows the trouble-signing-in menu: it inflates the help list layout, attaches a click listener
 * to each of the three option rows (forgot user name, forgot password, other login issue), and
 * titles the toolbar with a localized string. Views are found through a per-fragment id cache that
 * is emptied when the view is destroyed, so cached views are dropped together with the inflated
 * layout.
 */
package app.clicks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;

import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.chooser2.ClickRouter;
import app.clicks2.ClickDispatcher;

public final class LoginHelpListFragment extends BasePickerFragment {
    public static final Companion companion = new Companion();
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * Returns the cached view for an id, or falls back to findViewById on the root view and caches
     * only non-null hits; while getView is null, as before onCreateView or after the view is
     * destroyed, this returns null.
     */
    public final View findCachedView(int id) {
        LinkedHashMap<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                view = null;
            } else {
                view = view2.findViewById(id);
                if (view == null) {
                    view = null;
                } else {
                    map.put(Integer.valueOf(id), view);
                }
            }
        }
        return view;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_login_help_list, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // A row missing from the layout is skipped rather than causing a failure.
        View access = (LinearLayout) findCachedView(R.id.rlForgotUserName);
        if (access != null) {
            access.setOnClickListener(new ClickRouter(this, 25));
        }
        View access2 = (LinearLayout) findCachedView(R.id.rlForgotPassword);
        if (access2 != null) {
            access2.setOnClickListener(new ClickHandler(this, 1));
        }
        View access3 = (LinearLayout) findCachedView(R.id.rlOtherLoginIssue);
        if (access3 != null) {
            access3.setOnClickListener(new ClickDispatcher(this, 27));
        }
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        return BasePickerFragment.buildToolbarHeader$default(this, getMlString(R.string.ML_Trouble_Signing), null, null, true, 6, null);
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing after super.onDestroyView drops references to the old view tree, so a recreated
        // view is looked up afresh instead of returning stale views.
        clearViewCache();
    }

    public static final class Companion {
    }
}
