package layouts;

import androidx.cardview.widget.CardView;

import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMTextView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The views of the add-Paytm cell (layout em_paytm_payment_method_cell), looked up by
 * PaymentMethodAdapter: its root card, the add icon, the wallet name and the wallet image. kind
 * is passed on as PaymentMethodAdapter gives it.
 */
public final class Builder {
    /**
     * All fields are final, so the holder is built once per cell with its views already looked up.
     */
    public final CardView root;
    public final IconTextView ivAdd;
    public final SCMTextView tvWalletName;
    public final AppCompatImageView walletImage;
    /**
     * Stored as given; nothing in this class reads it.
     */
    public final int kind;

    public Builder(CardView root, IconTextView ivAdd, SCMTextView tvWalletName, AppCompatImageView walletImage, int kind) {
        this.root = root;
        this.ivAdd = ivAdd;
        this.tvWalletName = tvWalletName;
        this.walletImage = walletImage;
        this.kind = kind;
    }
}
