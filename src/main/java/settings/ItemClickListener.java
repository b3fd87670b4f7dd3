package settings;

import android.view.View;

import com.pelnelio.scm.application.chooser.OptionItem;

import app.ui.options.BackPressedCallback;
import app.ui.options.OptionSelectListener;

/**
 * Click handler for the selection dialog buttons. Type 0 confirms the choice and any other type
 * cancels it.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final ItemSelectionDialogFragment mFragment;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    ItemSelectionDialogFragment fragment = this.mFragment;
                    // With nothing selected the confirm click does nothing and the dialog stays
                    // open.
                    if (fragment.selectedItems.size() > 0) {
                        fragment.dismissDialog();
                        // In multi-select mode the dialog closes but no listener is notified here.
                        if (!fragment.multiSelect) {
                            OptionSelectListener listener = fragment.optionSelectListener;
                            if (listener != null) {
                                // Only the first selected item is reported.
                                Object selected = fragment.selectedItems.get(0);
                                listener.onOptionSelected((OptionItem) selected);
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    ItemSelectionDialogFragment fragment = this.mFragment;
                    fragment.dismissDialog();
                    // Cancel always closes the dialog, then notifies the back callback if one is
                    // set.
                    BackPressedCallback callback = fragment.backPressedCallback;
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
