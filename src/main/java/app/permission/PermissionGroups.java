/*
 * Groups Android permission names for camera, location, storage and notifications, and shares one
 * requester to check or ask for them. hasPermissions checks each name directly through
 * ContextCompat. requestPermissions hands the whole list to the Dexter library and reports back
 * later through a PermissionCallback: onGranted when all are granted, onDenied with the denied
 * responses otherwise.
 */
package app.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

import kotlin.collections.CollectionsKt;

public final class PermissionGroups {
    /**
     * Each group is a single static ArrayList shared by every caller, so editing one changes it
     * for all later checks and requests.
     */
    public static final ArrayList<String> cameraPermissions = CollectionsKt.arrayListOf(new String[]{"android.permission.CAMERA"});
    public static final PermissionRequester requester = new PermissionRequester();
    public static final ArrayList<String> locationPermissions = CollectionsKt.arrayListOf(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
    public static final ArrayList<String> storagePermissions = CollectionsKt.arrayListOf(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
    public static final ArrayList<String> notificationPermissions = CollectionsKt.arrayListOf(new String[]{"android.permission.POST_NOTIFICATIONS"});

    public static final class PermissionRequester {

        public interface PermissionCallback {
            void onDenied(List<PermissionDeniedResponse> deniedResponses);

            void onGranted();
        }

        /**
         * True only if every name is granted, stopping at the first that is not; an empty list
         * gives true.
         */
        public final boolean hasPermissions(Activity activity, ArrayList<String> arrayList) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(arrayList, "permissionList");
            Iterator<String> it = arrayList.iterator();
            while (it.hasNext()) {
                if (ContextCompat.checkSelfPermission(activity, it.next()) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }

        /**
         * permissionCallback is used without a null check, so it must be non-null. The result
         * comes later, through the listener, once Dexter's check has run.
         */
        public final void requestPermissions(Activity activity, ArrayList<String> arrayList, PermissionCallback permissionCallback) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(arrayList, "permissionList");
            if (arrayList.isEmpty()) {
                permissionCallback.onGranted();
            }
            Dexter.withActivity(activity).withPermissions(arrayList).withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionsChecked(MultiplePermissionsReport report) {
                    // A null report counts as denied, and onDenied then receives null instead of a
                    // list.
                    if (report != null && report.areAllPermissionsGranted()) {
                        permissionCallback.onGranted();
                    } else {
                        permissionCallback.onDenied(report != null ? report.getDeniedPermissionResponses() : null);
                    }
                }

                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                    if (token != null) {
                        token.continuePermissionRequest();
                    }
                }
            }).check();
        }
    }
}
