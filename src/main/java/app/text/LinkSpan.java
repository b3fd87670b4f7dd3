/*
 * A clickable span whose look switches between a normal and a selected palette according to the
 * public selected flag, which a touch handler sets while the link is pressed. Clicks are forwarded
 * to the listener given at construction. The default normal text color and the selected background
 * are both parsed from the current theme color string.
 */
package app.text;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import app.util2.ThemeUtils;

import checks.NullChecks;

public final class LinkSpan extends ClickableSpan {

    public final LinkSpan.OnLinkClickListener listener;
    public int normalColor;
    public int selectedColor;
    public int normalBackground;
    public int selectedBackground;
    public boolean underlined;
    public boolean selected;

    public LinkSpan(OnLinkClickListener onLinkClickListener) {
        super();
        ThemeUtils instance = ThemeUtils.instance;
        @ColorInt int defaultFontColor = Color.parseColor(instance.getThemeColor());
        @ColorInt int defaultSelectedColor = Color.parseColor(instance.getThemeColor());
        this.listener = onLinkClickListener;
        this.normalColor = defaultFontColor;
        // -1 as a ColorInt is opaque white, so pressed link text is drawn white over the
        // theme-colored selected background.
        this.selectedColor = -1;
        this.normalBackground = Color.TRANSPARENT;
        this.selectedBackground = defaultSelectedColor;
        this.underlined = true;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        NullChecks.checkParameter(ds, "ds");
        // The superclass call runs first, so the color, background and underline set below
        // override whatever it applied.
        super.updateDrawState(ds);
        ds.setColor(this.selected ? this.selectedColor : this.normalColor);
        ds.bgColor = this.selected ? this.selectedBackground : this.normalBackground;
        ds.setUnderlineText(this.underlined);
    }

    @Override
    public void onClick(@NonNull View widget) {
        NullChecks.checkParameter(widget, "widget");
        this.listener.onLinkClick(widget);
    }

    public interface OnLinkClickListener {
        void onLinkClick(@NonNull View view);
    }
}
