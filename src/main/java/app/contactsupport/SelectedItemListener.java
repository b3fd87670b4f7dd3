package app.contactsupport;

import com.pelnelio.scm.application.chooser.OptionItem;

import kotlin.jvm.internal.Intrinsics;
import app.ui.options.OptionSelectListener;

/**
 * Records the chosen option on the fragment and submits a smart form query for it.
 */
public final class SelectedItemListener implements OptionSelectListener {

    public final ContactSupportFragment fragment;

    public SelectedItemListener(ContactSupportFragment contactSupportFragment) {
        this.fragment = contactSupportFragment;
    }

    @Override
    public final void onOptionSelected(OptionItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The option is stored even when its value is null, but a query is sent only for a non-null
        // value: the meter's device number, as the single-meter path sends it.
        this.fragment.selectedOption = item;
        String optionId = item.getValue();
        if (optionId != null) {
            this.fragment.submitGarvaVioQuery(optionId);
        }
    }
}
