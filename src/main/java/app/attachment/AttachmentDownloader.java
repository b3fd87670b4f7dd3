/*
 * Once the permission request succeeds, builds an https download request for the attachment url
 * with an auth header and a file name taken from the url, then enqueues it with the system
 * DownloadManager. The id that enqueue returns is stored in PreferenceStore under REQUEST_ID.
 */
package app.attachment;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.URLUtil;

import app.config2.PreferenceStore;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.common.view.AttachmentViewerActivity;

import java.util.List;

import kotlin.text.StringsKt;
import app.permission.PermissionGroups;

//  Permission callback
// ─────────────────────────────────────────────────────────────
public final class AttachmentDownloader implements PermissionGroups.PermissionRequester.PermissionCallback {
    public final String url;
    public final AttachmentViewerActivity activity;

    @Override
    public void onGranted() {
        Uri uri = Uri.parse(!StringsKt.startsWith(url, "https", false) ?
                StringsKt.replace(url, "http", "https", false) : url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // The header carries the logged-in encryption key when a user is logged in, otherwise the
        // pre-login key.
        request.addRequestHeader("AUTH_TOKEN", SharedUser.isLoggedIn() ?
                SharedUser.getEncryptionKey() : SharedUser.getPreLoginEncryptionKey());
        // The file name is taken from the url, so each download keeps its own name and extension.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, null, null));
        Object systemService = activity.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager downloadManager = systemService instanceof DownloadManager ?
                (DownloadManager) systemService : null;
        // If the download service is not a DownloadManager, nothing is enqueued and null is stored
        // under REQUEST_ID.
        PreferenceStore.put("REQUEST_ID", downloadManager != null ? Long.valueOf(downloadManager.enqueue(request)) : null);
    }

    public AttachmentDownloader(String url, AttachmentViewerActivity activity) {
        this.url = url;
        this.activity = activity;
    }

    @Override
    public void onDenied(List<PermissionDeniedResponse> deniedPermissions) { }
}
