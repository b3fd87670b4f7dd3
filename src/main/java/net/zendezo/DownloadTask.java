/*
 * Downloads a URL to a file on whatever thread runs the task, and reports back through the
 * Downloader's Handler. Bytes are copied in 1024-byte chunks. Progress, success and errors are
 * each wrapped in a notifier Runnable and posted to the handler, so listener calls run on that
 * handler's thread. If the handler is null, nothing is reported.
 */
package net.zendezo;

import android.os.Handler;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class DownloadTask implements Runnable {
    public final String filePath;
    public final Downloader downloader;
    public final String url;

    public DownloadTask(Downloader downloader, String filePath, String url) {
        this.downloader = downloader;
        this.filePath = filePath;
        this.url = url;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            File file = new File(this.filePath);
            // The output file is opened before the URL is parsed, so an existing file at filePath
            // is truncated even when the URL proves malformed.
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(this.url).openConnection();
            // getContentLength returns -1 when the length is unknown or larger than
            // Integer.MAX_VALUE, and that value is passed on unchanged as totalBytes.
            int contentLength = httpURLConnection.getContentLength();
            byte[] buffer = new byte[1024];
            BufferedInputStream bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream());
            int bytesSinceProgress = 0;
            int totalRead = 0;
            while (true) {
                // read blocks until at least one byte arrives, or returns -1 at the end of the
                // stream, so the else branch marks the end of the download.
                int read = bufferedInputStream.read(buffer);
                if (read > 0) {
                    fileOutputStream.write(buffer, 0, read);
                    // totalRead is an int, so counts past Integer.MAX_VALUE wrap to negative
                    // values.
                    totalRead += read;
                    bytesSinceProgress += read;
                    Downloader downloader = this.downloader;
                    // Progress is reported after every 150 KB read
                    if (downloader.listener != null && bytesSinceProgress > 153600) {
                        Handler handler = downloader.handler;
                        if (handler != null) {
                            // Progress is posted only when a listener is set, but success and
                            // error are posted whenever the handler exists.
                            handler.post(new ProgressNotifier(downloader, totalRead, contentLength));
                        }
                        bytesSinceProgress = 0;
                    }
                } else {
                    // The connection and file are closed before success is posted, so the listener
                    // receives a fully written file.
                    httpURLConnection.disconnect();
                    fileOutputStream.close();
                    Downloader downloader2 = this.downloader;
                    String str = this.url;
                    String str2 = this.filePath;
                    Handler handler2 = downloader2.handler;
                    if (handler2 != null) {
                        handler2.post(new SuccessNotifier(downloader2, str, str2));
                        return;
                    }
                    return;
                }
            }
        } catch (MalformedURLException e) {
            // Both a malformed URL and other I/O failures, such as a missing directory for
            // filePath, post the same ErrorNotifier.
            Downloader downloader3 = this.downloader;
            Handler handler3 = downloader3.handler;
            if (handler3 != null) {
                handler3.post(new ErrorNotifier(downloader3, e));
            }
        } catch (IOException e) {
            Downloader downloader4 = this.downloader;
            Handler handler4 = downloader4.handler;
            if (handler4 != null) {
                handler4.post(new ErrorNotifier(downloader4, e));
            }
        }
    }
}
