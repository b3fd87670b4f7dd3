package app.tasks;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import com.pelnelio.tatapower.R;

import app.dashboard.ScrollableImagesAdapterDelegate;
import app.help.ImageSliderDialogFragment;
import app.images.ImagesDataItem;

/**
 * A step posted to the UI thread; kind selects the action. Kind 18 moves the image slider dialog's
 * pager (SliderAutoScrollTask), kind 25 the dashboard's image pager (PhotoPagerAutoScrollTask), on
 * by one page.
 */
public final class DeferredToolbarUpdate implements Runnable {
    public final Object target;
    public final Object payload;
    public final int kind;

    /**
     * The types of target and payload depend on kind. A wrong pairing throws a ClassCastException
     * when run, not here.
     */
    public DeferredToolbarUpdate(Object target, Object payload, int kind) {
        this.target = target;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kinds other than 18 and 25 do nothing.
        switch (kind) {
            case 18: {
                ImageSliderDialogFragment fragment = (ImageSliderDialogFragment) target;
                ViewPager2 pager = (ViewPager2) fragment.getCachedView(R.id.viewPagerPhotos);
                // One page on, back to the first after the last.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % fragment.imageList.size());
                break;
            }
            case 25: {
                ScrollableImagesAdapterDelegate.ScrollableImagesModule module =
                        (ScrollableImagesAdapterDelegate.ScrollableImagesModule) target;
                ScrollableImagesAdapterDelegate.ScrollableImagesModule.ModuleData data =
                        (ScrollableImagesAdapterDelegate.ScrollableImagesModule.ModuleData) payload;
                // The page count comes from the payload's image list, not from the pager's
                // adapter, so the two must hold the same number of items.
                ViewPager2 viewPagerPhotos = module.viewPagerPhotos;
                // One page on, back to the first after the last; an empty image list makes the
                // modulo throw.
                ArrayList<ImagesDataItem> images = data.getListOfImages();
                viewPagerPhotos.setCurrentItem((viewPagerPhotos.getCurrentItem() + 1) % images.size());
                break;
            }
        }
    }
}
