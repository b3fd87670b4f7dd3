/*
 * RecyclerView adapter that shows one row per PasswordHint, inflating password_hint_item_view for
 * each new holder. Binding writes the hint's label into the text view. A fulfilled hint shows the
 * status icon as a dark green check mark; an unfulfilled one hides the icon through
 * AppUtils.setInvisible.
 */
package app.password;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import app.util2.AppUtils;

public final class PasswordHintAdapter extends RecyclerView.Adapter {
    /**
     * Held as passed in, not copied, and public. Replacing or changing it only redraws rows after
     * the usual RecyclerView notify calls.
     */
    public ArrayList<PasswordHint> hints;

    public final class HintViewHolder extends RecyclerView.ViewHolder {
        public final IconTextView icon;
        public final TextView text;

        public HintViewHolder(View view) {
            super(view);
            // findViewById returns null when the layout lacks that id, so bind checks each field
            // for null before use.
            this.icon = (IconTextView) view.findViewById(R.id.icStatus);
            this.text = (TextView) view.findViewById(R.id.tvPasswordHint);
        }
    }

    public PasswordHintAdapter(ArrayList<PasswordHint> hints) {
        this.hints = hints;
    }

    @Override
    public int getItemCount() {
        return this.hints.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        HintViewHolder hintViewHolder = (HintViewHolder) holder;
        PasswordHint passwordHint = this.hints.get(position);
        Intrinsics.checkNotNullExpressionValue(passwordHint, "hints[position]");
        PasswordHint hint = passwordHint;
        // Holders are recycled, and a holder last bound to an unfulfilled hint has a hidden icon.
        // The fulfilled branch therefore shows the icon again before setting its glyph and colour.
        if (hint.requirementFulfilled) {
            IconTextView visibleIcon = hintViewHolder.icon;
            if (visibleIcon != null) {
                AppUtils.showView(visibleIcon);
            }
            IconTextView checkIcon = hintViewHolder.icon;
            if (checkIcon != null) {
                checkIcon.setText(R.string.scm_check);
            }
            IconTextView coloredIcon = hintViewHolder.icon;
            if (coloredIcon != null) {
                // The colour is resolved against the application context, not the row's own view
                // context.
                Context context = GlobalAccess.Companion.getAppContext();
                coloredIcon.setTextColor(ContextCompat.getColor(context, R.color.dark_green_color));
            }
        } else {
            IconTextView hiddenIcon = hintViewHolder.icon;
            if (hiddenIcon != null) {
                AppUtils.setInvisible(hiddenIcon);
            }
        }
        TextView text = hintViewHolder.text;
        if (text != null) {
            text.setText(hint.label);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the row root's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.password_hint_item_view, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new HintViewHolder(view);
    }
}
