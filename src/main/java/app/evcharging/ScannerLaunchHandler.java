package app.evcharging;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.codescanner.GmsBarcodeScanner;
import com.pelnelio.scm.application.utils.SharedUser;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the scanner availability check: when available, logged-in users scan and guests see the
 * register sheet; otherwise the module is installed first.
 */
public final class ScannerLaunchHandler extends Lambda implements Function1 {

  public ScannerLaunchHandler(EmEVStationMapFragment owner) {
    super(1);
    this.owner = owner;
  }

  public final EmEVStationMapFragment owner;

  @Override
  public final Object invoke(Object obj) {
    if (((u6.b_2) obj).q) {
      SharedUser sharedUser = SharedUser.INSTANCE;
      if (SharedUser.isLoggedIn()) {
        EmEVStationMapFragment.startQrScan(this.owner);
      } else {
        EmEVStationMapFragment fragment = this.owner;
        EmEVStationMapFragment.Companion companion = EmEVStationMapFragment.Companion;
        fragment.showRegisterSheet();
      }
    } else {
      // The scanner module is missing: request its installation first.
      EmEVStationMapFragment fragment2 = this.owner;
      EmEVStationMapFragment.Companion companion2 = EmEVStationMapFragment.Companion;
      EmEVStationMapFragment.InstallStateListener installStateListener = fragment2.new InstallStateListener();
      ArrayList arrayList = new ArrayList();
      GmsBarcodeScanner gmsBarcodeScanner = fragment2.codeScannerAPI;
      if (gmsBarcodeScanner == null) {
        // Both lateinit properties must be set before this runs, or an uninitialized-property
        // exception is thrown.
        Intrinsics.throwUninitializedPropertyAccessException("codeScannerAPI");
        throw null;
      }
      arrayList.add(gmsBarcodeScanner);
      u6.d_2 moduleInstallRequest = new u6.d_2(arrayList, installStateListener, null);
      v6.q_2 moduleInstallClient = fragment2.moduleInstallClient;
      if (moduleInstallClient == null) {
        Intrinsics.throwUninitializedPropertyAccessException("moduleInstallClient");
        throw null;
      }
      Task<u6.e_2> installModules = moduleInstallClient.g(moduleInstallRequest);
      InstallResultHandler handler = new InstallResultHandler(fragment2);
      com.google.mlkit.vision.demo.kotlin.c_2 adapter = new com.google.mlkit.vision.demo.kotlin.c_2(handler, 3);
      z8.z_2 task2 = (z8.z_2) installModules;
      Objects.requireNonNull(task2);
      // The success callback goes through the adapter to InstallResultHandler, which starts the
      // scan after a good install; failures go to ScanCallbacks.
      task2.g(z8.j_2.a, adapter);
      task2.f(new ScanCallbacks(fragment2));
    }
    return Unit.INSTANCE;
  }
}
