/*
 * Shows a pending wallet balance passed in through the fragment arguments and lets the user pay it
 * from a matching wallet. The argument WalletBalance supplies the amount, a provisional name and a
 * logo. fetchWalletDetails then asks PaymentViewModel for the user's wallets. WalletListHandler
 * keeps the chargeable ones, attaches organization names from the lazily loaded user profiles,
 * sorts default wallets first, and selects the wallet whose walletId equals the argument's wallet
 * string. Payment results hide the loader, post event 23 and finish the activity. The viewModel
 * field is assigned in onRefresh and read by onReset and fetchWalletDetails, which throw while it
 * is unset. An Analytics event of type 22, received between onAttach and onDetach, triggers a
 * refetch.
 */
package app.wallet;

import app.metrics.codec.UiHelpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.core3.PendingPaymentsBottomsheetBinding;

import app.booking4.DialogDismissListener;

import app.feedback2.FunctionObserver;
import app.feedback2.LiveDataObserver;

import app.ui.ClickDispatcher;


import app.payment2.WalletBalance;
import app.payment2.WalletData;

import app.account.UserProfile;

import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;

import app.util2.AppUtils;
import app.util2.NumberFormatUtil;

import app.text.TextLinkUtils;

import app.model2.LocalizedStrings;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import galnotec.payment.PaymentViewModel;

import analytics.Analytics;
import livebus.Event;
import livebus.EventCallback;

import viewmodel.BaseViewModel;

import app.databinding.ChartSummaryBinding;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import compat.ColorResolver;

import kotlin.collections.CollectionsKt;

