/*
 * RecyclerView holder that only wraps the given item view and adds no state.
 */
package app.weldalia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SiteViewHolder extends RecyclerView.ViewHolder {
    public SiteViewHolder(View view) {
        super(view);
    }
}
