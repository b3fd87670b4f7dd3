/*
 * Shows the confirmation screen for an advance charging-slot booking and posts the reservation
 * request. onViewCreated stores the device ID and asks the view model for wallet details. It then
 * rebuilds shifted start and end time options from the fragment arguments and fills the station,
 * timing and amount views, reading the station and connector as JSON from PreferenceStore.
 * Refreshed wallet lists reach WalletsHandler through an observer set in setObservers. That
 * handler keeps the enabled wallets, rebuilds the options and re-resolves the selection.
 * resendEmail assembles the request from the shared fields, and dispatchService maps a request tag
 * back to the method that issues it, so a retry can repeat that request.
 */
package app.booking4;

import kotlin.text.StringsKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.media.MiscUtils;
import android.support.v4.media.SharedHelpers;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UserProfile;
import app.account.UtilityAccount;
import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.address.ServiceAddressHelper;
import app.api2.ApiRequest;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.booking2.BookSlotPolicies;
import app.booking2.BookingDetails;
import app.booking3.ChargingStation;
import app.booking3.EvseStation;
import app.booking3.TariffRecord;
import booking.AdvanceBookingInfoRequest;
import app.welteren.TariffItem;
import app.collections.ListUtils;
import app.core2.Preconditions;
import app.config2.PreferenceStore;
import uh.ChargerConnector;
import app.support.types.Lazy2;
import kotlin.Unit;
import app.galnotec.PaymentBookingViewModel;
import analytics.Analytics;
import livebus.Event;
import livebus.EventCallback;
import kotlin.jvm.functions.Function1;
import app.immutable.ProfileManager;
import kotlin.jvm.internal.Lambda;
import app.mediapicker.DispatchingObserver;
import app.model.records.OutageRecord;
import app.model.records.TimeOptionItem;
import app.model2.LocalizedStrings;
import app.payment2.WalletData;
import kotlin.jvm.internal.Intrinsics;
import app.station.details.FragmentConfirmBookingBinding;
import app.metrics.codec.UiHelpers;
import app.ui.click.ClickDispatcher;
import app.ui.clicks.PolicyItemDelegate;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.DateUtils;
import app.util2.NumberFormatUtil;
import viewmodel.BaseViewModel;
import app.evcharging.ChargingConstants;

import com.google.gson.Gson;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.galnotec.bookslot.view.ConfirmBookingDetailsFragment$initArguments$optionItem$1;
import com.pelnelio.scm.galnotec.bookslot.view.ConfirmBookingDetailsFragment$initArguments$stationDetails$1;
import com.pelnelio.scm.galnotec.payment_methods.walletChooser.model.WalletOptionItem;
import com.pelnelio.tatapower.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;

import org.json.JSONArray;

/**
 * Overrides the BasePickerFragment hooks initViewModel, setObservers, getHeaderConfig and
 * clearViewCache. Its fields are filled at different lifecycle stages. Many methods assume an
 * earlier stage already ran, and their checkNotNull calls throw when it did not.
 */
public final class BookingConfirmFragment extends BasePickerFragment {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Booking rules from the ADVANCED_BOOKING_INFO argument. They supply the per-slot booking fee
     * and the policy values copied into the reservation request.
     */
    public BookingDetails advancedSelectedEndTimeItem;
    /**
     * Slot count from COUNT_OF_SLOTS. It multiplies the booking fee, tariff price and tariff rate
     * in every amount shown or sent. It stays 0 when the fragment has no arguments, which makes
     * all those products zero.
     */
    public int bookingConfirmForward;
    /**
     * Created by initViewModel. Each use checks it first and throws
     * UninitializedPropertyAccessException while it is still null.
     */
    public PaymentBookingViewModel viewModel;
    /**
     * Station parsed from the EM_STATION_DETAILS preference. Only its name and first address line
     * are shown.
     */
    public ChargingStation batchGroup;
    /**
     * View binding, built in onCreateView and set to null in onDestroy. Methods that read it call
     * checkNotNull first, so they throw if run outside that span.
     */
    public FragmentConfirmBookingBinding chargeBookingViewModel;
    /**
     * EVSE converted from the connector stored under EV_CONNECTOR_DETAILS. It is null when nothing
     * was stored, because Gson yields null for empty input.
     */
    public EvseStation errorIntentHelper;
    /**
     * End time option from END_TIME_OPTION_ITEM, replaced in onViewCreated by a rebuilt
     * OutageRecord. Its ISO time is sent as EndTime and shown in the timing line.
     */
    public TimeOptionItem errorLocalizer;
    /**
     * Enabled wallets from the last refreshed list, each carrying the organization name of its
     * matching profile. WalletsHandler rewrites this list as a whole.
     */
    public ArrayList<WalletData> mapWalletSummaryToSchema;
    /**
     * Selected tariff from SELECTED_TARRIF_ITEM. Its price drives the rate, payable and remaining
     * amounts, and its ID selects the tariff record in resendEmail.
     */
    public TariffItem promptChargeInfo;
    /**
     * Currently selected wallet option. Its wallet ID picks the wallet limit used in every total.
     * WalletsHandler replaces it with the matching option from a new list, or with null when none
     * matches.
     */
    public WalletOptionItem screenViews;
    /**
     * Start time option from START_TIME_OPTION_ITEM, rebuilt one second later in onViewCreated.
     * Its ISO time becomes StartTime in the request and is the base of the date and timing text.
     */
    public TimeOptionItem walletDetails;
    public WalletData walletData;
    /**
     * Wallet options built from mapWalletSummaryToSchema by WalletData.FACTORY. The selection is
     * looked up in this list after each refresh.
     */
    public ArrayList<WalletOptionItem> scheduledTime;
    /**
     * Supplies the user profiles that WalletsHandler matches against each wallet's profile ID. It
     * is built from WalletListLoader.
     */
    public final Lazy2 walletProfilesLazy;
    public boolean refreshRequested;
    /**
     * Device ID from the Secure android_id setting, stored in onViewCreated. Any wallet request
     * built before then sends the empty default instead.
     */
    public String apiLabelProvider;
    /**
     * Formatted total, wallet limit plus price times slots, written by updatePayableAmount.
     * bulkDelete sends it as the proposed amount. It stays empty until updatePayableAmount runs
     * with both a tariff and a wallet selected.
     */
    public String connectorGroup;
    /**
     * Listens for event type 6 between onAttach and onDetach. Such an event flags a refresh and
     * requests the wallet details again through startConversation.
     */
    public final EventCallback observers;
    /**
     * Cleared by clearViewCache and by onDestroyView.
     */
    public LinkedHashMap cachedViews;

