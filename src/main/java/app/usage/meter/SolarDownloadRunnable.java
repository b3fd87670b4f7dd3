package app.usage.meter;

/**
 * The solar users' download, started off the main thread by NextButtonClickListener: it requests
 * the download id on the solar service path (MeterPageClickListener's id request, which picks the
 * SolarAPI URL for a solar user); FetchTokenCallback then builds the download URL and starts it.
 */
public final class SolarDownloadRunnable implements Runnable {
    public final GreenButtonDownloadFragment owner;

    public SolarDownloadRunnable(GreenButtonDownloadFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The listener is called directly, with no view clicked; kind 2 is the download id
        // request, which then starts the download.
        new MeterPageClickListener(this.owner, 2).onClick(null);
    }
}
