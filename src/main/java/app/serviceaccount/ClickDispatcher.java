/*
 * Routes one View click to a handler on a fragment or adapter, so one listener class can serve
 * several screens. The constructor fixes a target, an argument and a type code, and onClick casts
 * target and arg to the classes that the chosen case expects. Cases that receive an ApiResponse
 * pass its requestTag back to the owning fragment's handler. Cases that receive a ServiceAddress
 * hand it to an adapter listener or to a preference submitter.
 */
package app.serviceaccount;

import android.view.View;

import accountinfo.ServiceAddress;
import app.model3.ApiResponse;
import app.billing.AccountNumberPreLoginFragment;
import app.usage.EnergyDisaggregationFragment;
import app.serviceaccount2.ServiceAccountListFragment;
import app.serviceaccount2.WhatsAppPreferenceFragment;
import kotlin.jvm.internal.Intrinsics;

/** Click listener that dispatches on {@link #type} to one of several handlers. */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch that onClick runs; values 0, 1 and 5 to 8 each have their own case, and any
     * other value goes to the EnergyDisaggregationFragment branch (types 2 to 4 are in
     * OtherVersionClickDispatcher).
     */
    public final int type;
    /**
     * Its runtime class has to match what the chosen case casts it to, otherwise onClick throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * The second value that the chosen case casts. Types 0, 5, 8 and the default branch expect an
     * ApiResponse, and types 1, 6 and 7 expect a ServiceAddress. Its class has to match, just as
     * the target's does.
     */
    public final Object arg;

    /**
     * The parameters come in a different order from the fields: target, then arg, then type.
     * ResultObserver builds one as (fragment, response, 0).
     */
    public ClickDispatcher(Object target, Object arg, int type) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onClick(View it) {
        int t = this.type;
        boolean flag = false;
        switch (t) {
            case 0: {

                // ResultObserver attaches this case as the Retry action for status codes 102 and
                // 103, so a click hands the failed response's requestTag to handleAction.
                ServiceAccountDetailFragment this$0 = (ServiceAccountDetailFragment) this.target;
                ApiResponse it2 = (ApiResponse) this.arg;
                ServiceAccountDetailFragment.Companion companion = ServiceAccountDetailFragment.Companion;
                // Fails fast if the dispatcher was built with a null target, before any handler
                // runs.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.handleAction(it2.requestTag);
                break;
            }
            case 1: {

                ServiceAccountAdapter this$02 = (ServiceAccountAdapter) this.target;
                ServiceAddress $serviceAddress = (ServiceAddress) this.arg;
                int i2 = ServiceAccountAdapter.AccountViewHolder.defaultType;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter($serviceAddress, "$serviceAddress");
                ServiceAccountAdapter.OnAddressSelectListener onAddressSelectListener = this$02.addressSelectListener;
                // The adapter's listener may be unset; in that case the click does nothing.
                if (onAddressSelectListener != null) {
                    onAddressSelectListener.onAddressSelected($serviceAddress);
                    break;
                }
                break;
            }
            case 5: {
                AccountNumberPreLoginFragment this$04 = (AccountNumberPreLoginFragment) this.target;
                ApiResponse it3 = (ApiResponse) this.arg;
                int i6 = AccountNumberPreLoginFragment.INITIAL_ZERO;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                this$04.handleAction(it3.requestTag);
                break;
            }
            case 6: {

                // This case uses the adapter from the serviceaccount2 package, not the one
                // imported here. Its listener field is still typed with this package's
                // OnAccountClickListener.
                app.serviceaccount2.ServiceAccountAdapter this$05 = (app.serviceaccount2.ServiceAccountAdapter) this.target;
                ServiceAddress $address = (ServiceAddress) this.arg;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                // Throws before the listener is looked up if the address argument is null.
                Intrinsics.checkNotNullParameter($address, "$serviceAddress");
                ServiceAccountAdapter.OnAccountClickListener onAccountClickListener = this$05.switchAccountListener;
                if (onAccountClickListener != null) {
                    onAccountClickListener.onAccountClick($address);
                    break;
                }
                break;
            }
            case 7: {
                ServiceAccountListFragment this$06 = (ServiceAccountListFragment) this.target;
                ServiceAddress $serviceAddress2 = (ServiceAddress) this.arg;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                Intrinsics.checkNotNullParameter($serviceAddress2, "$serviceAddress");
                // submitPreference is static and takes the fragment explicitly, along with false
                // and the address's account number.
                ServiceAccountListFragment.submitPreference(this$06, false, $serviceAddress2.accountNo);
                break;
            }
            case 8: {
                WhatsAppPreferenceFragment this$07 = (WhatsAppPreferenceFragment) this.target;
                ApiResponse it4 = (ApiResponse) this.arg;
                WhatsAppPreferenceFragment.Companion2 companion3 = WhatsAppPreferenceFragment.Companion;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                String requestTag = it4.requestTag;
                break;
            }
            default: {

                // Cases 0 and 5 call handleAction, but this branch passes the requestTag to
                // handleApiResponse.
                EnergyDisaggregationFragment this$08 = (EnergyDisaggregationFragment) this.target;
                ApiResponse it5 = (ApiResponse) this.arg;
                EnergyDisaggregationFragment.Companion companion4 = EnergyDisaggregationFragment.Companion;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                this$08.handleApiResponse(it5.requestTag);
                break;
            }
        }
    }
}
