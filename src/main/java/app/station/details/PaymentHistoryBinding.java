package app.station.details;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scmimageloadinglib.view.SCMImageView;

/**
 * Views of the wallet payment history (layout em_payment_history_fragment), looked up by
 * PaymentHistoryFragment. The root layout is also the container that is shown once the wallets
 * have loaded.
 */
public final class PaymentHistoryBinding {
    public final LinearLayout root;
    public final IconTextView btnFilterOption;
    public final LinearLayout container;
    public final CardView cvNoData;
    public final CardView cvTransactionData;
    public final RecyclerView rcvPaymentHistory;
    /** The same history list, under the name the history observer (SwitchingObserver) reads. */
    public final RecyclerView rvTransactions;
    public final RelativeLayout rlWalletSelection;
    public final SCMTextView tvFilterSelected;
    public final SCMTextView tvSelectedWalletName;
    public final SCMImageView walletImage;

    /**
     * The views are stored as given and none is checked for null, so a missing view surfaces only
     * when its field is first used.
     */
    public PaymentHistoryBinding(LinearLayout root, IconTextView btnFilterOption, LinearLayout container, CardView cvNoData, CardView cvTransactionData, RecyclerView rcvPaymentHistory, RelativeLayout rlWalletSelection, SCMTextView tvFilterSelected, SCMTextView tvSelectedWalletName, SCMImageView walletImage) {
        this.root = root;
        this.btnFilterOption = btnFilterOption;
        this.container = container;
        this.cvNoData = cvNoData;
        this.cvTransactionData = cvTransactionData;
        // rcvPaymentHistory and rvTransactions hold one RecyclerView, so an adapter or layout
        // manager set through either name applies to both.
        this.rcvPaymentHistory = rcvPaymentHistory;
        this.rvTransactions = rcvPaymentHistory;
        this.rlWalletSelection = rlWalletSelection;
        this.tvFilterSelected = tvFilterSelected;
        this.tvSelectedWalletName = tvSelectedWalletName;
        this.walletImage = walletImage;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
