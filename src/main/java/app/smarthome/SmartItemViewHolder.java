/*
 * Plain holder for SmartDeviceAddedAdapter rows; views are found by id on every bind.
 */
package app.smarthome;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SmartItemViewHolder extends RecyclerView.ViewHolder {
    public SmartItemViewHolder(View view) {
        super(view);
    }
}
