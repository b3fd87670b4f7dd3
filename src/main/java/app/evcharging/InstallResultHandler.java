package app.evcharging;

import androidx.fragment.app.FragmentActivity;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util2.CustomSnackbar;

/**
 * Callback for the module install task; a result field of 0 lets scanning continue.
 */
public final class InstallResultHandler extends Lambda implements Function1 {

  public InstallResultHandler(EmEVStationMapFragment owner) {
    super(1);
    this.owner = owner;
  }

  public final EmEVStationMapFragment owner;

  @Override
  public final Object invoke(Object obj) {
    if ((((u6.e_2) obj).q == 0)) {
      SharedUser sharedUser = SharedUser.INSTANCE;
      // Guests get a message instead of the scanner.
      if (SharedUser.isLoggedIn()) {
        EmEVStationMapFragment.startQrScan(this.owner);
      } else {
        FragmentActivity requireActivity = this.owner.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        EmEVStationMapFragment fragment = this.owner;
        CustomSnackbar.SnackbarUtils.show(requireActivity, fragment.getLabel(R.string.ML_Guest_Flow_Message), 0, null, null, 252);
      }
    }
    return Unit.INSTANCE;
  }
}
