/*
 * Runs after the storage permission request from the download screen. When permission is denied,
 * it re-enables the Next button so the user can try again. When permission is granted, it builds a
 * DownloadManager request for the given URL. The request carries two auth headers and is saved to
 * the public Downloads folder as GreenButton_<meter>.xml. The id returned by enqueue is stored
 * under "REQUEST_ID".
 */
package app.usage.meter;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.module.usage.model.UsageMeterData;
import com.pelnelio.tatapower.R;

import java.util.List;

import app.config2.PreferenceStore;

import kotlin.text.StringsKt;

import app.permission.PermissionGroups;

public final class GreenButtonDownloadListener implements PermissionGroups.PermissionRequester.PermissionCallback {
    public final String accessToken;
    public final String downloadUrl;
    public final GreenButtonDownloadFragment fragment;

    public GreenButtonDownloadListener(String downloadUrl, String accessToken, GreenButtonDownloadFragment fragment) {
        this.downloadUrl = downloadUrl;
        this.accessToken = accessToken;
        this.fragment = fragment;
    }

    @Override
    public final void onDenied(List<PermissionDeniedResponse> deniedResponses) {
        // NextButtonClickListener disables this button when it starts a request, so a denial has
        // to turn it back on.
        SCMButton button = (SCMButton) this.fragment._$_findCachedViewById(R.id.btnNext);
        if (button != null) {
            button.setEnabled(true);
        }

    }

    @Override
    public final void onGranted() {
        // The second header value joins the pre-login token key and id with a colon, for example
        // "key:id".
        String tokenHeader = SharedUser.getPreLoginTokenKey() + ":" + SharedUser.getPreLoginTokenId();
        Uri uri = Uri.parse(!StringsKt.startsWith(this.downloadUrl, "https", false)
                ? StringsKt.replace(this.downloadUrl, "http", "https", false) : this.downloadUrl);
        // AUTH_TOKEN carries the token passed to the constructor, and ACCESS_TOKEN carries the
        // pre-login key and id.
        DownloadManager.Request request = new DownloadManager.Request(uri).addRequestHeader("AUTH_TOKEN", this.accessToken)
                .addRequestHeader("ACCESS_TOKEN", tokenHeader);
        GreenButtonDownloadFragment fragment = this.fragment;
        String directory = Environment.DIRECTORY_DOWNLOADS;
        StringBuilder fileName = new StringBuilder("GreenButton_");
        UsageMeterData meter = fragment.getMeter();
        Long requestId = null;
        String meterPart;
        // The comparison is case-sensitive. A meter whose number is exactly "All" keeps the full
        // text, giving "GreenButton_All.xml".
        if (StringsKt.equals(meter != null ? meter.getMeterNumber() : null, "All", false)) {
            UsageMeterData selectedMeter = fragment.getMeter();
            if (selectedMeter != null) {
                meterPart = selectedMeter.getMeterNumber();
            } else {
                meterPart = null;
            }
        } else {
            UsageMeterData selectedMeter = fragment.getMeter();
            if (selectedMeter != null) {
                String meterNumber = selectedMeter.getMeterNumber();
                if (meterNumber != null) {
                    // Only the last six characters of the meter number go into the file name
                    int startIndex = Math.max(0, meterNumber.length() - 6);
                    UsageMeterData currentMeter = fragment.getMeter();
                    String currentNumber;
                    if (currentMeter != null && (currentNumber = currentMeter.getMeterNumber()) != null) {
                        meterPart = currentNumber.substring(startIndex);
                    } else {
                        meterPart = null;
                    }
                } else {
                    meterPart = null;
                }
            } else {
                meterPart = null;
            }
        }

        // StringBuilder.append writes a null meterPart as the text "null". So a missing meter or
        // number gives "GreenButton_null.xml".
        request.setDestinationInExternalPublicDir(directory, fileName.append(meterPart).append(".xml").toString());
        // In DownloadManager, visibility 1 is VISIBILITY_VISIBLE_NOTIFY_COMPLETED, so the
        // notification stays after the download finishes.
        request.setNotificationVisibility(1);
        Context context = this.fragment.getContext();
        Object systemService;
        if (context != null) {
            // "download" is the value of Context.DOWNLOAD_SERVICE. A detached fragment has no
            // context, and then nothing is enqueued.
            systemService = context.getSystemService("download");
        } else {
            systemService = null;
        }

        DownloadManager manager;
        if (systemService instanceof DownloadManager) {
            manager = (DownloadManager) systemService;
        } else {
            manager = null;
        }

        // enqueue returns the download id. When no DownloadManager is available, requestId stays
        // null and null is saved instead.
        PreferenceStore.saveValue("REQUEST_ID", manager != null ? Long.valueOf(manager.enqueue(request)) : requestId);
    }
}
