/*
 * Shows a full-screen, cancelable dialog with a swipeable image pager and a dot indicator, fed by
 * an image list passed in the fragment arguments under "imageLists". onViewCreated reads the list,
 * attaches a PopupImageAdapter and links the indicator to the pager. For some utility types it
 * also starts a Timer whose SliderAutoScrollTask posts work to the pager. The Timer and the view
 * cache follow the view lifecycle and are released in onDestroyView.
 */
package app.help;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.viewpager2.widget.ViewPager2;

import app.base2.BaseDialogFragment;
import app.util2.AppUtils;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import kotlin.jvm.internal.Intrinsics;

import app.images.ImagesDataItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Timer;

public final class ImageSliderDialogFragment extends BaseDialogFragment {
    public static final Companion Companion;
    /**
     * Null when the arguments are missing or do not hold the list; SliderAutoScrollTask checks it
     * and does nothing while it is null.
     */
    public ArrayList<ImagesDataItem> imageList;
    /**
     * View lookups keyed by resource id; they are valid only for the current view hierarchy.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Follows the view lifecycle: it is created in onViewCreated and is cancelled and set back to
     * null in onDestroyView.
     */
    private Timer sliderTimer;

    public static final class Companion {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The pop-up theme is applied in onCreate, before the dialog itself is built.
        setStyle(2, R.style.NewPopUpDialog);
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
        }
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
        // The window layout is set in onStart, after the dialog and its window have been created;
        // MATCH_PARENT in both directions makes the dialog fill the screen.
        if (dialog != null && (window = dialog.getWindow()) != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.custom_dialog_fragment, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // getParcelableArrayList returns null when the key is absent, which leaves imageList null.
        this.imageList = arguments != null ? arguments.getParcelableArrayList("imageLists") : null;
        ViewPager2 viewPager2 = (ViewPager2) getCachedView(R.id.viewPagerPhotos);
        if (viewPager2 != null) {
            AppUtils.showView(viewPager2);
        }
        WormDotsIndicator wormDotsIndicator = (WormDotsIndicator) getCachedView(R.id.dotsIndicator);
        if (wormDotsIndicator != null) {
            AppUtils.showView(wormDotsIndicator);
        }
        ViewPager2 viewPager23 = (ViewPager2) getCachedView(R.id.viewPagerPhotos);
        if (viewPager23 != null) {
            // With no image list the pager gets a null adapter and shows no pages.
            PopupImageAdapter adapter = null;
            ArrayList<ImagesDataItem> list = this.imageList;
            if (list != null) {
                Context context = ((ViewPager2) getCachedView(R.id.viewPagerPhotos)).getContext();
                Intrinsics.checkNotNullExpressionValue(context, "viewPagerPhotos.context");
                adapter = new PopupImageAdapter(context, list, this);
            }
            viewPager23.setAdapter(adapter);
        }
        WormDotsIndicator pagerDotsIndicator = (WormDotsIndicator) getCachedView(R.id.dotsIndicator);
        if (pagerDotsIndicator != null) {
            ViewPager2 viewPager24 = (ViewPager2) getCachedView(R.id.viewPagerPhotos);
            // The pager must exist whenever the indicator does, because this not-null check throws
            // otherwise.
            Intrinsics.checkNotNullExpressionValue(viewPager24, "viewPagerPhotos");
            pagerDotsIndicator.setViewPager2(viewPager24);
        }
        if (SharedUser.isUtilityTypeFive() || SharedUser.isUtilityTypeInRange() || SharedUser.isUtilityTypeSix()) {
            // Fires every 3 s after a 3 s delay; the Timer is cancelled in onDestroyView.
            if (this.sliderTimer != null) {
                // Any earlier timer is cancelled first, so a recreated view does not leave two
                // timers driving the pager.
                this.sliderTimer.cancel();
            }
            this.sliderTimer = new Timer();
            this.sliderTimer.schedule(new SliderAutoScrollTask(this), 3000L, 3000L);
        }
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled before the base teardown so no tick runs against a view being
        // destroyed; setting it to null lets onViewCreated start a fresh one.
        if (this.sliderTimer != null) {
            this.sliderTimer.cancel();
            this.sliderTimer = null;
        }
        super.onDestroyView();
        clearCache();
    }

    @Override
    public void clearCache() {
        this.viewCache.clear();
    }

    public View getCachedView(int i) {
        View view;
        // This lookup uses the requested id. Misses are not cached, so a later call made after the
        // view exists will still find it.
        Integer valueOf = Integer.valueOf(i);
        LinkedHashMap map = this.viewCache;
        View view2 = (View) map.get(valueOf);
        if (view2 != null) {
            return view2;
        }
        View view3 = getView();
        // Returns null when there is no view yet or when the id is not in it.
        if (view3 == null || (view = view3.findViewById(i)) == null) {
            return null;
        }
        map.put(valueOf, view);
        return view;
    }

    static {
        Companion = new Companion();
    }
}
