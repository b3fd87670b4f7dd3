/*
 * Shows a list of option items as radio-button rows and marks the rows whose id is in a separate
 * list of chosen items. onCreateViewHolder inflates one cell and gathers its four child views into
 * a Builder binding, which each ItemViewHolder keeps. onBindViewHolder reads both lists on every
 * bind. It fills the title, subtitle and profile icon, hides the subtitle when it matches the
 * title, and hands the click handler the row's item and the shared OptionSelectListener. The
 * adapter stores the lists it is given rather than copies, so edits made by the caller show up the
 * next time a row is bound.
 */
package app.profile.selection;

import kotlin.text.StringsKt;
import app.account.UserProfile;
import app.core.GeneralUtils;
import app.ui.clicks.ActionClickListener;
import app.ui.options.OptionSelectListener;
import app.util2.AppUtils;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.Builder;

import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.Iterator;


public final class ProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Source of the rows: its size is the item count, and the adapter position indexes straight
     * into it.
     */
    public ArrayList<OptionItem> items;
    /**
     * Read only while a row is being bound, so a change here shows only on rows that are bound
     * again afterwards.
     */
    public ArrayList<OptionItem> selectedItems;
    public OptionSelectListener listener;

    public ProfileAdapter(ArrayList<OptionItem> items, ArrayList<OptionItem> selectedItems, OptionSelectListener listener) {
        this.items = items;
        this.selectedItems = selectedItems;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View inflate = GeneralUtils.inflateView(parent, R.layout.em_profile_selection_item_cell, parent, false);
        // Holds the id of the lookup in progress, so the exception below names the first child
        // view that is absent; each successful lookup moves it on to the next id.
        int missingId = R.id.itvProfile;
        IconTextView view = (IconTextView) ViewBindings.findChildViewById(inflate, R.id.itvProfile);
        if (view != null) {
            missingId = R.id.rbOption;
            SCMRadioButton button = (SCMRadioButton) ViewBindings.findChildViewById(inflate, R.id.rbOption);
            if (button != null) {
                missingId = R.id.tvSubTitle;
                SCMTextView tvSubTitle = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvSubTitle);
                if (tvSubTitle != null) {
                    missingId = R.id.tvTitle;
                    SCMTextView tvTitle = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                    if (tvTitle != null) {
                        // All four child views were found, so the holder keeps them in the binding
                        // and binding needs no further view lookups.
                        return new ItemViewHolder(new Builder((ConstraintLayout) inflate, view, button, tvSubTitle, tvTitle, 16));
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if the subtitle view is absent,
        // missingId is still R.id.tvSubTitle and that resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        boolean selected = false;
        // An empty selection list skips the scan, so every row binds as unselected.
        if (this.selectedItems.size() != 0) {
            Iterator<OptionItem> iterator = this.selectedItems.iterator();
            boolean matched = false;
            while (iterator.hasNext()) {
                // The id comparison is case-sensitive, and two null ids also count as equal under
                // the Kotlin helper. The loop never breaks, so a duplicate match only sets the
                // flag again.
                if (StringsKt.equals(iterator.next().getId(), this.items.get(i).getId(), false)) {
                    matched = true;
                }
            }
            selected = matched;
        }
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        OptionItem item = this.items.get(i);
        OptionSelectListener listener = this.listener;
        // The flag is stored on the row view and read back below to set the radio button, which
        // keeps both in step.
        itemViewHolder.itemView.setSelected(selected);
        Builder builder = itemViewHolder.binding;
        SCMTextView tvTitle = builder.tvTitle;
        tvTitle.setText(item.getTitle());
        SCMTextView subTitleView = builder.tvSubTitle;
        subTitleView.setText(item.getSubTitle());
        IconTextView iconTextView = builder.itvProfile;
        String subTitle = item.getSubTitle();
        // The icon text comes from the subtitle, not the title; a null subtitle clears the icon
        // text.
        iconTextView.setText(subTitle != null ? UserProfile.parser.getProfileIconText(subTitle) : null);
        // The subtitle is hidden when it only repeats the title
        if (StringsKt.equals(item.getTitle(), item.getSubTitle(), true)) {
            SCMTextView tvSubTitle = builder.tvSubTitle;
            AppUtils.setGone(tvSubTitle);
        } else {
            SCMTextView tvSubTitle = builder.tvSubTitle;
            AppUtils.showView(tvSubTitle);
        }
        builder.rbOption.setChecked(itemViewHolder.itemView.isSelected());
        // The click handler gets the holder, the binding, the listener and this position's item,
        // so a click reports the item bound at that moment.
        itemViewHolder.listener = listener;
        itemViewHolder.itemView.setOnClickListener(new ActionClickListener(itemViewHolder, builder, listener, item, 4));
    }

    /**
     * Row holder whose root view is the binding's root; the binding is kept so onBindViewHolder
     * can reach the child views directly.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public static final int $stable = 0;
        public OptionSelectListener listener;
        public Builder binding;

        public ItemViewHolder(Builder builder) {
            super(builder.getRoot());
            this.binding = builder;
        }
    }
}
