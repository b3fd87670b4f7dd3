/*
 * Shows the selected profile's charging sessions as a paged list that a usage filter can narrow.
 * loadUsage asks the view model's repository for one page using the filter's identifier pair and
 * pageNumber, and results and errors are watched through the observers set up in onReset.
 * PagingScrollListener advances pageNumber, while updateFilterState restarts at page zero, and
 * populateList turns usageItems into adapter rows. The view model must exist, which onRefresh
 * ensures, before loadUsage or onReset run. The binding exists only between onCreateView and
 * onDestroy, and the event callback is registered on attach and removed on detach.
 */
package app.usage3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UserProfile;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.charging.ChargingHistory;
import app.charging.ChargingSession;
import app.core2.Preconditions;
import app.evcharging.FragmentObserver;
import app.evcharging.ResultObserver;
import app.immutable.ProfileManager;
import app.payment2.WalletBalance;
import app.ui.ClickDispatcher;
import app.usage.adapter.UsageHistoryDelegate;
import app.usage.adapter.UsageListener;
import app.util2.AppUtils;
import app.util2.CustomSnackbar;
import app.util2.ModuleNavigator;
import app.wallet.PendingPaymentsFragment;
import com.google.gson.Gson;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.galnotec.usage.chooser.OptionItemUsageImpl;
import com.pelnelio.scm.galnotec.usage.view.UsageHistoryDetailActivity;
import com.pelnelio.tatapower.R;
import com.pelnelio.tatapower.databinding.EmUsageHistoryFragmentBinding;
import decoration.SpacingDecoration;
import galnotec.usage.viewmodel.EvUsageViewModel;
import analytics.Analytics;
import livebus.Event;
import livebus.EventCallback;
import filter.UsageFilterItem;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import viewmodel.BaseViewModel;

/**
 * Paginated charging-history list that can also be narrowed with a
 * usage filter.
 */
public final class UsageHistoryFragment extends BasePickerFragment {
    public static final HistoryFilterCallbacks companion = new HistoryFilterCallbacks();

    /**
     * The chooser's profiles, loaded on first access through the false-flag profile loader.
     */
    public final Lazy optionItems = (Lazy) Preconditions.lazy(InactiveProfileLoader.INSTANCE);
    /**
     * Sessions loaded so far. populateList builds rows from this list, and PagingScrollListener
     * compares its size with the reported total.
     */
    public final ArrayList<ChargingSession> usageItems = new ArrayList<>();

    public final UsageListener itemListener;
    public final EventCallback eventListener;
    /**
     * Starts as the default profile. When it is null, loadUsage sends nothing and populateList
     * treats the profile as not HOME.
     */
    public UserProfile userProfile = ProfileManager.INSTANCE.getDefaultProfile();
    /**
     * An option id of DEFAULT marks the unfiltered last-twenty view, which shows no count badge
     * and is never paged by PagingScrollListener.
     */
    public UsageFilterItem filter;
    public LinearLayoutManager layoutManager;
    /**
     * Paging response whose totalCount bounds how many further pages the scroll listener requests.
     */
    public ChargingHistory pagingInfo;
    /**
     * Zero-based page number, sent as text with each request and reset to 0 by updateFilterState.
     */
    public int pageNumber;
    /**
     * Set when the scroll listener requests a further page; while it is true, the listener
     * requests no more.
     */
    public boolean loadingMore;
    public boolean refreshing;
    public EvUsageViewModel viewModel;
    /**
     * Null before onCreateView and after onDestroy; the checkNotNull calls on it throw if a method
     * runs outside that window.
     */
    public EmUsageHistoryFragmentBinding binding;
    public LinkedHashMap cache;
    public final ArrayList<AdapterItem> adapterItems;

