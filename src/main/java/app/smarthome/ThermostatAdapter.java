/*
 * Adapter that lists devices, each row showing one fixed drawable and the device's name. Each bind
 * sets a new ListClickListener on the row layout, carrying the adapter, that row's device and its
 * position. OnDeviceClickListener is the callback type that receives a chosen device; the adapter
 * stores one instance of it, passed in at construction.
 */
package app.smarthome;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.clicks.ListClickListener;

import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.module.smart_home.model.SmartDeviceDataParse;
import com.pelnelio.scmimageloadinglib.view.SCMImageView;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.Objects;

public final class ThermostatAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list, kept as given, so item count and binding follow changes the caller makes
     * to it.
     */
    public ArrayList<SmartDeviceDataParse> devices;
    /**
     * Stored as passed in; this class never checks it for null.
     */
    public OnDeviceClickListener listener;

    public interface OnDeviceClickListener {
        void onDeviceSelected(SmartDeviceDataParse smartDeviceDataParse);
    }

    public ThermostatAdapter(ArrayList<SmartDeviceDataParse> thermostateTypes, OnDeviceClickListener onDeviceClickListener) {
        super();
        this.devices = thermostateTypes;
        this.listener = onDeviceClickListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        Objects.requireNonNull(from);
        // A null parent drops the root's XML layout params, so the next line sets full width and
        // wrap-content height itself.
        View viewInflate = from.inflate(R.layout.smart_home_added_device, null);
        viewInflate.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ThermostatViewHolder(viewInflate);
    }


    @Override
    public final int getItemCount() {
        // An empty list yields zero rows, so nothing is bound.
        return this.devices.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // onCreateViewHolder only ever creates ThermostatViewHolder, so this cast holds for every
        // holder this adapter receives.
        ThermostatViewHolder thermostatViewHolder = (ThermostatViewHolder) viewHolder;
        // The device is read by the bind-time position argument, the same one the click handler
        // below captures.
        Object obj = this.devices.get(position);
        SmartDeviceDataParse device = (SmartDeviceDataParse) obj;
        Context context = thermostatViewHolder.itemView.getContext();
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.honeywell);
        // getDrawable may return null; then no image is loaded, and a recycled holder keeps
        // whatever image it already showed.
        if (drawable != null) {
            SCMImageView imageView = (SCMImageView) thermostatViewHolder.itemView.findViewById(R.id.imgDeviceAdded);
            SCMImageView.loadDrawable$default(imageView, drawable, 0, 0, null, null, 30, null);
        }
        SCMTextView productName = (SCMTextView) thermostatViewHolder.itemView.findViewById(R.id.productName);
        // The title is reset on every bind, so a recycled row never keeps an earlier device's
        // name.
        productName.setText(device.getDeviceName());
        ((LinearLayout) thermostatViewHolder.itemView.findViewById(R.id.thermostatItemLayout)).setOnClickListener(new ListClickListener(this, device, position, 4));
    }

}
