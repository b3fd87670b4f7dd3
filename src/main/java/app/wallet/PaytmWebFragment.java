/*
 * Hosts a payment web page in a WebView and reports its outcome. onViewCreated reads the callback
 * URL, HTML content and order id from the fragment arguments, wipes WebView storage, installs a
 * PaytmWebViewClient holding this fragment, and loads the HTML. The client reads callbackUrl,
 * bottomSheet and binding through this fragment's public fields. When it sees the callback URL, it
 * closes the leave-confirmation sheet and calls showStatusDialog. Those fields are filled only in
 * onCreateView and onViewCreated, so the client's callbacks depend on both having run.
 */
package app.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.callbacks2.EnabledChecker;
import app.util2.AppUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;
import transaction.TransactionStatusDialog;
import viewbinding.ConnectorItemBinding;

import java.util.LinkedHashMap;

public final class PaytmWebFragment extends BasePickerFragment implements EnabledChecker {

    public static final Companion Companion = new Companion();
    /**
     * Set in onCreateView and read by the WebView client, which null-checks it and throws if the
     * view has not been created.
     */
    public ConnectorItemBinding binding;
    /**
     * Leave-confirmation sheet built at the end of onViewCreated; it is null before that, and
     * every use here checks for null first.
     */
    public BottomSheetDialog bottomSheet;
    /**
     * These three values start empty and are overwritten from the fragment arguments in
     * onViewCreated, where a missing key gives an empty string rather than null.
     */
    public String callbackUrl = "";
    public String htmlContent = "";

    public String orderId = "";

    /**
     * Raw map emptied by clearViewCache whenever the view is destroyed; nothing shown here adds to
     * it.
     */
    public LinkedHashMap pendingItems;

    public PaytmWebFragment() {
        this.pendingItems = new LinkedHashMap();
    }

