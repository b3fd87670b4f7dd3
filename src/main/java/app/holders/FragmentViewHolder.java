/*
 * Recycler view holder whose item view is obtained from the wrapped fragment object when
 * constructed; the context argument is only null-checked and not kept.
 */
package app.holders;

import android.content.Context;

import androidx.fragment.app.d0_2;
import androidx.recyclerview.widget.RecyclerView;

import listeners.ResultListener;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentViewHolder extends RecyclerView.ViewHolder {
    public static final int unset = 0;
    public final d0_2 fragment;
    public ResultListener binding;

    public FragmentViewHolder(Context context, d0_2 fragment) {
        super(fragment.n());
        Intrinsics.checkNotNullParameter(context, "context");
        this.fragment = fragment;
    }
}
