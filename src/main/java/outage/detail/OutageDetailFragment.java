/*
 * Shows the outages stored as JSON under "OUTAGE_DETAIL_DATA". onViewCreated parses that list and
 * fills either a cluster summary or a single-pin detail from it. When showMap is set, it also
 * pages through the outages with OutagePagerAdapter, one OutageDetailPageFragment per outage. The
 * static flags isCluster and showMap are shared state that must be set before the view is created,
 * because they decide which panels show. PageChangeListener refreshes the page counter on each
 * page change, and MapReadyAction configures the map that MapInitializer prepares.
 */
package outage.detail;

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
import app.base2.ToolbarBuilder;
import com.google.android.gms.maps.CameraUpdateFactory;
import app.billing.NavigationClickListener;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.module.outage.model.OutageData;
import com.pelnelio.tatapower.R;

import app.map.MapInitializer;
import com.google.android.gms.maps.GoogleMap;
import app.config2.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;
import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;

public final class OutageDetailFragment extends BasePickerFragment {

    public static final Companion Companion = new Companion();
    /**
     * Static, so the value set before this screen opens applies to every instance; true selects
     * the cluster summary path in onViewCreated.
     */
    public static boolean isCluster;
    /**
     * Starts true. When false, the pager and page controller are hidden and no adapter is ever
     * set.
     */
    public static boolean showMap = true;
    public static LatLng clusterCenter;
    /**
     * Replaced in onViewCreated by the list parsed from PreferenceStore; the pager adapter is
     * given this same list object.
     */
    public ArrayList<OutageData> outages = new ArrayList<>();
    public ViewPager pager;
    public TextView customerCount;
    public TextView outageStart;
    public View pageController;
    public View actionPrevious;
    public View actionNext;
    /**
     * One listener instance is attached to both the next and previous buttons.
     */
    public final NavigationClickListener pageClickListener;
    public View clusterDetail;
    public View pinDetail;
    public TextView pageCounter;
    /**
     * Maps view ids to views already found under the root view; it is filled by findCachedView.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    public static final class Companion {
    }

    public OutageDetailFragment() {
        this.pageClickListener = new NavigationClickListener(this, 2);
    }

    /**
     * Looks up a view by id under getView() on first use and caches it. When there is no root view
     * or no such view, it returns null without caching, so a later call tries again. It relies on
     * onDestroyView clearing the cache; otherwise views from a destroyed hierarchy would be handed
     * back.
     */
    public final View findCachedView(int view) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view2 = (View) linkedHashMap.get(view);
        if (view2 == null) {
            View appRoot = getView();
            if (appRoot == null || (view2 = appRoot.findViewById(view)) == null) {
                return null;
            }
            linkedHashMap.put(view, view2);
        }
        return view2;
    }

    /**
     * Jumps the camera to latLng at zoom level f in one step, without animation; a null map makes
     * this a no-op.
     */
    public final void moveCamera(GoogleMap googleMapWrapper, LatLng latLng, float f) {
        if (googleMapWrapper == null) {
            return;
        }
        googleMapWrapper.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, f));
    }

    /**
     * Turns each outage in the shared list into an OutageDetailPageFragment page; a null list
     * yields zero pages.
     */
    public static final class OutagePagerAdapter extends FragmentStatePagerAdapter {
        public final ArrayList<OutageData> outages;

        public OutagePagerAdapter(ArrayList<OutageData> outages, FragmentManager fragmentManager) {
            // Behavior 1 keeps only the visible page resumed, while pages off screen are held at
            // the started state.
            super(fragmentManager, 1);
            this.outages = outages;
        }

        // builds the page for the outage at the given position
        @Override
        public final Fragment getItem(int position) {
            ArrayList<OutageData> arrayList = this.outages;
            // A null list gives a null outage, and the page then shows blank fields.
            OutageData outageData = arrayList != null ? arrayList.get(position) : null;
            Bundle bundle = new Bundle();
            // The outage goes in the page's arguments, so a page restored after recreation keeps it.
            bundle.putParcelable("OUTAGE_DATA", outageData);
            OutageDetailPageFragment outageDetailPageFragment = new OutageDetailPageFragment();
            outageDetailPageFragment.setArguments(bundle);
            return outageDetailPageFragment;
        }

        @Override
        public final int getCount() {
            ArrayList<OutageData> arrayList = this.outages;
            if (arrayList != null) {
                return arrayList.size();
            }
            return 0;
        }
    }

    /**
     * Shows the 1-based position against the page count; for example, pager index 2 of 5 pages
     * reads "3 of 5". It reads pager and its adapter without null checks, so it may only run after
     * the adapter is set. It does nothing while pageCounter is null.
     */
    public final void updatePageCounter() {
        TextView textView = this.pageCounter;
        if (textView != null) {
            String format = String.format(Locale.getDefault(), "%d of %d", Arrays.copyOf(new Object[]{Integer.valueOf(this.pager.getCurrentItem() + 1), Integer.valueOf(this.pager.getAdapter().getCount())}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
            textView.setText(format);
        }
    }

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public final ToolbarBuilder.ToolbarConfig getHeaderConfig() {
        // The toolbar title is the localized ML_OUTAGES string, and the other header options take
        // their defaults.
        return BasePickerFragment.buildToolbarHeader$default(this, getMlString(R.string.ML_OUTAGES), null, null, false, 14, null);
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.outage_detail_fragment_mumbai, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing here drops views of the destroyed hierarchy, so findCachedView looks them up
        // afresh in the next one.
        this.viewCache.clear();
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        getArguments();
        // The list comes from PreferenceStore, not from the fragment arguments. An absent entry
        // reads as "", for which Gson returns null and the check below throws. The parsed list
        // must also hold at least one outage, because index 0 is read below without a size check.
        Object parsed = new Gson().fromJson((String) PreferenceStore.get("OUTAGE_DETAIL_DATA", ""), new TypeToken<ArrayList<OutageData>>() {
        }.getType());
        Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson<ArrayLis…lper.OUTAGE_DETAIL_DATA))");
        this.outages = (ArrayList) parsed;
        this.pager = (ViewPager) view.findViewById(R.id.vpOutageDetail);
        this.pager = (ViewPager) view.findViewById(R.id.vpOutageDetail);
        this.clusterDetail = view.findViewById(R.id.llClusterDetail);
        TextView numberOutageView = (TextView) view.findViewById(R.id.txtNumberOutage);
        TextView outageStartHeaderView = (TextView) view.findViewById(R.id.txtOutageStartHeader);
        this.customerCount = (TextView) view.findViewById(R.id.txtCustomer);
        this.outageStart = (TextView) view.findViewById(R.id.txtOutageStart);
        this.pageController = view.findViewById(R.id.llPageController);
        this.actionPrevious = view.findViewById(R.id.actionPrevious);
        this.actionNext = view.findViewById(R.id.actionNext);
        this.pageCounter = (TextView) view.findViewById(R.id.tvPageCounter);
        this.pinDetail = view.findViewById(R.id.llPinDetail);
        // In cluster mode, the outageStart view receives the number of outages and customerCount
        // the total of affected customers. For example, outages with 10, 20 and 5 customers show 3
        // and 35. Zone, area, cause and times come from the first outage.
        if (isCluster) {
            Iterator it = this.outages.iterator();
            long affectedCustomers = 0;
            while (it.hasNext()) {
                affectedCustomers += ((OutageData) it.next()).getNumberOfCustomerAffected();
            }
            TextView outageCountView = this.outageStart;
            if (outageCountView != null) {
                outageCountView.setText(String.valueOf(this.outages.size()));
            }
            TextView customerCountView = this.customerCount;
            if (customerCountView != null) {
                customerCountView.setText(String.valueOf(affectedCustomers));
            }
            View clusterDetailView = this.clusterDetail;
            if (clusterDetailView != null) {
                AppUtils.showView(clusterDetailView);
            }
            View pinDetailView = this.pinDetail;
            if (pinDetailView != null) {
                AppUtils.setGone(pinDetailView);
            }
            SCMTextView zoneNameView = (SCMTextView) findCachedView(R.id.txtZoneName);
            if (zoneNameView != null) {
                zoneNameView.setText(this.outages.get(0).getZoneName());
            }
            SCMTextView affectedAreaView = (SCMTextView) findCachedView(R.id.txtAffectedArea);
            if (affectedAreaView != null) {
                affectedAreaView.setText(this.outages.get(0).getAffectedArea());
            }
            SCMTextView causeView = (SCMTextView) findCachedView(R.id.txtCause);
            if (causeView != null) {
                causeView.setText(this.outages.get(0).getCause());
            }
            SCMTextView startTimeView = (SCMTextView) findCachedView(R.id.txtOutageStartTime);
            if (startTimeView != null) {
                startTimeView.setText(this.outages.get(0).getOutagedate());
            }
            SCMTextView endTimeView = (SCMTextView) findCachedView(R.id.txtOutageEndTime);
            if (endTimeView != null) {
                endTimeView.setText(this.outages.get(0).getRestorationdate());
            }
        } else {
            // In single-pin mode, the first outage supplies the expected restoration time,
            // customer count and start time, plus the same five shared fields.
            SCMTextView expectedView = (SCMTextView) findCachedView(R.id.txtExpected);
            if (expectedView != null) {
                expectedView.setText(this.outages.get(0).getRestorationdate());
            }
            SCMTextView customerSingleView = (SCMTextView) findCachedView(R.id.txtCustomerSingle);
            if (customerSingleView != null) {
                customerSingleView.setText(String.valueOf(this.outages.get(0).getNumberOfCustomerAffected()));
            }
            SCMTextView outageStartSingleView = (SCMTextView) findCachedView(R.id.txtOutageStartSingle);
            if (outageStartSingleView != null) {
                outageStartSingleView.setText(this.outages.get(0).getOutagedate());
            }
            View clusterDetailView = this.clusterDetail;
            if (clusterDetailView != null) {
                AppUtils.setGone(clusterDetailView);
            }
            View pinDetailView = this.pinDetail;
            if (pinDetailView != null) {
                AppUtils.showView(pinDetailView);
            }
            SCMTextView zoneNameView = (SCMTextView) findCachedView(R.id.txtZoneName);
            if (zoneNameView != null) {
                zoneNameView.setText(this.outages.get(0).getZoneName());
            }
            SCMTextView affectedAreaView = (SCMTextView) findCachedView(R.id.txtAffectedArea);
            if (affectedAreaView != null) {
                affectedAreaView.setText(this.outages.get(0).getAffectedArea());
            }
            SCMTextView causeView = (SCMTextView) findCachedView(R.id.txtCause);
            if (causeView != null) {
                causeView.setText(this.outages.get(0).getCause());
            }
            SCMTextView startTimeView = (SCMTextView) findCachedView(R.id.txtOutageStartTime);
            if (startTimeView != null) {
                startTimeView.setText(this.outages.get(0).getOutagedate());
            }
            SCMTextView endTimeView = (SCMTextView) findCachedView(R.id.txtOutageEndTime);
            if (endTimeView != null) {
                endTimeView.setText(this.outages.get(0).getRestorationdate());
            }
        }
        // The pager and page controller are shown exactly when showMap is set; the controller's
        // visibility is decided again further down.
        if (showMap) {
            ViewPager viewPager = this.pager;
            if (viewPager != null) {
                AppUtils.showView(viewPager);
            }
        } else {
            ViewPager viewPager = this.pager;
            if (viewPager != null) {
                AppUtils.setGone(viewPager);
            }
        }
        if (showMap) {
            View controller = this.pageController;
            if (controller != null) {
                AppUtils.showView(controller);
            }
        } else {
            View controller = this.pageController;
            if (controller != null) {
                AppUtils.setGone(controller);
            }
        }
        // Runs after the branches above and overrides them for clusterDetail. The panel ends
        // hidden only when showMap and isCluster are both true, and visible in every other case,
        // single-pin mode included.
        if (showMap && isCluster) {
            View clusterDetailView = this.clusterDetail;
            if (clusterDetailView != null) {
                AppUtils.setGone(clusterDetailView);
            }
        } else {
            View clusterDetailView = this.clusterDetail;
            if (clusterDetailView != null) {
                AppUtils.showView(clusterDetailView);
            }
        }
        // Without showMap, no adapter or page listener is set, so the pager stays empty.
        if (showMap) {
            ArrayList<OutageData> arrayList = this.outages;
            if (this.pager != null) {
                OutagePagerAdapter outagePagerAdapter = new OutagePagerAdapter(arrayList, getChildFragmentManager());
                ViewPager viewPager = this.pager;
                if (viewPager != null) {
                    viewPager.setAdapter(outagePagerAdapter);
                }
                ViewPager listenedPager = this.pager;
                if (listenedPager != null) {
                    // registers the page change listener
                    listenedPager.addOnPageChangeListener(new PageChangeListener(this));
                }
            }
            ViewPager currentPager = this.pager;
            // The controller, with its buttons and counter, remains only for a cluster whose pager
            // has at least one page. Otherwise it is hidden, overriding the earlier show.
            if (isCluster && currentPager != null && currentPager.getAdapter() != null && this.pager.getAdapter().getCount() > 0) {
                View controller = this.pageController;
                if (controller != null) {
                    controller.setVisibility(View.VISIBLE);
                }
                View nextView = this.actionNext;
                if (nextView != null) {
                    nextView.setOnClickListener(this.pageClickListener);
                }
                View previousView = this.actionPrevious;
                if (previousView != null) {
                    previousView.setOnClickListener(this.pageClickListener);
                }
                // The adapter was confirmed just above, which updatePageCounter needs before it
                // dereferences it.
                updatePageCounter();
            } else {
                View controller = this.pageController;
                if (controller != null) {
                    controller.setVisibility(View.GONE);
                }
            }
        }
        MapInitializer.MapHelper companion = MapInitializer.MapHelper;
        FragmentActivity activity = getActivity();
        // Map setup is skipped when the fragment has no activity. Otherwise MapInitializer
        // receives the activity, the child fragment manager and a MapReadyAction to run once the
        // map is ready.
        if (activity != null) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            companion.initialize(activity, childFragmentManager, new MapReadyAction(this));
        }
    }
}
