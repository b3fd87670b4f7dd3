package app.station.details;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;

/**
 * View binding of the wallet top-up review screen (PaymentReviewFragment): the wallet, the amounts
 * and the tax rows, in the order the fragment looks them up.
 */
public final class PaymentReviewBinding implements ViewBinding {
    public final RelativeLayout root;
    public final SCMButton btnAddMoney;
    /**
     * Each tax has a row container here plus its own heading and value text views below.
     */
    public final RelativeLayout rlCGST;
    public final RelativeLayout rlIGST;
    public final RelativeLayout rlSGST;
    public final SCMTextView tvAddedAmount;
    public final SCMTextView tvCGSTHeading;
    public final SCMTextView tvCGSTValue;
    public final SCMTextView tvCurrentBalance;
    public final SCMTextView tvIGSTHeading;
    public final SCMTextView tvIGSTValue;
    public final SCMTextView tvRechargeAmountValue;
    public final SCMTextView tvSGSTHeading;
    public final SCMTextView tvSGSTValue;
    public final SCMTextView tvWalletName;
    public final AppCompatImageView walletImage;

    /**
     * Arguments follow the field order: root, button, the CGST, IGST and SGST rows, then the text
     * views and the image. Many share the type SCMTextView, so swapping two of them still compiles
     * but binds the wrong view.
     */
    public PaymentReviewBinding(RelativeLayout root, SCMButton btnAddMoney, RelativeLayout rlCGST, RelativeLayout rlIGST,
                                RelativeLayout rlSGST, SCMTextView tvAddedAmount, SCMTextView tvCGSTHeading,
                                SCMTextView tvCGSTValue, SCMTextView tvCurrentBalance, SCMTextView tvIGSTHeading,
                                SCMTextView tvIGSTValue, SCMTextView tvRechargeAmountValue, SCMTextView tvSGSTHeading,
                                SCMTextView tvSGSTValue, SCMTextView tvWalletName, AppCompatImageView walletImage) {
        this.root = root;
        this.btnAddMoney = btnAddMoney;
        this.rlCGST = rlCGST;
        this.rlIGST = rlIGST;
        this.rlSGST = rlSGST;
        this.tvAddedAmount = tvAddedAmount;
        this.tvCGSTHeading = tvCGSTHeading;
        this.tvCGSTValue = tvCGSTValue;
        this.tvCurrentBalance = tvCurrentBalance;
        this.tvIGSTHeading = tvIGSTHeading;
        this.tvIGSTValue = tvIGSTValue;
        this.tvRechargeAmountValue = tvRechargeAmountValue;
        this.tvSGSTHeading = tvSGSTHeading;
        this.tvSGSTValue = tvSGSTValue;
        this.tvWalletName = tvWalletName;
        this.walletImage = walletImage;
    }

    /**
     * The RelativeLayout root is what ViewBinding.getRoot hands back.
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
