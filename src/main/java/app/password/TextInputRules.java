/*
 * Collects validation rules for one text input, given either as its text or as a TextInputLayout.
 * addRule appends a rule and returns this, so calls can be chained.
 */
package app.password;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import app.validation.BaseValidator;

public final class TextInputRules {
    public final ArrayList<BaseValidator> rules = new ArrayList<>();
    public final ArrayList requirements = new ArrayList<>();
    public String textInput;
    public TextInputLayout inputLayout;

    public TextInputRules(String textInput) {
        Intrinsics.checkNotNullParameter(textInput, "textInput");
        this.textInput = textInput;
    }

    public final TextInputRules addRule(BaseValidator baseRule) {
        Intrinsics.checkNotNullParameter(baseRule, "baseRule");
        this.rules.add(baseRule);
        return this;
    }

    /**
     * Unlike the String constructor, this one does no null check and leaves textInput null.
     */
    public TextInputRules(TextInputLayout layout) {
        this.inputLayout = layout;
    }
}
