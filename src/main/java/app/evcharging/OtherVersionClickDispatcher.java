package app.evcharging;

import kotlin.text.StringsKt;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMEditText;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.application.widget.passcodeview.PassCodeView;
import com.pelnelio.tatapower.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import app.core.GeneralUtils;
import app.util2.AppUtils;
import app.util2.NumberFormatUtil;
import app.util2.ScmAlertDialog;
import app.payment2.Note;
import app.payment.api.PaymentApi2;
import app.maintenance.UserProfile;
import app.api2.ApiRequest;
import app.model3.ApiResponse;
import app.location3.PreferredLocationDialog;
import app.station.details.FilterBinding;
import app.station.details.SearchFilterBinding;
import app.station.details.AccountInputBinding;
import app.account.model.InputItem;
import app.login2.AccountNotFoundFragment;
import app.login2.CustomerSubmitListener;
import app.login2.ValidationErrorListener;
import app.password.FormValidator;
import app.rfid3.RfidCardListFragment;
import app.rfid3.RfidRegisterStepOneFragment;
import app.base2.OptionDismissClickListener;
import app.schedule.ChargingSchedule;
import schedule2.AddScheduleFragment;
import schedule2.ScheduleEditFragment;
import schedule2.ViewScheduleSessionFragment;
import galnotec.schedule.adapter.ManageScheduleSessionAdapterDelegate;
import ev.home.adapter.HomeWalletAdapterDelegate;
import notificationinbox.ui.NotificationInboxAdapterDelegate;
import app.notification.Notification;
import transaction.TransactionFragment;
import app.wallet.EzChargeFragment;
import app.wallet.AddMoneyFragment;
import app.wallet.PaymentMethodsFragment;
import app.location.adapters.PreferredLocationTypeAdapterDelegate;
import app.clicks3.AttachmentListenerInterface;
import app.clicks3.ScheduledPaymentAdapterDelegate;
import app.clicks3.AttachmentConstants;
import app.clicks3.BillingDataListener;
import app.clicks3.ScheduledPaymentsLoader;
import app.mailbox.MailAttachment;
import app.billing4.BillRecord;
import app.billing4.FuturePayment;
import app.billing5.BillingQueriesFragment;
import app.billing5.CurrentBillFragment;
import app.billing5.PreLoginPaymentStepOneFragment;
import app.contactsupport.ContactSupportAdapter;
import app.usage.adapter.UsageListener;
import app.charging.ChargingSession;
import app.account2.ServiceAccountFragment;
import app.payment.map.PaymentLocationContainerFragment;
import bindings.ChartSummaryBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Branches of app.evcharging.ClickDispatcher (kinds 3, 25 and 26) from another version of the app: no
 * caller of this version passes these kinds, and transaction.TransactionFragment,
 * app.clicks3.BillingDataListener and app.clicks3.ScheduledPaymentsLoader exist nowhere in this tree.
 * Kept verbatim; left out of the build.
 */
public final class OtherVersionClickDispatcher {
    public final Object target;
    public final Object payload;
    public final int kind;

    /**
     * Argument order is target, payload, kind. onClick casts target and payload to the types the
     * kind expects, and a mismatch throws ClassCastException.
     */
    public OtherVersionClickDispatcher(Object obj, Object obj2, int i) {
        this.target = obj;
        this.payload = obj2;
        this.kind = i;
    }

    public final void onClick(View view) {
        int kind = this.kind;
        // Only kinds 3, 25 and 26 act; any other kind falls out of the switch with no effect.
        switch (kind) {
            case 3: {
                TransactionFragment transactionFragment = (TransactionFragment) this.target;
                // The cast lets null through; this check rejects a null fragment.
                Intrinsics.checkNotNullParameter(transactionFragment, "this$0");
                // The payload must be a non-null ApiResponse, or reading its action throws
                // NullPointerException. A null action only fails the match below.
                ApiResponse apiResponse = (ApiResponse) this.payload;
                int i2 = TransactionFragment.BILL_DESK_CODE;
                // Only the transaction-status action triggers a refresh; any other action is
                // ignored.
                if (Intrinsics.areEqual(apiResponse.action, "BILL_DESK_TRANSACTION_STATUS")) {
                    transactionFragment.refreshTransactionStatus();
                    return;
                }
                return;
            }
            case 25: {
                BillingDataListener target5 = (BillingDataListener) this.target;
                BillRecord billRecord = (BillRecord) this.payload;
                // The record is checked before the target, so a null record throws even when the
                // target is null.
                Intrinsics.checkNotNullParameter(billRecord, "$billingData");
                // A null target drops the click without error.
                if (target5 != null) {
                    target5.onBillingSelected(billRecord);
                    return;
                }
                return;
            }
            case 26: {
                ScheduledPaymentsLoader.Callback callback = (ScheduledPaymentsLoader.Callback) this.target;
                ArrayList arrayList3 = (ArrayList) this.payload;
                // Both the callback and the list must be non-null, or these checks throw before
                // any payment is read.
                Intrinsics.checkNotNullParameter(callback, "$callBack");
                Intrinsics.checkNotNullParameter(arrayList3, "$scheduledPaymentsList");
                // Uses only the first scheduled payment; an empty list throws
                // IndexOutOfBoundsException.
                callback.onPaymentIdReady(((FuturePayment) arrayList3.get(0)).futurePayId);
                return;
            }
        }
    }
}
