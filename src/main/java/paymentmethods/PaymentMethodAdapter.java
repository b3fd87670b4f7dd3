/*
 * Binds a list of payment methods into a RecyclerView with one row per item. Each row is inflated
 * from adapter_payment_method and wrapped in a PaymentMethodViewHolder. bind then fills it with
 * the item at the same position, the shared listener and the enabled flag.
 */
package paymentmethods;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.payments.ui.PaymentMethodViewHolder;

import com.pelnelio.tatapower.R;

import java.util.List;

import payment.PaymentMethodData;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<PaymentMethodData> items;
    public final PaymentMethodListAdapter.PaymentMethodListener listener;
    /**
     * Fixed at true and passed to every bind call; the list adapter in the same package passes
     * false instead.
     */
    public final boolean enabled = true;

    public final class PlaceholderHolder extends RecyclerView.ViewHolder {
        protected PlaceholderHolder() {
            super(null);
        }
    }

    /**
     * Only items is checked for null; a null listener is stored and handed on to each bind.
     */
    public PaymentMethodAdapter(List<PaymentMethodData> items, PaymentMethodListAdapter.PaymentMethodListener listener) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_payment_method, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…nt_method, parent, false)");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        return new PaymentMethodViewHolder(view, context);
    }

    @Override
    public int getItemCount() {
        // There are no extra rows, so a position equals its index in items.
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof PaymentMethodViewHolder) {
            ((PaymentMethodViewHolder) holder).bind(this.items.get(position), this.listener, this.enabled);
        } else if (holder instanceof PlaceholderHolder) {
            String str = "null";
            SpannableString spannableString = new SpannableString(str);
            spannableString.setSpan(new UnderlineSpan(), 0, str.length(), 0);
        }
    }
}
