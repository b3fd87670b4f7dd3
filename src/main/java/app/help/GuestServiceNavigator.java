/*
 * Routes a module tapped in the guest screen's list. SOLAR_CALCULATOR, and SERVICES outside
 * utility type four, open fixed pages in the in-app browser. Every other key goes to the
 * fragment's communication listener, along with a bundle that is filled only for CONNECT_ME.
 */
package app.help;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.callbacks2.EventListener;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import com.pelnelio.scm.module.services.view.ServiceActivity;
import com.pelnelio.tatapower.R;
import app.config.ConfigEntry;
import kotlin.jvm.internal.Intrinsics;

public final class GuestServiceNavigator implements ModuleListAdapter.OnModuleClickListener {

    public final GuestLoginFragment fragment;

    public GuestServiceNavigator(GuestLoginFragment guestLoginFragment) {
        this.fragment = guestLoginFragment;
    }

    @Override
    public final void onModuleSelected(ConfigEntry configEntry) {
        Bundle bundle;
        // Only CONNECT_ME gets service arguments; every other key passes a null bundle.
        if (Intrinsics.areEqual((Object) configEntry.key, (Object) "CONNECT_ME")) {
            bundle = ServiceActivity.ARGUMENTS.createArguments();
        } else {
            bundle = null;
        }
        // SERVICES skips this block and opens the browser below, unless the utility type is four.
        // For example, SERVICES with type four is not SOLAR_CALCULATOR, so it reaches the listener
        // like any other key.
        if (!Intrinsics.areEqual((Object) configEntry.key, (Object) "SERVICES") || SharedUser.isUtilityTypeFour()) {
            if (Intrinsics.areEqual((Object) configEntry.key, (Object) "SOLAR_CALCULATOR")) {
                SCMBrowserActivity.SCMBrowserLauncher browserLauncher = SCMBrowserActivity.launcher;
                FragmentActivity requireActivity = this.fragment.requireActivity();
                // The calculator page opens under the localized solar calculator title.
                SCMBrowserActivity.SCMBrowserLauncher.launch(requireActivity, "https://calculator.example/", this.fragment.getMlString(R.string.ML_Solar_Calculator), false, false, false, null, null, null, 1016);
                return;
            }
            // With no listener attached, the selection is dropped without any action.
            EventListener listener = this.fragment.getCommListener();
            if (listener != null) {
                listener.onEvent(configEntry.key, bundle);
                return;
            }
            return;
        }
        SCMBrowserActivity.SCMBrowserLauncher browserLauncher = SCMBrowserActivity.launcher;
        FragmentActivity requireActivity = this.fragment.requireActivity();
        // The services page opens under the localized service label.
        SCMBrowserActivity.SCMBrowserLauncher.launch(requireActivity, "https://ev-services.example/", this.fragment.getMlString(R.string.ML_Notification_Cell_Label_Service), false, false, false, null, null, null, 1016);
    }
}
