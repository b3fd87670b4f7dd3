/*
 * Receives the full list of choices from a multi-select options dialog and passes it on to
 * OptionChooserModule.Companion.updateSelection. The module, form field, input item and the two
 * listeners are captured at construction and passed through unchanged.
 */
package app.attachments;

import app.account.model.InputItem;
import app.forms.FormField;
import app.ui.options.OptionsCallback;

import com.pelnelio.scm.application.chooser.OptionItem;

import java.util.ArrayList;

public final class OptionsSelectionForwarder implements OptionsCallback {
    public final OptionChooserDelegate.OptionChooserModule owner;
    public final FormField registrationData;
    public final InputItem itemContentView;
    public final OptionChooserDelegate.OnSelectionChangedListener onRadioGroupSelectionChanged;
    public final RegistrationListener responseChangeListener;

    public OptionsSelectionForwarder(OptionChooserDelegate.OptionChooserModule optionChooserModule, FormField formField, InputItem inputItem, OptionChooserDelegate.OnSelectionChangedListener onSelectionChangedListener, RegistrationListener registrationListener) {
        this.owner = optionChooserModule;
        this.registrationData = formField;
        this.itemContentView = inputItem;
        this.onRadioGroupSelectionChanged = onSelectionChangedListener;
        this.responseChangeListener = registrationListener;
    }

    @Override
    public void onOptionsLoaded(ArrayList<OptionItem> arrayList) {
        // The list is passed as received and is not copied or filtered, so an empty selection
        // reaches updateSelection as an empty list.
        OptionChooserDelegate.OptionChooserModule.Companion.updateSelection(this.owner, arrayList, this.registrationData, this.itemContentView, this.onRadioGroupSelectionChanged, this.responseChangeListener);
    }
}
