/*
 * Success callback for a module install request. When the response's session id is 0, it starts
 * the QR scan for a logged-in user, or shows the guest-flow snackbar for a guest. Any other
 * session id does nothing. As a one-argument Kotlin function it returns Unit in every case.
 */
package app.evcharging;

import androidx.fragment.app.FragmentActivity;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util2.CustomSnackbar;

public final class InstallResultHandler extends Lambda implements Function1 {

  public InstallResultHandler(EmEVStationMapFragment owner) {
    super(1);
    this.owner = owner;
  }

  public final EmEVStationMapFragment owner;

  @Override
  public final Object invoke(Object obj) {
    // The argument must be a ModuleInstallResponse, or the cast throws; only a session id of 0
    // leads on.
    if ((((com.google.android.gms.common.moduleinstall.ModuleInstallResponse) obj).getSessionId() == 0)) {
      SharedUser sharedUser = SharedUser.INSTANCE;
      if (SharedUser.isLoggedIn()) {
        this.owner.startQrScan();
      } else {
        FragmentActivity requireActivity = this.owner.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        EmEVStationMapFragment fragment = this.owner;
        CustomSnackbar.SnackbarUtils.show(requireActivity, fragment.getMlString(R.string.ML_Guest_Flow_Message), 0, null, null, 252);
      }
    }
    return Unit.INSTANCE;
  }
}
