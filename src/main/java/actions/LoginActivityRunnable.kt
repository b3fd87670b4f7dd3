package actions

import androidx.viewpager2.widget.ViewPager2
import app.images.ImagesDataItem
import com.pelnelio.scm.module.login.view.LoginActivity
import com.pelnelio.tatapower.R

/**
 * Posted by LoginActivity.CarouselTimerTask (kind 19) on the photo pager: shows the next photo
 * of the carousel, back to the first after the last.
 */
class LoginActivityRunnable(
    private val activity: LoginActivity,
    private val list: ArrayList<ImagesDataItem>,
    private val kind: Int
) : Runnable {
    override fun run() {
        // If the pager is not in the current layout, the tick does nothing.
        val pager = activity.findViewById<ViewPager2?>(R.id.viewPagerPhotos) ?: return
        if (list.isNotEmpty()) {
            // The index wraps with the modulo: with 4 photos, item 3 moves to 0. An empty list
            // leaves the pager where it is.
            pager.currentItem = (pager.currentItem + 1) % list.size
        }
    }
}
