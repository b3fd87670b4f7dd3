/*
 * Lists the user's upcoming charging bookings and lets the user cancel one after being shown any
 * cancellation charge. onRefresh creates the view model, and onReset registers observers on its
 * live data. onCreateView builds the binding, and onViewCreated sets up the list and calls
 * fetchUpcomingBookings. Both network calls go through ApiRequest.sendRequest with a request tag,
 * and handleRequestResult uses that tag to reissue a call when the user retries. When the
 * cancellation policy dialog closes, onPolicyDialogClosed works out the charge for selectedBooking
 * and opens the confirmation sheet built by showCancelBottomSheet.
 */
package app.booking4;

import app.core.GeneralUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import app.core3.PendingPaymentsBottomsheetBinding;
import app.immutable.ProfileManager;
import app.account.UserProfile;
import app.account.UtilityAccount;
import app.address.ServiceAddressHelper;
import app.booking2.BookingDetails;
import app.booking2.BookingDetails3;
import booking.AdvanceBookingInfoRequest;
import app.galnotec.PaymentBookingViewModel;
import app.api2.ApiRequest;
import app.mediapicker.DispatchingObserver;
import app.base2.BasePickerFragment;
import app.base2.OptionDismissClickListener;
import app.base2.ToolbarViews;
import app.util2.AppUtils;
import app.util2.DateUtils;
import app.util2.NumberFormatUtil;
import app.text.TextLinkUtils;
import app.ui.clicks.UpcomingBookingAdapterDelegate;
import com.pelnelio.tatapower.databinding.EmNoBookingsLayoutBinding;
import decoration.SpacingDecoration;
import app.adapter.AdapterItem;
import app.adapter.ItemTypeRegistry;
import app.adapter.ItemAdapter;
import app.decoration.ConfirmClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;
import kotlin.text.StringsKt;

/**
 * UpcomingBookingsFragment - Fragment that displays upcoming charging bookings.
 * 
 * This fragment retrieves and displays a list of upcoming charging bookings for the user.
 * It uses GET_ALL_UPCOMING_BOOKINGS API to fetch booking data and lets the user
 * cancel a booking using the cancel Bottom sheet.
 */
public final class UpcomingBookingsFragment extends BasePickerFragment implements BookingCancellationPolicyDialogFragment.CancellationPolicyListener {
    public static final int NO_FLAGS = 0;
    /**
     * Assigned in onRefresh and read only through getViewModel, which throws while this field is
     * still unset.
     */
    public PaymentBookingViewModel viewModel;
    public BookingDetails bookingInfo;
    /**
     * The booking the cancel flow works on. cancelAdvancedBooking sends nothing while it is null,
     * and onPolicyDialogClosed reads its deadlines, refund percentages, fee and start time.
     */
    public BookingDetails3 selectedBooking;
    /**
     * Created in onCreateView and null-checked at each use. As the casts at each use show, btnDone
     * holds the no-bookings layout binding, itvCross the policy card, llLine the details container
     * and tvMessage the bookings RecyclerView.
     */
    public PendingPaymentsBottomsheetBinding binding;
    /**
     * Emptied by both clearViewCache and onDestroyView.
     */
    public LinkedHashMap viewCache89 = new LinkedHashMap();
    public boolean firstLoad = true;
    public ArrayList<BookingDetails3> bookings = new ArrayList<>();

    /**
     * Repeats the request identified by the given request tag.
     */
    public final void handleRequestResult(String requestTag) {
        // Tags must equal the literals passed to sendRequest below exactly; a retry with any other
        // tag does nothing.
        if (kotlin.jvm.internal.Intrinsics.areEqual(requestTag, "GET_ALL_UPCOMING_BOOKINGS")) {
            fetchUpcomingBookings();
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(requestTag, "POST_CANCEL_ADVANCED_BOOKING")) {
            cancelAdvancedBooking();
        }
    }

