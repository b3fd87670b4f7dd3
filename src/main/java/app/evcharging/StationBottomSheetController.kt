package app.evcharging

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.AdapterItem
import app.adapter.ItemAdapter
import app.adapter.ItemTypeRegistry
import app.booking3.ChargingStation
import app.booking3.PlaceResult
import app.location.SavedPlace
import app.location.adapters.PreferredLocationDetailAdapterDelegate
import app.station.details.StationDetailsBinding
import app.util2.setGone
import app.util2.showView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelnelio.scm.galnotec.ev.model.EMChargingStationUpdated
import ev.charging.viewmodel.EvChargingViewModel

/**
 * Fills the bottom sheet of the EV station map (layout em_station_details_bottomsheet, bound by
 * StationDetailsBinding) in its two states: the home sheet with the user's preferred locations,
 * and the details of the station picked on the map. Taps go back to the map screen through the
 * listeners below.
 */
class StationBottomSheetController(
    val context: Context,
    val fragmentManager: FragmentManager,
    val bottomSheet: CardView,
    val behavior: BottomSheetBehavior<View>?,
    var stationListener: StationListener?
) {
    /**
     * The binding is made once from bottomSheet. Both sheet states write into these same views, so
     * each one hides the other's section first.
     */
    val binding: StationDetailsBinding = StationDetailsBinding.bind(bottomSheet)

    /** Station actions of the details sheet. */
    interface StationActionListener {
        fun onGetDirectionsClick(data: EMChargingStationUpdated)
        fun onPhoneNumberClick(text: String)
        fun onTurnDirectionsClick(data: ChargingStation)
    }

    /** Booking actions of the details sheet. */
    interface BookingActionListener {
        fun onBookSlotClick(data: ChargingStation)
        fun onWelteRenClick(data: ChargingStation)
    }

    /** Asked when a guest takes an action that needs a signed-in user. */
    interface GuestActionListener {
        fun onSignInRequired()
    }

    /** Places chosen on the home sheet. */
    interface PlaceActionListener {
        fun onPreferredLocationClick(place: SavedPlace)
        fun onPlaceSearchResult(placeData: PlaceResult)
    }

    /** The home sheet's map actions. */
    interface PlaceListener : PlaceActionListener {
        fun onResetMap()
        fun onEvHomeClick()
    }

    /** The details sheet's actions and its closing. */
    interface StationListener : StationActionListener, BookingActionListener, GuestActionListener {
        fun close()
        fun onCloseClick()
    }

    /** The host of the map screen, told when the sheet is expanded or collapsed. */
    interface EvActionCallBack {
        fun onSheetExpanded()
        fun onSheetCollapsed()
    }

    /** The home sheet: the preferred locations; the tag names the sheet state asked for. */
    fun initializePreferredLocationBottomSheet(
        tag: String,
        viewModel: EvChargingViewModel,
        places: ArrayList<SavedPlace>,
        placeActionListener: PlaceActionListener,
        placeListener: PlaceListener
    ) {
        binding.llLocationDetailsWithChargers.setGone()
        binding.llIconFilter.showView()
        binding.llExploreHome.setOnClickListener { placeListener.onEvHomeClick() }
        binding.iconChangeView.setOnClickListener { placeListener.onResetMap() }
        val items = ArrayList<AdapterItem>()
        places.forEach { items.add(PreferredLocationDetailAdapterDelegate.PreferredLocationDetailModule.ModuleData(it)) }
        val registry = ItemTypeRegistry<List<AdapterItem>>()
        // Only view type 2 is registered here.
        registry.register(2, PreferredLocationDetailAdapterDelegate(context,
            object : PreferredLocationDetailAdapterDelegate.PreferredLocationDetailCallback {
                override fun onDetailSelected(savedPlace: SavedPlace) {
                    // A tapped place half-expands the sheet before the listener is told. Without a
                    // behavior, the sheet stays as it is.
                    behavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    placeActionListener.onPreferredLocationClick(savedPlace)
                }
            }))
        val list = binding.rcvPlacesData as androidx.recyclerview.widget.RecyclerView
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = ItemAdapter(items, registry)
        // An empty list hides the places section instead of showing it empty.
        if (places.isEmpty()) binding.llPlacesData.setGone() else binding.llPlacesData.showView()
    }

    /** The details sheet of the station picked on the map, measured from the given position. */
    fun initializeStationDetailsBottomSheet(
        viewModel: EvChargingViewModel,
        currentLatLng: LatLng,
        station: EMChargingStationUpdated,
        details: ChargingStation,
        imageUrl: String,
        listener: StationListener
    ) {
        // The listener passed here replaces whatever was held before.
        stationListener = listener
        binding.llPlacesData.setGone()
        binding.llLocationDetailsWithChargers.showView()
        binding.tvLocation.text = details.stationName
        binding.tvLocationDetails.text = details.addressLine1
        binding.stationStatus.text = details.status
        binding.tvAvailableCount.text = station.availableConnectors
        // The value is shown with two decimals, so 3.456 becomes "3.46 km". String.format uses the
        // default locale, so the decimal mark can be a comma.
        binding.tvDistance.text = String.format("%.2f km", details.distanceFrom(currentLatLng))
        binding.tvOpenTime.text = details.todayHoursText
        binding.tvStationPhone.text = details.landline
        // The click hands over landline as it was when the sheet was bound.
        binding.tvStationPhone.setOnClickListener { listener.onPhoneNumberClick(details.landline) }
        binding.btnDirections.setOnClickListener { listener.onGetDirectionsClick(station) }
        binding.itvTextDirections.setOnClickListener { listener.onTurnDirectionsClick(details) }
        binding.rlBookSlot.setOnClickListener { listener.onBookSlotClick(details) }
        binding.rlWelteRen.setOnClickListener { listener.onWelteRenClick(details) }
        // The cross calls close and the cancel button calls onCloseClick, which are two separate
        // listener methods.
        binding.itvCross.setOnClickListener { listener.close() }
        binding.btnCancel.setOnClickListener { listener.onCloseClick() }
    }
}
