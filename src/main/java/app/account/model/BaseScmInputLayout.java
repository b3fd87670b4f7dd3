/*
 * Builds a Material TextInputLayout that takes its hint, hint colour, text colour and end icon
 * from the ScmInputLayout styled attributes, read once in the constructor outside edit mode. The
 * hint attribute is a key that setMLKey turns into a localised label. The hint colour is forced
 * through reflection on private TextInputLayout fields. Icon glyphs are drawn from a bundled icon
 * font into TextDrawable objects kept in the font-icon fields, so their colour can be changed
 * later. Text, colour and padding calls only reach the child edit text when one is attached.
 */
package app.account.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.pelnelio.tatapower.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import resources.StyleableAttrs;
import app.ui2.TextDrawable;
import app.util2.ThemeUtils;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public abstract class BaseScmInputLayout extends TextInputLayout {
    /**
     * Set in the constructor, together with defStyle, only outside edit mode; in the layout
     * preview both stay null.
     */
    public AttributeSet attrs;
    public Integer defStyle;
    /**
     * Set by applyEndFontIcon or its setter and read by setEndIconSCMFontColor to recolour the
     * glyph; it is null until then.
     */
    public TextDrawable endFontIconDrawable;
    /**
     * Colour used for font icons that applyEndFontIcon creates. The constructor reads it before
     * building the end icon; in edit mode it stays 0.
     */
    public int fontIconColor;
    /**
     * Only filled through setStartFontIconDrawable. Nothing in this class creates one, so
     * setStartIconSCMFontColor does nothing while it is null.
     */
    public TextDrawable startFontIconDrawable;

    public BaseScmInputLayout(Context context, AttributeSet attributeSet) {
        // scmInputTextStyle is the default style attribute both for the superclass and for the
        // attribute lookup below, which falls back further to the ScmInputTextStyle style.
        super(context, attributeSet, R.attr.scmInputTextStyle);
        Intrinsics.checkNotNullParameter(context, "context");
        new LinkedHashMap();
        new ArrayList();
        if (!isInEditMode()) {
            this.attrs = attributeSet;
            this.defStyle = Integer.valueOf(R.attr.scmInputTextStyle);
            TypedArray arts = getContext().obtainStyledAttributes(attributeSet, StyleableAttrs.ScmInputLayout, R.attr.scmInputTextStyle, R.style.ScmInputTextStyle);
            Intrinsics.checkNotNullExpressionValue(arts, "getContext().obtainStyle\u2026xtStyle\n                )");
            // Index 11 is the font-icon colour. When it is unset, the theme colour string from
            // ThemeUtils is parsed, and Color.parseColor throws if that string is not a colour it
            // accepts.
            this.fontIconColor = arts.getColor(11, Color.parseColor(ThemeUtils.Companion.getThemeColor()));
            // These helpers read indices 2, 1 and 12. The text colour only lands if an edit text
            // is already attached here; otherwise it is dropped.
            setHintTextColor(arts);
            setTextColor(arts);
            setHintText(arts);
            if (getEditText() != null) {
                EditText editText = getEditText();
                Intrinsics.checkNotNull(editText);
                // Each side of the edit text takes the larger of the two paddings. The layout
                // padding is then cleared so the space is not applied twice. With no edit text yet
                // (inflated from XML, the child comes later) the layout keeps its padding.
                int paddingLeft = Math.max(getPaddingLeft(), getEditText().getPaddingLeft());
                int paddingTop = Math.max(getPaddingTop(), getEditText().getPaddingTop());
                int paddingRight = Math.max(getPaddingRight(), getEditText().getPaddingRight());
                int paddingBottom = getPaddingBottom();
                View editText2 = getEditText();
                Intrinsics.checkNotNull(editText2);
                editText.setPadding(paddingLeft, paddingTop, paddingRight, Math.max(paddingBottom, editText2.getPaddingBottom()));
                setPadding(0, 0, 0, 0);
            }
            // Index 10 names the glyph for an end font icon, drawn at TextDrawable.defaultTextSize
            // in the fontIconColor read above.
            String string = arts.getString(10);
            if (!TextUtils.isEmpty(string)) {
                Intrinsics.checkNotNull(string);
                applyEndFontIcon(string, TextDrawable.defaultTextSize);
            }
            arts.recycle();
        }
    }

    /**
     * Every font icon is drawn with this one bundled font resource.
     */
    private final int getFontResource() {
        return R.font.scmfonts_10;
    }

    private final void setHintText(TypedArray typedArray) {
        setMLKey(typedArray.getString(12));
    }

    private final void setHintTextColor(TypedArray typedArray) {
        // A missing attribute falls back to the same fixed default colour that setTextColor uses.
        setHintTextColor(typedArray.getColor(2, -7829368));
    }

    private final void setTextColor(TypedArray typedArray) {
        setTextColor(typedArray.getColor(1, -7829368));
    }

    public final AttributeSet getAttrs() {
        return this.attrs;
    }

    public final Integer getDefStyle() {
        return this.defStyle;
    }

    public final TextDrawable getEndFontIconDrawable() {
        return this.endFontIconDrawable;
    }

    public abstract View getInputView();

    public final TextDrawable getStartFontIconDrawable() {
        return this.startFontIconDrawable;
    }

    /**
     * Null when no edit text is attached; otherwise the edit text's live Editable.
     */
    public final CharSequence getText() {
        EditText editText = getEditText();
        if (editText != null) {
            return editText.getText();
        }
        return null;
    }

    public final void setAttrs(AttributeSet attributeSet) {
        this.attrs = attributeSet;
    }

    public final void setDefStyle(Integer num) {
        this.defStyle = num;
    }

    public final void setEndFontIconDrawable(TextDrawable textDrawable) {
        this.endFontIconDrawable = textDrawable;
    }

    @Override
    public void setEndIconDrawable(int i) {
        // Resource id 0 is ignored: it neither loads nor clears the icon, so clearing needs a null
        // Drawable.
        if (i != 0) {
            Context context = getContext();
            Drawable source = ContextCompat.getDrawable(context, i);
            TextDrawable.SizeHelper companion = TextDrawable.sizeHelper;
            Resources resources = getContext().getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            float dpToPx = companion.dpToPx(resources);
            Resources resources2 = getContext().getResources();
            Intrinsics.checkNotNullExpressionValue(resources2, "context.resources");
            // getDrawable() hands back the wrapped source drawable, which then gets square bounds
            // whose side is sizeHelper.dpToPx pixels.
            Drawable drawable = new ScaleDrawable(source, 0, dpToPx, companion.dpToPx(resources2)).getDrawable();
            if (drawable != null) {
                Resources resources3 = getContext().getResources();
                Intrinsics.checkNotNullExpressionValue(resources3, "context.resources");
                int dpToPx2 = companion.dpToPx(resources3);
                Resources resources4 = getContext().getResources();
                Intrinsics.checkNotNullExpressionValue(resources4, "context.resources");
                drawable.setBounds(0, 0, dpToPx2, companion.dpToPx(resources4));
            }
            if (drawable != null) {
                drawable.invalidateSelf();
            }
            // Goes through the Drawable override below, which sets the end icon mode before the
            // drawable.
            setEndIconDrawable(drawable);
        }
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void setEndIconDrawable(Drawable drawable) {
        // Null selects END_ICON_NONE (0) and a drawable selects END_ICON_CUSTOM (-1). The mode is
        // changed only when it differs, and always before super receives the drawable, so the
        // given drawable is the last one set.
        if (drawable == null) {
            if (getEndIconMode() != 0) {
                setEndIconMode(0);
            }
        } else if (getEndIconMode() != -1) {
            setEndIconMode(-1);
        }
        super.setEndIconDrawable(drawable);
    }

    public final void setEndIconSCMFontColor(int i) {
        TextDrawable textDrawable = this.endFontIconDrawable;
        if (textDrawable != null) {
            // Recolours the paint of the existing glyph and redraws it; nothing happens before a
            // font icon exists.
            textDrawable.paint.setColor(i);
            textDrawable.invalidateSelf();
        }
    }

    /**
     * Writes one ColorStateList, whose only state set is empty so it matches every state, into the
     * private defaultHintTextColor and focusedTextColor fields, then invokes
     * updateLabelState(true) to redraw the label. If a field or the method is not found, the
     * exception is printed and the colour is left unchanged.
     */
    public final void setHintTextColor(int i) {
        try {
            Field declaredField = TextInputLayout.class.getDeclaredField("defaultHintTextColor");
            declaredField.setAccessible(true);
            Field declaredField2 = TextInputLayout.class.getDeclaredField("focusedTextColor");
            declaredField2.setAccessible(true);
            ColorStateList colorStateList = new ColorStateList(new int[][]{new int[0]}, new int[]{i});
            declaredField.set(this, colorStateList);
            declaredField2.set(this, colorStateList);
            Method declaredMethod = TextInputLayout.class.getDeclaredMethod("updateLabelState", new Class[]{Boolean.TYPE});
            declaredMethod.setAccessible(true);
            declaredMethod.invoke(this, new Object[]{Boolean.TRUE});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves the string resource and passes the key on to setMLKey(String). An id that does not
     * exist throws from getString.
     */
    public void setMLKey(int i) {
        setMLKey(getContext().getString(i));
    }

    @Override
    public void setStartIconDrawable(int i) {
        if (i != 0) {
            Context context = getContext();
            Drawable source = ContextCompat.getDrawable(context, i);
            TextDrawable.SizeHelper companion = TextDrawable.sizeHelper;
            Resources resources = getContext().getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            float dpToPx = companion.dpToPx(resources);
            Resources resources2 = getContext().getResources();
            Intrinsics.checkNotNullExpressionValue(resources2, "context.resources");
            Drawable drawable = new ScaleDrawable(source, 0, dpToPx, companion.dpToPx(resources2)).getDrawable();
            if (drawable != null) {
                Resources resources3 = getContext().getResources();
                Intrinsics.checkNotNullExpressionValue(resources3, "context.resources");
                int dpToPx2 = companion.dpToPx(resources3);
                Resources resources4 = getContext().getResources();
                Intrinsics.checkNotNullExpressionValue(resources4, "context.resources");
                drawable.setBounds(0, 0, dpToPx2, companion.dpToPx(resources4));
            }
            if (drawable != null) {
                drawable.invalidateSelf();
            }
            // Same sizing as setEndIconDrawable(int), but the start icon mode is not touched.
            setStartIconDrawable(drawable);
        }
    }

    public final void setStartFontIconDrawable(TextDrawable textDrawable) {
        this.startFontIconDrawable = textDrawable;
    }

    public final void setStartIconSCMFontColor(int i) {
        TextDrawable textDrawable = this.startFontIconDrawable;
        if (textDrawable != null) {
            textDrawable.paint.setColor(i);
            textDrawable.invalidateSelf();
        }
    }

    /**
     * Ignored while no edit text is attached, as are the other setText and setTextColor calls.
     */
    public final void setText(CharSequence charSequence) {
        TextView textView = getEditText();
        if (textView != null) {
            textView.setText(charSequence);
        }
    }

    public void setMLKey(String str) {
        // The localised label of the key becomes the hint; no key or no label leaves the hint.
        if (str == null || str.trim().isEmpty()) {
            return;
        }
        String text = app.model2.LabelUtils.getControlText(str);
        if (text != null && !text.isEmpty()) {
            setHint(text);
        }
    }

    public final void setText(int i) {
        TextView textView = getEditText();
        if (textView != null) {
            textView.setText(i);
        }
    }

    public final void setTextColor(int i) {
        TextView textView = getEditText();
        if (textView != null) {
            textView.setTextColor(i);
        }
    }

    /**
     * Loads the bundled font, and checkNotNull throws if that fails. It builds a TextDrawable that
     * draws str in fontIconColor and sizes it to i. The drawable is stored in endFontIconDrawable
     * so its colour can change later, and it is installed as a custom end icon.
     */
    public final void applyEndFontIcon(String str, int i) {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Typeface typeface = ResourcesCompat.getFont(getContext(), getFontResource());
        Intrinsics.checkNotNull(typeface);
        TextDrawable textDrawable = new TextDrawable(context, str, typeface, this.fontIconColor);
        this.endFontIconDrawable = textDrawable;
        textDrawable.setSize(i);
        setEndIconDrawable(this.endFontIconDrawable);
    }
}
