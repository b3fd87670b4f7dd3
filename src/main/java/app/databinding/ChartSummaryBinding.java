package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;

/**
 * The views of layout/em_pending_payments_fragment.xml (PendingPaymentsFragment): the add-money
 * button, the scroll view, the amount heading and value, the current balance, and the wallet's
 * name, details row and image. kind is passed on as the fragment gives it.
 */
public final class ChartSummaryBinding implements ViewBinding {
    public final RelativeLayout root;
    public final SCMButton btnAddMoney;
    public final NestedScrollView nestedScroll;
    public final SCMTextView tvAmountHeading;
    public final SCMTextView tvAmountValue;
    public final SCMTextView tvCurrentBalance;
    public final SCMTextView tvWalletName;
    public final RelativeLayout walletDetails;
    public final AppCompatImageView walletImage;
    /**
     * kind is stored as given; nothing in this class reads it.
     */
    public final int kind;

    /**
     * Every view arrives ready-made. Nothing here looks views up or checks for null, so the caller
     * must find each view first.
     */
    public ChartSummaryBinding(RelativeLayout root, SCMButton btnAddMoney, NestedScrollView nestedScroll, SCMTextView tvAmountHeading,
            SCMTextView tvAmountValue, SCMTextView tvCurrentBalance, SCMTextView tvWalletName, RelativeLayout walletDetails,
            AppCompatImageView walletImage, int kind) {
        this.root = root;
        this.btnAddMoney = btnAddMoney;
        this.nestedScroll = nestedScroll;
        this.tvAmountHeading = tvAmountHeading;
        this.tvAmountValue = tvAmountValue;
        this.tvCurrentBalance = tvCurrentBalance;
        this.tvWalletName = tvWalletName;
        this.walletDetails = walletDetails;
        this.walletImage = walletImage;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        // Returns the RelativeLayout passed in, the outermost view that ViewBinding asks for.
        return root;
    }
}