    /**
     * Initiates cancellation of advanced booking.
     * Uses POST_CANCEL_ADVANCED_BOOKING API to cancel the selected booking.
     */
    public final void cancelAdvancedBooking() {
        BookingDetails3 booking = selectedBooking;
        // With no selected booking there is nothing to cancel, so the method returns before any
        // request is built.
        if (booking == null) {
            return;
        }
        hideLoader();
        PaymentBookingViewModel viewModel = getViewModel();
        BookingDetails3 booking2 = selectedBooking;
        kotlin.jvm.internal.Intrinsics.checkNotNull(booking2);
        AdvanceBookingInfoRequest bookingRepository = viewModel.getBookingRepository();
        Objects.requireNonNull(bookingRepository);
        HashMap queryParams = new HashMap();

        UtilityAccount account = ServiceAddressHelper.getSelectedAddress();
        // With no selected service address, String.valueOf turns the null into the text "null", so
        // the UserID key is always present.
        queryParams.put("UserID", String.valueOf(account != null ? account.getUserId() : null));
        app.maintenance.UserProfile loginData = SharedUser.getLoginData();
        String profileType = "";
        String userName;
        // Missing login data, user name, profile, profile id or profile type each fall back to an
        // empty string, so every key is still sent. fetchUpcomingBookings uses the same fallbacks.
        if (loginData == null || (userName = loginData.userName) == null) {
            userName = "";
        }
        queryParams.put("UserName", userName);
        ProfileManager profileManager = ProfileManager.instance;
        UserProfile profile = profileManager.getCurrentProfile();
        String profileId;
        if (profile == null || (profileId = profile.getProfileId()) == null) {
            profileId = "";
        }
        queryParams.put("ProfileId", profileId);
        UserProfile profile2 = profileManager.getCurrentProfile();
        if (profile2 != null) {
            String type = profile2.getProfileType();
            if (type != null) {
                profileType = type;
            }
        }
        queryParams.put("ProfileType", profileType);
        // The flags are fixed: every call sends IsCancel Y, IsEdit N and
        // IsCancellationChargesApplicable Y, whatever amount the sheet showed. The station name
        // and booking id come from selectedBooking.
        queryParams.put("IsCancel", "Y");

        queryParams.put("ChargingStationName", booking2.stationName);
        queryParams.put("IsEdit", "N");
        queryParams.put("IsCancellationChargesApplicable", "Y");
        queryParams.put("BookingId", booking2.bookingId);
        // The tag POST_CANCEL_ADVANCED_BOOKING is what handleRequestResult matches to call this
        // method again on retry.
        ApiRequest.sendRequest(
                bookingRepository,
                "https://ev-api.example/EVAPI/Booking/CancelAdvancedBooking",
                "POST_CANCEL_ADVANCED_BOOKING",
                queryParams,
                null,
                null,
                false,
                false,
                0,
                null,
                false,
                null,
                false,
                4088,
                null);
    }

    /**
     * Requests the bookings whose window runs from now to the end of the third day ahead. It sends
     * the same user and profile parameters as cancelAdvancedBooking, plus StartTime and EndTime.
     */
    public final void fetchUpcomingBookings() {
        hideLoader();
        Calendar calendar = Calendar.getInstance();
        DateUtils dateUtils = DateUtils.instance;

        // Range starts now and ends at the last millisecond of the third day from today
        String startDate = dateUtils.formatDate(
                calendar.getTime(),
                "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
        );

        // Example: at 10:15 on 30 January, adding 3 days gives 2 February, because Calendar
        // carries the overflow into the next month. The sets below then make the end 23:59:59.999
        // on 2 February.
        calendar.add(Calendar.DAY_OF_MONTH, 3);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);

        // Both bounds use the pattern with XXX, which appends the local zone offset (such as
        // +05:30), so the server gets local times together with their offset.
        String endDate = dateUtils.formatDate(
                calendar.getTime(),
                "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
        );