    public UsageHistoryFragment() {
        super();
        cache = new LinkedHashMap<>();
        new ArrayList<>();
        new Handler(Looper.getMainLooper());
        adapterItems = new ArrayList<>();
        // Initial filter: id DEFAULT with the RECORD identifier and value 20. It is titled with
        // the last-twenty label rather than the default label the resets use, and both titles
        // display as the last-twenty text.
        filter = new OptionItemUsageImpl("DEFAULT", getMlString(R.string.ML_Last_Twenty_transactions), "RECORD", "20");
        // Row callbacks handed to the list delegate. A pending payment opens the pending-payments
        // module with arguments built from that payment, and a session click opens its detail
        // screen.
        itemListener = new UsageListener() {
            @Override
            public final void onPendingPaymentClick(WalletBalance payment) {
                ModuleNavigator navigator = ModuleNavigator.INSTANCE;
                Context context = UsageHistoryFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                navigator.openModule(context, "EV_PENDING_PAYMENTS", PendingPaymentsFragment.Companion.createArguments(payment));
            }

            @Override
            public final void onItemClick(ChargingSession session) {
                FragmentActivity activity = UsageHistoryFragment.this.getActivity();
                Intent intent;
                // The detail screen receives the booking id, the current profile serialized to
                // JSON with Gson, and the module id key, so it can show that booking for that
                // profile.
                if (activity != null) {
                    UsageHistoryFragment fragment = UsageHistoryFragment.this;
                    UsageHistoryDetailActivity.CompanionHolder detailCompanion = UsageHistoryDetailActivity.Companion;
                    String bookingId = session.bookingId;
                    String profileJson = new Gson().toJson(fragment.userProfile);
                    Intrinsics.checkNotNullExpressionValue(profileJson, "Gson().toJson(usageDefaultUserProfile)");
                    Intrinsics.checkNotNullParameter(bookingId, "bookingID");
                    Bundle bundle = new Bundle();
                    bundle.putString("BOOKING_ID", bookingId);
                    bundle.putString("EV_USER_PROFILE", profileJson);
                    intent = new Intent(activity, UsageHistoryDetailActivity.class);
                    intent.putExtra("com.pelnelio.scm.KEY_MODULE_ID", "EV_USAGE_HISTORY_DETAIL");
                    intent.putExtras(bundle);
                } else {
                    intent = null;
                }
                UsageHistoryFragment.this.startActivity(intent);
            }
        };
        // Registered with Analytics in onAttach. A String payload is shown as a snackbar, and
        // every event, with or without text, resets to the default filter and reloads from page
        // zero.
        eventListener = new EventCallback() {
            @Override
            public final void onEvent(Event event) {
                Intrinsics.checkNotNullParameter(event, "event");
                if (event.data instanceof String) {
                    FragmentActivity activity = UsageHistoryFragment.this.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    CustomSnackbar.Companion.show(activity, (String) event.data, 0, null, null, 252);
                }
                UsageHistoryFragment fragment = UsageHistoryFragment.this;
                fragment.filter = new OptionItemUsageImpl("DEFAULT", fragment.getMlString(R.string.ML_Default), "RECORD", "20");
                UsageHistoryFragment.this.updateFilterState();
            }
        };
    }

    /**
     * Applies the current filter. The count badge is hidden for DEFAULT and otherwise reads "1",
     * because filter holds a single item. It then restarts paging at page 0, marks a refresh,
     * updates the filter caption and requests the first page. It needs the binding, so it must run
     * while the view exists.
     */
    public final void updateFilterState() {
        if (Intrinsics.areEqual(this.filter.getOptionId(), "DEFAULT")) {
            EmUsageHistoryFragmentBinding viewBinding = this.binding;
            Intrinsics.checkNotNull(viewBinding);
            SCMTextView filterCount = viewBinding.tvFilterCount;
            Intrinsics.checkNotNullExpressionValue(filterCount, "binding.tvFilterCount");
            AppUtils.setInvisible(filterCount);
        } else {
            EmUsageHistoryFragmentBinding viewBinding = this.binding;
            Intrinsics.checkNotNull(viewBinding);
            viewBinding.tvFilterCount.setText("1");
            EmUsageHistoryFragmentBinding viewBinding2 = this.binding;
            Intrinsics.checkNotNull(viewBinding2);
            SCMTextView filterCount = viewBinding2.tvFilterCount;
            Intrinsics.checkNotNullExpressionValue(filterCount, "binding.tvFilterCount");
            AppUtils.showView(filterCount);
        }
        this.pageNumber = 0;
        this.refreshing = true;
        EmUsageHistoryFragmentBinding viewBinding3 = this.binding;
        Intrinsics.checkNotNull(viewBinding3);
        // A title equal to the default label, ignoring case, is shown as the last-twenty label;
        // any other title is shown as is.
        viewBinding3.tvSelectedFilter.setText(StringsKt.equals(filter.getTitle(), getMlString(R.string.ML_Default), true) ? getMlString(R.string.ML_Last_Twenty_transactions) : filter.getTitle());
        loadUsage();
    }

