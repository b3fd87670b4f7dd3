/*
 * One Observer class forwards LiveData values to a Kotlin function for many screens. The int mode
 * chosen at construction picks a branch in onChanged. Each branch reads a static member of some
 * screen class, checks the handler for null and passes the received value to it unchanged. Modes 9
 * to 11, and any value below 0 or above 28, have no case and run the code after the switch
 * instead. Every path makes exactly one handler call per change.
 */
package app.booking4;

import androidx.lifecycle.Observer;

import app.billing5.MyReferrerFragment;
import app.billing5.PayBillStepOneFragment;
import app.billing5.RewardsDetailFragment;
import app.charge.WelteRenPersonaFragment;
import app.evcharging.EmEVStationMapFragment;
import app.evcharging.StationDetailFragment;
import app.feedback2.WelteRenFragment;
import app.login2.AccountNotFoundFragment;
import app.rfid3.RfidCardListFragment;
import app.rfid3.RfidFlowFragment;
import app.rfid3.RfidRegisterStepOneFragment;
import app.weldalia.DashboardFragment;
import app.wallet.AddMoneyFragment;
import app.wallet.PaymentMethodsFragment;
import app.wallet.PendingPaymentsFragment;
import app.wallet4.EvHomeFragment;
import actions.MenuFragment;
import com.pelnelio.scm.galnotec.usage.view.UsageHistoryDetailActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * A raw Observer accepts values of any type, so the handler must handle whatever type the observed
 * LiveData emits.
 */
public final class LiveDataObserver implements Observer {
    /**
     * Chooses the branch in onChanged; it never changes after construction.
     */
    public final int mode;
    /**
     * Called once for each value the observed LiveData delivers.
     */
    public final Function1 handler;

    /**
     * The handler comes first and the mode second, the reverse of the field order.
     */
    public LiveDataObserver(Function1 function1, int i) {
        this.mode = i;
        this.handler = function1;
    }

