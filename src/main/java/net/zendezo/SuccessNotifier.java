/*
 * Runnable posted to a Downloader's handler that passes the finished download's URL and file path
 * to its listener.
 */
package net.zendezo;

public final class SuccessNotifier implements Runnable {
    public final String filePath;
    public final Downloader downloader;
    public final String url;

    public SuccessNotifier(Downloader downloader, String url, String filePath) {
        this.downloader = downloader;
        this.url = url;
        this.filePath = filePath;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.downloader.listener.onSuccess(this.url, this.filePath);
    }
}
