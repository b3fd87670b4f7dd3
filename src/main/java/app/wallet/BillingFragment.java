/*
 * Hosts a payment page in a WebView: onViewCreated reads the payment URL, callback URL and order
 * ID from the arguments, resets the WebView's cache, history, form data and cookies, and loads the
 * page, or backs out when no URL was passed. A bottom-sheet dialog built at the same time asks
 * whether to cancel the transaction and is shown through isEnabled. A result with request code
 * 110, or a direct call to showTransactionStatus, shows a TransactionStatusDialog for the order
 * ID. If the fragment is not resumed at that moment, pendingStatusCheck defers the dialog to the
 * next onResume.
 */
package app.wallet;

import android.app.Dialog;
import android.content.Intent;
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

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;
import java.util.Objects;

import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.callbacks2.EnabledChecker;
import app.util2.AppUtils;
import transaction.TransactionStatusDialog;
import viewbinding.ConnectorItemBinding;

public final class BillingFragment extends BasePickerFragment implements EnabledChecker {
    public static final Companion companion=new Companion();

    /**
     * Created in onViewCreated; before that it is null and isEnabled shows nothing.
     */
    public BottomSheetDialog bottomSheetDialog;

    /**
     * Stored from the KEY_CALLBACK_URL argument; empty when the argument is absent.
     */
    public String callbackUrl = "";

    /**
     * Stored from the KEY_ORDER_ID argument and passed to the status dialog as EXTRA_ORDER_ID.
     */
    public String orderId = "";

    /**
     * When this has no value, onViewCreated leaves the screen instead of loading the page.
     */
    public String paymentUrl = "";

    /**
     * True between onResume and onPause; showTransactionStatus shows the dialog only while it is
     * true.
     */
    public boolean isResumed;

    public ConnectorItemBinding binding;

    /**
     * Set when a status display was asked for while not resumed; onResume then shows the dialog,
     * and showTransactionStatus clears the flag.
     */
    public boolean pendingStatusCheck;

    public LinkedHashMap viewCache;

    public BillingFragment(){
        this.viewCache=new LinkedHashMap();
    }

    @Override
    public final void clearViewCache() {
        viewCache.clear();
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding=ConnectorItemBinding.inflate(inflater, container);
        RelativeLayout relativeLayout=this.binding.root;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.root");
        return relativeLayout;
    }

