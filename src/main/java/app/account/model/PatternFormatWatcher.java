/*
 * Rewrites an input's text after each change so it follows a pattern string. Pattern positions
 * that AppUtils.isHashChar accepts take the next typed letter or digit; every other pattern
 * character is inserted as a fixed character. The watcher changes the Editable it is given, uses a
 * flag to ignore the change events its own rewrite causes, and moves the cursor of the edit text
 * it was built with when the rewrite made the text shorter.
 */
package app.account.model;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util2.AppUtils;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PatternFormatWatcher implements TextWatcher {
    public final TextInputEditText editText;
    /**
     * True while afterTextChanged replaces the text. The replace fires this watcher again, and the
     * flag makes that nested call do nothing.
     */
    public boolean isFormatting;
    /**
     * Must be non-null whenever the text is non-empty, because it is read without a check.
     */
    public String pattern;

    public PatternFormatWatcher(TextInputEditText textInputEditText, String str) {
        Intrinsics.checkNotNullParameter(textInputEditText, "editText");
        this.editText = textInputEditText;
        this.pattern = str;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!this.isFormatting) {
            this.isFormatting = true;
            if (!(editable == null || editable.length() == 0)) {
                // The filters are removed so the replace does not pass through them, and they are
                // put back at the end.
                InputFilter[] filters = editable.getFilters();
                editable.setFilters(new InputFilter[0]);
                StringBuilder sb = new StringBuilder();
                // Working copy of the typed characters; the pattern walk takes characters from its
                // front.
                List<Character> chars = StringsKt.toMutableList(editable);
                String mask = this.pattern;
                int i = 0;
                int length = mask.length();
                // Lay the typed characters onto the pattern, inserting its fixed characters.
                while (i < length) {
                    char charAt = mask.charAt(i);
                    // Nothing is appended once the typed characters run out, so a fixed character
                    // appears only when more input follows. Input left after the last pattern
                    // position is dropped.
                    if (!((ArrayList) chars).isEmpty()) {
                        char charValue = chars.get(0).charValue();
                        // A slot skips leading characters that are neither letters nor digits and
                        // takes the first letter or digit. With the pattern slot, slot, '-', slot,
                        // slot, typing 1234 gives 12-34 and typing 1a2 gives 1a-2.
                        if (AppUtils.isHashChar(charAt)) {
                            if (!Character.isLetterOrDigit(charValue)) {
                                Iterator it = chars.iterator();
                                while (it.hasNext()) {
                                    charValue = ((Character) it.next()).charValue();
                                    if (Character.isLetterOrDigit(charValue)) {
                                        break;
                                    }
                                    it.remove();
                                }
                            }
                            if (!((ArrayList) chars).isEmpty()) {
                                sb.append(charValue);
                                chars.remove(0);
                            }
                        } else {
                            // A fixed character is always written. If the next typed character
                            // equals it, that character is consumed rather than offered to a later
                            // slot.
                            sb.append(charAt);
                            if (charAt == charValue) {
                                chars.remove(0);
                            }
                        }
                    }
                    i++;
                }
                int length2 = editable.length();
                int length3 = sb.length();
                editable.replace(0, length2, sb, 0, length3);
                // The cursor moves only when the rewrite shortened the text. It is placed just
                // after the first slot found at or after the current cursor, capped at the text
                // length. With the example pattern and the cursor at 2 (the '-'), position 3 is a
                // slot, so the cursor goes to 4.
                if (length3 < length2) {
                    int selectionStart = this.editText.getSelectionStart();
                    String pattern2 = this.pattern;
                    if (!(editable.length() == 0)) {
                        int length4 = editable.length();
                        int length5 = pattern2.length();
                        int i2 = selectionStart + 1;
                        while (true) {
                            // With no slot from the cursor to the pattern end, the target runs
                            // past the pattern and is capped by the text length below.
                            if (selectionStart >= length5) {
                                break;
                            } else if (AppUtils.isHashChar(pattern2.charAt(selectionStart))) {
                                i2 = selectionStart + 1;
                                break;
                            } else {
                                i2++;
                                selectionStart++;
                            }
                        }
                        if (i2 >= length4) {
                            i2 = length4;
                        }
                        selectionStart = i2;
                    }
                    this.editText.setSelection(selectionStart);
                }
                editable.setFilters(filters);
            }
            this.isFormatting = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
