/*
 * Handles the result of a permission request. When permission is granted, it downloads a tutorial
 * video through the system DownloadManager into the public Downloads folder and stores the
 * enqueued request id in PreferenceStore under REQUEST_ID; a denial does nothing.
 */
package app.payment;

import kotlin.text.StringsKt;
import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;

import app.config2.PreferenceStore;

import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.pelnelio.scm.application.utils.SharedUser;

import java.util.List;


import app.permission.PermissionGroups;

public final class VideoTutorialDownloadListener implements PermissionGroups.PermissionRequester.PermissionCallback {
    public final String videoUrl;
    public final RegistrationStep1Fragment fragment;

    public VideoTutorialDownloadListener(final RegistrationStep1Fragment fragmentReference, String videoUrl) {
        this.fragment = fragmentReference;
        this.videoUrl = videoUrl;
    }

    @Override
    public void onGranted() {
        this.fragment.hideLoader();
        String url = this.videoUrl;
        if (!StringsKt.startsWith(url, "https", false)) {
            url = StringsKt.replace(this.videoUrl, "http", "https", false);
        }
        DownloadManager.Request request = (new DownloadManager.Request(Uri.parse(url))).addRequestHeader("AUTH_TOKEN", SharedUser.getPreLoginEncryptionKey());
        // The file is saved under one fixed name in the public Downloads directory.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "VideoTutorial.mp4");

        // When the service is missing or is not a DownloadManager, nothing is enqueued and null is
        // stored under REQUEST_ID.
        Object systemService = this.fragment.requireActivity().getSystemService("download");
        if (!(systemService instanceof DownloadManager)) {
            systemService = null;
        }
        DownloadManager manager = (DownloadManager)systemService;
        PreferenceStore.put("REQUEST_ID", manager != null ? Long.valueOf(manager.enqueue(request)) : null);
    }

    @Override
    public void onDenied(List<PermissionDeniedResponse> permissions) {
    }
}
