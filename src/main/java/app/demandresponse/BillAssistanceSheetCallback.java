/*
 * Shows the energy assistance bottom sheet once the form this callback is attached to passes
 * validation; a failed validation changes nothing. onValid inflates the sheet layout through the
 * owning fragment and hosts it in a BottomSheetDialog on that fragment's activity. After showing
 * the dialog, it looks up the cancel button, the two option rows and their icons by id, tints the
 * icons and attaches click listeners.
 */
package app.demandresponse;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.base2.DialogDismissClickListener;
import app.base2.ItemClickListener;
import app.clicks2.ClickListener;
import kotlin.jvm.internal.Intrinsics;
import app.password.FormValidator;
import app.util2.ThemeUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.tatapower.R;

import java.util.List;

public final class BillAssistanceSheetCallback implements FormValidator.ValidationCallback {

    public final EnergyAssistanceFragment owner;

    public BillAssistanceSheetCallback(final EnergyAssistanceFragment energyAssistanceFragment) {
        this.owner = energyAssistanceFragment;
    }

    @Override
    public final void onInvalid(final List<String> list) {
    }

    @Override
    public final void onValid(final List<String> list) {
        final Fragment fragment = this.owner;
        // The layout is inflated with a null parent, so its root is attached only when
        // setContentView hands it to the dialog.
        final View inflate = fragment.getLayoutInflater().inflate(R.layout.energy_assistance_bottom_sheet, (ViewGroup) null);
        Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater.inflate(R…tance_bottom_sheet, null)");
        // requireActivity throws IllegalStateException if the fragment is no longer attached,
        // before any dialog exists.
        final BottomSheetDialog dialog = new BottomSheetDialog(fragment.requireActivity());
        final Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(17170445);
        }
        dialog.setContentView(inflate);
        dialog.show();
        // Each lookup below is null-checked, so a layout lacking one of these ids leaves that part
        // unwired instead of failing.
        final IconTextView iconTextView = (IconTextView) dialog.findViewById(R.id.btnCancel);
        if (iconTextView != null) {
            iconTextView.setOnClickListener(new DialogDismissClickListener(dialog, 11));
        }
        final LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.layoutBillAssistance);
        final LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.layoutLearnMore);
        final IconTextView iconTextView2 = (IconTextView) dialog.findViewById(R.id.billIcon);
        if (iconTextView2 != null) {
            // Color.parseColor throws IllegalArgumentException for an unparseable theme color
            // string, which would stop the wiring of the rows after it.
            iconTextView2.setTextColor(Color.parseColor(ThemeUtils.instance.getThemeColor()));
        }
        final TextView textView = (IconTextView) dialog.findViewById(R.id.learnMoreIcon);
        if (textView != null) {
            textView.setTextColor(Color.parseColor(ThemeUtils.instance.getThemeColor()));
        }
        if (linearLayout != null) {
            // The row listener is bound to both the dialog and the fragment.
            linearLayout.setOnClickListener(new ClickListener(dialog, fragment, 10));
        }
        if (linearLayout2 != null) {
            // Learn more has no action of its own: code 1 is an empty branch of ItemClickListener.
            linearLayout2.setOnClickListener(ItemClickListener.Companion.getACTION_1());
        }
    }
}
