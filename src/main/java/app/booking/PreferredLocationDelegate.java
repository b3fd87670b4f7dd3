/*
 * Adapter delegate for the preferred-location card: it claims list entries that are ModuleData and
 * inflates the card layout for them. On bind it styles the add-now text as an underlined link in
 * the theme's button colour, with a click dispatcher built from the delegate's listener. Each
 * holder carries a module taken from the lazy value built by ModuleFactory. Binding checks three
 * child views in a fixed order and throws a NullPointerException naming the first one missing.
 */
package app.booking;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;


import app.profile.ProfileUtils;
import app.ui.click.ClickDispatcher;
import app.util2.ThemeUtils;

import app.core2.Preconditions;

import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

import app.adapter.AdapterDelegate;
import app.adapter.AdapterItem;
import app.adapter.BaseViewHolder;

import java.util.List;
import java.util.Objects;

public final class PreferredLocationDelegate extends AdapterDelegate {

    /**
     * Read at each bind and handed to the click dispatcher, so replacing it affects only rows
     * bound afterwards.
     */
    public PreferredLocationListener listener;
    public final kotlin.Lazy module;

    /**
     * Single no-argument callback; implementations get no data about which row was clicked.
     */
    public interface PreferredLocationListener {
        void onAction();
    }

    public PreferredLocationDelegate(PreferredLocationListener listener) {
        this.listener = listener;
        // One module is created here, but each new holder asks for its own module through
        // module.getValue().
        this.module = (kotlin.Lazy) Preconditions.lazy(ModuleFactory.INSTANCE);
    }

    @Override
    public final boolean isForViewType(Object items, int position) {
        // Only the runtime type of the entry decides, so any ModuleData at any position gets this
        // delegate's view type; items must be a List or the cast throws.
        return ((List) items).get(position) instanceof PreferredLocationModule.ModuleData;
    }

    @Override
    public final void onBindViewHolder(Object object,
                                 int position,
                                 RecyclerView.ViewHolder holder,
                                 List payloads) {

        Intrinsics.checkNotNullParameter(object, "items"); Intrinsics.checkNotNullParameter(holder, "holder"); Intrinsics.checkNotNullParameter(payloads, "payloads");
        PreferredLocationHolder vh = (PreferredLocationHolder) holder ;
        PreferredLocationListener listener = this.listener;
        PreferredLocationModule module = vh.module;
        View itemView = vh.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        Objects.requireNonNull(module);
        // Tracks the view that is looked up, so a missing one can be reported by its resource name
        int missingId = R.id.itvAddPreferredLocation;
        // The icon and the heading are only required to exist; only the add-now text is changed.
        if ((IconTextView) ViewBindings.findChildViewById(itemView, R.id.itvAddPreferredLocation) != null) {
            missingId = R.id.tvAddNow;
            SCMTextView tvAddNow = (SCMTextView) ViewBindings.findChildViewById(itemView, R.id.tvAddNow);
            if (tvAddNow != null) {
                missingId = R.id.tvAddPreferredLocationHeading;
                if ((SCMTextView) ViewBindings.findChildViewById(itemView, R.id.tvAddPreferredLocationHeading) != null) {
                    CardView root = (CardView) itemView;
                    // The colour string comes from the theme; Color.parseColor throws
                    // IllegalArgumentException if it is not a valid colour such as #RRGGBB.
                    tvAddNow.setTextColor(Color.parseColor(ThemeUtils.Companion.getButtonColor()));
                    // The current text is copied into a spannable, the underline is added to that
                    // copy, and setText then puts the styled copy back in place of the plain text.
                    SpannableString mSpannableString = new SpannableString(tvAddNow.getText().toString());
                    ProfileUtils.setSpanToEnd(tvAddNow, mSpannableString, new UnderlineSpan(), 0, 0);
                    tvAddNow.setText(mSpannableString);
                    tvAddNow.setOnClickListener(new ClickDispatcher(listener , 29));
                    return;
                }
            }
        }
        // Reached only when a lookup fails; missingId then holds the id of that failed lookup.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        PreferredLocationModule module = (PreferredLocationModule) this.module.getValue();
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(parent.context)");
        // The module obtained here is only null-checked; the holder is given a second one from
        // module.getValue().
        Objects.requireNonNull(module);
        View view = layoutInflater.inflate(R.layout.em_explore_bottomsheet_preferredlocation, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(\n\u2026      false\n            )");
        return new PreferredLocationHolder(view, (PreferredLocationModule) this.module.getValue());
    }

    public static final class PreferredLocationHolder extends BaseViewHolder {
       public final PreferredLocationModule module;

        /**
         * A null module fails here, so every holder that is created has one.
         */
        public PreferredLocationHolder(View view, PreferredLocationModule module) {
            super(view);
            Intrinsics.checkNotNullParameter(module, "module");
            this.module = module;
        }
    }

    public static final class PreferredLocationModule extends android.support.v4.media.DelegateModule {

        public final static class ModuleData implements AdapterItem {

            /**
             * Always null, so the data holds no values.
             */
            public final kotlin.Unit unit = null;

            public ModuleData() {
            }

            /**
             * The arguments are ignored; the result matches the no-argument constructor.
             */
            public ModuleData(kotlin.Unit unit, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            }

            /**
             * With unit always null this returns 0 for every instance.
             */
            public int hashCode() {
                kotlin.Unit unit = this.unit;
                return unit == null ? 0 : unit.hashCode();
            }

            public String toString() {
                StringBuilder v = android.support.v4.media.SharedHelpers.builderOf("ModuleData(unit=");
                v.append(this.unit);
                v.append(')');
                return v.toString();
            }

            /**
             * Any two ModuleData objects compare equal because both units are null.
             */
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ModuleData)) {
                    return false;
                }
                return Intrinsics.areEqual(this.unit, ((ModuleData) other).unit);
            }
        }
    }
}
