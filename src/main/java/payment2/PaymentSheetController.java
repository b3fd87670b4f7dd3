/*
 * Controls a bottom sheet for choosing a credit card or a bank account. The constructor finds the
 * sheet behaviour, its close icon and the two option views. show expands the sheet, records the
 * listener and wires the click handlers. When the behaviour is an AutoCloseBottomSheetBehavior,
 * touches outside the sheet collapse it through SheetAutoCloseCallback.
 */
package payment2;

import android.view.View;

import app.clicks.ClickHandler;
import app.listeners.ClickDispatcher;
import app.profile3.ActionClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.bottomnavigation.AutoCloseBottomSheetBehavior;
import com.pelnelio.tatapower.R;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentSheetController {
    public final BottomSheetBehavior<View> behavior;
    public final View creditCardView;
    public final View bankAccountView;
    public final SheetAutoCloseCallback autoCloseCallback;
    /**
     * Null until show runs, and replaced on each call to show.
     */
    public PaymentSheetListener listener;
    public final IconTextView icon;

    public PaymentSheetController(View view) {
        // BottomSheetBehavior.from throws IllegalArgumentException when the view is not a
        // CoordinatorLayout child or its layout params carry no BottomSheetBehavior.
        BottomSheetBehavior<View> sheetBehavior = BottomSheetBehavior.from(view);
        Intrinsics.checkNotNullExpressionValue(sheetBehavior, "from(bottomSheetView)");
        this.behavior = sheetBehavior;
        this.icon = view.findViewById(R.id.crossIcon);
        this.creditCardView = view.findViewById(R.id.llCreditCard);
        this.bankAccountView = view.findViewById(R.id.llBankAccount);
        this.autoCloseCallback = new SheetAutoCloseCallback(this);
    }

    public final void show(PaymentSheetListener paymentSheetListener) {
        BottomSheetBehavior<View> behaviourSheet = this.behavior;
        // Outside-touch closing is turned on only for the auto-close subclass; a plain
        // BottomSheetBehavior is just expanded.
        if (behaviourSheet instanceof AutoCloseBottomSheetBehavior) {
            AutoCloseBottomSheetBehavior autoClosing = (AutoCloseBottomSheetBehavior)behaviourSheet;
            autoClosing.closeListener = this.autoCloseCallback;
            autoClosing.touchEnabled = true;
        }

        this.listener = paymentSheetListener;
        this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        IconTextView iconTextView = this.icon;
        if (iconTextView != null) {
            // setOnClickListener replaces the previous handler, so repeated show calls do not
            // stack listeners on the icon or the option views.
            iconTextView.setOnClickListener(new ClickHandler(this, 13));
        }

        View leftView = this.creditCardView;
        if (leftView != null) {
            leftView.setOnClickListener(new ClickDispatcher(this, 12));
        }

        View bottomView = this.bankAccountView;
        if (bottomView != null) {
            bottomView.setOnClickListener(new ActionClickListener(this, 10));
        }

    }

    public final void collapse() {
        // The sheet stays attached.
        this.behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public interface PaymentSheetListener {
        void onCloseRequested();

        void onSheetDismissed();
    }

}
