package styling;

import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.pelnelio.tatapower.R;

import app.account.model.PlaceholderInputLayout;
import app.ui2.FontCache;
import app.font.FontLoader;

/**
 * Applies the styled attributes of an ExSCMEditText or ExSCMTextView (StyleableAttrs order: 1 text,
 * 3 hint) to the input layout it inflated: the hint to its input layout (R.id.scm_til), the text to
 * its edit text (R.id.edNormalEditText). The mlKey hint is applied by InputItem.
 * Also applies the font attributes of an SCMTextView or SCMAutoCompleteTextView (StyleableAttrs order:
 * 0 textStyle, 1 fontFamily) to the view.
 */
public final class AttributeHelper {
    private AttributeHelper() {
    }

    public static void applyAttributes(PlaceholderInputLayout layout, TypedArray attributes) {
        String hint = attributes.getString(3);
        TextInputLayout inputLayout = layout.findViewById(R.id.scm_til);
        if (inputLayout != null && !TextUtils.isEmpty(hint)) {
            inputLayout.setHint(hint);
        }
        String text = attributes.getString(1);
        EditText editText = layout.findViewById(R.id.edNormalEditText);
        if (editText != null && !TextUtils.isEmpty(text)) {
            editText.setText(text);
        }
    }

    /**
     * The font named by fontFamily when it is a font resource, else the app's font for the text style
     * (FontCache key 20 bold, 12 regular), with the text style applied.
     */
    public static void applyAttributes(TextView view, TypedArray attributes) {
        int style = attributes.getInt(0, Typeface.NORMAL);
        int fontRes = attributes.getResourceId(1, 0);
        if (fontRes == 0) {
            fontRes = FontCache.fontIds.get((style & Typeface.BOLD) != 0 ? 20 : 12);
        }
        view.setTypeface(FontLoader.loadFont(view.getContext(), fontRes), style);
    }
}
