/*
 * Bare RecyclerView view holder that wraps a row view and keeps no references to its children.
 */
package app.clicks2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
