/*
 * Timer task that posts a DeferredToolbarUpdate for the photo pager module to the pager view's
 * message queue on each run. The work then happens on the UI thread instead of the timer's
 * background thread.
 */
package app.dashboard;

import android.view.View;

import app.tasks.DeferredToolbarUpdate;

import java.util.TimerTask;

public final class PhotoPagerAutoScrollTask extends TimerTask {
    public final ScrollableImagesAdapterDelegate.ScrollableImagesModule module;
    public final ScrollableImagesAdapterDelegate.ScrollableImagesModule.ModuleData callback;

    public PhotoPagerAutoScrollTask(ScrollableImagesAdapterDelegate.ScrollableImagesModule module, ScrollableImagesAdapterDelegate.ScrollableImagesModule.ModuleData callback) {
        this.module = module;
        this.callback = callback;
    }

    // Moves the pager on the UI thread
    @Override
    public final void run() {
        View view = this.module.viewPagerPhotos;
        // viewPagerPhotos must already be set when the timer fires, or the post call throws.
        view.post(new DeferredToolbarUpdate(this.module, this.callback, 25));
    }
}
