/*
 * On a click, builds an item-selection dialog for one form field. It parses the field's stored
 * responses into option items that mark the current choices, copies the field's option list, and
 * uses the field's option state to choose multi or single selection. The chosen values come back
 * through OptionsSelectionForwarder or SingleOptionSelectionForwarder. Both call
 * OptionChooserModule.Companion.updateSelection with the same references this listener holds. Any
 * exception, including a JSON parse failure, leaves onClick unchecked and the dialog is not shown.
 */
package app.attachments;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.account.model.InputItem;
import app.forms.FormField;
import app.forms.GarvaVioField;
import app.model2.LocalizedStrings;
import app.ui.options.ItemSelectionDialogFragment2;
import app.util2.AppUtils;
import kotlin.collections.CollectionsKt;
import registration.ResponsePair;

import com.pelnelio.scm.module.smart_form.model.OptionItem;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;

import org.json.JSONObject;

public final class RadioOptionClickListener implements View.OnClickListener {
    public final OptionChooserDelegate.OptionChooserModule owner;
    public final FormField registrationData;
    public final InputItem itemContentView;
    public final FragmentManager fragmentManager;
    public final OptionChooserDelegate.OnSelectionChangedListener onRadioGroupSelectionChanged;
    public final RegistrationListener responseChangeListener;

    public RadioOptionClickListener(OptionChooserDelegate.OptionChooserModule optionChooserModule, FormField formField, InputItem inputItem, FragmentManager fragmentManager, OptionChooserDelegate.OnSelectionChangedListener onSelectionChangedListener, RegistrationListener registrationListener) {
        this.owner = optionChooserModule;
        this.registrationData = formField;
        this.itemContentView = inputItem;
        this.fragmentManager = fragmentManager;
        this.onRadioGroupSelectionChanged = onSelectionChangedListener;
        this.responseChangeListener = registrationListener;
    }

    @Override
    public void onClick(View view) {
        try {
            ItemSelectionDialogFragment2.Builder builder = new ItemSelectionDialogFragment2.Builder();
            ArrayList<ResponsePair> responses = this.registrationData.getResponses();
            ArrayList<OptionItem> selectedItems = new ArrayList<>();
            for (ResponsePair response : responses) {
                String json = response.value;
                // An empty stored value becomes an empty JSON object so the JSONObject constructor
                // can parse it. The item built from it still counts as a selection.
                if (AppUtils.isEmptyValue(json)) {
                    json = "{}";
                }
                // Text that is not valid JSON makes the JSONObject constructor throw
                // JSONException. That exception leaves through the catch below before any dialog
                // is built.
                selectedItems.add(OptionItem.CREATOR.fromJson(new JSONObject(json)));
            }
            // The smart_form OptionItem values go into a list of the chooser OptionItem type. This
            // compiles because the first type is assignable to the second.
            ArrayList<com.pelnelio.scm.application.chooser.OptionItem> options = new ArrayList<>();
            GarvaVioField garvaVioField = this.registrationData.fieldData;
            // A null field data or a null option list leaves options empty, which later keeps the
            // dialog from showing.
            if (garvaVioField != null) {
                ArrayList<OptionItem> fieldOptions = garvaVioField.options;
                if (fieldOptions != null) {
                    for (OptionItem item : fieldOptions) {
                        options.add(item);
                    }
                }
            }
            ArrayList<com.pelnelio.scm.application.chooser.OptionItem> selections = new ArrayList<>();
            for (OptionItem item : selectedItems) {
                selections.add(item);
            }
            GarvaVioField currentField = this.registrationData.fieldData;
            // Only the option state "CheckBox" opens multi selection. Any other value, or a null
            // field, opens single selection with the first stored choice, or null if there is
            // none.
            if ("CheckBox".equals(currentField != null ? currentField.optionState : null)) {
                // Multi selection passes every stored choice as preselected. The result arrives as
                // a list in OptionsSelectionForwarder.onOptionsLoaded.
                builder.setOptions(options, new OptionsSelectionForwarder(this.owner, this.registrationData, this.itemContentView, this.onRadioGroupSelectionChanged, this.responseChangeListener), selections, null);
            } else {
                builder.setItems(options, new SingleOptionSelectionForwarder(this.owner, this.registrationData, this.itemContentView, this.onRadioGroupSelectionChanged, this.responseChangeListener), CollectionsKt.firstOrNull(selections), null);
            }
            builder.setTitle(LocalizedStrings.getResourceText(R.string.ML_Select));
            // With no options the builder is configured but never shown, so the click has no
            // visible effect.
            if (!options.isEmpty()) {
                builder.show(this.fragmentManager);
            }
        } catch (Throwable thrown) {
            // The type parameter is inferred as an unchecked type at this call. The original
            // throwable therefore propagates without wrapping, and the throw keyword satisfies the
            // compiler even though the helper never returns.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the same throwable object is thrown whatever its
        // real type.
        throw (T) thrown;
    }
}
