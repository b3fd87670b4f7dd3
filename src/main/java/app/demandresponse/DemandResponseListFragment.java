/*
 * Shows demand-response events for the signed-in account in three tabs, and lets the user opt in
 * or out of an event or open a past event's details. onViewCreated builds the tabs and both lists,
 * then asks the view model for the first tab's events. Each tab sends its own code to getDrData.
 * showEvents then fills either the current-events list or the past-events list, using the row
 * delegate that createEventList picks from tabType. Opt-in clicks go through postOptInOut, and
 * handleAction can repeat the last request or reload. Every method that uses viewModel needs
 * onRefresh to have assigned it first, and throws otherwise.
 */
package app.demandresponse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.account.UtilityAccount;
import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.api2.ApiRequest;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.billing.model.DrEvent;
import app.billing.model.DrEventType;
import app.billing.model.EventSavingsReport;
import app.billing5.ObserverRouter;
import app.callbacks2.EventListener;
import app.changepassword.ResultObserver;
import app.chooser2.ClickRouter;
import app.clicks2.EventItemAdapterDelegate;
import app.clicks2.DREventPastItemAdapterDelegate;
import app.common.TextTriple;
import decoration.SpacingDecoration;
import savings.SavingDetails;
import app.footprint2.ResponseObserver;
import app.metrics.codec.UiHelpers;
import app.profile.ProfileUtils;
import app.savings.SavingsProvider;
import kotlin.jvm.internal.Intrinsics;
import app.efficiency.EfficiencyViewModel;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import viewmodel.BaseViewModel;

public final class DemandResponseListFragment extends BasePickerFragment {

    public static final Companion companion = new Companion();
    /**
     * Account-wide savings figures that PastEventCallback copies into the detail payload. Any of
     * them may be null, and a missing figure becomes "0" there.
     */
    public EventSavingsReport summary;
    /**
     * Assigned in onRefresh. selectTab, loadUpcomingEvents, postOptInOut and onReset throw
     * UninitializedPropertyAccessException while this is still null.
     */
    public EfficiencyViewModel viewModel;
    public int selectedIndex = -1;
    /**
     * The opt-in/out value last sent. handleAction reads it so it can resend the same request for
     * "CAMPAIGN_OPT_IN_OUT".
     */
    public String optInStatus;
    public boolean isLoaded;
    /**
     * The event behind the last opt-in/out request. Its campaignUserEventId is reused when that
     * request is resent.
     */
    public DrEvent selectedEvent;
    /**
     * The tab now shown, UPCOMING at first. It decides which code selectTab requests, which list
     * showEvents fills and which row delegate createEventList registers.
     */
    public DrEventType tabType = DrEventType.UPCOMING;
    /**
     * Maps view ids to views found under getView(). clearViewCache and onDestroyView empty it, so
     * views from an old layout are not handed back.
     */
    public LinkedHashMap viewCache16 = new LinkedHashMap();

    public static final class Companion {
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Orders events by programName using case-sensitive String.compareTo. If either event is null,
     * the two compare as equal.
     */
    public static final class ManufacturerComparator implements Comparator {
        @Override
        public final int compare(Object obj, Object obj2) {
            DrEvent drEvent = (DrEvent) obj;
            DrEvent drEvent2 = (DrEvent) obj2;
            if (drEvent == null || drEvent2 == null) {
                return 0;
            }
            return drEvent.programName.compareTo(drEvent2.programName);
        }
    }

    /**
     * Orders events by endDate as a real date read as month/day/year. A December date of one year
     * therefore sorts before a January date of the next, which plain string order would reverse.
     */
    public static final class EndDateComparator implements Comparator {
        @Override
        public final int compare(Object obj, Object obj2) {
            DrEvent drEvent = (DrEvent) obj;
            DrEvent drEvent2 = (DrEvent) obj2;
            if (drEvent == null || drEvent2 == null) {
                return 0;
            }
            // A new formatter is built for each comparison, so no parse state is shared between
            // calls.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            try {
                return simpleDateFormat.parse(drEvent.endDate).compareTo(simpleDateFormat.parse(drEvent2.endDate));
            } catch (ParseException e) {
                // Text that does not match the pattern rethrows ParseException unchecked, which
                // aborts the whole sort.
                throw sneakyThrow(e);
            }
        }
    }

