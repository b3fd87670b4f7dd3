/*
 * Lists saved payment methods in a RecyclerView beneath an add-new-payment row. Position 0 always
 * gets addType and every later position gets itemType. onCreateViewHolder inflates the add-card
 * layout or the payment method layout by that type, and binding reads item i - 1 for position i. A
 * feature flag read in getItemCount decides whether the add row still shows when the list is
 * empty. The add row's label gets a plus prefix and an underline, and its button click goes to a
 * ClickDispatcher.
 */
package paymentmethods;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.events.Notifier;
import app.listeners.ClickDispatcher;
import app.model2.AppUtils;
import app.payments.ui.PaymentMethodViewHolder;
import app.util2.CommonHelper;

import com.pelnelio.tatapower.R;

import java.util.List;

import payment.PaymentMethodData;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<PaymentMethodData> items;
    public final PaymentMethodListener listener;
    /**
     * Not called here; it is handed to every AddCardViewHolder that gets created.
     */
    public final Notifier newCardListener;
    /**
     * Set to 1 and 2 by the constructor; getItemViewType returns one of them and
     * onCreateViewHolder compares against itemType only.
     */
    public final int itemType;
    public final int addType;


    public final class AddCardViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout chooseButton;
        public final TextView addText;
        public final Notifier listener;


        public AddCardViewHolder(View view, Notifier listener) {
            super(view);

            this.listener = listener;
            this.addText = view.findViewById(R.id.tv_addnewcard);
            this.chooseButton = view.findViewById(R.id.btnChooseNewPaymentMethod);
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Any type other than itemType gets the add-card layout, which in practice means addType
        // from position 0.
        if (i == itemType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_payment_method, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…nt_method, parent, false)");
            Context context = viewGroup.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "parent.context");
            return new PaymentMethodViewHolder(view, context);
        }
        View view2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_add_newcard, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view2, "from(parent.context).inf…d_newcard, parent, false)");
        Notifier notifier = this.newCardListener;
        return new PaymentMethodListAdapter.AddCardViewHolder(view2, notifier);
    }


    public interface PaymentMethodListener {
        void onPaymentMethodEdited(PaymentMethodData paymentMethodData, String str);

        void onPaymentMethodSelected(PaymentMethodData paymentMethodData);
    }

    /**
     * Only items is null-checked; listener and notifier may be null and are passed on as they are.
     */
    public PaymentMethodListAdapter(List<PaymentMethodData> items, PaymentMethodListener listener, Notifier notifier) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.listener = listener;
        this.newCardListener = notifier;
        this.itemType = 1;
        this.addType = 2;
    }

    /**
     * With the EditOnly flag on, the count is the items plus the add row, or just the add row when
     * the list is empty (0 items gives 1, 3 items give 4). With the flag off, the count is the
     * items plus the add row, or 0 when the list is empty.
     */
    public int getItemCount() {
        int i = 1;
        if (CommonHelper.helper.isFlagEnabled("MyAccount.PaymentInformation.AddPaymentButton.EditOnly")) {
            if (!this.items.isEmpty()) {
                i = 1 + this.items.size();
            }
        } else {
            i = this.items.isEmpty() ? 0 : this.items.size() + 1;
        }
        return i;
    }

    /**
     * The add row sits first: position 0 gives addType (2), while position 3 gives itemType (1)
     * and later binds items.get(2).
     */
    public int getItemViewType(int i) {
        if (i == 0) {
            return this.addType;
        }
        return this.itemType;
    }


    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // The index is shifted by one for the add row at position 0, and the flag is passed as
        // false here.
        if (viewHolder instanceof PaymentMethodViewHolder) {
            ((PaymentMethodViewHolder) viewHolder).bind(this.items.get(i - 1), this.listener, false);
        } else if (viewHolder instanceof AddCardViewHolder) {
            AddCardViewHolder holder = (AddCardViewHolder) viewHolder;
            if (holder.addText != null) {
                // The label is rebuilt on each bind as "+ " followed by the localized add-payment
                // text.
                String string = AppUtils.getResourceText(R.string.ml_add_payment_method);
                holder.addText.setText("+ " + string);
            }
            // Reads back the label just set, so the underline span covers the whole text from 0 to
            // its length.
            SpannableString spannableString = new SpannableString(String.valueOf(holder.addText != null ? holder.addText.getText() : null));
            spannableString.setSpan(new UnderlineSpan(), 0, String.valueOf(holder.addText != null ? holder.addText.getText() : null).length(), 0);
            if (holder.addText != null) {
                holder.addText.setText(spannableString);
            }
            // The row's button click is routed to a ClickDispatcher built with this holder and 10;
            // each nullable view lookup is guarded before use.
            if (holder.chooseButton != null) {
                holder.chooseButton.setOnClickListener(new ClickDispatcher(holder, 10));
            }

        }
    }
}
