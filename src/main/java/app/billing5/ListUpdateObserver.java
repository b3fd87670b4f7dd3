/*
 * Reacts to direct-debit live-data updates for one fragment, chosen by kind. Kind 0 replaces the
 * pending items and redraws the list. Any other kind treats the update as a signal and reloads the
 * auto-pay status. Both branches close the shared dialog first.
 */
package app.billing5;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import payment.TimestampedValue;

import java.util.ArrayList;

public final class ListUpdateObserver implements Observer {
    public final int kind;
    public final DirectDebitFragment owner;
    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0: {
                DirectDebitFragment fragment = this.owner;
                ArrayList arrayList = (ArrayList)o;
                DirectDebitFragment.Companion companion = DirectDebitFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismissSharedDialog();
                fragment.pendingItems.clear();
                fragment.pendingItems.addAll(arrayList);
                fragment.setupRecyclerView();
                return;
            }
            default: {
                DirectDebitFragment fragment = this.owner;
                TimestampedValue timestampedValue = (TimestampedValue)o;
                DirectDebitFragment.Companion companion = DirectDebitFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismissSharedDialog();
                // The timestamped value itself is never read. The reload runs only when the
                // fragment's selected position is 5; for any other position the update only closes
                // the dialog.
                if (fragment.selectedPosition == 5) {
                    fragment.loadAutoPayStatus();
                }
                return;
            }
        }
    }

    public ListUpdateObserver(DirectDebitFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
