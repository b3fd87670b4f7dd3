/*
 * Shows places on a map or in a list, held in two child fragments that share one container, and
 * loads them either from the device location or from a city or zip search. onViewCreated wires the
 * search field and icons and then calls loadFootPrint, which starts a location settings check
 * handled by LocationResultListener. showView creates each child on first use from
 * footPrintResponse and afterwards only hides one and shows the other. The view model is assigned
 * in onRefresh and must exist before searchFootPrint, onReset, onUpdate or any location callback
 * runs, or they throw. The coordinates, locationList and the child references are read and written
 * by the listener and watcher classes too.
 */
package app.footprint2;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.attachment.ClickDispatcher;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.billing5.ObserverRouter;
import app.callbacks2.EnabledChecker;
import app.changepassword.ResultObserver;
import app.clicks2.ClickListener;
import app.core2.Preconditions;
import app.features.FeatureFlags;
import app.footprint4.FootprintViewModel;
import app.listener.SearchLayoutListener;
import app.listener.UpdateListener;
import app.location4.LocationFinder;
import app.maintenance.ui.NoConnectionDialogFragment;
import map.place.MapPlace;
import map.place.PlaceResults;
import app.metrics.codec.UiHelpers;
import app.model.ActionCallback;
import app.model3.ApiResponse;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.ScmAlertDialog;
import viewmodel.BaseViewModel;

import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMEditText;
import com.pelnelio.tatapower.R;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

public final class FootPrintFragment extends BasePickerFragment implements EnabledChecker, SearchLayoutListener, UpdateListener {
    public static final Companion companion = new Companion();
    /**
     * Stays null until showView(1) first runs. Together with listFragment it decides whether
     * showView creates a child or just switches between them.
     */
    public FootPrintMapFragment mapFragment;
    public FootPrintListFragment listFragment;
    public FootprintViewModel footPrintViewModel;
    /**
     * Attached to the search field in onViewCreated, so the keyboard's search key reaches this
     * listener.
     */
    public final SearchEditorActionListener editorActionListener;
    /**
     * Lazy, so the same SearchTextWatcher is built once on first getValue and reused each time
     * onViewCreated runs again.
     */
    public final Lazy searchWatcher;
    /**
     * Maps a view id to the View found for it; emptied in onDestroyView and clearViewCache so
     * views from a destroyed hierarchy are never handed back.
     */
    public LinkedHashMap viewCache = new LinkedHashMap<>();
    /**
     * Copied into the toolbar's hasLeftIcon each time getHeaderConfig builds it.
     */
    public boolean menuEnabled = true;
    /**
     * 1 selects the map child and 2 the list child (see showView); getHeaderConfig reads it to
     * choose the toolbar icon.
     */
    public int viewType = 1;
    /**
     * Its places decide whether loadFootPrint and LocationResultListener fetch data. showView
     * copies its places and items into a new child's arguments.
     */
    public PlaceResults footPrintResponse = new PlaceResults();
    public ArrayList<MapPlace> filterOptions = new ArrayList<>();
    public ArrayList<OptionItem> optionItems;
    /**
     * When not empty, showView and SearchTextWatcher hand this list to the children instead of
     * asking them to reload.
     */
    public final ArrayList<MapPlace> locationList = new ArrayList<>();
    public ArrayList<OptionItem> locationItems = new ArrayList<>();
    // Default coordinates used until the device location is known.
    public double latitude = 28.0259d;
    public double longitude = -82.5126d;
    /**
     * Rebuilt on each loadFootPrint while attached to an activity; LocationPermissionCallback
     * later asks it for the current position.
     */
    public LocationFinder locationClient;
    public PlaceResults previousResponse = new PlaceResults();

