/*
 * Click handler for the high-usage alert fragment whose action depends on kind: kind 0 calls e1 on
 * the fragment, and any other kind reloads the usage data.
 */
package app.limits;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final HighUsageAlertFragment owner;

    public FragmentClickListener(HighUsageAlertFragment alertFragment, int i) {
        this.kind = i;
        this.owner = alertFragment;
    }


    public final void onClick(View view) {
        switch (kind){
            case 0:
                DialogFragment fragment2 = this.owner;
                int i = HighUsageAlertFragment.INITIAL_STATE;
                // Throws if the owner is null, before any call is made on it.
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                fragment2.e1();
                return;
            default:
                HighUsageAlertFragment highUsageAlertFragment = this.owner;
                int i2 = HighUsageAlertFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(highUsageAlertFragment, "this$0");
                // This is the same reload that RetryCallback runs when the user retries after a
                // lost connection.
                highUsageAlertFragment.loadUsage();
                return;
        }
        }
}
