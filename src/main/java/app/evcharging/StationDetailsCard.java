package app.evcharging;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.galnotec.ev.model.EMChargingStationUpdated;
import com.pelnelio.tatapower.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.booking.StopAdapterDelegate;
import app.booking3.DirectionRoute;
import app.station.details.LocationCardBinding;
import app.ui.ClickDispatcher;
import app.util2.AppUtils;
import r4.d_2;

/**
 * Binds the bottom sheet card for either a route with stops or a single station, and forwards its
 * button clicks to the listener.
 */
public final class StationDetailsCard {

    public ArrayList<EMChargingStationUpdated> stations;
    public EMChargingStationUpdated selectedStation;
    public LatLng sourceLatLng;
    public LatLng destinationLatLng;
    public final Context context;
    public StationActionListener listener;
    public final LocationCardBinding binding;
    public DirectionRoute routeDetails;
    public String sourceName;
    public String destinationName;
    public Context themeContext;


    public interface StationActionListener {
        void onStationViewClicked(EMChargingStationUpdated station);

        void onStationAddClicked(EMChargingStationUpdated station);

        void onStationRemoveClicked(EMChargingStationUpdated station);

        void onStopsUpdated(ArrayList<EMChargingStationUpdated> stops);

        void onStationDetailsRequested(EMChargingStationUpdated station);
    }

    public StationDetailsCard(Context context, LocationCardBinding binding) {
        this.context = context;
        this.binding = binding;
        this.themeContext = context;
        this.sourceName = "";
        this.destinationName = "";
        stations = new ArrayList<EMChargingStationUpdated>();
        // Listeners are set once here; they read listener and selectedStation at click time, so
        // clicks before a bind do nothing because the listener is still null.
        binding.btnViewDetails.setOnClickListener(new StationActionClickListener(this, 0));
        binding.btnAddStop.setOnClickListener(new StopActionClickListener(this, 0));
        binding.icvLike.setOnClickListener(new ClickDispatcher(this, 15));
        binding.btnRemoveStop.setOnClickListener(new StationActionClickListener(this, 1));
        binding.btnConfirmStops.setOnClickListener(new StopActionClickListener(this, 1));
    }