    /**
     * Sends one page request for the current profile and filter; nothing is returned here, and the
     * fragment watches the view model's charging-history data from onReset. With no profile it
     * does nothing, and without a view model it throws. Example: the default filter on page 0
     * sends RECORD, 20 and "0".
     */
    public final void loadUsage() {
        UserProfile profile = this.userProfile;
        if (profile == null) {
            return;
        }
        this.hideLoader();
        EvUsageViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("usageViewModel");
            throw null;
        }
        final String identifier = this.filter.getIdentifier();
        final String identifierValue = this.filter.getIdentifierValue();
        final int page = this.pageNumber;
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Intrinsics.checkNotNullParameter(identifierValue, "identifierValue");
        model.getRepository().requestChargingHistory(identifier, identifierValue, String.valueOf(page), profile);
    }

    /**
     * Rebuilds every adapter row from usageItems, whatever the reset flag, tagging each row with
     * whether the profile type is HOME, ignoring case. It then shows either the empty-state text
     * or the list and installs a fresh adapter with the history delegate as view type 1.
     */
    public final void populateList(final boolean reset) {
        UserProfile profile = this.userProfile;
        boolean isHome = false;
        if (profile != null) {
            final String profileType = profile.getProfileType();
            if (profileType != null && StringsKt.equals(profileType, "HOME", true)) {
                isHome = true;
            }
        }
        if (reset) {
            this.adapterItems.clear();
            for (final ChargingSession usage : this.usageItems) {
                this.adapterItems.add(new UsageHistoryDelegate.DelegateModule.ModuleData(usage, isHome));
            }

        } else {
            this.adapterItems.clear();
            for (final ChargingSession usage2 : this.usageItems) {
                this.adapterItems.add(new UsageHistoryDelegate.DelegateModule.ModuleData(usage2, isHome));
            }

        }
        EmUsageHistoryFragmentBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        // Empty results show the no-data text and hide the list; otherwise the reverse, so exactly
        // one of the two is visible.
        if (this.adapterItems.size() > 0) {
            viewBinding.tvNoResultFound.setText(getMlString(R.string.ML_No_Data_To_Display));
            SCMTextView tvNoResultFound = viewBinding.tvNoResultFound;
            Intrinsics.checkNotNullExpressionValue(tvNoResultFound, "tvNoResultFound");
            AppUtils.setGone(tvNoResultFound);
            RecyclerView rcvUsageHistory = viewBinding.rcvUsageHistory;
            Intrinsics.checkNotNullExpressionValue(rcvUsageHistory, "rcvUsageHistory");
            AppUtils.showView(rcvUsageHistory);
        } else {
            viewBinding.tvNoResultFound.setText(getMlString(R.string.ML_No_Data_To_Display));
            SCMTextView tvNoResultFound2 = viewBinding.tvNoResultFound;
            Intrinsics.checkNotNullExpressionValue(tvNoResultFound2, "tvNoResultFound");
            AppUtils.showView(tvNoResultFound2);
            RecyclerView rcvUsageHistory2 = viewBinding.rcvUsageHistory;
            Intrinsics.checkNotNullExpressionValue(rcvUsageHistory2, "rcvUsageHistory");
            AppUtils.setGone(rcvUsageHistory2);
        }
        // A new registry and adapter are made on each call; the adapter wraps the same
        // adapterItems list.
        ItemTypeRegistry registry = new ItemTypeRegistry<>();
        registry.register(1, new UsageHistoryDelegate(this.itemListener));
        viewBinding.rcvUsageHistory.setAdapter(new ItemAdapter(adapterItems, registry));

    }

    @Override
    public final void onAttach(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Paired with the unregister in onDetach, so events reach eventListener only while the
        // fragment is attached.
        Analytics.INSTANCE.register(23, this, this.eventListener);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so it exists before onViewCreated attaches it and before the scroll
        // listener reads it; both throw if it is missing.
        this.layoutManager = new LinearLayoutManager(this.requireContext());
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.em_usage_history_fragment, container, false);
        CoordinatorLayout rootLayout = (CoordinatorLayout) view;
        // Remembers which required child is being looked up, for the error message
        int missingId = R.id.iconFilterType;
        // Each lookup sets missingId before searching, so the exception below names the first
        // absent view. For example, a layout without tvFilterCount fails naming that id.
        IconTextView iconFilterType = (IconTextView) ViewBindings.findChildViewById(view, R.id.iconFilterType);
        if (iconFilterType != null) {
            missingId = R.id.llIconFilter;
            ConstraintLayout llIconFilter = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.llIconFilter);
            if (llIconFilter != null) {
                missingId = R.id.rcvUsageHistory;
                RecyclerView rcvUsageHistory = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcvUsageHistory);
                if (rcvUsageHistory != null) {
                    missingId = R.id.rlFilterTextDesc;
                    RelativeLayout rlFilterTextDesc = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlFilterTextDesc);
                    if (rlFilterTextDesc != null) {
                        missingId = R.id.tvFilterCount;
                        SCMTextView tvFilterCount = (SCMTextView) ViewBindings.findChildViewById(view, R.id.tvFilterCount);
                        if (tvFilterCount != null) {
                            missingId = R.id.tvNoResultFound;
                            SCMTextView tvNoResultFound = (SCMTextView) ViewBindings.findChildViewById(view, R.id.tvNoResultFound);
                            if (tvNoResultFound != null) {
                                missingId = R.id.tvSelectedFilter;
                                SCMTextView tvSelectedFilter = (SCMTextView) ViewBindings.findChildViewById(view, R.id.tvSelectedFilter);
                                if (tvSelectedFilter != null) {
                                    // All seven children were found, so the binding is stored and
                                    // its root, which is the inflated CoordinatorLayout itself, is
                                    // returned.
                                    CoordinatorLayout root = (this.binding = new EmUsageHistoryFragmentBinding(rootLayout, rootLayout, iconFilterType,
                                            llIconFilter, rcvUsageHistory, rlFilterTextDesc, tvFilterCount, tvNoResultFound, tvSelectedFilter)).root;
                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The binding is dropped here rather than in onDestroyView, so methods that use the
        // binding still work between those two callbacks.
        this.binding = null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        Analytics.INSTANCE.unregister(23, this.eventListener);
    }

    /**
     * Wires the list with the layout manager, the default animator, 16dp spacing and the paging
     * scroll listener. It then shows the loading text, requests a page, sets the filter button's
     * click and repeats updateFilterState's caption and badge logic without resetting paging.
     */
    @Override
    public final void onViewCreated(final View viewBuilder, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(viewBuilder, "view");
        super.onViewCreated(viewBuilder, savedInstanceState);
        EmUsageHistoryFragmentBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        viewBinding.rcvUsageHistory.setHasFixedSize(true);
        RecyclerView recyclerView = viewBinding.rcvUsageHistory;
        LinearLayoutManager layoutManager = this.layoutManager;
        if (layoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
            throw null;
        } else {
            recyclerView.setLayoutManager(layoutManager);
            android.support.v4.media.MiscUtils.useDefaultItemAnimator(viewBinding.rcvUsageHistory);
            viewBinding.rcvUsageHistory.addItemDecoration(new SpacingDecoration((int) android.support.v4.media.SharedHelpers.getDimension(GlobalAccess.instance, R.dimen.margin_16dp), 1));
            EmUsageHistoryFragmentBinding viewBinding2 = this.binding;
            Intrinsics.checkNotNull(viewBinding2);
            viewBinding2.rcvUsageHistory.addOnScrollListener(new PagingScrollListener(this));
            EmUsageHistoryFragmentBinding viewBinding3 = this.binding;
            Intrinsics.checkNotNull(viewBinding3);
            viewBinding3.tvNoResultFound.setText(getMlString(R.string.ML_Common_Lbl_Loading));
            // Loads with the current pageNumber and filter instead of resetting them, as
            // updateFilterState does.
            this.loadUsage();
            EmUsageHistoryFragmentBinding viewBinding4 = this.binding;
            Intrinsics.checkNotNull(viewBinding4);
            viewBinding4.llIconFilter.setOnClickListener(new app.dispatch.ClickDispatcher(this, 26));
            EmUsageHistoryFragmentBinding viewBinding5 = this.binding;
            Intrinsics.checkNotNull(viewBinding5);
            viewBinding5.tvSelectedFilter.setText(StringsKt.equals(filter.getTitle(), getMlString(R.string.ML_Default), true) ? getMlString(R.string.ML_Last_Twenty_transactions) : filter.getTitle());
            if (Intrinsics.areEqual(filter.getOptionId(), "DEFAULT")) {
                EmUsageHistoryFragmentBinding viewBinding6 = this.binding;
                Intrinsics.checkNotNull(viewBinding6);
                SCMTextView filterCount = viewBinding6.tvFilterCount;
                Intrinsics.checkNotNullExpressionValue(filterCount, "binding.tvFilterCount");
                filterCount.setVisibility(View.INVISIBLE);
            } else {
                EmUsageHistoryFragmentBinding viewBinding7 = this.binding;
                Intrinsics.checkNotNull(viewBinding7);
                viewBinding7.tvFilterCount.setText("1");
                EmUsageHistoryFragmentBinding viewBinding8 = this.binding;
                Intrinsics.checkNotNull(viewBinding8);
                SCMTextView filterCount = viewBinding8.tvFilterCount;
                Intrinsics.checkNotNullExpressionValue(filterCount, "binding.tvFilterCount");
                AppUtils.showView(filterCount);
            }
        }
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        // The header is built from userProfile as it stands when this is called.
        return BasePickerFragment.buildAddressHeaderDefaults(this, false, false, this.userProfile, new ClickDispatcher(this, 29), 1, null);
    }

    /**
     * Starts observing charging-history results and view-model errors with this fragment as
     * lifecycle owner; both calls throw if onRefresh has not yet created the view model.
     */
    @Override
    public final void onReset() {
        EvUsageViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("usageViewModel");
            throw null;
        }
        model.getChargingHistory().observe(this, new ResultObserver(this, 13));
        BaseViewModel baseViewModel = this.viewModel;
        if (baseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("usageViewModel");
            throw null;
        }
        baseViewModel.errorLiveData.observe(this, new FragmentObserver(this, 11));
    }

    public final ArrayList<OptionItem> getOptionItems() {
        return (ArrayList) optionItems.getValue();
    }

    @Override
    public final void onRefresh() {
        // The view model is scoped to this fragment, so ViewModelProvider returns the same
        // instance while the fragment's store lives. loadUsage and onReset depend on it.
        viewModel = new ViewModelProvider(this).get(EvUsageViewModel.class);

    }

    @Override
    public final void clearViewCache() {
        cache.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        cache.clear();
    }

    public static final class HistoryFilterCallbacks {
    }

}
