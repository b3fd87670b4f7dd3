/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, so screens can observe with a
 * lambda. Every branch of the selector switch does the same work: it checks that the stored
 * function is not null and invokes it with the emitted value. The selector only decides which
 * screen class's static member is read first. It changes neither what is passed to the function
 * nor how.
 */
package app.feedback2;

import actions.MenuFragment;
import app.billing5.MyReferrerFragment;
import app.billing5.PayBillStepOneFragment;
import app.billing5.RewardsDetailFragment;
import app.charge.WelteRenPersonaFragment;
import app.evcharging.EmEVStationMapFragment;
import app.evcharging.StationDetailFragment;
import app.login2.AccountNotFoundFragment;
import app.rfid3.RfidCardListFragment;
import app.rfid3.RfidFlowFragment;
import app.rfid3.RfidRegisterStepOneFragment;
import app.weldalia.DashboardFragment;
import app.wallet.PaymentMethodsFragment;
import app.wallet.PendingPaymentsFragment;
import app.wallet4.EvHomeFragment;
import com.pelnelio.scm.galnotec.welteren.view.EMChargingSummaryActivity;
import com.pelnelio.scm.galnotec.usage.view.UsageHistoryDetailActivity;
import kotlin.jvm.functions.Function1;

public final class FunctionObserver implements androidx.lifecycle.Observer {
    /**
     * This receives each emitted value unchanged, including null when the LiveData emits null.
     */
    public final Function1 callback;
    /**
     * Values 0 to 7 and 10 to 28 have their own branch. Any other value, including 8, 9 and
     * negatives, takes the default branch.
     */
    public final int selector;

