/*
 * Row holder for a wallet card: it keeps the cell binding, whose root becomes the item view, and
 * the context the adapter uses to load the wallet's logo.
 */
package wallet.payment.adapter;

import android.content.Context;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.barcode.detect.PaymentCellBinding;

public final class WalletHolder extends RecyclerView.ViewHolder {
    public static final int NO_FLAG = 0;
    public final PaymentCellBinding binding;
    public Context context;

    public WalletHolder(PaymentCellBinding paymentCellBinding, Context context) {
        super(paymentCellBinding.root);
        this.binding = paymentCellBinding;
        this.context = context;
    }
}
