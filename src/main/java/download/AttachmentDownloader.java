/*
 * Downloads the file at a URL into the public Downloads directory once the permission request it
 * is registered with reports success. onGranted shows a loading dialog and builds a
 * DownloadManager request that carries an auth token header. It queues that request and records
 * the result in PreferenceStore under "REQUEST_ID".
 */
package download;

import kotlin.text.StringsKt;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.URLUtil;

import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.pelnelio.scm.application.utils.SharedUser;

import java.util.List;

import app.util3.AppUtils;
import app.permission.PermissionGroups;
import app.config2.PreferenceStore;

public final class AttachmentDownloader implements PermissionGroups.PermissionRequester.PermissionCallback {

    public final Context context;

    public final String url;

    public AttachmentDownloader(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public final void onDenied(List<PermissionDeniedResponse> list) {
    }

    @Override
    public final void onGranted() {
        AppUtils.showLoadingDialog(this.context);
        // plain http links are switched to https before downloading
        Uri uri = Uri.parse(StringsKt.startsWith(this.url, "https", false) ? this.url : StringsKt.replace(this.url, "http", "https", false));
        DownloadManager.Request request = new DownloadManager.Request(uri);
        SharedUser sharedUser = SharedUser.instance;
        // The header value depends on login state: the encryption key once the user is logged in,
        // otherwise the pre-login key.
        DownloadManager.Request authorizedRequest = request.addRequestHeader("AUTH_TOKEN", SharedUser.isLoggedIn() ? SharedUser.getEncryptionKey() : SharedUser.getPreLoginEncryptionKey());
        // The file name is taken from the url, so each download keeps its own name and extension.
        authorizedRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(this.url, null, null));
        // "download" is the name of the system download service; the cast below only happens if
        // the service really is a DownloadManager.
        Object systemService = this.context.getSystemService("download");
        DownloadManager downloadManager = null;
        if (systemService instanceof DownloadManager) {
            downloadManager = (DownloadManager) systemService;
        }
        // Stores the id that enqueue returns, or null when no DownloadManager was obtained and
        // nothing was queued.
        PreferenceStore.put("REQUEST_ID", downloadManager != null ? Long.valueOf(downloadManager.enqueue(authorizedRequest)) : null);
    }
}
