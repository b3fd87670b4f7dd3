/*
 * Lists FAQ entries as question-and-answer rows, rendering each answer as HTML through
 * CommonHelper. Each row's layout gets an ActionClickListener2 built from the caller's
 * FaqClickListener, this adapter and the row position. The adapter holds the caller's own list, so
 * its size and contents are read directly at every count and bind.
 */
package app.contactsupport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.ActionClickListener2;
import com.pelnelio.tatapower.R;
import faq.FaqItem;
import kotlin.jvm.internal.Intrinsics;
import app.util2.CommonHelper;

import java.util.ArrayList;

public final class FaqAdapter extends RecyclerView.Adapter {
    /**
     * The same ArrayList instance the caller passed; a null list is rejected in the constructor.
     */
    public final ArrayList<FaqItem> faqItems;
    public FaqClickListener listener;
    public final LayoutInflater mInflater;

    /**
     * Receives a tapped FAQ item; FaqFragment uses it to open the detail screen.
     */
    public interface FaqClickListener {
        void onFaqClick(FaqItem faqItem);
    }

    public final class FaqViewHolder extends RecyclerView.ViewHolder {
        public static final int $stable = 0;
        public final TextView question;
        public final TextView answer;
        public final RelativeLayout faqLayout;

        public FaqViewHolder(View view) {
            super(view);
            this.question = (TextView) view.findViewById(R.id.questiontv);
            this.answer = (TextView) view.findViewById(R.id.answertv);
            this.faqLayout = (RelativeLayout) view.findViewById(R.id.faq_rl);
        }
    }

    public FaqAdapter(Context context, ArrayList<FaqItem> faqDataList, FaqClickListener listener) {
        Intrinsics.checkNotNullParameter(faqDataList, "faqDataList");
        this.faqItems = faqDataList;
        this.listener = listener;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public final int getItemCount() {
        return this.faqItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast happens before the null check, so a holder of another type fails with
        // ClassCastException.
        FaqViewHolder faqViewHolder = (FaqViewHolder) holder;
        Intrinsics.checkNotNullParameter(faqViewHolder, "holder");
        // The listener is read once per bind and may be null; ActionClickListener2 receives it as
        // it is.
        FaqClickListener faqClickListener = this.listener;
        faqViewHolder.question.setText(this.faqItems.get(position).getQuestion());
        // The answer is parsed as HTML, so markup in it is rendered rather than shown as literal
        // tags.
        faqViewHolder.answer.setText(CommonHelper.helper.fromHtmlCompat(this.faqItems.get(position).getAnswer()));
        faqViewHolder.faqLayout.setOnClickListener(new ActionClickListener2(faqClickListener, this, position, 3));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = this.mInflater.inflate(R.layout.faq_item_cell, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "mInflater.inflate(R.layo\u2026item_cell, parent, false)");
        return new FaqViewHolder(inflate);
    }
}
