package app.dashboard;

import android.view.View;

import app.camera.capture.TaskDispatcher;

import java.util.TimerTask;

/**
 * Timer runs off the UI thread, so the pager step is posted to the view's thread.
 */
public final class ViewPagerAutoScrollTask extends TimerTask {
    public final ScrollableBannerDelegate.ScrollableBannerModule module;
    public final ScrollableBannerDelegate.ScrollableBannerModule.ScrollableBannerModuleData callback;

    public ViewPagerAutoScrollTask(ScrollableBannerDelegate.ScrollableBannerModule module, ScrollableBannerDelegate.ScrollableBannerModule.ScrollableBannerModuleData callback) {
        this.module = module;
        this.callback = callback;
    }

    // Moves the pager on the UI thread
    @Override
    public final void run() {
        View view = this.module.viewPagerPhotos;
        // 24 selects which action TaskDispatcher performs with the module and data.
        view.post(new TaskDispatcher(this.module, this.callback, 24));
    }
}