import actions.SwitchingObserver;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class PendingPaymentsFragment extends BasePickerFragment {
    /**
     * Holds createArguments, which builds the Bundle that onViewCreated reads.
     */
    public static final Companion Companion = new Companion();
    public ChartSummaryBinding binding;
    /**
     * The profile list is loaded once, on the first getValue in WalletListHandler.
     * WalletListLoader blocks the calling thread until that load finishes, and LiveData delivers
     * to observers on the main thread.
     */
    public final Lazy lazyWalletList = (Lazy) LazyKt.lazy(WalletListLoader.INSTANCE);
    /**
     * Rebuilt on every wallet list: it is cleared, then refilled with the chargeable wallets,
     * defaults first.
     */
    public ArrayList<WalletData> pendingPayments = new ArrayList<>();
    public WalletBalance pendingPaymentData;
    /**
     * Set in onViewCreated from the device's ANDROID_ID and sent with each wallet request. It is
     * an empty string until then.
     */
    public String deviceId = "";
    /**
     * The wallet from pendingPayments whose walletId equals the argument's wallet string, ignoring
     * case. It stays null when nothing matches, and the balance line is then hidden.
     */
    public WalletData selectedPayment;
    public PaymentViewModel viewModel;
    /**
     * Cleared in onDestroyView and clearViewCache; nothing in this class adds to it.
     */
    public LinkedHashMap cachedViews;
    public final EventCallback walletChangeListener = new EventCallback() {
        @Override
        public final void onEvent(Event event) {
            Intrinsics.checkNotNullParameter(event, "event");
            // Only events of type 22 refetch the wallet list. The listener is registered in
            // onAttach and unregistered in onDetach.
            if (event.type == 22) {
                PendingPaymentsFragment.this.fetchWalletDetails();
            }
        }
    };

    public PendingPaymentsFragment() {
        this.cachedViews = new LinkedHashMap<>();
    }

    /**
     * The loader shown here is hidden by WalletListHandler when the list arrives, or by the
     * payment status handlers.
     */
    public final void fetchWalletDetails() {
        showLoader();
        PaymentViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            // Throws when onRefresh has not yet assigned the view model, so the null assignment
            // after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            viewModel = null;
        }
        viewModel.fetchWalletDetails(this.deviceId);
    }

    /**
     * Called from WalletListHandler when no wallet matched and the argument names the one wallet
     * type that needs linking. The sheet cannot be cancelled by the back key or an outside touch,
     * so it closes only through the cross or the link button.
     */
    public final void showLinkWalletDialog() {
        final PendingPaymentsBottomsheetBinding bottomSheetDialogBinding = PendingPaymentsBottomsheetBinding.inflate(getLayoutInflater());
        final BottomSheetDialog dialog = new BottomSheetDialog(requireActivity());
        Window window = dialog.getWindow();
        if (window != null) {
            // Clears the window background so only the styled card is drawn.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.setContentView((CardView) bottomSheetDialogBinding.rootView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        CardView cardView = (CardView) bottomSheetDialogBinding.cardView;
        Intrinsics.checkNotNullExpressionValue(cardView, "bottomSheetDialogBinding.cardView");
        styleCardView(cardView);
        ((SCMTextView) bottomSheetDialogBinding.tvTitle).setText(getMlString(R.string.ML_Wallet_Disabled));
        ((SCMTextView) bottomSheetDialogBinding.tvMessage).setText(getMlString(R.string.ML_Paytm_Wallet_Disabled_Info));
        ((SCMButton) bottomSheetDialogBinding.btnDone).setText(getMlString(R.string.ML_Link_Wallet));
        ((IconTextView) bottomSheetDialogBinding.itvCross).setOnClickListener(new DialogDismissListener(dialog, 6));
        ((SCMButton) bottomSheetDialogBinding.btnDone).setOnClickListener(new DialogClickListener(dialog, this, 0));
        dialog.show();
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Registers walletChangeListener for type 22 with this fragment as owner. From then on,
        // matching events refetch the wallets.
        Analytics.INSTANCE.register(22, this, this.walletChangeListener);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View root = layoutInflater.inflate(R.layout.em_pending_payments_fragment, viewGroup, false);
        // Each required child is looked up in turn while i holds the id being checked. If any
        // lookup returns null, the exception at the end names that view's resource.
        int i = R.id.btnAddMoney;
        SCMButton btnAddMoney = (SCMButton) ViewBindings.findChildViewById(root, i);
        if (btnAddMoney != null) {
            i = R.id.nestedScroll;
            NestedScrollView nestedScroll = (NestedScrollView) ViewBindings.findChildViewById(root, i);
            if (nestedScroll != null) {
                i = R.id.tvAmountHeading;
                SCMTextView tvAmountHeading = (SCMTextView) ViewBindings.findChildViewById(root, i);
                if (tvAmountHeading != null) {
                    i = R.id.tvAmountValue;
                    SCMTextView tvAmountValue = (SCMTextView) ViewBindings.findChildViewById(root, i);
                    if (tvAmountValue != null) {
                        i = R.id.tvCurrentBalance;
                        SCMTextView tvCurrentBalance = (SCMTextView) ViewBindings.findChildViewById(root, i);
                        if (tvCurrentBalance != null) {
                            i = R.id.tvWalletName;
                            SCMTextView tvWalletName = (SCMTextView) ViewBindings.findChildViewById(root, i);
                            if (tvWalletName != null) {
                                i = R.id.walletDetails;
                                RelativeLayout walletDetails = (RelativeLayout) ViewBindings.findChildViewById(root, i);
                                if (walletDetails != null) {
                                    i = R.id.walletImage;
                                    AppCompatImageView walletImage = (AppCompatImageView) ViewBindings.findChildViewById(root, i);
                                    if (walletImage != null) {
                                        this.binding = new ChartSummaryBinding((RelativeLayout) root, btnAddMoney, nestedScroll, tvAmountHeading, tvAmountValue, tvCurrentBalance, tvWalletName, walletDetails, walletImage, 5);
                                        RelativeLayout rootLayout = (RelativeLayout) this.binding.getRoot();
                                        Intrinsics.checkNotNullExpressionValue(rootLayout, "binding.root");
                                        return rootLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(i);
        // Reached only when a required view is missing from the inflated layout; the message
        // carries its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The binding is released only when the fragment is destroyed. Any binding access after
        // this line would throw NullPointerException.
        this.binding = null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        Analytics.INSTANCE.unregister(22, this.walletChangeListener);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // ANDROID_ID comes from the platform's secure settings; it becomes the deviceId passed to
        // every wallet request.
        String string = Settings.Secure.getString(requireActivity().getContentResolver(), "android_id");
        Intrinsics.checkNotNullExpressionValue(string, "getString(requireActivit…ttings.Secure.ANDROID_ID)");
        this.deviceId = string;
        // This is null when the arguments lack the key, and every use below checks for null.
        this.pendingPaymentData = (WalletBalance) requireArguments().getParcelable("EXTRA_PENDING_PAYMENT_DATA");
        SCMTextView amountView = this.binding.tvAmountValue;
        NumberFormatUtil.Formatter formatter = NumberFormatUtil.Formatter;
        WalletBalance walletBalance = this.pendingPaymentData;
        // A missing argument or amount becomes an empty string before it is formatted to 2 decimal
        // places.
        String str = walletBalance != null ? walletBalance.amount : null;
        if (str == null) {
            str = "";
        }
        amountView.setText(formatter.formatAmount(str, 2));
        SCMTextView walletNameView = this.binding.tvWalletName;
        WalletBalance nameSource = this.pendingPaymentData;
        // The name is chosen by case-insensitive matching. TATAEZWALLET maps to the localized
        // account title and the second literal maps to the localized Wallet word. Any other value
        // shows the raw wallet string, and a missing argument sets null text.
        walletNameView.setText(nameSource != null ? StringsKt.equals(nameSource.wallet, "TATAEZWALLET", true) ? StringsKt.trim(LocalizedStrings.get(R.string.ML_EZ_Charge) + " " + LocalizedStrings.get(R.string.ML_Account)).toString() : StringsKt.equals(nameSource.wallet, "Paytm", true) ? LocalizedStrings.get(R.string.ML_Wallet) : nameSource.wallet : null);
        WalletBalance imageSource = this.pendingPaymentData;
        Unit imageSet = null;
        if (imageSource != null) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // Only the two known wallet names have a bundled logo. For any other name the bitmap
            // is null and the image view is hidden below.
            Bitmap bitmap = StringsKt.equals(imageSource.wallet, "TATAEZWALLET", true) ? BitmapFactory.decodeResource(context.getResources(), R.drawable.ez_charge_tp) : StringsKt.equals(imageSource.wallet, "Paytm", true) ? BitmapFactory.decodeResource(context.getResources(), R.drawable.ez_charge_paytm) : null;
            if (bitmap != null) {
                this.binding.walletImage.setImageBitmap(bitmap);
                imageSet = Unit.INSTANCE;
            }
        }
        // imageSet stays null both when there is no argument and when no logo matched, so either
        // case hides the image view.
        if (imageSet == null) {
            AppCompatImageView walletImage = this.binding.walletImage;
            Intrinsics.checkNotNullExpressionValue(walletImage, "binding.walletImage");
            AppUtils.setGone(walletImage);
        }
        // Starts the wallet request; the result comes back through the wallet-details observer
        // registered in onReset.
        fetchWalletDetails();
        this.binding.btnAddMoney.setOnClickListener(new ClickDispatcher(this, 21));
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        ToolbarViews.ToolbarConfig buildToolbarHeader = BasePickerFragment.buildToolbarHeader(this, getMlString(R.string.ML_Pay_Pending_Balance), null, null, false, 14, null);
        String string = getString(R.string.scm_pointed_arrow_back);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.scm_pointed_arrow_back)");
        // The left toolbar icon is the back-arrow glyph held in a string resource.
        ToolbarViews.ToolbarConfig.withLeftIcon(buildToolbarHeader, string, new app.brameza.ClickDispatcher(this, 16), 0, null, 0, 28);
        return buildToolbarHeader;
    }

    @Override
    public final void onReset() {
        PaymentViewModel paymentViewModel = this.viewModel;
        if (paymentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            paymentViewModel = null;
        }
        // The paymentStatus and ezCardPayment observers behave the same: each posts the result
        // string as event 23 and finishes the activity.
        paymentViewModel.paymentStatus.observe(this, new FunctionObserver(new ResultHandler(), 15));
        PaymentViewModel paymentViewModel2 = this.viewModel;
        if (paymentViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            paymentViewModel2 = null;
        }
        paymentViewModel2.ezCardPayment.observe(this, new LiveDataObserver(new StatusHandler(), 21));
        PaymentViewModel paymentViewModel3 = this.viewModel;
        if (paymentViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            paymentViewModel3 = null;
        }
        // Wallet lists go to WalletListHandler, which hides the loader shown by
        // fetchWalletDetails.
        paymentViewModel3.getWalletDetails().observe(this, new app.booking4.LiveDataObserver(new WalletListHandler(), 20));
        BaseViewModel baseViewModel = this.viewModel;
        if (baseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            baseViewModel = null;
        }
        baseViewModel.errorResponse.observe(this, new SwitchingObserver(this, 7));
    }

    @Override
    public final void onRefresh() {
        // Gets the PaymentViewModel scoped to this fragment, reusing it across configuration
        // changes. Every other viewModel access depends on this assignment.
        this.viewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
    }

    public final class ResultHandler extends Lambda<Unit> implements Function1<String, Unit> {
        public ResultHandler() {
            super(1);
        }

        @Override
        public final Unit invoke(String it) {
            PendingPaymentsFragment.this.hideLoader();
            Analytics.INSTANCE.post(23, it);
            // Finishing the host activity removes this fragment along with it.
            PendingPaymentsFragment.this.requireActivity().finish();
            return Unit.INSTANCE;
        }
    }

    public final class StatusHandler extends Lambda<Unit> implements Function1<String, Unit> {
        public StatusHandler() {
            super(1);
        }

        @Override
        public final Unit invoke(String it) {
            PendingPaymentsFragment.this.hideLoader();
            Analytics.INSTANCE.post(23, it);
            // Same handling as ResultHandler, applied to ezCardPayment results.
            PendingPaymentsFragment.this.requireActivity().finish();
            return Unit.INSTANCE;
        }
    }

    public final class WalletListHandler extends Lambda<Unit> implements Function1<ArrayList<WalletData>, Unit> {
        public WalletListHandler() {
            super(1);
        }

        @Override
        public final Unit invoke(ArrayList<WalletData> walletData) {
            Object result;
            Object obj;
            PendingPaymentsFragment.this.hideLoader();
            // The list is cleared first so that a refetch replaces the previous wallets instead of
            // appending to them.
            PendingPaymentsFragment.this.pendingPayments.clear();
            Intrinsics.checkNotNullExpressionValue(walletData, "it");
            ArrayList<WalletData> refinedWallets = new ArrayList<>();
            for (WalletData wallet : walletData) {
                // Non-chargeable wallets are dropped, so they can never become selectedPayment.
                if (wallet.isChargeable) {
                    refinedWallets.add(wallet);
                }
            }
            // Attach the matching profile's organization name to each chargeable wallet
            int size = refinedWallets.size();
            for (int i = 0; i < size; i++) {
                // Each wallet reads the lazily cached profiles, and the lazy loads them only once.
                // A linear search then takes the first profile whose id equals the wallet's
                // profileId, ignoring case.
                Iterator profiles = ((ArrayList) PendingPaymentsFragment.this.lazyWalletList.getValue()).iterator();
                while (true) {
                    if (!profiles.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = profiles.next();
                    if (StringsKt.equals(((UserProfile) obj).getProfileId(), refinedWallets.get(i).profileId, true)) {
                        break;
                    }
                }
                UserProfile userProfile = (UserProfile) obj;
                if (userProfile != null) {
                    // Wallets with no matching profile keep their current account name.
                    refinedWallets.get(i).setAccountName(userProfile.getOrganizationName());
                }
            }
            // The sort is stable, so defaults move first while order within each group is kept.
            // For example, [A, B(default), C] becomes [B, A, C].
            PendingPaymentsFragment.this.pendingPayments.addAll(CollectionsKt.sortedWith(refinedWallets, new PendingPaymentComparator()));
            PendingPaymentsFragment pendingPaymentsFragment = PendingPaymentsFragment.this;
            Iterator<WalletData> payments = pendingPaymentsFragment.pendingPayments.iterator();
            while (true) {
                if (payments.hasNext()) {
                    WalletData candidate = payments.next();
                    // Kotlin's null-aware equals matches a null argument wallet only against a
                    // wallet whose walletId is also null.
                    if (StringsKt.equals(candidate.walletId, pendingPaymentsFragment.pendingPaymentData != null ? pendingPaymentsFragment.pendingPaymentData.wallet : null, true)) {
                        obj = candidate;
                        break;
                    }
                } else {
                    obj = null;
                    break;
                }
            }
            pendingPaymentsFragment.selectedPayment = (WalletData) obj;
            // The link dialog appears only when nothing matched and the argument names the wallet
            // that needs linking. For any other unmatched wallet, the balance line is simply
            // hidden.
            if (PendingPaymentsFragment.this.selectedPayment == null && StringsKt.equals(PendingPaymentsFragment.this.pendingPaymentData != null ? PendingPaymentsFragment.this.pendingPaymentData.wallet : null, "Paytm", true)) {
                PendingPaymentsFragment.this.showLinkWalletDialog();
            }
            PendingPaymentsFragment fragment = PendingPaymentsFragment.this;
            WalletData selectedPayment = fragment.selectedPayment;
            if (selectedPayment != null) {
                // A selected wallet overrides the provisional name and logo set in onViewCreated.
                fragment.binding.tvWalletName.setText(selectedPayment.getTitle());
                AppCompatImageView walletImage = fragment.binding.walletImage;
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                walletImage.setImageBitmap(selectedPayment.getLogoBitmap(context));
                SCMTextView balanceView = fragment.binding.tvCurrentBalance;
                StringBuilder sb = new StringBuilder();
                // UiHelpers appends the label resource with ": ", then the balance formatted to 2
                // decimals is added.
                UiHelpers.appendIndexed(R.string.ML_Current, sb, ": ");
                sb.append(NumberFormatUtil.Formatter.formatAmount(selectedPayment.walletBalance, 2));
                balanceView.setText(sb.toString());
                // For a negative balance, the shown text, the formatted amount and a resolved
                // color are passed to applyFontSpan.
                if (NumberFormatUtil.Formatter.isNegative(selectedPayment.walletBalance)) {
                    SCMTextView highlightView = fragment.binding.tvCurrentBalance;
                    Intrinsics.checkNotNullExpressionValue(highlightView, "binding.tvCurrentBalance");
                    String currentText = fragment.binding.tvCurrentBalance.getText().toString();
                    String formatAmount = NumberFormatUtil.Formatter.formatAmount(selectedPayment.walletBalance, 2);
                    Context appContext = GlobalAccess.Companion.getAppContext();
                    Object lock = ColorResolver.lock;
                    TextLinkUtils.applyFontSpan(highlightView, currentText, formatAmount, ColorResolver.ColorGetter.getColor(appContext, R.color.usage_insights_growth));
                }
                SCMTextView shownBalanceView = fragment.binding.tvCurrentBalance;
                Intrinsics.checkNotNullExpressionValue(shownBalanceView, "binding.tvCurrentBalance");
                // The balance line is shown only after its text is set.
                AppUtils.showView(shownBalanceView);
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
            // result is null exactly when no wallet was selected, and then the balance line is
            // hidden.
            if (result == null) {
                SCMTextView hiddenBalanceView = fragment.binding.tvCurrentBalance;
                Intrinsics.checkNotNullExpressionValue(hiddenBalanceView, "binding.tvCurrentBalance");
                AppUtils.setGone(hiddenBalanceView);
            }
            return Unit.INSTANCE;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.cachedViews.clear();
    }

    @Override
    public final void clearViewCache() {
        this.cachedViews.clear();
    }

    public static final class Companion {
        /**
         * Builds the only argument key that onViewCreated reads. A fragment shown without
         * arguments makes requireArguments throw.
         */
        public final Bundle createArguments(WalletBalance pendingPaymentsData) {
            Intrinsics.checkNotNullParameter(pendingPaymentsData, "pendingPaymentsData");
            Bundle bundle = new Bundle();
            bundle.putParcelable("EXTRA_PENDING_PAYMENT_DATA", pendingPaymentsData);
            return bundle;
        }
    }
}
