/*
 * Shows a full-screen dialog that the user cannot cancel, which checks the status of one Paytm
 * order and displays the result. The order id comes from the "EXTRA_ORDER_ID" argument, which is
 * read on attach and again on start. The first onStart sends the status request through the view
 * model's repository. The paytmStatus observer passes results to updateStatus, and the apiError
 * observer opens an error dialog whose PaytmStatusCallback can resend the request. Views are
 * looked up through an id cache that onDestroyView empties.
 */
package transaction;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import java.util.HashMap;
import java.util.LinkedHashMap;

import localization.Labels;

import model.PaytmStatus;

import app.api2.ApiRequest;

import repository.TransactionRepository;

import app.base2.BaseDialogFragment;

import app.maintenance.UserProfile;

import app.util2.AppUtils;

import viewmodels.TransactionStatusViewModel;

public final class PaytmDialogFragment extends BaseDialogFragment {
    public static final int STYLE_NORMAL = 0;
    /**
     * onStart runs every time the fragment becomes visible; this flag keeps those later runs from
     * sending the request again.
     */
    public boolean statusRequested;
    public TransactionStatusViewModel viewModel;
    /**
     * Holds only views found under the current getView(). It is cleared when the view is destroyed
     * so that a recreated layout never gets stale views.
     */
    public LinkedHashMap _$_findViewCache = new LinkedHashMap<>();
    public String orderId = "";

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        readArguments();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        viewModel = new ViewModelProvider(this).get(TransactionStatusViewModel.class);
        viewModel.paytmStatus.observe(this, status -> updateStatus(status));
        // The callback keeps the error it was built for, so a retry can check which request
        // failed.
        viewModel.apiError.observe(this, error -> showErrorDialog(error, new PaytmStatusCallback(this, error)));
        setStyle(0, R.style.AppTheme);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // PAYTM_DIALOG returns false for every key, so keys get the dialog's default handling.
            // Because onStart makes the dialog non-cancelable, the back key still does not close
            // it. This is set on each resume and skipped when getDialog() is null.
            dialog.setOnKeyListener(TransactionKeyListener.PAYTM_DIALOG);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT for both dimensions, so the dialog covers the whole window.
                window.setLayout(-1, -1);
            }
        }
        // The arguments are read again just before the first request so that orderId reflects the
        // current arguments.
        readArguments();
        // The status is fetched once per fragment instance
        if (!statusRequested) {
            statusRequested = true;
            requestStatus();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        View doneButton = (SCMButton) _$_findCachedViewById(R.id.btnDone);
        if (doneButton != null) {
            // dismiss() is the only close path set up here, because outside touches and back
            // presses are blocked.
            doneButton.setOnClickListener(v -> dismiss());
        }
    }

    /**
     * Shows the loader and sends orderId and the user id with the tag
     * "CHECK_PAYTM_TRANSACTION_STATUS". The reply is not handled here; it arrives through the view
     * model observers. PaytmStatusCallback retries only a failure that carries this exact tag.
     */
    public final void requestStatus() {
        showLoader();
        TransactionStatusViewModel statusViewModel = viewModel;
        String id = orderId;
        TransactionRepository repository = statusViewModel.getRepository();
        HashMap map = new HashMap<>();
        map.put("orderId", id);
        UserProfile user = SharedUser.getUser();
        String userId;
        // A missing user or a null userId sends an empty "userid" rather than skipping the
        // request.
        if (user == null || (userId = user.userId) == null) {
            userId = "";
        }
        map.put("userid", userId);
        ApiRequest.makeRequest$default(repository,
                "https://api.example/PaymentAPI/api/1/Paytm/PaytmTransactionStatus",
                "CHECK_PAYTM_TRANSACTION_STATUS", map, null, null, false, false, 0, null, false, null, false, 4088,
                null);
    }

    /**
     * Without arguments, orderId keeps its previous value, which is empty before the first read.
     */
    public final void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            orderId = arguments.getString("EXTRA_ORDER_ID", "");
        }
    }

    @SuppressLint("SetTextI18n")
    public final void updateStatus(PaytmStatus status) {
        ConstraintLayout layout = (ConstraintLayout) _$_findCachedViewById(com.karumi.dexter.R.id.container);
        if (layout != null) {
            AppUtils.show(layout);
        }
        TextView statusIcon = (IconTextView) _$_findCachedViewById(R.id.icStatus);
        if (statusIcon != null) {
            int color;
            // A switch on a String calls hashCode on the value, so status.status must be non-null
            // here, unlike the areEqual checks in the BillDesk dialog.
            switch (status.status) {
                case "TXN_FAILURE": {
                    Context context = GlobalAccess.Companion.getGlobalAppContext();
                    // The failure color comes from application resources, not from the dialog's
                    // theme.
                    color = ContextCompat.getColor(context, R.color.scm_failure_color);
                    break;
                }
                case "TXN_SUCCESS": {
                    Context context = requireContext();
                    TypedValue value = new TypedValue();
                    context.getTheme().resolveAttribute(R.attr.listIconColor, value, true);
                    int type = value.type;
                    // Only color values resolved from the theme are used
                    if (type >= 28 && type <= 31) {
                        color = value.data;
                    } else {
                        // -1 is opaque white and is used when listIconColor does not resolve to a
                        // color type between 28 and 31.
                        color = -1;
                    }
                    break;
                }
                default: {
                    // Pending and unknown states share the tertiary text color
                    Context context = requireContext();
                    TypedValue value = new TypedValue();
                    context.getTheme().resolveAttribute(R.attr.scmTextColorTertiary, value, true);
                    int type = value.type;
                    if (type >= 28 && type <= 31) {
                        color = value.data;
                    } else {
                        color = -1;
                    }
                    break;
                }
            }
            statusIcon.setTextColor(color);
        }
        // This finds the icStatus view again, this time from the cache, to set its text.
        TextView iconView = (IconTextView) _$_findCachedViewById(R.id.icStatus);
        String message = "";
        if (iconView != null) {
            String icon;
            switch (status.status) {
                case "TXN_FAILURE":
                    icon = GlobalAccess.Companion.getGlobalAppContext().getResources()
                            .getString(R.string.scm_cross_circle);
                    break;
                case "TXN_SUCCESS":
                    icon = GlobalAccess.Companion.getGlobalAppContext().getResources()
                            .getString(R.string.scm_efficiency);
                    break;
                // A pending state gets its own icon text, but its color still comes from the
                // default branch above.
                case "PENDING":
                    icon = GlobalAccess.Companion.getGlobalAppContext().getResources()
                            .getString(R.string.scm_calender);
                    break;
                default:
                    icon = "";
                    break;
            }
            iconView.setText(icon);
        }
        TextView messageView = (SCMTextView) _$_findCachedViewById(R.id.tvMessage);
        if (messageView != null) {
            switch (status.status) {
                case "TXN_FAILURE":
                    // For failure and pending states the message comes straight from the status.
                    // For "TXN_SUCCESS" it is a localized label. Unknown states set an empty
                    // string, clearing earlier text.
                    message = status.message;
                    break;
                case "TXN_SUCCESS":
                    message = Labels.getLabel(R.string.ML_Recharge_Successful);
                    break;
                case "PENDING":
                    message = status.message;
                    break;
                default:
                    break;
            }
            messageView.setText(message);
        }
    }

    @Override
    public final void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    /**
     * Returns the cached view for the id, or searches getView() and caches only a found view. It
     * returns null when there is no view or no match, so a miss is looked up again on the next
     * call.
     */
    public final View _$_findCachedViewById(int id) {
        LinkedHashMap map = _$_findViewCache;
        View view = (View) map.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    map.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // The view is inflated without attaching it, because the fragment adds it to its container
        // itself.
        return inflater.inflate(R.layout.em_paytm_transaction_dialog_fragment, group, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        _$_findViewCache.clear();
    }
}
