/*
 * Snapshot screen that lists three fixed tiles in a vertical RecyclerView. onCreateView inflates
 * the layout. onViewCreated configures the list and gives it an ItemAdapter with one builder model
 * per tile and a registry that maps type ids 1 to 3 to tile renderers bound to the three listener
 * fields. Views are looked up through findSnapshotView, which caches them by id in viewCache112
 * until clearViewCache or onDestroyView empties it. A toolbar titled "Snapshot" is built only when
 * the fragment has no parent fragment.
 */
package app.usage6;

import android.os.Bundle;
import android.support.v4.media.MiscUtils;
import android.support.v4.media.StringBuilderFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.ui.widgets.FirstTileItem;
import app.ui.widgets.SecondTileItem;
import app.ui.widgets.ThirdTileItem;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;
import decoration.SpacingDecoration;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import usage.viewmodel.UsageViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class UsageSnapshotFragment extends BasePickerFragment {

    public static final Companion Companion = new Companion();
    /**
     * Maps view ids to found views for findSnapshotView; it must be emptied when the view is
     * destroyed, or views from the old hierarchy would be returned.
     */
    public LinkedHashMap viewCache112;
    /**
     * One listener per tile type, passed to the renderers registered in onViewCreated.
     */
    public final FirstTileListener firstListener = new FirstTileListener();
    public final ThirdTileListener thirdListener = new ThirdTileListener();
    public final SecondTileListener secondListener = new SecondTileListener();
    public UsageSnapshotFragment() {
        this.viewCache112 = new LinkedHashMap();
    }

    @Override
    public void clearViewCache() {
        this.viewCache112.clear();
    }

    @Override
    public ToolbarViews.ToolbarConfig getHeaderConfig() {
        // Only a standalone fragment builds its own toolbar; when nested inside another fragment
        // it returns null.
        boolean standalone = getParentFragment() == null ? true : false;
        if (standalone) {
            return BasePickerFragment.buildToolbarHeader(this, "Snapshot", (String)null, (String)null, false, 14, null);
        } else {
            return null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so the map is emptied.
        this.viewCache112.clear();
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater p1, @Nullable ViewGroup p2, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(p1, "inflater");
        return p1.inflate(R.layout.fragment_usage_snapshot, p2, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        // Each step looks the list up again; the first call caches it, so later calls are map
        // hits. A null result, as when the id is absent, skips the step.
        RecyclerView fixedSizeView = (RecyclerView) findSnapshotView(R.id.rcvUsageSnapshot);
        if (fixedSizeView != null) {
            fixedSizeView.setHasFixedSize(true);
        }

        RecyclerView layoutView = (RecyclerView)this.findSnapshotView(R.id.rcvUsageSnapshot);
        if (layoutView != null) {
            this.getContext();
            LinearLayoutManager alele = new LinearLayoutManager(getContext());
            layoutView.setLayoutManager((RecyclerView.LayoutManager)alele);
        }

        RecyclerView st2 = (RecyclerView)this.findSnapshotView(R.id.rcvUsageSnapshot);
        if (st2 != null) {
            MiscUtils.useDefaultItemAnimator(st2);
        }

        RecyclerView decoratedView = (RecyclerView)this.findSnapshotView(R.id.rcvUsageSnapshot);
        if (decoratedView != null) {
            // Spacing is read from the app resources and truncated to whole pixels for
            // SpacingDecoration.
            float concel = StringBuilderFactory.getDimension(GlobalAccess.appContext, R.dimen.horizontal_vertical_cell_spacing);
            decoratedView.addItemDecoration((RecyclerView.ItemDecoration)(new SpacingDecoration((int)concel, 1)));
        }

        // Adapter items in display order: first, second and third tile.
        ArrayList<AdapterItem> itemlist = new ArrayList<>();
        itemlist.add(new FirstTileItem.Model.Builder());
        itemlist.add(new SecondTileItem.Model.Builder());
        itemlist.add(new ThirdTileItem.Model.Builder());
        RecyclerView crshm = (RecyclerView)this.findSnapshotView(R.id.rcvUsageSnapshot);
        if (crshm != null) {
            // Type ids 1 to 3 each get a tile renderer bound to the matching listener field.
            ItemTypeRegistry prgtfive = new ItemTypeRegistry();
            prgtfive.register(1, new FirstTileItem(this.firstListener));
            prgtfive.register(2, new SecondTileItem(this.secondListener));
            prgtfive.register(3, new ThirdTileItem(this.thirdListener));
            crshm.setAdapter(new ItemAdapter(itemlist, prgtfive));
        }

    }

    @Override
    public void initViewModel() {
        // Obtains the UsageViewModel with this fragment as its ViewModelStore owner.
        UsageViewModel viewModel = new ViewModelProvider(this).get(UsageViewModel.class);
    }

    @Override
    public void onRefresh() {
    }


    /**
     * Returns the cached view for the id, or looks it up under getView() and caches it. When there
     * is no root view or no such id, null is returned and not cached, so a later call tries again.
     */
    public final View findSnapshotView(int resId) {
        LinkedHashMap scviewfind = this.viewCache112;
        Integer key = resId;

        Object fins = (View)scviewfind.get(key);
        boolean viewcond = fins == null;

        if (viewcond) {
            View ritview = this.getView();
            if (ritview != null) {
                fins = ritview.findViewById(resId);
                if (fins != null) {
                    scviewfind.put(key, fins);
                }
            }
        }

        return (View)fins;
    }

    public static final class Companion {
    }
}
