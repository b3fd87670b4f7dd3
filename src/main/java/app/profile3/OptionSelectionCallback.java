/*
 * Stores the option picked in the question chooser as the dialog's selectedOption.
 * SettingsClickListener later reads that field for the question id and title.
 */
package app.profile3;

import app.ui.options.OptionSelectListener;

import com.pelnelio.scm.application.chooser.OptionItem;

public final class OptionSelectionCallback implements OptionSelectListener {

    public final SecurityQuestionDialog owner;

    public OptionSelectionCallback(SecurityQuestionDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onOptionSelected(OptionItem optionItem) {
        owner.selectedOption = optionItem;
    }




}
