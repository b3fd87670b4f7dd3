/*
 * RecyclerView adapter that renders a list of FieldConfig rows as profile entries or a sign-out
 * row, choosing the layout from each item's layoutType. onCreateViewHolder inflates the layout for
 * the view type. onBindViewHolder fills the title, subtitle, secondary title, arrow and status
 * button, styles them by whether the field is required, and attaches click handlers. The items
 * list is stored by reference, not copied. The OnItemClickListener is handed to each profile view
 * holder as it is created.
 */
package app.profile3;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.media.SharedHelpers;
import android.text.method.HideReturnsTransformationMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.clicks2.ClickListener;
import app.profile.ProfileUtils;
import listeners.ClickDispatcher;
import app.ui2.MaskedPasswordTransformation;
import app.util2.AppUtils;
import app.util2.ThemeUtils;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;

import profile.FieldConfig;

public final class ProfileListAdapter extends RecyclerView.Adapter<ProfileListAdapter.BaseViewHolder> {
    public final LayoutInflater inflater;
    public final Context context;
    public final ArrayList<FieldConfig> items;
    public OnItemClickListener listener;

    public ProfileListAdapter(Context context, ArrayList<FieldConfig> items, OnItemClickListener listener) {
         this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Returns the item's layoutType unchanged, so the numbers tested in onCreateViewHolder and
     * onBindViewHolder are the same: 1 is a profile row and 2 the sign-out row.
     */
    @Override
    public final int getItemViewType(int i10) {
        return items.get(i10).layoutType;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i10) {
        // Type 1 binds a full profile row and type 2 only wires the sign-out click. Any other type
        // gets a profile layout from onCreateViewHolder but no binding here.
        int layoutType = items.get(i10).layoutType;
        if (layoutType != 1) {
            if (layoutType == 2) {
                ProfileListAdapter.SignOutViewHolder signOutViewHolder = (ProfileListAdapter.SignOutViewHolder) baseViewHolder;
                // A new ClickDispatcher bound to this adapter is set on each bind, replacing
                // whatever listener a recycled holder carried.
                signOutViewHolder.signOutView.setOnClickListener(new ClickDispatcher(ProfileListAdapter.this, 3));
            }
        } else {
            ProfileListAdapter.ProfileItemViewHolder profileItemViewHolder = (ProfileListAdapter.ProfileItemViewHolder) baseViewHolder;
            Object obj = items.get(i10);
            FieldConfig fieldConfig = (FieldConfig) obj;
            TextView textView = profileItemViewHolder.title;
            // findViewById returns null when the inflated layout lacks an id, so every cached view
            // is null-checked before use.
            if (textView != null) {
                textView.setText(fieldConfig.title);
            }
            TextView arrowView = profileItemViewHolder.arrow;
            if (arrowView != null) {
                // The arrow size is read from an integer resource through the application context,
                // not the row's own context.
                arrowView.setTextSize((float) ProfileUtils.getResourceInt(GlobalAccess.appContext, R.integer.int_12));
            }
            TextView subTitle = profileItemViewHolder.subTitle;
            if (subTitle != null) {
                int i11 = fieldConfig.inputType;
                // For input types 2 and 3, a subtitle that AppUtils.hasValue accepts goes through
                // formatValue. A rejected subtitle, and every other input type, is shown as
                // stored. For example, inputType 3 with a value is formatted, while inputType 1 is
                // not.
                subTitle.setText((i11 == 2 || i11 == 3) ? AppUtils.hasValue(fieldConfig.subTitle) ? ThemeUtils.Companion.formatValue(fieldConfig.subTitle) : fieldConfig.subTitle : fieldConfig.subTitle);
            }
            if (subTitle != null) {
                // Input type 7 masks the subtitle with MaskedPasswordTransformation. Other types
                // get HideReturnsTransformationMethod, which shows plain text and replaces masking
                // left on a recycled view.
                subTitle.setTransformationMethod(fieldConfig.inputType == 7 ? new MaskedPasswordTransformation() : new HideReturnsTransformationMethod());
            }
            // Required fields show the arrow, hide the status button, apply the primary foreground
            // and tint the subtitle with the theme's primary colour.
            if (fieldConfig.required) {
                // Both branches set the arrow, button and foreground the same way. They differ
                // only in that a subtitle without a value has the text set above replaced by empty
                // text.
                if (AppUtils.hasValue(fieldConfig.subTitle)) {
                    if (arrowView != null) {
                        AppUtils.showView(arrowView);
                    }
                    Button btnStatus = profileItemViewHolder.statusButton;
                    if (btnStatus != null) {
                        AppUtils.setGone(btnStatus);
                    }
                    View view = profileItemViewHolder.itemView;
                    AppUtils.applyPrimaryForeground(view);
                } else {
                    if (subTitle != null) {
                        subTitle.setText("");
                    }
                    if (arrowView != null) {
                        AppUtils.showView(arrowView);
                    }
                    Button btnStatus = profileItemViewHolder.statusButton;
                    if (btnStatus != null) {
                        AppUtils.setGone(btnStatus);
                    }
                    View view = profileItemViewHolder.itemView;
                    AppUtils.applyPrimaryForeground(view);
                }
                if (subTitle != null) {
                    // Color.parseColor throws IllegalArgumentException if getPrimaryColor returns
                    // a string that is not a colour such as "#RRGGBB".
                    subTitle.setTextColor(Color.parseColor(ThemeUtils.Companion.getPrimaryColor()));
                }
            } else {
                if (subTitle != null) {
                    // Optional fields resolve scmTextColorSecondary from the row's own theme, so
                    // the colour follows the context the row was inflated in.
                    Context context = profileItemViewHolder.itemView.getContext();
                    TypedValue typedValue = SharedHelpers.newTypedValue(context, "itemView.context");
                    context.getTheme().resolveAttribute(R.attr.scmTextColorSecondary, typedValue, true);
                    int type = typedValue.type;
                    // Only color values (TYPE_FIRST_COLOR_INT..TYPE_LAST_COLOR_INT) are used, else white
                    subTitle.setTextColor((28 > type || type >= 32) ? -1 : typedValue.data);
                }
                // Optional rows hide both the arrow and the status button.
                if (arrowView != null) {
                    AppUtils.setGone(arrowView);
                }
                Button btnStatus = profileItemViewHolder.statusButton;
                if (btnStatus != null) {
                    AppUtils.setGone(btnStatus);
                }
            }
            // The secondary title is filled and shown only when it has a value and hidden
            // otherwise, so a recycled holder does not display a stale one.
            if (AppUtils.hasValue(fieldConfig.secondaryTitle)) {
                TextView textView1 = profileItemViewHolder.secondaryTitle;
                if (textView1 != null) {
                    textView1.setText(fieldConfig.secondaryTitle);
                    AppUtils.showView(textView1);
                }
            } else {
                TextView textView1 = profileItemViewHolder.secondaryTitle;
                if (textView1 != null) {
                    AppUtils.setGone(textView1);
                }
            }
            // The row and status button handlers are rebuilt on each bind with the current
            // FieldConfig and holder.
            profileItemViewHolder.itemView.setOnClickListener(new ClickListener(fieldConfig, profileItemViewHolder, 17));
            Button button = profileItemViewHolder.statusButton;
            if (button != null) {
                // Fully qualified because listeners.ClickDispatcher is already imported under the
                // same simple name.
                button.setOnClickListener(new app.contactsupport.ClickDispatcher(profileItemViewHolder, fieldConfig, 29));
            }
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        ProfileListAdapter.BaseViewHolder baseViewHolder;
        // View type 2 gets the sign-out layout; 1 and every other value get the profile cell, so
        // an unexpected layoutType still yields a ProfileItemViewHolder.
        if (i10 != 1) {
            if (i10 != 2) {
                // attachToRoot is false because RecyclerView attaches the view itself; the parent
                // is passed only for its layout params.
                View inflate = inflater.inflate(R.layout.profile_list_cell_item, viewGroup, false);
                baseViewHolder = new ProfileItemViewHolder(inflate, listener, context);
            } else {
                View inflate = inflater.inflate(R.layout.profile_list_sign_out_cell_item, viewGroup, false);
                baseViewHolder = new SignOutViewHolder(inflate);
            }
        } else {
            View inflate = inflater.inflate(R.layout.profile_list_cell_item, viewGroup, false);
            baseViewHolder = new ProfileItemViewHolder(inflate, listener, context);
        }
        return baseViewHolder;
    }

    @Override
    public final int getItemCount() {
        // Counts every entry in items, whatever its layoutType.
        return items.size();
    }

    /**
     * Common base so one adapter can return both holder kinds; onBindViewHolder casts it back
     * according to layoutType.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Caches the five row views once per inflation; any of them may be null when the layout lacks
     * its id.
     */
    public static final class ProfileItemViewHolder extends ProfileListAdapter.BaseViewHolder {
        public static final int ITEM_ID_DEFAULT = 0;
        public final TextView title;
        public final TextView secondaryTitle;
        public final TextView subTitle;
        public final TextView arrow;
        public final Button statusButton;
        /**
         * Copied from the adapter when the holder is created, so a later change to the adapter's
         * listener does not reach existing holders.
         */
        public OnItemClickListener listener;

        public ProfileItemViewHolder(View view, OnItemClickListener onItemClickListener, Context context) {
            super(view);
            listener = onItemClickListener;
            title = (TextView) view.findViewById(R.id.tvTitle);
            secondaryTitle = (TextView) view.findViewById(R.id.tvTitle2);
            subTitle = (TextView) view.findViewById(R.id.tvSubTitle);
            arrow = (TextView) view.findViewById(R.id.icRightArrow);
            statusButton = (Button) view.findViewById(R.id.btnStatus);
        }
    }

    /**
     * Non-static inner class, so each instance keeps a reference to its enclosing adapter.
     */
    public final class SignOutViewHolder extends ProfileListAdapter.BaseViewHolder {
        public static final int DEFAULT_TYPE = 0;
        public final TextView signOutView;

        public SignOutViewHolder(View view) {
            super(view);
            signOutView = (TextView) view.findViewById(R.id.tvSignOut);
        }
    }

    /**
     * Callback for a tapped profile item, receiving that item's FieldConfig.
     */
    public interface OnItemClickListener {
        void onItemClick(FieldConfig item);
    }
}
