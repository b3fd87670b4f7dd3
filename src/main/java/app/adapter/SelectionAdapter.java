package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.tatapower.R;

import java.util.ArrayList;

import app.callback5.StringCallback;

/**
 * Single-choice list of names (the wallets of the RFID card sheet): a row is checked when
 * selectedItems holds its name, and a tap hands the name to the listener.
 */
public final class SelectionAdapter extends RecyclerView.Adapter<SelectionAdapter.SelectionHolder> {
    public final ArrayList<String> items;
    public final ArrayList<String> selectedItems;
    public final StringCallback listener;

    /**
     * The lists are held, not copied. A caller that changes selectedItems must notify the adapter,
     * or the checks stay as they were drawn.
     */
    public SelectionAdapter(ArrayList<String> items, ArrayList<String> selectedItems, StringCallback listener) {
        this.items = items;
        this.selectedItems = selectedItems;
        this.listener = listener;
    }

    public static final class SelectionHolder extends RecyclerView.ViewHolder {
        public final RadioButton radioButton;

        public SelectionHolder(View itemView) {
            super(itemView);
            this.radioButton = itemView.findViewById(R.id.rbOption);
        }
    }

    @Override
    public SelectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.em_option_item_selection_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectionHolder holder, int position) {
        final String item = items.get(position);
        holder.radioButton.setText(item);
        // The check is set on every bind because holders are recycled, and a reused row must not
        // keep the previous row's state.
        holder.radioButton.setChecked(selectedItems.contains(item));
        holder.itemView.setSelected(selectedItems.contains(item));
        // The same listener goes on the row and on the radio button, so a tap on either reports
        // the same name. A radio button that checks itself on a tap is set again from
        // selectedItems at its next bind.
        View.OnClickListener click = v -> {
            // With a null listener, taps do nothing.
            if (listener != null) {
                listener.accept(item);
            }
        };
        holder.itemView.setOnClickListener(click);
        holder.radioButton.setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
