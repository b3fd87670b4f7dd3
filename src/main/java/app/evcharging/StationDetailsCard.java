/*
 * Fills a bottom-sheet location card in one of two layouts: a directions view that lists stops
 * between a source and a destination, or a details view for one station. bindStationDetails styles
 * the card, copies the given stations into the card's own list, records the selected station and
 * the action listener, and shows or hides sections by sheet type. The two click-listener classes
 * read selectedStation, stations and listener from this card at click time, so what they do
 * depends on the most recent bind. getAddressFromLatLng supplies source or destination text when
 * no name was given.
 */
package app.evcharging;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import android.content.Context;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import android.content.res.ColorStateList;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import android.graphics.Color;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import android.location.Address;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import android.location.Geocoder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import android.os.Build;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import android.util.TypedValue;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import android.widget.LinearLayout;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import android.widget.RelativeLayout;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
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
import app.booking.StopsAdapterDelegate;
import app.booking3.DirectionRoute;
import app.station.details.LocationCardBinding;
import app.ui.ClickDispatcher;
import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class StationDetailsCard {

    /**
     * The card owns this list. Each bind clears and refills it instead of replacing it, so a
     * reference handed out earlier keeps pointing at the current stops.
     */
    public ArrayList<EMChargingStationUpdated> stations;
    public EMChargingStationUpdated selectedStation;
    /**
     * Only the directions branch sets the coordinates, route and names; the station branch leaves
     * the earlier values in place.
     */
    public LatLng sourceLatLng;
    public LatLng destinationLatLng;
    public final Context context;
    /**
     * This stays null until the first bind, so before that every button click has no effect.
     */
    public StationActionListener listener;
    public final LocationCardBinding binding;
    public DirectionRoute routeDetails;
    public String sourceName;
    public String destinationName;
    /**
     * Starts as the constructor's context and supplies the theme for the card background; if it is
     * null, the fill colour passed on is null.
     */
    public Context themeContext;


    /**
     * Implemented by the screen that owns the card; the view, add, remove and confirm buttons
     * reach it through the click-listener classes.
     */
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
        // An empty name makes the directions branch look the address up from coordinates.
        this.sourceName = "";
        this.destinationName = "";
        stations = new ArrayList<EMChargingStationUpdated>();
        // On StationActionClickListener, mode 0 is view and 1 is remove; on
        // StopActionClickListener, 0 is add and 1 confirms the stops.
        binding.btnViewDetails.setOnClickListener(new StationActionClickListener(this, 0));
        binding.btnAddStop.setOnClickListener(new StopActionClickListener(this, 0));
        binding.icvLike.setOnClickListener(new ClickDispatcher(this, 15));
        binding.btnRemoveStop.setOnClickListener(new StationActionClickListener(this, 1));
        binding.btnConfirmStops.setOnClickListener(new StopActionClickListener(this, 1));
    }

    // Builds a one-line address without the feature name and with the country code instead of the country name.
    public final String getAddressFromLatLng(double latitude, double longitude) {
        // The English locale keeps the returned address text, including the country name replaced
        // below, the same whatever the device language.
        Geocoder geocoder = new Geocoder(context, Locale.ENGLISH);
        try {
            Ref.ObjectRef<List<Address>> ref = new Ref.ObjectRef<>();
            ref.element = new ArrayList<Address>();
            // On API 33 and later the callback form is used; the call waits until the callback
            // delivers a result or an error before the result is read.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                app.evcharging.GeocodeCallback callback = new app.evcharging.GeocodeCallback(ref);
                // Only one result is requested, and only the first address is used.
                geocoder.getFromLocation(latitude, longitude, 1, callback);
                if (!callback.await()) {
                    return "";
                }
            } else {
                // Below API 33 the blocking form returns the list directly; a null return is
                // handled by the check below.
                ref.element = geocoder.getFromLocation(latitude, longitude, 1);
            }
            List<Address> list = ref.element;
            if (list != null && !list.isEmpty()) {
                Address address = ref.element.get(0);
                StringBuilder addressText = new StringBuilder();
                int maxAddressLineIndex = address.getMaxAddressLineIndex();
                // getMaxAddressLineIndex is -1 when an address has no lines, so the loop adds
                // nothing and the result trims down to an empty string.
                for (int i = 0; i <= maxAddressLineIndex; i++) {
                    addressText.append(address.getAddressLine(i));
                    addressText.append(" ");
                }
                String joined = addressText.toString();
                Intrinsics.checkNotNullExpressionValue(joined, "strAddress.toString()");
                String featureName = address.getFeatureName();
                // Every occurrence of the trimmed feature name followed by a comma is removed,
                // matching case exactly. For example, the line "A1, Main St, Town, Country" with
                // feature name "A1" becomes " Main St, Town, Country ".
                String withoutFeature = featureName == null ? joined : kotlin.text.StringsKt.replace(joined, kotlin.text.StringsKt.trim((CharSequence) featureName).toString() + ",", "", false);
                String countryName = address.getCountryName();
                String countryCode = address.getCountryCode();
                // Next, the country name is swapped for the code wherever it appears, and trimming
                // drops the spaces at both ends; continuing the example with code "CC" gives "Main
                // St, Town, CC". If either the name or the code is missing, no swap happens.
                return kotlin.text.StringsKt.trim((CharSequence) (countryName == null || countryCode == null ? withoutFeature : kotlin.text.StringsKt.replace(withoutFeature, countryName, countryCode, false))).toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public final void bindStationDetails(ArrayList<EMChargingStationUpdated> addStopArrayList, LatLng sourceLatLng, LatLng destinationLatLng, EMChargingStationUpdated selectedStation, String sheetType,
                                         String sourceName, String destinationName, StationActionListener iAddRemoveStopClickListener, DirectionRoute routeDetails) {
        Intrinsics.checkNotNullParameter(addStopArrayList, "addStopArrayList");
        Intrinsics.checkNotNullParameter(sourceName, "sourceName");
        Intrinsics.checkNotNullParameter(destinationName, "destinationName");
        Intrinsics.checkNotNullParameter(iAddRemoveStopClickListener, "iAddRemoveStopClickListener");

        LocationCardBinding cardBinding = binding;
        CardView cardView = cardBinding.cardView;
        Intrinsics.checkNotNullExpressionValue(cardView, "it");
        ShapeAppearanceModel.Builder builder = ShapeAppearanceModel.builder();
        // Corner family 0 with a constant size of 40 pixels shapes the top-left corner. The
        // top-right corner's size comes from RectFloatProvider, and the other two corners keep the
        // builder's defaults.
        builder.setTopLeftCorner(0, new ConstantValueFunction((float) 40, 1));
        builder.setTopRightCorner(0, new RectFloatProvider(1));
        MaterialShapeDrawable backgroundDrawable = new MaterialShapeDrawable(builder.build());

        ColorStateList bgColor = null;
        if (themeContext != null) {
            TypedValue typedValue = new TypedValue();
            themeContext.getTheme().resolveAttribute(R.attr.scmCardBackgroundColor, typedValue, true);
            int type = typedValue.type;
            // The attribute is used only when it resolves to a colour-int type; any other resolved
            // type falls back to white.
            boolean isColor = (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT);
            bgColor = ColorStateList.valueOf(isColor ? typedValue.data : Color.WHITE);
        }
        backgroundDrawable.setFillColor(bgColor);
        cardView.setCardElevation(30.0f);
        cardView.setBackground(backgroundDrawable);
        cardView.invalidate();

        // The match ignores case; a null sheetType or any other value takes the station-details
        // branch.
        if (kotlin.text.StringsKt.equals(sheetType, "SHOW_DIRECTION_DETAIL_BOTTOMSHEET", true)) {
            RelativeLayout rlDirectionsLayout = cardBinding.rlDirectionsLayout;
            Intrinsics.checkNotNullExpressionValue(rlDirectionsLayout, "rlDirectionsLayout");
            AppUtils.showView(rlDirectionsLayout);

            LinearLayout llLocationDetails = cardBinding.llLocationDetails;
            Intrinsics.checkNotNullExpressionValue(llLocationDetails, "llLocationDetails");
            AppUtils.setGone(llLocationDetails);

            LinearLayout llLocationDetailsWithChargers = cardBinding.llLocationDetailsWithChargers;
            Intrinsics.checkNotNullExpressionValue(llLocationDetailsWithChargers, "llLocationDetailsWithChargers");
            AppUtils.setGone(llLocationDetailsWithChargers);

            this.stations.clear();
            this.stations.addAll(addStopArrayList);

            ArrayList<EMChargingStationUpdated> sortedList = this.stations;
            // Sorts the stops nearest-first by distance from the source; a single stop needs no
            // sort.
            if (sortedList.size() > 1) {
                kotlin.collections.CollectionsKt.sortWith(sortedList, new StationOrderComparator<EMChargingStationUpdated>());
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
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            rcvAddStop.setLayoutManager(layoutManager);
            DefaultItemAnimator animator = new DefaultItemAnimator();
            rcvAddStop.setItemAnimator(animator);

            ArrayList<AdapterItem> list = new ArrayList<AdapterItem>();
            for (EMChargingStationUpdated station : this.stations) {
                // Each stop is wrapped for the delegate adapter in the sorted order.
                list.add(new StopsAdapterDelegate.MyAdapterDelegateModule.ModuleData(station));
            }

            // An empty stop list hides the list view instead of leaving an empty area.
            if (list.size() == 0) {
                RecyclerView rcvAddStop2 = cardBinding.rcvAddStop;
                Intrinsics.checkNotNullExpressionValue(rcvAddStop2, "binding.rcvAddStop");
                AppUtils.setGone(rcvAddStop2);
            } else {
                RecyclerView rcvAddStop3 = cardBinding.rcvAddStop;
                Intrinsics.checkNotNullExpressionValue(rcvAddStop3, "binding.rcvAddStop");
                AppUtils.showView(rcvAddStop3);
            }

            RecyclerView rcvAddStopFinal = cardBinding.rcvAddStop;
            ItemTypeRegistry<AdapterItem> registry = new ItemTypeRegistry<AdapterItem>();
            app.util3.AppUtils appUtils = new app.util3.AppUtils();
            registry.register(8, new StopsAdapterDelegate(appUtils));
            rcvAddStopFinal.setAdapter(new ItemAdapter<AdapterItem>(list, registry));

            // Only the first route leg is shown, so routeDetails must be non-null and have at
            // least one leg, or this throws. The duration is wrapped in brackets, for example "(25
            // mins)".
            cardBinding.tvDistance.setText(this.routeDetails.getLegs().get(0).getDistance().getText());
            cardBinding.tvDuration.setText("(" + this.routeDetails.getLegs().get(0).getDuration().getText() + ')');

            TextView tvSourceAddress = cardBinding.tvSourceAddress;
            String srcName = this.sourceName;
            // When no name was given, sourceLatLng must be set, and the geocoder lookup runs on
            // the calling thread before the text is shown.
            if (srcName.length() == 0) {
                LatLng srcLatLng = this.sourceLatLng;
                Intrinsics.checkNotNull(srcLatLng);
                double lat = srcLatLng.latitude;
                LatLng srcLatLng2 = this.sourceLatLng;
                Intrinsics.checkNotNull(srcLatLng2);
                double lng = srcLatLng2.longitude;
                srcName = getAddressFromLatLng(lat, lng);
            }
            tvSourceAddress.setText(srcName);

            TextView tvDestAddress = cardBinding.tvDestAddress;
            String dstName = this.destinationName;
            // The destination uses the same fallback and needs destinationLatLng set when its name
            // is empty.
            if (dstName.length() == 0) {
                LatLng dstLatLng = this.destinationLatLng;
                Intrinsics.checkNotNull(dstLatLng);
                double lat = dstLatLng.latitude;
                LatLng dstLatLng2 = this.destinationLatLng;
                Intrinsics.checkNotNull(dstLatLng2);
                double lng = dstLatLng2.longitude;
                dstName = getAddressFromLatLng(lat, lng);
            }
            tvDestAddress.setText(dstName);
        } else {
            RelativeLayout rlDirectionsLayout2 = cardBinding.rlDirectionsLayout;
            Intrinsics.checkNotNullExpressionValue(rlDirectionsLayout2, "rlDirectionsLayout");
            AppUtils.setGone(rlDirectionsLayout2);

            LinearLayout llLocationDetails2 = cardBinding.llLocationDetails;
            Intrinsics.checkNotNullExpressionValue(llLocationDetails2, "llLocationDetails");
            AppUtils.showView(llLocationDetails2);

            LinearLayout llLocationDetailsWithChargers2 = cardBinding.llLocationDetailsWithChargers;
            Intrinsics.checkNotNullExpressionValue(llLocationDetailsWithChargers2, "llLocationDetailsWithChargers");
            AppUtils.showView(llLocationDetailsWithChargers2);

            this.stations.clear();
            this.stations.addAll(addStopArrayList);
            this.selectedStation = selectedStation;
            this.listener = iAddRemoveStopClickListener;

            EMChargingStationUpdated station = this.selectedStation;
            // The station branch needs a selected station and throws without one.
            Intrinsics.checkNotNull(station);

            cardBinding.tvOpenHours.setText("24/7");
            cardBinding.tvRating.setText("4.9");

            RecyclerView rcvTimings = cardBinding.rcvTimings;
            rcvTimings.setHasFixedSize(true);
            LinearLayoutManager verticalManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            rcvTimings.setLayoutManager(verticalManager);
            android.support.v4.media.MiscUtils.useDefaultItemAnimator(rcvTimings);

            RecyclerView rcvImages = cardBinding.rcvImages;
            rcvImages.setHasFixedSize(true);
            LinearLayoutManager horizontalManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            rcvImages.setLayoutManager(horizontalManager);
            android.support.v4.media.MiscUtils.useDefaultItemAnimator(rcvImages);

            SharedUser sharedUser = SharedUser.instance;
            boolean isLoggedIn = SharedUser.isLoggedIn();
            // The like icon is shown only to a logged-in user.
            if (isLoggedIn) {
                IconTextView icvLike = cardBinding.icvLike;
                Intrinsics.checkNotNullExpressionValue(icvLike, "binding.icvLike");
                AppUtils.showView(icvLike);
            } else {
                IconTextView icvLike2 = cardBinding.icvLike;
                Intrinsics.checkNotNullExpressionValue(icvLike2, "binding.icvLike");
                AppUtils.setGone(icvLike2);
            }
        }
    }

    /**
     * Stores the address list the geocoder delivers in the shared holder; a null list is rejected.
     */
    public static final class GeocodeCallback implements Geocoder.GeocodeListener {

        public final Ref.ObjectRef<List<Address>> ref;

        @Override
        public final void onGeocode(List<Address> addresses) {
            Intrinsics.checkNotNullParameter(addresses, "p0");
            ref.element = new ArrayList<Address>();
            ref.element = addresses;
        }

        public GeocodeCallback(Ref.ObjectRef<List<Address>> ref) {
            this.ref = ref;
        }
    }

    /**
     * Orders stations by getStationDistanceFromSource, ascending, using Kotlin's compareValues,
     * which places a null distance before any value. For example, distances 12.5 and 3.0 sort as
     * 3.0 then 12.5.
     */
    public static final class StationOrderComparator<T> implements Comparator {

        @Override
        public final int compare(Object first, Object second) {
            return kotlin.comparisons.ComparisonsKt.compareValues(((EMChargingStationUpdated) first).getStationDistanceFromSource(), ((EMChargingStationUpdated) second).getStationDistanceFromSource());
        }
    }
}
