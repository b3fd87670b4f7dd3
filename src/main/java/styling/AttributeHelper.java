package styling;

import android.content.res.TypedArray;
import android.text.TextUtils;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.pelnelio.tatapower.R;

import app.account.model.PlaceholderInputLayout;

/**
 * Applies the styled attributes of an ExSCMEditText or ExSCMTextView (StyleableAttrs order: 1 text,
 * 3 hint) to the input layout it inflated: the hint to its input layout (R.id.scm_til), the text to
 * its edit text (R.id.edNormalEditText). The mlKey hint is applied by InputItem.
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
}
