package app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Creates and binds the rows of one view type of an {@link ItemAdapter}. {@code T} is the type
 * of the whole item list the adapter holds; {@link #isForViewType} tells whether the row at a
 * position is one of this delegate's.
 * <p>
 * A delegate overrides one of {@link #onCreateViewHolder} / {@link #createViewHolder} and one of
 * {@link #onBindViewHolder} / {@link #bindViewHolder} / {@link #bind}; each hands on to the next.
 */
public abstract class AdapterDelegate<T> {

    /**
     * The registry calls this on each delegate in ascending view-type order until one returns
     * true. It should not change state, as it runs for rows that belong to other delegates.
     */
    public abstract boolean isForViewType(T items, int position);

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createViewHolder(parent);
    }

    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // A delegate that overrides neither create method fails here at its first row. Its class
        // name is in the message.
        throw new IllegalStateException(getClass().getName() + " creates no view holder");
    }

    public void onBindViewHolder(T items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        bindViewHolder(items, position, holder, payloads);
    }

    public void bindViewHolder(T items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        bind(items, position, holder, payloads);
    }

    /**
     * By default nothing is bound, so the inflated row is shown as it is.
     */
    public void bind(T items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
    }
}
