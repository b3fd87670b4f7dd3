/*
 * Plain holder for ThermostatAdapter rows; views are found by id on every bind.
 */
package app.smarthome;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ThermostatViewHolder extends RecyclerView.ViewHolder {
    public ThermostatViewHolder(View view) {
        super(view);
    }
}
