/*
 * Holds one bottom-sheet view with its BottomSheetBehavior and fills it in on each show: the
 * amount, a terms line made clickable end to end, and click handlers for confirm, cancel and
 * close, each given this instance. The three listener fields are what those handlers and the
 * collapse callback reach, so show must run before any click. hide and dismissSheet both only
 * collapse the sheet; no handlers are removed.
 */
package app.billing5;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelnelio.scm.application.widget.bottomnavigation.AutoCloseBottomSheetBehavior;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;

import app.billing4.ChartConfig;
import app.metrics.codec.ResourceUtils;
import app.text.LinkSpan;

/**
 * Bottom sheet of the level pay screen for one action (type: CONFIRM_LEVEL_PAY_ENROLLMENT,
 * COMPARE_DIFFERENCE or UNENROLL_LEVEL_PAY) and amount. Confirming with the terms accepted runs the
 * primary action, without them the secondary one; the cancel button runs the dismiss action.
 */
public final class LevelPayBottomSheet {

    public interface PrimaryActionListener {
        void onConfirm();
    }

    public interface SecondaryActionListener {
        void onSecondaryAction();
    }

    public interface DismissListener {
        void onDismiss();
    }

    public final Context context;
    public final View bottomSheetView;
    public final BottomSheetBehavior<View> bottomSheetBehavior;
    public final ArrayList<ChartConfig> items;
    public final String type;
    public final String amount;
    /**
     * Looked up once at construction, so it is null when the layout has no chkLevelPayTerms view.
     */
    public final CompoundButton termsCheckbox;
    public PrimaryActionListener primaryListener;
    public SecondaryActionListener secondaryListener;
    public DismissListener dismissListener;

    /** The view must be attached to a BottomSheetBehavior, or from() throws. */
    public LevelPayBottomSheet(Context context, View bottomSheetView, ArrayList<ChartConfig> items, String type, String amount) {
        this.context = context;
        this.bottomSheetView = bottomSheetView;
        this.bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
        this.items = items;
        this.type = type;
        this.amount = amount;
        this.termsCheckbox = bottomSheetView.findViewById(R.id.chkLevelPayTerms);
    }

    /** Each call replaces the listeners, so only the latest caller is told. */
    public final void show(PrimaryActionListener primary, SecondaryActionListener secondary, DismissListener dismiss) {
        primaryListener = primary;
        secondaryListener = secondary;
        dismissListener = dismiss;
        // Only an AutoCloseBottomSheetBehavior gets the collapse callback and touch enabled; a
        // plain behavior skips both.
        if (bottomSheetBehavior instanceof AutoCloseBottomSheetBehavior) {
            AutoCloseBottomSheetBehavior<?> behavior = (AutoCloseBottomSheetBehavior<?>) bottomSheetBehavior;
            behavior.closeListener = new BottomSheetCollapseCallback(this);
            behavior.touchEnabled = true;
        }
        TextView amountView = bottomSheetView.findViewById(R.id.tvLevelPaySheetAmount);
        if (amountView != null) {
            // The amount is shown exactly as passed in, with no formatting.
            amountView.setText(amount);
        }
        TextView termsView = bottomSheetView.findViewById(R.id.tvLevelPaySheetTerms);
        if (termsView != null) {
            String terms = ResourceUtils.getResourceText(R.string.ML_CONNECTME_Lbl_Terms);
            SpannableString text = new SpannableString(terms);
            // The span runs from 0 to the text's length, so the whole terms label is the link. The
            // movement method set below lets the text view pass taps to it.
            text.setSpan(new LinkSpan(new TermsClickListener(this)), 0, terms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            termsView.setText(text);
            termsView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        View confirm = bottomSheetView.findViewById(R.id.btnLevelPaySheetConfirm);
        // Each button that is missing from the layout is skipped without error.
        if (confirm != null) {
            confirm.setOnClickListener(new app.account2.ClickDispatcher(this, 11));
        }
        View cancel = bottomSheetView.findViewById(R.id.btnLevelPaySheetCancel);
        if (cancel != null) {
            cancel.setOnClickListener(new app.usage3.ClickDispatcher(this, 15));
        }
        View close = bottomSheetView.findViewById(R.id.itvLevelPaySheetClose);
        if (close != null) {
            close.setOnClickListener(new SimpleClickListener(this, 0));
        }
        // The sheet is expanded last, after every handler is in place.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public final void hide() {
        // Collapses the sheet rather than hiding it, so it stays in its collapsed position.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public final void dismissSheet() {
        hide();
    }
}
