/*
 * Shows a fixed list of video tutorials. onViewCreated builds a vertical list with spacing and
 * wraps four tutorials, each a localized title plus a video id, in adapter items. It then
 * registers the tutorial delegate with a click listener in an item type registry and sets an
 * adapter built from the items and the registry. Taps go to VideoTutorialClickListener, which
 * opens the video through this fragment. The refresh and reset hooks do nothing, so no data is
 * fetched.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.media.StringBuilderFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.faq.VideoTutorial;
import app.station.details.FaqsListBinding;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;

import decoration.SpacingDecoration;

import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;

import kotlin.jvm.internal.Intrinsics;

import contactsupport.delegates.VideoTutorialAdapterDelegate;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class VideoTutorialsFragment extends BasePickerFragment {

    public static final Companion Companion = new Companion();
    /**
     * Set in onCreateView, read twice in onViewCreated and cleared in onDestroy.
     */
    public FaqsListBinding binding;
    /**
     * Cleared in both clearViewCache and onDestroyView.
     */
    public LinkedHashMap cache;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        FaqsListBinding faqsListBinding = FaqsListBinding.inflate(layoutInflater, viewGroup);
        this.binding = faqsListBinding;
        ConstraintLayout root = (ConstraintLayout) faqsListBinding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FaqsListBinding faqsListBinding = this.binding;
        Intrinsics.checkNotNull(faqsListBinding);
        getContext();
        // A vertical, non-reversed layout, so the tutorials run top to bottom in list order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        ((RecyclerView) faqsListBinding.faqsList).setLayoutManager(linearLayoutManager);
        RecyclerView recyclerView = (RecyclerView) faqsListBinding.faqsList;
        // Reads the margin dimension from the application context and truncates it to whole pixels
        // for the item spacing.
        int spacing = (int) StringBuilderFactory.getDimension(GlobalAccess.appContext, R.dimen.margin_16dp);
        recyclerView.addItemDecoration(new SpacingDecoration(spacing, 1));
        // The order of these four entries is the order shown on screen. Titles come from localized
        // strings and the ids are fixed.
        ArrayList<AdapterItem> arrayList = new ArrayList<>();
        arrayList.add(new VideoTutorialAdapterDelegate.VideoTutorialModule.VideoTutorialModuleData(new VideoTutorial(getMlString(R.string.ML_FirstAppInstallation), "7lrV7f7IJqo")));
        arrayList.add(new VideoTutorialAdapterDelegate.VideoTutorialModule.VideoTutorialModuleData(new VideoTutorial(getMlString(R.string.ML_LocateNearest_EZ_ChargePoint), "eb9WNcvbzlU")));
        arrayList.add(new VideoTutorialAdapterDelegate.VideoTutorialModule.VideoTutorialModuleData(new VideoTutorial(getMlString(R.string.ML_ChargingYourEV_UsingEZApp), "h4JTtU_ngr0")));
        arrayList.add(new VideoTutorialAdapterDelegate.VideoTutorialModule.VideoTutorialModuleData(new VideoTutorial(getMlString(R.string.ML_ChargingYourEV_UsingEZCard), "a_PIkOPSROg")));
        FaqsListBinding faqsListBinding3 = this.binding;
        Intrinsics.checkNotNull(faqsListBinding3);
        // Re-reads the binding set in onCreateView, so this is the same RecyclerView configured
        // above.
        RecyclerView recyclerView3 = (RecyclerView) faqsListBinding3.faqsList;
        ItemTypeRegistry itemTypeRegistry = new ItemTypeRegistry();
        VideoTutorialClickListener videoTutorialClickListener = new VideoTutorialClickListener(this);
        // The delegate, which receives the click listener, is registered under key 3. The adapter
        // receives both the item list and this registry.
        itemTypeRegistry.register(3, new VideoTutorialAdapterDelegate(videoTutorialClickListener));
        recyclerView3.setAdapter(new ItemAdapter(arrayList, itemTypeRegistry));
    }

    @Override
    public ToolbarViews.ToolbarConfig getHeaderConfig() {
        String mlString = getMlString(R.string.ML_Video_Tutorials);
        // Unlike the title, the back icon text comes from a regular string resource through
        // getString.
        String string = getString(R.string.scm_pointed_arrow_back);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.scm_pointed_arrow_back)");
        return BasePickerFragment.buildToolbarHeader$default(this, mlString, string, null, false, 12, null);
    }

    /**
     * Empty, because the list is built locally in onViewCreated and there is no view model to
     * create.
     */
    @Override
    public void onRefresh() {
    }

    /**
     * Also empty, so no observers are registered for this screen.
     */
    @Override
    public void onReset() {
    }

    public static final class Companion {
        public Companion() {
        }
    }

    public VideoTutorialsFragment() {
        super();
        this.cache = new LinkedHashMap();
    }

    @Override
    public void clearViewCache() {
        this.cache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.cache.clear();
    }
}
