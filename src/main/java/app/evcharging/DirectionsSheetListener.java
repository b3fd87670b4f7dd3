/*
 * Responds when a station's directions are ready by building and showing a bottom sheet on the map
 * fragment that lists direction lines. The sheet is stored in the fragment's loadingDialog field,
 * and every later view lookup goes through that field. Rows come from the fragment's own
 * stationDetails, not from the station passed in; the argument is only checked for null. The
 * get-directions and cancel buttons are wired to shared listeners that receive the fragment.
 */
package app.evcharging;

import android.support.v4.media.MiscUtils;
import android.support.v4.media.StringBuilderFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.util2.AppUtils;
import decoration.SpacingDecoration;
import app.booking3.ChargingStation;
import app.booking3.StringListParcel;
import app.brameza.ClickDispatcher;
import app.booking.DirectionDetailsAdapterDelegate;
import connectors.ConnectorsAvailabilityHeaderDelegate;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DirectionsSheetListener implements ConnectorsAvailabilityHeaderDelegate.Listener {
    public final MapFragment fragment;

    public DirectionsSheetListener(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }

    @Override
    public final void onDirectionsReady(ChargingStation chargingStation) {
        Intrinsics.checkNotNullParameter(chargingStation, "chargingStationDetails");
        MapFragment mapFragment = this.fragment;
        MapFragment.Companion companion = MapFragment.Companion;
        LayoutInflater layoutInflater = mapFragment.getLayoutInflater();
        RecyclerView recyclerView = null;
        // Inflated with no parent; the dialog adopts the view through setContentView below.
        View inflate = layoutInflater.inflate(R.layout.em_directions_bottomsheet, (ViewGroup) null);
        Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater.inflate(R\u2026ctions_bottomsheet, null)");
        FragmentActivity requireActivity = mapFragment.requireActivity();
        // Replaces whatever dialog loadingDialog referenced, without dismissing it first.
        mapFragment.loadingDialog = new BottomSheetDialog(requireActivity);
        Window window = mapFragment.loadingDialog.getWindow();
        if (window != null) {
            // A transparent window background lets the card's own background and styling show
            // through instead of the sheet's default background.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        BottomSheetDialog bottomSheetDialog = mapFragment.loadingDialog;
        if (bottomSheetDialog != null) {
            bottomSheetDialog.setContentView(inflate);
        }
        BottomSheetDialog bottomSheetDialog2 = mapFragment.loadingDialog;
        if (bottomSheetDialog2 != null) {
            // Together with the line above, this blocks back-press and outside-touch dismissal, so
            // the sheet closes only through the buttons wired below.
            bottomSheetDialog2.setCancelable(false);
        }
        BottomSheetDialog bottomSheetDialog3 = mapFragment.loadingDialog;
        if (bottomSheetDialog3 != null) {
            bottomSheetDialog3.setCanceledOnTouchOutside(false);
        }
        BottomSheetDialog bottomSheetDialog4 = mapFragment.loadingDialog;
        // Views are looked up through the dialog after setContentView. A lookup returns null when
        // the layout lacks that id, which is why each use below is guarded.
        CardView cardView = bottomSheetDialog4 != null ? (CardView) bottomSheetDialog4.findViewById(R.id.llDirections) : null;
        if (cardView != null) {
            mapFragment.styleCardView(cardView);
        }
        BottomSheetDialog bottomSheetDialog5 = mapFragment.loadingDialog;
        IconTextView iconTextView = bottomSheetDialog5 != null ? (IconTextView) bottomSheetDialog5.findViewById(R.id.itvCross) : null;
        if (iconTextView != null) {
            // The cross icon is hidden here, so the two buttons are the only ways out of this
            // sheet.
            AppUtils.setGone(iconTextView);
        }
        BottomSheetDialog bottomSheetDialog6 = mapFragment.loadingDialog;
        SCMButton getDirectionsButton = bottomSheetDialog6 != null ? (SCMButton) bottomSheetDialog6.findViewById(R.id.btnGetDirections) : null;
        BottomSheetDialog bottomSheetDialog7 = mapFragment.loadingDialog;
        SCMButton cancelButton = bottomSheetDialog7 != null ? (SCMButton) bottomSheetDialog7.findViewById(R.id.btnCancel) : null;
        BottomSheetDialog bottomSheetDialog8 = mapFragment.loadingDialog;
        if (bottomSheetDialog8 != null) {
            recyclerView = (RecyclerView) bottomSheetDialog8.findViewById(R.id.rcvDirections);
        }
        ItemTypeRegistry itemTypeRegistry = new ItemTypeRegistry();
        itemTypeRegistry.register(27, new DirectionDetailsAdapterDelegate(false, true));
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true);
        }
        ArrayList<AdapterItem> arrayList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mapFragment.requireContext());
        if (recyclerView != null) {
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        if (recyclerView != null) {
            MiscUtils.useDefaultItemAnimator(recyclerView);
        }
        if (recyclerView != null) {
            // The dimension value is cast to int, which drops any fraction; for example, 5.5
            // becomes 5.
            recyclerView.addItemDecoration(new SpacingDecoration((int) StringBuilderFactory.dimenPixels(GlobalAccess.appContext, R.dimen.margin_2dp), 1));
        }
        // Each tag string in the stored station's directions data becomes one row, in list order.
        // A missing station, missing directions data or missing tag list leaves the list empty,
        // and the sheet then shows no rows.
        ChargingStation chargingStation2 = mapFragment.stationDetails;
        if (chargingStation2 != null) {
            StringListParcel directionsData = chargingStation2.getDirectionsData();
            if (directionsData != null) {
                ArrayList<String> tags = directionsData.tags;
                if (tags != null) {
                    for (String str : tags) {
                        arrayList.add(new DirectionDetailsAdapterDelegate.MyAdapterDelegateModule.ModuleData(str));
                    }
                }
            }
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(new ItemAdapter(arrayList, itemTypeRegistry));
        }
        if (getDirectionsButton != null) {
            // Mode 1 of MapsClickListener and mode 10 of ClickDispatcher select the get
            // directions and cancel behaviour of those shared listeners.
            getDirectionsButton.setOnClickListener(new MapsClickListener(mapFragment, 1));
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new ClickDispatcher(mapFragment, 10));
        }
        BottomSheetDialog bottomSheetDialog9 = mapFragment.loadingDialog;
        if (bottomSheetDialog9 != null) {
            // Shown last, after the adapter and both button listeners are in place.
            bottomSheetDialog9.show();
        }
    }
}
