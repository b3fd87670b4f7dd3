/*
 * RecyclerView adapter that draws ThermostatDevice items in one of two layouts, chosen by each
 * item's deviceID. getItemViewType returns deviceID, so onCreateViewHolder and onBindViewHolder
 * agree on the holder class. deviceID 1 gives a step card with heading, subheading, icon and an
 * underlined read-more link. Other values get the supported-product row with three labels and
 * three brand icons. The list is kept by reference and read on every bind, so the caller's later
 * changes show up on the next bind.
 */
package app.demandresponse;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.billing.model.ThermostatBrand;
import app.billing.model.ThermostatDevice;
import app.clicks3.ClickDispatcher;
import app.metrics.codec.UiHelpers;
import app.util2.AppUtils;

import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class DemandResponseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public LayoutInflater inflater;
    public ArrayList<ThermostatDevice> items;
    /**
     * Receives the tapped item. It is not called directly during binding.
     */
    public ItemClickListener clickListener;

    public DemandResponseAdapter(Context context, ArrayList<ThermostatDevice> requestTrackingDataList, ItemClickListener requestTrackingDetailListener) {
        Intrinsics.checkNotNullParameter(requestTrackingDataList, "requestTrackingDataList");
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        this.inflater = from;
        this.items = requestTrackingDataList;
        this.clickListener = requestTrackingDetailListener;
    }

    @Override
    public final int getItemViewType(int position) {
        // The view type is the item's own deviceID. For example, an item with deviceID 1 becomes
        // view type 1 and gets a ResponseHolder, and 2 gets a ProductHolder.
        return items.get(position).deviceID;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Object obj = items.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "demandResponseList.get(position)");
        ThermostatDevice thermostatDevice = (ThermostatDevice) obj;
        int deviceId = thermostatDevice.deviceID;
        // The cast holds because onCreateViewHolder built a ResponseHolder for view type 1, which
        // is this same deviceID.
        if (deviceId == 1) {
            ResponseHolder responseHolder = (ResponseHolder) viewHolder;
            responseHolder.headingView.setText(thermostatDevice.name);
            responseHolder.subheadingView.setText(thermostatDevice.location);
            // brandId holds a drawable resource id, set by the fragment from R.drawable values.
            responseHolder.iconView.setImageResource(thermostatDevice.brandId);
            // The read-more link gets the underline flag here on every bind, on top of the underline
            // span set once when the holder is created.
            AppUtils.applyStrikeThrough(responseHolder.readMoreView);
            // A new dispatcher is attached on every bind, so a recycled holder reports the item it
            // now shows rather than the one it first showed.
            responseHolder.readMoreView.setOnClickListener(new ClickDispatcher(this, thermostatDevice, 7));
        } else if (deviceId == 2) {
            ProductHolder productHolder = (ProductHolder) viewHolder;
            TextView textView = productHolder.levelOneView;
            // Product rows need a non-null brand; each checkNotNull throws if the item was added
            // without one. The second label shows the brand's imageUrl as text.
            ThermostatBrand brand = thermostatDevice.brand;
            Intrinsics.checkNotNull(brand);
            textView.setText(brand.name);
            TextView textView2 = productHolder.levelTwoView;
            ThermostatBrand brand2 = thermostatDevice.brand;
            Intrinsics.checkNotNull(brand2);
            textView2.setText(brand2.imageUrl);
            TextView textView3 = productHolder.levelThreeView;
            ThermostatBrand brand3 = thermostatDevice.brand;
            Intrinsics.checkNotNull(brand3);
            textView3.setText(brand3.model);
            ImageView imageView = productHolder.productImageOne;
            ThermostatBrand brand4 = thermostatDevice.brand;
            Intrinsics.checkNotNull(brand4);
            imageView.setImageResource(brand4.ecobeeIcon);
            ImageView imageView2 = productHolder.productImageTwo;
            ThermostatBrand brand5 = thermostatDevice.brand;
            Intrinsics.checkNotNull(brand5);
            imageView2.setImageResource(brand5.honeywellIcon);
            ImageView imageView3 = productHolder.productImageThree;
            ThermostatBrand brand6 = thermostatDevice.brand;
            Intrinsics.checkNotNull(brand6);
            imageView3.setImageResource(brand6.googleNestIcon);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Only type 1 gets the step layout; every other type falls through to the product layout.
        // attachToRoot is false because RecyclerView adds the item view itself.
        if (i == 1) {
            View inflate = inflater.inflate(R.layout.adapter_demand_response, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "this.mInflater.inflate(R…_response, parent, false)");
            return new ResponseHolder(inflate);
        }
        View inflate2 = inflater.inflate(R.layout.adapter_demand_response_supported_product, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate2, "this.mInflater.inflate(R…d_product, parent, false)");
        return new ProductHolder(inflate2);
    }

    @Override
    public final int getItemCount() {
        // The count follows the live size of the shared list.
        return this.items.size();
    }

    /**
     * Holds the four views of a step card, looked up once when the holder is created and reused on
     * each bind.
     */
    public static final class ResponseHolder extends RecyclerView.ViewHolder {
        public TextView headingView;
        public ImageView iconView;
        public TextView readMoreView;
        public TextView subheadingView;

        public ResponseHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.tvReadMore);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById<TextView>(R.id.tvReadMore)");
            TextView textView = (TextView) findViewById;
            this.readMoreView = textView;
            // The label's current text is rebuilt as a SpannableString with an UnderlineSpan and
            // set back. This runs once per holder, so the underline survives recycling as long as
            // the text is not replaced.
            SpannableString spannableString = new SpannableString(textView.getText().toString());
            UiHelpers.setUnderlineSpan(textView, spannableString, new UnderlineSpan(), 0, 0);
            textView.setText(spannableString);
            View findViewById2 = view.findViewById(R.id.iv_demandicon);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById<Im…View>(R.id.iv_demandicon)");
            this.iconView = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.tv_demand_heding);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById<Te…w>(R.id.tv_demand_heding)");
            this.headingView = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.tv_demand_subheding);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById<Te…R.id.tv_demand_subheding)");
            this.subheadingView = (TextView) findViewById4;
            // The top layout is looked up and checked to exist, but it is not stored.
            View findViewById5 = view.findViewById(R.id.ll_top_layout);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById<Li…yout>(R.id.ll_top_layout)");
            LinearLayout linearLayout = (LinearLayout) findViewById5;
        }
    }

    /**
     * Holds the three labels and three images of a supported-product row, filled from the item's
     * brand on bind.
     */
    public static final class ProductHolder extends RecyclerView.ViewHolder {
        public TextView levelOneView;
        public TextView levelThreeView;
        public TextView levelTwoView;
        public ImageView productImageOne;
        public ImageView productImageThree;
        public ImageView productImageTwo;

        public ProductHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.tv_img_level);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById<TextView>(R.id.tv_img_level)");
            this.levelOneView = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.tv_img_level2);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById<Te…View>(R.id.tv_img_level2)");
            this.levelTwoView = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.tv_img_level3);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById<Te…View>(R.id.tv_img_level3)");
            this.levelThreeView = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.image_product1);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById<Im…iew>(R.id.image_product1)");
            this.productImageOne = (ImageView) findViewById4;
            View findViewById5 = view.findViewById(R.id.image_product2);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById<Im…iew>(R.id.image_product2)");
            this.productImageTwo = (ImageView) findViewById5;
            View findViewById6 = view.findViewById(R.id.image_product3);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById<Im…iew>(R.id.image_product3)");
            this.productImageThree = (ImageView) findViewById6;
        }
    }
    /**
     * Implemented by the screens that react to a tap on an item; it receives the tapped
     * ThermostatDevice.
     */
    public interface ItemClickListener {
        void onItemClick(ThermostatDevice thermostatDevice);
    }
}