        AdvanceBookingInfoRequest bookingRepository = getViewModel().getBookingRepository();
        Objects.requireNonNull(bookingRepository);
        HashMap queryParams = new HashMap();
        UtilityAccount account = ServiceAddressHelper.getSelectedAddress();
        queryParams.put("UserID", String.valueOf(account != null ? account.getUserId() : null));
        app.maintenance.UserProfile loginData = SharedUser.getLoginData();
        String profileType = "";
        String userName;
        if (loginData == null || (userName = loginData.userName) == null) {
            userName = "";
        }
        queryParams.put("UserName", userName);
        ProfileManager profileManager = ProfileManager.instance;
        UserProfile profile = profileManager.getCurrentProfile();
        String profileId;
        if (profile == null || (profileId = profile.getProfileId()) == null) {
            profileId = "";
        }
        queryParams.put("ProfileId", profileId);
        UserProfile profile2 = profileManager.getCurrentProfile();
        if (profile2 != null) {
            String type = profile2.getProfileType();
            if (type != null) {
                profileType = type;
            }
        }
        queryParams.put("ProfileType", profileType);
        queryParams.put("StartTime", startDate);
        queryParams.put("EndTime", endDate);
        // handleRequestResult matches the tag GET_ALL_UPCOMING_BOOKINGS to rerun this method on
        // retry.
        ApiRequest.sendRequest(
                bookingRepository,
                "https://ev-api.example/EVAPI/Booking/GetAllAdvanceBooking",
                "GET_ALL_UPCOMING_BOOKINGS",
                queryParams,
                null,
                null,
                false,
                false,
                0,
                null,
                false,
                null,
                false,
                4088,
                null);
    }

    /**
     * Wraps each booking as a ModuleData item and installs a new adapter on every call, so the
     * whole list is replaced rather than updated in place.
     */
    public final void showBookings(ArrayList<BookingDetails3> bookings) {
        ArrayList<AdapterItem> adapterItems = new ArrayList<>();
        for (BookingDetails3 booking : bookings) {
            adapterItems.add(new UpcomingBookingAdapterDelegate.BookingModule.ModuleData(booking));
        }
        PendingPaymentsBottomsheetBinding binding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);

        // A non-empty list shows the details container and hides the no-bookings layout. An empty
        // list only sets the no-bookings layout visible.
        if (!bookings.isEmpty()) {
            LinearLayout llBookingDetails = (LinearLayout) binding.llLine;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(llBookingDetails, "llBookingDetails");
            AppUtils.showView(llBookingDetails);
            ConstraintLayout clNoBookings = ((EmNoBookingsLayoutBinding) binding.btnDone).getRoot();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(clNoBookings, "clNoBookings.root");
            AppUtils.setGone(clNoBookings);

        } else {
            ConstraintLayout clNoBookings = ((EmNoBookingsLayoutBinding) binding.btnDone).getRoot();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(clNoBookings, "clNoBookings.root");
            AppUtils.showView(clNoBookings);

        }

        RecyclerView rcvUpcomingBookings = (RecyclerView) binding.tvMessage;
        ItemTypeRegistry registry = new ItemTypeRegistry<>();
        // Each row delegate receives a CancellationPolicyListener built on this fragment, and the
        // registry holds that delegate under type 1.
        CancellationPolicyListener cancellationPolicyListener = new CancellationPolicyListener(this);
        registry.register(1, new UpcomingBookingAdapterDelegate(cancellationPolicyListener));
        rcvUpcomingBookings.setAdapter(new ItemAdapter(adapterItems, registry));
    }

    /**
     * Displays the bottom sheet to confirm cancelling a booking; a non-empty amount is shown as the cancellation charge.
     */
    public final void showCancelBottomSheet(String data) {
        View bottomSheetView = getLayoutInflater().inflate(R.layout.em_ev_remove_bottomsheet, null);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bottomSheetView, "layoutInflater.inflate(R…remove_bottomsheet, null)");
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity());
        Window window = bottomSheetDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // setupBottomSheet may return null for the llRemoveEvBottomSheet card, in which case
        // styling is skipped.
        CardView cardView = (CardView) GeneralUtils.setupBottomSheet(bottomSheetDialog, bottomSheetView, false, true, R.id.llRemoveEvBottomSheet);
        if (cardView != null) {
            styleCardView(cardView);
        }

        // Every view is looked up through the dialog after setup and may be null, so each use
        // below is guarded separately.
        TextView tvRemoveHeading = (TextView) bottomSheetDialog.findViewById(R.id.tvRemoveHeading);
        TextView tvRemoveMessage = (TextView) bottomSheetDialog.findViewById(R.id.tv_removeMessage);
        SCMButton btnCancel = (SCMButton) bottomSheetDialog.findViewById(R.id.btnCancel);
        SCMButton btnRemove = (SCMButton) bottomSheetDialog.findViewById(R.id.btnRemove);

        if (tvRemoveHeading != null) {
            tvRemoveHeading.setText(getMlString(R.string.ML_Cancel_Booking));
        }
        if (btnCancel != null) {
            btnCancel.setAllCaps(false);
        }
        if (btnCancel != null) {
            // The No label is lower-cased with Locale.ROOT, so the result does not depend on the
            // device locale, and is then passed to capitalizeFirst.
            String valueOf = app.model2.AppUtils.getResourceText(R.string.ML_Notification_Msg_NO).toLowerCase(Locale.ROOT);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(valueOf, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            btnCancel.setText(AppUtils.capitalizeFirst(valueOf));
        }
        if (btnRemove != null) {
            btnRemove.setAllCaps(false);
        }
        if (btnRemove != null) {
            btnRemove.setText(app.model2.AppUtils.getResourceText(R.string.ML_Yes_Cancel));
        }

        if (tvRemoveMessage != null) {
            // Example: data "50.0" gives the ML_Cancel_Booking_Info text with [amount] replaced by
            // formatAmount("50.0", 2). Empty data gives the plain ML_Really_Want_Cancel_Session
            // question instead.
            tvRemoveMessage.setText((data.length() > 0) ? StringsKt.replace(app.model2.AppUtils.getResourceText(R.string.ML_Cancel_Booking_Info), "[amount]", NumberFormatUtil.Formatter.formatAmount(data, 2), false) : app.model2.AppUtils.getResourceText(R.string.ML_Really_Want_Cancel_Session));
        }
        // The span label passed to applyLinkSpan is the same formatted amount that was inserted
        // above, together with the message text as it now reads.
        if (tvRemoveMessage != null && AppUtils.hasValue(data)) {
            String data2 = tvRemoveMessage.getText().toString();
            String spanLabel = NumberFormatUtil.Formatter.formatAmount(data, 2);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data2, "data");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spanLabel, "spanLabel");
            TextLinkUtils.applyLinkSpan(tvRemoveMessage, data2, spanLabel);
        }

        if (btnCancel != null) {
            // The cancel button gets OptionDismissClickListener with this dialog. The confirm
            // button gets ConfirmClickListener with this fragment and the dialog.
            btnCancel.setOnClickListener(new OptionDismissClickListener(bottomSheetDialog, 3));
        }
        if (btnRemove != null) {
            btnRemove.setOnClickListener(new ConfirmClickListener(this, bottomSheetDialog, 13));
        }

        bottomSheetDialog.show();
    }

    @Override
    public final void onRefresh() {
        // ViewModelProvider scopes the view model to this fragment, so repeated calls return the
        // same instance while the fragment lives. getViewModel throws until this has run.
        PaymentBookingViewModel viewModel = new ViewModelProvider(this).get(PaymentBookingViewModel.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
        this.viewModel = viewModel;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // i holds the id of the view currently being looked up. If a lookup fails, the exception
        // at the end names the first view missing from the layout.
        View inflate = inflater.inflate(R.layout.em_upcoming_bookings_fragment, container, false);
        int i = R.id.clNoBookings;
        View noBookingsView = ViewBindings.findChildViewById(inflate, R.id.clNoBookings);
        if (noBookingsView != null) {
            EmNoBookingsLayoutBinding noBookingsBinding = EmNoBookingsLayoutBinding.bind(noBookingsView);
            i = R.id.cvBookingPolicy;
            CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.cvBookingPolicy);
            if (cardView != null) {
                i = R.id.itvArrow;
                IconTextView iconTextView = (IconTextView) ViewBindings.findChildViewById(inflate, R.id.itvArrow);
                if (iconTextView != null) {
                    i = R.id.llBookingDetails;
                    LinearLayout llBookingDetails = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llBookingDetails);
                    if (llBookingDetails != null) {
                        i = R.id.rcvUpcomingBookings;
                        RecyclerView rcvUpcomingBookings = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rcvUpcomingBookings);
                        if (rcvUpcomingBookings != null) {
                            i = R.id.tvBookingTitle;
                            SCMTextView tvBookingTitle = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvBookingTitle);
                            if (tvBookingTitle != null) {
                                // All six children were found. The binding is stored in the field
                                // for later use and its root is returned as the fragment's view.
                                LinearLayout root = (LinearLayout) (this.binding = new PendingPaymentsBottomsheetBinding((LinearLayout) inflate, noBookingsBinding, cardView, iconTextView, llBookingDetails, rcvUpcomingBookings, tvBookingTitle)).rootView;
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup has failed; getResourceName turns the saved id into a
        // readable name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // The binding was assigned in onCreateView, which the fragment lifecycle runs before
        // onViewCreated.
        PendingPaymentsBottomsheetBinding binding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        ((EmNoBookingsLayoutBinding) binding.btnDone).tvNoBookingsInfo.setText(getMlString(R.string.ML_No_Upcoming_Bookings_Info));
        PendingPaymentsBottomsheetBinding binding2 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
        ((CardView) binding2.itvCross).setOnClickListener(new com.google.mlkit.vision.demo.java.SharedClickListener(this, 20));


        getContext();
        // The list gets a vertical LinearLayoutManager and a SpacingDecoration sized from
        // margin_16dp before the first request is sent.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        PendingPaymentsBottomsheetBinding binding3 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
        ((RecyclerView) binding3.tvMessage).setLayoutManager(layoutManager);
        RecyclerView recyclerView = (RecyclerView) binding3.tvMessage;
        int spacing = (int) android.support.v4.media.SharedHelpers.getDimension(GlobalAccess.x, R.dimen.margin_16dp);
        recyclerView.addItemDecoration(new SpacingDecoration(spacing, 1));

        // Requests the bookings only after the list has been configured.
        fetchUpcomingBookings();
    }

    @Override
    public final void onReset() {
        // The observers are bound to this fragment's lifecycle. Upcoming bookings and error data
        // both use BookingListObserver, with 0 and 1 as the second argument respectively.
        getViewModel().upcomingBookings.observe(this, new BookingListObserver(this, 0));
        getViewModel().getAdvanceBookingInfo().observe(this, new DispatchingObserver(this, 13));
        getViewModel().advanceCancelResult.observe(this, new com.google.mlkit.vision.demo.java.MultiTypeObserver(this, 10));
        getViewModel().errorData.observe(this, new BookingListObserver(this, 1));
    }

    @Override
    public final void onPolicyDialogClosed() {
        // There are three outcomes. If faultyNotificationSent is set, the sheet opens with no
        // charge. If the connector status is OUTOFORDER (matched ignoring case), nothing is shown.
        // Otherwise the charge depends on which deadline the current time falls before.
        BookingDetails3 bookingDetails3 = this.selectedBooking;
        if (bookingDetails3 != null && bookingDetails3.faultyNotificationSent) {
            showCancelBottomSheet("");
        } else if (kotlin.text.StringsKt.equals(bookingDetails3 != null ?
                bookingDetails3.connectorStatus : null, "OUTOFORDER", true)) {
            return;
        } else {

            String format;
            Calendar instance2 = Calendar.getInstance();
            // The current time is truncated to the minute, so a deadline at hh:mm:00 still counts
            // as not yet passed throughout that minute.
            instance2.set(Calendar.SECOND, 0);
            instance2.set(Calendar.MILLISECOND, 0);
            long timeInMillis = instance2.getTimeInMillis();
            BookingDetails3 bookingDetails32 = this.selectedBooking;
            Long l = bookingDetails32 != null ? bookingDetails32.modificationDeadlineMillis : null;
            // checkNotNull throws if the booking or its modification deadline is missing.
            kotlin.jvm.internal.Intrinsics.checkNotNull(l);
            if (timeInMillis <= l.longValue()) {
                BookingDetails3 bookingDetails33 = this.selectedBooking;
                // The charge is the non-refunded share of the fee. With bookingFee 200 and
                // modificationWindowRefund 75, (100 - 75) / 100 * 200 = 50.0, so format becomes
                // "50.0".
                Double valueOf = bookingDetails33 != null ? Double.valueOf((100.0d - bookingDetails33.modificationWindowRefund) / 100.0d * bookingDetails33.bookingFee) : null;
                format = String.valueOf(valueOf);
            } else {
                BookingDetails3 bookingDetails34 = this.selectedBooking;
                Long l2 = bookingDetails34 != null ? bookingDetails34.cancellationDeadlineMillis : null;
                kotlin.jvm.internal.Intrinsics.checkNotNull(l2);
                // Once the modification deadline has passed, the cancellation deadline and
                // cancellationWindowRefund apply in the same way.
                if (timeInMillis <= l2.longValue()) {
                    BookingDetails3 bookingDetails35 = this.selectedBooking;
                    Double valueOf2 = bookingDetails35 != null ? Double.valueOf((100.0d - bookingDetails35.cancellationWindowRefund) / 100.0d * bookingDetails35.bookingFee) : null;
                    format = String.valueOf(valueOf2);
                } else {
                    Calendar instance3 = Calendar.getInstance();
                    // This step compares the current time, not truncated to the minute, against
                    // the booking start time truncated to the minute.
                    timeInMillis = instance3.getTimeInMillis();
                    Calendar instance4 = Calendar.getInstance();
                    DateUtils dateUtils = DateUtils.instance;
                    BookingDetails3 bookingDetails37 = this.selectedBooking;
                    String str2 = bookingDetails37 != null ? bookingDetails37.startTime : null;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(str2);
                    Date parseDateOrNow = dateUtils.parseDateOrNow(str2, "yyyy-MM-dd HH:mm:ss.SSSZZZZZ");
                    instance4.setTime(parseDateOrNow);
                    instance4.set(Calendar.MILLISECOND, 0);
                    instance4.set(Calendar.SECOND, 0);
                    if (timeInMillis <= instance4.getTimeInMillis()) {
                        BookingDetails3 bookingDetails39 = this.selectedBooking;
                        // Before the start, postCancellationRefund sets the charge. After the
                        // start, the whole bookingFee is charged.
                        Double valueOf3 = bookingDetails39 != null ? Double.valueOf((100.0d - bookingDetails39.postCancellationRefund) / 100.0d * bookingDetails39.bookingFee) : null;
                        format = String.valueOf(valueOf3);
                    } else {
                        BookingDetails3 bookingDetails310 = this.selectedBooking;
                        format = String.valueOf(bookingDetails310 != null ? Double.valueOf(bookingDetails310.bookingFee) : null);
                    }
                }
            }

            // A charge of zero, such as "0.0" from a 100 percent refund, opens the sheet without
            // an amount.
            if (AppUtils.parseDoubleOrZero(format) > 0.0d) {
                showCancelBottomSheet(format);
            } else {
                showCancelBottomSheet("");
            }
        }
    }

    public final PaymentBookingViewModel getViewModel() {
        PaymentBookingViewModel paymentBookingViewModel = this.viewModel;
        // Until onRefresh has assigned the view model, this throws
        // UninitializedPropertyAccessException; the throw null after it is never reached.
        if (paymentBookingViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return paymentBookingViewModel;
    }

    @Override
    public final void clearViewCache() {
        this.viewCache89.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache89.clear();
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        // Returns null, so this fragment supplies no toolbar configuration.
        return null;
    }
}
