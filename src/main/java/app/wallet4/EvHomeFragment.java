/*
 * Builds a home dashboard as one RecyclerView whose rows live in listItems and are drawn by an
 * ItemAdapter that picks a delegate per view type. onViewCreated installs the adapter and requests
 * wallets, usage, bookings and two carousels, while onRefresh subscribes one observer per
 * view-model LiveData. Each observer inserts or replaces its row at the position findInsertIndex
 * derives from the rows already shown. A wallet-details result chains into a pending-payments
 * request, which decides whether a pending-payment row or a plain wallet row appears. Booking
 * results drive a 30-second countdown and a one-minute refresh loop on main-thread handlers, and
 * one error observer maps each failed request tag to its fallback.
 */
package app.wallet4;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UserProfile;
import app.account.UtilityAccount;
import app.billing3.ActionClickListener;
import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.address.ServiceAddressHelper;
import app.base2.BaseBottomSheetFragment;
import app.base2.ToolbarViews;
import fingerprint.BiometricAuthHelper;
import app.booking3.Booking;
import app.booking3.BookingList;
import app.booking3.ActiveBooking;
import app.booking4.DialogDismissListener;
import app.booking4.LiveDataObserver;
import app.charging3.ChargingStationApi;
import app.response.UserRepository;
import app.ui.ClickDispatcher;
import kotlin.collections.CollectionsKt;
import app.core2.Preconditions;
import analytics.Analytics;
import livebus.Event;
import livebus.EventCallback;
import app.galnotec.viewmodel.EvDashboardViewModel;
import decoration.DividerDecoration;
import decoration.EndSpacingDecoration;
import app.evcharging.SwitchingClickListener;
import app.support.types.Lazy2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.images.ImagesDataItem;
import app.immutable.ProfileManager;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Lambda;
import app.ui.dispatch.CancelClickListener;
import ev.home.adapter.AdvanceBookingAdapterDelegate;
import ev.home.adapter.HomeWalletAdapterDelegate;
import ev.home.adapter.PendingPaymentsAdapterDelegate;
import ev.home.adapter.QuickActionsAdapterDelegate;
import ev.home.adapter.ScrollableBannerAdapterDelegate;
import ev.home.adapter.ScrollableImageAdapterDelegate;
import ev.home.adapter.EmUsageScrollableAdapterDelegate;
import app.callbacks2.EventListener;
import app.api2.ApiRequest;

import app.feedback2.FunctionObserver;
import app.payment2.WalletBalance;
import app.payment2.WalletData;
import app.config2.PreferenceStore;
import app.booking2.ChargeRequest;
import app.profile.ProfileUtils;
import app.model3.ApiResponse;
import kotlin.text.StringsKt;
import app.usage5.UsageItem;
import app.usage5.UsageReport;
import app.charging2.ChargingRequests;
import app.util2.AppUtils;
import app.util2.CustomSnackbar;
import app.util2.DateUtils;
import app.util2.ScmAlertDialog;
import app.util2.ThemeUtils;
import app.viewbinding.CoordinatorBinding;
import app.wallet.AddMoneyFragment;
import app.wallet.PendingPaymentsFragment;
import app.payment.api.PaymentApi2;
import app.wallet2.WalletOptionAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.galnotec.payment_methods.walletChooser.model.WalletOptionItem;
import com.pelnelio.scm.galnotec.payment_methods.walletChooser.model.WalletOptionItemImpl;
import com.pelnelio.tatapower.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;

