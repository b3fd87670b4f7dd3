/*
 * One click listener for two popup actions on the charging stations screen, chosen by index. Index
 * 0 sets up biometric authentication and starts it; any other index sends a back press to the host
 * activity.
 */
package app.evcharging;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.wallet4.TouchIdAuthCallback;
import fingerprint.BiometricAuthHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PopupClickListener implements View.OnClickListener {
    
    /**
     * Screen whose presenter and host activity these actions use.
     */
    private final ChargingStationsFragment2 fragment;
    /**
     * 0 selects biometric authentication; every other value selects back navigation.
     */
    private final int index;

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0: {
                ChargingStationsFragment2 chargingStationsFragment = fragment;
                ChargingStationsFragment2.Companion companion = ChargingStationsFragment2.Companion;
                Intrinsics.checkNotNullParameter(chargingStationsFragment, "this$0");
                FragmentActivity activity = chargingStationsFragment.getActivity();
                // When the fragment is attached, each click builds a new auth helper, initialises
                // it and updates availability before authenticating.
                if (activity != null) {
                    TouchIdAuthCallback resultCallback = new TouchIdAuthCallback(chargingStationsFragment);
                    chargingStationsFragment.setPresenter(new BiometricAuthHelper(activity, null, resultCallback));
                    chargingStationsFragment.getPresenter().initialize();
                    BiometricAuthHelper presenter = chargingStationsFragment.getPresenter();
                    if (presenter != null) {
                        presenter.updateAvailability();
                    }
                }
                // If the fragment has no activity, a helper set on an earlier click is used if one
                // exists; otherwise nothing happens.
                BiometricAuthHelper authHelper = chargingStationsFragment.getPresenter();
                if (authHelper != null) {
                    authHelper.authenticate();
                    return;
                }
                return;
            }
            default: {
                ChargingStationsFragment2 chargingStationsFragment = fragment;
                Intrinsics.checkNotNullParameter(chargingStationsFragment, "this$0");
                // A null host activity makes the click a no-op.
                Activity activity2 = chargingStationsFragment.hostActivity;
                if (activity2 != null) {
                    activity2.onBackPressed();
                    return;
                }
                return;
            }
        }
    }

    public PopupClickListener(ChargingStationsFragment2 chargingStationsFragment2, int i) {
        this.index = i;
        this.fragment = chargingStationsFragment2;
    }

}
