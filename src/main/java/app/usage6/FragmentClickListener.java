/*
 * Click listener for the high usage alert dialog that dispatches on type. Type 0 calls e1 on the
 * fragment as a DialogFragment; any other type calls reloadAlertData.
 */
package app.usage6;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    // 0: close the dialog, otherwise reload the alert data
    public final int type;
    public final HighUsageAlertDialogFragment fragment;

    public FragmentClickListener(HighUsageAlertDialogFragment rv, int type) {
        this.type = type;
        this.fragment = rv;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                androidx.fragment.app.DialogFragment dialog = this.fragment;
                dialog.e1();
                return;
            }
            default:
                this.fragment.reloadAlertData();
                return;
        }
    }
}
