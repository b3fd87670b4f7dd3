/*
 * A full-screen dialog that the user cannot cancel; it fetches the status of a payment order once
 * and renders it. The arguments supply the order id and whether the flow came from RFID. onStart
 * sends the status request through the view model's repository, and onCreate registers observers
 * on the order status and on resultLiveData. updateStatusView colors and fills the status icon and
 * message according to the response title, which is FAILURE, PENDING or CHARGED. Views are looked
 * up through findCachedView, which keeps findViewById hits until the view is destroyed.
 */
package transaction;

import kotlin.text.StringsKt;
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
import androidx.lifecycle.ViewModelProvider;

import app.api2.ApiRequest;
import app.base2.BaseDialogFragment;
import app.dispatch.ClickDispatcher;
import app.evcharging.ResultObserver;
import app.feedback2.DialogKeyListener;
import app.maintenance.UserProfile;
import app.metrics.codec.UiHelpers;
import app.payment.api.PaymentApi2;
import app.payment2.MessageBody;
import app.util2.AppUtils;
import actions.SwitchingObserver;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import galnotec.payment.PaymentViewModel;

import viewmodel.BaseViewModel;



import kotlin.jvm.internal.Intrinsics;

import compat.ColorResolver;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;

public final class TransactionStatusDialog extends BaseDialogFragment {
    public static final int INITIAL_INDEX = 0;

    /**
     * Created in onCreate; the methods that use it throw if called before that.
     */
    public PaymentViewModel viewModel;
    public MessageBody statusDetails;
    /**
     * Stays empty when no arguments bundle is set; it is sent as orderId and substituted into the
     * RFID success message.
     */
    public String orderId = "";
    public boolean isFromRfid;
    public StatusCallback callback;

