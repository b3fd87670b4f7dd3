/*
 * Keeps the cursor at the edit point when an input's text changes. beforeTextChanged stores the
 * old text in the shared holder. onTextChanged counts the characters that followed the edited
 * range in that old text and puts the controller's cursor that many characters before the end of
 * the new text. It then asks the controller to update the owner's end icon for the new text and
 * the passwordVisible flag.
 */
package app.account.model;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.jvm.internal.Ref;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionFixWatcher implements TextWatcher {
    /**
     * onTextChanged depends on beforeTextChanged having filled this for the same edit, which the
     * TextWatcher call order provides.
     */
    public final Ref.ObjectRef<String> valueHolder;
    public final InputItem owner;
    public final InputItem controller;

    public SelectionFixWatcher(Ref.ObjectRef<String> valueHolder, InputItem owner, InputItem controller) {
        this.valueHolder = valueHolder;
        this.owner = owner;
        this.controller = controller;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        this.valueHolder.element = String.valueOf(charSequence);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (charSequence != null) {
            String str = this.valueHolder.element;
            // The characters that followed the replaced range in the old text. With old text abcd
            // and a character typed at start 2, before 0, this is cd, so remaining is 2.
            String substring = str.substring(start + before, str.length());
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            int remaining = substring.length();
            InputItem inputItem = this.owner;
            Objects.requireNonNull(inputItem);
            // The watcher is taken off the owner's list and edit text while the cursor is set, and
            // added back through addWatcher afterwards. Removal is skipped when it is not
            // registered.
            if (inputItem.watchers.contains(this)) {
                inputItem.watchers.remove(this);
                inputItem.editText.removeTextChangedListener(this);
            }
            EditText editText = this.controller.editText;
            String obj = charSequence.toString();
            Intrinsics.checkNotNullParameter(obj, "<this>");
            StringBuilder reverse = new StringBuilder((CharSequence) obj).reverse();
            Intrinsics.checkNotNullExpressionValue(reverse, "StringBuilder(this).reverse()");
            String reversed = reverse.toString();
            int length = reversed.length();
            int offset = 0;
            // Walk back from the end until the text that followed the edit is passed again.
            for (int index = 0; index < length; index++) {
                char c = reversed.charAt(index);
                if (remaining == 0) {
                    break;
                }
                // Only defined characters count down remaining, but every character walked adds to
                // offset. In the example, the new text abXcd reversed is dcXba; d and c use up
                // remaining, offset is 2, and the cursor goes to 5 - 2 = 3, just after X.
                if (Character.isDefined(c)) {
                    remaining--;
                }
                offset++;
            }
            editText.setSelection(charSequence.length() - offset);
            this.owner.addWatcher(this);
            this.controller.updateEndIcon(this.owner, charSequence.toString(), this.controller.passwordVisible);
        }
    }
}