    public FunctionObserver(Function1 function1, int selector) {
        this.selector = selector;
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.selector) {
            // Selectors 0 and 1 read WelteRenFragment's companion and differ only in their branch
            // number.
            case 0:
                Function1 callback = this.callback;
                WelteRenFragment.Companion companion = WelteRenFragment.Companion;
                // The null check names the parameter "$tmp0"; a null callback fails here before
                // anything is invoked.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
                // The function's return value is ignored, and the switch returns right after, so
                // exactly one invocation happens per emitted value.
                callback.invoke(obj);
                return;
            case 1:
                Function1 callback2 = this.callback;
                WelteRenFragment.Companion companion2 = WelteRenFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback2, "$tmp0");
                callback2.invoke(obj);
                return;
            // Selector 2 reads EMChargingSummaryActivity's argument factory before invoking.
            case 2:
                Function1 callback3 = this.callback;
                EMChargingSummaryActivity.SummaryArgsFactory summaryArgsFactory = EMChargingSummaryActivity.argsFactory;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback3, "$tmp0");
                callback3.invoke(obj);
                return;
            case 3:
                Function1 callback4 = this.callback;
                WelteRenPersonaFragment.Companion companion3 = WelteRenPersonaFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback4, "$tmp0");
                callback4.invoke(obj);
                return;
            case 4:
                Function1 callback5 = this.callback;
                StationDetailFragment.Companion companion4 = StationDetailFragment.COMPANION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback5, "$tmp0");
                callback5.invoke(obj);
                return;
            // Selectors 5 to 7 all read EmEVStationMapFragment's companion and behave identically.
            case 5:
                Function1 callback6 = this.callback;
                EmEVStationMapFragment.Companion companion5 = EmEVStationMapFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback6, "$tmp0");
                callback6.invoke(obj);
                return;
            case 6:
                Function1 callback7 = this.callback;
                EmEVStationMapFragment.Companion companion6 = EmEVStationMapFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback7, "$tmp0");
                callback7.invoke(obj);
                return;
            case 7:
                Function1 callback8 = this.callback;
                EmEVStationMapFragment.Companion companion7 = EmEVStationMapFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback8, "$tmp0");
                callback8.invoke(obj);
                return;
            // Selectors 10 and 11 both read EvHomeFragment's companion.
            case 10:
                Function1 callback11 = this.callback;
                EvHomeFragment.Companion serviceCallbacks = EvHomeFragment.companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback11, "$tmp0");
                callback11.invoke(obj);
                return;
            case 11:
                Function1 callback12 = this.callback;
                EvHomeFragment.Companion serviceCallbacks2 = EvHomeFragment.companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback12, "$tmp0");
                callback12.invoke(obj);
                return;
            case 12:
                Function1 callback13 = this.callback;
                MenuFragment.Companion companion10 = MenuFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback13, "$tmp0");
                callback13.invoke(obj);
                return;
            // Selectors 13 and 14 both read PaymentMethodsFragment's companion.
            case 13:
                Function1 callback14 = this.callback;
                PaymentMethodsFragment.Companion companion11 = PaymentMethodsFragment.companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback14, "$tmp0");
                callback14.invoke(obj);
                return;
            case 14:
                Function1 callback15 = this.callback;
                PaymentMethodsFragment.Companion companion12 = PaymentMethodsFragment.companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback15, "$tmp0");
                callback15.invoke(obj);
                return;
            case 15:
                Function1 callback16 = this.callback;
                PendingPaymentsFragment.Companion pendingPaymentsArgs = PendingPaymentsFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback16, "$tmp0");
                callback16.invoke(obj);
                return;
            case 16:
                Function1 callback17 = this.callback;
                AccountNotFoundFragment.Companion companion13 = AccountNotFoundFragment.companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback17, "$tmp0");
                callback17.invoke(obj);
                return;
            // Selectors 17 to 19 all read RfidCardListFragment's companion.
            case 17:
                Function1 callback18 = this.callback;
                RfidCardListFragment.Companion companion14 = RfidCardListFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback18, "$tmp0");
                callback18.invoke(obj);
                return;
            case 18:
                Function1 callback19 = this.callback;
                RfidCardListFragment.Companion companion15 = RfidCardListFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback19, "$tmp0");
                callback19.invoke(obj);
                return;
            case 19:
                Function1 callback20 = this.callback;
                RfidCardListFragment.Companion companion16 = RfidCardListFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback20, "$tmp0");
                callback20.invoke(obj);
                return;
            case 20:
                Function1 callback21 = this.callback;
                RfidFlowFragment.Companion companion17 = RfidFlowFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback21, "$tmp0");
                callback21.invoke(obj);
                return;
            // Selectors 21 and 23 read an int static field instead of a companion object; the
            // function is invoked the same way.
            case 21:
                Function1 callback22 = this.callback;
                int zeroArg = RfidRegisterStepOneFragment.ZERO_ARG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback22, "$tmp0");
                callback22.invoke(obj);
                return;
            case 22:
                Function1 callback23 = this.callback;
                UsageHistoryDetailActivity.CompanionHolder companion18 = UsageHistoryDetailActivity.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback23, "$tmp0");
                callback23.invoke(obj);
                return;
            case 23:
                Function1 callback24 = this.callback;
                int defaultCode = PayBillStepOneFragment.defaultCode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback24, "$tmp0");
                callback24.invoke(obj);
                return;
            case 24:
                Function1 callback25 = this.callback;
                MyReferrerFragment.Companion companion19 = MyReferrerFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback25, "$tmp0");
                callback25.invoke(obj);
                return;
            // Selectors 25 and 26 both read RewardsDetailFragment's companion.
            case 25:
                Function1 callback26 = this.callback;
                RewardsDetailFragment.Companion companion20 = RewardsDetailFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback26, "$tmp0");
                callback26.invoke(obj);
                return;
            case 26:
                Function1 callback27 = this.callback;
                RewardsDetailFragment.Companion companion21 = RewardsDetailFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback27, "$tmp0");
                callback27.invoke(obj);
                return;
            // Selectors 27 and 28 and the default branch share DashboardFragment's companion, so
            // any unlisted selector still invokes the function.
            case 27:
                Function1 callback28 = this.callback;
                DashboardFragment.Companion companion22 = DashboardFragment.companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback28, "$tmp0");
                callback28.invoke(obj);
                return;
            case 28:
                Function1 callback29 = this.callback;
                DashboardFragment.Companion companion23 = DashboardFragment.companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback29, "$tmp0");
                callback29.invoke(obj);
                return;
            default:
                Function1 callback30 = this.callback;
                DashboardFragment.Companion companion24 = DashboardFragment.companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback30, "$tmp0");
                callback30.invoke(obj);
                return;
        }
    }
}