    /**
     * Gives the string and list fields non-null defaults, so the non-null parameter checks in the
     * request methods pass even before onViewCreated fills them.
     */
    public BookingConfirmFragment() {
        this.cachedViews = new LinkedHashMap<>();
        this.mapWalletSummaryToSchema = new ArrayList<>();
        this.scheduledTime = new ArrayList<>();
        this.walletProfilesLazy = Preconditions.lazy(WalletListLoader.INSTANCE);
        this.apiLabelProvider = "";
        this.connectorGroup = "";
        this.observers = new EventCallback() {
            @Override
            public final void onEvent(Event event) {
                Intrinsics.checkNotNullParameter(event, "event");
                // Only event type 6 triggers a reload. Any other type reaching this callback is
                // ignored.
                if (event.type == 6) {
                    BookingConfirmFragment.this.refreshRequested = true;
                    BookingConfirmFragment.this.startConversation();
                }
            }
        };
    }

    /**
     * Requests a balance check for the stored device ID and the amount in connectorGroup, which is
     * whatever updatePayableAmount last wrote, or empty. dispatchService routes the balance-check
     * tag here, so a retry repeats the check with the current values.
     */
    public final void bulkDelete() {
        hideLoader();
        PaymentBookingViewModel paymentBookingViewModel = this.viewModel;
        if (paymentBookingViewModel != null) {
            String str = this.apiLabelProvider;
            String str2 = this.connectorGroup;
            Intrinsics.checkNotNullParameter(str, "deviceID");
            Intrinsics.checkNotNullParameter(str2, "proposedAmount");
            paymentBookingViewModel.getWelteRenRepository().checkPaytmBalance(str, str2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    /**
     * Issues the same wallet request as startConversation but under the
     * GET_REFRESHED_WALLET_DETAILS tag, and leaves the container's visibility unchanged. The
     * distinct tag lets dispatchService route a retry back here. onActivityResult also calls it.
     */
    public final void createLocation() {
        hideLoader();
        PaymentBookingViewModel paymentBookingViewModel = this.viewModel;
        if (paymentBookingViewModel != null) {
            String str = this.apiLabelProvider;
            Objects.requireNonNull(paymentBookingViewModel);
            Intrinsics.checkNotNullParameter(str, "deviceID");
            paymentBookingViewModel.getWelteRenRepository().getWalletDetails("GET_REFRESHED_WALLET_DETAILS", str);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * Hides the main container and requests wallet details under the GET_WALLET_DETAILS tag.
     * Called from onViewCreated after the device ID is stored, from the type-6 event and from a
     * retry. It needs a live binding, because it touches the container first.
     */
    public final void startConversation() {
        FragmentConfirmBookingBinding fragmentConfirmBookingBinding = this.chargeBookingViewModel;
        Intrinsics.checkNotNull(fragmentConfirmBookingBinding);
        RelativeLayout relativeLayout = fragmentConfirmBookingBinding.container;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.container");
        AppUtils.setGone(relativeLayout);
        hideLoader();
        PaymentBookingViewModel paymentBookingViewModel = this.viewModel;
        if (paymentBookingViewModel != null) {
            String str = this.apiLabelProvider;
            Objects.requireNonNull(paymentBookingViewModel);
            Intrinsics.checkNotNullParameter(str, "deviceID");
            paymentBookingViewModel.getWelteRenRepository().getWalletDetails("GET_WALLET_DETAILS", str);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * Builds and posts the advance reservation request. It returns without sending when the
     * booking details, the selected wallet or the selected tariff is missing. It also sends
     * nothing when no EVSE tariff carries the selected tariff ID. Past those checks, the EVSE and
     * both time options must be present, or checkNotNull throws.
     */
    public final void resendEmail() {
        TariffRecord tariffRecord = null;
        if (this.advancedSelectedEndTimeItem == null || this.screenViews == null || this.promptChargeInfo == null) {
            return;
        }
        EvseStation evseStation = this.errorIntentHelper;
        Intrinsics.checkNotNull(evseStation);
        // Linear search comparing IDs case-insensitively, where the first match wins. For example,
        // a selected tariff ID "t1" matches a record whose ID is "T1".
        Iterator<TariffRecord> it = evseStation.getTariffs().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            TariffRecord next = it.next();
            String tariffId = next.getTariffId();
            TariffItem tariffItem = this.promptChargeInfo;
            Intrinsics.checkNotNull(tariffItem);
            if (StringsKt.equals(tariffId, tariffItem.getTariffId(), true)) {
                tariffRecord = next;
                break;
            }
        }
        // The platform's per-device android_id setting becomes DeviceId. It is read before the
        // record check, and a null value makes the following check throw.
        String string = Settings.Secure.getString(requireActivity().getContentResolver(), "android_id");
        Intrinsics.checkNotNullExpressionValue(string, "getString(\n             \u2026.ANDROID_ID\n            )");
        // No matching tariff record means no request is sent and the method ends quietly.
        if (tariffRecord != null) {
            hideLoader();
            PaymentBookingViewModel paymentBookingViewModel = this.viewModel;
            // Default CancellationRate for when the booking details carry no usable price.
            String str = "";
            if (paymentBookingViewModel != null) {
                BookingDetails bookingDetails = this.advancedSelectedEndTimeItem;
                Intrinsics.checkNotNull(bookingDetails);
                EvseStation evseStation2 = this.errorIntentHelper;
                Intrinsics.checkNotNull(evseStation2);
                TimeOptionItem timeOptionItem = this.walletDetails;
                Intrinsics.checkNotNull(timeOptionItem);
                String isoTime = timeOptionItem.getIsoTime();
                TimeOptionItem timeOptionItem2 = this.errorLocalizer;
                Intrinsics.checkNotNull(timeOptionItem2);
                String endIso = timeOptionItem2.getIsoTime();
                int i = this.bookingConfirmForward;
                WalletOptionItem walletOptionItem = this.screenViews;
                Intrinsics.checkNotNull(walletOptionItem);
                Intrinsics.checkNotNullParameter(isoTime, "startTime");
                Intrinsics.checkNotNullParameter(endIso, "endTime");
                AdvanceBookingInfoRequest bookingRepository = paymentBookingViewModel.getBookingRepository();
                Objects.requireNonNull(bookingRepository);
                HashMap hashMap = new HashMap();
                ProfileManager profileManager = ProfileManager.INSTANCE;
                UserProfile userProfile = profileManager.getUserProfile();
                String profileId;
                // A missing profile and a missing ID both send an empty string. ProfileType below
                // follows the same rule.
                if (userProfile == null || (profileId = userProfile.getProfileId()) == null) {
                    profileId = "";
                }
                hashMap.put("ProfileId", profileId);
                UserProfile userProfile2 = profileManager.getUserProfile();
                String profileType;
                if (userProfile2 == null || (profileType = userProfile2.getProfileType()) == null) {
                    profileType = "";
                }
                hashMap.put("ProfileType", profileType);
                UtilityAccount selectedAccount = ServiceAddressHelper.getSelectedAddress();
                // With no selected account, or a null user ID, String.valueOf sends the text
                // "null" rather than an empty string.
                hashMap.put("UserID", String.valueOf(selectedAccount != null ? selectedAccount.getUserId() : null));
                SharedUser sharedUser = SharedUser.instance;
                app.maintenance.UserProfile loginData = SharedUser.getLoginData();
                String userName;
                // Login data without a user name sends an empty string.
                if (loginData == null || (userName = loginData.userName) == null) {
                    userName = "";
                }
                hashMap.put("UserName", userName);
                // This and the policy values below are copied unchanged from the
                // ADVANCED_BOOKING_INFO booking details.
                hashMap.put("WaitingTimeBeforeNoShow", bookingDetails.waitingTimeBeforeNoShow);
                // Cancellation prices that are null, blank or the literal text "null" are sent as an
                // empty string.
                if (!Intrinsics.areEqual(bookingDetails.cancellationPrices, "null")) {
                    String str2 = bookingDetails.cancellationPrices;
                    if (!(str2 == null || StringsKt.isBlank(str2))) {
                        String str3 = bookingDetails.cancellationPrices;
                        if (str3 != null) {
                            str = str3;
                        }
                    }
                }
                hashMap.put("CancellationRate", str);
                hashMap.put("ModificationOpeningTiming", bookingDetails.modificationOpeningTiming);
                hashMap.put("ModificationClosingTiming", bookingDetails.modificationClosingTiming);
                hashMap.put("WindowClosureRefund", bookingDetails.windowClosureRefund);
                hashMap.put("PreAuthDuration", bookingDetails.preAuthDuration);
                hashMap.put("NoShowFlag", bookingDetails.noShowFlag);
                hashMap.put("ModificationWindowRefund", bookingDetails.modificationWindowRefund);
                hashMap.put("HoursBeforeSlotStart", bookingDetails.hoursBeforeSlotStart);
                hashMap.put("HoursBeforeDesiredSlot", bookingDetails.hoursBeforeDesiredSlot);
                hashMap.put("CancellationWindowRefund", bookingDetails.cancellationWindowRefund);
                hashMap.put("BookingFeeProduct", bookingDetails.bookingFeeProduct);
                hashMap.put("AutoStopTime", bookingDetails.autoStopTime);
                hashMap.put("AutoRefund", bookingDetails.autoRefund);
                // Charger capacity and SoC come from the EVSE. The tax flag below is always sent
                // as "N".
                hashMap.put("Kwh", evseStation2.getChargerCapacity());
                hashMap.put("IsTaxable", "N");
                hashMap.put("Soc", evseStation2.getSoc());
                // The selected wallet supplies both the wallet profile ID and the payment method
                // ID.
                hashMap.put("WalletProfileId", walletOptionItem.getProfileID());
                hashMap.put("PaymentMethod", walletOptionItem.getWalletID());
                hashMap.put("EvseId", evseStation2.getEvseCode());
                DateUtils dateUtils = DateUtils.instance;
                // Minutes between the shifted start and end. The start was moved one second later,
                // so the span falls one second short of whole minutes, for example 10:00:01 to
                // 10:45:00. The value therefore depends on how getMinutesBetween rounds.
                hashMap.put("Duration", Double.valueOf((double) dateUtils.getMinutesBetween(isoTime, endIso, "yyyy-MM-dd'T'HH:mm:ss.SSSZ")));
                hashMap.put("DeviceId", string);
                hashMap.put("StartTime", isoTime);
                hashMap.put("EndTime", endIso);
                hashMap.put("ConnectorId", evseStation2.getConnectorCode());
                // Per-slot booking fee times slot count. For example, a fee of 20.0 and 3 slots
                // give 60.0.
                hashMap.put("BookingAmount", Double.valueOf(bookingDetails.bookingFee * ((double) i)));
                // Wallet limit plus tariff rate times slots. With limit "500", rate "50" and 3
                // slots this is 500 + 150 = 650.0. This uses the tariff record's rate, whereas
                // updatePayableAmount uses the tariff item's price.
                hashMap.put("Amount", Double.valueOf(AppUtils.parseDoubleOrZero(ChargingConstants.walletLimitResolver.resolveWalletLimit(walletOptionItem.getWalletID())) + (AppUtils.parseDoubleOrZero(tariffRecord.getRate()) * ((double) i))));
                // A JSON array with exactly one element, the record's user group list string.
                hashMap.put("UserGroupList", new JSONArray(ListUtils.toList(new String[]{tariffRecord.getUserGroupList()})));
                // dispatchService maps this tag back to resendEmail, so a retry rebuilds the whole
                // request from the fields as they are at that moment.
                ApiRequest.sendRequest(bookingRepository, "https://ev-api.example/EVAPI/Booking/AdvanceReservationBooking", "POST_ADVANCE_RESERVATION_BOOKING", hashMap, null, null, false, false, 0, null, false, null, false, 4088, null);
                return;
            }
            // Reached only when a tariff matched but initViewModel never ran.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    /**
     * Routes a request tag to the method that issues that request, which is how
     * WalletActionCallback retries. Null and unknown tags do nothing. Each target re-reads the
     * fragment fields, so the repeated request reflects current state.
     */
    public final void dispatchService(String str) {
        if (str != null) {
            switch (str) {
                case "CHECK_PAYTM_BALANCE":
                    bulkDelete();
                    return;
                case "GET_WALLET_DETAILS":
                    startConversation();
                    return;
                case "POST_ADVANCE_RESERVATION_BOOKING":
                    resendEmail();
                    return;
                case "GET_REFRESHED_WALLET_DETAILS":
                    createLocation();
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Writes the selected wallet's label into tvSubtitle. For one specific wallet ID, matched
     * ignoring case, the ID is put in front, giving "ID Title (Desc)". Other wallets show "Title
     * (Desc)", and with no selection the text is empty. A null title or description appears as the
     * text "null".
     */
    public final void showNoDataErrorDialog() {
        FragmentConfirmBookingBinding fragmentConfirmBookingBinding = this.chargeBookingViewModel;
        Intrinsics.checkNotNull(fragmentConfirmBookingBinding);
        TextView textView = fragmentConfirmBookingBinding.tvSubtitle;
        WalletOptionItem walletOptionItem = this.screenViews;
        String text;
        if (walletOptionItem != null) {
            if (StringsKt.equals(walletOptionItem.getWalletID(), "Paytm", true)) {
                StringBuilder sb = new StringBuilder();
                WalletOptionItem item1 = this.screenViews;
                StringBuilder sb1 = sb.append(item1 != null ? item1.getWalletID() : null).append(' ');
                WalletOptionItem item2 = this.screenViews;
                StringBuilder sb2 = sb1.append(item2 != null ? item2.getTitle() : null).append(" (");
                WalletOptionItem item3 = this.screenViews;
                text = sb2.append(item3 != null ? item3.getDescription() : null).append(')').toString();
            } else {
                StringBuilder sb = new StringBuilder();
                WalletOptionItem item1 = this.screenViews;
                StringBuilder sb1 = sb.append(item1 != null ? item1.getTitle() : null).append(" (");
                WalletOptionItem item2 = this.screenViews;
                text = sb1.append(item2 != null ? item2.getDescription() : null).append(')').toString();
            }
        } else {
            text = "";
        }
        textView.setText(text);
    }

    /**
     * Shows the selected wallet's limit as the security deposit and stores the grand total in
     * connectorGroup for the balance check. Without a wallet the deposit text is set to null.
     */
    public final void updatePayableAmount() {
        FragmentConfirmBookingBinding fragmentConfirmBookingBinding = this.chargeBookingViewModel;
        Intrinsics.checkNotNull(fragmentConfirmBookingBinding);
        TextView textView = fragmentConfirmBookingBinding.tvSecurityDepositValue;
        WalletOptionItem walletOptionItem = this.screenViews;
        textView.setText(walletOptionItem != null ? NumberFormatUtil.Formatter.formatAmount(ChargingConstants.walletLimitResolver.resolveWalletLimit(walletOptionItem.getWalletID()), 2) : null);
        TariffItem tariffItem = this.promptChargeInfo;
        if (tariffItem != null && this.screenViews != null) {
            NumberFormatUtil.Formatter formatter = NumberFormatUtil.Formatter;
            // Tariff price times slots, for example "50" and 3 slots give 150.0.
            double slotsTotal = AppUtils.parseDoubleOrZero(tariffItem.getPrice()) * this.bookingConfirmForward;
            ChargingConstants.WalletLimitResolver resolver = ChargingConstants.walletLimitResolver;
            WalletOptionItem walletOptionItem2 = this.screenViews;
            Intrinsics.checkNotNull(walletOptionItem2);
            // Wallet limit plus slotsTotal, passed as text to formatAmount with precision 2. With
            // limit "500" the text is "650.0". Without a tariff or wallet, connectorGroup keeps
            // its previous value.
            this.connectorGroup = formatter.formatAmount(String.valueOf(AppUtils.parseDoubleOrZero(resolver.resolveWalletLimit(walletOptionItem2.getWalletID())) + slotsTotal), 2);
        }
    }

    /**
     * Fills rcvChargesPolicies with two rows. The first is the fee-deduction note with flag false.
     * The second is the remaining-charges note with flag true, whose "[amount]" placeholder is
     * matched case-sensitively and replaced by the formatted wallet limit. With no wallet
     * selected, formatAmount receives an empty string instead.
     */
    public final void setupChargesPolicies() {
        ArrayList<AdapterItem> arrayList = new ArrayList<>();
        String feeText = getMlString(R.string.ML_Booking_Fee_Deducted_Account);
        BookSlotPolicies feePolicy = new BookSlotPolicies(false, feeText);
        arrayList.add(new PolicyItemDelegate.Item.PolicyRow(feePolicy));
        String remainingText = getMlString(R.string.ML_Remaining_Session_ChargesBookSlot);
        NumberFormatUtil.Formatter formatter = NumberFormatUtil.Formatter;
        WalletOptionItem walletOptionItem = this.screenViews;
        String remainingWithAmount = StringsKt.replace(remainingText, "[amount]", formatter.formatAmount(walletOptionItem != null ? ChargingConstants.walletLimitResolver.resolveWalletLimit(walletOptionItem.getWalletID()) : "", 2), false);
        BookSlotPolicies remainingPolicy = new BookSlotPolicies(true, remainingWithAmount);
        arrayList.add(new PolicyItemDelegate.Item.PolicyRow(remainingPolicy));
        FragmentConfirmBookingBinding fragmentConfirmBookingBinding = this.chargeBookingViewModel;
        Intrinsics.checkNotNull(fragmentConfirmBookingBinding);
        RecyclerView recyclerView = fragmentConfirmBookingBinding.rcvChargesPolicies;
        // View type 1 is bound to PolicyItemDelegate, whose listener is given this fragment so
        // rows can call back into it.
        ItemTypeRegistry itemTypeRegistry = new ItemTypeRegistry<>();
        PolicyDialogListener policyDialogListener = new PolicyDialogListener(this);
        itemTypeRegistry.register(1, new PolicyItemDelegate(policyDialogListener));
        recyclerView.setAdapter(new ItemAdapter(arrayList, itemTypeRegistry));
    }

    /**
     * Only request code 102 with RESULT_OK triggers a wallet refresh. Cancelled results and other
     * codes just pass to the superclass.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 102 && i2 == Activity.RESULT_OK) {
            createLocation();
        }
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        Analytics.instance.register(6, this, this.observers);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.em_confirm_booking_details_fragment, viewGroup, false);
        // i always holds the ID being looked up at that moment, so the exception after the nested
        // checks can name the absent view.
        int i = R.id.btnConfirm;
        SCMButton sCMButton = (SCMButton) ViewBindings.findChildViewById(inflate, R.id.btnConfirm);
        if (sCMButton != null) {
            // The root layout fills two slots of the binding below.
            RelativeLayout relativeLayout = (RelativeLayout) inflate;
            i = R.id.cvBookingPolicy;
            CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.cvBookingPolicy);
            if (cardView != null) {
                i = R.id.cvChargerDetails;
                CardView cardView2 = (CardView) ViewBindings.findChildViewById(inflate, R.id.cvChargerDetails);
                if (cardView2 != null) {
                    i = R.id.cvInformationCard;
                    CardView cardView3 = (CardView) ViewBindings.findChildViewById(inflate, R.id.cvInformationCard);
                    if (cardView3 != null) {
                        i = R.id.cvPaymentMethod;
                        CardView cardView4 = (CardView) ViewBindings.findChildViewById(inflate, R.id.cvPaymentMethod);
                        if (cardView4 != null) {
                            i = R.id.itvArrow;
                            IconTextView iconTextView = (IconTextView) ViewBindings.findChildViewById(inflate, R.id.itvArrow);
                            if (iconTextView != null) {
                                i = R.id.itvRightArrow;
                                IconTextView iconTextView2 = (IconTextView) ViewBindings.findChildViewById(inflate, R.id.itvRightArrow);
                                if (iconTextView2 != null) {
                                    i = R.id.itvStation;
                                    IconTextView iconTextView3 = (IconTextView) ViewBindings.findChildViewById(inflate, R.id.itvStation);
                                    if (iconTextView3 != null) {
                                        i = R.id.ivConnector;
                                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivConnector);
                                        if (appCompatImageView != null) {
                                            i = R.id.llTotalamount;
                                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.llTotalamount);
                                            if (relativeLayout2 != null) {
                                                i = R.id.nestedScroll;
                                                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.nestedScroll);
                                                if (nestedScrollView != null) {
                                                    i = R.id.rcvBookingFeePolicies;
                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rcvBookingFeePolicies);
                                                    if (recyclerView != null) {
                                                        i = R.id.rcvChargesPolicies;
                                                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rcvChargesPolicies);
                                                        if (recyclerView2 != null) {
                                                            i = R.id.rlBookingFee;
                                                            RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlBookingFee);
                                                            if (relativeLayout3 != null) {
                                                                i = R.id.rlRemainingSession;
                                                                RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlRemainingSession);
                                                                if (relativeLayout4 != null) {
                                                                    i = R.id.rlSecurityDeposit;
                                                                    RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlSecurityDeposit);
                                                                    if (relativeLayout5 != null) {
                                                                        i = R.id.totalAmountPayable;
                                                                        SCMTextView sCMTextView = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.totalAmountPayable);
                                                                        if (sCMTextView != null) {
                                                                            i = R.id.tvBookingFeeHeading;
                                                                            SCMTextView sCMTextView2 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvBookingFeeHeading);
                                                                            if (sCMTextView2 != null) {
                                                                                i = R.id.tvBookingFeeValue;
                                                                                SCMTextView sCMTextView3 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvBookingFeeValue);
                                                                                if (sCMTextView3 != null) {
                                                                                    i = R.id.tvBookingTitle;
                                                                                    SCMTextView sCMTextView4 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvBookingTitle);
                                                                                    if (sCMTextView4 != null) {
                                                                                        i = R.id.tvChargerName;
                                                                                        SCMTextView sCMTextView5 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvChargerName);
                                                                                        if (sCMTextView5 != null) {
                                                                                            i = R.id.tvDate;
                                                                                            SCMTextView sCMTextView6 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvDate);
                                                                                            if (sCMTextView6 != null) {
                                                                                                i = R.id.tvEstimated;
                                                                                                SCMTextView sCMTextView7 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvEstimated);
                                                                                                if (sCMTextView7 != null) {
                                                                                                    i = R.id.tvEstimatedBill;
                                                                                                    SCMTextView sCMTextView8 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvEstimatedBill);
                                                                                                    if (sCMTextView8 != null) {
                                                                                                        i = R.id.tvPayableAmount;
                                                                                                        SCMTextView sCMTextView9 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvPayableAmount);
                                                                                                        if (sCMTextView9 != null) {
                                                                                                            i = R.id.tvRate;
                                                                                                            SCMTextView sCMTextView10 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvRate);
                                                                                                            if (sCMTextView10 != null) {
                                                                                                                i = R.id.tvRemainingChargesHeading;
                                                                                                                SCMTextView sCMTextView11 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvRemainingChargesHeading);
                                                                                                                if (sCMTextView11 != null) {
                                                                                                                    i = R.id.tvRemainingChargesValue;
                                                                                                                    SCMTextView sCMTextView12 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvRemainingChargesValue);
                                                                                                                    if (sCMTextView12 != null) {
                                                                                                                        i = R.id.tvSecurityDepositHeading;
                                                                                                                        SCMTextView sCMTextView13 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvSecurityDepositHeading);
                                                                                                                        if (sCMTextView13 != null) {
                                                                                                                            i = R.id.tvSecurityDepositValue;
                                                                                                                            SCMTextView sCMTextView14 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvSecurityDepositValue);
                                                                                                                            if (sCMTextView14 != null) {
                                                                                                                                i = R.id.tvSlotNumber;
                                                                                                                                SCMTextView sCMTextView15 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvSlotNumber);
                                                                                                                                if (sCMTextView15 != null) {
                                                                                                                                    i = R.id.tvStationAddress;
                                                                                                                                    SCMTextView sCMTextView16 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvStationAddress);
                                                                                                                                    if (sCMTextView16 != null) {
                                                                                                                                        i = R.id.tvStationName;
                                                                                                                                        SCMTextView sCMTextView17 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvStationName);
                                                                                                                                        if (sCMTextView17 != null) {
                                                                                                                                            i = R.id.tvSubtitle;
                                                                                                                                            SCMTextView sCMTextView18 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvSubtitle);
                                                                                                                                            if (sCMTextView18 != null) {
                                                                                                                                                i = R.id.tvSubtitleInfo;
                                                                                                                                                SCMTextView sCMTextView19 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvSubtitleInfo);
                                                                                                                                                if (sCMTextView19 != null) {
                                                                                                                                                    i = R.id.tvTiming;
                                                                                                                                                    SCMTextView sCMTextView20 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvTiming);
                                                                                                                                                    if (sCMTextView20 != null) {
                                                                                                                                                        i = R.id.tvTitle;
                                                                                                                                                        SCMTextView sCMTextView21 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                                                                                                                                                        if (sCMTextView21 != null) {
                                                                                                                                                            // Only the views passed here are reachable later
                                                                                                                                                            // through chargeBookingViewModel. The others were
                                                                                                                                                            // looked up just to confirm they exist.
                                                                                                                                                            this.chargeBookingViewModel = new FragmentConfirmBookingBinding(relativeLayout, sCMButton, relativeLayout, cardView, cardView4, appCompatImageView, recyclerView, recyclerView2, sCMTextView3, sCMTextView5, sCMTextView6, sCMTextView7, sCMTextView9, sCMTextView10, sCMTextView12, sCMTextView14, sCMTextView15, sCMTextView16, sCMTextView17, sCMTextView18, sCMTextView20);
                                                                                                                                                            Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.root");
                                                                                                                                                            return relativeLayout;
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns i into the view's
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.chargeBookingViewModel = null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        Analytics.instance.unregister(6, this.observers);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        String string = Settings.Secure.getString(requireActivity().getContentResolver(), "android_id");
        Intrinsics.checkNotNullExpressionValue(string, "getString(\n            r\u2026cure.ANDROID_ID\n        )");
        this.apiLabelProvider = string;
        startConversation();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // These anonymous type holders supply the Type objects that Gson deserializes the
            // stored JSON into.
            Type stationType = new ConfirmBookingDetailsFragment$initArguments$stationDetails$1().getType();
            Type connectorType = new ConfirmBookingDetailsFragment$initArguments$optionItem$1().getType();
            // Both preferences default to an empty string, for which Gson returns null, leaving
            // the station or the EVSE null.
            this.batchGroup = (ChargingStation) new Gson().fromJson((String) PreferenceStore.get("EM_STATION_DETAILS", ""), stationType);
            ChargerConnector chargerConnector = (ChargerConnector) new Gson().fromJson((String) PreferenceStore.get("EV_CONNECTOR_DETAILS", ""), connectorType);
            this.errorIntentHelper = chargerConnector != null ? chargerConnector.toEvseStation() : null;
            // getParcelable returns null for an absent key. That skips the matching rebuild below
            // and the view filling that needs both times.
            this.walletDetails = (TimeOptionItem) arguments.getParcelable("START_TIME_OPTION_ITEM");
            this.errorLocalizer = (TimeOptionItem) arguments.getParcelable("END_TIME_OPTION_ITEM");
            if (this.walletDetails != null) {
                // Start time is moved one second forward
                Calendar instance = Calendar.getInstance();
                DateUtils dateUtils = DateUtils.instance;
                TimeOptionItem timeOptionItem = this.walletDetails;
                Intrinsics.checkNotNull(timeOptionItem);
                instance.setTime(dateUtils.parseDateOrNow(timeOptionItem.getIsoTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
                // A start that fails to parse falls back to the
                // current time.
                instance.add(Calendar.SECOND, 1);
                TimeOptionItem timeOptionItem2 = this.walletDetails;
                Intrinsics.checkNotNull(timeOptionItem2);
                String id = timeOptionItem2.getId();
                // For example, a start at 10:00:00.000 becomes 10:00:01.000 in ISO form and still
                // reads as 10:00 in the "hh:mm aa" display.
                String displayTime = MiscUtils.formatCalendar(instance, "calendar.time", dateUtils, "hh:mm aa");
                TimeOptionItem timeOptionItem3 = this.walletDetails;
                Intrinsics.checkNotNull(timeOptionItem3);
                String endIso = timeOptionItem3.getEndIso();
                String isoTime = MiscUtils.formatCalendar(instance, "calendar.time", dateUtils, "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                // The rebuilt start keeps its id and original end ISO and replaces the passed
                // item.
                this.walletDetails = new OutageRecord(id, displayTime, endIso, isoTime, true);
            }
            if (this.errorLocalizer != null) {
                // End time is moved fifteen minutes forward
                Calendar instance2 = Calendar.getInstance();
                DateUtils dateUtils2 = DateUtils.instance;
                TimeOptionItem timeOptionItem4 = this.errorLocalizer;
                Intrinsics.checkNotNull(timeOptionItem4);
                instance2.setTime(dateUtils2.parseDateOrNow(timeOptionItem4.getIsoTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
                // The end item is rebuilt with an empty end ISO.
                instance2.add(Calendar.MINUTE, 15);
                TimeOptionItem timeOptionItem5 = this.errorLocalizer;
                Intrinsics.checkNotNull(timeOptionItem5);
                String id2 = timeOptionItem5.getId();
                // For example, an end at 10:30:00.000 becomes 10:45:00.000.
                String displayTime2 = MiscUtils.formatCalendar(instance2, "calendar.time", dateUtils2, "hh:mm aa");
                String isoTime2 = MiscUtils.formatCalendar(instance2, "calendar.time", dateUtils2, "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                this.errorLocalizer = new OutageRecord(id2, displayTime2, "", isoTime2, true);
            }
            this.advancedSelectedEndTimeItem = (BookingDetails) arguments.getParcelable("ADVANCED_BOOKING_INFO");
            // Bundle.getInt gives 0 for a missing COUNT_OF_SLOTS, which zeroes every slot-based
            // amount.
            this.bookingConfirmForward = arguments.getInt("COUNT_OF_SLOTS");
            TariffItem tariffItem = (TariffItem) arguments.getParcelable("SELECTED_OPTION_ITEM");
            this.promptChargeInfo = (TariffItem) arguments.getParcelable("SELECTED_TARRIF_ITEM");
        }
        FragmentConfirmBookingBinding fragmentConfirmBookingBinding = this.chargeBookingViewModel;
        Intrinsics.checkNotNull(fragmentConfirmBookingBinding);
        // Station, time and amount views are filled only when both time options exist.
        if (this.walletDetails != null && this.errorLocalizer != null) {
            TextView stationName = fragmentConfirmBookingBinding.tvStationName;
            ChargingStation chargingStation = this.batchGroup;
            stationName.setText(chargingStation != null ? chargingStation.getStationName() : null);
            TextView stationAddress = fragmentConfirmBookingBinding.tvStationAddress;
            ChargingStation chargingStation2 = this.batchGroup;
            stationAddress.setText(chargingStation2 != null ? chargingStation2.getAddressLine1() : null);
            TextView dateView = fragmentConfirmBookingBinding.tvDate;
            DateUtils dateUtils = DateUtils.instance;
            TimeOptionItem startItem = this.walletDetails;
            Intrinsics.checkNotNull(startItem);
            // The date line is taken from the start alone. The timing line below joins the start
            // and end, each in "hh:mm aa" form, with " - ".
            dateView.setText(dateUtils.convertDateFormat(startItem.getIsoTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "EEEE, MMM dd, yyyy", false));
            TextView timingView = fragmentConfirmBookingBinding.tvTiming;
            TimeOptionItem startItem2 = this.walletDetails;
            Intrinsics.checkNotNull(startItem2);
            String startText = dateUtils.convertDateFormat(startItem2.getIsoTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "hh:mm aa", false);
            TimeOptionItem endItem = this.errorLocalizer;
            Intrinsics.checkNotNull(endItem);
            timingView.setText(startText + " - " + dateUtils.convertDateFormat(endItem.getIsoTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "hh:mm aa", false));
            AppCompatImageView connectorIcon = fragmentConfirmBookingBinding.ivConnector;
            EvseStation evseStation = this.errorIntentHelper;
            Drawable drawable;
            // Without an EVSE the connector icon is cleared to null.
            if (evseStation != null) {
                CommonHelper.Utils iconHelper = CommonHelper.helper;
                String standard = evseStation.getStandard();
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                drawable = iconHelper.getChargerStandardIcon(standard, context);
            } else {
                drawable = null;
            }
            connectorIcon.setImageDrawable(drawable);
            TextView chargerName = fragmentConfirmBookingBinding.tvChargerName;
            EvseStation evseStation2 = this.errorIntentHelper;
            // String.valueOf shows "null" when the EVSE or its connector name is missing.
            chargerName.setText(String.valueOf(evseStation2 != null ? evseStation2.getConnectorName() : null));
            fragmentConfirmBookingBinding.tvEstimated.setText(SharedHelpers.builderOfChar('(').append(getMlString(R.string.ML_Estimated)).append("*)").toString());
            TariffItem tariffItem2 = this.promptChargeInfo;
            if (tariffItem2 != null) {
                TextView rateView = fragmentConfirmBookingBinding.tvRate;
                NumberFormatUtil.Formatter formatter = NumberFormatUtil.Formatter;
                // Tariff price followed by "/" and the localized fifteen-minutes text.
                rateView.setText(formatter.formatAmount(tariffItem2.getPrice(), 2) + "/" + LocalizedStrings.getResourceText(R.string.ML_Fifteen_Mins));
                TextView remainingView = fragmentConfirmBookingBinding.tvRemainingChargesValue;
                double price = AppUtils.parseDoubleOrZero(tariffItem2.getPrice());
                BookingDetails bookingDetails = this.advancedSelectedEndTimeItem;
                // Remaining charges are the price minus the per-slot booking fee, times slots.
                // Price 50, fee 20 and 3 slots give 90. With no booking details the fee text
                // passed to parsing is "null".
                remainingView.setText(formatter.formatAmount(String.valueOf((price - AppUtils.parseDoubleOrZero(String.valueOf(bookingDetails != null ? Double.valueOf(bookingDetails.bookingFee) : null))) * this.bookingConfirmForward), 2));
                // Payable amount is price times slots with no fee subtracted, so 50 × 3 = 150 in
                // the same example.
                fragmentConfirmBookingBinding.tvPayableAmount.setText(formatter.formatAmount(String.valueOf(AppUtils.parseDoubleOrZero(tariffItem2.getPrice()) * this.bookingConfirmForward), 2));
            }
            SCMTextView slotView = fragmentConfirmBookingBinding.tvSlotNumber;
            StringBuilder sb = new StringBuilder();
            EvseStation evseStation3 = this.errorIntentHelper;
            // Builds "<EVSE name> • <localized Slot> ", then hands it, the connector code and the
            // slot view to UiHelpers.appendToSCMTextView.
            StringBuilder sb2 = sb.append(evseStation3 != null ? evseStation3.getEvseName() : null).append(" \u2022 ").append(getMlString(R.string.ML_Slot)).append(' ');
            EvseStation evseStation4 = this.errorIntentHelper;
            UiHelpers.appendToSCMTextView(sb2, evseStation4 != null ? evseStation4.getConnectorCode() : null, slotView);
            TextView bookingFeeView = fragmentConfirmBookingBinding.tvBookingFeeValue;
            NumberFormatUtil.Formatter formatter2 = NumberFormatUtil.Formatter;
            BookingDetails bookingDetails2 = this.advancedSelectedEndTimeItem;
            // Booking fee per slot times slots, for example 20 × 3 = 60, the same product
            // resendEmail sends as BookingAmount.
            bookingFeeView.setText(formatter2.formatAmount(String.valueOf(AppUtils.parseDoubleOrZero(String.valueOf(bookingDetails2 != null ? Double.valueOf(bookingDetails2.bookingFee) : null)) * this.bookingConfirmForward), 2));
        }
        FragmentConfirmBookingBinding fragmentConfirmBookingBinding2 = this.chargeBookingViewModel;
        Intrinsics.checkNotNull(fragmentConfirmBookingBinding2);
        // The action behind each listener is chosen inside its dispatcher class by the integer
        // passed with the fragment.
        fragmentConfirmBookingBinding2.cvPaymentMethod.setOnClickListener(new animation.ClickDispatcher(this, 25));
        fragmentConfirmBookingBinding2.btnConfirm.setOnClickListener(new com.google.mlkit.vision.demo.java.SharedClickListener(this, 19));
        fragmentConfirmBookingBinding2.cvBookingPolicy.setOnClickListener(new ClickDispatcher(this, 23));
        FragmentConfirmBookingBinding fragmentConfirmBookingBinding3 = this.chargeBookingViewModel;
        Intrinsics.checkNotNull(fragmentConfirmBookingBinding3);
        RecyclerView recyclerView = fragmentConfirmBookingBinding3.rcvChargesPolicies;
        // Both lists get a fixed size, a vertical LinearLayoutManager and the default animator
        // before any adapter is attached.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        FragmentConfirmBookingBinding fragmentConfirmBookingBinding4 = this.chargeBookingViewModel;
        Intrinsics.checkNotNull(fragmentConfirmBookingBinding4);
        RecyclerView recyclerView2 = fragmentConfirmBookingBinding4.rcvBookingFeePolicies;
        recyclerView2.setHasFixedSize(true);
        recyclerView2.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView2.setItemAnimator(new DefaultItemAnimator());
        // Five fixed policy rows, with only the first two flagged true. Their texts come from
        // getMlString.
        ArrayList<AdapterItem> arrayList = new ArrayList<>();
        arrayList.add(new PolicyItemDelegate.Item.PolicyRow(new BookSlotPolicies(true, getMlString(R.string.ML_CancellationCharges_Applicable))));
        arrayList.add(new PolicyItemDelegate.Item.PolicyRow(new BookSlotPolicies(true, getMlString(R.string.ML_BookingFee_Adjusted_Invoice))));
        arrayList.add(new PolicyItemDelegate.Item.PolicyRow(new BookSlotPolicies(false, getMlString(R.string.ML_SecurityDeposit_Refunded))));
        arrayList.add(new PolicyItemDelegate.Item.PolicyRow(new BookSlotPolicies(false, getMlString(R.string.ML_SessionChargesExclusive))));
        arrayList.add(new PolicyItemDelegate.Item.PolicyRow(new BookSlotPolicies(false, getMlString(R.string.ML_LastFiveMinutes))));
        FragmentConfirmBookingBinding fragmentConfirmBookingBinding5 = this.chargeBookingViewModel;
        Intrinsics.checkNotNull(fragmentConfirmBookingBinding5);
        RecyclerView recyclerView3 = fragmentConfirmBookingBinding5.rcvBookingFeePolicies;
        ItemTypeRegistry itemTypeRegistry = new ItemTypeRegistry<>();
        // Uses the same view type 1 registration as setupChargesPolicies, with a fresh listener.
        itemTypeRegistry.register(1, new PolicyItemDelegate(new PolicyDialogListener(this)));
        recyclerView3.setAdapter(new ItemAdapter(arrayList, itemTypeRegistry));
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        ToolbarViews.ToolbarConfig buildToolbarHeader$default = BasePickerFragment.buildToolbarHeader$default(this, getMlString(R.string.ML_Book_slot), UiHelpers.getResourceString(GlobalAccess.Companion, R.string.scm_pointed_arrow_back, "GlobalAccess.getGlobalAp\u2026rces.getString(stringRes)"), null, false, 12, null);
        buildToolbarHeader$default.marginBottom = 0.0f;
        return buildToolbarHeader$default;
    }

    @Override
    public final void setObservers() {
        PaymentBookingViewModel paymentBookingViewModel = this.viewModel;
        if (paymentBookingViewModel != null) {
            paymentBookingViewModel.getBookingDetails().observe(this, new ChargeResultObserver(this, 0));
            PaymentBookingViewModel paymentBookingViewModel2 = this.viewModel;
            if (paymentBookingViewModel2 != null) {
                LiveData refreshedWallets = paymentBookingViewModel2.refreshedWalletDetails;
                WalletsHandler walletsHandler = new WalletsHandler();
                // Refreshed lists go to WalletsHandler through LiveDataObserver. The other streams
                // go to observer classes chosen by an integer.
                refreshedWallets.observe(this, new LiveDataObserver(walletsHandler, 0));
                PaymentBookingViewModel paymentBookingViewModel3 = this.viewModel;
                if (paymentBookingViewModel3 != null) {
                    paymentBookingViewModel3.getWalletDetails().observe(this, new DispatchingObserver(this, 12));
                    PaymentBookingViewModel paymentBookingViewModel4 = this.viewModel;
                    if (paymentBookingViewModel4 != null) {
                        paymentBookingViewModel4.getPaytmBalance().observe(this, new ChargeResultObserver(this, 1));
                        BaseViewModel paymentBookingViewModel5 = this.viewModel;
                        if (paymentBookingViewModel5 != null) {
                            paymentBookingViewModel5.errorEvents.observe(this, new com.google.mlkit.vision.demo.kotlin.SharedObserver(this, 13));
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
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public final void initViewModel() {
        this.viewModel = new ViewModelProvider(this).get(PaymentBookingViewModel.class);
    }

    @Override
    public final void clearViewCache() {
        this.cachedViews.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.cachedViews.clear();
    }

    /**
     * Handles a refreshed wallet list. It keeps the enabled wallets and copies each one's
     * organization name from the profile with the same ID. Then it rebuilds the wallet options,
     * re-resolves the selection and refreshes the subtitle. It returns Unit because it serves as a
     * Kotlin one-argument function.
     */
    private final class WalletsHandler extends Lambda implements Function1 {

        public WalletsHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            // Casts the LiveData value to ArrayList. A null value makes the check below throw.
            Iterable iterable = (ArrayList) obj;
            // The refreshed wallets have arrived, so the loader goes first.
            BookingConfirmFragment.this.hideLoader();
            // Old wallets are cleared before the new list is built, so entries from two refreshes
            // never mix.
            BookingConfirmFragment.this.mapWalletSummaryToSchema.clear();
            Intrinsics.checkNotNullExpressionValue(iterable, "it");
            ArrayList arrayList = new ArrayList<>();
            for (Object item : iterable) {
                // Disabled wallets are dropped here and are never offered as options.
                if (((WalletData) item).enabled) {
                    arrayList.add(item);
                }
            }
            int i = 0;
            int size = arrayList.size();
            Object match;
            // Attach the organization name of the matching user profile to every active wallet
            while (true) {
                match = null;
                if (i >= size) {
                    break;
                }
                // Reads the profile list from walletProfilesLazy once per wallet. The first
                // profile whose ID equals the wallet's profile ID, ignoring case, is used.
                Iterator it = ((ArrayList) BookingConfirmFragment.this.walletProfilesLazy.getValue()).iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (StringsKt.equals(((UserProfile) next).getProfileId(), ((WalletData) arrayList.get(i)).profileId, true)) {
                        match = next;
                        break;
                    }
                }
                UserProfile userProfile = (UserProfile) match;
                // A wallet with no matching profile keeps whatever organization name it already
                // had.
                if (userProfile != null) {
                    ((WalletData) arrayList.get(i)).organizationName = userProfile.getOrganizationName();
                }
                i++;
            }
            BookingConfirmFragment.this.mapWalletSummaryToSchema.addAll(arrayList);
            BookingConfirmFragment.this.scheduledTime.clear();
            BookingConfirmFragment fragment = BookingConfirmFragment.this;
            ArrayList<WalletOptionItem> options = fragment.scheduledTime;
            WalletData.WalletDataFactory factory = WalletData.FACTORY;
            ArrayList<WalletData> wallets = fragment.mapWalletSummaryToSchema;
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // Options are rebuilt from the enabled wallets only, using this fragment's context.
            options.addAll(factory.buildWalletOptions(wallets, context));
            BookingConfirmFragment fragment2 = BookingConfirmFragment.this;
            // match is null on entry, because the loop above resets it on every pass. It stays
            // null unless an option's wallet ID equals the previous selection's, ignoring case, so
            // a selection absent from the new list is cleared.
            for (Object option : fragment2.scheduledTime) {
                String paymentMethod = ((WalletOptionItem) option).getWalletID();
                WalletOptionItem selected = fragment2.screenViews;
                if (StringsKt.equals(paymentMethod, selected != null ? selected.getWalletID() : null, true)) {
                    match = option;
                    break;
                }
            }
            fragment2.screenViews = (WalletOptionItem) match;
            // Refreshes tvSubtitle for the new selection, which needs the binding to still exist.
            BookingConfirmFragment.this.showNoDataErrorDialog();
            return Unit.INSTANCE;
        }
    }
}