    /**
     * Guards onStart so the status request goes out once per fragment instance, although onStart
     * runs each time the dialog becomes visible.
     */
    public boolean statusFetched;
    /**
     * Maps a view id to the found View; only successful lookups are stored.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Reads the arguments at attach time so orderId and isFromRfid are set before onCreate;
        // onStart reads them again.
        readArguments();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Scoped to this fragment, so the same view model serves the dialog across configuration
        // changes.
        this.viewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        PaymentViewModel paymentViewModel = this.viewModel;
        if (paymentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else {
            // Both observers follow this fragment's lifecycle and are registered before onStart
            // sends the request.
            paymentViewModel.getOpelOrderStatus().observe(this, new SwitchingObserver(this, 2));
            BaseViewModel baseViewModel = this.viewModel;
            if (baseViewModel != null) {
                baseViewModel.resultLiveData.observe(this, new ResultObserver(this, 4));
                // Style 0 is DialogFragment.STYLE_NORMAL, combined with the app theme.
                setStyle(0, R.style.AppTheme);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Set on each resume while a Dialog exists; a dialog's key listener sees key presses,
            // back included, before the default handling.
            dialog.setOnKeyListener(DialogKeyListener.thirdKeyListener);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void updateStatusView(MessageBody messageBody) {
        // i holds the icon color, resourceString the icon text, and str the message, which stays
        // empty for unknown titles.
        int i;
        String resourceString;
        String str = "";
        // Shows the container first; a missing container view (null) is skipped.
        ConstraintLayout constraintLayout = (ConstraintLayout) findCachedView(com.karumi.dexter.R.id.container);
        if (constraintLayout != null) {
            AppUtils.showView(constraintLayout);
        }
        TextView textView = (IconTextView) findCachedView(R.id.icStatus);
        if (textView != null) {
            String str2 = messageBody.title;
            int hashCode = str2.hashCode();
            // The hashCode switch narrows the title and equals confirms it, so a colliding title
            // falls to the tertiary color. FAILURE uses a fixed failure color, CHARGED uses the
            // theme's listIconColor, and every other title uses scmTextColorTertiary.
            switch (hashCode) {
                case -368591510:
                    if (str2.equals("FAILURE")) {
                        Context context = GlobalAccess.Companion.getAppContext();
                        Object lock = ColorResolver.lock;
                        i = ColorResolver.ColorApi.getColor(context, R.color.scm_failure_color);
                        break;
                    } else {
                        Context requireContext = requireContext();
                        TypedValue m = android.support.v4.media.SharedHelpers.newTypedValue(requireContext, "requireContext()");
                        requireContext.getTheme().resolveAttribute(R.attr.scmTextColorTertiary, m, true);
                        // An attribute that does not resolve to a color int yields -1, which as an
                        // ARGB int is opaque white.
                        i = (m.type < TypedValue.TYPE_FIRST_COLOR_INT || m.type > TypedValue.TYPE_LAST_COLOR_INT) ? -1 : m.data;
                        break;
                    }
                case 35394935:
                    if (str2.equals("PENDING")) {
                        Context requireContext2 = requireContext();
                        TypedValue m2 = android.support.v4.media.SharedHelpers.newTypedValue(requireContext2, "requireContext()");
                        requireContext2.getTheme().resolveAttribute(R.attr.scmTextColorTertiary, m2, true);
                        i = (m2.type < TypedValue.TYPE_FIRST_COLOR_INT || m2.type > TypedValue.TYPE_LAST_COLOR_INT) ? -1 : m2.data;
                        break;
                    } else {
                        Context requireContext3 = requireContext();
                        TypedValue m3 = android.support.v4.media.SharedHelpers.newTypedValue(requireContext3, "requireContext()");
                        requireContext3.getTheme().resolveAttribute(R.attr.scmTextColorTertiary, m3, true);
                        i = (m3.type < TypedValue.TYPE_FIRST_COLOR_INT || m3.type > TypedValue.TYPE_LAST_COLOR_INT) ? -1 : m3.data;
                        break;
                    }
                case 1457045520:
                    if (str2.equals("CHARGED")) {
                        Context requireContext4 = requireContext();
                        TypedValue m4 = android.support.v4.media.SharedHelpers.newTypedValue(requireContext4, "requireContext()");
                        requireContext4.getTheme().resolveAttribute(R.attr.listIconColor, m4, true);
                        i = (m4.type < TypedValue.TYPE_FIRST_COLOR_INT || m4.type > TypedValue.TYPE_LAST_COLOR_INT) ? -1 : m4.data;
                        break;
                    } else {
                        Context requireContext32 = requireContext();
                        TypedValue m32 = android.support.v4.media.SharedHelpers.newTypedValue(requireContext32, "requireContext()");
                        requireContext32.getTheme().resolveAttribute(R.attr.scmTextColorTertiary, m32, true);
                        i = (m32.type < TypedValue.TYPE_FIRST_COLOR_INT || m32.type > TypedValue.TYPE_LAST_COLOR_INT) ? -1 : m32.data;
                        break;
                    }
                default:
                    Context requireContext322 = requireContext();
                    TypedValue m322 = android.support.v4.media.SharedHelpers.newTypedValue(requireContext322, "requireContext()");
                    requireContext322.getTheme().resolveAttribute(R.attr.scmTextColorTertiary, m322, true);
                    i = (m322.type < TypedValue.TYPE_FIRST_COLOR_INT || m322.type > TypedValue.TYPE_LAST_COLOR_INT) ? -1 : m322.data;
                    break;
            }
            textView.setTextColor(i);
        }
        // FAILURE, PENDING and CHARGED each map to a string resource; any other title, including
        // one that differs only in case, gets empty text.
        TextView textView2 = (IconTextView) findCachedView(R.id.icStatus);
        if (textView2 != null) {
            String str3 = messageBody.title;
            int hashCode2 = str3.hashCode();
            if (hashCode2 != -368591510) {
                if (hashCode2 != 35394935) {
                    if (hashCode2 == 1457045520 && str3.equals("CHARGED")) {
                        resourceString = UiHelpers.getResourceString(GlobalAccess.Companion, R.string.scm_efficiency, "GlobalAccess.getGlobalAp\u2026esources.getString(resId)");
                    } else {
                        resourceString = "";
                    }
                } else if (str3.equals("PENDING")) {
                    resourceString = UiHelpers.getResourceString(GlobalAccess.Companion, R.string.scm_calender, "GlobalAccess.getGlobalAp\u2026esources.getString(resId)");
                } else {
                    resourceString = "";
                }
            } else if (str3.equals("FAILURE")) {
                resourceString = UiHelpers.getResourceString(GlobalAccess.Companion, R.string.scm_cross_circle, "GlobalAccess.getGlobalAp\u2026esources.getString(resId)");
            } else {
                resourceString = "";
            }
            textView2.setText(resourceString);
        }
        // This check ignores case, unlike the switches above; tvSuccess shows only for a CHARGED
        // title in an RFID flow and is hidden otherwise.
        if (StringsKt.equals(messageBody.title, "CHARGED", true) && this.isFromRfid) {
            SCMTextView sCMTextView = (SCMTextView) findCachedView(R.id.tvSuccess);
            // Throws if tvSuccess cannot be found, e.g. when called before the view exists.
            Intrinsics.checkNotNullExpressionValue(sCMTextView, "tvSuccess");
            AppUtils.showView(sCMTextView);
        } else {
            SCMTextView sCMTextView2 = (SCMTextView) findCachedView(R.id.tvSuccess);
            Intrinsics.checkNotNullExpressionValue(sCMTextView2, "tvSuccess");
            AppUtils.setGone(sCMTextView2);
        }
        TextView textView3 = (SCMTextView) findCachedView(R.id.tvMessage);
        if (textView3 != null) {
            // RFID and non-RFID flows differ only for CHARGED. RFID shows the request-submitted
            // text, with the literal "<orderId>" replaced case-sensitively by this.orderId;
            // otherwise it shows the transaction-successful text. PENDING and FAILURE show the
            // server's text in both flows.
            if (this.isFromRfid) {
                String str4 = messageBody.title;
                int hashCode3 = str4.hashCode();
                if (hashCode3 != -368591510) {
                    if (hashCode3 != 35394935) {
                        if (hashCode3 == 1457045520 && str4.equals("CHARGED")) {
                            str = StringsKt.replace(AppUtils.getResourceText(R.string.ML_Your_EZCard_Request_Submitted), "<orderId>", this.orderId, false);
                        }
                    } else if (str4.equals("PENDING")) {
                        str = messageBody.text;
                    }
                } else if (str4.equals("FAILURE")) {
                    str = messageBody.text;
                }
            } else {
                String str5 = messageBody.title;
                int hashCode4 = str5.hashCode();
                if (hashCode4 != -368591510) {
                    if (hashCode4 != 35394935) {
                        if (hashCode4 == 1457045520 && str5.equals("CHARGED")) {
                            str = AppUtils.getResourceText(R.string.ML_Transaction_Successful);
                        }
                    } else if (str5.equals("PENDING")) {
                        str = messageBody.text;
                    }
                } else if (str5.equals("FAILURE")) {
                    str = messageBody.text;
                }
            }
            textView3.setText(str);
        }
    }

    @Override
    public final void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // With both set, the user cannot dismiss the dialog by tapping outside or pressing
            // back.
            dialog.setCanceledOnTouchOutside(false);
        }
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            // The dialog window fills the screen in both directions.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Arguments are read again just before the request needs orderId.
        readArguments();
        if (!this.statusFetched) {
            this.statusFetched = true;
            fetchOrderStatus();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        SCMButton sCMButton = (SCMButton) findCachedView(R.id.btnDone);
        if (sCMButton != null) {
            // Wired after the view exists because findCachedView needs getView(); a layout without
            // btnDone gets no handler.
            sCMButton.setOnClickListener(new ClickDispatcher(this, 15));
        }
    }

    public final void fetchOrderStatus() {
        // The progress dialog shows while the request is sent.
        showProgressDialog();
        PaymentViewModel paymentViewModel = this.viewModel;
        if (paymentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        String str = this.orderId;
        // Throws only if orderId is null; an empty id is still sent.
        Intrinsics.checkNotNullParameter(str, "orderId");
        PaymentApi2 paymentRepo = paymentViewModel.getPaymentRepo();
        Objects.requireNonNull(paymentRepo);
        HashMap hashMap = new HashMap();
        SharedUser instance = SharedUser.INSTANCE;
        UserProfile loginData = SharedUser.getLoginData();
        String userId;
        // With no logged-in user, or a null user id, the userid parameter is sent as an empty
        // string.
        if (loginData == null || (userId = loginData.userId) == null) {
            userId = "";
        }
        hashMap.put("userid", userId);
        hashMap.put("orderId", str);
        // Nothing is returned here; the request is identified by the tag given in this call.
        ApiRequest.sendRequest(paymentRepo, "https://api.example/EVPaymentAPI/api/1/OPEL/GetOpelOrderStatus", "GET_OPEL_ORDER_STATUS", hashMap, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    public final void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing EXTRA_ORDER_ID gives an empty string and a missing EXTRA_IS_FROM_RFID
            // gives false; with no bundle at all both fields keep their current values.
            String string = arguments.getString("EXTRA_ORDER_ID", "");
            Intrinsics.checkNotNullExpressionValue(string, "bundle.getString(EXTRA_ORDER_ID, \"\")");
            this.orderId = string;
            this.isFromRfid = arguments.getBoolean("EXTRA_IS_FROM_RFID", false);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view itself.
        return layoutInflater.inflate(R.layout.em_paytm_transaction_dialog_fragment, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache keeps findCachedView from returning views of the destroyed hierarchy;
        // the next view is looked up afresh.
        this.viewCache.clear();
    }

    @Override
    public final void clearCache() {
        this.viewCache.clear();
    }

    /**
     * Returns the cached view for id i, or looks it up in the current view and caches it. When
     * there is no view yet or the id is absent it returns null and caches nothing, so a later call
     * tries again.
     */
    public final View findCachedView(int i) {
        LinkedHashMap linkedHashMap = this.viewCache;
        Object obj = linkedHashMap.get(Integer.valueOf(i));
        if (obj == null) {
            View view = getView();
            if (view == null || (obj = view.findViewById(i)) == null) {
                return null;
            }
            linkedHashMap.put(Integer.valueOf(i), obj);
        }
        return (View) obj;
    }

    public interface StatusCallback {
        void onCancel();

        void onComplete();
    }
}
