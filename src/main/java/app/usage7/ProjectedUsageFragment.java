/*
 * Home screen cell fragment that inflates the projected usage layout and gives its header info
 * icon an accessibility description. Clicks on that icon go through a ClickDispatcher with code
 * 28. Views are found through a per-instance cache, which is emptied when the view is destroyed.
 */
package app.usage7;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;

import app.attachment.ClickDispatcher;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;

/**
 * Home screen cell showing projected usage.
 */
public final class ProjectedUsageFragment extends BasePickerFragment {

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        IconTextView infoIcon = (IconTextView) findViewCached(R.id.tvHeaderRightIcon);
        String string = GlobalAccess.getGlobalAppContext().getResources().getString(R.string.show_info_window);
        infoIcon.setContentDescription(string);
        ((IconTextView) findViewCached(R.id.tvHeaderRightIcon)).setOnClickListener(new ClickDispatcher(this, 28));
    }

    @Override
    public final void onRefresh() {
    }

    public LinkedHashMap viewCache;

    /**
     * Returns the cached view for id; otherwise it looks the id up in the fragment's root view and
     * caches only a non-null result. Before onCreateView or after onDestroyView, getView is null,
     * so the lookup yields null.
     */
    public final View findViewCached(int id) {
        View v = (View) viewCache.get(id);
        if (v == null) {
            View view = getView();
            v = view != null ? view.findViewById(id) : null;
            if (v != null) {
                viewCache.put(id, v);
            }
        }

        return v;
    }

    @Override
    public final void onUnRegisterViewModels() {
    }

    @Override
    public final void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        return null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.home_projected_usage_cell_fragment, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing here stops the cache from handing out views of the destroyed hierarchy once the
        // fragment's view is recreated.
        this.viewCache.clear();
    }

    public ProjectedUsageFragment() {
        super();
        this.viewCache = new LinkedHashMap();
    }
}
