/*
 * Shows a row of digitCount boxes that mirror the characters typed into a hidden EditText. The
 * constructor reads styled attributes, creates one AutoSizeTextView per digit and then adds the
 * EditText as the last child, at index digitCount; onLayout, updateDigitViews and setSelectedDigit
 * rely on that child order. Edits reach PassCodeTextWatcher, and a touch focuses the hidden field
 * and opens the keyboard. onMeasure shrinks the boxes when the parent is too narrow, and
 * SavedState keeps the entered text across state save and restore.
 */
package com.pelnelio.scm.application.widget.passcodeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;

import animation.FocusListener;

import app.drawable.DrawableBuilder;

import app.passcode.AutoSizeTextView;
import app.passcode.PassCodeTextWatcher;

import resources.StyleableAttrs;
import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PassCodeView extends ViewGroup {
    public static final int DEFAULT_OFFSET = 0;
    public EditText editText;
    public PassCodeChangeListener passCodeChangeListener;
    public PassCodeEnteredListener passCodeEnteredListener;
    public View.OnFocusChangeListener focusChangeListener;

    public int digitCount=4;
    public boolean maskEnabled;
    public String maskCharacter="*";
    /**
     * Field initializers run after the ViewGroup super constructor, so getResources() is usable
     * here; sizes are converted from sp/dp to pixels for the current display.
     */
    public float textSize=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, getResources().getDisplayMetrics());
    public int textColor=Color.BLACK;
    public int boxBackgroundColor=Color.GRAY;
    public int cornerRadius=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    public int boxSpacing=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
    public int boxWidth=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
    /**
     * Not read from attributes; always derived from boxWidth, here and in onMeasure.
     */
    public int boxHeight;
    public int boxElevation=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    // number input without suggestions
    public int inputType=524290;

    public PassCodeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        new LinkedHashMap();
        // This overrides the field default, but a colour set in XML still wins because the
        // attribute read below uses this value only as its fallback.
        this.boxBackgroundColor = Color.parseColor("#F0F2F4");
        Context applicationContext = GlobalAccess.Companion.getAppContext();
        Object colorCompatState = androidx.core.content.ContextCompat.class;
        // Needs the application context in GlobalAccess before the view is inflated.
        this.textColor = androidx.core.content.ContextCompat.getColor(applicationContext, R.color.textColorBlack2);
        if(attrs!=null){
            TypedArray a =
                    getContext()
                            .obtainStyledAttributes(attrs, StyleableAttrs.pinCodeAttrs);
            // Values are read by index into StyleableAttrs.pinCodeAttrs; each fallback is the
            // current field value, so a missing attribute keeps the default.
            this.digitCount = a.getInt(2, 4);
            this.maskEnabled = a.getBoolean(9, false);
            String string = a.getString(10);
            // Only the first character of the mask string is kept, e.g. "#x" becomes "#".
            if (AppUtils.hasValue(string)) {
                Intrinsics.checkNotNull(string);
                String substring = string.substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                this.maskCharacter = substring;
            }
            this.boxWidth = (int) a.getDimension(7, boxWidth);
            this.cornerRadius = (int) a.getDimension(1, cornerRadius);
            this.boxSpacing = (int) a.getDimension(5, boxSpacing);
            this.boxElevation = (int) a.getDimension(3, boxElevation);
            this.textSize = a.getDimension(4, textSize);
            this.boxBackgroundColor = a.getColor(0, boxBackgroundColor);
            this.textColor = a.getColor(6, textColor);
            this.inputType = a.getInt(8,inputType);
            a.recycle();
        }


        // Height is a fixed multiple of width: a boxWidth of 112 px gives (int) 143.92 = 143 px.
        this.boxHeight = (int) (((double) this.boxWidth) * 1.285d);
            // At runtime every digit box and the hidden field are built; in the layout editor a
            // single sample box showing the mask character is added.
            if (!isInEditMode()) {
                setWillNotDraw(false);
                for (int i = 0; i < digitCount; i++) {
                    Context context1 = getContext();
                    Intrinsics.checkNotNullExpressionValue(context1, "context");
                    AutoSizeTextView digit = new AutoSizeTextView(context1);

                    // The tag holds the digit's position in the row.
                    digit.setTag(Integer.valueOf(i));
                    digit.setElevation(boxElevation);
                    // These params include padding and twice the elevation, but onLayout sets the
                    // real bounds of each box.
                    ViewGroup.LayoutParams theLayout = new ViewGroup.LayoutParams(boxWidth,
                                boxHeight+getPaddingTop()+getPaddingBottom()+boxElevation*2);

                    // Each box gets its own background drawable built from the configured corner
                    // radius and colour.
                    DrawableBuilder builder = new DrawableBuilder();
                    builder.config.shape = 0;
                    builder.setCornerRadius(cornerRadius);
                    builder.config.solidColor = boxBackgroundColor;

                    digit.setBackground(builder.build());


                    digit.setTextColor(textColor);
                    digit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    digit.setGravity(Gravity.CENTER);

                    addView(digit, theLayout);
                }

                // The hidden field holds the real text; transparent background and text colour
                // plus no cursor leave only the boxes visible.
                this.editText = new EditText(getContext());
                PassCodeView passCodeView = this;
                passCodeView.editText.setBackgroundColor(0);
                passCodeView.editText.setTextColor(0);
                passCodeView.editText.setCursorVisible(false);

                // LengthFilter caps input at digitCount characters, and the key listener set below
                // accepts only the ten ASCII digits.
                passCodeView.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.digitCount)});
                passCodeView.editText.setInputType(inputType);
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                    passCodeView.editText.setImportantForAutofill(EditText.IMPORTANT_FOR_AUTOFILL_NO);
                }
                passCodeView.editText.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
                passCodeView.editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

                passCodeView.editText.setOnFocusChangeListener(new FocusListener(this, 1));

                passCodeView.editText.addTextChangedListener(new PassCodeTextWatcher(this));

                // Added after all digit boxes, so it is child number digitCount.
                addView(passCodeView.editText);

                invalidate();
            } else  {
                Context context1 = getContext();
                Intrinsics.checkNotNullExpressionValue(context1, "context");
                AutoSizeTextView digit1 = new AutoSizeTextView(context1);
                digit1.setElevation(boxElevation);
                ViewGroup.LayoutParams theLayout1 = new ViewGroup.LayoutParams(boxWidth,boxHeight+getPaddingTop()+getPaddingBottom()+boxElevation*2);

                DrawableBuilder builder1 = new DrawableBuilder();
                builder1.config.shape = 0;
                builder1.setCornerRadius(cornerRadius);
                builder1.config.solidColor = boxBackgroundColor;

                digit1.setBackground(builder1.build());
                digit1.setTextColor(textColor);
                digit1.setTextSize(textSize);
                digit1.setGravity(Gravity.CENTER);

                digit1.setText(maskCharacter);
                addView(digit1, theLayout1);

                setMeasuredDimension(boxWidth + getPaddingStart() + getPaddingEnd()+boxElevation*2,boxHeight+getPaddingTop()+getPaddingBottom()+boxElevation*2);

            }
        }


        /**
         * Empties the hidden field and then blanks every box.
         */
        public final void clearText() {
            editText.setText((CharSequence) "");
            updateDigitViews();
        }

        /** Removes an error shown on the hidden passcode field. */
        public final void clearError() {
            editText.setError(null);
        }


    /**
     * Box i shows the i-th typed character, or "*" when masking is on, if i is below the text
     * length; otherwise it is blanked. With "12" and four digits the boxes read "1", "2", "", "".
     * Gravity is reset to CENTER on the next onLayout.
     */
    public final void updateDigitViews() {
        int text = (this.editText.getText().length());
        String text_string = this.editText.getText().toString();
        for (int i = 0; i < this.digitCount; i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof TextView ) {
                TextView digit = (TextView) childAt;
                String digitText = "";
                if (i < text) {
                    digitText = maskEnabled ? "*" : String.valueOf(text_string.toCharArray()[i]);
                }
                digit.setText(digitText);
                digit.setGravity(Gravity.NO_GRAVITY);
            }
        }
    }


    /**
     * At most one box is selected: the one at position when bool is true. With bool false, or a
     * position outside 0..digitCount-1, all boxes are deselected.
     */
    public final void setSelectedDigit(int position, boolean bool) {
            int i = this.digitCount;
            for (int j = 0; j < i; j++) {
                getChildAt(j).setSelected(bool && j == position);
            }
        }

        /**
         * Box i spans from paddingStart + elevation + i*(boxWidth + boxSpacing) for boxWidth
         * pixels. With no padding, elevation 8, width 112 and spacing 32, box 2 spans 296 to 408,
         * top at elevation/2.
         */
        @Override
        public void onLayout(boolean z, int i, int i2, int i3, int i4) {
            int i5 = digitCount;
            for (int i6 = 0; i6 < i5; i6++) {
                View childAt = getChildAt(i6);
                int paddingStart = ((i6 > 0 ? (boxSpacing*i6) : 0) + (boxWidth*i6))+getPaddingStart()+boxElevation;
                int paddingTop = getPaddingTop()+boxElevation/2;
                int paddingStart2 = ((i6 > 0 ? (boxSpacing*i6) : 0) + (boxWidth*i6))+getPaddingStart()+boxElevation+boxWidth;
                int paddingTop2 = getPaddingTop()+boxElevation/2+boxHeight;
                childAt.layout(paddingStart, paddingTop, paddingStart2, paddingTop2);
                if (childAt instanceof TextView) {
                    ((TextView) childAt).setGravity(Gravity.CENTER);
                }
            }
            // The hidden field gets a one-pixel-wide strip at the left edge, the full height of
            // the view.
            getChildAt(this.digitCount).layout(0, 0, 1, getMeasuredHeight());
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Natural width: all boxes, the gaps between them, horizontal padding and elevation on
            // both sides.
            int availableWidth = boxWidth*digitCount + ((digitCount - 1) * boxSpacing) + getPaddingStart() + getPaddingEnd()+ boxElevation*2;
            // Space the parent offers, minus this view's left and right margins; 0 when there is
            // no parent, which leaves the natural width.
            View $this$getParentWidth = (View) getParent();
            int parentWidth = $this$getParentWidth != null ? $this$getParentWidth.getMeasuredWidth() : 0;
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            int availableWidth1 = parentWidth - (layoutParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin : 0);
            ViewGroup.LayoutParams layoutParams2 = getLayoutParams();
            int measuredWidth = availableWidth1 - (layoutParams2 instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams2).rightMargin : 0);

            // The application instance must be set at this point.
            Intrinsics.checkNotNull(GlobalAccess.instance);

            // When the offered width is positive but smaller than needed, the non-box part is kept
            // and the rest is split among boxes. Four 112 px boxes, spacing 32, elevation 8, no
            // padding: natural 560; parent 400 gives (400 - 112) / 4 = 72, and boxHeight 92. The
            // new sizes are stored in the fields, so onLayout and later measures use them.
            if (1 <= measuredWidth && measuredWidth < availableWidth) {
                boxWidth = ((measuredWidth - (availableWidth - boxWidth * digitCount)) / digitCount);
                boxHeight = (int) (((double) boxWidth) * 1.285d);
                availableWidth = measuredWidth;
            }
            // Height always follows boxHeight plus vertical padding and both elevations; the
            // measure specs are not consulted.
            setMeasuredDimension(availableWidth, boxHeight+getPaddingTop()+getPaddingBottom()+boxElevation*2);

        }

        @Override
        public void onRestoreInstanceState(Parcelable state) {
            // Any state that is not a SavedState restores an empty passcode.
            SavedState restoredState = (SavedState) (!(state instanceof SavedState) ? null : state);
            super.onRestoreInstanceState(state);
            EditText editText2 = this.editText;
            String savedText = "";
            if (editText2 != null) {
                if (restoredState != null && restoredState.savedText != null) {
                    savedText = restoredState.savedText;
                }
                editText2.setText((CharSequence) savedText);
                EditText editText3 = this.editText;
                if (editText3 != null) {
                    // Puts the cursor after the restored text so typing continues at the end.
                    editText3.setSelection(editText3.getText().length());
                } else {
                    // With no hidden field, as in the layout editor, restoring throws Kotlin's
                    // uninitialized-property exception.
                    Intrinsics.throwUninitializedPropertyAccessException("editText");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("editText");
                throw null;
            }
        }

        @Override
        public Parcelable onSaveInstanceState() {
            // The typed text is stored alongside the parent's state.
            Parcelable parentState = super.onSaveInstanceState();

            SavedState savedState = new SavedState(parentState);
            savedState.savedText = this.editText.getText().toString();

            return savedState;
        }

        @Override
        public boolean shouldDelayChildPressedState() {
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only ACTION_DOWN moves focus to the hidden field and opens the keyboard; the event
            // still goes on to the default handling.
            if (event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
                editText.requestFocus();
                AppUtils.showKeyboard(editText, getContext());
            }
            return super.onTouchEvent(event);
        }

    /**
     * A newly set listener is called at once with the current text.
     */
    public final void setPassCodeChangeListener(PassCodeChangeListener listener) {
        passCodeChangeListener = listener;
        if (listener != null) {
            String text = editText.getText().toString();

            isFilled();

            listener.onPassCodeChanged(text);
        }
    }

    /**
     * Text longer than digitCount is cut, e.g. "123456" with four digits becomes "1234"; the boxes
     * are then refreshed.
     */
    public final void setText(CharSequence text) {

        Intrinsics.checkNotNullParameter(text, "text");
        if (text.length() > this.digitCount) {
            text = text.subSequence(0, this.digitCount);
        }
        editText.setText(text);


        updateDigitViews();
    }

    /**
     * True only when exactly digitCount characters are entered.
     */
    public final boolean isFilled() {

        return editText.getText().length() == this.digitCount;
    }

    public final int getDigitCount() {
        return this.digitCount;
    }



    /**
     * Returns the listener stored by this class's setter, not the one held by View.
     */
    public View.OnFocusChangeListener getOnFocusChangeListener() {
        return focusChangeListener;
    }

    public final PassCodeChangeListener getPassCodeChangeListener() {
        return passCodeChangeListener;
    }

    public final PassCodeEnteredListener getPassCodeEnteredListener() {
        return passCodeEnteredListener;
    }

    public final Editable getText() {
        return editText.getText();
    }

    /**
     * Only the field changes; the boxes and the length filter built in the constructor stay as
     * they were.
     */
    public void setDigitCount(int i) {
        this.digitCount = i;
    }



    /**
     * Keeps the listener in focusChangeListener instead of registering it with View.
     */
    public void setOnFocusChangeListener(View.OnFocusChangeListener l) {
        this.focusChangeListener = l;
    }

    public final void setPassCodeEnteredListener(PassCodeEnteredListener listener) {
        this.passCodeEnteredListener = listener;
    }




    public interface PassCodeEnteredListener {
            void onPassCodeEntered(String str);
        }


    public interface PassCodeChangeListener {
        void onPassCodeChanged(String str);
    }


    /**
     * Carries the entered text with the parent state; writeToParcel writes it after the parent
     * data and the Parcel constructor reads it back in the same order.
     */
    public static final class SavedState extends View.BaseSavedState {
        public String savedText="";

        @Override
        public void writeToParcel(Parcel out, int i) {
            Intrinsics.checkNotNullParameter(out, "out");
            super.writeToParcel(out, i);
            out.writeString(this.savedText);
        }

        public SavedState(Parcelable parcelable) {
            super(parcelable);
        }

        private SavedState(Parcel in) {
            super(in);
            this.savedText = in.readString();
        }

        /**
         * Parcelable requires this creator to rebuild SavedState instances from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

    }
}
