/*
 * Receives the single choice from an options dialog and wraps it in a one-element list. This
 * routes it into the same OptionChooserModule.Companion.updateSelection call as the multi-select
 * path in OptionsSelectionForwarder. The module, form field, input item and two listeners are
 * captured at construction and passed through unchanged.
 */
package app.attachments;

import app.account.model.InputItem;
import app.forms.FormField;
import app.ui.options.OptionSelectListener;
import app.collections.ListUtils;

import com.pelnelio.scm.application.chooser.OptionItem;

public final class SingleOptionSelectionForwarder implements OptionSelectListener {
    public final OptionChooserDelegate.OptionChooserModule owner;
    public final FormField registrationData;
    public final InputItem itemContentView;
    public final OptionChooserDelegate.OnSelectionChangedListener onRadioGroupSelectionChanged;
    public final RegistrationListener responseChangeListener;

    public SingleOptionSelectionForwarder(OptionChooserDelegate.OptionChooserModule optionChooserModule, FormField formField, InputItem inputItem, OptionChooserDelegate.OnSelectionChangedListener onSelectionChangedListener, RegistrationListener registrationListener) {
        this.owner = optionChooserModule;
        this.registrationData = formField;
        this.itemContentView = inputItem;
        this.onRadioGroupSelectionChanged = onSelectionChangedListener;
        this.responseChangeListener = registrationListener;
    }

    @Override
    public void onOptionSelected(OptionItem optionItem) {
        // Wrapping lets one update routine serve both selection modes. A single choice arrives
        // there as a list of size one, just like a multi-select result.
        OptionChooserDelegate.OptionChooserModule.Companion.updateSelection(this.owner, ListUtils.arrayListOf(new OptionItem[]{optionItem}), this.registrationData, this.itemContentView, this.onRadioGroupSelectionChanged, this.responseChangeListener);
    }
}