    /**
     * Shows the cancel-transaction sheet when it exists and always returns true, with or without a
     * sheet.
     */
    @Override
    public final boolean isEnabled() {
        Dialog dialog = bottomSheetDialog;
        if (dialog != null) {
            dialog.show();
        }
        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 110 leads to the status dialog; other codes go no further than the
        // superclass.
        if(requestCode==110){
            showTransactionStatus();
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The binding is cleared here, after onDestroyView has run.
        this.binding=null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // From now on, a status request is deferred instead of shown.
        isResumed = false;
    }

    @Override
    public final void onRefresh() {

    }

    @Override
    public final void onReset() {
    }


    @Override
    public final void onResume() {
        super.onResume();
        isResumed = true;
        // Shows a status dialog that was asked for while the fragment was paused.
        if (pendingStatusCheck) {
            showTransactionStatus();
        }
    }


    /*
    * Shows the transaction status dialog, or defers it until the fragment is resumed
    */
    public final void showTransactionStatus() {
        // Looking up the dialog by its tag keeps a second copy from being added while one is
        // already attached.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("BillDeskTransactionStatusDialogFragment");
        if(fragment!=null){
            fragment.isStateSaved();
        }
        GlobalAccess.Companion companion = GlobalAccess.Companion;
        Objects.requireNonNull(GlobalAccess.instance);
        if (isResumed) {
            if ((fragment!=null && fragment.isAdded())) {
            } else {
                FragmentManager childFragmentManager = getChildFragmentManager();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                TransactionStatusDialog dialogFragment=new TransactionStatusDialog();
                Bundle bundle = new Bundle();
                bundle.putString("EXTRA_ORDER_ID", orderId);
                GlobalAccess.Companion companion2 = GlobalAccess.Companion;
                Objects.requireNonNull(GlobalAccess.instance);
                dialogFragment.setArguments(bundle);
                dialogFragment.show(childFragmentManager, "BillDeskTransactionStatusDialogFragment");
            }
            // Cleared whether the dialog was just shown or was already there, so onResume does not
            // show it again.
            pendingStatusCheck = false;
            return;
        }
        // Not resumed: the request is remembered, and onResume calls back here.
        pendingStatusCheck = true;
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        ToolbarViews.ToolbarConfig toolbarConfig = buildToolbarHeader$default(this, getMlString(R.string.ML_Add_Money), null, null, false, 14, null);
        // The left icon is removed; the close icon on the right gets a click handler holding this
        // fragment.
        toolbarConfig.hasLeftIcon = false;
        String string = getString(R.string.scm_cross_icon);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.scm_cross_icon)");
        toolbarConfig.withRightIcon(string, new app.ui.ClickDispatcher(this, 19));
        return toolbarConfig;
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The cancel sheet's layout is inflated on its own and does not share the fragment's view.
        BottomSheetBinding inflate = BottomSheetBinding.inflate(getLayoutInflater());
        BottomSheetDialog sheetDialog=new BottomSheetDialog(requireActivity());
        this.bottomSheetDialog = sheetDialog;
        Window window = sheetDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(17170445);
        }
        BottomSheetDialog dialog1 = this.bottomSheetDialog;
        if (dialog1 != null) {
            dialog1.setContentView(inflate.root);
        }
        BottomSheetDialog dialog2 = this.bottomSheetDialog;
        if (dialog2 != null) {
            dialog2.setCancelable(false);
        }
        BottomSheetDialog dialog3 = this.bottomSheetDialog;
        if (dialog3 != null) {
            dialog3.setCanceledOnTouchOutside(true);
        }
        CardView cardView = inflate.llStopCharging;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cardView, "bindingBottomSheet.llStopCharging");
        styleCardView(cardView);
        inflate.tvMessage.setText(getMlString(R.string.ML_Billdesk));
        SCMTextView sCMTextView = inflate.tvTitle;
        sCMTextView.setText(getMlString(R.string.ML_Paytm_Cancel_Transaction));
        inflate.btnNo.setText(getMlString(R.string.ML_Notification_Msg_NO));
        inflate.btnYes.setText(getMlString(R.string.ML_EFFICIENCY_Yes));

        SCMButton sCMButton2=inflate.btnYes;
        // The Yes and No buttons each get a click handler holding this fragment.
        sCMButton2.setOnClickListener(new app.brameza.ClickDispatcher(this,13));

        SCMButton sCMButton3=inflate.btnNo;
        sCMButton3.setOnClickListener(new app.dispatch.ClickDispatcher(this,16));

        // Every argument defaults to an empty string, so a missing key never leaves a field null.
        String url =requireArguments().getString("com.pelnelio.scm.URL", "");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(url,"requireArguments().getString(KEY_URL, \"\")");
        this.paymentUrl=url;
        String bUrl =requireArguments().getString("com.pelnelio.scm.KEY_CALLBACK_URL", "");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bUrl,"requireArguments().getString(KEY_CALLBACK_URL, \"\")");
        this.callbackUrl=bUrl;
        String oId =requireArguments().getString("com.pelnelio.scm.KEY_ORDER_ID", "");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(oId,"requireArguments().getString(KEY_ORDER_ID, \"\")");
        this.orderId=oId;

        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);
        WebSettings settings = binding.webView.getSettings();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(settings, "webView.settings");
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
        // Cache, history, form data and all cookies are wiped before each load, so no state from
        // an earlier page session reaches this payment; cookie acceptance set above stays on.
        binding.webView.clearCache(true);
        binding.webView.clearHistory();
        binding.webView.clearFormData();
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        // PaymentWebClient receives this fragment; the chrome client is the default
        // WebChromeClient.
        binding.webView.setWebViewClient(new PaymentWebClient(this));
        binding.webView.setWebChromeClient(new WebChromeClient());
        // Loads only when the URL has a value; otherwise the activity's back press closes the
        // screen.
        if (AppUtils.hasValue(this.paymentUrl)) {
            GlobalAccess.Companion companion = GlobalAccess.Companion;
            Objects.requireNonNull(GlobalAccess.instance);
            binding.webView.loadUrl(this.paymentUrl);
            return;
        }
        requireActivity().onBackPressed();
    }

    public static final class Companion {}
}
