package app.evcharging;

import androidx.fragment.app.FragmentActivity;

import app.util2.CustomSnackbar;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Callback for the scanner module's install task; a session id of 0 lets scanning go on, starting
 * the barcode scan for signed-in users and showing the guest message otherwise.
 */
public final class GuestCheckLambda extends Lambda implements Function1 {
    public final MapFragment fragment;

    public GuestCheckLambda(MapFragment mapFragment) {
        super(1);
        this.fragment = mapFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        MapFragment mapFragment = this.fragment;
        if (((ModuleInstallResponse) obj).getSessionId() == 0) {
            if (SharedUser.isLoggedIn()) {
                MapFragment.Companion.startBarcodeScan(mapFragment);
            } else {
                FragmentActivity requireActivity = mapFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                CustomSnackbar.SnackbarUtils.show(requireActivity, mapFragment.getMlString(R.string.ML_Guest_Flow_Message), 0, null, null, 252);
            }
        }
        // Returns Unit so the Kotlin caller gets its expected result whatever the session id.
        return Unit.INSTANCE;
    }
}
