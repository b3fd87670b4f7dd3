/*
 * Sets up and runs a rating-feedback bottom sheet. The constructor binds the sheet view and gives
 * the card rounded top corners and a themed background. It also styles the cancel button as an
 * outline and builds a 256-character comment input. Last, it wires a vertical option list whose
 * adapter calls back into onOptionSelected. The options and selectedOptions lists are shared by
 * reference with that adapter, so toggling a selection here and then notifying the adapter is how
 * the list redraws. resetBottomSheet hides the sheet by collapsing it with zero peek height.
 */
package app.feedback2;

import kotlin.text.StringsKt;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.media.SharedHelpers;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;
import com.pelnelio.tatapower.R;

import app.account.model.InputItem;
import app.charging4.TextPair;
import checks.NullChecks;
import app.chooser2.OptionItemAdapter;
import app.corner.TopLeftCornerSize;
import app.corner.TopRightCornerSize;
import app.databinding.RatingViewHolder;
import app.drawable.DrawableBuilder;
import app.drawable.DrawableParams;
import app.metrics.codec.ResourceUtils;
import app.ui.options.OptionSelectListener;
import app.util2.AppUtils;
import app.util2.ThemeUtils;
import app.validation.BaseValidator;
import app.validation2.PhoneNumberValidator;
import decoration.SpacingDecoration;

import java.util.ArrayList;

public final class FeedbackSheet implements OptionSelectListener {
    public final BottomSheetBehavior<View> bottomSheetBehavior;
    public RatingViewHolder binding;
    public ArrayList<TextPair> feedbackItems;
    public ArrayList<OptionItem> options;
    /**
     * Handed to the adapter as the same instance, so it must be mutated in place, never
     * reassigned, for the list to reflect selections.
     */
    public ArrayList<OptionItem> selectedOptions;
    public Context context;
    public Callback callback;
    public InputItem commentInput;
    public OptionItemAdapter adapter;

    /**
     * Carries the chosen options, an integer rating and the comment text out of the sheet, or
     * reports cancellation.
     */
    public interface Callback {
        public void onOptionsSelected(ArrayList<OptionItem> options, int rating, String comment);
        public void onCancel();
    }
    @Override
    public final void onOptionSelected(OptionItem item) {
        ExSCMEditText editText;
        NullChecks.checkParameter(item, "item");
        if (this.selectedOptions.contains(item)) {
            this.selectedOptions.remove(item);

            if (StringsKt.equals(item.getTitle(), "Others", true)) {
                editText = this.binding.etComment;
                NullChecks.checkExpressionValue(editText, "binding.etComment");
                AppUtils.setGone(editText);
            }
        } else {
            if (StringsKt.equals(item.getTitle(), "Others", true)) {
                editText = this.binding.etComment;
                NullChecks.checkExpressionValue(editText, "binding.etComment");
                AppUtils.showView(editText);
            }
            this.selectedOptions.add(item);
        }
        // The adapter stays null when no context was available in the constructor. A full refresh
        // is used because the adapter reads selection state straight from selectedOptions.
        if (this.adapter != null) {
            RecyclerView.Adapter itemAdapter = this.adapter;
            (itemAdapter).notifyDataSetChanged();
        }
    }

