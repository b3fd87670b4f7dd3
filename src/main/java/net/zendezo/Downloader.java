/*
 * Pairs the Handler that notifications are posted to with the listener that receives them; both
 * fields can be reassigned.
 */
package net.zendezo;

import android.os.Handler;

public final class Downloader {
    public Handler handler;
    public DownloadListener listener;

    public Downloader(Handler handler, DownloadListener downloadListener) {
        this.handler = handler;
        this.listener = downloadListener;
    }
}
