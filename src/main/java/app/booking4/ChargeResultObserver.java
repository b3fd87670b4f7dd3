/*
 * Handles two LiveData results for BookingConfirmFragment, chosen by observerType: type 0 receives
 * the created booking and shows a success dialog, and any other type receives the balance-check
 * Toggle. Both paths dismiss the fragment's shared dialog first. On success, the stored connector
 * details are cleared and a success bundle is built from the chosen start and end time items and
 * the charging station. ActivityFinishListener then closes the activity when the dialog calls
 * onAction. On the balance path, an enabled toggle continues with resendEmail; otherwise an
 * insufficient-balance bottom sheet offers to add money.
 */
package app.booking4;

import kotlin.text.StringsKt;
import app.core.GeneralUtils;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import app.config2.PreferenceStore;
import app.payment2.Toggle;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.tatapower.R;
import app.success.SuccessArgsBuilder;
import app.model.records.TimeOptionItem;
import app.booking2.BookingDetails;
import app.model2.AppUtils;
import galnotec.booking.BookingSuccessFragment;
import app.booking3.ChargingStation;
import app.decoration.ConfirmClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class ChargeResultObserver implements Observer {
    // 0: booking was created, otherwise: result of the balance check
    public final int observerType;
    public final BookingConfirmFragment fragment;

    public ChargeResultObserver(BookingConfirmFragment bookingConfirmFragment, int type) {
        this.observerType = type;
        this.fragment = bookingConfirmFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.observerType;
        Object noValue = null;
        // Case 0 casts the value to BookingDetails; every other type casts it to Toggle, so the
        // observer must be registered on LiveData of the matching type.
        switch (type) {
            case 0: {
                BookingConfirmFragment fragment = this.fragment;
                BookingDetails bookingDetails = (BookingDetails) obj;
                int defaultIndex = BookingConfirmFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismissSharedDialog();
                // The stored EV_CONNECTOR_DETAILS value is overwritten with null as soon as the
                // booking has been created.
                PreferenceStore.save("EV_CONNECTOR_DETAILS", null);
                SuccessArgsBuilder successArgsBuilder = new SuccessArgsBuilder();
                successArgsBuilder.statusIconCode = AppUtils.getResourceText(R.string.scm_registration_success_arrow);
                successArgsBuilder.statusColor = fragment.requireContext().getColor(R.color.icon_color_green);
                successArgsBuilder.showStatusColor = true;
                successArgsBuilder.setTransactionMessage(AppUtils.getResourceText(R.string.ML_Booking_Successful));
                TimeOptionItem timeOptionItem = fragment.walletDetails;
                String locationName = "";
                String startTime;
                // The start label comes from walletDetails and the end label from errorLocalizer.
                // Either one falls back to an empty string when the item or its label is null.
                if (timeOptionItem == null || (startTime = timeOptionItem.getLabel()) == null) {
                    startTime = "";
                }
                successArgsBuilder.startDate = startTime;
                TimeOptionItem timeOptionItem2 = fragment.errorLocalizer;
                String endTime;
                if (timeOptionItem2 == null || (endTime = timeOptionItem2.getLabel()) == null) {
                    endTime = "";
                }
                successArgsBuilder.endTime = endTime;
                // locationName likewise stays an empty string when batchGroup or its station name
                // is missing.
                ChargingStation chargingStation = fragment.batchGroup;
                if (chargingStation != null) {
                    String stationName = chargingStation.getStationName();
                    if (stationName != null) {
                        locationName = stationName;
                    }
                }
                successArgsBuilder.locationName = locationName;
                // The note is built from the scheduled-at text, a space, the station name, a comma
                // and the first address line, for example "<scheduled at> Central Hub, Main Road".
                StringBuilder noteBuilder = new StringBuilder();
                noteBuilder.append(AppUtils.getResourceText(R.string.ML_Charging_Session_Scheduled_At));
                noteBuilder.append(' ');
                ChargingStation chargingStation2 = fragment.batchGroup;
                noteBuilder.append(chargingStation2 != null ? chargingStation2.getStationName() : noValue);
                noteBuilder.append(", ");
                ChargingStation chargingStation3 = fragment.batchGroup;
                noteBuilder.append(chargingStation3 != null ? chargingStation3.getAddressLine1() : noValue);
                successArgsBuilder.note = noteBuilder.toString();
                Bundle build = successArgsBuilder.toBundle();
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                ActivityFinishListener activityFinishListener = new ActivityFinishListener(fragment);
                // The Bundle and the listener are built either way, but the dialog is shown only
                // when a child fragment manager is available.
                if (childFragmentManager != null) {
                    BookingSuccessFragment bookingSuccessFragment = new BookingSuccessFragment();
                    bookingSuccessFragment.setArguments(build);
                    bookingSuccessFragment.dialogListener = activityFinishListener;
                    bookingSuccessFragment.show(childFragmentManager, "BookingSuccessDialogFragment");
                }
                return;
            }
            default: {
                BookingConfirmFragment fragment = this.fragment;
                Toggle toggle = (Toggle) obj;
                int defaultIndex = BookingConfirmFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismissSharedDialog();
                // An enabled toggle continues with resendEmail; a disabled one builds the
                // insufficient-balance sheet below.
                if (toggle.enabled) {
                    fragment.resendEmail();
                } else {
                    View inflate = fragment.getLayoutInflater().inflate(R.layout.em_confirm_charge_now_bottomsheet, null);
                    Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater.inflate(R\u2026ge_now_bottomsheet, null)");
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(fragment.requireActivity());
                    Window window = bottomSheetDialog.getWindow();
                    if (window != null) {
                        // The window background is made transparent before the content is set up,
                        // so the card styled below sets the sheet's look.
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    // The returned view is cast to CardView and is styled only if it is present.
                    CardView cardView = (CardView) GeneralUtils.setupBottomSheet(bottomSheetDialog, inflate, false, false, R.id.llConfirmConnection);
                    if (cardView != null) {
                        fragment.styleCardView(cardView);
                    }
                    // Views are looked up on the dialog after setup, and each may be null, so
                    // every use below is guarded.
                    SCMButton confirmButton = (SCMButton) bottomSheetDialog.findViewById(R.id.btnConfirm);
                    SCMButton cancelButton = (SCMButton) bottomSheetDialog.findViewById(R.id.btnCancel);
                    TextView textView = (TextView) bottomSheetDialog.findViewById(R.id.tvConfirmConnectionHeading);
                    if (textView != null) {
                        textView.setText(fragment.getMlString(R.string.ML_Insufficient_Balance));
                    }
                    TextView textView2 = (TextView) bottomSheetDialog.findViewById(R.id.tv_confirmConnection);
                    if (textView2 != null) {
                        // The "[value]" placeholder is filled with connectorGroup, the amount
                        // shown to the user as needed.
                        textView2.setText(StringsKt.replace(fragment.getMlString(R.string.ML_Insufficient_Balance_Info), "[value]", fragment.connectorGroup, false));
                    }
                    if (confirmButton != null) {
                        // The confirm button is relabelled Add Money and its click goes to
                        // ConfirmClickListener with the sheet and the fragment. Cancel goes to
                        // DialogDismissListener with the sheet.
                        confirmButton.setText(fragment.getMlString(R.string.ML_Add_Money));
                    }
                    if (confirmButton != null) {
                        confirmButton.setOnClickListener(new ConfirmClickListener(bottomSheetDialog, fragment, 11));
                    }
                    if (cancelButton != null) {
                        cancelButton.setOnClickListener(new DialogDismissListener(bottomSheetDialog, 1));
                    }
                    bottomSheetDialog.show();
                }
                return;
            }
        }
    }
}
