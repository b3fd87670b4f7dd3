/*
 * No-argument function that builds a card background from the context of the item view it was
 * created with. OptionViewHolder wraps it with Preconditions.lazy and keeps the result in
 * lazyContext.
 */
package app.ui.options;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.util2.ThemeUtils;

public final class ItemViewContextProvider extends Lambda implements Function0 {
    public final View itemView;

    public ItemViewContextProvider(View view) {
        super(0);
        this.itemView = view;
    }

    @Override
    public final Object invoke() {
        ThemeUtils themeUtils = ThemeUtils.instance;
        Context context = this.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        return themeUtils.createCardBackground(context);
    }
}
