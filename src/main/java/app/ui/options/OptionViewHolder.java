/*
 * View holder for one chooser row. It looks up the radio button, title and subtitle views once,
 * when the holder is created. It keeps the card-background provider from ItemViewContextProvider
 * in lazyContext.
 */
package app.ui.options;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core2.Preconditions;
import app.support.types.Lazy2;

import com.pelnelio.tatapower.R;

public final class OptionViewHolder extends RecyclerView.ViewHolder {
    public final RadioButton radioButton;

    public final TextView subtitleView;

    public final Lazy2 lazyContext;

    /**
     * Not final and not set by the constructor, so it stays null until something assigns it.
     */
    public OptionSelectListener listener;
    public final TextView titleView;

    public OptionViewHolder(View view) {
        super(view);
        this.radioButton = (RadioButton) view.findViewById(R.id.rbOption);
        this.titleView = (TextView) view.findViewById(R.id.tvOptionTitle);
        this.subtitleView = (TextView) view.findViewById(R.id.tvSubtitle);
        this.lazyContext = Preconditions.lazy(new ItemViewContextProvider(view));
    }
}
