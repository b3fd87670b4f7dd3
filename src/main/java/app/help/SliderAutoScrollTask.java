/*
 * On each tick of ImageSliderDialogFragment's Timer, posts a DeferredToolbarUpdate to the photo
 * pager, but only when the pager and the image list both exist.
 */
package app.help;

import androidx.viewpager2.widget.ViewPager2;

import com.pelnelio.tatapower.R;

import java.util.TimerTask;

public final class SliderAutoScrollTask extends TimerTask {
    public static final int DELAY_MS = 0;
    public final ImageSliderDialogFragment owner;

    public SliderAutoScrollTask(ImageSliderDialogFragment imageSliderDialogFragment) {
        this.owner = imageSliderDialogFragment;
    }

    @Override
    public void run() {
        // Runs on the Timer thread, so the work is posted to the pager. Exceptions are caught
        // because a TimerTask that throws cancels its Timer.
        try {
            if (owner.getCachedView(R.id.viewPagerPhotos) != null && owner.imageList != null) {
                ((ViewPager2) owner.getCachedView(R.id.viewPagerPhotos)).post(new app.tasks.DeferredToolbarUpdate(owner, null, 18));
            }
        } catch (Exception ignored) { }
    }
}
