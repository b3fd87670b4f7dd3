/*
 * Shows the guest-login screen as a picker fragment whose content is a two-column grid list.
 * onCreateView inflates the layout, and onViewCreated sets up the RecyclerView through
 * findCachedView, which memoizes the lookup in viewCache. onDestroyView empties that cache, so a
 * later view is looked up afresh. The header takes the localized continue-as-guest string as its
 * title.
 */
package app.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;
import decoration.GridSpacingDecoration;

import java.util.LinkedHashMap;

public final class GuestLoginFragment extends BasePickerFragment {
    /**
     * The companion holds no members.
     */
    public static final Companion Companion = new Companion();

    /**
     * Maps view ids to views found under the current root view; entries are valid only while that
     * root exists.
     */
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * One column count is shared by the grid layout manager and the spacing decoration, so the
     * spacing matches the columns.
     */
    public final int spanCount = 2;

    public static final class Companion {
    }

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    // Always resolves the bottom list view; the id argument is not used.
    public final View findCachedView(int id) {
        LinkedHashMap<Integer, View> map = this.viewCache;
        Integer key = R.id.rcvBottomList;
        View view = map.get(key);
        if (view == null) {
            View root = getView();
            // Returns null without caching when there is no root yet or the list is absent;
            // onViewCreated runs once the root exists, so its lookups find the list.
            if (root == null || (view = root.findViewById(R.id.rcvBottomList)) == null) {
                return null;
            }
            map.put(key, view);
        }
        return view;
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        return BasePickerFragment.buildToolbarHeader$default(this, getMlString(R.string.ML_Continue_As_Guest), null, null, true, 6, null);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing after super drops the views of the destroyed hierarchy; without it, a recreated
        // view would be handed the old cached views.
        clearViewCache();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_login_guest, viewGroup, false);
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((RecyclerView) findCachedView(R.id.rcvBottomList)).setHasFixedSize(true);
        ((RecyclerView) findCachedView(R.id.rcvBottomList)).setLayoutManager(new GridLayoutManager(getContext(), this.spanCount, GridLayoutManager.VERTICAL, false));
        ((RecyclerView) findCachedView(R.id.rcvBottomList)).setItemAnimator(new DefaultItemAnimator());
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rcvBottomList);
        int columns = this.spanCount;
        // The margin_24dp dimension is cast to int, truncating any fraction, and used as the
        // spacing between spanCount columns.
        recyclerView.addItemDecoration(new GridSpacingDecoration(columns, (int) android.support.v4.media.SharedHelpers.getDimension(GlobalAccess.Companion, R.dimen.margin_24dp)));
        ((RecyclerView) findCachedView(R.id.rcvBottomList)).post(new androidx.appcompat.widget.FragmentRunnable(this, 21));
    }
}
