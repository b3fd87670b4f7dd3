package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of the rows that adapter delegates create.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Adds nothing to RecyclerView.ViewHolder; delegates' rows share this one type.
     */
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
