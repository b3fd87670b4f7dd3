/*
 * Receives the account type chosen in the selection dialog. It stores the type on the fragment,
 * shows its title in the selector if the selector exists, and requests the form for that type.
 */
package app.serviceaccount;

import com.pelnelio.scm.application.chooser.OptionItem;

import app.ui.options.OptionSelectListener;
import app.account.model.InputItem;

public final class LinkAccountOptionListener
    implements OptionSelectListener {
    public LinkAccountOptionListener(LinkAccountFragment linkAccountFragment) {
        this.fragment = linkAccountFragment;
    }

    @Override public final void onOptionSelected(OptionItem item) {
        LinkAccountFragment linkAccountFragment =
            this.fragment;
        // The option must be stored before loadRegistrationForm runs, because that method reads
        // selectedOption's id to set the solar flag.
        linkAccountFragment.selectedOption = item;
        InputItem inputItem = linkAccountFragment.accountTypeSelector;
        if (inputItem != null)
            inputItem.setLayoutText(item.getTitle());
        this.fragment.loadRegistrationForm();
    }

    public final LinkAccountFragment fragment;
}
