/*
 * Shows the detail of one outage or of a cluster of outages over a map. onViewCreated parses the
 * outage list stored as JSON in PreferenceStore. It then reads the static flags isClusterMode and
 * showPagerControls, which must be set before the view is created, to choose between the cluster
 * summary, the single-outage block and a ViewPager of per-outage pages. OutagePagerAdapter feeds
 * the pager, and PageChangeListener calls updatePageCounter on every page selection so the "x of
 * y" label follows the pager. findCachedView memoizes view lookups in viewCache, which is emptied
 * when the view is destroyed.
 */
package app.outage2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.config2.PreferenceStore;
import app.footprint2.MapStyleCallback;
import app.map.MapInitializer;
import app.profile3.ActionClickListener;
import app.util2.AppUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.module.outage.model.OutageData;
import com.pelnelio.scm.mumbai.outage.view.MumbaiOutageDetailFragment$initArguments$$inlined$fromJson$1;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class OutageClusterFragment extends BasePickerFragment {
    public static final Companion Companion = new Companion();

    public static com.google.android.gms.maps.model.LatLng selectedLocation;
    public ArrayList<OutageData> outageList = new ArrayList();
    public View clusterDetailLayout;
    public TextView outageStartView;
    public TextView customerCountView;
    /**
     * Static, so the mode is shared by every instance, and onViewCreated reads it once. True picks
     * the cluster summary with totals; false picks the single-outage block, which is filled from
     * the first list entry.
     */
    public static boolean isClusterMode;
    public ViewPager viewPager;
    public View pageControllerLayout;
    public View previousAction;
    public View nextAction;
    public TextView pageCounterView;
    /**
     * Static and true by default. When true, the pager and its page controls are shown and the
     * cluster summary is hidden; when false, the pager and controls are hidden.
     */
    public static boolean showPagerControls = true;
    public View pinDetailLayout;
    /**
     * Maps a view id to the view that findCachedView found for it; it is cleared in onDestroyView
     * so lookups after the view is recreated do not return views of the old layout.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * A single listener instance shared by the next and previous buttons.
     */
    public final ActionClickListener pageActionListener = new ActionClickListener(this, 5);

    @Override
    public ToolbarViews.ToolbarConfig getHeaderConfig() {
        // Titles the toolbar with the localized outages string.
        return BasePickerFragment.buildToolbarHeader(this, getMlString(R.string.ML_OUTAGES), null, null, false, 14, null);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onReset() {
    }

    /**
     * Writes "current of total" with a 1-based page number, so current item 0 in a three-page
     * adapter gives "1 of 3". Nothing happens before the counter view is found, but after that the
     * pager and its adapter must both be set, or the not-null checks throw.
     */
    public void updatePageCounter() {
        TextView textView = pageCounterView;
        if (textView != null) {
            Locale locale = Locale.getDefault();
            ViewPager viewPager = this.viewPager;
            Intrinsics.checkNotNull(viewPager);
            Object[] objArr = new Object[2];
            objArr[0] = Integer.valueOf(viewPager.getCurrentItem() + 1);
            ViewPager viewPager2 = this.viewPager;
            Intrinsics.checkNotNull(viewPager2);
            androidx.viewpager.widget.PagerAdapter adapter = viewPager2.getAdapter();
            Intrinsics.checkNotNull(adapter);
            objArr[1] = Integer.valueOf(adapter.getCount());
            String format = String.format(locale, "%d of %d", Arrays.copyOf(objArr, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
            textView.setText(format);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // The type token supplies the list type that Gson builds from the stored JSON. If parsing
        // yields null, the not-null check on the next line throws, so a parsed list must be stored
        // before this screen opens.
        Object parsed = new Gson().fromJson((String) PreferenceStore.get("OUTAGE_DETAIL_DATA", ""), new MumbaiOutageDetailFragment$initArguments$$inlined$fromJson$1().getType());
        Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson<ArrayLis\u2026lper.OUTAGE_DETAIL_DATA))");
        this.outageList = (ArrayList) parsed;
        this.viewPager = (ViewPager) view.findViewById(R.id.vpOutageDetail);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.vpOutageDetail);
        // The local copy drives the visibility block below, while the pager setup works through
        // the field.
        this.viewPager = viewPager;
        this.clusterDetailLayout = view.findViewById(R.id.llClusterDetail);
        TextView textView = (TextView) view.findViewById(R.id.txtNumberOutage);
        TextView textView2 = (TextView) view.findViewById(R.id.txtOutageStartHeader);
        this.customerCountView = (TextView) view.findViewById(R.id.txtCustomer);
        this.outageStartView = (TextView) view.findViewById(R.id.txtOutageStart);
        this.pageControllerLayout = view.findViewById(R.id.llPageController);
        this.previousAction = view.findViewById(R.id.actionPrevious);
        this.nextAction = view.findViewById(R.id.actionNext);
        this.pageCounterView = (TextView) view.findViewById(R.id.tvPageCounter);
        this.pinDetailLayout = view.findViewById(R.id.llPinDetail);
        // Cluster mode sums affected customers across all outages into a long: outages of 120 and
        // 30 customers show "2" outages and "150" customers. It then shows the cluster block and
        // hides the pin block. An empty list shows "0" and "0".
        if (isClusterMode) {
            ArrayList<OutageData> arrayList = this.outageList;
            long totalCustomers = 0;
            for (OutageData outageData : arrayList) {
                totalCustomers += outageData.getNumberOfCustomerAffected();
            }
            TextView textView3 = textView;
            if (textView3 != null) {
                textView3.setText(String.valueOf(this.outageList.size()));
            }
            TextView textView4 = this.customerCountView;
            if (textView4 != null) {
                textView4.setText(String.valueOf(totalCustomers));
            }
            View view2 = this.clusterDetailLayout;
            if (view2 != null) {
                AppUtils.showView(view2);
            }
            View view3 = this.pinDetailLayout;
            if (view3 != null) {
                AppUtils.setGone(view3);
            }
        } else {
            // Single-outage mode reads only the first list entry, so the list must hold at least
            // one outage or get(0) throws. These views are resolved through findCachedView, which
            // uses getView() rather than the view parameter.
            TextView textView5 = (SCMTextView) findCachedView(R.id.txtExpected);
            if (textView5 != null) {
                textView5.setText(this.outageList.get(0).getRestorationdate());
            }
            TextView textView6 = (SCMTextView) findCachedView(R.id.txtCustomerSingle);
            if (textView6 != null) {
                textView6.setText(String.valueOf(this.outageList.get(0).getNumberOfCustomerAffected()));
            }
            TextView textView7 = (SCMTextView) findCachedView(R.id.txtOutageStartSingle);
            if (textView7 != null) {
                textView7.setText(this.outageList.get(0).getOutagedate());
            }
            View view4 = this.clusterDetailLayout;
            if (view4 != null) {
                AppUtils.setGone(view4);
            }
            View view5 = this.pinDetailLayout;
            if (view5 != null) {
                AppUtils.showView(view5);
            }
        }
        // The order matters: this block can show the cluster summary again after the cluster
        // branch above made it visible. For a cluster, the final visibility comes from
        // showPagerControls, not from the branch above.
        if (showPagerControls) {
            if (viewPager != null) {
                AppUtils.showView(viewPager);
            }
        } else if (viewPager != null) {
            AppUtils.setGone(viewPager);
        }
        if (showPagerControls) {
            View view6 = this.pageControllerLayout;
            if (view6 != null) {
                AppUtils.showView(view6);
            }
        } else {
            View view7 = this.pageControllerLayout;
            if (view7 != null) {
                AppUtils.setGone(view7);
            }
        }
        if (showPagerControls && isClusterMode) {
            View view8 = this.clusterDetailLayout;
            if (view8 != null) {
                AppUtils.setGone(view8);
            }
        } else if (isClusterMode) {
            View view9 = this.clusterDetailLayout;
            if (view9 != null) {
                AppUtils.showView(view9);
            }
        }
        // The page controls stay visible only for a cluster whose pager has pages
        do {
            if (showPagerControls) {
                ArrayList<OutageData> outageList = this.outageList;
                if (this.viewPager != null) {
                    // The adapter uses the child fragment manager, so the page fragments belong to
                    // this fragment and go away with it.
                    OutagePagerAdapter outagePagerAdapter = new OutagePagerAdapter(outageList, getChildFragmentManager());
                    ViewPager viewPager2 = this.viewPager;
                    if (viewPager2 != null) {
                        viewPager2.setAdapter(outagePagerAdapter);
                    }
                    ViewPager viewPager3 = this.viewPager;
                    if (viewPager3 != null) {
                        // Refreshes the counter after each page selection.
                        viewPager3.addOnPageChangeListener(new PageChangeListener(this));
                    }
                }
                // The local viewPager is reassigned here from the field. The controls stay only
                // for a cluster with at least one page; a single-outage view with the pager on
                // still reaches the hide step below.
                if (isClusterMode && (viewPager = this.viewPager) != null && viewPager.getAdapter() != null) {
                    ViewPager viewPager4 = this.viewPager;
                    Intrinsics.checkNotNull(viewPager4);
                    androidx.viewpager.widget.PagerAdapter adapter = viewPager4.getAdapter();
                    Intrinsics.checkNotNull(adapter);
                    if (adapter.getCount() > 0) {
                        View view10 = this.pageControllerLayout;
                        if (view10 != null) {
                            view10.setVisibility(View.VISIBLE);
                        }
                        View view11 = this.nextAction;
                        if (view11 != null) {
                            view11.setOnClickListener(this.pageActionListener);
                        }
                        View view12 = this.previousAction;
                        if (view12 != null) {
                            view12.setOnClickListener(this.pageActionListener);
                        }
                        // Sets the first label, such as "1 of 4" for four outages, before any page
                        // change fires.
                        updatePageCounter();
                        break;
                    }
                }
                View view13 = this.pageControllerLayout;
                if (view13 != null) {
                    view13.setVisibility(View.GONE);
                }
            }
        } while (false);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            MapInitializer.MapHelper mapLoader = MapInitializer.MapHelper;
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            // Map setup runs only while the fragment is attached to an activity, with the map
            // hosted in the child fragment manager.
            mapLoader.initialize(activity, childFragmentManager, new MapStyleCallback(this, 1));
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.outage_detail_fragment, viewGroup, false);
    }

    /**
     * Moves the camera at once, without animation, to the point at the given zoom; a null map is
     * ignored.
     */
    public void moveCamera(com.google.android.gms.maps.GoogleMap map, LatLng latLng, float zoom) {
        if (map != null) {
            map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, zoom));
        }
    }

    /**
     * Builds one OutagePageFragment per outage. As a state adapter, it can destroy pages far from
     * the current one and keep only their saved state.
     */
    public static final class OutagePagerAdapter extends FragmentStatePagerAdapter {

        public final ArrayList<OutageData> outages;

        public OutagePagerAdapter(ArrayList<OutageData> arrayList, FragmentManager fragmentManager) {
            // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is
            // resumed.
            super(fragmentManager, 1);
            Intrinsics.checkNotNull(fragmentManager);
            this.outages = arrayList;
        }

        @Override
        public Fragment getItem(int position) {
            OutagePageFragment.Companion companion = OutagePageFragment.Companion;
            ArrayList<OutageData> arrayList = this.outages;
            // A null list yields a page with a null outage, but getCount then returns 0, so the
            // pager asks for no pages.
            OutageData outageData = arrayList != null ? arrayList.get(position) : null;
            Bundle bundle = new Bundle();
            // The outage goes in the page's arguments, so a page restored after recreation keeps it.
            bundle.putParcelable("OUTAGE_DATA", outageData);
            Fragment fragment = new OutagePageFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            ArrayList<OutageData> arrayList = this.outages;
            if (arrayList != null) {
                return arrayList.size();
            }
            return 0;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * Returns the cached view for the id, or else looks it up in the current root view and caches
     * it. A missing root or an id absent from the layout returns null and caches nothing, so a
     * later call tries again.
     */
    public View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getView();
            if (view2 != null && (view = view2.findViewById(id)) != null) {
                map.put(Integer.valueOf(id), view);
            } else {
                return null;
            }
        }
        return view;
    }

    public static final class Companion {
    }
}
