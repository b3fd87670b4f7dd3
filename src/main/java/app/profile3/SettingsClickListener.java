/*
 * Click handler for SecurityQuestionDialog selected by type. Type 0 only calls e1. Any other type
 * first reports the chosen question and answer to the dialog's OnAnswerSelectedListener, if one is
 * set, then calls e1.
 */
package app.profile3;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.account.model.InputItem;
import app.util2.AppUtils;

import com.pelnelio.scm.application.chooser.OptionItem;

public final class SettingsClickListener implements View.OnClickListener {


    public final int type;


    public final SecurityQuestionDialog owner;

    public SettingsClickListener(SecurityQuestionDialog owner, int i10) {

        this.owner = owner;
        this.type = i10;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {

            case 0:
                DialogFragment fragment2 = owner;
                fragment2.e1();
                return;
            default:
                SecurityQuestionDialog securityQuestionDialog = owner;
                SecurityQuestionDialog.OnAnswerSelectedListener onAnswerSelectedListener = securityQuestionDialog.listener;
                if (onAnswerSelectedListener != null) {
                    boolean z10 = securityQuestionDialog.isPrimary;
                    OptionItem optionItem = securityQuestionDialog.selectedOption;
                    // The selected option's id, or null when nothing is selected, goes to
                    // parseIntOrDefault with 0 as the fallback.
                    int parseIntOrDefault = AppUtils.parseIntOrDefault(optionItem != null ? optionItem.getId() : null, 0);
                    InputItem inputItem = securityQuestionDialog.answerField;
                    // The question text starts empty and is replaced only when an option is
                    // selected and its title is non-null, so the listener never receives null
                    // here.
                    String questionText = "";
                    // Uses the answer field's filtered text, or empty text when the field is
                    // unset.
                    String filteredText = inputItem != null ? inputItem.getFilteredText() : "";
                    OptionItem optionItem2 = securityQuestionDialog.selectedOption;
                    if (optionItem2 != null) {
                        String c10 = optionItem2.getTitle();
                        if (c10 != null) {
                            questionText = c10;
                        }
                    }
                    // Arguments go in this order: primary flag, question id, answer text, question
                    // text.
                    onAnswerSelectedListener.onSelected(z10, parseIntOrDefault, filteredText, questionText);
                }
                // Runs whether or not a listener was registered.
                securityQuestionDialog.e1();
                return;
        }

    }
}
