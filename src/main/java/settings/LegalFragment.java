/*
 * Shows a fixed list of legal entries in a RecyclerView: terms, privacy policy and, when the
 * arguments allow, FAQ. onViewCreated configures the list's layout manager, animator and divider,
 * then builds the entries with ids 1, 3 and 5. All rows are rendered by one SimpleListItemType
 * delegate, which routes clicks to a TermsPrivacyClickHandler bound to this fragment. The screen
 * has no view model or observers.
 */
package settings;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.adapter.AdapterItem;
import app.adapter.ItemTypeRegistry;
import app.adapter.ItemAdapter;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import decoration.DividerDecoration;
import app.model.SimpleListItem;
import app.listitem.SimpleListItemType;
import app.util2.ModuleMenu;

public final class LegalFragment extends BasePickerFragment {
    public static final Companion Companion = new Companion();
    public LinkedHashMap<Integer, View> _$_findViewCache;
    /**
     * Defaults to true; onViewCreated overwrites it from the arguments.
     */
    public boolean showFaqItem = true;

    public LegalFragment() {
        super();
        _$_findViewCache = new LinkedHashMap<>();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BaseBundle arguments = getArguments();
        // With no arguments the FAQ row is shown. With arguments that lack showFaq, getBoolean
        // returns false and the row is hidden.
        showFaqItem = arguments != null ? arguments.getBoolean("showFaq") : true;
        RecyclerView fixedSizeList = (RecyclerView) _$_findCachedViewById(R.id.rcvLegalItemList);
        if (fixedSizeList != null) {
            fixedSizeList.setHasFixedSize(true);
        }
        RecyclerView managedList = (RecyclerView) _$_findCachedViewById(R.id.rcvLegalItemList);
        if (managedList != null) {
            managedList.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        RecyclerView styledList = (RecyclerView) _$_findCachedViewById(R.id.rcvLegalItemList);
        if (styledList != null) {
            android.support.v4.media.MiscUtils.useDefaultItemAnimator(styledList);
        }
        RecyclerView decoratedList = (RecyclerView) _$_findCachedViewById(R.id.rcvLegalItemList);
        if (decoratedList != null) {
            Context context = ((RecyclerView) _$_findCachedViewById(R.id.rcvLegalItemList)).getContext();
            decoratedList.addItemDecoration(new DividerDecoration(context, 0, true, false, 0.0F, 0.0F, 118));
        }
        // Entries are added in display order, giving two rows, or three when the FAQ row is
        // included.
        ArrayList<AdapterItem> list = new ArrayList<>();
        String termsLabel = getLabelText(R.string.ML_CONNECTME_Lbl_Terms);
        SimpleListItem termsItem = new SimpleListItem(1, termsLabel);
        list.add(new SimpleListItemType.Items.Entry(termsItem));
        String privacyLabel = getLabelText(R.string.ML_Msg_PrivacyPolicy);
        SimpleListItem privacyItem = new SimpleListItem(3, privacyLabel);
        list.add(new SimpleListItemType.Items.Entry(privacyItem));
        if (showFaqItem) {
            String faqLabel = getLabelText(R.string.ML_SideMenu_FAQ);
            SimpleListItem faqItem = new SimpleListItem(5, faqLabel);
            list.add(new SimpleListItemType.Items.Entry(faqItem));
        }
        // Dereferenced without a check, so the inflated layout must contain rcvLegalItemList.
        RecyclerView legalList = (RecyclerView) _$_findCachedViewById(R.id.rcvLegalItemList);
        // Every entry is a SimpleListItemType Entry, so this single delegate under key 1 renders
        // all rows.
        ItemTypeRegistry delegatesManager = new ItemTypeRegistry<>();
        TermsPrivacyClickHandler clickListener = new TermsPrivacyClickHandler(this);
        delegatesManager.addDelegate(1, new SimpleListItemType(clickListener));
        legalList.setAdapter(new ItemAdapter(list, delegatesManager));
    }

    // The legal list is the only view looked up here, so the id is fixed.
    public final View _$_findCachedViewById(int id) {
        LinkedHashMap<Integer, View> cache = _$_findViewCache;
        Integer listId = R.id.rcvLegalItemList;
        View view = cache.get(listId);
        if (view == null) {
            View rootView = getView();
            if (rootView != null) {
                view = rootView.findViewById(R.id.rcvLegalItemList);
                if (view != null) {
                    cache.put(listId, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public final void initViewModel() {}

    public final void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_legal, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        _$_findViewCache.clear();
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        // A toolbar is always supplied here, whether or not the fragment is nested.
        return BasePickerFragment.buildHeaderConfigDefault(this, ModuleMenu.getModuleTitle("LEGAL"), null, null, false, 14, null);
    }

    @Override
    public final void setObservers() {}

    public static final class Companion {}
}