public final class EvHomeFragment extends BaseBottomSheetFragment {
    /**
     * Static, so the flag outlives any single fragment instance; onViewCreated shows the
     * enable-security prompt only while it is true and the stored "TOUCHENABBLED" preference is
     * false, and clears it before building the dialog so the prompt appears at most once per
     * setting.
     */
    public static boolean touchIdPromptPending;
    public static final Companion companion = new Companion();
    public BiometricAuthHelper uiState;
    /**
     * Wallet shown in the wallet row when there are no pending payments. The wallet-details
     * observer sets it to the first wallet flagged default, otherwise to the first whose id
     * matches a fixed fallback id; it is null when neither exists and after a wallet-details
     * error.
     */
    public WalletData defaultWallet;
    public EvDashboardViewModel viewModel;
    /**
     * Picker option that mirrors defaultWallet; onAddMoneyClick opens the wallet picker only while
     * this is non-null, so before wallet details have loaded a tap shows nothing.
     */
    public WalletOptionItem selectedWallet;
    /**
     * Latest pending-payments result; null makes both the pending-payments observer and the error
     * path show the plain wallet row instead of the pending-payment row.
     */
    public WalletBalance pendingPayments;
    public UsageReport usageReport;
    /**
     * Latest booking list from either bookings LiveData; handleActiveBookings reads it, and the
     * error observer sets it to null when a bookings request fails.
     */
    public BookingList activeBookings;
    /**
     * First upcoming booking chosen by handleActiveBookings. checkBookingTimer reads it without a
     * null check, so bookingTimerTask tests it before calling.
     */
    public Booking activeBooking;
    /**
     * These row objects are kept so their current positions can be found with listItems.indexOf; a
     * null field or an index of -1 means the row is not shown, which findInsertIndex and the
     * remove helpers rely on.
     */
    public HomeWalletAdapterDelegate.ModuleHolder.ModuleData walletItem;
    public PendingPaymentsAdapterDelegate.ModuleHolder.ModuleData pendingPaymentItem;
    public AdvanceBookingAdapterDelegate.AdvanceBookingModule.ModuleData carousalItem;
    public QuickActionsAdapterDelegate.QuickActionsModule.ModuleData allBookingsItem;
    public EmUsageScrollableAdapterDelegate.MyAdapterDelegateModule.ModuleData usageItem;
    public ScrollableImageAdapterDelegate.ScrollableImageModule.ModuleData activeBookingsItem;
    public CoordinatorBinding binding;
    /**
     * Emptied by clearViewCache, which onDestroyView calls.
     */
    public LinkedHashMap cache = new LinkedHashMap();
    /**
     * Both handlers post to the main looper. mainHandler carries only the booking countdown and
     * refreshHandler only the one-minute bookings refresh, so either loop can be cancelled with
     * removeCallbacks without touching the other.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public Handler refreshHandler = new Handler(Looper.getMainLooper());
    /**
     * Images last received for the in-list image carousel and for the trailing banner; each
     * observer replaces its list wholesale rather than merging.
     */
    public ArrayList<ImagesDataItem> carousalList = new ArrayList<>();
    public ArrayList<ImagesDataItem> lastCarousalList = new ArrayList<>();
    /**
     * Enabled wallets from the last wallet-details result, with account names filled in from
     * matching profiles; cleared at the start of each result and on a wallet-details error.
     */
    public ArrayList<WalletData> walletDataList = new ArrayList<>();
    /**
     * Picker options built one per entry of walletDataList and in the same order, so each option's
     * id string is its wallet's index there.
     */
    public ArrayList<WalletOptionItem> walletOptions = new ArrayList<>();
    /**
     * Profile list supplied by WalletListLoader, which blocks its caller until the load finishes;
     * the wallet-details observer reads it to give each wallet an organisation name.
     */
    public final Lazy2 paymentMethods = Preconditions.lazy(WalletListLoader.INSTANCE);
    /**
     * Backing list of the home RecyclerView. Inserts and removals here are paired with
     * notifyItemInserted or notifyItemRemoved at the same index; changing the list without the
     * matching notify would leave the adapter's rows out of step with this list.
     */
    public ArrayList<AdapterItem> listItems = new ArrayList<>();
    /**
     * Filled from the secure ANDROID_ID setting in onViewCreated before the first wallet-details
     * request, which sends it; it stays empty until then.
     */
    public String deviceId = "";
    /**
     * Handles taps on the advance-booking row by asking the host to show all upcoming bookings;
     * with no comm listener the tap is dropped.
     */
    public final AdvanceBookingAdapterDelegate.ItemClickListener allBookingsCallback = new AdvanceBookingAdapterDelegate.ItemClickListener() {
        @Override
        public final void onClick() {
            EventListener eventListener = EvHomeFragment.this.getCommListener();
            if (eventListener != null) {
                eventListener.onEvent("ALL_UPCOMING_BOOKINGS", null);
            }
        }
    };
    public final HomeWalletAdapterDelegate.Listener walletCallback = new HomeWalletAdapterDelegate.Listener() {
        // Forwards the tapped wallet to the host as add-money arguments; the extra flag is true
        // only when the wallet id equals the same fixed wallet-id literal checked in the picker
        // below, compared ignoring case.
        @Override
        public final void onWalletClick(WalletData walletDetailsData) {
            EventListener eventListener = EvHomeFragment.this.getCommListener();
            if (eventListener != null) {
                eventListener.onEvent("EV_ADD_MONEY", AddMoneyFragment.companion.createArguments(walletDetailsData, StringsKt.equals(walletDetailsData.walletId, "Paytm", true)));
            }
        }

        // Opens a bottom-sheet wallet picker whose current choice starts as selectedWallet; while
        // selectedWallet is null nothing is shown. The picker lists every option in walletOptions
        // and marks the choice kept in a one-element list.
        @Override
        public final void onAddMoneyClick(WalletData walletDetailsData) {
            EvHomeFragment evHomeFragment = EvHomeFragment.this;
            WalletOptionItem walletOptionItem = evHomeFragment.selectedWallet;
            if (walletOptionItem != null) {
                // Inflated without a parent because the dialog supplies the container through
                // setContentView.
                View inflate = evHomeFragment.getLayoutInflater().inflate(R.layout.em_wallet_selection_bottomsheet_dialog, (ViewGroup) null);
                FragmentActivity activity = evHomeFragment.requireActivity();
                BottomSheetDialog dialog = new BottomSheetDialog(activity);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }
                dialog.setContentView(inflate);
                // setCanceledOnTouchOutside(true) comes after setCancelable(false); on a platform
                // Dialog that call switches cancelling back on, so outside taps still close the
                // sheet.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(true);
                // Holder for the adapter: the select listener must be built before the adapter, so
                // it captures this holder and reaches the adapter once it is assigned below.
                Ref.ObjectRef adapterRef = new Ref.ObjectRef<>();
                // One-element list holding the current choice, shared by the listener and the
                // adapter so both see the same selection.
                ArrayList<WalletOptionItem> arrayList = new ArrayList<>();
                arrayList.add(walletOptionItem);
                // Each lookup returns null when the sheet layout lacks that id, so every use below
                // is null-checked.
                CardView selectWalletCard = (CardView) dialog.findViewById(R.id.llSelectWallet);
                if (selectWalletCard != null) {
                    evHomeFragment.styleCardView(selectWalletCard);
                }
                View itvCancelView = (TextView) dialog.findViewById(R.id.itvCancel);
                RecyclerView rcvOptions = (RecyclerView) dialog.findViewById(R.id.rcvOptions);
                TextView addNewPaymentMethod = (TextView) dialog.findViewById(R.id.tvAddNewPaymentMethod);
                if (itvCancelView != null) {
                    itvCancelView.setOnClickListener(new DialogDismissListener(dialog, 4));
                }
                evHomeFragment.getContext();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(evHomeFragment.getContext());
                if (rcvOptions != null) {
                    rcvOptions.setLayoutManager(linearLayoutManager);
                }
                WalletOptionSelectListener walletOptionSelectListener = new WalletOptionSelectListener(arrayList, adapterRef, evHomeFragment, dialog);
                if (addNewPaymentMethod != null) {
                    ProfileUtils.setTextColorFromHex(ThemeUtils.INSTANCE, addNewPaymentMethod);
                }
                if (addNewPaymentMethod != null) {
                    AppUtils.applyStrikeThrough(addNewPaymentMethod);
                }
                if (addNewPaymentMethod != null) {
                    addNewPaymentMethod.setOnClickListener(new CancelClickListener(dialog, evHomeFragment, 26));
                }
                // i ends as 1 when no option's wallet id matches the fixed literal (ignoring case)
                // and 0 when one does; z records the match. An empty option list skips the scan
                // and gives i = 1. Example: options with ids A and the literal give z = true, i =
                // 0, so the add-new text is hidden.
                int i = 0;
                boolean z = false;
                if (!evHomeFragment.walletOptions.isEmpty()) {
                    Iterator<WalletOptionItem> it = evHomeFragment.walletOptions.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (StringsKt.equals(it.next().getWalletID(), "Paytm", true)) {
                            z = true;
                            break;
                        }
                    }
                }
                if (!z) {
                    i = 1;
                }
                // The option to add a new payment method is offered only while no Paytm wallet is linked
                if (i != 0) {
                    if (addNewPaymentMethod != null) {
                        addNewPaymentMethod.setVisibility(View.VISIBLE);
                    }
                } else if (addNewPaymentMethod != null) {
                    addNewPaymentMethod.setVisibility(View.GONE);
                }
                ArrayList<WalletOptionItem> allOptions = evHomeFragment.walletOptions;
                // Assigned into the holder only now, after the listener captured it; the adapter
                // gets every option plus the one-element selection list.
                adapterRef.element = new WalletOptionAdapter(allOptions, arrayList, walletOptionSelectListener);
                if (rcvOptions != null) {
                    Context context = rcvOptions.getContext();
                    rcvOptions.addItemDecoration(new DividerDecoration(context, 0, true, false, 0.0f, 0.0f, 118));
                }
                if (rcvOptions != null) {
                    rcvOptions.setAdapter((RecyclerView.Adapter) adapterRef.element);
                }
                dialog.show();
            }
        }
    };
    /**
     * Sends the tapped pending-payment data to the host as arguments for the pending-payments
     * screen; nothing happens without a comm listener.
     */
    public PendingPaymentsAdapterDelegate.Listener pendingPaymentsCallback = new PendingPaymentsAdapterDelegate.Listener() {
        @Override
        public final void onPayPendingClick(WalletBalance pendingPaymentsData) {
            EventListener eventListener = EvHomeFragment.this.getCommListener();
            if (eventListener != null) {
                eventListener.onEvent("EV_PENDING_PAYMENTS", PendingPaymentsFragment.Companion.createArguments(pendingPaymentsData));
            }
        }
    };
    /**
     * Any usage tap opens the usage screen; the unit type passed in is not forwarded with the
     * event.
     */
    public final StringResultListener usageCallback = new StringResultListener() {
        @Override
        public final void onResult(String unitType) {
            EventListener eventListener = EvHomeFragment.this.getCommListener();
            if (eventListener != null) {
                eventListener.onEvent("EV_USAGE", null);
            }
        }
    };
    /**
     * Explore taps go to the host with no payload.
     */
    public final QuickActionsAdapterDelegate.QuickActionsListener exploreCallback = new QuickActionsAdapterDelegate.QuickActionsListener() {
        @Override
        public final void onActionSelected() {
            EventListener eventListener = EvHomeFragment.this.getCommListener();
            if (eventListener != null) {
                eventListener.onEvent("EXPLORE", null);
            }
        }
    };
    /**
     * Posted on mainHandler. It re-checks activeBooking while holding a lock on this Runnable, so
     * a run still queued after the booking was cleared does nothing instead of reaching
     * checkBookingTimer with a null booking.
     */
    public final Runnable bookingTimerTask = new Runnable() {
        @Override
        public final void run() {
            EvHomeFragment evHomeFragment = EvHomeFragment.this;
            synchronized (this) {
                if (evHomeFragment.activeBooking != null) {
                    EvHomeFragment.checkBookingTimer(evHomeFragment);
                }
            }
        }
    };
    /**
     * Requests a bookings refresh and re-posts itself every 60000 ms, forming a loop that only
     * removeCallbacks ends; onPause and onDestroyView stop it, and onResume and the bookings
     * observers restart it.
     */
    public final Runnable bookingsRefreshTask = new Runnable() {
        @Override
        public final void run() {
            EvHomeFragment.this.requestRefreshedBookings();
            EvHomeFragment.this.refreshHandler.postDelayed(this, 60000L);
        }
    };
    /**
     * Registered in onAttach for event ids 6, 18, 20, 22 and 23. Ids 6, 22 and 23 reload wallet
     * details and ids 18 and 20 refresh bookings; id 23 also shows its data in a snackbar first
     * when that data is a String. Other ids are ignored.
     */
    public final EventCallback eventListener = new EventCallback() {
        @Override
        public final void onEvent(Event event) {
            switch (event.id) {
                case 6:
                    EvHomeFragment.this.requestWalletDetails();
                    return;
                case 18:
                    EvHomeFragment.this.requestRefreshedBookings();
                    return;
                case 20:
                    EvHomeFragment.this.requestRefreshedBookings();
                    return;
                case 22:
                    EvHomeFragment.this.requestWalletDetails();
                    return;
                case 23:
                    if (event.data instanceof String) {
                        FragmentActivity requireActivity = EvHomeFragment.this.requireActivity();
                        CustomSnackbar.SnackbarUtils.show(requireActivity, (String) event.data, 0, null, null, 252);
                    }
                    EvHomeFragment.this.requestWalletDetails();
                    return;
                default:
                    return;
            }
        }
    };

    /** The host that shows the active booking and the ongoing charging, or null. */
    public final WalletEventListener getWalletEventListener() {
        // The result of findChargingListener is cast directly; null passes through, but a non-null
        // listener of another type would throw ClassCastException.
        return (WalletEventListener) findChargingListener();
    }

    /**
     * Runs one countdown step for activeBooking, which must be non-null. It takes the minutes from
     * now to the booking end and subtracts the auto-stop time (0 without price info). Zero or less
     * re-requests active bookings and stops; otherwise the result is stored on the booking, the
     * booking goes to the host and the step is scheduled again in 30 s. Example: end 18:00,
     * auto-stop 10, now 17:30 gives 30 - 10 = 20, so it reschedules; at 17:52 it gives 8 - 10 = -2
     * and bookings reload.
     */
    public static final void checkBookingTimer(EvHomeFragment evHomeFragment) {
        DateUtils dateUtils = DateUtils.INSTANCE;
        Date time = Calendar.getInstance().getTime();
        // Now is formatted with the same pattern as the booking times so getMinutesBetween parses
        // both strings alike.
        String formatDate = dateUtils.formatDate(time, "yyyy-MM-dd HH:mm:ss.SSS");
        Booking booking = evHomeFragment.activeBooking;
        int minutesBetween = (int) dateUtils.getMinutesBetween(formatDate, booking.getEndTime(), "yyyy-MM-dd HH:mm:ss.SSS");
        Booking booking2 = evHomeFragment.activeBooking;
        ChargeRequest estimatedPriceInfo = booking2.getEstimatedPriceInfo();
        int differenceCalculated = minutesBetween - (estimatedPriceInfo != null ? estimatedPriceInfo.getAutoStopTime() : 0);
        Date time2 = Calendar.getInstance().getTime();
        String formatDate2 = dateUtils.formatDate(time2, "yyyy-MM-dd HH:mm:ss.SSS");
        Booking booking3 = evHomeFragment.activeBooking;
        String remainingMinutes = String.valueOf((int) dateUtils.getMinutesBetween(formatDate2, booking3.getEndTime(), "yyyy-MM-dd HH:mm:ss.SSS"));
        // Any queued step is removed before deciding, so at most one countdown step is ever
        // pending, and none remains on the stop branch.
        evHomeFragment.mainHandler.removeCallbacks(evHomeFragment.bookingTimerTask);
        if (differenceCalculated <= 0) {
            evHomeFragment.requestActiveBookings();
        } else {
            Booking booking4 = evHomeFragment.activeBooking;
            if (booking4 != null) {
                // The stored value lives on the same booking object that is handed to the host
                // just below.
                booking4.setDifferenceCalculated(differenceCalculated);
            }
            Booking booking5 = evHomeFragment.activeBooking;
            if (booking5 != null) {
                WalletEventListener walletEventListener = evHomeFragment.getWalletEventListener();
                if (walletEventListener != null) {
                    walletEventListener.onOptionRemoved(booking5);
                }
            }
            evHomeFragment.mainHandler.postDelayed(evHomeFragment.bookingTimerTask, 30000L);
        }
    }

    /**
     * Rebuilds the bookings part of the list from activeBookings. It first removes the
     * all-bookings and advance-booking rows, then follows one of three paths: an ongoing charging
     * session, an upcoming or current booking, or nothing. Every path except the ongoing-session
     * one ends by adding a fresh all-bookings row.
     */
    public static final void handleActiveBookings(EvHomeFragment evHomeFragment) {
        evHomeFragment.removeAllBookingsItem();
        evHomeFragment.removeCarousalItem();
        BookingList bookingList = evHomeFragment.activeBookings;
        ArrayList<ActiveBooking> sessions;
        // hasSessions is false for a null list, a null session list or an empty one.
        boolean hasSessions = bookingList != null && (sessions = bookingList.activeBookings) != null && !sessions.isEmpty();
        ActiveBooking chargingSession = null;
        // With a session, only the first one goes to the host and the method returns here, so the
        // rows removed above stay removed and the booking countdown is left as it was.
        if (hasSessions) {
            BookingList bookingList2 = evHomeFragment.activeBookings;
            if (bookingList2 != null) {
                ArrayList<ActiveBooking> sessions2 = bookingList2.activeBookings;
                if (sessions2 != null) {
                    chargingSession = CollectionsKt.firstOrNull(sessions2);
                }
            }
            WalletEventListener walletEventListener = evHomeFragment.getWalletEventListener();
            if (walletEventListener != null) {
                walletEventListener.onCardUpdated(true, chargingSession);
            }
            return;
        }
        // No ongoing session: the host's session card is cleared before bookings are examined.
        WalletEventListener walletEventListener = evHomeFragment.getWalletEventListener();
        if (walletEventListener != null) {
            walletEventListener.onCardUpdated(false, null);
        }
        BookingList bookingList2 = evHomeFragment.activeBookings;
        ArrayList<Booking> bookings;
        Booking booking;
        if (bookingList2 != null && (bookings = bookingList2.bookings) != null) {
            booking = CollectionsKt.firstOrNull(bookings);
        } else {
            booking = null;
        }
        // activeBooking becomes the first upcoming booking, or null when the list or its bookings
        // are missing or empty.
        evHomeFragment.activeBooking = booking;
        if (booking == null) {
            // With no booking the countdown is cancelled and only the all-bookings row is shown.
            evHomeFragment.mainHandler.removeCallbacks(evHomeFragment.bookingTimerTask);
            evHomeFragment.addAllBookingsItem();
            return;
        }
        String startTime = booking.getStartTime();
        // A missing start time leaves startDate null, which sends the booking to the upcoming
        // branch below.
        Date startDate = startTime != null ? DateUtils.INSTANCE.parseDate(startTime, "yyyy-MM-dd HH:mm:ss.SSS") : null;
        Calendar instance = Calendar.getInstance();
        Booking booking2 = evHomeFragment.activeBooking;
        String endTime;
        Date endDate;
        if (booking2 != null && (endTime = booking2.getEndTime()) != null) {
            endDate = DateUtils.INSTANCE.parseDate(endTime, "yyyy-MM-dd HH:mm:ss.SSS");
        } else {
            endDate = null;
        }
        if (endDate != null) {
            // The booking is treated as ending before its auto-stop time
            instance.setTime(endDate);
            Booking booking3 = evHomeFragment.activeBooking;
            ChargeRequest estimatedPriceInfo;
            int autoStopTime;
            if (booking3 != null && (estimatedPriceInfo = booking3.getEstimatedPriceInfo()) != null) {
                autoStopTime = estimatedPriceInfo.getAutoStopTime();
            } else {
                autoStopTime = 0;
            }
            // Example: an end time of 18:00 with an auto-stop time of
            // 15 gives an effective end of 17:45.
            instance.add(Calendar.MINUTE, -autoStopTime);
            endDate = instance.getTime();
        }
        // Decides the booking's state against now. Example: start today 10:00, end 12:00,
        // auto-stop 15 gives an effective end of 11:45; at 11:00 the booking is running, at 09:00
        // it is upcoming, and at 11:50 it has started but is past its effective end, so it reaches
        // the last branch.
        checkRunning: {
            if (startDate != null) {
                Date time = Calendar.getInstance().getTime();
                // A booking counts as running only when it started today, before now, and ends
                // after now. A booking with no end time is not treated as running.
                if (DateUtils.INSTANCE.isSameDay(startDate, time) && Calendar.getInstance().getTime().after(startDate)
                        && endDate != null && Calendar.getInstance().getTime().before(endDate)) {
                    WalletEventListener walletEventListener2 = evHomeFragment.getWalletEventListener();
                    if (walletEventListener2 != null) {
                        walletEventListener2.onOptionUpdated(true, evHomeFragment.activeBooking);
                    }
                    // A running booking starts the countdown at once through post rather than
                    // waiting 30 s for the first step.
                    evHomeFragment.mainHandler.post(evHomeFragment.bookingTimerTask);
                    break checkRunning;
                }
            }
            // Upcoming, or start time unknown: the booking is shown as the advance-booking row at
            // the top, the host's booking card is cleared and the countdown is cancelled.
            if (startDate == null || !Calendar.getInstance().getTime().after(startDate)) {
                Booking booking4 = evHomeFragment.activeBooking;
                AdvanceBookingAdapterDelegate.AdvanceBookingModule.ModuleData advanceBookingModuleData;
                if (booking4 != null) {
                    advanceBookingModuleData = new AdvanceBookingAdapterDelegate.AdvanceBookingModule.ModuleData(booking4);
                } else {
                    advanceBookingModuleData = null;
                }
                evHomeFragment.carousalItem = advanceBookingModuleData;
                if (advanceBookingModuleData != null) {
                    // Inserted at index 0, which is why findInsertIndex treats an existing
                    // advance-booking row as holding the first position.
                    evHomeFragment.listItems.add(0, advanceBookingModuleData);
                    CoordinatorBinding coordinatorBinding = evHomeFragment.binding;
                    // getAdapter returns null until onViewCreated attaches the adapter; the list
                    // still changes in that case, only the notify is skipped.
                    RecyclerView.Adapter adapter = coordinatorBinding.recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyItemInserted(0);
                    }
                }
                WalletEventListener walletEventListener2 = evHomeFragment.getWalletEventListener();
                if (walletEventListener2 != null) {
                    walletEventListener2.onOptionUpdated(false, null);
                }
                evHomeFragment.mainHandler.removeCallbacks(evHomeFragment.bookingTimerTask);
            } else {
                WalletEventListener walletEventListener2 = evHomeFragment.getWalletEventListener();
                if (walletEventListener2 != null) {
                    walletEventListener2.onOptionUpdated(false, null);
                }
                evHomeFragment.mainHandler.removeCallbacks(evHomeFragment.bookingTimerTask);
            }
        }
        // Reached from the running, upcoming and started paths; addAllBookingsItem places the row
        // through findInsertIndex(1).
        evHomeFragment.addAllBookingsItem();
    }

    /**
     * Removes one wallet-area row: the pending-payment row when it is in the list, otherwise the
     * wallet row. Both indices are taken before any removal and only one row goes per call, so if
     * both were present the wallet row would remain.
     */
    public static final void removeWalletItems(EvHomeFragment evHomeFragment) {
        PendingPaymentsAdapterDelegate.ModuleHolder.ModuleData moduleData = evHomeFragment.pendingPaymentItem;
        int pendingIndex = moduleData != null ? evHomeFragment.listItems.indexOf(moduleData) : -1;
        HomeWalletAdapterDelegate.ModuleHolder.ModuleData moduleData2 = evHomeFragment.walletItem;
        int walletIndex = moduleData2 != null ? evHomeFragment.listItems.indexOf(moduleData2) : -1;
        if (pendingIndex != -1) {
            evHomeFragment.listItems.remove(pendingIndex);
            CoordinatorBinding coordinatorBinding = evHomeFragment.binding;
            RecyclerView.Adapter adapter = coordinatorBinding.recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyItemRemoved(pendingIndex);
            }
        } else if (walletIndex != -1) {
            evHomeFragment.listItems.remove(walletIndex);
            CoordinatorBinding coordinatorBinding = evHomeFragment.binding;
            RecyclerView.Adapter adapter = coordinatorBinding.recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyItemRemoved(walletIndex);
            }
        }
    }

    /**
     * Re-issues the request belonging to a request tag, using the same tag strings the request
     * methods send; a null or unknown tag does nothing.
     */
    public static final void handleRefreshAction(EvHomeFragment evHomeFragment, String requestTag) {
        if (requestTag != null) {
            switch (requestTag) {
                case "GET_LAST_CAROUSAL_DATA":
                    evHomeFragment.requestLastCarousalData();
                    break;
                case "REFRESHED_ACTIVE_BOOKINGS_DATA":
                    evHomeFragment.requestRefreshedBookings();
                    break;
                case "GET_CAROUSAL_DATA":
                    evHomeFragment.requestCarousalData();
                    break;
                case "GET_PENDING_PAYMENTS":
                    evHomeFragment.requestPendingPayments();
                    break;
                case "GET_WALLET_DETAILS":
                    evHomeFragment.requestWalletDetails();
                    break;
                case "GET_ALL_ACTIVE_BOOKINGS":
                    evHomeFragment.requestActiveBookings();
                    break;
                case "GET_USAGE_HOME":
                    evHomeFragment.requestUsageHistory();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Resets the screen for another profile: all rows go at once, so notifyDataSetChanged is used
     * instead of per-item notifies, both host cards are cleared, and all five data sets reload.
     * The row fields keep their old objects, but indexOf on the emptied list returns -1, so they
     * count as absent.
     */
    @Override
    public final void onUserProfileChanged(boolean z) {
        this.listItems.clear();
        WalletEventListener walletEventListener = getWalletEventListener();
        if (walletEventListener != null) {
            walletEventListener.onOptionUpdated(false, null);
        }
        WalletEventListener walletEventListener2 = getWalletEventListener();
        if (walletEventListener2 != null) {
            walletEventListener2.onCardUpdated(false, null);
        }
        CoordinatorBinding coordinatorBinding = this.binding;
        RecyclerView.Adapter adapter = coordinatorBinding.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        requestWalletDetails();
        requestUsageHistory();
        requestActiveBookings();
        requestCarousalData();
        requestLastCarousalData();
    }

    /**
     * Creates a new all-bookings row on each call and inserts it at findInsertIndex(1). It does
     * not remove an existing one, so callers remove the old row first to avoid showing two.
     */
    public final void addAllBookingsItem() {
        int findInsertIndex = findInsertIndex(1);
        QuickActionsAdapterDelegate.QuickActionsModule.ModuleData moduleData = this.allBookingsItem = new QuickActionsAdapterDelegate.QuickActionsModule.ModuleData(null);
        this.listItems.add(findInsertIndex, moduleData);
        CoordinatorBinding coordinatorBinding = this.binding;
        RecyclerView.Adapter adapter = coordinatorBinding.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyItemInserted(findInsertIndex);
        }
    }

    /**
     * The tag matches a case in the error observer and in handleRefreshAction; a failure of this
     * carousel is ignored by the error observer.
     */
    public final void requestCarousalData() {
        EvDashboardViewModel evDashboardViewModel = this.viewModel;
        evDashboardViewModel.getWalletRepository().fetchCarousel("GET_CAROUSAL_DATA", "3");
    }

    /**
     * Same fetch as requestCarousalData but with its own tag and argument, so its failures and
     * refreshes are told apart from the other carousel.
     */
    public final void requestLastCarousalData() {
        EvDashboardViewModel evDashboardViewModel = this.viewModel;
        evDashboardViewModel.getWalletRepository().fetchCarousel("GET_LAST_CAROUSAL_DATA", "4");
    }

    /**
     * Shows no progress indicator, unlike requestRefreshedBookings, which uses another tag; a
     * failure with this tag replaces the all-bookings row but leaves the host cards alone.
     */
    public final void requestActiveBookings() {
        EvDashboardViewModel evDashboardViewModel = this.viewModel;
        evDashboardViewModel.getChargingRepository().fetchActiveBookings("GET_ALL_ACTIVE_BOOKINGS");
    }

    // Returns the list position at which a module of the given kind is inserted, relative to the modules already shown
    public final int findInsertIndex(int i) {
        int i2 = 0;
        if (i != 0) {
            int indexOf;
            int indexOf2;
            int indexOf3;
            int indexOf4;
            if (i != 1) {
                // Image carousel goes after the all-bookings row, else after the wallet row, else
                // after the pending-payment row, else at 0.
                if (i == 2) {
                    QuickActionsAdapterDelegate.QuickActionsModule.ModuleData quickActionsModuleData = this.allBookingsItem;
                    indexOf = quickActionsModuleData != null ? this.listItems.indexOf(quickActionsModuleData) : -1;
                    HomeWalletAdapterDelegate.ModuleHolder.ModuleData moduleData = this.walletItem;
                    indexOf2 = moduleData != null ? this.listItems.indexOf(moduleData) : -1;
                    PendingPaymentsAdapterDelegate.ModuleHolder.ModuleData moduleData2 = this.pendingPaymentItem;
                    indexOf3 = moduleData2 != null ? this.listItems.indexOf(moduleData2) : -1;
                    if (indexOf > -1) {
                        return indexOf + 1;
                    }
                    if (indexOf2 <= -1) {
                        if (indexOf3 <= -1) {
                            return i2;
                        }
                        return indexOf3 + 1;
                    }
                    return indexOf2 + 1;
                }
                // Usage goes after the image carousel, all-bookings, wallet or pending-payment
                // row, first match wins; the pending-payment case falls through to indexOf4 + 1
                // below.
                if (i != 3) {
                    return i2;
                }
                ScrollableImageAdapterDelegate.ScrollableImageModule.ModuleData scrollableImageModuleData = this.activeBookingsItem;
                indexOf = scrollableImageModuleData != null ? this.listItems.indexOf(scrollableImageModuleData) : -1;
                QuickActionsAdapterDelegate.QuickActionsModule.ModuleData quickActionsModuleData = this.allBookingsItem;
                indexOf2 = quickActionsModuleData != null ? this.listItems.indexOf(quickActionsModuleData) : -1;
                HomeWalletAdapterDelegate.ModuleHolder.ModuleData moduleData = this.walletItem;
                indexOf3 = moduleData != null ? this.listItems.indexOf(moduleData) : -1;
                PendingPaymentsAdapterDelegate.ModuleHolder.ModuleData moduleData2 = this.pendingPaymentItem;
                indexOf4 = moduleData2 != null ? this.listItems.indexOf(moduleData2) : -1;
                if (indexOf > -1) {
                    return indexOf + 1;
                }
                if (indexOf2 > -1) {
                    return indexOf2 + 1;
                }
                if (indexOf3 > -1) {
                    return indexOf3 + 1;
                }
                if (indexOf4 <= -1) {
                    return i2;
                }
            } else {
                // All-bookings goes after the wallet row, else after the pending-payment row.
                HomeWalletAdapterDelegate.ModuleHolder.ModuleData moduleData = this.walletItem;
                indexOf = moduleData != null ? this.listItems.indexOf(moduleData) : -1;
                PendingPaymentsAdapterDelegate.ModuleHolder.ModuleData moduleData2 = this.pendingPaymentItem;
                indexOf2 = moduleData2 != null ? this.listItems.indexOf(moduleData2) : -1;
                ScrollableImageAdapterDelegate.ScrollableImageModule.ModuleData scrollableImageModuleData = this.activeBookingsItem;
                indexOf3 = scrollableImageModuleData != null ? this.listItems.indexOf(scrollableImageModuleData) : -1;
                AdvanceBookingAdapterDelegate.AdvanceBookingModule.ModuleData advanceBookingModuleData = this.carousalItem;
                indexOf4 = advanceBookingModuleData != null ? this.listItems.indexOf(advanceBookingModuleData) : -1;
                if (indexOf > -1) {
                    return indexOf + 1;
                }
                if (indexOf2 > -1) {
                    return indexOf2 + 1;
                }
                // With no advance-booking row and the image carousel past the top, the row goes at
                // the image carousel's index minus one; an image row at 2 gives 1.
                if (indexOf3 > 0 && indexOf4 == -1) {
                    return indexOf3 - 1;
                }
                // Otherwise it follows the advance-booking row, or goes to 0 when that is absent
                // too.
                if (indexOf4 <= -1) {
                    return i2;
                }
            }
            // Shared exit: the row goes right after indexOf4, which is the pending-payment row for
            // kind 3 or the advance-booking row for kind 1.
            i2 = indexOf4 + 1;
        } else {
            // Wallet-area rows go at 1 when the advance-booking row exists, since that row sits at
            // 0. Otherwise, with the all-bookings row past the top, they go at its index minus
            // one, else at 0. Example: [image, all-bookings] gives 1 - 1 = 0.
            AdvanceBookingAdapterDelegate.AdvanceBookingModule.ModuleData advanceBookingModuleData = this.carousalItem;
            int carousalIndex = advanceBookingModuleData != null ? this.listItems.indexOf(advanceBookingModuleData) : -1;
            QuickActionsAdapterDelegate.QuickActionsModule.ModuleData quickActionsModuleData = this.allBookingsItem;
            int allBookingsIndex = quickActionsModuleData != null ? this.listItems.indexOf(quickActionsModuleData) : -1;
            if (carousalIndex > -1) {
                i2 = 1;
            } else if (allBookingsIndex > -1 && allBookingsIndex > 0) {
                i2 = allBookingsIndex - 1;
            }
        }
        return i2;
    }

    /**
     * Shows the loader; the pending-payments observer or the error observer hides it.
     */
    public final void requestPendingPayments() {
        showProgress();
        EvDashboardViewModel evDashboardViewModel = this.viewModel;
        evDashboardViewModel.getPaymentRepository().getPendingPayments();
    }

    /**
     * Asks for usage from the first day of the previous month through today. A missing user,
     * login, profile id or profile type is sent as an empty string rather than left out of the
     * map.
     */
    public final void requestUsageHistory() {
        EvDashboardViewModel evDashboardViewModel = this.viewModel;
        ChargingRequests usageRepository = evDashboardViewModel.getBookingRepository();
        HashMap<String, String> map = new HashMap<>();
        Calendar instance = Calendar.getInstance();
        // Locale.ENGLISH keeps the digits and format fixed whatever the device locale is.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // endDate is formatted before the calendar moves back, so it is today.
        String endDate = format.format(instance.getTime());
        // Example: on 15 March the range runs from 1
        // February to 15 March.
        instance.add(Calendar.MONTH, -1);
        instance.set(Calendar.DAY_OF_MONTH, 1);
        String startDate = format.format(instance.getTime());
        UtilityAccount currentUser = ServiceAddressHelper.getSelectedAddress();
        String profileType = "";
        String userId;
        if (currentUser == null || (userId = currentUser.getUserId()) == null) {
            userId = "";
        }
        map.put("UserID", userId);
        app.maintenance.UserProfile loginUser = SharedUser.getUser();
        String userName;
        if (loginUser == null || (userName = loginUser.userName) == null) {
            userName = "";
        }
        map.put("UserName", userName);
        map.put("StartDate", startDate);
        map.put("EndDate", endDate);
        ProfileManager profileManager = ProfileManager.instance;
        UserProfile selectedProfile = profileManager.getSelectedProfile();
        String profileId;
        if (selectedProfile == null || (profileId = selectedProfile.getProfileId()) == null) {
            profileId = "";
        }
        map.put("ProfileId", profileId);
        UserProfile selectedProfile2 = profileManager.getSelectedProfile();
        if (selectedProfile2 != null) {
            String type = selectedProfile2.getProfileType();
            if (type != null) {
                profileType = type;
            }
        }
        map.put("ProfileType", profileType);
        // Sent through the booking repository under tag GET_USAGE_HOME; a failure with that tag
        // makes the error observer show a zeroed usage row instead.
        ApiRequest.sendRequest(usageRepository, "https://ev-service.example/EVAPI/ChargeEV/GetUsageHistory", "GET_USAGE_HOME",
                map, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    /**
     * Sends deviceId, which onViewCreated fills before its first call; the wallet-details observer
     * then chains into requestPendingPayments.
     */
    public final void requestWalletDetails() {
        showProgress();
        EvDashboardViewModel evDashboardViewModel = this.viewModel;
        String deviceId = this.deviceId;
        evDashboardViewModel.getPaymentRepository().getWalletDetails("GET_WALLET_DETAILS", deviceId);
    }

    /**
     * Used by the one-minute loop, by events 18 and 20 and by handleRefreshAction; it shows the
     * loader, unlike requestActiveBookings, and its failures clear both host cards.
     */
    public final void requestRefreshedBookings() {
        showProgress();
        EvDashboardViewModel evDashboardViewModel = this.viewModel;
        evDashboardViewModel.getChargingRepository().fetchActiveBookings("REFRESHED_ACTIVE_BOOKINGS_DATA");
    }

    /**
     * Removes the advance-booking row if it is shown; the field keeps its object, but later
     * indexOf calls return -1 for it.
     */
    public final void removeCarousalItem() {
        AdvanceBookingAdapterDelegate.AdvanceBookingModule.ModuleData advanceBookingModuleData = this.carousalItem;
        int indexOf = advanceBookingModuleData != null ? this.listItems.indexOf(advanceBookingModuleData) : -1;
        if (indexOf != -1) {
            this.listItems.remove(indexOf);
            CoordinatorBinding coordinatorBinding = this.binding;
            RecyclerView.Adapter adapter = coordinatorBinding.recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyItemRemoved(indexOf);
            }
        }
    }

    /**
     * Removes the all-bookings row if shown, with the same index-then-notify pairing as the other
     * remove helpers.
     */
    public final void removeAllBookingsItem() {
        QuickActionsAdapterDelegate.QuickActionsModule.ModuleData quickActionsModuleData = this.allBookingsItem;
        int indexOf = quickActionsModuleData != null ? this.listItems.indexOf(quickActionsModuleData) : -1;
        if (indexOf != -1) {
            this.listItems.remove(indexOf);
            CoordinatorBinding coordinatorBinding = this.binding;
            RecyclerView.Adapter adapter = coordinatorBinding.recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyItemRemoved(indexOf);
            }
        }
    }

    /**
     * Only a result for request code 102 that came back RESULT_OK reloads wallets; any other
     * result just reaches the superclass.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 102 && i2 == Activity.RESULT_OK) {
            requestWalletDetails();
        }
    }

    /**
     * Subscribes eventListener for five event ids with this fragment as owner; onDetach removes
     * the same five ids, so both lists must be kept in step.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        Analytics analytics = Analytics.INSTANCE;
        analytics.register(6, this, this.eventListener);
        analytics.register(18, this, this.eventListener);
        analytics.register(20, this, this.eventListener);
        analytics.register(22, this, this.eventListener);
        analytics.register(23, this, this.eventListener);
    }

    /**
     * Binds the root scroll view, the greeting gradient and the module list. i tracks the id being
     * looked up, so a missing view produces a NullPointerException naming the first id not found.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = inflater.inflate(R.layout.em_home_dashboard_fragment, viewGroup, false);
        NestedScrollView nestedScrollView = (NestedScrollView) inflate;
        int i = R.id.greetingGradientView;
        View gradientView = androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.greetingGradientView);
        if (gradientView != null) {
            i = R.id.rcvHomeModuleList;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.rcvHomeModuleList);
            if (recyclerView != null) {
                NestedScrollView root = (this.binding = new CoordinatorBinding(nestedScrollView, nestedScrollView, gradientView, recyclerView)).root;
                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Stops both handler loops before dropping the binding, so no refresh or countdown step is
     * started after the view is gone.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.refreshHandler.removeCallbacks(this.bookingsRefreshTask);
        this.mainHandler.removeCallbacks(this.bookingTimerTask);
        this.binding = null;
        clearViewCache();
    }

    /**
     * Undoes the five registrations from onAttach.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        Analytics analytics = Analytics.INSTANCE;
        analytics.unregister(6, this.eventListener);
        analytics.unregister(18, this.eventListener);
        analytics.unregister(20, this.eventListener);
        analytics.unregister(22, this.eventListener);
        analytics.unregister(23, this.eventListener);
    }

    /**
     * Only the refresh loop stops here; the booking countdown on mainHandler keeps running until
     * onDestroyView.
     */
    @Override
    public final void onPause() {
        super.onPause();
        this.refreshHandler.removeCallbacks(this.bookingsRefreshTask);
    }

    /**
     * Removing before posting keeps a single loop even when the task was already queued; the first
     * refresh comes a full minute after resuming.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.refreshHandler.removeCallbacks(this.bookingsRefreshTask);
        this.refreshHandler.postDelayed(this.bookingsRefreshTask, 60000L);
    }

    /**
     * Reads the device id first because the requestWalletDetails call at the end sends it.
     */
    @Override
    @SuppressLint("HardwareIds")
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        String string = Settings.Secure.getString(requireActivity().getContentResolver(), "android_id");
        this.deviceId = string;
        CoordinatorBinding coordinatorBinding = this.binding;
        coordinatorBinding.recyclerView.setHasFixedSize(false);
        RecyclerView recyclerView = coordinatorBinding.recyclerView;
        getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        android.support.v4.media.MiscUtils.useDefaultItemAnimator(coordinatorBinding.recyclerView);
        RecyclerView spacedRecyclerView = coordinatorBinding.recyclerView;
        int spacing = (int) android.support.v4.media.SharedHelpers.getDimension(GlobalAccess.companion, R.dimen.horizontal_vertical_cell_spacing);
        spacedRecyclerView.addItemDecoration(new EndSpacingDecoration(spacing));
        // The flag is cleared before the dialog is built, so it is shown at most once per pending
        // flag.
        if (touchIdPromptPending && !PreferenceStore.getBoolean("TOUCHENABBLED")) {
            touchIdPromptPending = false;
            ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
            String title = getMlString(R.string.ML_TouchIdPermit);
            FragmentActivity requireActivity = requireActivity();
            String message = getMlString(R.string.ML_Enable_Security);
            String positiveLabel = getMlString(R.string.ML_Enable);
            String negativeLabel = getMlString(R.string.ML_Not_Now);
            Context requireContext = requireContext();
            TypedValue typedValue = android.support.v4.media.SharedHelpers.newTypedValue(requireContext, "requireContext()");
            requireContext.getTheme().resolveAttribute(R.attr.scmTextColorSecondary, typedValue, true);
            int type = typedValue.type;
            // Only colour values of the attribute are used; otherwise -1
            int textColor = type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT ? typedValue.data : -1;
            ClickDispatcher clickDispatcher = new ClickDispatcher(this, 17);
            ActionClickListener disableTouchAction = ActionClickListener.ACTION_DISABLE_TOUCH;
            ScmAlertDialog.DialogHelper.showWithDrawable(dialogHelper, title, requireActivity, message, null, null, positiveLabel, clickDispatcher, negativeLabel, disableTouchAction, 0, textColor, 0, 0, 0, 244776);
        }
        CoordinatorBinding coordinatorBinding2 = this.binding;
        RecyclerView rcvHomeModuleList = coordinatorBinding2.recyclerView;
        ArrayList<AdapterItem> list = this.listItems;
        // Each view-type key maps to one delegate; the delegates that handle taps get the
        // callbacks defined on this fragment.
        ItemTypeRegistry registry = new ItemTypeRegistry<>();
        registry.register(2, new AdvanceBookingAdapterDelegate(this.allBookingsCallback));
        registry.register(3, new ScrollableImageAdapterDelegate());
        registry.register(4, new ScrollableBannerAdapterDelegate());
        registry.register(6, new HomeWalletAdapterDelegate(this.walletCallback));
        registry.register(7, new PendingPaymentsAdapterDelegate(this.pendingPaymentsCallback));
        registry.register(8, new EmUsageScrollableAdapterDelegate(this.usageCallback));
        registry.register(9, new QuickActionsAdapterDelegate(this.exploreCallback));
        // listItems is a field and outlives the view, so it is emptied before the new adapter is
        // attached; otherwise rows from an earlier view would show again next to the reloaded
        // ones.
        list.clear();
        rcvHomeModuleList.setAdapter(new ItemAdapter(list, registry));
        // Wallet details are requested first; their observer then requests pending payments, so
        // the wallet-area row waits on both results.
        requestWalletDetails();
        requestUsageHistory();
        requestActiveBookings();
        requestCarousalData();
        requestLastCarousalData();
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        return buildAddressHeader(true, true, ProfileManager.instance.getSelectedProfile(), new app.dispatch.ClickDispatcher(this, 12));
    }

    /**
     * Subscribes one observer per view-model LiveData, each owned by this fragment's lifecycle.
     * Each result edits listItems through the row fields and findInsertIndex, and the error
     * observer supplies the fallback for each request tag.
     */
    @Override
    public final void onRefresh() {
        EvDashboardViewModel evDashboardViewModel = this.viewModel;
        LiveData carousalData = evDashboardViewModel.getCarousalData();
        // Stores the images and, when there are any, inserts a new image-carousel row at
        // findInsertIndex(2); an empty list only updates carousalList.
        final class CarousalDataHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o1) {
                ArrayList arrayList = (ArrayList) o1;
                EvHomeFragment evHomeFragment = EvHomeFragment.this;
                evHomeFragment.carousalList = arrayList;
                if (!EvHomeFragment.this.carousalList.isEmpty()) {
                    int findInsertIndex = EvHomeFragment.this.findInsertIndex(2);
                    EvHomeFragment fragment = EvHomeFragment.this;
                    ScrollableImageAdapterDelegate.ScrollableImageModule.ModuleData moduleData = fragment.activeBookingsItem = new ScrollableImageAdapterDelegate.ScrollableImageModule.ModuleData(arrayList);
                    fragment.listItems.add(findInsertIndex, moduleData);
                    CoordinatorBinding coordinatorBinding = EvHomeFragment.this.binding;
                    RecyclerView.Adapter adapter = coordinatorBinding.recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyItemInserted(findInsertIndex);
                    }
                }
                return Unit.INSTANCE;
            }

            public CarousalDataHandler() {
                super(1);
            }
        }
        CarousalDataHandler carousalDataHandler = new CarousalDataHandler();
        carousalData.observe(this, new LiveDataObserver(carousalDataHandler, 15));
        EvDashboardViewModel evDashboardViewModel2 = this.viewModel;
        LiveData lastCarousalData = evDashboardViewModel2.lastCarousalData;
        // A non-empty banner list is appended as the last row, so its position is size - 1 once
        // added.
        final class LastCarousalDataHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o1) {
                ArrayList arrayList = (ArrayList) o1;
                EvHomeFragment evHomeFragment = EvHomeFragment.this;
                evHomeFragment.lastCarousalList = arrayList;
                if (!EvHomeFragment.this.lastCarousalList.isEmpty()) {
                    EvHomeFragment fragment = EvHomeFragment.this;
                    fragment.listItems.add(new ScrollableBannerAdapterDelegate.ScrollableBannerModule.ModuleData(fragment.lastCarousalList));
                    CoordinatorBinding coordinatorBinding = EvHomeFragment.this.binding;
                    RecyclerView.Adapter adapter = coordinatorBinding.recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyItemInserted(EvHomeFragment.this.listItems.size() - 1);
                    }
                }
                return Unit.INSTANCE;
            }

            public LastCarousalDataHandler() {
                super(1);
            }
        }
        LastCarousalDataHandler lastCarousalDataHandler = new LastCarousalDataHandler();
        lastCarousalData.observe(this, new LiveDataObserver(lastCarousalDataHandler, 12));
        EvDashboardViewModel evDashboardViewModel3 = this.viewModel;
        LiveData activeBookingsData = evDashboardViewModel3.getActiveBookings();
        // Hides the loader, rebuilds the bookings rows, and restarts the one-minute loop so the
        // next refresh comes a full minute after this result.
        final class ActiveBookingsHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o1) {
                BookingList bookingList = (BookingList) o1;
                EvHomeFragment.this.hideLoader();
                EvHomeFragment evHomeFragment = EvHomeFragment.this;
                evHomeFragment.activeBookings = bookingList;
                EvHomeFragment.handleActiveBookings(evHomeFragment);
                EvHomeFragment fragment = EvHomeFragment.this;
                fragment.refreshHandler.removeCallbacks(fragment.bookingsRefreshTask);
                EvHomeFragment fragment2 = EvHomeFragment.this;
                fragment2.refreshHandler.postDelayed(fragment2.bookingsRefreshTask, 60000L);
                return Unit.INSTANCE;
            }

            public ActiveBookingsHandler() {
                super(1);
            }
        }
        ActiveBookingsHandler activeBookingsHandler = new ActiveBookingsHandler();
        activeBookingsData.observe(this, new FunctionObserver(activeBookingsHandler, 10));
        EvDashboardViewModel evDashboardViewModel4 = this.viewModel;
        LiveData allActiveBookingsData = evDashboardViewModel4.getAllActiveBookings();
        // Same handling as the observer above, except that it does not hide the loader.
        final class AllActiveBookingsHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o1) {
                BookingList bookingList = (BookingList) o1;
                EvHomeFragment evHomeFragment = EvHomeFragment.this;
                evHomeFragment.activeBookings = bookingList;
                EvHomeFragment.handleActiveBookings(evHomeFragment);
                EvHomeFragment fragment = EvHomeFragment.this;
                fragment.refreshHandler.removeCallbacks(fragment.bookingsRefreshTask);
                EvHomeFragment fragment2 = EvHomeFragment.this;
                fragment2.refreshHandler.postDelayed(fragment2.bookingsRefreshTask, 60000L);
                return Unit.INSTANCE;
            }

            public AllActiveBookingsHandler() {
                super(1);
            }
        }
        AllActiveBookingsHandler allActiveBookingsHandler = new AllActiveBookingsHandler();
        allActiveBookingsData.observe(this, new LiveDataObserver(allActiveBookingsHandler, 16));
        EvDashboardViewModel evDashboardViewModel5 = this.viewModel;
        LiveData homeUsageData = evDashboardViewModel5.getHomeUsage();
        // Stores the report and inserts a usage row built from its items at findInsertIndex(3).
        final class HomeUsageHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o1) {
                UsageReport report = (UsageReport) o1;
                EvHomeFragment evHomeFragment = EvHomeFragment.this;
                evHomeFragment.usageReport = report;
                int findInsertIndex = evHomeFragment.findInsertIndex(3);
                EvHomeFragment fragment = EvHomeFragment.this;
                EmUsageScrollableAdapterDelegate.MyAdapterDelegateModule.ModuleData moduleData = fragment.usageItem = new EmUsageScrollableAdapterDelegate.MyAdapterDelegateModule.ModuleData(report.items);
                fragment.listItems.add(findInsertIndex, moduleData);
                CoordinatorBinding coordinatorBinding = EvHomeFragment.this.binding;
                RecyclerView.Adapter adapter = coordinatorBinding.recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyItemInserted(findInsertIndex);
                }
                return Unit.INSTANCE;
            }

            public HomeUsageHandler() {
                super(1);
            }
        }
        HomeUsageHandler homeUsageHandler = new HomeUsageHandler();
        homeUsageData.observe(this, new LiveDataObserver(homeUsageHandler, 13));
        EvDashboardViewModel evDashboardViewModel6 = this.viewModel;
        LiveData pendingPaymentsData = evDashboardViewModel6.getPendingPayments();
        // Replaces the wallet-area row. After hiding the loader and removing the current row, a
        // non-null result becomes a pending-payment row tied to the wallet with the same id; a
        // null result falls back to the row for defaultWallet, and shows nothing when that is null
        // too.
        final class PendingPaymentsHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o1) {
                WalletBalance walletBalance = (WalletBalance) o1;
                EvHomeFragment.this.hideLoader();
                EvHomeFragment evHomeFragment = EvHomeFragment.this;
                evHomeFragment.pendingPayments = walletBalance;
                EvHomeFragment.removeWalletItems(evHomeFragment);
                // Computed after the removal so the index reflects the list as it now stands.
                int findInsertIndex = evHomeFragment.findInsertIndex(0);
                EvHomeFragment fragment = EvHomeFragment.this;
                WalletBalance pending = fragment.pendingPayments;
                HomeWalletAdapterDelegate.ModuleHolder.ModuleData walletModule = null;
                Object match = null;
                if (pending != null) {
                    EvHomeFragment fragment2 = EvHomeFragment.this;
                    for (Object item : fragment2.walletDataList) {
                        String walletId = ((WalletData) item).walletId;
                        WalletBalance current = fragment2.pendingPayments;
                        // Objects.equals is exact and case-sensitive, and a wallet with a null id
                        // matches a null pending wallet; no match leaves the wallet null in the
                        // row.
                        if (Objects.equals(walletId, current.wallet)) {
                            match = item;
                            break;
                        }
                    }
                    WalletData walletData = (WalletData) match;
                    fragment.pendingPaymentItem = new PendingPaymentsAdapterDelegate.ModuleHolder.ModuleData(pending, walletData);
                    EvHomeFragment fragment3 = EvHomeFragment.this;
                    PendingPaymentsAdapterDelegate.ModuleHolder.ModuleData pendingItem = fragment3.pendingPaymentItem;
                    if (pendingItem != null) {
                        fragment3.listItems.add(findInsertIndex, pendingItem);
                    }
                    CoordinatorBinding coordinatorBinding = EvHomeFragment.this.binding;
                    RecyclerView.Adapter adapter = coordinatorBinding.recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyItemInserted(findInsertIndex);
                    }
                } else {
                    WalletData walletData = fragment.defaultWallet;
                    if (walletData != null) {
                        // The flag is true only when more than one enabled wallet exists; two
                        // wallets give true, one gives false.
                        walletModule = new HomeWalletAdapterDelegate.ModuleHolder.ModuleData(walletData, fragment.walletDataList.size() > 1);
                    }
                    fragment.walletItem = walletModule;
                    EvHomeFragment fragment2 = EvHomeFragment.this;
                    HomeWalletAdapterDelegate.ModuleHolder.ModuleData walletModule2 = fragment2.walletItem;
                    if (walletModule2 != null) {
                        fragment2.listItems.add(findInsertIndex, walletModule2);
                        CoordinatorBinding coordinatorBinding = fragment2.binding;
                        RecyclerView.Adapter adapter = coordinatorBinding.recyclerView.getAdapter();
                        if (adapter != null) {
                            adapter.notifyItemInserted(findInsertIndex);
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            public PendingPaymentsHandler() {
                super(1);
            }
        }
        PendingPaymentsHandler pendingPaymentsHandler = new PendingPaymentsHandler();
        pendingPaymentsData.observe(this, new FunctionObserver(pendingPaymentsHandler, 11));
        EvDashboardViewModel evDashboardViewModel7 = this.viewModel;
        LiveData walletDetailsData = evDashboardViewModel7.getWalletDetails();
        // Rebuilds wallet state from the full list: keeps enabled wallets, names them from
        // matching profiles, builds one picker option per wallet, picks defaultWallet and
        // selectedWallet, then hides the loader and requests pending payments.
        final class WalletDetailsHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o1) {
                Iterable iterable = (ArrayList) o1;
                EvHomeFragment.this.walletDataList.clear();
                ArrayList<WalletData> enabledWallets = new ArrayList<>();
                for (Object item : iterable) {
                    // Disabled wallets are dropped here, so neither the wallet list nor the picker
                    // options include them.
                    if (((WalletData) item).enabled) {
                        enabledWallets.add((WalletData) item);
                    }
                }
                int size = enabledWallets.size();
                for (int i = 0; i < size; i++) {
                    // Profiles are matched to each wallet by profile id, ignoring case; a wallet
                    // without a match keeps its current account name.
                    Iterator iterator = ((ArrayList) EvHomeFragment.this.paymentMethods.getValue()).iterator();
                    Object match;
                    while (true) {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        Object next = iterator.next();
                        if (StringsKt.equals(((UserProfile) next).getProfileId(), enabledWallets.get(i).profileId, true)) {
                            match = next;
                            break;
                        }
                    }
                    UserProfile userProfile = (UserProfile) match;
                    if (userProfile != null) {
                        enabledWallets.get(i).setAccountName(userProfile.getOrganizationName());
                    }
                }
                EvHomeFragment.this.walletDataList.addAll(enabledWallets);
                EvHomeFragment.this.walletOptions.clear();
                EvHomeFragment evHomeFragment = EvHomeFragment.this;
                ArrayList<WalletOptionItem> options = evHomeFragment.walletOptions;
                ArrayList<WalletData> wallets = evHomeFragment.walletDataList;
                Context context = evHomeFragment.requireContext();
                ArrayList<WalletOptionItem> convertedOptions = new ArrayList<>();
                int walletCount = wallets.size();
                for (int i = 0; i < walletCount; i++) {
                    // The option id is the wallet's index as a string; the third wallet gets "2".
                    convertedOptions.add(new WalletOptionItemImpl(String.valueOf(i), wallets.get(i).getTitle(), wallets.get(i).walletId,
                            wallets.get(i).profileId, wallets.get(i).profileType, wallets.get(i).walletBalance, wallets.get(i).getLogoBitmap(context)));
                }
                options.addAll(convertedOptions);
                // flaggedDefault is the first wallet with isDefault set, or null.
                WalletData flaggedDefault = null;
                for (WalletData wallet : EvHomeFragment.this.walletDataList) {
                    if (wallet.isDefault) {
                        flaggedDefault = wallet;
                        break;
                    }
                }
                EvHomeFragment fragment = EvHomeFragment.this;
                WalletData chosenWallet = null;
                // Without a flagged default, the first wallet whose id matches the fixed fallback
                // id (ignoring case) is chosen; with one, the loop finds that same first flagged
                // wallet again.
                if (flaggedDefault == null) {
                    for (WalletData wallet : fragment.walletDataList) {
                        if (StringsKt.equals(wallet.walletId, "TATAEZWALLET", true)) {
                            chosenWallet = wallet;
                            break;
                        }
                    }
                } else {
                    for (WalletData wallet : fragment.walletDataList) {
                        if (wallet.isDefault) {
                            chosenWallet = wallet;
                            break;
                        }
                    }
                }
                // Null when no wallet is flagged and none has the fallback id; a null
                // pending-payments result then adds no wallet row.
                fragment.defaultWallet = chosenWallet;
                EvHomeFragment fragment2 = EvHomeFragment.this;
                WalletOptionItem chosenOption = null;
                // The option must match both the wallet id and the profile id of the flagged
                // wallet, so the same wallet id under another profile is not picked.
                if (flaggedDefault != null) {
                    for (WalletOptionItem option : fragment2.walletOptions) {
                        if (StringsKt.equals(option.getWalletID(), flaggedDefault.walletId, true)
                                && StringsKt.equals(option.getProfileID(), flaggedDefault.profileId, true)) {
                            chosenOption = option;
                            break;
                        }
                    }
                } else {
                    // The fallback matches on wallet id alone; selectedWallet stays null when no
                    // option matches, which keeps onAddMoneyClick from opening the picker.
                    for (WalletOptionItem option : fragment2.walletOptions) {
                        if (StringsKt.equals(option.getWalletID(), "TATAEZWALLET", true)) {
                            chosenOption = option;
                            break;
                        }
                    }
                }
                fragment2.selectedWallet = chosenOption;
                EvHomeFragment.this.hideLoader();
                // Requested last because the pending-payments observer reads walletDataList and
                // defaultWallet, both set above.
                EvHomeFragment.this.requestPendingPayments();
                return Unit.INSTANCE;
            }

            public WalletDetailsHandler() {
                super(1);
            }
        }
        WalletDetailsHandler walletDetailsHandler = new WalletDetailsHandler();
        walletDetailsData.observe(this, new LiveDataObserver(walletDetailsHandler, 17));
        EvDashboardViewModel evDashboardViewModel8 = this.viewModel;
        LiveData errorData = evDashboardViewModel8.errorData;
        // Central failure handler; every branch first hides the loader. Codes 102 and 103 show a
        // retry snackbar, 105 shows the no-connection dialog, 401 shows the session-expired
        // dialog, and any other code is handled by the failed request's tag. A null or unlisted
        // tag shows the error message in a snackbar.
        final class ErrorResponseHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o1) {
                ApiResponse response = (ApiResponse) o1;
                EvHomeFragment.this.hideLoader();
                int errorCode = response.errorCode;
                if (errorCode != 102 && errorCode != 103) {
                    if (errorCode != 105) {
                        if (errorCode != 401) {
                            String requestTag = response.requestTag;
                            if (requestTag != null) {
                                switch (requestTag) {
                                    // Carousel failures are ignored, so the carousel rows are
                                    // simply not added.
                                    case "GET_LAST_CAROUSAL_DATA":
                                        break;
                                    // A failed refresh clears the bookings state: countdown
                                    // stopped, both host cards cleared, advance-booking row
                                    // removed, and one fresh all-bookings row put back.
                                    case "REFRESHED_ACTIVE_BOOKINGS_DATA": {
                                        EvHomeFragment fragment = EvHomeFragment.this;
                                        fragment.activeBookings = null;
                                        fragment.mainHandler.removeCallbacks(fragment.bookingTimerTask);
                                        WalletEventListener walletEventListener = EvHomeFragment.this.getWalletEventListener();
                                        if (walletEventListener != null) {
                                            walletEventListener.onOptionUpdated(false, null);
                                        }
                                        WalletEventListener walletEventListener2 = EvHomeFragment.this.getWalletEventListener();
                                        if (walletEventListener2 != null) {
                                            walletEventListener2.onCardUpdated(false, null);
                                        }
                                        EvHomeFragment.this.removeCarousalItem();
                                        EvHomeFragment.this.removeAllBookingsItem();
                                        EvHomeFragment.this.addAllBookingsItem();
                                        break;
                                    }
                                    case "GET_CAROUSAL_DATA":
                                        break;
                                    // Handled like a null pending-payments result: the wallet-area
                                    // row is replaced by the default wallet's row, if there is
                                    // one.
                                    case "GET_PENDING_PAYMENTS": {
                                        EvHomeFragment fragment = EvHomeFragment.this;
                                        fragment.pendingPayments = null;
                                        EvHomeFragment.removeWalletItems(fragment);
                                        int findInsertIndex = EvHomeFragment.this.findInsertIndex(0);
                                        EvHomeFragment fragment2 = EvHomeFragment.this;
                                        WalletData walletData = fragment2.defaultWallet;
                                        fragment2.walletItem = walletData != null
                                                ? new HomeWalletAdapterDelegate.ModuleHolder.ModuleData(walletData, fragment2.walletDataList.size() > 1)
                                                : null;
                                        EvHomeFragment fragment3 = EvHomeFragment.this;
                                        HomeWalletAdapterDelegate.ModuleHolder.ModuleData walletModule = fragment3.walletItem;
                                        if (walletModule != null) {
                                            fragment3.listItems.add(findInsertIndex, walletModule);
                                            CoordinatorBinding coordinatorBinding = fragment3.binding;
                                            RecyclerView.Adapter adapter = coordinatorBinding.recyclerView.getAdapter();
                                            if (adapter != null) {
                                                adapter.notifyItemInserted(findInsertIndex);
                                            }
                                        }
                                        break;
                                    }
                                    // Wallet state is wiped and the wallet-area row removed, yet
                                    // pending payments are still requested; with defaultWallet
                                    // null, that result can only add a pending-payment row.
                                    case "GET_WALLET_DETAILS": {
                                        EvHomeFragment.this.walletDataList.clear();
                                        EvHomeFragment.this.walletOptions.clear();
                                        EvHomeFragment fragment = EvHomeFragment.this;
                                        fragment.defaultWallet = null;
                                        EvHomeFragment.removeWalletItems(fragment);
                                        EvHomeFragment.this.requestPendingPayments();
                                        FragmentActivity activity = EvHomeFragment.this.requireActivity();
                                        CustomSnackbar.SnackbarUtils.show(activity, response.message, 0, null, null, 252);
                                        break;
                                    }
                                    // Like the refresh failure, but the host cards are left as
                                    // they are; the all-bookings row is replaced through
                                    // findInsertIndex(1).
                                    case "GET_ALL_ACTIVE_BOOKINGS": {
                                        EvHomeFragment fragment = EvHomeFragment.this;
                                        fragment.activeBookings = null;
                                        fragment.mainHandler.removeCallbacks(fragment.bookingTimerTask);
                                        EvHomeFragment.this.removeAllBookingsItem();
                                        int findInsertIndex = EvHomeFragment.this.findInsertIndex(1);
                                        EvHomeFragment fragment2 = EvHomeFragment.this;
                                        QuickActionsAdapterDelegate.QuickActionsModule.ModuleData moduleData = fragment2.allBookingsItem = new QuickActionsAdapterDelegate.QuickActionsModule.ModuleData(null);
                                        fragment2.listItems.add(findInsertIndex, moduleData);
                                        CoordinatorBinding coordinatorBinding = EvHomeFragment.this.binding;
                                        RecyclerView.Adapter adapter = coordinatorBinding.recyclerView.getAdapter();
                                        if (adapter != null) {
                                            adapter.notifyItemInserted(findInsertIndex);
                                        }
                                        break;
                                    }
                                    case "GET_USAGE_HOME": {
                                        // Shows an empty usage summary for the current and previous month
                                        EvHomeFragment fragment = EvHomeFragment.this;
                                        UsageReport emptyReport = new UsageReport();
                                        Calendar instance = Calendar.getInstance();
                                        DateUtils dateUtils = DateUtils.INSTANCE;
                                        Date time = instance.getTime();
                                        String currentMonth = dateUtils.formatDate(time, "MMM yyyy");
                                        // The month before the
                                        // current one.
                                        instance.add(Calendar.MONTH, -1);
                                        String previousMonth = android.support.v4.media.MiscUtils.formatCalendar(instance, "calendar.time", dateUtils, "MMM yyyy");
                                        emptyReport.items.add(new UsageItem("kWh", 0.0, 0.0, previousMonth, currentMonth));
                                        emptyReport.items.add(new UsageItem("Currency", 0.0, 0.0, previousMonth, currentMonth));
                                        emptyReport.items.add(new UsageItem("TIME_SPENT", 0.0, 0.0, previousMonth, currentMonth));
                                        fragment.usageReport = emptyReport;
                                        EvHomeFragment fragment2 = EvHomeFragment.this;
                                        UsageReport report = fragment2.usageReport;
                                        // The report was assigned just above, so this check passes
                                        // here; the row goes in at findInsertIndex(3) as in the
                                        // usage observer.
                                        if (report != null) {
                                            int findInsertIndex = fragment2.findInsertIndex(3);
                                            EmUsageScrollableAdapterDelegate.MyAdapterDelegateModule.ModuleData moduleData = fragment2.usageItem = new EmUsageScrollableAdapterDelegate.MyAdapterDelegateModule.ModuleData(report.items);
                                            fragment2.listItems.add(findInsertIndex, moduleData);
                                            CoordinatorBinding coordinatorBinding = fragment2.binding;
                                            RecyclerView.Adapter adapter = coordinatorBinding.recyclerView.getAdapter();
                                            if (adapter != null) {
                                                adapter.notifyItemInserted(findInsertIndex);
                                            }
                                        }
                                        break;
                                    }
                                    default: {
                                        FragmentActivity activity = EvHomeFragment.this.requireActivity();
                                        CustomSnackbar.SnackbarUtils.show(activity, response.message, 0, null, null, 252);
                                        break;
                                    }
                                }
                            } else {
                                FragmentActivity activity = EvHomeFragment.this.requireActivity();
                                CustomSnackbar.SnackbarUtils.show(activity, response.message, 0, null, null, 252);
                            }
                        } else {
                            // Code 401 ends in the session-expired dialog rather than a message.
                            ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                            FragmentActivity activity = EvHomeFragment.this.requireActivity();
                            dialogHelper.showSessionExpired(activity);
                        }
                    } else {
                        EvHomeFragment fragment = EvHomeFragment.this;
                        fragment.showNoConnectionDialog(new WalletActionCallback(fragment, response));
                    }
                } else {
                    FragmentActivity activity = EvHomeFragment.this.getActivity();
                    if (activity != null) {
                        EvHomeFragment fragment = EvHomeFragment.this;
                        CustomSnackbar.SnackbarUtils.show(activity, response.message, -2, fragment.getMlString(R.string.ML_Retry),
                                new SwitchingClickListener(fragment, response, 6), 224);
                    }
                }
                return Unit.INSTANCE;
            }

            public ErrorResponseHandler() {
                super(1);
            }
        }
        ErrorResponseHandler errorResponseHandler = new ErrorResponseHandler();
        errorData.observe(this, new LiveDataObserver(errorResponseHandler, 14));
    }

    /**
     * Scopes the view model to this fragment. Every request method and onRefresh dereference
     * viewModel, so this must have run before them.
     */
    @Override
    public final void initViewModel() {
        this.viewModel = new ViewModelProvider(this).get(EvDashboardViewModel.class);
    }

    /**
     * Only the cache map is cleared; rows and wallet state are kept.
     */
    @Override
    public final void clearViewCache() {
        this.cache.clear();
    }

    public static final class Companion {
    }
}
