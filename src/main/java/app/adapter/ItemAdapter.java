package app.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter that shows a list of items, each row created and bound by the delegate
 * of its view type in the {@link ItemTypeRegistry}. The list is held, not copied: callers change
 * it and then call the notify methods.
 */
public class ItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<T> items;
    private final ItemTypeRegistry<?> registry;

    public ItemAdapter(List<T> items, ItemTypeRegistry<?> registry) {
        // A null list becomes an empty one, so getItemCount and get never meet null.
        this.items = items != null ? items : new ArrayList<>();
        this.registry = registry;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items != null ? items : new ArrayList<>();
        // Every row is rebound after a swap, because the old and new lists are not compared.
        notifyDataSetChanged();
    }

    public T get(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A row that no registered delegate accepts throws IllegalStateException here, during
        // layout.
        return registry.getItemViewType(items, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return registry.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The bind without payloads passes an empty list, so delegates can read payloads without a
        // null check.
        registry.onBindViewHolder(items, position, holder, new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        registry.onBindViewHolder(items, position, holder, payloads);
    }
}
