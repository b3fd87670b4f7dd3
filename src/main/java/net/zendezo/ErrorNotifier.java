/*
 * Runnable posted to a Downloader's handler that reports a failed download to its listener.
 */
package net.zendezo;

public final class ErrorNotifier implements Runnable {
    public final Exception exception;
    public final Downloader downloader;

    public ErrorNotifier(Downloader downloader, Exception exception) {
        this.downloader = downloader;
        this.exception = exception;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The stored exception is not passed on, because onError takes no arguments.
        this.downloader.listener.onError();
    }
}