    // Builds a one-line address without the feature name and with the country code instead of the country name.
    public final String getAddressFromLatLng(double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(context, Locale.ENGLISH);
        try {
            dt.u_2<List<Address>> ref = new dt.u_2<>();
            ref.q = new ArrayList<Address>();
            // On API 33 and later the callback form is used; the result is read right after the
            // call, so an answer that arrives later is missed and the empty list is returned
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                geocoder.getFromLocation(latitude, longitude, 1, new GeocodeCallback(ref));
            } else {
                ref.q = geocoder.getFromLocation(latitude, longitude, 1);
            }
            List<Address> list = ref.q;
            if (list != null && !list.isEmpty()) {
                Address address = ref.q.get(0);
                StringBuilder addressText = new StringBuilder();
                int maxAddressLineIndex = address.getMaxAddressLineIndex();
                // The address lines are joined with spaces, leaving a trailing space that the
                // final trim removes.
                for (int i = 0; i <= maxAddressLineIndex; i++) {
                    addressText.append(address.getAddressLine(i));
                    addressText.append(" ");
                }
                String joined = addressText.toString();
                d_2.i(joined, "strAddress.toString()");
                String featureName = address.getFeatureName();
                d_2.i(featureName, "fetchedAddress.featureName");
                // Removes only the feature name followed by a comma, e.g. "Gate 2, MG Road"
                // becomes " MG Road".
                String withoutFeature = lt.k_2.A(joined, lt.o_2.Z(featureName).toString() + ",", "", false);
                String countryName = address.getCountryName();
                d_2.i(countryName, "fetchedAddress.countryName");
                String countryCode = address.getCountryCode();
                d_2.i(countryCode, "fetchedAddress.countryCode");
                // The country name is swapped for its code, e.g. "Pune, India" becomes "Pune, IN".
                return lt.o_2.Z(lt.k_2.A(withoutFeature, countryName, countryCode, false)).toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public final void bindStationDetails(ArrayList<EMChargingStationUpdated> addStopArrayList, LatLng sourceLatLng, LatLng destinationLatLng, EMChargingStationUpdated selectedStation, String sheetType,
                                         String sourceName, String destinationName, StationActionListener iAddRemoveStopClickListener, DirectionRoute routeDetails) {
        d_2.j(addStopArrayList, "addStopArrayList");
        d_2.j(sourceName, "sourceName");
        d_2.j(destinationName, "destinationName");
        d_2.j(iAddRemoveStopClickListener, "iAddRemoveStopClickListener");

        LocationCardBinding cardBinding = binding;
        CardView cardView = cardBinding.cardView;
        d_2.i(cardView, "it");
        ga.k_2 shape = new ga.k_2();
        ga.k_2.a_2 builder = new ga.k_2.a_2(shape);
        // Rounded corners with a radius of 40 regardless of the card size.
        builder.f(0, new ConstantValueFunction((float) 40, 1));
        builder.h(0, new RectFloatProvider(1));
        ga.g_2 backgroundDrawable = new ga.g_2(new ga.k_2(builder));

        ColorStateList bgColor = null;
        // Falls back to white when the theme attribute is not a color; with no theme context the
        // background tint is null.
        if (themeContext != null) {
            TypedValue typedValue = new TypedValue();
            themeContext.getTheme().resolveAttribute(R.attr.scmCardBackgroundColor, typedValue, true);
            int type = typedValue.type;
            boolean isColor = (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT);
            bgColor = ColorStateList.valueOf(isColor ? typedValue.data : Color.WHITE);
        }
        backgroundDrawable.p(bgColor);
        cardView.setCardElevation(30.0f);
        cardView.setBackground(backgroundDrawable);
        cardView.invalidate();

        // The sheet type is compared ignoring case; any other value, including null, shows the
        // single-station layout.
        if (lt.k_2.v(sheetType, "SHOW_DIRECTION_DETAIL_BOTTOMSHEET", true)) {
            RelativeLayout rlDirectionsLayout = cardBinding.rlDirectionsLayout;
            d_2.i(rlDirectionsLayout, "rlDirectionsLayout");
            AppUtils.showView(rlDirectionsLayout);

            LinearLayout llLocationDetails = cardBinding.llLocationDetails;
            d_2.i(llLocationDetails, "llLocationDetails");
            AppUtils.setGone(llLocationDetails);

            LinearLayout llLocationDetailsWithChargers = cardBinding.llLocationDetailsWithChargers;
            d_2.i(llLocationDetailsWithChargers, "llLocationDetailsWithChargers");
            AppUtils.setGone(llLocationDetailsWithChargers);

            // The list is cleared and refilled, so the caller's list is copied rather than shared.
            this.stations.clear();
            this.stations.addAll(addStopArrayList);

            ArrayList<EMChargingStationUpdated> sortedList = this.stations;
            // Stops are sorted by distance from the source so the list reads in driving order.
            if (sortedList.size() > 1) {
                ss.f_2.A(sortedList, new StationOrderComparator<EMChargingStationUpdated>());
            }

            this.sourceLatLng = sourceLatLng;
            this.destinationLatLng = destinationLatLng;
            this.sourceName = sourceName;
            this.destinationName = destinationName;
            this.selectedStation = selectedStation;
            this.routeDetails = routeDetails;
            this.listener = iAddRemoveStopClickListener;

            RecyclerView rcvAddStop = cardBinding.rcvAddStop;
            rcvAddStop.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, 1, false);
            rcvAddStop.setLayoutManager(layoutManager);
            DefaultItemAnimator animator = new DefaultItemAnimator();
            rcvAddStop.setItemAnimator(animator);

            ArrayList<AdapterItem> list = new ArrayList<AdapterItem>();
            for (EMChargingStationUpdated station : this.stations) {
                list.add(new StopAdapterDelegate.StopItemViewHolder.StopDisplayItem(station));
            }

            if (list.size() == 0) {
                RecyclerView rcvAddStop2 = cardBinding.rcvAddStop;
                d_2.i(rcvAddStop2, "binding.rcvAddStop");
                AppUtils.setGone(rcvAddStop2);
            } else {
                RecyclerView rcvAddStop3 = cardBinding.rcvAddStop;
                d_2.i(rcvAddStop3, "binding.rcvAddStop");
                AppUtils.showView(rcvAddStop3);
            }

            RecyclerView rcvAddStopFinal = cardBinding.rcvAddStop;
            ItemTypeRegistry<AdapterItem> registry = new ItemTypeRegistry<AdapterItem>();
            app.util3.AppUtils appUtils = new app.util3.AppUtils();
            registry.register(8, new StopAdapterDelegate(appUtils));
            rcvAddStopFinal.setAdapter(new ItemAdapter<AdapterItem>(list, registry));

            // Assumes the route has at least one leg; only the first leg's distance and duration
            // are shown.
            cardBinding.tvDistance.setText(this.routeDetails.getLegs().get(0).getDistance().getText());
            cardBinding.tvDuration.setText("(" + this.routeDetails.getLegs().get(0).getDuration().getText() + ')');

            TextView tvSourceAddress = cardBinding.tvSourceAddress;
            String srcName = this.sourceName;
            // An empty name falls back to reverse geocoding, which needs the coordinates to be
            // non-null.
            if (srcName.length() == 0) {
                LatLng srcLatLng = this.sourceLatLng;
                d_2.g(srcLatLng);
                double lat = srcLatLng.latitude;
                LatLng srcLatLng2 = this.sourceLatLng;
                d_2.g(srcLatLng2);
                double lng = srcLatLng2.longitude;
                srcName = getAddressFromLatLng(lat, lng);
            }
            tvSourceAddress.setText(srcName);

            TextView tvDestAddress = cardBinding.tvDestAddress;
            String dstName = this.destinationName;
            if (dstName.length() == 0) {
                LatLng dstLatLng = this.destinationLatLng;
                d_2.g(dstLatLng);
                double lat = dstLatLng.latitude;
                LatLng dstLatLng2 = this.destinationLatLng;
                d_2.g(dstLatLng2);
                double lng = dstLatLng2.longitude;
                dstName = getAddressFromLatLng(lat, lng);
            }
            tvDestAddress.setText(dstName);
        } else {
            RelativeLayout rlDirectionsLayout2 = cardBinding.rlDirectionsLayout;
            d_2.i(rlDirectionsLayout2, "rlDirectionsLayout");
            AppUtils.setGone(rlDirectionsLayout2);

            LinearLayout llLocationDetails2 = cardBinding.llLocationDetails;
            d_2.i(llLocationDetails2, "llLocationDetails");
            AppUtils.showView(llLocationDetails2);

            LinearLayout llLocationDetailsWithChargers2 = cardBinding.llLocationDetailsWithChargers;
            d_2.i(llLocationDetailsWithChargers2, "llLocationDetailsWithChargers");
            AppUtils.showView(llLocationDetailsWithChargers2);

            this.stations.clear();
            this.stations.addAll(addStopArrayList);
            this.selectedStation = selectedStation;
            this.listener = iAddRemoveStopClickListener;

            EMChargingStationUpdated station = this.selectedStation;
            // The single-station layout requires a selected station; this throws when it is null.
            d_2.g(station);

            // These texts are fixed and do not come from the station.
            cardBinding.tvOpenHours.setText("24/7");
            cardBinding.tvRating.setText("4.9");

            RecyclerView rcvTimings = cardBinding.rcvTimings;
            rcvTimings.setHasFixedSize(true);
            LinearLayoutManager verticalManager = new LinearLayoutManager(context, 1, false);
            rcvTimings.setLayoutManager(verticalManager);
            android.support.v4.media.e_2.l(rcvTimings);

            RecyclerView rcvImages = cardBinding.rcvImages;
            rcvImages.setHasFixedSize(true);
            LinearLayoutManager horizontalManager = new LinearLayoutManager(context, 0, false);
            rcvImages.setLayoutManager(horizontalManager);
            android.support.v4.media.e_2.l(rcvImages);

            SharedUser sharedUser = SharedUser.instance;
            boolean isLoggedIn = SharedUser.isLoggedIn();
            // The like icon is only shown to logged-in users.
            if (isLoggedIn) {
                IconTextView icvLike = cardBinding.icvLike;
                d_2.i(icvLike, "binding.icvLike");
                AppUtils.showView(icvLike);
            } else {
                IconTextView icvLike2 = cardBinding.icvLike;
                d_2.i(icvLike2, "binding.icvLike");
                AppUtils.setGone(icvLike2);
            }
        }
    }

    /**
     * Stores the asynchronous geocoder result in the shared holder read by getAddressFromLatLng.
     */
    public static final class GeocodeCallback implements Geocoder.GeocodeListener {

        public final dt.u_2<List<Address>> ref;

        @Override
        public final void onGeocode(List<Address> addresses) {
            d_2.j(addresses, "p0");
            ref.q = new ArrayList<Address>();
            ref.q = addresses;
        }

        public GeocodeCallback(dt.u_2<List<Address>> ref) {
            this.ref = ref;
        }
    }

    /**
     * Orders stations by their distance from the source, ascending.
     */
    public static final class StationOrderComparator<T> implements Comparator {

        @Override
        public final int compare(Object first, Object second) {
            return ts.a_2.b(((EMChargingStationUpdated) first).getStationDistanceFromSource(), ((EMChargingStationUpdated) second).getStationDistanceFromSource());
        }
    }
}
