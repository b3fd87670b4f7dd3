/*
 * Shows a help and support screen as a vertical list of two entries, FAQ and contact, and routes
 * taps on them to HelpContactClickListener. onCreateView inflates the layout. onViewCreated then
 * sets up the RecyclerView, builds the two items with localized labels and installs an ItemAdapter
 * that has one registered item type. Views are looked up through a small cache map that
 * onDestroyView empties, so lookups made after that go back to getView().
 */
package app.help;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.listitem.SimpleListItemType;
import app.model.SimpleListItem;
import app.util2.ModuleMenu;

import com.pelnelio.tatapower.R;

import decoration.DividerDecoration;

import kotlin.jvm.internal.Intrinsics;

import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class HelpSupportFragment extends BasePickerFragment {
    public static final Companion Companion;
    /**
     * Holds looked-up views keyed by resource id; the entries are valid only for the current view
     * hierarchy, which is why onDestroyView clears the map.
     */
    public LinkedHashMap viewCache8 = new LinkedHashMap();

    public static final class Companion {
    }

    /**
     * The list content is fixed, so there is nothing to reload here.
     */
    @Override
    public void onRefresh() {
        // intentionally empty
    }

    @Override
    public void onReset() {
        // intentionally empty
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Each of the four setup steps null-checks the cached RecyclerView on its own, so a
        // missing view just skips that step.
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.rcvHelpItemList);
        if (recyclerView != null) {
            // A fixed size tells RecyclerView that changes to its items will not change its own
            // size, which lets it skip a relayout.
            recyclerView.setHasFixedSize(true);
        }
        RecyclerView recyclerView2 = (RecyclerView) getCachedView(R.id.rcvHelpItemList);
        if (recyclerView2 != null) {
            recyclerView2.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        }
        RecyclerView recyclerView3 = (RecyclerView) getCachedView(R.id.rcvHelpItemList);
        if (recyclerView3 != null) {
            android.support.v4.media.MiscUtils.useDefaultItemAnimator(recyclerView3);
        }
        RecyclerView recyclerView4 = (RecyclerView) getCachedView(R.id.rcvHelpItemList);
        if (recyclerView4 != null) {
            // The divider is built with the RecyclerView's own context, fetched again through the
            // cache.
            Context appContext = ((RecyclerView) getCachedView(R.id.rcvHelpItemList)).getContext();
            Intrinsics.checkNotNullExpressionValue(appContext, "rcvHelpItemList.context");
            recyclerView4.addItemDecoration(new DividerDecoration(appContext, 0, true, false, 0.0f, 0.0f, 118));
        }

        ArrayList<AdapterItem> items = new ArrayList<>();
        String string = getMlString(R.string.ML_SideMenu_FAQ);
        // Ids 5 and 6 are the values HelpContactClickListener switches on, so changing them here
        // means changing them there as well.
        SimpleListItem item1 = new SimpleListItem(5, string);
        items.add(new SimpleListItemType.Items.Entry(item1));
        String string2 = getMlString(R.string.ML_CONTACT_US);
        SimpleListItem item2 = new SimpleListItem(6, string2);
        items.add(new SimpleListItemType.Items.Entry(item2));
        // The list view must exist at this point, because it is used below without the null check
        // applied to the steps above.
        RecyclerView recyclerView6 = (RecyclerView) getCachedView(R.id.rcvHelpItemList);
        ItemTypeRegistry itemTypeRegistry = new ItemTypeRegistry();
        SimpleListItemType.ClickListener listener = new HelpContactClickListener(this);
        // Registers under key 1 the item type that renders SimpleListItem entries and passes their
        // clicks to the listener.
        itemTypeRegistry.register(1, new SimpleListItemType(listener));
        recyclerView6.setAdapter(new ItemAdapter(items, itemTypeRegistry));
    }

    @Override
    public void onDestroyView() {
        // super runs first, and then the cache is dropped so that views from the destroyed
        // hierarchy are not returned later.
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        this.viewCache8.clear();
    }

    // Always resolves the help list view, whatever id is passed
    public View getCachedView(int i) {
        View view;
        Integer valueOf = R.id.rcvHelpItemList;
        LinkedHashMap map = this.viewCache8;
        // A cache hit returns at once. Otherwise the view is looked up in getView() and stored
        // only if it is found, so a null result is never cached.
        View view2 = (View) map.get(valueOf);
        if (view2 != null) {
            view = view2;
        } else {
            // getView() is null before onCreateView and after the view is destroyed; in that case
            // this method returns null.
            View view3 = getView();
            view = null;
            if (view3 != null && (view = view3.findViewById(R.id.rcvHelpItemList)) != null) {
                map.put(valueOf, view);
            }
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_help_support, viewGroup, false);
    }

    @Override
    public ToolbarViews.ToolbarConfig getHeaderConfig() {
        // The toolbar title comes from the module menu entry for HELP_SUPPORT.
        return buildToolbarHeader(this, ModuleMenu.INSTANCE.getModuleTitle("HELP_SUPPORT"), null, null, false, 14, null);
    }

    static {
        Companion = new Companion();
    }
}
