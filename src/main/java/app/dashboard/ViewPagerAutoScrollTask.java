/*
 * Timer task that posts a TaskDispatcher for the banner pager module to the pager view's message
 * queue on each run. The work then happens on the UI thread instead of the timer's background
 * thread.
 */
package app.dashboard;

import android.view.View;

import app.camera.capture.TaskDispatcher;

import java.util.TimerTask;

public final class ViewPagerAutoScrollTask extends TimerTask {
    public final ScrollableBannerAdapterDelegate.ScrollableBannerModule module;
    public final ScrollableBannerAdapterDelegate.ScrollableBannerModule.ModuleData callback;

    public ViewPagerAutoScrollTask(ScrollableBannerAdapterDelegate.ScrollableBannerModule module, ScrollableBannerAdapterDelegate.ScrollableBannerModule.ModuleData callback) {
        this.module = module;
        this.callback = callback;
    }

    // Moves the pager on the UI thread
    @Override
    public final void run() {
        View view = this.module.viewPagerPhotos;
        // viewPagerPhotos must already be set when the timer fires, or the post call throws.
        view.post(new TaskDispatcher(this.module, this.callback, 24));
    }
}
