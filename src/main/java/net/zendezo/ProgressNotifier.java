/*
 * Runnable posted to a Downloader's handler that passes a progress snapshot to its listener.
 */
package net.zendezo;

public final class ProgressNotifier implements Runnable {
    public final int bytesDownloaded;
    public final Downloader downloader;
    public final int totalBytes;

    public ProgressNotifier(Downloader downloader, int bytesDownloaded, int totalBytes) {
        this.downloader = downloader;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytes = totalBytes;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // totalBytes is the raw content length, so it may be -1 when the server sent none.
        this.downloader.listener.onProgress(this.bytesDownloaded, this.totalBytes);
    }
}
