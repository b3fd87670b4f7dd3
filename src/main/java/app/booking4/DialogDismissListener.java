/*
 * One click listener class closes bottom-sheet dialogs for many screens. The int mode chosen at
 * construction picks a branch in onClick, and every branch ends by dismissing the dialog passed
 * in. That includes the default branch, which takes any mode without its own case. Before
 * dismissing, each branch reads a static member of some screen class and checks the dialog for
 * null.
 */
package app.booking4;

import android.view.View;

import app.evcharging.EmEVStationMapFragment;
import app.feedback2.InitiateChargingFragment;
import app.location3.PreferredLocationDetailFragment;
import app.usage3.EvUsageOverviewFragment;
import app.usage3.UsageBaseFragment;
import app.usage3.UsageHistoryFragment;
import app.wallet.PaymentMethodsFragment;
import app.wallet.PendingPaymentsFragment;
import app.wallet4.EvHomeFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements View.OnClickListener {
    /**
     * Values 0 to 10 have their own branches; any other value, negative ones included, takes the
     * default branch.
     */
    public final int mode;
    /**
     * The sheet closed on click; the listener holds it for its whole lifetime.
     */
    public final BottomSheetDialog dialog;

    /**
     * The dialog comes first and the mode second in the arguments.
     */
    public DialogDismissListener(BottomSheetDialog bottomSheetDialog, int i) {
        this.mode = i;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        // Only mode decides the branch. For example, mode 4 reads EvHomeFragment.companion and
        // then dismisses.
        switch (this.mode) {
            case 10: {
                BottomSheetDialog alertDialogHandle = this.dialog;
                UsageHistoryFragment.Companion usageHistoryFragmentCompanion = UsageHistoryFragment.Companion;
                // Throws with the label "$dialog" when the dialog is null, so dismiss is never
                // reached with null.
                Intrinsics.checkNotNullParameter(alertDialogHandle, "$dialog");
                alertDialogHandle.dismiss();
                // Returning here ends the click; no branch runs on into another.
                return;
            }
            // Mode 9 reads a plain int instead of a companion object, then closes the dialog the
            // same way.
            case 9: {
                BottomSheetDialog alertDialogHandle = this.dialog;
                int n = UsageBaseFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(alertDialogHandle, "$dialog");
                alertDialogHandle.dismiss();
                return;
            }
            case 8: {
                BottomSheetDialog alertDialogHandle = this.dialog;
                PreferredLocationDetailFragment.Companion preferredLocationDetailFragmentCompanion = PreferredLocationDetailFragment.companion;
                Intrinsics.checkNotNullParameter(alertDialogHandle, "$dialog");
                alertDialogHandle.dismiss();
                return;
            }
            // Modes 6 and 7 run identical steps.
            case 7: {
                BottomSheetDialog alertDialogHandle = this.dialog;
                PendingPaymentsFragment.Companion pendingPaymentsArgs = PendingPaymentsFragment.Companion;
                Intrinsics.checkNotNullParameter(alertDialogHandle, "$dialog");
                alertDialogHandle.dismiss();
                return;
            }
            case 6: {
                BottomSheetDialog alertDialogHandle = this.dialog;
                PendingPaymentsFragment.Companion pendingPaymentsArgs = PendingPaymentsFragment.Companion;
                Intrinsics.checkNotNullParameter(alertDialogHandle, "$dialog");
                alertDialogHandle.dismiss();
                return;
            }
            case 5: {
                BottomSheetDialog alertDialogHandle = this.dialog;
                PaymentMethodsFragment.Companion paymentMethodsFragmentCompanion = PaymentMethodsFragment.companion;
                Intrinsics.checkNotNullParameter(alertDialogHandle, "$dialog");
                alertDialogHandle.dismiss();
                return;
            }
            case 4: {
                BottomSheetDialog alertDialogHandle = this.dialog;
                EvHomeFragment.Companion evHomeFragmentComp = EvHomeFragment.companion;
                Intrinsics.checkNotNullParameter(alertDialogHandle, "$dialog");
                alertDialogHandle.dismiss();
                return;
            }
            case 3: {
                BottomSheetDialog alertDialogHandle = this.dialog;
                EmEVStationMapFragment.Companion emEVStationMapFragmentCompanion = EmEVStationMapFragment.Companion;
                Intrinsics.checkNotNullParameter(alertDialogHandle, "$dialog");
                alertDialogHandle.dismiss();
                return;
            }
            case 2: {
                BottomSheetDialog alertDialogHandle = this.dialog;
                InitiateChargingFragment.ArgsFactory argsFactory = InitiateChargingFragment.Factory;
                Intrinsics.checkNotNullParameter(alertDialogHandle, "$dialog");
                alertDialogHandle.dismiss();
                return;
            }
            // Modes 0 and 1 run identical steps.
            case 1: {
                BottomSheetDialog alertDialogHandle = this.dialog;
                int n = BookingConfirmFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(alertDialogHandle, "$dialog");
                alertDialogHandle.dismiss();
                return;
            }
            case 0: {
                BottomSheetDialog alertDialogHandle = this.dialog;
                int n = BookingConfirmFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(alertDialogHandle, "$dialog");
                alertDialogHandle.dismiss();
                return;
            }
            // Reached by modes such as 11 or -1, which still close the dialog.
            default: {
                BottomSheetDialog alertDialogHandle = this.dialog;
                EvUsageOverviewFragment.Companion evUsageOverviewFragmentCompanion = EvUsageOverviewFragment.Companion;
                Intrinsics.checkNotNullParameter(alertDialogHandle, "$dialog");
                alertDialogHandle.dismiss();
                return;
            }
        }
    }
}
