/*
 * Callback that receives a chosen OptionItem.
 */
package app.ui.options;

import com.pelnelio.scm.application.chooser.OptionItem;

public interface OptionSelectListener {
    void onOptionSelected(OptionItem optionItem);
}
