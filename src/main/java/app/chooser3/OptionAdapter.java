/*
 * Binds a list of options into radio-button rows for a RecyclerView, marking a row as chosen when
 * its id appears among the selected options. onCreateViewHolder inflates one cell layout and wraps
 * it in an OptionViewHolder. onBindViewHolder then sets the lazily built background, the selected
 * flag, the title, the text color and the checked state, and attaches a click handler carrying the
 * listener and the bound option. items and selectedItems are kept as the passed references, so
 * callers that change them must notify the adapter themselves.
 */
package app.chooser3;

import app.base2.ActionClickListener;
import app.metrics.codec.ResourceUtils;
import app.util2.ThemeUtils;
import app.ui.options.OptionSelectListener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.core2.Preconditions;

import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.tatapower.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.drawable.DrawableBuilder;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import app.support.types.Lazy2;

/**
 * Adapter class to display provided [OptionItem] list. Each option can be selected if provided [selectedItems] array contains the object.
 * @param items [ArrayList] of type [OptionItem]
 * @param selectedItems [ArrayList] of type [OptionItem]
 * @param clickListener Option Selection Listener
 */
public final class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<OptionItem> items;
    public ArrayList<OptionItem> selectedItems;
    public OptionSelectListener clickListener;
    /**
     * items and selectedItems must be non-null or the Kotlin intrinsic throws; clickListener is
     * stored unchecked and may be null.
     */
    public OptionAdapter(ArrayList<OptionItem> items, ArrayList<OptionItem> selectedItems, OptionSelectListener clickListener) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(selectedItems, "selectedItems");
        this.items = items;
        this.selectedItems = selectedItems;
        this.clickListener = clickListener;
    }

    /**
     * OptionViewHolder is a ViewHolder class to display single cell of type of [OptionItem] item. It is having radio button GUI element to
     * display type of option.
     * @param itemView Inflated view to generate view holder
     */
    public static final class OptionViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final Lazy2 backgroundDrawable;
        public final RadioButton radioButton;
        public OptionSelectListener clickListener;

        public OptionViewHolder(View itemView) {
            super(itemView);
            // radioButton stays null if the inflated layout has no rbOption view, which is why
            // each use in onBindViewHolder is guarded.
            this.radioButton = itemView.findViewById(R.id.rbOption);
            final class BackgroundFactory extends Lambda implements Function0 {
                public Object invoke() {
                    OptionViewHolder this_ = OptionViewHolder.this;
                    Context context = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                    Objects.requireNonNull(this_);

                    int selectedColor = ResourceUtils.resolveColorAttr(context, R.attr.uiOnBoardingColor);

                    DrawableBuilder drawableBuilder = new DrawableBuilder();
                    drawableBuilder.setSelectedColor(selectedColor);
                    drawableBuilder.solidColor(ResourceUtils.resolveColorAttr(context, R.attr.scmCardBackgroundColor));

                    Drawable baseDrawable = drawableBuilder.build();

                    //secondary color
                    int uiBackgroundColor = ResourceUtils.getUiBackgroundColor(context);
                    // On a light UI background the ripple base is the constant -1 at 0.4;
                    // otherwise it is the resolved onboarding color at 0.2, the same color used
                    // for the selected fill.
                    int secondaryColor = ThemeUtils.instance.withAlpha(ThemeUtils.instance.isLightColor(uiBackgroundColor) ? -1 : selectedColor , ThemeUtils.instance.isLightColor(uiBackgroundColor) ? 0.4f : 0.2f);

                    DrawableBuilder mDrawableBuilder = new DrawableBuilder();
                    mDrawableBuilder.ripple();
                    mDrawableBuilder.setDrawable(baseDrawable);
                    mDrawableBuilder.rippleColor(secondaryColor);

                    return mDrawableBuilder.build();
                }
                BackgroundFactory() {
                    super(0);
                }
            }
            // The factory runs through Preconditions.lazy, and backgroundDrawable.getValue() supplies the drawable
            // when the view is bound.
            this.backgroundDrawable = Preconditions.lazy(new BackgroundFactory());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        boolean checkBox = false;
        // An item is checked if any selected item has the same id, compared by StringsKt.equals; the loop
        // does not stop at the first match.
        if (selectedItems.size() != 0) {
            for (OptionItem item : selectedItems) {
                if (StringsKt.equals(item.getId(), items.get(position).getId(), false)) {
                    checkBox = true;
                }
            }
        }
        // The cast relies on every holder coming from onCreateViewHolder below; any other holder
        // type throws ClassCastException.
        OptionViewHolder optionHolder = (OptionViewHolder) holder;
        Object item = items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "items[position]");
        OptionItem answer = (OptionItem)item;
        OptionSelectListener clickListener = this.clickListener;

        // Each holder builds its drawable once, so rebinding a recycled holder reuses the same
        // instance rather than building a new one.
        optionHolder.itemView.setBackground((Drawable)optionHolder.backgroundDrawable.getValue());


        // Example: items [A, B] with selectedItems [B] mark position 1 selected and position 0
        // unselected. Setting false explicitly also clears a flag left over from the holder's
        // previous binding.
        optionHolder.itemView.setSelected(checkBox);
        RadioButton radioButton = optionHolder.radioButton;
        if (radioButton != null) {
            radioButton.setText(answer.getTitle());
        }

        radioButton = optionHolder.radioButton;
        if (radioButton != null) {
            // Both arguments resolve the same primary text color, so the label shows one color
            // whichever state the list maps it to.
            radioButton.setTextColor(ResourceUtils.createColorStateList(ResourceUtils.getTextColorPrimary(optionHolder.itemView.getContext()), ResourceUtils.getTextColorPrimary(optionHolder.itemView.getContext())));
        }

        radioButton = optionHolder.radioButton;
        if (radioButton != null) {
            // Reads the selected flag set above, so this step must stay after setSelected for the
            // radio button to match the row.
            radioButton.setChecked(optionHolder.itemView.isSelected());
        }

        optionHolder.clickListener = clickListener;
        // The listener may be null here; it is handed to ActionClickListener together with the
        // holder and the option bound at this position.
        optionHolder.itemView.setOnClickListener(new ActionClickListener(optionHolder, clickListener, answer, 4));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the layout's params are resolved.
        View myView = LayoutInflater.from(parent.getContext()).inflate(R.layout.em_option_item_selection_cell, parent, false);
        Intrinsics.checkNotNullExpressionValue(myView, "view");
        return new OptionViewHolder(myView);
    }

    public int getItemCount() {
        // Only items sets the row count; selectedItems affects the checked state, never the number
        // of rows.
        return this.items.size();
    }
}
