/*
 * Adapter that shows each device as a row holding its name and a radio button. Each bind picks one
 * of three looks. An active device is disabled and gets a grey background. An inactive one that is
 * selected gets a blue background with white text. Any other inactive device gets a bordered
 * background with a text colour from the theme. On every bind the row and the radio button get new
 * click handlers that carry the adapter and the holder, replacing those set for whatever item the
 * holder showed before.
 */
package app.smarthome;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks2.ClickListener;
import app.clicks3.ClickDispatcher;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.module.smart_home.model.SmartDeviceDataParse;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.Objects;

public final class SmartDeviceAddedAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list, kept as given: getItemCount and onBindViewHolder read it directly, so
     * later changes to it show up once the adapter is notified.
     */
    public ArrayList<SmartDeviceDataParse> devices;
    public SmartDeviceAddedAdapter(ArrayList<SmartDeviceDataParse> deviceTypeList) {
        super();
        this.devices = deviceTypeList;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // A null inflater fails here with a NullPointerException rather than later inside inflate.
        Objects.requireNonNull(from);
        // With a null parent the root view's XML layout params are dropped, which is why the next
        // line sets full width and wrap-content height itself.
        View viewInflate = from.inflate(R.layout.smart_item_added, null);
        viewInflate.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SmartItemViewHolder(viewInflate);
    }


    @Override
    public final int getItemCount() {
        // An empty list gives zero rows, and onBindViewHolder is then never called.
        return this.devices.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // onCreateViewHolder only ever makes SmartItemViewHolder, so this cast holds for every
        // holder this adapter receives.
        SmartItemViewHolder smartItemViewHolder = (SmartItemViewHolder) viewHolder;
        // The item is read by the bind-time position argument, which is set even while list
        // updates are pending.
        Object obj = this.devices.get(position);
        SmartDeviceDataParse smartDeviceDataParse = (SmartDeviceDataParse) obj;
        SCMTextView optionTitle = (SCMTextView) smartItemViewHolder.itemView.findViewById(R.id.tvOptionTitle);
        optionTitle.setText(smartDeviceDataParse.getDeviceName());
        ((AppCompatRadioButton) smartItemViewHolder.itemView.findViewById(R.id.rbOption)).setOnCheckedChangeListener(null);
        AppCompatRadioButton radioButton = (AppCompatRadioButton) smartItemViewHolder.itemView.findViewById(R.id.rbOption);
        // Active devices cannot be picked, so both the radio button and the row are disabled for
        // them and enabled otherwise.
        radioButton.setEnabled(!smartDeviceDataParse.getIsActive());
        LinearLayout row = (LinearLayout) smartItemViewHolder.itemView.findViewById(R.id.row_add);
        row.setEnabled(!smartDeviceDataParse.getIsActive());
        AppCompatRadioButton checkedButton = (AppCompatRadioButton) smartItemViewHolder.itemView.findViewById(R.id.rbOption);
        // setChecked runs after the check-change listener was cleared above, so restoring a
        // recycled holder's state cannot fire a listener left over from its earlier item.
        checkedButton.setChecked(smartDeviceDataParse.getIsSelected());
        // Example: isActive false and isSelected true takes the blue branch; isActive true takes
        // the grey branch whatever isSelected holds.
        if (!smartDeviceDataParse.getIsActive()) {
            if (smartDeviceDataParse.getIsSelected()) {
                LinearLayout rowLayout = (LinearLayout) smartItemViewHolder.itemView.findViewById(R.id.row_add);
                LinearLayout contextLayout = (LinearLayout) smartItemViewHolder.itemView.findViewById(R.id.row_add);
                Context context = contextLayout.getContext();
                // The blue look pairs with white text, read from the application-wide context
                // instead of the row's own context.
                rowLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.solid_blue_color_rectangle));
                SCMTextView titleView = (SCMTextView) smartItemViewHolder.itemView.findViewById(R.id.tvOptionTitle);
                titleView.setTextColor(ContextCompat.getColor(GlobalAccess.Companion.getContext(), R.color.white));
            } else {
                LinearLayout rowLayout = (LinearLayout) smartItemViewHolder.itemView.findViewById(R.id.row_add);
                LinearLayout contextLayout = (LinearLayout) smartItemViewHolder.itemView.findViewById(R.id.row_add);
                Context context = contextLayout.getContext();
                rowLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.border_rectangle_black_white));
                SCMTextView titleView = (SCMTextView) smartItemViewHolder.itemView.findViewById(R.id.tvOptionTitle);
                LinearLayout themeLayout = (LinearLayout) smartItemViewHolder.itemView.findViewById(R.id.row_add);
                Context themeContext = themeLayout.getContext();
                TypedValue typedValue = new TypedValue();
                // Passing true follows resource references, so the type checked below belongs to
                // the final value and not to a reference.
                themeContext.getTheme().resolveAttribute(R.attr.endIconFontResColor, typedValue, true);
                int type = typedValue.type;
                // the theme value is used only when it resolved to a color; otherwise white
                boolean isColor = false;
                // This range covers every packed colour form (ARGB8, RGB8, ARGB4 and RGB4);
                // strings, dimensions and unresolved attributes fall outside it.
                if (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT) {
                    isColor = true;
                }
                // As an ARGB int, -1 is 0xFFFFFFFF, which is opaque white.
                titleView.setTextColor(isColor ? typedValue.data : -1);
            }
        } else {
            // The active branch uses the grey background but resolves its text colour in the same
            // way as the unselected branch.
            LinearLayout rowLayout = (LinearLayout) smartItemViewHolder.itemView.findViewById(R.id.row_add);
            LinearLayout contextLayout = (LinearLayout) smartItemViewHolder.itemView.findViewById(R.id.row_add);
            Context context = contextLayout.getContext();
            rowLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.grey_solid_rounded));
            SCMTextView titleView = (SCMTextView) smartItemViewHolder.itemView.findViewById(R.id.tvOptionTitle);
            LinearLayout themeLayout = (LinearLayout) smartItemViewHolder.itemView.findViewById(R.id.row_add);
            Context themeContext = themeLayout.getContext();
            TypedValue typedValue = new TypedValue();
            themeContext.getTheme().resolveAttribute(R.attr.endIconFontResColor, typedValue, true);
            int type = typedValue.type;
            // the theme value is used only when it resolved to a color; otherwise white
            boolean isColor = false;
            if (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT) {
                isColor = true;
            }
            titleView.setTextColor(isColor ? typedValue.data : -1);
        }
        ((LinearLayout) smartItemViewHolder.itemView.findViewById(R.id.row_add)).setOnClickListener(new ClickDispatcher(this, smartItemViewHolder, 27));
        ((AppCompatRadioButton) smartItemViewHolder.itemView.findViewById(R.id.rbOption)).setOnClickListener(new ClickListener(this, smartItemViewHolder, 27));
    }

}
