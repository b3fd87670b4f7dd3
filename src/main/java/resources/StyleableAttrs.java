package resources;

import com.pelnelio.tatapower.R;

/**
 * The app's styleable attribute sets (the R.styleable arrays of its own widgets), under the names the widgets
 * read them by. An entry's position is the index the widget passes to the TypedArray getters, so entries keep
 * their order. The same sets stand in app.utils.AppUtils under other names.
 */
public final class StyleableAttrs {

    /**
     * Each set lists attributes in ascending id order, as the resource compiler emits them, which
     * is why the android attributes, with lower ids, come first. A widget reads a value by its
     * position, so inserting or moving an entry both breaks that order and shifts the indexes
     * widgets use. In ScmInputLayout, index 12 is mlKey; one entry added before it moves mlKey to
     * 13, and the widget reads the wrong attribute. ExSCMBaseEditText, exSCMEditTextAttrs and
     * exSCMTextViewAttrs hold the same six attributes in separate arrays, so a change to one does
     * not reach the others, nor the copies in app.utils.AppUtils. The arrays are plain int[], so
     * anyone holding one can change its entries; keep them unchanged after load.
     */
    private StyleableAttrs() {
    }

    /** PlaceholderInputLayout: 1 text (placeholder), 3 hint, 4 mlKey, 5 scmTilLayout (inner layout) */
    public static final int[] ExSCMBaseEditText = {
            android.R.attr.textStyle,
            android.R.attr.text,
            android.R.attr.fontFamily,
            R.attr.hint,
            R.attr.mlKey,
            R.attr.scmTilLayout
    };

    /** ExSCMEditText */
    public static final int[] exSCMEditTextAttrs = {
            android.R.attr.textStyle,
            android.R.attr.text,
            android.R.attr.fontFamily,
            R.attr.hint,
            R.attr.mlKey,
            R.attr.scmTilLayout
    };

    /** ExSCMTextView */
    public static final int[] exSCMTextViewAttrs = {
            android.R.attr.textStyle,
            android.R.attr.text,
            android.R.attr.fontFamily,
            R.attr.hint,
            R.attr.mlKey,
            R.attr.scmTilLayout
    };

    /** BaseScmInputLayout: 1 textColor, 2 textColorHint, 10 endIconFontRes, 11 its colour, 12 mlKey */
    public static final int[] ScmInputLayout = {
            android.R.attr.textStyle,
            android.R.attr.textColor,
            android.R.attr.textColorHint,
            android.R.attr.fontFamily,
            com.karumi.dexter.R.attr.boxBackgroundColor,
            com.karumi.dexter.R.attr.boxBackgroundMode,
            com.karumi.dexter.R.attr.boxCollapsedPaddingTop,
            com.karumi.dexter.R.attr.colorControlActivated,
            com.karumi.dexter.R.attr.colorControlHighlight,
            com.karumi.dexter.R.attr.colorControlNormal,
            R.attr.endIconFontRes,
            R.attr.endIconFontResColor,
            R.attr.mlKey,
            R.attr.themeType
    };

    /** SCMTextView: 2 mlKey */
    public static final int[] SCMTextView = {
            android.R.attr.textStyle,
            android.R.attr.fontFamily,
            R.attr.mlKey
    };

    /** SCMAutoCompleteTextView: 2 mlKey */
    public static final int[] scmAutoCompleteAttrs = {
            android.R.attr.textStyle,
            android.R.attr.fontFamily,
            R.attr.mlKey
    };

    /** IconTextView: 0 mlKey */
    public static final int[] mlKeyAttrs = {
            R.attr.mlKey
    };

    /** SCMButton */
    public static final int[] scmButtonAttrs = {
            android.R.attr.textStyle,
            android.R.attr.minHeight,
            android.R.attr.textAllCaps,
            android.R.attr.fontFamily,
            R.attr.borderless,
            R.attr.buttonCornerRadius,
            R.attr.buttonFilledColor,
            R.attr.buttonRippleColor,
            R.attr.buttonStrokeColor,
            R.attr.buttonStrokeWidth,
            R.attr.buttonStyleType,
            R.attr.drawableIcon,
            R.attr.drawableIconPosition,
            R.attr.mlKey
    };

    /** SCMImageView */
    public static final int[] scmImageViewAttrs = {
            R.attr.roundAsCircle,
            R.attr.roundBottomEnd,
            R.attr.roundBottomLeft,
            R.attr.roundBottomRight,
            R.attr.roundBottomStart,
            R.attr.roundTopEnd,
            R.attr.roundTopLeft,
            R.attr.roundTopRight,
            R.attr.roundTopStart,
            R.attr.roundedCornerRadius,
            R.attr.roundingBorderColor,
            R.attr.roundingBorderWidth,
            R.attr.viewAspectRatio
    };

    /** SCMArcView */
    public static final int[] circularProgressAttrs = {
            R.attr.bottomCenterText,
            R.attr.bottomLeftText,
            R.attr.bottomRightText,
            R.attr.bottomTextColor,
            R.attr.bottomTextSize,
            R.attr.centerText,
            R.attr.centerTextColor,
            R.attr.centerTextSize,
            R.attr.circleShadowColor,
            R.attr.disableStrokeColor,
            R.attr.disableViewColor,
            R.attr.dragPopUpTextColor,
            R.attr.dragPopUpTextSize,
            R.attr.enableDragPopUp,
            R.attr.enableStrokeColor,
            R.attr.finishedStrokeColor,
            R.attr.max,
            R.attr.progress,
            R.attr.strokeHeight,
            com.karumi.dexter.R.attr.strokeWidth,
            R.attr.unitText,
            R.attr.unitTextColor,
            R.attr.unitTextSize
    };

    /** FlexBoxRadioGroup */
    public static final int[] checkedButtonIdAttrs = {
            R.attr.checkedButtonID
    };

    /** PassCodeView */
    public static final int[] pinCodeAttrs = {
            R.attr.pcDigitBackgroundColor,
            R.attr.pcDigitBackgroundRadius,
            R.attr.pcDigitCount,
            R.attr.pcDigitElevation,
            R.attr.pcDigitSize,
            R.attr.pcDigitSpacing,
            R.attr.pcDigitTextColor,
            R.attr.pcDigitWidth,
            R.attr.pcInputType,
            R.attr.pcIsMaskDigit,
            R.attr.pcMaskingCharacter
    };

    /** MonthPicker */
    public static final int[] monthPickerAttrs = {
            R.attr.dialogActionButtonColor,
            R.attr.headerBgColor,
            R.attr.headerFontColorNormal,
            R.attr.headerFontColorSelected,
            R.attr.headerTitleColor,
            R.attr.monthBgColor,
            R.attr.monthBgSelectedColor,
            R.attr.monthFontColorDisabled,
            R.attr.monthFontColorNormal,
            R.attr.monthFontColorSelected
    };

    /** SegmentedGroup */
    public static final int[] SEGMENTED_GROUP_ATTRS = {
            R.attr.sc_border_width,
            R.attr.sc_checked_text_color,
            R.attr.sc_corner_radius,
            R.attr.sc_tint_color,
            R.attr.sc_unchecked_tint_color,
            R.attr.sc_unchecked_text_color
    };
}
