/*
 * Callbacks for download progress, success and failure, delivered on a Downloader's handler.
 */
package net.zendezo;

public interface DownloadListener {
    void onError();

    void onProgress(int bytesDownloaded, int totalBytes);

    void onSuccess(String url, String filePath);
}
