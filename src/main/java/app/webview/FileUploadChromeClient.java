/*
 * Answers WebView file-input requests by storing the WebView's callback on the upload activity. It
 * then starts a system chooser for content of any type, under the activity's requestCode.
 */
package app.webview;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.pelnelio.scm.module.browser.view.SCMBrowserForFileUploadActivity;

import app.base2.BaseActivity;

public final class FileUploadChromeClient extends WebChromeClient {

    public final SCMBrowserForFileUploadActivity activity;

    @Override
    public final boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {

        // Replaces any callback the activity still held from an earlier request.
        activity.filePathCallback = valueCallback;

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");

        BaseActivity bActivity = activity;
        Intent chooser = Intent.createChooser(intent, "File Chooser");
        bActivity.startActivityForResult(chooser, activity.requestCode);
        // Returning true tells the WebView that this client takes over the request and its
        // callback.
        return true;
    }

    public FileUploadChromeClient(SCMBrowserForFileUploadActivity activity) {
        this.activity = activity;
    }
}
