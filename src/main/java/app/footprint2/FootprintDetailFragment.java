/*
 * Shows one green-footprint place in detail: its name, type, address, distance, rating, website
 * and phone, plus an embedded map. The data does not travel in the fragment arguments.
 * ArgumentFactory.createArguments writes the chosen location and place list into static fields and
 * returns an empty Bundle, and onViewCreated later reads the first list entry from those statics.
 * So createArguments must run before the view is created, and every instance shares that state.
 * Views are found through a per-instance id cache that is cleared with the view, and map setup
 * goes to MapStyleCallback in mode 0.
 */
package app.footprint2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.chooser2.ClickRouter;
import app.clicks2.ClickDispatcher;
import app.util2.AppUtils;

import com.google.android.gms.maps.model.LatLng;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import map.place.MapPlace;

import app.map.MapInitializer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;

public final class FootprintDetailFragment extends BasePickerFragment {
    /**
     * This list is static, so it outlives any one fragment. onViewCreated reads only index 0, so
     * an empty list throws IndexOutOfBoundsException there.
     */
    public static ArrayList<MapPlace> footprints = new ArrayList<>();
    public static boolean reloadPending;
    public static LatLng selectedLocation;
    public static final ArgumentFactory factory = new ArgumentFactory();
    /**
     * Maps Integer view ids to views found under getView(). The map uses raw types, so each value
     * is cast at its call site.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    public static final class ArgumentFactory {
        /**
         * The returned Bundle carries nothing; the data passes through the static fields set here.
         * Each call overwrites what the previous call left, so a second call made before a
         * fragment's view is created changes what that fragment shows.
         */
        public static Bundle createArguments(LatLng latLng, ArrayList arrayList) {
            ArgumentFactory argumentFactory = FootprintDetailFragment.factory;
            Bundle bundle = new Bundle();
            FootprintDetailFragment.selectedLocation = latLng;
            FootprintDetailFragment.footprints = arrayList;
            FootprintDetailFragment.reloadPending = false;
            return bundle;
        }
    }

    public FootprintDetailFragment() {
        super();
    }

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    // Looks a view up by id once and caches it
    public final View findViewCached(int i6) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(Integer.valueOf(i6));
        // On a miss, the lookup searches the current root view. If there is no view yet, or the id
        // is not found, it returns null without caching anything, so a later call tries the lookup
        // again.
        if (view == null) {
            View view2 = getView();
            if (view2 != null) {
                view = view2.findViewById(i6);
                if (view != null) {
                    linkedHashMap.put(Integer.valueOf(i6), view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        // The title is the localized label in upper case, using the device's default locale. The
        // other header options are left at the helper's defaults.
        return BasePickerFragment.buildToolbarHeader$default(this, getMlString(R.string.ML_DASHBOARD_Lbl_GreenFootprint).toUpperCase(Locale.getDefault()), null, null, false, 14, null);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.footprint_detail_fragment, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache after the view is torn down drops the references to the old views. A
        // recreated view is then searched again instead of returning the old views.
        this.viewCache.clear();
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        getArguments();
        // The phone number is read first because it decides below whether the call row is shown.
        // Like every value on this screen, it comes from index 0.
        String str = footprints.get(0).phoneNo;
        TextView textView = (SCMTextView) findViewCached(R.id.lblWebsite);
        if (textView != null) {
            textView.setText(getMlString(R.string.ML_WEBSITE));
        }
        TextView textView2 = (SCMTextView) findViewCached(R.id.tvWebsite);
        if (textView2 != null) {
            textView2.setText(footprints.get(0).webSite);
        }
        TextView textView3 = (SCMTextView) findViewCached(R.id.tvType);
        if (textView3 != null) {
            textView3.setText(footprints.get(0).locationType);
        }
        TextView textView4 = (SCMTextView) findViewCached(R.id.tvName);
        if (textView4 != null) {
            textView4.setText(footprints.get(0).name);
        }
        // The title and subtitle are joined with no separator; for example, "12 Main St" and
        // "Springfield" give "12 Main StSpringfield".
        String str2 = footprints.get(0).fpTitle + footprints.get(0).fpSubtitle;
        TextView textView5 = (SCMTextView) findViewCached(R.id.tvAddress);
        if (textView5 != null) {
            textView5.setText(str2);
        }
        TextView textView6 = (SCMTextView) findViewCached(R.id.tvDistance);
        if (textView6 != null) {
            // The distance is joined to " Miles" and used as the format string with no arguments;
            // for example, 2.5 becomes "2.5 Miles".
            String format = String.format(footprints.get(0).distance + " Miles", Arrays.copyOf(new Object[0], 0));
            textView6.setText(format);
        }
        TextView textView7 = (SCMTextView) findViewCached(R.id.tvRating);
        if (textView7 != null) {
            textView7.setText(String.valueOf(footprints.get(0).rating));
        }
        // The call row shows only for a non-empty number that is not the literal text "null". An
        // empty string or "null" hides both llCall and viewCall, while "5551234" shows them. A
        // null phoneNo throws on length().
        boolean z10 = false;
        if (str.length() > 0) {
            z10 = true;
        }
        if (!z10 || "null".equals(str)) {
            LinearLayout linearLayout = (LinearLayout) findViewCached(R.id.llCall);
            if (linearLayout != null) {
                AppUtils.setGone(linearLayout);
            }
            View findViewCached = findViewCached(R.id.viewCall);
            if (findViewCached != null) {
                AppUtils.setGone(findViewCached);
            }
        } else {
            LinearLayout linearLayout2 = (LinearLayout) findViewCached(R.id.llCall);
            if (linearLayout2 != null) {
                AppUtils.showView(linearLayout2);
            }
            View findViewCached2 = findViewCached(R.id.viewCall);
            if (findViewCached2 != null) {
                AppUtils.showView(findViewCached2);
            }
        }
        TextView textView8 = (SCMTextView) findViewCached(R.id.lblCall);
        if (textView8 != null) {
            textView8.setText(getMlString(R.string.ML_CALL));
        }
        TextView textView9 = (SCMTextView) findViewCached(R.id.tvCall);
        if (textView9 != null) {
            textView9.setText(footprints.get(0).phoneNo);
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            MapInitializer.MapHelper companion = MapInitializer.MapHelper;
            FragmentManager childFragmentManager = getChildFragmentManager();
            // Map setup runs only while the fragment is attached to an activity. The mode-0
            // callback casts its owner back to this class, so this mode and this owner must stay
            // paired.
            companion.initialize(activity, childFragmentManager, new MapStyleCallback(this, 0));
        }
        SCMTextView sCMTextView = (SCMTextView) findViewCached(R.id.tvWebsite);
        if (sCMTextView != null) {
            // Website clicks and phone clicks go to two different dispatcher classes. Each
            // dispatcher is bound to this fragment with its own mode number.
            sCMTextView.setOnClickListener(new app.attachment.ClickDispatcher(this, 6));
        }
        SCMTextView sCMTextView2 = (SCMTextView) findViewCached(R.id.tvCall);
        if (sCMTextView2 != null) {
            sCMTextView2.setOnClickListener(new ClickDispatcher(this, 3));
        }
        ((SCMButton) findViewCached(R.id.btnDirections)).setOnClickListener(new ClickRouter(this, 1));
    }

    @Override
    public final void onRefresh() {
    }

    /**
     * Moves the camera to the given point and zoom level without animation. A null map is ignored.
     */
    public final void moveCamera(com.google.android.gms.maps.GoogleMap googleMap, LatLng latLng, float f10) {
        if (googleMap != null) {
            googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, f10));
        }
    }
}
