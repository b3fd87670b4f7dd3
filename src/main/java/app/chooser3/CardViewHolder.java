/*
 * Row holder for a charger option card built on a view binding. Its background is made lazily by a
 * nested factory. On first read, the factory resolves theme colors and dimensions from the item
 * view's context and builds a rounded, stroked base drawable. It then wraps that drawable in a
 * ripple whose color depends on how light the UI background is.
 */
package app.chooser3;

import app.metrics.codec.ResourceUtils;
import com.pelnelio.tatapower.databinding.EmOptionItemChargerListViewBinding;
import app.util2.ThemeUtils;
import callbacks.ResultListener;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.core2.Preconditions;

import com.pelnelio.tatapower.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.drawable.DrawableBuilder;

import kotlin.jvm.internal.Intrinsics;

import app.support.types.Lazy2;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final Lazy2 backgroundDrawable;
    public ResultListener cardData;
    public final EmOptionItemChargerListViewBinding binding;
    /**
     * The context argument is only null-checked and never stored; the factory later reads
     * itemView.getContext(), which comes from the binding's root view.
     */
    public CardViewHolder(Context context, EmOptionItemChargerListViewBinding binding) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(context, "context");
        this.binding = binding;
        final class BackgroundFactory extends Lambda implements Function0 {
            public Object invoke() {
                CardViewHolder holder = CardViewHolder.this;
                Context context = holder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "itemView.context");

                // Color.parseColor throws IllegalArgumentException if the theme color string is
                // not a valid color, so the failure shows up wherever the drawable is first read.
                int colorInt = Color.parseColor(ThemeUtils.instance.getThemeColor());

                //background color

                DrawableBuilder drawableBuilder = new DrawableBuilder();
                drawableBuilder.setStrokeSelectedColor(context.getColor(R.color.ev_selection_border_color));
                drawableBuilder.strokeColor(ResourceUtils.getStepperBackgroundColor(context));
                drawableBuilder.setSelectedColor(ResourceUtils.resolveColorAttr(context, R.attr.levelPayBackground));
                drawableBuilder.solidColor(ResourceUtils.resolveColorAttr(context, R.attr.scmCardBackgroundColor));
                drawableBuilder.strokeWidth(ThemeUtils.instance.getDimenPx(R.dimen.margin_1dp));
                drawableBuilder.cornerRadius(ThemeUtils.instance.getDimenPx(R.dimen.card_corner_radius));

                // This drawable becomes the ripple's content layer, carrying the stroke and fill
                // colors set above, each with a selected variant.
                Drawable baseDrawable = drawableBuilder.build();

                //secondary color
                int uiBackgroundColor = ResourceUtils.getUiBackgroundColor(context);
                // On a light UI background the ripple uses that background color at 0.4; otherwise
                // it uses the parsed theme color at 0.2. isLightColor is evaluated twice on the
                // same value, so both choices always agree.
                int secondaryColor = ThemeUtils.instance.withAlpha(ThemeUtils.instance.isLightColor(uiBackgroundColor) ? ResourceUtils.getUiBackgroundColor(context) : colorInt , ThemeUtils.instance.isLightColor(uiBackgroundColor) ? 0.4f : 0.2f);

                DrawableBuilder mDrawableBuilder = new DrawableBuilder();
                mDrawableBuilder.ripple();
                mDrawableBuilder.setDrawable(baseDrawable);
                mDrawableBuilder.rippleColor(secondaryColor);

                return mDrawableBuilder.build();
            }
            BackgroundFactory() {
                // Arity 0 matches Function0, since invoke takes no arguments.
                super(0);
            }
        }
        // The background is created when backgroundDrawable.getValue() is first read, not in the
        // constructor.
        this.backgroundDrawable = Preconditions.lazy(new BackgroundFactory());
    }

}
