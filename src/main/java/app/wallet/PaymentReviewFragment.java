/*
 * Shows a review screen before money is added to a wallet. It reads the chosen wallet and its tax
 * breakdown from the fragment arguments and binds the views of its layout. It then fills in the
 * wallet logo and name, the formatted current balance, the amounts with and without tax, and one
 * row each for CGST, SGST and IGST, showing a row only when its rate is non-zero. The binding is
 * built in onCreateView and must exist before onViewCreated uses it; it is released in onDestroy.
 * The add-money button passes its clicks to a ClickDispatcher, and execute only rebuilds the
 * header.
 */
package app.wallet;

import kotlin.text.StringsKt;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.callback2.Callback;
import app.callbacks2.LifecycleCallbacks;
import app.dispatch.ClickDispatcher;
import app.metrics.codec.UiHelpers;
import app.payment2.TaxDetails;
import app.payment2.WalletData;
import app.station.details.PaymentReviewBinding;
import app.util2.AppUtils;
import app.util2.NumberFormatUtil;
import galnotec.payment.PaymentViewModel;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;
import java.util.Objects;

public final class PaymentReviewFragment extends BasePickerFragment implements Callback {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set from the EXTRA_WALLET_DETAILS argument in onViewCreated; it stays null without
     * arguments, and every read of it checks for null.
     */
    public WalletData walletDetails;
    /**
     * Tax breakdown from the GST_DETAILS_DATA argument; null is handled at each use, so its rows
     * hide and its text views get null.
     */
    public TaxDetails gstDetails;
    /**
     * Page callback obtained in onAttach, so it is only set once the fragment is attached to a
     * context.
     */
    public LifecycleCallbacks navigator;
    /**
     * Built by onCreateView and set to null in onDestroy; onViewCreated throws through
     * requireNonNull if it is absent.
     */
    public PaymentReviewBinding binding;
    /**
     * Emptied both by clearViewCache and whenever the view is destroyed.
     */
    public LinkedHashMap<Integer, View> viewCache;

