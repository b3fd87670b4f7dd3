/*
 * Receives the result of a file-save picker and copies the viewer's cached file, named by
 * pendingFilePath, to the chosen location. The whole file is read into memory, then written
 * through the content resolver's output stream for the returned URI. Errors while opening or
 * writing the destination show a toast, while errors reading the cached file are only printed.
 */
package pdfviewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.util2.AppUtils;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.module.pdfviewer.view.PDFViewerActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

import kotlin.jvm.internal.Intrinsics;

import org.apache.commons.io.IOUtils;

public final class SaveFileResultCallback implements ActivityResultCallback {
    public final PDFViewerActivity activity;

    @Override
    public final void onActivityResult(Object obj) {
        PDFViewerActivity activity = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Cancelled or failed picks write nothing.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent intent = activityResult.getData();
            // The intent and its URI must both be present; without a URI there is nowhere to
            // write, so the callback returns silently.
            if (intent != null && intent.getData() != null) {
                try {
                    Intent intent2 = activityResult.getData();
                    Intrinsics.checkNotNull(intent2);
                    Uri data = intent2.getData();
                    Intrinsics.checkNotNull(data);
                    // Opening or reading the cached file can throw, for example when it no longer
                    // exists; the outer catch only prints the error and shows the user nothing.
                    File file = new File(AppUtils.trimToEmpty(activity.pendingFilePath));
                    FileInputStream fis = new FileInputStream(file);
                    byte[] bytes = IOUtils.toByteArray(fis);
                    Intrinsics.checkNotNullExpressionValue(bytes, "toByteArray(FileInputStr\u2026(cacheFilePath.clean())))");
                    try {
                        OutputStream stream = activity.getContentResolver().openOutputStream(data);
                        // openOutputStream may return null, in which case nothing is written and
                        // no error is shown.
                        if (stream != null) {
                            stream.write(bytes);
                            stream.close();
                        }
                    } catch (Exception ex) {
                        GlobalAccess.Companion companion2 = GlobalAccess.Companion;
                        Context context2 = GlobalAccess.appContext;
                        Intrinsics.checkNotNull(context2);
                        ex.printStackTrace();
                        Toast.makeText(context2, "Could not save the file.", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception ioException) {
                    ioException.printStackTrace();
                }
            }
        }
    }

    public SaveFileResultCallback(PDFViewerActivity activity) {
        this.activity = activity;
    }
}