    /**
     * The lazy provider defers creation of the SearchTextWatcher until searchWatcher.getValue() is
     * first called.
     */
    public FootPrintFragment() {
        final class SearchWatcherProvider extends Lambda implements Function0 {
            public SearchWatcherProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new SearchTextWatcher(FootPrintFragment.this);
            }
        }
        this.editorActionListener = new SearchEditorActionListener(this, 0);
        this.searchWatcher = (Lazy) Preconditions.lazy(new SearchWatcherProvider());
    }

    /**
     * Runs the city or zip search from the text field; an empty query shows a localized alert and
     * closes the keyboard without calling the view model.
     */
    public final void searchFootPrint() {
        SCMEditText searchEditText = (SCMEditText) findCachedView(R.id.edtSearch);
        String query = String.valueOf(searchEditText != null ? searchEditText.getText() : null);
        boolean isQueryEmpty = query.length() != 0 ? false : true;
        if (isQueryEmpty) {
            ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
            String errorMessage = getMlString(R.string.ML_Outages_ErrMsg_EnterCityZip);
            FragmentActivity requiredActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requiredActivity, "requireActivity()");
            ScmAlertDialog.DialogHelper.showAlert$default(dialogHelper, errorMessage, requiredActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
            FragmentActivity activity = getActivity();
            if (activity != null) {
                AppUtils.hideKeyboardFromActivity(activity);
                return;
            }
            return;
        }
        // Reached only with a non-empty query; the view model does the search and reports results
        // through the observers set in onReset.
        hideLoader();
        FootprintViewModel footPrintViewModel = this.footPrintViewModel;
        if (footPrintViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("footPrintViewModel");
            throw null;
        }
        footPrintViewModel.searchFootprint(query);
    }

    /**
     * Hides and shows in one transaction, so both children stay added and keep their state between
     * switches; either argument may be null and is then skipped. commit only schedules the change,
     * it does not run it at once.
     */
    public final void switchFragment(Fragment oldFragment, Fragment newFragment) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        if (oldFragment != null) {
            fragmentTransaction.hide(oldFragment);
        }
        if (newFragment != null) {
            fragmentTransaction.show(newFragment);
        }
        fragmentTransaction.commit();
    }

    /**
     * Asks for the device location only when no places are loaded yet; otherwise it just dismisses
     * the shared dialog.
     */
    public final void loadFootPrint() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            this.locationClient = new LocationFinder(activity);
        }
        Collection footprints = this.footPrintResponse.places;
        boolean isEmpty = footprints == null || footprints.isEmpty() ? true : false;
        if (isEmpty) {
            // An exception from checkSettings is printed and swallowed, so no fetch starts and the
            // screen stays empty.
            try {
                LocationFinder locationFinder = this.locationClient;
                if (locationFinder != null) {
                    locationFinder.checkSettings(new LocationResultListener(this));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            dismissSharedDialog();
        }
    }

    /**
     * Action strings match the requestTag that RetryCallback passes in; any other value does
     * nothing.
     */
    public final void handleAction(String action) {
        if (Intrinsics.areEqual(action, "GET_FOOTPRINT")) {
            loadFootPrint();
        } else if (Intrinsics.areEqual(action, "SEARCH_FOOTPRINT")) {
            searchFootPrint();
        }
    }

    /**
     * Switches to the map (type 1) or the list (type 2). For example, showView(2) gives index 1,
     * creates the list child the first time, and on later calls hides the map child and shows the
     * list child. In both branches the newly shown child then either gets locationList or is told
     * to reload.
     */
    public final void showView(int type) {
        this.viewType = type;
        // The view type is 1-based; 0 is not a valid value.
        if (type == 0) {
            throw null;
        }
        int index = type - 1;
        if (index == 0) {
            if (this.mapFragment == null) {
                PlaceResults response = this.footPrintResponse;
                Intrinsics.checkNotNullParameter(response, "footPrintResponse");
                FootPrintMapFragment mapFragment = new FootPrintMapFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("EXTRA_FOOTPRINT_DATA", response.places);
                bundle.putParcelableArrayList("EXTRA_FOOTPRINT_TYPE_DATA", response.items);
                mapFragment.setArguments(bundle);
                this.mapFragment = mapFragment;
                CommonHelper.Utils fragment = CommonHelper.helper;
                FragmentManager childFragmentManager = getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                int containerId = R.id.fragmentContainer;
                FootPrintMapFragment newMapFragment = this.mapFragment;
                Intrinsics.checkNotNull(newMapFragment);
                fragment.addFragment(childFragmentManager, containerId, newMapFragment, "FootPrintMapFragment", true, false);
            } else {
                // The map child already exists, so it is only made visible and the list child is
                // hidden; its arguments are not updated from the current footPrintResponse.
                switchFragment(this.listFragment, this.mapFragment);
            }
            // Whichever child is shown gets the stored search results when there are any, so the
            // two views show the same data after a switch.
            ArrayList<MapPlace> list = this.locationList;
            boolean isEmpty = list == null || list.isEmpty();
            if (!isEmpty) {
                FootPrintMapFragment currentMapFragment = this.mapFragment;
                if (currentMapFragment != null) {
                    currentMapFragment.showSearchResults(this.locationList);
                }
            } else {
                FootPrintMapFragment currentMapFragment = this.mapFragment;
                if (currentMapFragment != null) {
                    currentMapFragment.reloadLocations();
                }
            }
        } else if (index == 1) {
            if (this.listFragment == null) {
                PlaceResults response = this.footPrintResponse;
                Intrinsics.checkNotNullParameter(response, "footPrintResponse");
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("EXTRA_FOOTPRINT_DATA", response.places);
                bundle.putParcelableArrayList("EXTRA_FOOTPRINT_TYPE_DATA", response.items);
                FootPrintListFragment listFragment = new FootPrintListFragment();
                listFragment.setArguments(bundle);
                this.listFragment = listFragment;
                CommonHelper.Utils fragment = CommonHelper.helper;
                FragmentManager childFragmentManager = getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                int containerId = R.id.fragmentContainer;
                FootPrintListFragment newListFragment = this.listFragment;
                Intrinsics.checkNotNull(newListFragment);
                fragment.addFragment(childFragmentManager, containerId, newListFragment, "FootPrintListFragment", true, false);
            } else {
                switchFragment(this.mapFragment, this.listFragment);
            }
            ArrayList<MapPlace> list = this.locationList;
            boolean isEmpty = list == null || list.isEmpty();
            if (!isEmpty) {
                FootPrintListFragment currentListFragment = this.listFragment;
                if (currentListFragment != null) {
                    currentListFragment.displayLocations(this.locationList);
                }
            } else {
                FootPrintListFragment currentListFragment = this.listFragment;
                if (currentListFragment != null) {
                    currentListFragment.refreshList();
                }
            }
        }
        // Runs for every type, so switching views also closes the keyboard.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AppUtils.hideKeyboardFromActivity(activity);
        }
    }

    /**
     * Views are looked up through findCachedView, which needs getView() to be non-null, so this
     * setup must run after onCreateView. It ends with loadFootPrint, so the first data request
     * starts as soon as the view exists.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((IconTextView) findCachedView(R.id.iconFilter)).setContentDescription(getMlString(R.string.ML_History_Lbl_Filter));
        // Feature flags decide whether the filter icon and the search row are shown; hidden views
        // are GONE, so they take no space.
        if (FeatureFlags.isFeatureEnabled("FootPrint.Type")) {
            ((IconTextView) findCachedView(R.id.iconFilter)).setVisibility(View.VISIBLE);
        } else {
            ((IconTextView) findCachedView(R.id.iconFilter)).setVisibility(View.GONE);
        }
        if (FeatureFlags.isFeatureEnabled("FootPrint.Search")) {
            findCachedView(R.id.layOutageSearch).setVisibility(View.VISIBLE);
        } else {
            findCachedView(R.id.layOutageSearch).setVisibility(View.GONE);
        }
        // Each block looks the field up again; after the first lookup the cache returns the same
        // instance.
        TextView searchView = (SCMEditText) findCachedView(R.id.edtSearch);
        if (searchView != null) {
            searchView.setHint(getMlString(R.string.ML_SEARCH_CITY_ZIPCODE));
        }
        TextView searchView2 = (SCMEditText) findCachedView(R.id.edtSearch);
        if (searchView2 != null) {
            searchView2.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        }
        TextView searchView3 = (SCMEditText) findCachedView(R.id.edtSearch);
        if (searchView3 != null) {
            searchView3.setOnEditorActionListener(this.editorActionListener);
        }
        TextView searchView4 = (SCMEditText) findCachedView(R.id.edtSearch);
        if (searchView4 != null) {
            searchView4.addTextChangedListener((TextWatcher) this.searchWatcher.getValue());
        }
        // The filter icon and the search icon get separate click handlers; the search icon uses
        // FootPrintClickListener with mode 0.
        IconTextView filterIcon = (IconTextView) findCachedView(R.id.iconFilter);
        if (filterIcon != null) {
            filterIcon.setOnClickListener(new ClickDispatcher(this, 7));
        }
        IconTextView searchIcon = (IconTextView) findCachedView(R.id.iconSearch);
        if (searchIcon != null) {
            searchIcon.setOnClickListener(new FootPrintClickListener(this, 0));
        }
        loadFootPrint();
    }

    /**
     * Delegates to whichever child sits in the container right now. It returns false when there is
     * no child yet or the child does not implement EnabledChecker.
     */
    @Override
    public final boolean isEnabled() {
        Fragment fragById = getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
        return (fragById instanceof EnabledChecker) ? ((EnabledChecker) fragById).isEnabled() : false;
    }

    /**
     * The main toolbar icon offers the view that is not shown. On the map (viewType 1) it is the
     * bullet-list resource and adapterRef holds the map-type resource; on the list (viewType 2)
     * the two are swapped.
     */
    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        CommonHelper.Utils fragment = CommonHelper.helper;
        String toolbarTitle = UiHelpers.toUpperLocale("getDefault()", fragment.getLabel(R.string.ML_DASHBOARD_Lbl_GreenFootprint), "this as java.lang.String).toUpperCase(locale)");
        ArrayList widgets = new ArrayList<>();
        fragment.getStringResource(R.string.scm_icon_bullet_list);
        Ref.ObjectRef adapterRef = new Ref.ObjectRef<>();
        adapterRef.element = fragment.getStringResource(R.string.scm_icon_bullet_list);
        String resId;
        if (this.viewType == 2) {
            resId = fragment.getStringResource(R.string.scm_map_type);
            adapterRef.element = fragment.getStringResource(R.string.scm_icon_bullet_list);
        } else {
            resId = fragment.getStringResource(R.string.scm_icon_bullet_list);
            adapterRef.element = fragment.getStringResource(R.string.scm_map_type);
        }
        String mlIconResValue = fragment.getStringResource(R.string.view_outage_in_list);
        int iconSize = fragment.getIntegerResource(R.integer.int_20);
        // The same adapterRef holder goes to the click listener and to withFollowUp, so both read
        // the resource chosen above.
        ToolbarViews.ToolbarRightIcon toolbarRightIcon = new ToolbarViews.ToolbarRightIcon(resId, new ClickListener(this, adapterRef, 5), 1, mlIconResValue, iconSize, 0, 96);
        ToolbarViews.ToolbarRightIcon.withFollowUp(toolbarRightIcon, (String) adapterRef.element, fragment.getStringResource(R.string.view_footprint_in_map), fragment.getIntegerResource(R.integer.int_20));
        widgets.add(toolbarRightIcon);
        // The title is upper-cased with the default locale before it is put in the header.
        ToolbarViews.ToolbarConfig toolbarConfig = BasePickerFragment.buildListHeader$default(this, toolbarTitle, widgets, false, 4, null);
        toolbarConfig.hasLeftIcon = menuEnabled;
        return toolbarConfig;
    }

    /**
     * Registers three observers with this fragment as lifecycle owner, so LiveData stops sending
     * to them once the fragment is destroyed. Each step throws if onRefresh has not assigned the
     * view model yet.
     */
    @Override
    public final void onReset() {
        FootprintViewModel footPrintViewModel = this.footPrintViewModel;
        if (footPrintViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("footPrintViewModel");
            throw null;
        }
        footPrintViewModel.getFootprintLiveData().observe(this, new ObserverRouter(this, 5));
        FootprintViewModel footPrintViewModel2 = this.footPrintViewModel;
        if (footPrintViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("footPrintViewModel");
            throw null;
        }
        footPrintViewModel2.getLocationsLiveData().observe(this, new ResultObserver(this, 4));
        BaseViewModel baseViewModel = this.footPrintViewModel;
        if (baseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("footPrintViewModel");
            throw null;
        }
        baseViewModel.statusLiveData.observe(this, new ResponseObserver(this, 0));
    }

    /**
     * Looks in the cache first, then searches the current root view. It returns null when there is
     * no view or the id is not found, and such misses are not cached, so later calls try again.
     */
    public final View findCachedView(int id) {
        Object cachedView = this.viewCache.get(id);
        if (cachedView == null) {
            View rootView = getView();
            if (rootView != null) {
                cachedView = rootView.findViewById(id);
                if (cachedView != null) {
                    this.viewCache.put(id, cachedView);
                }
            } else {
                cachedView = null;
            }
        }
        return (View) cachedView;
    }

    /**
     * Fetches by the stored coordinates and adds one to the offset, so an offset of 0 is passed on
     * as 1.
     */
    @Override
    public final void onUpdate(int offset, long limit) {
        FootprintViewModel footPrintViewModel = this.footPrintViewModel;
        if (footPrintViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("footPrintViewModel");
            throw null;
        }
        footPrintViewModel.fetchGpsFootprint(this.latitude, this.longitude, offset + 1, limit);
    }

    /**
     * ViewModelProvider scoped to this fragment returns the same FootprintViewModel on repeated
     * calls while the fragment lives.
     */
    @Override
    public final void onRefresh() {
        this.footPrintViewModel = new ViewModelProvider(this).get(FootprintViewModel.class);
    }

    @Override
    public final void showSearchLayout() {
        LinearLayout searchLayout = (LinearLayout) findCachedView(R.id.llSearchAndIcon);
        if (searchLayout != null) {
            AppUtils.showView(searchLayout);
        }
    }

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.footprint_fragment, container, false);
    }

    /**
     * The cache is cleared after the view is torn down, so a later onCreateView does not return
     * views from the old hierarchy.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    public static final class Companion {}

    /** Repeats the request named by the failed response's action. */
    public static final class RetryCallback implements NoConnectionDialogFragment.RetryListener {
        public final FootPrintFragment fragment;
        public final ApiResponse response;

        /**
         * The failed response's requestTag goes to handleAction, so only GET_FOOTPRINT and
         * SEARCH_FOOTPRINT are retried.
         */
        @Override
        public final void onRetry() {
            FootPrintFragment target = this.fragment;
            String action = this.response.requestTag;
            Companion companion = FootPrintFragment.companion;
            target.handleAction(action);
        }

        public RetryCallback(FootPrintFragment fragment, ApiResponse response) {
            this.fragment = fragment;
            this.response = response;
        }
    }

    /** Callback that intentionally does nothing. */
    public static final class NoOpCallback implements ActionCallback {
        @Override
        public final void onAction() {}
    }
}
