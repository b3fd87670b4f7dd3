package app.barcode.detect;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a wallet cell of the payment methods list (layout/em_payment_method_cell.xml);
 * the views come in the order the adapter looks them up.
 */
public final class PaymentCellBinding implements ViewBinding {
    public final CardView root;
    public final View btnAddMoney;
    public final View itvInfo;
    public final View ivMenu;
    public final View rlButtonLayout;
    public final View rlRecurringDetails;
    public final View tvAvailableBalance;
    public final View tvDefault;
    public final View tvRecurringText;
    public final View tvWalletName;
    public final View walletImage;

    /**
     * The arguments follow the adapter's lookup order, alphabetical after the root. All but the
     * root are plain Views, so two swapped arguments compile but bind the wrong views.
     */
    public PaymentCellBinding(CardView root, View btnAddMoney, View itvInfo, View ivMenu, View rlButtonLayout,
                              View rlRecurringDetails, View tvAvailableBalance, View tvDefault, View tvRecurringText,
                              View tvWalletName, View walletImage) {
        this.root = root;
        this.btnAddMoney = btnAddMoney;
        this.itvInfo = itvInfo;
        this.ivMenu = ivMenu;
        this.rlButtonLayout = rlButtonLayout;
        this.rlRecurringDetails = rlRecurringDetails;
        this.tvAvailableBalance = tvAvailableBalance;
        this.tvDefault = tvDefault;
        this.tvRecurringText = tvRecurringText;
        this.tvWalletName = tvWalletName;
        this.walletImage = walletImage;
    }

    /**
     * Returns the card itself, so the list adds this root and not an inner view.
     */
    @Override
    public CardView getRoot() {
        return root;
    }
}
