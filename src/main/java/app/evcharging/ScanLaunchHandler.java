/*
 * Handles the module availability check before QR scanning on the map screen. When the scanner
 * module is present, it starts a scan for logged-in users and shows a guest-flow snackbar to
 * others. When the module is absent, it requests installation through the fragment's
 * ModuleInstallClient. Install progress goes to a listener inner to the fragment, and success and
 * failure listeners are attached to the install task.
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
import com.pelnelio.tatapower.R;

import androidx.fragment.app.FragmentActivity;
import app.util2.CustomSnackbar;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class ScanLaunchHandler extends Lambda implements Function1 {
    public final MapFragment fragment;

    public ScanLaunchHandler(MapFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        if (((ModuleAvailabilityResponse) object).areModulesAvailable()) {
            SharedUser sharedUser = SharedUser.INSTANCE;
            // Guests are stopped here even though the scanner is available.
            if (SharedUser.isLoggedIn()) {
                MapFragment.startBarcodeScan(this.fragment);
            } else {
                FragmentActivity frag = this.fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(frag, "requireActivity()");
                CustomSnackbar.SnackbarUtils.show(frag, this.fragment.getMlString(R.string.ML_Guest_Flow_Message), 0, null, null, 252);
            }
        } else {
            // The scanner module is not available yet, so it is installed first.
            MapFragment.ModuleInstallProgressListener installListener = this.fragment.new ModuleInstallProgressListener();
            ArrayList modules = new ArrayList();
            GmsBarcodeScanner barcodeScanner = this.fragment.barcodeScanner;
            if (barcodeScanner != null) {
                modules.add(barcodeScanner);
                // The request names only the barcode scanner API and routes install progress to
                // the fragment's listener.
                ModuleInstallRequest request = new ModuleInstallRequest.Builder().addApi(barcodeScanner).setListener(installListener).build();
                ModuleInstallClient moduleInstallClient = this.fragment.moduleInstallClient;
                if (moduleInstallClient != null) {
                    Task<ModuleInstallResponse> task = moduleInstallClient.installModules(request);
                    GuestCheckLambda lambda = new GuestCheckLambda(this.fragment);
                    com.google.mlkit.vision.demo.kotlin.FunctionSuccessListener listener = new com.google.mlkit.vision.demo.kotlin.FunctionSuccessListener(lambda, 4);
                    // The success listener runs on the main thread, so it may touch views. The
                    // failure listener is added without an executor.
                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
                    task.addOnFailureListener(new ScanFailureListener(this.fragment, 1));
                } else {
                    // A null client or a null scanner throws UninitializedPropertyAccessException
                    // here, so both must be set on the fragment before this runs.
                    Intrinsics.throwUninitializedPropertyAccessException("moduleInstallClient");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("codeScannerAPI");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