    public PaymentReviewFragment() {
        this.viewCache = new LinkedHashMap<>();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * Callback entry point whose only effect is rebuilding the toolbar header.
     */
    @Override
    public void execute() {
        applyHeader();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.navigator = getPageCallback();
    }

    /**
     * Inflates the layout without attaching it to the container, then checks each required child
     * in a fixed order before building the binding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.em_payment_review_fragment, container, false);
        int missingId;
        // Looks up every view of the layout; the first one missing is reported below
        bindViews: {
            missingId = R.id.btnAddMoney;
            SCMButton btnAddMoney = (SCMButton) ViewBindings.findChildViewById(view, missingId);
            if (btnAddMoney == null) {
                break bindViews;
            }
            missingId = R.id.cvCurrentBalance;
            // Some views, such as this card, are only checked for presence and are not kept in the
            // binding.
            if ((CardView) ViewBindings.findChildViewById(view, missingId) == null) {
                break bindViews;
            }
            missingId = R.id.cvInformationCard;
            if ((CardView) ViewBindings.findChildViewById(view, missingId) == null) {
                break bindViews;
            }
            missingId = R.id.itvInfo;
            if ((IconTextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break bindViews;
            }
            missingId = R.id.nestedScroll;
            if ((NestedScrollView) ViewBindings.findChildViewById(view, missingId) == null) {
                break bindViews;
            }
            missingId = R.id.rlAmountToBeAdded;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, missingId) == null) {
                break bindViews;
            }
            missingId = R.id.rlCGST;
            RelativeLayout rlCGST = (RelativeLayout) ViewBindings.findChildViewById(view, missingId);
            if (rlCGST == null) {
                break bindViews;
            }
            missingId = R.id.rlIGST;
            RelativeLayout rlIGST = (RelativeLayout) ViewBindings.findChildViewById(view, missingId);
            if (rlIGST == null) {
                break bindViews;
            }
            missingId = R.id.rlRechargeAmount;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, missingId) == null) {
                break bindViews;
            }
            missingId = R.id.rlSGST;
            RelativeLayout rlSGST = (RelativeLayout) ViewBindings.findChildViewById(view, missingId);
            if (rlSGST == null) {
                break bindViews;
            }
            missingId = R.id.totalAmountPayable;
            if ((SCMTextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break bindViews;
            }
            missingId = R.id.tvAddedAmount;
            SCMTextView tvAddedAmount = (SCMTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvAddedAmount == null) {
                break bindViews;
            }
            missingId = R.id.tvCGSTHeading;
            SCMTextView tvCGSTHeading = (SCMTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvCGSTHeading == null) {
                break bindViews;
            }
            missingId = R.id.tvCGSTValue;
            SCMTextView tvCGSTValue = (SCMTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvCGSTValue == null) {
                break bindViews;
            }
            missingId = R.id.tvCurrentBalance;
            SCMTextView tvCurrentBalance = (SCMTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvCurrentBalance == null) {
                break bindViews;
            }
            missingId = R.id.tvIGSTHeading;
            SCMTextView tvIGSTHeading = (SCMTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvIGSTHeading == null) {
                break bindViews;
            }
            missingId = R.id.tvIGSTValue;
            SCMTextView tvIGSTValue = (SCMTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvIGSTValue == null) {
                break bindViews;
            }
            missingId = R.id.tvInfo;
            if ((SCMTextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break bindViews;
            }
            missingId = R.id.tvRechargeAmountHeading;
            if ((SCMTextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break bindViews;
            }
            missingId = R.id.tvRechargeAmountValue;
            SCMTextView tvRechargeAmountValue = (SCMTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvRechargeAmountValue == null) {
                break bindViews;
            }
            missingId = R.id.tvSGSTHeading;
            SCMTextView tvSGSTHeading = (SCMTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvSGSTHeading == null) {
                break bindViews;
            }
            missingId = R.id.tvSGSTValue;
            SCMTextView tvSGSTValue = (SCMTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvSGSTValue == null) {
                break bindViews;
            }
            missingId = R.id.tvWalletName;
            SCMTextView tvWalletName = (SCMTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvWalletName == null) {
                break bindViews;
            }
            missingId = R.id.walletDetails;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, missingId) == null) {
                break bindViews;
            }
            missingId = R.id.walletImage;
            AppCompatImageView walletImage = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
            if (walletImage == null) {
                break bindViews;
            }
            // The root must be a RelativeLayout, because the cast throws otherwise.
            RelativeLayout root = (RelativeLayout) view;
            this.binding = new PaymentReviewBinding(root, btnAddMoney, rlCGST, rlIGST, rlSGST, tvAddedAmount,
                    tvCGSTHeading, tvCGSTValue, tvCurrentBalance, tvIGSTHeading, tvIGSTValue,
                    tvRechargeAmountValue, tvSGSTHeading, tvSGSTValue, tvWalletName, walletImage);
            // Reached only when every lookup above found its view.
            return root;
        }
        // Reached only through a break, so missingId holds the id of the first view not found; for
        // example, a missing tvSGSTValue puts its resource name into the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The binding is dropped here and not in onDestroyView, so between the two it still points at
     * the old views until a new onCreateView replaces it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.binding = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    /**
     * Only creates or fetches the PaymentViewModel scoped to this fragment; the returned instance
     * is not kept.
     */
    @Override
    public void onRefresh() {
        new ViewModelProvider(this).get(PaymentViewModel.class);
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, both fields keep their previous values, which may be null; every use
        // below checks for that.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.walletDetails = (WalletData) arguments.getParcelable("EXTRA_WALLET_DETAILS");
            String string = arguments.getString("AMOUNT_TO_BE_ADDED", "");
            this.gstDetails = (TaxDetails) arguments.getParcelable("GST_DETAILS_DATA");
        }
        PaymentReviewBinding viewBinding = this.binding;
        // Fails fast if onCreateView did not build the binding or onDestroy has already cleared
        // it.
        Objects.requireNonNull(viewBinding);
        AppCompatImageView appCompatImageView = viewBinding.walletImage;
        WalletData walletData = this.walletDetails;
        // With no wallet, a null bitmap is set, which clears the logo.
        Bitmap bitmap = walletData != null ? walletData.getLogoBitmap(requireContext()) : null;
        appCompatImageView.setImageBitmap(bitmap);
        TextView textView = viewBinding.tvWalletName;
        WalletData walletData2 = this.walletDetails;
        textView.setText(walletData2 != null ? walletData2.getDisplayName() : null);
        // Puts the localized "Current" label and ": " in the builder before the balance, formatted
        // to 2 decimals, is handed over with the target view; a null balance is passed as null.
        StringBuilder sb2 = new StringBuilder();
        sb2.append(getMlString(R.string.ML_Current));
        sb2.append(": ");
        WalletData walletData3 = this.walletDetails;
        String walletBalance = walletData3 != null ? walletData3.walletBalance : null;
        String str = walletBalance != null ? NumberFormatUtil.Formatter.formatAmount(walletBalance, 2) : null;
        UiHelpers.appendToSCMTextView(sb2, str, viewBinding.tvCurrentBalance);
        // The recharge line shows the total including tax, while tvAddedAmount below shows the
        // total excluding tax.
        viewBinding.tvRechargeAmountValue.setText(this.gstDetails != null ? this.gstDetails.totalIncTax : null);
        // The CGST row is shown only when the rate parses to a non-zero number; for example, "9"
        // shows it and "0.0" hides it.
        if (AppUtils.parseDoubleOrZero(this.gstDetails != null ? this.gstDetails.cgstRate : null) != 0.0d) {
            TextView textView2 = viewBinding.tvCGSTHeading;
            TaxDetails cgstDetails = this.gstDetails;
            String str3 = cgstDetails != null ? cgstDetails.cgstRate : null;
            // Every "[x]" in the localized heading is replaced by the rate, case-sensitively since
            // ignoreCase is false; for example, rate 9 puts 9 where each "[x]" was.
            textView2.setText(str3 != null ? StringsKt.replace(getMlString(R.string.ML_CGST_Percent), "[x]", str3, false) : null);
            SCMTextView sCMTextView = viewBinding.tvCGSTValue;
            StringBuilder sb3 = new StringBuilder();
            // A '-' is placed in the builder first, so the tax amount is handed to
            // appendToSCMTextView behind a minus sign.
            sb3.append('-');
            TaxDetails taxDetails = this.gstDetails;
            UiHelpers.appendToSCMTextView(sb3, taxDetails != null ? taxDetails.cgstAmount : null, sCMTextView);
            RelativeLayout relativeLayout2 = viewBinding.rlCGST;
            AppUtils.showView(relativeLayout2);
        } else {
            RelativeLayout relativeLayout = viewBinding.rlCGST;
            AppUtils.setGone(relativeLayout);
        }
        TaxDetails taxDetails2 = this.gstDetails;
        // SGST follows the same rule as CGST: its heading, negated amount and row appear only for
        // a non-zero rate.
        if (AppUtils.parseDoubleOrZero(taxDetails2 != null ? taxDetails2.sgstRate : null) != 0.0d) {
            TextView textView3 = viewBinding.tvSGSTHeading;
            TaxDetails sgstDetails = this.gstDetails;
            String str5 = sgstDetails != null ? sgstDetails.sgstRate : null;
            textView3.setText(str5 != null ? StringsKt.replace(getMlString(R.string.ML_SGST_Percent), "[x]", str5, false) : null);
            SCMTextView sCMTextView2 = viewBinding.tvSGSTValue;
            StringBuilder sb4 = new StringBuilder();
            sb4.append('-');
            TaxDetails taxDetails3 = this.gstDetails;
            UiHelpers.appendToSCMTextView(sb4, taxDetails3 != null ? taxDetails3.sgstAmount : null, sCMTextView2);
            RelativeLayout relativeLayout4 = viewBinding.rlSGST;
            AppUtils.showView(relativeLayout4);
        } else {
            RelativeLayout relativeLayout3 = viewBinding.rlSGST;
            AppUtils.setGone(relativeLayout3);
        }
        TaxDetails taxDetails4 = this.gstDetails;
        // IGST uses the same non-zero test, but its heading comes from the ML_IGST text instead of
        // a percent template.
        if (AppUtils.parseDoubleOrZero(taxDetails4 != null ? taxDetails4.igstRate : null) != 0.0d) {
            TextView textView4 = viewBinding.tvIGSTHeading;
            TaxDetails igstDetails = this.gstDetails;
            String str7 = igstDetails != null ? igstDetails.igstRate : null;
            textView4.setText(str7 != null ? StringsKt.replace(getMlString(R.string.ML_IGST), "[x]", str7, false) : null);
            SCMTextView sCMTextView3 = viewBinding.tvIGSTValue;
            StringBuilder sb5 = new StringBuilder();
            sb5.append('-');
            TaxDetails taxDetails5 = this.gstDetails;
            UiHelpers.appendToSCMTextView(sb5, taxDetails5 != null ? taxDetails5.igstAmount : null, sCMTextView3);
            RelativeLayout relativeLayout6 = viewBinding.rlIGST;
            AppUtils.showView(relativeLayout6);
        } else {
            RelativeLayout relativeLayout5 = viewBinding.rlIGST;
            AppUtils.setGone(relativeLayout5);
        }
        TextView textView5 = viewBinding.tvAddedAmount;
        TaxDetails taxDetails6 = this.gstDetails;
        textView5.setText(taxDetails6 != null ? taxDetails6.totalExclTax : null);
        // The binding is read and checked again before the add-money button gets its listener, a
        // ClickDispatcher built from this fragment and 17.
        PaymentReviewBinding viewBinding2 = this.binding;
        Objects.requireNonNull(viewBinding2);
        viewBinding2.btnAddMoney.setOnClickListener(new ClickDispatcher(this, 17));
    }

    /**
     * The toolbar gets the localized Add Money title and a back icon string read through the
     * global application context.
     */
    @Override
    public ToolbarViews.ToolbarConfig getHeaderConfig() {
        String backIcon = GlobalAccess.getGlobalAppContext().getResources().getString(R.string.scm_pointed_arrow_back);
        return BasePickerFragment.buildToolbarHeader$default(this, getMlString(R.string.ML_Add_Money), backIcon, null, false, 12, null);
    }
}
