package app.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The delegates of an {@link ItemAdapter}, each under its view type. A row's view type is the
 * lowest registered one whose delegate handles the row. {@code T} is the type of the item list.
 */
public class ItemTypeRegistry<T> {

    /**
     * SparseArray keeps its keys sorted ascending, so getItemViewType tries the delegates from the
     * lowest view type up.
     */
    private final SparseArray<AdapterDelegate<?>> delegates = new SparseArray<>();

    public ItemTypeRegistry<T> register(int viewType, AdapterDelegate<?> delegate) {
        // Registering the same delegate again under its view type is allowed. A different delegate
        // under a taken view type throws.
        if (delegates.get(viewType) != null && delegates.get(viewType) != delegate) {
            throw new IllegalArgumentException("View type " + viewType + " is already registered");
        }
        delegates.put(viewType, delegate);
        return this;
    }

    public ItemTypeRegistry<T> addDelegate(int viewType, AdapterDelegate<?> delegate) {
        return register(viewType, delegate);
    }

    public ItemTypeRegistry<T> add(int viewType, AdapterDelegate<?> delegate) {
        return register(viewType, delegate);
    }

    public AdapterDelegate<?> getDelegate(int viewType) {
        return delegates.get(viewType);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public int getItemViewType(Object items, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (((AdapterDelegate) delegates.valueAt(i)).isForViewType(items, position)) {
                return delegates.keyAt(i);
            }
        }
        // An item that no delegate accepts fails here rather than showing as a blank row.
        throw new IllegalStateException("No delegate handles the item at position " + position);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterDelegate<?> delegate = delegates.get(viewType);
        if (delegate == null) {
            throw new IllegalStateException("No delegate registered for view type " + viewType);
        }
        return delegate.onCreateViewHolder(parent);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The delegate is chosen by the holder's view type, the one it was created for, not worked
        // out again from the item.
        AdapterDelegate delegate = delegates.get(holder.getItemViewType());
        if (delegate == null) {
            throw new IllegalStateException("No delegate registered for view type " + holder.getItemViewType());
        }
        delegate.onBindViewHolder(items, position, holder, payloads);
    }
}
