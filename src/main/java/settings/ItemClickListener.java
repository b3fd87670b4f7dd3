/*
 * Handles clicks on the buttons of ItemSelectionDialogFragment. Type 0 dismisses the dialog and
 * passes the first selected item to the option listener in single-choice mode. Any other type
 * dismisses the dialog and notifies the cancel listener.
 */
package settings;

import android.view.View;

import com.pelnelio.scm.application.chooser.OptionItem;

import app.ui.options.BackPressedCallback;
import app.ui.options.OptionSelectListener;

public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final ItemSelectionDialogFragment mFragment;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    ItemSelectionDialogFragment fragment = this.mFragment;
                    // With nothing selected the click is ignored and the dialog stays open; in
                    // multi-choice mode the dialog closes without calling the option listener.
                    if (fragment.getSelectedItems().size() > 0) {
                        fragment.dismiss();
                        if (!fragment.isMultiChoice()) {
                            OptionSelectListener listener = fragment.getListener();
                            if (listener != null) {
                                Object selected = fragment.getSelectedItems().get(0);
                                listener.onOptionSelected((OptionItem) selected);
                            }
                        }
                    }
                    return;
                }
            // Covers every type other than 0; the cancel listener is optional.
            default:
                {
                    ItemSelectionDialogFragment fragment = this.mFragment;
                    fragment.dismiss();
                    BackPressedCallback callback = fragment.getCancelListener();
                    if (callback != null) {
                        callback.onBackPressed();
                    }
                    return;
                }
        }
    }

    public ItemClickListener(ItemSelectionDialogFragment mFragment, int type) {
        this.type = type;
        this.mFragment = mFragment;
    }
}
