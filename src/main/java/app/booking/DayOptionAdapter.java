/*
 * Recycler adapter that shows day options as radio-button rows and marks a row checked when its
 * option id matches one in the selected list. Binding looks up the selection for each row, then
 * sets the title and checked state. It also installs a click handler built from the holder, the
 * adapter's listener, the item and a kind value. The adapter keeps the lists it was given rather
 * than copies, so later changes to them show on the next bind.
 */
package app.booking;

import kotlin.text.StringsKt;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.tatapower.databinding.EmDayOptionSelectionCellBinding;
import app.ui.options.ClickHandler2;
import app.ui.options.OptionSelectListener;

import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.tatapower.R;


import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class DayOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<OptionItem> items;
    /**
     * Compared with rows by option id only, case-sensitively; an empty list leaves every row
     * unchecked.
     */
    public ArrayList<OptionItem> selectedItems;
    public OptionSelectListener listener;


    public static final class DayOptionViewHolder extends RecyclerView.ViewHolder {
        public final EmDayOptionSelectionCellBinding binding;
        public OptionSelectListener listener;
        public static final int unset = 0;

        public DayOptionViewHolder(EmDayOptionSelectionCellBinding binding) {
            super(binding.root);
            this.binding = binding;
        }



    }



    public DayOptionAdapter(ArrayList<OptionItem> items, ArrayList<OptionItem> selectedItems, OptionSelectListener listener) {
        Intrinsics.checkNotNullParameter(items, "items");
      Intrinsics.checkNotNullParameter(selectedItems, "selectedItems");
        this.items =  items;
        this.selectedItems = selectedItems;
        this.listener = listener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
      return items.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       Intrinsics.checkNotNullParameter(holder, "holder");

        // The loop does not stop at the first hit: one or more matches give true, so duplicate
        // selections are harmless. Example: selected ids MON and WED with row id WED give true,
        // while row id wed gives false.
        boolean isNotify = false;
        if (selectedItems.size() != 0) {
            for (OptionItem optionItem : selectedItems) {
                ArrayList<OptionItem> arrayList = items;
                if (StringsKt.equals(optionItem.getOptionId(), arrayList.get(position).getOptionId(), false)) {
                    isNotify = true;
                }
            }
        }

        DayOptionViewHolder dayOptionViewHolder = (DayOptionViewHolder) holder;

        Object item =  items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "items[position]");
        OptionSelectListener option = this.listener;

        // The item view's selected state is set first and then read back to check the radio
        // button, so both agree after binding.
        dayOptionViewHolder.itemView.setSelected(isNotify);
        dayOptionViewHolder.binding.radioButton.setText(((OptionItem) item).getTitle());
        dayOptionViewHolder.binding.radioButton.setChecked(dayOptionViewHolder.itemView.isSelected());
        dayOptionViewHolder.listener = option;
        dayOptionViewHolder.itemView.setOnClickListener(new ClickHandler2(dayOptionViewHolder, option, item, 5));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The root must be a RelativeLayout, which the binding cast below requires.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.em_day_option_selection_cell, parent, false);
        int i = R.id.rbDayOption;
        SCMRadioButton sCMRadioButton = (SCMRadioButton) ViewBindings.findChildViewById(inflate, i);
        // A layout without the radio button fails here with its resource name instead of later at
        // bind time.
        if (sCMRadioButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }

        EmDayOptionSelectionCellBinding faqsListBinding = new EmDayOptionSelectionCellBinding((RelativeLayout) inflate,sCMRadioButton);
        return new DayOptionViewHolder(faqsListBinding);
    }



}
