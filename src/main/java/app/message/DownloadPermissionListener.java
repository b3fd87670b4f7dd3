/*
 * Starts a download through the system DownloadManager once the permission request is granted; a
 * denial does nothing.
 */
package app.message;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;
import android.webkit.URLUtil;

import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.pelnelio.scm.application.utils.SharedUser;

import java.util.List;

import app.permission.PermissionGroups;

import app.config2.PreferenceStore;

public final class DownloadPermissionListener implements PermissionGroups.PermissionRequester.PermissionCallback {
    public final MessageDetailFragment fragment;
    public final String url;

    @Override
    public final void onDenied(List<PermissionDeniedResponse> list) {
    }

    public DownloadPermissionListener(MessageDetailFragment messageDetailFragment, String str) {
        this.fragment = messageDetailFragment;
        this.url = str;
    }

    @Override
    public final void onGranted() {
        this.fragment.showLoader();
        // Downloads always go over https
        Uri parse = Uri.parse(!kotlin.text.StringsKt.startsWith(this.url, "https", false) ? kotlin.text.StringsKt.replace(this.url, "http", "https", false) : this.url);
        DownloadManager.Request request = new DownloadManager.Request(parse);
        // Sends the stored auth token in an AUTH_TOKEN header.
        DownloadManager.Request authorizedRequest = request.addRequestHeader("AUTH_TOKEN", SharedUser.getAuthToken());
        // The saved name is guessed from the URL before the https rewrite, and the file goes to
        // the public Downloads folder.
        authorizedRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(this.url, null, null));
        Object systemService = this.fragment.requireActivity().getSystemService("download");
        DownloadManager downloadManager = null;
        if (systemService instanceof DownloadManager) {
            downloadManager = (DownloadManager) systemService;
        }
        // The id from enqueue is stored under REQUEST_ID; if the download service can't be
        // obtained, nothing is queued and null is stored.
        PreferenceStore.save("REQUEST_ID", downloadManager != null ? Long.valueOf(downloadManager.enqueue(authorizedRequest)) : null);
    }
}
