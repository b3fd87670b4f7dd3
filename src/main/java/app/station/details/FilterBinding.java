package app.station.details;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.chip.Chip;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMEditText;
import com.pelnelio.scm.application.widget.SCMTextView;

/**
 * Views of layout/em_add_money_fragment.xml, as AddMoneyFragment binds them.
 */
public final class FilterBinding {
    public final RelativeLayout root;
    public final SCMButton btnAddMoney;
    public final CardView cvInformationCard;
    public final SCMEditText edtAmount;
    public final NestedScrollView nestedScroll;
    public final RelativeLayout rlAmount;
    public final Chip rupeesFiveHundred;
    public final Chip rupeesSevenFifty;
    public final Chip rupeesThousand;
    public final SCMTextView tvAmount;
    public final SCMTextView tvCurrentBalance;
    public final SCMTextView tvInfo;
    public final SCMTextView tvWalletName;
    public final RelativeLayout walletDetails;
    public final AppCompatImageView walletImage;

    /**
     * Stores every argument unchecked, in field order. The three Chip parameters are adjacent, as
     * are four SCMTextViews; swapping two of them compiles and silently ties an amount chip or
     * label to the wrong field.
     */
    public FilterBinding(RelativeLayout root, SCMButton btnAddMoney, CardView cvInformationCard,
                         SCMEditText edtAmount, NestedScrollView nestedScroll, RelativeLayout rlAmount,
                         Chip rupeesFiveHundred, Chip rupeesSevenFifty, Chip rupeesThousand,
                         SCMTextView tvAmount, SCMTextView tvCurrentBalance, SCMTextView tvInfo,
                         SCMTextView tvWalletName, RelativeLayout walletDetails,
                         AppCompatImageView walletImage) {
        this.root = root;
        this.btnAddMoney = btnAddMoney;
        this.cvInformationCard = cvInformationCard;
        this.edtAmount = edtAmount;
        this.nestedScroll = nestedScroll;
        this.rlAmount = rlAmount;
        this.rupeesFiveHundred = rupeesFiveHundred;
        this.rupeesSevenFifty = rupeesSevenFifty;
        this.rupeesThousand = rupeesThousand;
        this.tvAmount = tvAmount;
        this.tvCurrentBalance = tvCurrentBalance;
        this.tvInfo = tvInfo;
        this.tvWalletName = tvWalletName;
        this.walletDetails = walletDetails;
        this.walletImage = walletImage;
    }

    /**
     * Plain accessor; this class does not implement ViewBinding, so helpers taking a ViewBinding
     * cannot take it.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
