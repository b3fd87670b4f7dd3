/*
 * Refreshes the fragment's list once the form fields have been prefilled. e tells the recycler
 * adapter that its whole data set changed, then marks the templates as fetched. a and i follow the
 * same shape as in RenderFormContinuation, each building a fresh instance for the same fragment.
 */
package app.reading;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

@ws.e_2(c = "com.pelnelio.scm.module.smart_form.view.GarvaVioFragment$renderFormToUI$1$1", f = "GarvaVioFragment.kt", l = {}, m = "invokeSuspend")
public final class UpdateAdapterContinuation extends ws.h_2 implements ct.p_2 {
    public final GarvaVioFragment fragment;

    public UpdateAdapterContinuation(GarvaVioFragment garvaVioFragment, us.d_2<? super UpdateAdapterContinuation> continuation) {
        super(continuation);
        this.fragment = garvaVioFragment;
    }

    @Override
    public final us.d_2<rs.i_2> a(Object obj, us.d_2<?> continuation) {
        return (us.d_2<rs.i_2>) (us.d_2) new UpdateAdapterContinuation(this.fragment, (us.d_2) continuation);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        UpdateAdapterContinuation updateAdapterContinuation = new UpdateAdapterContinuation(this.fragment, (us.d_2) continuation);
        rs.i_2 unit = rs.i_2.a;
        updateAdapterContinuation.e(unit);
        return unit;
    }

    @Override
    public final Object e(Object result) {
        r.c_2.D(result);
        // templatesFetched becomes true only when the adapter exists. With no adapter, Intrinsics
        // throws Kotlin's UninitializedPropertyAccessException and the flag stays unchanged.
        RecyclerView.Adapter adapter = this.fragment.recyclerViewAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            this.fragment.templatesFetched = true;
            return rs.i_2.a;
        }
        Intrinsics.throwUninitializedPropertyAccessException("recyclerViewAdapter");
        throw null;
    }
}