    /**
     * The WebView client calls this from both shouldInterceptRequest and onPageFinished, so one
     * callback can reach it more than once. The tag lookup skips a second dialog while one with
     * that tag is attached. The order id reaches the dialog as its EXTRA_ORDER_ID argument.
     */
    public final void showStatusDialog() {
        // Only show the status dialog if it is not already attached
        Fragment fragment = getChildFragmentManager().findFragmentByTag("PaytmTransactionStatusDialogFragment");
        if (!(fragment != null && fragment.isAdded())) {
            String orderID = orderId;
            Intrinsics.checkNotNullParameter(orderID, "orderID");
            FragmentManager fragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
            TransactionStatusDialog errorFragment = new TransactionStatusDialog();
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_ORDER_ID", orderID);
            errorFragment.setArguments(bundle);
            errorFragment.show(fragmentManager, "PaytmTransactionStatusDialogFragment");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ConnectorItemBinding inflate = ConnectorItemBinding.inflate(inflater, viewGroup);
        this.binding = inflate;
        RelativeLayout root = inflate.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // requireArguments throws if the fragment was created without an arguments bundle;
        // individual missing keys fall back to empty strings.
        String string = requireArguments().getString("com.pelnelio.scm.KEY_CALLBACK_URL", "");
        Intrinsics.checkNotNullExpressionValue(string, "requireArguments().getString(KEY_CALLBACK_URL, \"\")");
        this.callbackUrl = string;
        String string2 = requireArguments().getString("com.pelnelio.scm.KEY_HTML_CONTENT", "");
        Intrinsics.checkNotNullExpressionValue(string2, "requireArguments().getString(KEY_HTML_CONTENT, \"\")");
        this.htmlContent = string2;
        String string3 = requireArguments().getString("com.pelnelio.scm.KEY_ORDER_ID", "");
        Intrinsics.checkNotNullExpressionValue(string3, "requireArguments().getString(KEY_ORDER_ID, \"\")");
        this.orderId = string3;
        ConnectorItemBinding connectorItemBinding = this.binding;
        Intrinsics.checkNotNull(connectorItemBinding);
        // Cookies, including third-party ones for this WebView, are accepted so the loaded page
        // can set them during the session.
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(connectorItemBinding.webView, true);
        WebSettings settings = connectorItemBinding.webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "webView.settings");
        // JavaScript, DOM storage and script-opened windows are enabled for the page; zoom works
        // by gesture because the on-screen zoom controls are hidden.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setAllowContentAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(true);
        // Cache, history, form data and cookies are cleared before the client is set and content
        // is loaded, so earlier sessions leave nothing behind. removeAllCookies runs
        // asynchronously with no callback, and flush writes the cookie store out.
        connectorItemBinding.webView.clearCache(true);
        connectorItemBinding.webView.clearHistory();
        connectorItemBinding.webView.clearFormData();
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        // The client gets this fragment so it can read callbackUrl, bottomSheet and binding and
        // call showStatusDialog.
        connectorItemBinding.webView.setWebViewClient(new PaytmWebViewClient(this));
        connectorItemBinding.webView.setWebChromeClient(new WebChromeClient());

        // Without a callback URL the page is never loaded and the activity's back handling runs
        // instead. With one, the HTML is loaded only if it is non-empty; otherwise the WebView
        // stays blank.
        if (AppUtils.hasValue(this.callbackUrl)) {
            Intrinsics.checkNotNullParameter(this.callbackUrl, "msg");
            GlobalAccess.GlobalAccessCompanion globalAccessCompanion = GlobalAccess.Companion;
            GlobalAccess globalAccess = GlobalAccess.instance;
            Intrinsics.checkNotNull(globalAccess);
            if (AppUtils.hasValue(this.htmlContent)) {
                ConnectorItemBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                // The argument HTML is rendered directly rather than fetched from a URL; the base
                // and history URLs are left null.
                binding.webView.loadDataWithBaseURL(null, this.htmlContent, "text/html", "UTF-8", null);
            }
        } else {
            requireActivity().onBackPressed();
        }

        // Confirmation sheet shown when the user tries to leave the payment page
        BottomSheetBinding bindingBottomSheet = BottomSheetBinding.inflate(getLayoutInflater());
        // A transparent window background lets the styled card inside the sheet define its visible
        // shape.
        this.bottomSheet = new BottomSheetDialog(requireActivity());
        Window window = bottomSheet.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        BottomSheetDialog bottomSheetDialog = this.bottomSheet;
        if (bottomSheetDialog != null) {
            bottomSheetDialog.setContentView(bindingBottomSheet.root);
        }
        BottomSheetDialog bottomSheetDialog2 = this.bottomSheet;
        if (bottomSheetDialog2 != null) {
            // Touch-outside cancelling is set after this, and turning that on also marks the
            // dialog cancelable again, so the later call decides the final state.
            bottomSheetDialog2.setCancelable(false);
        }
        BottomSheetDialog bottomSheetDialog3 = this.bottomSheet;
        if (bottomSheetDialog3 != null) {
            bottomSheetDialog3.setCanceledOnTouchOutside(true);
        }
        CardView cardView = bindingBottomSheet.llStopCharging;
        Intrinsics.checkNotNullExpressionValue(cardView, "bindingBottomSheet.llStopCharging");
        applyCardStyle(cardView);
        bindingBottomSheet.tvTitle.setText(getMlString(R.string.ML_Paytm));
        bindingBottomSheet.tvMessage.setText(getMlString(R.string.ML_Paytm_Cancel_Transaction));
        bindingBottomSheet.btnNo.setText(getMlString(R.string.ML_Notification_Msg_NO));
        bindingBottomSheet.btnYes.setText(getMlString(R.string.ML_EFFICIENCY_Yes));
        // Yes and No go to external click dispatchers; the integer selects the action inside them
        // and is not interpreted in this class.
        bindingBottomSheet.btnYes.setOnClickListener(new app.ui.ClickDispatcher(this, 20));
        bindingBottomSheet.btnNo.setOnClickListener(new app.brameza.ClickDispatcher(this, 14));
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        // The toolbar shows the add-money title with no left icon. The right cross icon is the
        // only header control and is routed through a click dispatcher.
        ToolbarViews.ToolbarConfig buildToolbarHeader$default = BasePickerFragment.buildToolbarHeader$default(this, getMlString(R.string.ML_Add_Money), (String) null, (String) null, false, 14, (Object) null);
        buildToolbarHeader$default.hasLeftIcon = false;
        String string = getString(R.string.scm_cross_icon);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.scm_cross_icon)");
        buildToolbarHeader$default.withRightIcon(string, new app.dispatch.ClickDispatcher(this, 19));
        return buildToolbarHeader$default;
    }

    /**
     * Refresh and reset are required by the base class but do nothing for this screen.
     */
    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void clearViewCache() {
        this.pendingItems.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass teardown, dropping pendingItems along with the view.
        clearViewCache();
    }

    @Override
    public final boolean isEnabled() {
        BottomSheetDialog bottomSheetDialog = this.bottomSheet;
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
        }
        return true;
    }

    public static final class Companion {
    }
}
