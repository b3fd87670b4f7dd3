/*
 * Drives a bottom sheet that asks the user to confirm a possibly duplicate payment. The
 * constructor looks up the sheet's behavior, message view, two buttons and card once. show then
 * attaches the caller's Listener, wires both buttons, styles the card, fills in the message and
 * expands the sheet; hide collapses it. Each show call reassigns the listener, the click handlers,
 * the card background and the text, so the latest call's values win.
 */
package app.billing5;

import kotlin.text.StringsKt;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelnelio.scm.application.widget.bottomnavigation.AutoCloseBottomSheetBehavior;
import com.pelnelio.tatapower.R;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import app.model2.AppUtils;
import app.account2.ClickDispatcher;
import app.corner.TopLeftCornerSize;
import app.corner.TopRightCornerSize;
import kotlin.jvm.internal.Intrinsics;

public final class DuplicatePaymentSheet {
    public final BottomSheetBehavior<View> behavior;
    public final BottomSheetAutoCloseListener behaviorCallback;
    public final Button btnBottomContinue;
    public final Button btnCancel;
    public final CardView cardView;
    public final Context context;
    /**
     * Set by show and replaced on each call. It stays null until show has run once.
     */
    public Listener listener;
    public final TextView tvDuplicatePaymentInfo;

    /**
     * Callbacks for the sheet's two choices, supplied by whoever calls show.
     */
    public interface Listener {
        void onCancel();

        void onContinue();
    }

    public DuplicatePaymentSheet(Context context2, View bottomSheetView) {
        // BottomSheetBehavior.from throws IllegalArgumentException if the view is not a
        // CoordinatorLayout child with a bottom-sheet behavior.
        BottomSheetBehavior<View> from = BottomSheetBehavior.from(bottomSheetView);
        Intrinsics.checkNotNullExpressionValue(from, "from(bottomSheetView)");
        this.behavior = from;
        this.context = context2;
        // The text view and buttons may be null if absent from the layout, and show checks for
        // that. The card lookup, by contrast, must succeed.
        this.tvDuplicatePaymentInfo = (TextView) bottomSheetView.findViewById(R.id.tvDuplicatePaymentInfo);
        this.btnBottomContinue = (Button) bottomSheetView.findViewById(R.id.btnBottomContinue);
        this.btnCancel = (Button) bottomSheetView.findViewById(R.id.btnCancel);
        View findViewById = bottomSheetView.findViewById(R.id.llDuplicatePaymentBottomSheet);
        Intrinsics.checkNotNullExpressionValue(findViewById, "bottomSheetView.findView…licatePaymentBottomSheet)");
        this.cardView = (CardView) findViewById;
        // A single callback instance, created once and handed to the behavior on every show.
        this.behaviorCallback = new BottomSheetAutoCloseListener(this);
    }

    public final void show(Listener listener2, String duration, String paymentAmount) {
        ColorStateList colorStateList;
        Intrinsics.checkNotNullParameter(paymentAmount, "amount");
        BottomSheetBehavior<View> bottomSheetBehavior = this.behavior;
        // Only an AutoCloseBottomSheetBehavior receives the close listener and has touch enabled.
        // A plain behavior skips both.
        if (bottomSheetBehavior instanceof AutoCloseBottomSheetBehavior) {
            AutoCloseBottomSheetBehavior autoCloseBottomSheetBehavior = (AutoCloseBottomSheetBehavior) bottomSheetBehavior;
            autoCloseBottomSheetBehavior.closeListener = this.behaviorCallback;
            autoCloseBottomSheetBehavior.touchEnabled = true;
        }
        this.listener = listener2;
        Button button = this.btnBottomContinue;
        if (button != null) {
            button.setOnClickListener(new ClickDispatcher(this, 7));
        }
        Button button2 = this.btnCancel;
        if (button2 != null) {
            button2.setOnClickListener(new SheetClickListener(this, 4));
        }
        CardView setRoundedBorder = this.cardView;
        Intrinsics.checkNotNullParameter(setRoundedBorder, "cardView");
        ShapeAppearanceModel shapeModel = new ShapeAppearanceModel();
        ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(shapeModel);
        // Only the two top corners are configured; the bottom corners keep the builder's default.
        builder.setTopLeftCorner(0, TopLeftCornerSize.SIZE);
        builder.setTopRightCorner(0, TopRightCornerSize.SIZE);
        MaterialShapeDrawable shapeAppearanceModel = new MaterialShapeDrawable(builder.build());
        Context context2 = this.context;
        // Without a context, the fill color is null.
        if (context2 == null) {
            colorStateList = null;
        } else {
            TypedValue typedValue = new TypedValue();
            context2.getTheme().resolveAttribute(R.attr.scmCardBackgroundColor, typedValue, true);
            int i = typedValue.type;
            // Use the attribute only when it resolves to a color; white otherwise.
            if (i < TypedValue.TYPE_FIRST_COLOR_INT || i > TypedValue.TYPE_LAST_COLOR_INT) {
                colorStateList = ColorStateList.valueOf(-1);
            } else {
                colorStateList = ColorStateList.valueOf(typedValue.data);
            }
        }
        shapeAppearanceModel.setFillColor(colorStateList);
        setRoundedBorder.setCardElevation(50.0f);
        setRoundedBorder.setBackground(shapeAppearanceModel);
        setRoundedBorder.invalidate();
        // Every occurrence of "lastPaymentAmount" is replaced first, then every occurrence of
        // "duration", both ignoring case in the resource text.
        String infoText = StringsKt.replace(StringsKt.replace(AppUtils.getResourceText(R.string.ML_Msg_GetLastPayment), "lastPaymentAmount", paymentAmount, true), "duration", duration, true);
        TextView textView = this.tvDuplicatePaymentInfo;
        if (textView != null) {
            textView.setText(infoText);
        }
        // The sheet expands last, so it appears with its text, styling and handlers already in
        // place.
        this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public final void hide() {
        this.behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