    @Override
    public final void onChanged(Object object) {
        // For example, mode 16 reads AddMoneyFragment.companion and then invokes the handler,
        // while mode 10 matches no case and reaches the DashboardFragment lines after the switch.
        switch (this.mode) {
            case 0: {
                Function1 fn = this.handler;
                int n = BookingConfirmFragment.DEFAULT_INDEX;
                // Throws with the label "$tmp0" if the handler is null, before anything is
                // invoked.
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                // The value goes through as received, null included, since only the handler is
                // checked.
                fn.invoke(object);
                // This return keeps the case from reaching the code after the switch, which would
                // call the handler a second time for the same change.
                return;
            }
            case 27: {
                Function1 fn = this.handler;
                MyReferrerFragment.Companion myReferrerFragmentCompanion = MyReferrerFragment.companion;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(object);
                return;
            }
            case 26: {
                Function1 fn = this.handler;
                int n = PayBillStepOneFragment.defaultCode;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(object);
                return;
            }
            case 25: {
                Function1 fn = this.handler;
                UsageHistoryDetailActivity.CompanionHolder usageHistoryDetailActivityCompanion = UsageHistoryDetailActivity.Companion;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(object);
                return;
            }
            case 24: {
                Function1 fn = this.handler;
                int n = RfidRegisterStepOneFragment.ZERO_ARG;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(object);
                return;
            }
            case 23: {
                Function1 fn = this.handler;
                RfidFlowFragment.Companion rfidFlowFragmentCompanion = RfidFlowFragment.Companion;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(object);
                return;
            }
            case 22: {
                Function1 fn = this.handler;
                RfidCardListFragment.Companion rfidCardListFragmentCompanion = RfidCardListFragment.Companion;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(object);
                return;
            }
            case 21: {
                Function1 fn = this.handler;
                AccountNotFoundFragment.Companion accountNotFoundFragmentCompanion = AccountNotFoundFragment.companion;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(object);
                return;
            }
            case 20: {
                Function1 fn = this.handler;
                PendingPaymentsFragment.Companion pendingPaymentsArgs = PendingPaymentsFragment.Companion;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(object);
                return;
            }
            case 19: {
                Function1 fn = this.handler;
                PaymentMethodsFragment.Companion paymentMethodsFragmentCompanion = PaymentMethodsFragment.companion;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(object);
                return;
            }
            // Modes 17, 18 and 19 run identical steps.
            case 18: {
                Function1 fn = this.handler;
                PaymentMethodsFragment.Companion paymentMethodsFragmentCompanion = PaymentMethodsFragment.companion;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(object);
                return;
            }
            case 17: {
                Function1 fn = this.handler;
                PaymentMethodsFragment.Companion paymentMethodsFragmentCompanion = PaymentMethodsFragment.companion;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(object);
                return;
            }
            case 16: {
                Function1 fn = this.handler;
                AddMoneyFragment.ArgsFactory argsFactory = AddMoneyFragment.companion;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(object);
                return;
            }
            case 15: {
                Function1 fn = this.handler;
                MenuFragment.Companion menuFragmentCompanion = MenuFragment.Companion;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(object);
                return;
            }
            // Modes 12, 13 and 14 run identical steps.
            case 14: {
                Function1 fn = this.handler;
                EvHomeFragment.Companion evHomeFragmentComp = EvHomeFragment.companion;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(object);
                return;
            }
            case 13: {
                Function1 fn = this.handler;
                EvHomeFragment.Companion evHomeFragmentComp = EvHomeFragment.companion;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(object);
                return;
            }
            case 12: {
                Function1 fn = this.handler;
                EvHomeFragment.Companion evHomeFragmentComp = EvHomeFragment.companion;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(object);
                return;
            }
            // Modes 6, 7 and 8 run identical steps, as do 4 and 5 below, and 1 and 2.
            case 8: {
                Function1 fn = this.handler;
                EmEVStationMapFragment.Companion emEVStationMapFragmentCompanion = EmEVStationMapFragment.Companion;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(object);
                return;
            }
            case 7: {
                Function1 fn = this.handler;
                EmEVStationMapFragment.Companion emEVStationMapFragmentCompanion = EmEVStationMapFragment.Companion;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(object);
                return;
            }
            case 6: {
                Function1 fn = this.handler;
                EmEVStationMapFragment.Companion emEVStationMapFragmentCompanion = EmEVStationMapFragment.Companion;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(object);
                return;
            }
            case 5: {
                Function1 fn = this.handler;
                StationDetailFragment.Companion stationDetailFragmentCompanion = StationDetailFragment.COMPANION;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(object);
                return;
            }
            case 4: {
                Function1 fn = this.handler;
                StationDetailFragment.Companion stationDetailFragmentCompanion = StationDetailFragment.COMPANION;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(object);
                return;
            }
            case 3: {
                Function1 fn = this.handler;
                WelteRenPersonaFragment.Companion welteRenPersonaFragmentCompanion = WelteRenPersonaFragment.Companion;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(object);
                return;
            }
            case 2: {
                Function1 fn = this.handler;
                WelteRenFragment.Companion welteRenFragmentCompanion = WelteRenFragment.Companion;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(object);
                return;
            }
            case 1: {
                Function1 fn = this.handler;
                WelteRenFragment.Companion welteRenFragmentCompanion = WelteRenFragment.Companion;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(object);
                return;
            }
            // Listed last, but the order of case labels does not affect which one matches.
            case 28: {
                Function1 fn = this.handler;
                RewardsDetailFragment.Companion rewardsDetailFragmentCompanion = RewardsDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(object);
                return;
            }
        }
        // Reached by modes 9, 10 and 11 and by any mode outside 0 to 28, such as -1 or 29.
        Function1 fn = this.handler;
        DashboardFragment.Companion dashboardFragmentCompanion = DashboardFragment.companion;
        Intrinsics.checkNotNullParameter(fn, "$tmp0");
        fn.invoke(object);
    }
}