    public FeedbackSheet(Context context, View view) {
        // BottomSheetBehavior.from throws IllegalArgumentException unless the view's layout params
        // are CoordinatorLayout params holding a BottomSheetBehavior.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(view);
        NullChecks.checkExpressionValue(behavior, "from(\n        bottomSheetView\n    )");
        NullChecks.checkParameter(context, "context");
        this.bottomSheetBehavior = behavior;
        this.binding = RatingViewHolder.bind(view);
        this.context = context;
        // These lists must exist before the adapter is built further down, since it receives these
        // exact instances.
        this.options = new ArrayList();
        this.selectedOptions = new ArrayList();
        this.feedbackItems = new ArrayList();
        MaterialShapeDrawable background;
        CardView cardView = this.binding.root;
        NullChecks.checkExpressionValue(cardView, "binding.root");
        // Only the top corners are rounded (corner family 0), so the bottom edge stays square
        // against the screen edge.
        ShapeAppearanceModel.Builder shapeBuilder = new ShapeAppearanceModel.Builder(new ShapeAppearanceModel());
        shapeBuilder.setTopLeftCorner(0, TopLeftCornerSize.SIZE);
        shapeBuilder.setTopRightCorner(0, TopRightCornerSize.SIZE);
        background = new MaterialShapeDrawable(shapeBuilder.build());
        Context context2 = this.context;
        ColorStateList colorStateList = null;
        if (context2 != null) {
            TypedValue typedValue = new TypedValue();
            context2.getTheme().resolveAttribute(R.attr.scmCardBackgroundColor, typedValue, true);
            // With resolveRefs true, the attribute is followed to its final value. Anything that
            // is not a color int, including an unresolved attribute, falls back to white.
            if (typedValue.type < TypedValue.TYPE_FIRST_COLOR_INT || typedValue.type > TypedValue.TYPE_LAST_COLOR_INT) {
                colorStateList = ColorStateList.valueOf(Color.WHITE);
            } else {
                colorStateList = ColorStateList.valueOf(typedValue.data);
            }
        }
        background.setFillColor(colorStateList);
        cardView.setCardElevation(50.0f);
        cardView.setBackground(background);
        cardView.invalidate();
        if (this.context != null) {
            View sCMButton = this.binding.cancelButton;
            DrawableBuilder cornerRadius = new DrawableBuilder();
            // Builds an outlined look: a radius-10 shape filled with uiBackgroundColor and a
            // 4-unit stroke in the theme button color, which the text color below matches.
            cornerRadius.config.shape = 0;
            cornerRadius.cornerRadius(10);
            int resolveColorAttr = ResourceUtils.resolveColorAttr(context, R.attr.uiBackgroundColor);
            cornerRadius.config.solidColor = resolveColorAttr;
            ThemeUtils themeUtils = ThemeUtils.instance;
            // Color.parseColor throws IllegalArgumentException if the theme's button color string
            // is not a parseable color.
            int buttonColor = Color.parseColor(themeUtils.getButtonColor());
            DrawableParams config = cornerRadius.config;
            config.strokeColor = buttonColor;
            config.strokeWidth = 4;
            sCMButton.setBackground(cornerRadius.build());
            this.binding.cancelButton.setTextColor(Color.parseColor(themeUtils.getButtonColor()));

            Context context3 = this.context;
            NullChecks.checkNotNull(context3);
            ExSCMEditText commentEditText = this.binding.etComment;
            NullChecks.checkExpressionValue(commentEditText, "binding.etComment");
            InputItem inputItem = new InputItem(context3, commentEditText);
            inputItem.setHintFromMlKey(app.model2.AppUtils.getResourceText(R.string.ML_How_We_Can_Improve));
            // Keep this limit equal to the counter maximum set below (256), or the counter and the
            // hard cap disagree.
            inputItem.setMaxLength(256);
            inputItem.setInputType(9, 1);
            inputItem.addValidators(new BaseValidator[]{new PhoneNumberValidator(app.model2.AppUtils.getResourceText(R.string.ML_How_We_Can_Improve), 2)});
            inputItem.setInputType(1, 1);
            commentInput = inputItem;
            // The input layout and edit text may be absent, so each of the following settings
            // re-reads commentInput and skips the step on null.
            TextInputLayout inputLayout = inputItem.inputLayout;
            if (inputLayout != null) {
                inputLayout.setCounterEnabled(true);
            }
            InputItem input2 = commentInput;
            TextInputLayout inputLayout2 = input2 != null ? input2.inputLayout : null;
            if (inputLayout2 != null) {
                inputLayout2.setCounterMaxLength(256);
            }
            InputItem input3 = commentInput;
            TextInputLayout inputLayout3 = input3 != null ? input3.inputLayout : null;
            if (inputLayout3 != null) {
                inputLayout3.setCounterTextColor(ColorStateList.valueOf(ResourceUtils.getTextColorPrimary(context)));
            }
            InputItem input4 = commentInput;
            TextView editText2 = input4 != null ? input4.editText : null;
            if (editText2 != null) {
                // Together with the max-lines setting below, the comment field shows between 2 and
                // 4 lines before scrolling.
                editText2.setMinLines(2);
            }
            InputItem input5 = commentInput;
            TextView editText3 = input5 != null ? input5.editText : null;
            if (editText3 != null) {
                editText3.setMaxLines(4);
            }
        }
        if (this.context != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
            // Spacing comes from the margin_3dp dimension, truncated to whole pixels by the int
            // cast.
            this.binding.rvOptions.addItemDecoration(new SpacingDecoration((int) SharedHelpers.getDimension(GlobalAccess.instance, R.dimen.margin_3dp), 1));
            this.binding.rvOptions.setLayoutManager(linearLayoutManager);
            RatingViewHolder ratingViewHolder = this.binding;
            Context context4 = this.context;
            NullChecks.checkNotNull(context4);
            // Passing this sheet as the listener routes every option tap to onOptionSelected.
            this.adapter = new OptionItemAdapter(context4, this.options, this.selectedOptions, (OptionSelectListener) this);
            ratingViewHolder.rvOptions.setAdapter(adapter);
        }
    }

    public final void resetBottomSheet() {
        // A zero peek height plus the collapsed state leaves no part of the sheet visible.
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
