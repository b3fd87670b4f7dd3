/*
 * Recycler view holder whose item view is the row binding's r_3 member cast to LinearLayout; the
 * context argument is only null-checked and not stored.
 */
package app.holders;

import android.widget.LinearLayout;

import androidx.appcompat.widget.k_2;
import androidx.recyclerview.widget.RecyclerView;

import listeners.ItemListener;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class LayoutViewHolder extends RecyclerView.ViewHolder {
    public final k_2 rowBinding;
    public ItemListener binding;
    public static final int unset = 0;

    public LayoutViewHolder(Context context, k_2 rowBinding) {
        super((LinearLayout) rowBinding.r_3);
        Intrinsics.checkNotNullParameter(context, "context");
        this.rowBinding = rowBinding;
    }
}
