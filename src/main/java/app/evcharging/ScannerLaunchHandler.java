/*
 * Availability callback for the barcode scanner module. If the module is available, a logged-in
 * user goes straight to the QR scan and a guest is shown the register bottom sheet. If it is not,
 * the callback builds an install request for the fragment's barcodeScanner with a
 * ModuleInstallListener and sends it through the fragment's moduleInstallClient. The result goes
 * to InstallResultHandler on the main thread, and failures go to ScanCallbacks. barcodeScanner and
 * moduleInstallClient must both be set on the fragment before the unavailable branch runs.
 */
package app.evcharging;

import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallClient;
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.codescanner.GmsBarcodeScanner;
import com.pelnelio.scm.application.utils.SharedUser;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScannerLaunchHandler extends Lambda implements Function1 {

  public ScannerLaunchHandler(EmEVStationMapFragment owner) {
    super(1);
    this.owner = owner;
  }

  public final EmEVStationMapFragment owner;

  @Override
  public final Object invoke(Object obj) {
    if (((ModuleAvailabilityResponse) obj).areModulesAvailable()) {
      SharedUser sharedUser = SharedUser.INSTANCE;
      // A guest gets the register sheet here, while the post-install path shows a snackbar
      // instead.
      if (SharedUser.isLoggedIn()) {
        this.owner.startQrScan();
      } else {
        EmEVStationMapFragment fragment = this.owner;
        EmEVStationMapFragment.Companion companion = EmEVStationMapFragment.Companion;
        fragment.showRegisterBottomSheet();
      }
    } else {
      // The scanner module is missing: request its installation first.
      EmEVStationMapFragment fragment2 = this.owner;
      EmEVStationMapFragment.Companion companion2 = EmEVStationMapFragment.Companion;
      // The listener is an inner-class instance tied to this fragment.
      EmEVStationMapFragment.ModuleInstallListener installStateListener = fragment2.new ModuleInstallListener();
      ArrayList arrayList = new ArrayList();
      GmsBarcodeScanner gmsBarcodeScanner = fragment2.barcodeScanner;
      // An unset scanner throws UninitializedPropertyAccessException naming the property.
      if (gmsBarcodeScanner == null) {
        Intrinsics.throwUninitializedPropertyAccessException("barcodeScanner");
        throw null;
      }
      arrayList.add(gmsBarcodeScanner);
      // The listener is attached to the request, so it gets install state updates while the
      // install runs.
      ModuleInstallRequest moduleInstallRequest = ModuleInstallRequest.newBuilder().addApi(gmsBarcodeScanner).setListener(installStateListener).build();
      ModuleInstallClient moduleInstallClient = fragment2.moduleInstallClient;
      if (moduleInstallClient == null) {
        Intrinsics.throwUninitializedPropertyAccessException("moduleInstallClient");
        throw null;
      }
      Task<ModuleInstallResponse> installModules = moduleInstallClient.installModules(moduleInstallRequest);
      InstallResultHandler handler = new InstallResultHandler(fragment2);
      // Wraps the Kotlin handler so the Task can call it as its success listener.
      com.google.mlkit.vision.demo.kotlin.FunctionSuccessListener adapter = new com.google.mlkit.vision.demo.kotlin.FunctionSuccessListener(handler, 3);
      Task<ModuleInstallResponse> task2 = installModules;
      Objects.requireNonNull(task2);
      // Success is delivered on the main thread executor, so the handler can start the scan or
      // show a snackbar. The failure listener has no executor, so the Tasks API also runs it on
      // the main thread.
      task2.addOnSuccessListener(TaskExecutors.MAIN_THREAD, adapter);
      task2.addOnFailureListener(new ScanCallbacks(fragment2));
    }
    return Unit.INSTANCE;
  }
}