    /**
     * Handles actions on upcoming and active event rows.
     */
    public final class EventCallback implements EventItemAdapterDelegate.EventClickListener {
        private final DemandResponseListFragment fragment;

        public EventCallback(DemandResponseListFragment demandResponseListFragment) {
            this.fragment = demandResponseListFragment;
        }

        @Override // app.clicks2.EventItemAdapterDelegate.EventClickListener
        public final void onEventAction(String str, DrEvent drEvent) {
            // The event and status are stored before posting, so handleAction can later send the
            // identical request again.
            fragment.selectedEvent = drEvent;
            fragment.optInStatus = str;
            // A null campaignUserEventId fails the not-null check in postOptInOut before any
            // request is built.
            fragment.postOptInOut(str, drEvent.campaignUserEventId);
        }

        @Override // app.clicks2.EventItemAdapterDelegate.EventClickListener
        public final void onRefresh() {
            // Redraws every row of the current-events list. Nothing happens if the view or its
            // adapter is missing.
            RecyclerView recyclerView = (RecyclerView) this.fragment.findCachedView(R.id.rcvDREvents);
            if (recyclerView != null) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * For a past event row, gathers the event's own fields and the account summary into one JSON
     * string and asks the host to open the detail screen.
     */
    public final class PastEventCallback implements DREventPastItemAdapterDelegate.EventClickListener {
        private final DemandResponseListFragment fragment;

        public PastEventCallback(DemandResponseListFragment demandResponseListFragment) {
            this.fragment = demandResponseListFragment;
        }

        @Override
        public final void onEventClick(DrEvent drEvent) {
            String str;
            String str2;
            String str3;
            String str4;
            String str5;
            String str6;
            String str7;
            String monthlySavedAmount;
            String savedUnits;
            String savedAmount;
            String incentiveEarned;
            TextTriple accountYearlySaving;
            TextTriple accountYearlySaving2;
            TextTriple accountYearlySaving3;
            SavingDetails encodedTypeNine;
            SavingDetails encodedTypeNine2;
            SavingDetails encodedTypeNine3;
            String manufacturer = drEvent.programName;
            String endDate = drEvent.endDate;
            // A curtailment that is not numeric throws NumberFormatException here, before
            // any detail is sent.
            double parseDouble = Double.parseDouble(drEvent.curtailment);
            String eventId = drEvent.campaignUserEventId;
            String countDown = drEvent.countDown;
            String optStatus = drEvent.optStatus;
            String eventDuration = drEvent.duration;
            switch (drEvent.eventSaving.type) {
                case 1:
                    savedUnits = drEvent.eventSaving.savedUnits;
                    break;
                default:
                    savedUnits = drEvent.eventSaving.savedUnits;
                    break;
            }
            switch (drEvent.eventSaving.type) {
                case 1:
                    savedAmount = drEvent.eventSaving.savedAmount;
                    break;
                default:
                    savedAmount = drEvent.eventSaving.savedAmount;
                    break;
            }
            switch (drEvent.eventSaving.type) {
                case 1:
                    incentiveEarned = drEvent.eventSaving.incentiveEarned;
                    break;
                default:
                    incentiveEarned = drEvent.eventSaving.incentiveEarned;
                    break;
            }
            // Each summary figure falls back to "0" whenever summary, the nested saving object or
            // the field itself is null. For example, a null summary sends "0" for all nine account
            // values. str8 starts as "0" for the monthly incentive and is only replaced further
            // down.
            EventSavingsReport eventSavingsReport = fragment.summary;
            String str8 = "0";
            if (eventSavingsReport == null || (str = eventSavingsReport.currentYearPassed) == null) {
                str = "0";
            }
            EventSavingsReport eventSavingsReport2 = fragment.summary;
            if (eventSavingsReport2 == null || (str2 = eventSavingsReport2.totalOptIn) == null) {
                str2 = "0";
            }
            EventSavingsReport eventSavingsReport3 = fragment.summary;
            if (eventSavingsReport3 == null || (str3 = eventSavingsReport3.totalOptOut) == null) {
                str3 = "0";
            }
            EventSavingsReport eventSavingsReport4 = fragment.summary;
            // The yearly triple maps first, second and third to saved units, saved amount and
            // incentive, as the keys further down show.
            if (eventSavingsReport4 == null || (accountYearlySaving3 = eventSavingsReport4.accountYearlySaving) == null || (str4 = accountYearlySaving3.first) == null) {
                str4 = "0";
            }
            EventSavingsReport eventSavingsReport5 = fragment.summary;
            if (eventSavingsReport5 == null || (accountYearlySaving2 = eventSavingsReport5.accountYearlySaving) == null || (str5 = accountYearlySaving2.second) == null) {
                str5 = "0";
            }
            EventSavingsReport eventSavingsReport6 = fragment.summary;
            if (eventSavingsReport6 == null || (accountYearlySaving = eventSavingsReport6.accountYearlySaving) == null || (str6 = accountYearlySaving.third) == null) {
                str6 = "0";
            }
            EventSavingsReport eventSavingsReport7 = fragment.summary;
            // The monthly saving object supplies units, amount and incentive. Each one is checked
            // for null separately, so a report can carry some of them.
            if (eventSavingsReport7 == null || (encodedTypeNine3 = eventSavingsReport7.accountMonthlySaving) == null) {
                str7 = "0";
            } else {
                switch (encodedTypeNine3.type) {
                    case 1:
                        str7 = encodedTypeNine3.savedUnits;
                        break;
                    default:
                        str7 = encodedTypeNine3.savedUnits;
                        break;
                }
                if (str7 == null) {
                    str7 = "0";
                }
            }
            EventSavingsReport eventSavingsReport8 = fragment.summary;
            if (eventSavingsReport8 == null || (encodedTypeNine2 = eventSavingsReport8.accountMonthlySaving) == null) {
                monthlySavedAmount = "0";
            } else {
                switch (encodedTypeNine2.type) {
                    case 1:
                        monthlySavedAmount = encodedTypeNine2.savedAmount;
                        break;
                    default:
                        monthlySavedAmount = encodedTypeNine2.savedAmount;
                        break;
                }
                if (monthlySavedAmount == null) {
                    monthlySavedAmount = "0";
                }
            }
            EventSavingsReport eventSavingsReport9 = fragment.summary;
            if (eventSavingsReport9 != null && (encodedTypeNine = eventSavingsReport9.accountMonthlySaving) != null) {
                String monthlyIncentiveEarned;
                switch (encodedTypeNine.type) {
                    case 1:
                        monthlyIncentiveEarned = encodedTypeNine.incentiveEarned;
                        break;
                    default:
                        monthlyIncentiveEarned = encodedTypeNine.incentiveEarned;
                        break;
                }
                if (monthlyIncentiveEarned != null) {
                    str8 = monthlyIncentiveEarned;
                }
            }
            DemandResponseListFragment demandResponseListFragment = fragment;
            EventListener commListener = demandResponseListFragment.getCommListener();
            // Without a listener, nothing is built or sent. The curtailment parse above has still
            // run by then.
            if (commListener != null) {
                DrEventDetailFragment.Companion detailCompanion = DrEventDetailFragment.Companion;
                Bundle bundle = new Bundle();
                try {
                    // The keys below are what the detail screen must read back. programName goes
                    // under "Manufacturer", endDate under "Model", and curtailment, as a number,
                    // under "LicensePlateNumber".
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("EventID", eventId);
                    jSONObject.put("Manufacturer", manufacturer);
                    jSONObject.put("Model", endDate);
                    jSONObject.put("LicensePlateNumber", parseDouble);
                    jSONObject.put("CountDown", countDown);
                    jSONObject.put("optStatus", optStatus);
                    jSONObject.put("KEY_EVENT_DURATION", eventDuration);
                    jSONObject.put("EVENTSAVINGDATA_SAVEDUNITS", savedUnits);
                    jSONObject.put("EVENTSAVINGDATA_SAVEDAMOUNT", savedAmount);
                    jSONObject.put("EVENTSAVINGDATA_INCENTIVEEARNED", incentiveEarned);
                    jSONObject.put("KEY_EVENT_CURRENTYEARPASSED", str);
                    jSONObject.put("KEY_EVENT_TOTALOPTIN", str2);
                    jSONObject.put("KEY_EVENT_TOTALOPTOUT", str3);
                    jSONObject.put("KEY_EVENT_YEARLY_SAVEDUNITS", str4);
                    jSONObject.put("KEY_EVENT_YEARLY_SAVEDAMOUNT", str5);
                    jSONObject.put("KEY_EVENT_YEARLY_INCENTIVEEARNED", str6);
                    jSONObject.put("KEY_EVENT_MONTHLY_INCENTIVEEARNED", str8);
                    jSONObject.put("KEY_EVENT_MONTHLY_SAVEDAMOUNT", monthlySavedAmount);
                    jSONObject.put("KEY_EVENT_MONTHLY_SAVEDUNITS", str7);
                    // The whole object travels as one string extra in the bundle, not as separate
                    // extras.
                    bundle.putString("com.pelnelio.scm.DR_EVENT", jSONObject.toString());
                } catch (JSONException e) {
                    // A JSONException from put is rethrown unchecked rather than swallowed.
                    throw sneakyThrow(e);
                }
                // The "DR_EVENT_DETAIL" action tells the host listener which screen to open with
                // this bundle.
                commListener.onEvent("DR_EVENT_DETAIL", bundle);
            }
        }
    }

    /**
     * Same as EndDateComparator, but orders events by eventDate.
     */
    public static final class StartDateComparator implements Comparator {
        @Override
        public final int compare(Object obj, Object obj2) {
            DrEvent drEvent = (DrEvent) obj;
            DrEvent drEvent2 = (DrEvent) obj2;
            if (drEvent == null || drEvent2 == null) {
                return 0;
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            try {
                return simpleDateFormat.parse(drEvent.eventDate).compareTo(simpleDateFormat.parse(drEvent2.eventDate));
            } catch (ParseException e) {
                throw sneakyThrow(e);
            }
        }
    }

    /**
     * Switches tabs. It records the new tabType, drops the old rows, then requests that tab's
     * data. Ordinals 0, 1 and 2 request codes "1", "2" and "3". Any other ordinal requests
     * nothing.
     */
    public static final void selectTab(DemandResponseListFragment demandResponseListFragment, DrEventType drEventType) {
        demandResponseListFragment.tabType = drEventType;
        // The rows of the tab left go, as a tab without events gets an error, not an empty list.
        RecyclerView eventsList = (RecyclerView) demandResponseListFragment.findCachedView(R.id.rcvDREvents);
        if (eventsList != null) {
            eventsList.setAdapter(null);
        }
        // The mapping rests on the declaration order of DrEventType, so reordering its constants
        // changes which code each tab sends.
        int ordinal = drEventType.ordinal();
        if (ordinal == 0) {
            demandResponseListFragment.loadUpcomingEvents();
        } else if (ordinal == 1) {
            demandResponseListFragment.hideLoader();
            EfficiencyViewModel savingsViewModel2 = demandResponseListFragment.viewModel;
            if (savingsViewModel2 != null) {
                savingsViewModel2.getDrData("2");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else if (ordinal == 2) {
            demandResponseListFragment.hideLoader();
            EfficiencyViewModel savingsViewModel3 = demandResponseListFragment.viewModel;
            if (savingsViewModel3 != null) {
                savingsViewModel3.getDrData("3");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }

    /**
     * Requests code "1", the data for ordinal 0. onViewCreated calls this directly, and selectTab
     * calls it for ordinal 0.
     */
    public final void loadUpcomingEvents() {
        hideLoader();
        EfficiencyViewModel savingsViewModel = viewModel;
        if (savingsViewModel != null) {
            savingsViewModel.getDrData("1");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * Builds the row-type registry for the adapter, with key 2 mapped to one delegate. UPCOMING
     * and ACTIVE get EventItemAdapterDelegate with an EventCallback. Every other tab gets the past
     * delegate with a PastEventCallback. With no activity attached, the registry comes back empty.
     */
    public final ItemTypeRegistry<List<AdapterItem>> createEventList() {
        DrEventType drEventType = tabType;
        if (drEventType == DrEventType.UPCOMING || drEventType == DrEventType.ACTIVE) {
            ItemTypeRegistry<List<AdapterItem>> itemTypeRegistry = new ItemTypeRegistry<>();
            FragmentActivity activity = getActivity();
            if (activity != null) {
                itemTypeRegistry.register(2, new EventItemAdapterDelegate(new EventCallback(this), activity));
            }
            return itemTypeRegistry;
        }
        ItemTypeRegistry<List<AdapterItem>> itemTypeRegistry2 = new ItemTypeRegistry<>();
        FragmentActivity activity2 = getActivity();
        if (activity2 != null) {
            itemTypeRegistry2.register(2, new DREventPastItemAdapterDelegate(new PastEventCallback(this), activity2));
        }
        return itemTypeRegistry2;
    }

    /**
     * Repeats a request identified by its action name. "GETDRDATA" reloads the current tab through
     * selectTab, and "CAMPAIGN_OPT_IN_OUT" resends the stored opt-in/out. Any other action is
     * ignored.
     */
    public final void handleAction(String str) {
        if (Intrinsics.areEqual(str, "GETDRDATA")) {
            selectTab(this, tabType);
        } else if (Intrinsics.areEqual(str, "CAMPAIGN_OPT_IN_OUT")) {
            // A null status or event id is sent as "", so the resend never fails its own not-null
            // check.
            String str2 = optInStatus;
            String str3 = "";
            if (str2 == null) {
                str2 = str3;
            }
            DrEvent drEvent = selectedEvent;
            if (drEvent != null) {
                String eventId = drEvent.campaignUserEventId;
                if (eventId != null) {
                    str3 = eventId;
                }
            }
            postOptInOut(str2, str3);
        }
    }

    /**
     * Posts an opt-in/out for one event. It builds a form map from the current account number and
     * user id, the event id and the opt flag, then sends it through the view model's API. The
     * action tag "CAMPAIGN_OPT_IN_OUT" matches the one handleAction checks, so a failed post can
     * be retried.
     */
    public final void postOptInOut(String str, String str2) {
        hideLoader();
        EfficiencyViewModel savingsViewModel = viewModel;
        if (savingsViewModel != null) {
            // str2 must be non-null here. This check throws before any request map is built.
            Intrinsics.checkNotNullParameter(str2, "id");
            SavingsProvider savingsRepository = savingsViewModel.getApi();
            Objects.requireNonNull(savingsRepository);
            HashMap hashMap = new HashMap();
            // With no current user, or null account data, the account number and user id are sent
            // as empty strings rather than left out.
            UtilityAccount currentUserData = CommonHelper.helper.getCurrentUserData();
            String accountNumber = currentUserData != null ? currentUserData.getAccountNumber() : "";
            if (accountNumber == null) {
                accountNumber = "";
            }
            hashMap.put("AccountNumber", accountNumber);
            UtilityAccount currentUserData2 = CommonHelper.helper.getCurrentUserData();
            String userId = currentUserData2 != null ? currentUserData2.getUserId() : "";
            if (userId == null) {
                userId = "";
            }
            hashMap.put("UserID", userId);
            hashMap.put("CampaignEventId", str2);
            hashMap.put("HasOptedInEvent", str);
            ApiRequest.sendRequest(savingsRepository, CommonHelper.helper.resolvePortalUrl("https://portal-api.example/PortalAPI/DR/DREventOptInOptout"), "CAMPAIGN_OPT_IN_OUT", hashMap, null, null, false, false, 0, null, false, null, false, 4088, null);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * Shows one list and hides the other. UPCOMING and ACTIVE use rcvDREvents with pastLayout
     * hidden. Every other tab hides rcvDREvents and shows pastLayout.
     */
    public final void showEvents(List<DrEvent> list) {
        DrEventType drEventType = tabType;
        if (drEventType == DrEventType.ACTIVE || drEventType == DrEventType.UPCOMING) {
            ((RecyclerView) findCachedView(R.id.rcvDREvents)).setVisibility(View.VISIBLE);
            ((LinearLayout) findCachedView(R.id.pastLayout)).setVisibility(View.GONE);
            // An empty list sets no adapter. Because selectTab already cleared rcvDREvents, the
            // tab then shows no rows.
            if (list.size() > 0) {
                ArrayList arrayList = new ArrayList();
                for (DrEvent drEvent : list) {
                    // Each row keeps tabType, so the row delegate can tell an upcoming event from
                    // an active one.
                    arrayList.add(new EventItemAdapterDelegate.AdapterDelegateModule.ModuleData(drEvent, tabType));
                }
                RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.rcvDREvents);
                if (recyclerView2 != null) {
                    recyclerView2.setAdapter(new ItemAdapter(arrayList, createEventList()));
                    return;
                }
                return;
            }
            return;
        }
        ((RecyclerView) findCachedView(R.id.rcvDREvents)).setVisibility(View.GONE);
        ((LinearLayout) findCachedView(R.id.pastLayout)).setVisibility(View.VISIBLE);
        if (list.size() > 0) {
            ArrayList arrayList2 = new ArrayList();
            for (DrEvent drEvent2 : list) {
                arrayList2.add(new DREventPastItemAdapterDelegate.MyAdapterDelegateModule.ModuleData(drEvent2));
            }
            RecyclerView recyclerView4 = (RecyclerView) findCachedView(R.id.listPast);
            if (recyclerView4 != null) {
                // createEventList sees a past tabType here, so these rows get the past delegate
                // and its click handler.
                recyclerView4.setAdapter(new ItemAdapter(arrayList2, createEventList()));
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        TabLayout tabLayout = (TabLayout) findCachedView(R.id.tlDREvents);
        if (tabLayout != null) {
            TabLayout.Tab tab = ((TabLayout) findCachedView(R.id.tlDREvents)).newTab();
            DrEventType drEventType = DrEventType.UPCOMING;
            tab.setText(drEventType.getLabel());
            tab.setContentDescription(drEventType.getLabel());
            // The tag stores the enum value itself on the tab.
            tab.setTag(drEventType);
            // Only the tab equal to tabType is added as selected, which sets the tab highlight for
            // the current tab.
            tabLayout.addTab(tab, this.tabType == drEventType);
        }
        TabLayout tabLayout3 = (TabLayout) findCachedView(R.id.tlDREvents);
        if (tabLayout3 != null) {
            TabLayout.Tab tab2 = ((TabLayout) findCachedView(R.id.tlDREvents)).newTab();
            DrEventType drEventType2 = DrEventType.ACTIVE;
            tab2.setText(drEventType2.getLabel());
            tab2.setContentDescription(drEventType2.getLabel());
            tab2.setTag(drEventType2);
            tabLayout3.addTab(tab2, this.tabType == drEventType2);
        }
        TabLayout tabLayout5 = (TabLayout) findCachedView(R.id.tlDREvents);
        if (tabLayout5 != null) {
            TabLayout.Tab tab3 = ((TabLayout) findCachedView(R.id.tlDREvents)).newTab();
            DrEventType drEventType3 = DrEventType.PREVIOUS;
            tab3.setText(drEventType3.getLabel());
            tab3.setContentDescription(drEventType3.getLabel());
            tab3.setTag(drEventType3);
            tabLayout5.addTab(tab3, this.tabType == drEventType3);
        }
        TabLayout tabLayout7 = (TabLayout) findCachedView(R.id.tlDREvents);
        if (tabLayout7 != null) {
            AppUtils.styleTabLayout(tabLayout7);
        }
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rcvDREvents);
        if (recyclerView != null) {
            // Both lists get a fixed size, a vertical LinearLayoutManager and the default item
            // animator. Only rcvDREvents also gets the spacing decoration.
            recyclerView.setHasFixedSize(true);
        }
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.rcvDREvents);
        if (recyclerView2 != null) {
            getContext();
            recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        RecyclerView recyclerView3 = (RecyclerView) findCachedView(R.id.rcvDREvents);
        if (recyclerView3 != null) {
            android.support.v4.media.MiscUtils.useDefaultItemAnimator(recyclerView3);
        }
        RecyclerView recyclerView4 = (RecyclerView) findCachedView(R.id.rcvDREvents);
        if (recyclerView4 != null) {
            recyclerView4.addItemDecoration(new SpacingDecoration((int) android.support.v4.media.SharedHelpers.getDimension(GlobalAccess.contextProvider, R.dimen.margin_16dp), 1));
        }
        RecyclerView recyclerView5 = (RecyclerView) findCachedView(R.id.listPast);
        if (recyclerView5 != null) {
            recyclerView5.setHasFixedSize(true);
        }
        RecyclerView recyclerView6 = (RecyclerView) findCachedView(R.id.listPast);
        if (recyclerView6 != null) {
            getContext();
            recyclerView6.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        RecyclerView recyclerView7 = (RecyclerView) findCachedView(R.id.listPast);
        if (recyclerView7 != null) {
            android.support.v4.media.MiscUtils.useDefaultItemAnimator(recyclerView7);
        }
        TabLayout tabLayout8 = (TabLayout) findCachedView(R.id.tlDREvents);
        if (tabLayout8 != null) {
            // The listener is added after the tabs, so the selection made while adding them is not
            // reported to it.
            tabLayout8.addOnTabSelectedListener(new DrEventTabListener(this));
        }
        loadUpcomingEvents();
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        GlobalAccess.Companion appContextProvider;
        ArrayList arrayList = new ArrayList();
        arrayList.add(new ToolbarViews.ToolbarRightIcon(UiHelpers.getResourceString(appContextProvider = GlobalAccess.contextProvider, R.string.scm_filter_icon, "GlobalAccess.getGlobalAp\u2026esources.getString(resId)"), new ClickRouter(this, 3), 1, getMlString(R.string.ML_History_Lbl_Filter), ProfileUtils.getResourceInt(appContextProvider, R.integer.int_25), 0, 96));
        ToolbarViews.ToolbarConfig buildListHeader$default = BasePickerFragment.buildListHeader$default(this, getMlString(R.string.ML_DemandResponse), arrayList, false, 4, null);
        buildListHeader$default.marginBottom = 0.0F;
        return buildListHeader$default;
    }

    @Override
    public final void onReset() {
        EfficiencyViewModel savingsViewModel = viewModel;
        if (savingsViewModel != null) {
            savingsViewModel.getDrData().observe(this, new ResultObserver(this, 7));
            EfficiencyViewModel savingsViewModel2 = viewModel;
            if (savingsViewModel2 != null) {
                savingsViewModel2.getCampaignOptInOut().observe(this, new ResponseObserver(this, 3));
                BaseViewModel savingsViewModel3 = viewModel;
                if (savingsViewModel3 != null) {
                    savingsViewModel3.resultLiveData.observe(this, new ObserverRouter(this, 8));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    /**
     * Returns the cached view for an id, or looks it up under the root view and caches it. The
     * result is null when there is no root view or no matching id. A null result is not cached, so
     * a later call looks again.
     */
    public final View findCachedView(int i) {
        LinkedHashMap linkedHashMap = viewCache16;
        View view = (View) linkedHashMap.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            View findViewById = view2.findViewById(i);
            if (findViewById == null) {
                return null;
            }
            linkedHashMap.put(i, findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    public final void onRefresh() {
        this.viewModel = new ViewModelProvider(this).get(EfficiencyViewModel.class);
    }

    @Override
    public final void clearViewCache() {
        this.viewCache16.clear();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_dr_event_list, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache16.clear();
    }
}
