/*
 * Gives a ConfirmationFragment two click actions. Mode 0 clears the fragment's selected items and
 * redraws its list; any other mode asks the host activity to handle back.
 */
package app.booking4;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class IndexedClickListener implements View.OnClickListener {
    public final int mode;
    public final ConfirmationFragment owner;

    /**
     * The mode is fixed here for the listener's lifetime.
     */
    public IndexedClickListener(ConfirmationFragment confirmationFragment, int i) {
        this.mode = i;
        this.owner = confirmationFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ConfirmationFragment fragment = this.owner;
                int n = ConfirmationFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Cleared before notifying so the adapter rebinds rows with no selection. If there
                // is no adapter yet, the selection is still cleared but nothing is redrawn.
                fragment.selectedItems.clear();
                RecyclerView.Adapter adapter = fragment.adapter;
                if (adapter == null) return;
                adapter.notifyDataSetChanged();
                return;
            }
            default: {
                ConfirmationFragment confirmationFragment = this.owner;
                int n = ConfirmationFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(confirmationFragment, "this$0");
                // Null when the fragment is not attached; the click then does nothing.
                ComponentActivity activity = confirmationFragment.getActivity();
                if (activity == null) return;
                activity.onBackPressed();
                return;
            }
        }
    }
}
