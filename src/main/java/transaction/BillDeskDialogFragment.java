/*
 * Shows a full-screen dialog that the user cannot cancel, which checks the status of one BillDesk
 * order and displays the result. The order id comes from the "EXTRA_ORDER_ID" argument, which is
 * read on attach and again on start. The first onStart sends the status request through the view
 * model's repository. Results reach the fragment only through the observers set in onCreate: a
 * status goes to updateStatus, and an error opens the base class error dialog with a
 * BillDeskStatusCallback that can resend the request. Views are looked up through an id cache that
 * onDestroyView empties.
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

import kotlin.jvm.internal.Intrinsics;

import listeners.KeyListeners;

import localization.Labels;

import model.BillDeskStatus;

import app.api2.ApiRequest;

import repository.TransactionRepository;

import app.base2.BaseDialogFragment;

import app.maintenance.UserProfile;

import app.util2.AppUtils;

import viewmodels.TransactionStatusViewModel;

public final class BillDeskDialogFragment extends BaseDialogFragment {
    public static final int STYLE_NORMAL = 0;
    /**
     * onStart runs again each time the fragment becomes visible, so this flag keeps those later
     * calls from resending.
     */
    public boolean statusRequested;
    public TransactionStatusViewModel viewModel;
    /**
     * Maps view ids to views already found under getView() and holds only non-null views; it must
     * be emptied when the view hierarchy is destroyed, or lookups would return views from a dead
     * layout.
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
        viewModel.billDeskStatus.observe(this, status -> updateStatus(status));
        // Each error gets its own callback holding that error, so whether a retry happens depends
        // on the failed request's tag.
        viewModel.apiError.observe(this, error -> showErrorDialog(error, new BillDeskStatusCallback(this, error)));
        // Style 0 equals DialogFragment.STYLE_NORMAL.
        setStyle(0, R.style.AppTheme);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(KeyListeners.BILL_DESK_DIALOG);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Touches outside the dialog and the back key cannot dismiss it, so the Done button,
            // which calls dismiss(), is what closes it.
            dialog.setCanceledOnTouchOutside(false);
        }
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height, so the
                // dialog fills the window.
                window.setLayout(-1, -1);
            }
        }
        // The arguments are read again right before the request, so orderId matches the current
        // arguments and not only the ones seen on attach.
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
            doneButton.setOnClickListener(v -> dismiss());
        }
    }

    /**
     * Shows the loader and sends the user id and orderId with the tag
     * "BILL_DESK_TRANSACTION_STATUS". This method does not read the reply; the fragment is updated
     * only through its onCreate observers. BillDeskStatusCallback compares against this same tag
     * before calling this method again.
     */
    public final void requestStatus() {
        showLoader();
        TransactionStatusViewModel statusViewModel = viewModel;
        String id = orderId;
        TransactionRepository repository = statusViewModel.getRepository();
        HashMap map = new HashMap<>();
        UserProfile user = SharedUser.getUser();
        String userId;
        // When SharedUser has no user, or the user has a null userId, the request still goes out
        // with an empty "userid".
        if (user == null || (userId = user.userId) == null) {
            userId = "";
        }
        map.put("userid", userId);
        map.put("orderId", id);
        ApiRequest.makeRequest$default(repository,
                "https://api.example/PaymentAPI/api/1/BillDesk/BillDeskCheckTransaction",
                "BILL_DESK_TRANSACTION_STATUS", map, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    /**
     * orderId is overwritten only when arguments exist, and a missing key gives an empty string.
     * checkNotNull throws at once if GlobalAccess.instance is null.
     */
    public final void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            orderId = arguments.getString("EXTRA_ORDER_ID", "");
            Intrinsics.checkNotNull(GlobalAccess.instance);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void updateStatus(BillDeskStatus status) {
        ConstraintLayout layout = (ConstraintLayout) _$_findCachedViewById(com.karumi.dexter.R.id.container);
        if (layout != null) {
            AppUtils.show(layout);
        }
        TextView statusIcon = (IconTextView) _$_findCachedViewById(R.id.icStatus);
        if (statusIcon != null) {
            String state = status.status;
            // -1 is opaque white in packed ARGB and stays in place whenever the theme attribute
            // does not resolve to a color. For example, an attribute that resolves to a resource
            // file has a type outside 28 to 31, so the icon stays white.
            int color = -1;
            if (Intrinsics.areEqual(state, "SUCCESS")) {
                Context context = requireContext();
                TypedValue value = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.listIconColor, value, true);
                int type = value.type;
                // Only color values resolved from the theme are used
                if (type >= 28 && type <= 31) {
                    color = value.data;
                }
            } else if (Intrinsics.areEqual(state, "FAILURE")) {
                Context context = GlobalAccess.Companion.getGlobalAppContext();
                color = ContextCompat.getColor(context, R.color.scm_failure_color);
            } else {
                Context context = requireContext();
                TypedValue value = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.scmTextColorTertiary, value, true);
                int type = value.type;
                if (type >= 28 && type <= 31) {
                    color = value.data;
                }
            }
            statusIcon.setTextColor(color);
        }
        // This is the same view as statusIcon, so this lookup is served from the cache.
        TextView iconView = (IconTextView) _$_findCachedViewById(R.id.icStatus);
        String message = "";
        if (iconView != null) {
            String state = status.status;
            iconView.setText(Intrinsics.areEqual(state, "SUCCESS")
                    ? GlobalAccess.Companion.getGlobalAppContext().getResources().getString(R.string.scm_efficiency)
                    : Intrinsics.areEqual(state, "FAILURE")
                    ? GlobalAccess.Companion.getGlobalAppContext().getResources().getString(R.string.scm_cross_circle)
                    : "");
        }
        TextView messageView = (SCMTextView) _$_findCachedViewById(R.id.tvMessage);
        if (messageView != null) {
            String state = status.status;
            if (Intrinsics.areEqual(state, "SUCCESS")) {
                message = Labels.getLabel(R.string.ML_Recharge_Successful);
            } else if (Intrinsics.areEqual(state, "FAILURE")) {
                // The failure text is taken from the status object as is. Other states leave
                // message empty, which clears any earlier text.
                message = status.message;
            }
            messageView.setText(message);
        }
    }

    @Override
    public final void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    /**
     * Returns the cached view for the id; otherwise it searches getView() and caches a hit. It
     * returns null before the view exists or when the id is absent, and misses are not cached, so
     * later calls search again.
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
        return inflater.inflate(R.layout.em_paytm_transaction_dialog_fragment, group, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        _$_findViewCache.clear();
    }
}
