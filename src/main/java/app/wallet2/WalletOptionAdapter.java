/*
 * Feeds a RecyclerView with wallet options. Each row shows a title, an optional logo and a radio
 * button that mirrors whether the option is among the selected ones. Selection is worked out on
 * every bind by matching ids against selectedItems. Each row's click goes to an
 * ActionClickListener that receives the holder, its binding, the listener and the option.
 */
package app.wallet2;

import kotlin.text.StringsKt;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.clicks.ActionClickListener;
import app.wallet3.WalletOptionListener;

import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.galnotec.payment_methods.walletChooser.model.WalletOptionItem;

import java.util.ArrayList;


import kotlin.jvm.internal.Intrinsics;

import app.binding.BindingHolder;

/**
 * A simple [RecyclerView.Adapter] subclass, that can display
 * a list of wallet options
 */
public final class WalletOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<WalletOptionItem> items;

    /**
     * Must be non-null, because onBindViewHolder reads its size on every bind.
     */
    public ArrayList<WalletOptionItem> selectedItems;

    public WalletOptionListener listener;

    public WalletOptionAdapter(ArrayList<WalletOptionItem> items, ArrayList<WalletOptionItem> _selectedItems, WalletOptionListener listener) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.selectedItems = _selectedItems;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Intrinsics.checkNotNullParameter(holder, "holder");

        // An option counts as selected when any selected item has an equal id, compared
        // case-sensitively; with selected ids a and b, a row with id b is selected but one with id
        // B is not.
        boolean selected = false;
        if (selectedItems.size() != 0) {
            for (WalletOptionItem itemSelected : selectedItems) {
                if (StringsKt.equals(itemSelected.getId(), items.get(position).getId(), false))
                    selected = true;
            }
        }
        // This cast holds because onCreateViewHolder only creates WalletOptionViewHolder.
        WalletOptionViewHolder viewHolder = (WalletOptionViewHolder) holder;
        Object obj = items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "items[position]");
        viewHolder.bind(selected, (WalletOptionItem) obj, listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        BindingHolder itemBinding = BindingHolder.inflate(layoutInflater, parent);
        return new WalletOptionViewHolder(itemBinding);
    }

    @Override
    public int getItemCount(){
        return items.size();
    }

    public static final class WalletOptionViewHolder extends RecyclerView.ViewHolder  {

        public WalletOptionListener listener;

        public final BindingHolder binding;
        public static final int VIEW_TYPE = 0;

        public WalletOptionViewHolder(BindingHolder binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Applies one option to a row that may be recycled. The selected flag goes on itemView
         * first and the radio button copies it, so the two always agree. A null bitmap leaves the
         * image view as it was.
         */
        public final void bind(boolean selected, WalletOptionItem walletOption, WalletOptionListener listener) {

            itemView.setSelected(selected);

            ((SCMTextView) binding.textView).setText(walletOption.getTitle());

            Bitmap bitmap = walletOption.getWalletBitmap();
            if (bitmap != null) {
                ((AppCompatImageView) binding.imageView).setImageBitmap(bitmap);
            }

            ((SCMRadioButton) binding.radioButton).setChecked(itemView.isSelected());

            this.listener = listener;
            // Every bind attaches a new click listener, replacing the one from the row's previous
            // option.
            itemView.setOnClickListener(new ActionClickListener(this, binding, listener, walletOption, 6));

        }
    }
}
