/*
 * Runs one bottom-sheet panel for EV charging stations: it sets up the sheet's lists for banners,
 * place search results, connector types and facilities, and fills the results list through a
 * registry that maps item view types to delegates whose clicks move the bottom sheet and call the
 * host's listeners. It also requests hourly usage for a station and turns that usage into a
 * grouped bar chart. The fields chargingStation, selectedRegion and selectedOption are shared
 * state: the usage filter sets the last two, and loadUsage does nothing until all three are
 * non-null. Nested callback classes keep a reference to the panel and repeat a place search or a
 * usage request after a retry or a successful login, choosing which one by a string tag.
 */
package app.evcharging

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.AdapterItem
import app.adapter.ItemAdapter
import app.adapter.ItemTypeRegistry
import result.ApiResult
import app.booking.SearchLocationAdapter as BookingSelectionHolder
import app.booking.ConnectorTypeAdapterDelegate
import app.booking.FacilityTypeAdapterDelegate
import app.booking.PreferredLocationDelegate
import app.booking.StationHeaderAdapterDelegate
import app.booking3.ChargingBarFormatter
import app.booking3.ChargingStation
import app.booking3.PlaceResult
import app.booking3.UsageEntry
import app.booking3.UsageRecord
import app.model2.LocalizedStrings
import app.camera.capture.TaskRunnable
import chart.marker.ChartMarkerView
import uh.ChargerConnector
import app.charts.scm.GroupedBarChartBuilder
import app.dispatch.ClickDispatcher
import app.core.GeneralUtils
import app.maintenance.ui.NoConnectionDialogFragment
import app.brameza.EmUsageFilterDialogFragment
import app.location.SavedPlace
import app.mediapicker.DispatchingObserver
import app.metrics.codec.ResourceUtils
import callback.ResultCallback
import app.model3.ApiResponse
import app.location.adapters.PreferredLocationDetailAdapterDelegate
import app.station.details.StationDetailsBinding
import app.ui2.FontCache
import app.usage2.BarComparator
import app.usage2.BarDataBuilder
import app.usage2.BarDataGroups
import app.usage2.ChartEntry
import app.util2.AppUtils
import app.util2.ChartConfigurator
import app.util2.DateUtils
import app.util2.ModuleNavigator
import app.util2.ThemeUtils
import chartanimation.ChartFonts
import chartcomponents.AxisPosition
import chartdata.ChartLegend
import chartdata.ChartView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.mlkit.vision.demo.java.MultiTypeObserver
import com.google.mlkit.vision.demo.kotlin.ResultObserver
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.chooser.OptionItem
import app.account.TextHolder as PreLoginTokenId
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMEditText
import com.pelnelio.scm.galnotec.ev.dialog_fragments.EmChargingStationFilterFragment
import com.pelnelio.scm.galnotec.ev.model.EMChargingStationUpdated
import com.pelnelio.tatapower.R
import decoration.DividerDecoration
import decoration.SpacingDecoration
import ev.charging.viewmodel.EvChargingViewModel
import app.permission.PermissionGroups

/**
 * Holds the views bound from the passed view, plus collaborators such as the listeners and the
 * view model, which other code assigns after construction; every listener call is null-safe, so an
 * unassigned listener is skipped.
 */
class ChargingStationPanel(
    val context: Context?,
    var fragmentManager: FragmentManager?,
    view: View, var bottomSheet: BottomSheetBehavior<View>?,
    val owner: LifecycleOwner,
) {

    /**
     * Every view access in the panel goes through this binding, so it must wrap the
     * station-details layout that the constructor's view inflated.
     */
    var binding: StationDetailsBinding = StationDetailsBinding.bind(view)
    var station: EMChargingStationUpdated? = null
    /**
     * loadUsage needs this field to be non-null and sends its stationId with the usage request.
     */
    var chargingStation: ChargingStation? = null
    var location: LatLng? = null
    var actionListener: ActionListener? = null
    var selectionListener: SelectionListener? = null
    var stationViewModel: EvChargingViewModel? = null
    /**
     * Connector picked in the usage filter; loadUsage sends its charger, connector and slot ids,
     * and updateLocationLabel shows its name, connector type and slot number.
     */
    var selectedRegion: ChargerConnector? = null
    /**
     * Starts as the constructor context; the header, facility and connector delegates receive this
     * value each time createAdapterItems runs.
     */
    var themeContext: Context? = context
    /**
     * Option picked in the usage filter; its optionId goes into the usage request and its title
     * starts the pattern label.
     */
    var selectedOption: OptionItem? = null
    var recentLocations: ArrayList<SavedPlace> = arrayListOf()
    /**
     * Tied to the main looper, so the task posted after a place selection runs on the UI thread.
     */
    var handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Callbacks from the panel to its host; FilterDialogListener raises onFilterOpened on reset
     * and onFilterCleared on apply, and the preferred-location delegate raises
     * onLocationPermissionNeeded when no user is logged in.
     */
    interface ActionListener {
        fun onFilterCleared()
        fun onStationSelected(station: ChargingStation)
        fun onStationNavigate(station: ChargingStation)
        fun onQueryChanged(query: String)
        fun close()
        fun onStationShare(station: ChargingStation)
        fun onStationUpdated(station: EMChargingStationUpdated)
        fun onFilterOpened()
        fun onLocationPermissionNeeded()
        fun onRefresh2()
    }

    /**
     * Gives each RecyclerView its own new vertical LinearLayoutManager, because RecyclerView
     * rejects a layout manager that is already attached to another list.
     */
    init {
        with(binding) {
            // Configure banner RecyclerView
            rcvBanners.setHasFixedSize(true)
            val bannersLayoutManager = LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false
            )
            // Banner items get 16dp spacing, connector types get 2dp spacing, and facilities get a
            // divider instead.
            rcvBanners.addItemDecoration(
                SpacingDecoration(
                    android.support.v4.media.SharedHelpers.getDimension(GlobalAccess.Companion, R.dimen.margin_16dp).toInt(),
                    LinearLayoutManager.VERTICAL
                )
            )
            rcvBanners.setLayoutManager(bannersLayoutManager)
            android.support.v4.media.MiscUtils.useDefaultItemAnimator(rcvBanners)

            // Configure places data RecyclerView
            rcvPlacesData.setHasFixedSize(true)
            val layoutManager2 = LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false
            )
            rcvPlacesData.setLayoutManager(layoutManager2)
            android.support.v4.media.MiscUtils.useDefaultItemAnimator(rcvPlacesData)

            // Configure connector types RecyclerView
            rcvConnectorTypes.setHasFixedSize(true)
            val layoutManager3 = LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false
            )
            rcvConnectorTypes.setLayoutManager(layoutManager3)
            rcvConnectorTypes.addItemDecoration(
                SpacingDecoration(
                    android.support.v4.media.SharedHelpers.getDimension(GlobalAccess.Companion, R.dimen.margin_2dp)
                        .toInt(), LinearLayoutManager.VERTICAL
                )
            )
            android.support.v4.media.MiscUtils.useDefaultItemAnimator(rcvConnectorTypes)

            // Configure facility types RecyclerView
            rcvFacilitiesTypes.setHasFixedSize(true)
            val layoutManager4 = LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false
            )

            // The facilities list receives a new DefaultItemAnimator directly, while the other
            // three lists go through the shared animator helper.
            rcvFacilitiesTypes.addItemDecoration(
                DividerDecoration(rcvFacilitiesTypes.context)
            )
            rcvFacilitiesTypes.setLayoutManager(layoutManager4)
            rcvFacilitiesTypes.setItemAnimator(DefaultItemAnimator())
        }
    }

    val regions: ArrayList<ChargerConnector> = arrayListOf()
    val optionItems: ArrayList<OptionItem> = arrayListOf()
    /**
     * loadUsage empties this list before each request, and renderUsageChart reads it; an empty
     * list makes the chart show the no-data text.
     */
    val chargingStationUsageList: ArrayList<UsageRecord> = ArrayList<UsageRecord>()
    val banners: ArrayList<AdapterItem> = ArrayList<AdapterItem>()
    /**
     * Created on first access, which getPlacesLiveData triggers when it casts it to a place-list
     * observer.
     */
    val placesData by lazy {
        DispatchingObserver(this, 23)
    }
    val dataObserver = MultiTypeObserver(this, 25)

    /**
     * Builds a new registry on each call that maps integer item types to delegates: 1, 3 and 4
     * take themeContext, 20 is the preferred-location entry, 7 is a place search result and 2 is a
     * saved-place detail. showPlaces calls this for every result list, so each adapter gets
     * delegates whose callbacks point back at this panel.
     */
    fun createAdapterItems(): ItemTypeRegistry<List<AdapterItem>> {
        val adapterMap: ItemTypeRegistry<List<AdapterItem>> =
            ItemTypeRegistry()
        adapterMap.register(
            1,
            StationHeaderAdapterDelegate(
                themeContext
            )
        )
        adapterMap.register(
            3,
            FacilityTypeAdapterDelegate(
                themeContext
            )
        )
        adapterMap.register(
            4, ConnectorTypeAdapterDelegate(
                themeContext
            )
        )

        // Type 20 half-expands the sheet first, then opens the preferred-location module for a
        // logged-in user, or asks the host through onLocationPermissionNeeded.
        adapterMap.register(
            20,
            PreferredLocationDelegate(object : PreferredLocationDelegate.PreferredLocationListener {
                override fun onAction() {
                    bottomSheet?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    if (SharedUser.isLoggedIn()) {
                        ModuleNavigator.INSTANCE.openModule(
                            context,
                            "PREFERRED_LOCATION",
                            null
                        )
                    } else {
                        actionListener?.onLocationPermissionNeeded()
                    }
                }
            })
        )
        // Type 7 handles a picked search result; it detaches the search watcher before editing the
        // field, so the setText calls below do not reach that watcher.
        adapterMap.register(
            7,
            BookingSelectionHolder(object :
                BookingSelectionHolder.PlaceSelectionCallback {
                override fun onPlaceSelected(placeData: PlaceResult) {
                    val holder = binding.outageSearch
                    AppUtils.hideKeyboard(holder.edtSearch)
                    holder.edtSearch.removeTextChangedListener(this@ChargingStationPanel.searchWatcherLazy)
                    holder.edtSearch.clearFocus()
                    holder.edtSearch.setText(placeData.buildLabel())
                    holder.edtSearch.setText("")

                    // Track
                    GlobalAccess.instance?.getResultHolder()?.track("GET_PLACES_SEARCH")

                    // Notify selection
                    selectionListener?.onPlaceSelected(placeData)

                    // Collapse the sheet, then run the follow-up after a short delay
                    bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
                    // The task runs on the main looper 500 ms after the collapse was requested,
                    // and it receives the search holder and this panel.
                    handler.postDelayed(TaskRunnable(holder, this@ChargingStationPanel, 14), 500)
                }

            })
        )
        // Type 2 half-expands the sheet and passes the saved place to
        // selectionListener.onRecentSelected.
        adapterMap.register(
            2,
            PreferredLocationDetailAdapterDelegate(
                context,
                object : PreferredLocationDetailAdapterDelegate.PreferredLocationDetailCallback {
                    override fun onDetailSelected(place: SavedPlace) {
                        bottomSheet?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                        selectionListener?.onRecentSelected(place)
                    }
                })
        )
        return adapterMap
    }

    /**
     * Unchecked cast; the first call creates the lazy placesData instance, and later calls return
     * that same instance.
     */
    fun getPlacesLiveData(): Observer<ArrayList<PlaceResult>> {
        return placesData as Observer<ArrayList<PlaceResult>>
    }
    /**
     * Wraps each PlaceResult in one item, so three places give three rows, and sets a new
     * ItemAdapter that replaces the previous one. An empty list shows the container with the
     * not-found text and hides the list, but leaves the banners' visibility unchanged; a non-empty
     * list also hides the banners.
     */
    fun showPlaces( ps: ArrayList<PlaceResult>) {
        val items: ArrayList<AdapterItem > =
            arrayListOf<AdapterItem>()
        for (place in ps) {
            items.add(BookingSelectionHolder.MyAdapterDelegateModule.ModuleData(place))
        }

        if (items.size == 0) {
            AppUtils.showView(binding.llPlacesData)
            AppUtils.setGone(binding.rcvPlacesData)
            AppUtils.showView(binding.tvLocationNotFound)
        } else {
            AppUtils.showView(binding.llPlacesData)
            AppUtils.showView(binding.rcvPlacesData)
            AppUtils.setGone(binding.tvLocationNotFound)
            AppUtils.setGone(binding.llBanners)
        }

        val adapter =
            ItemAdapter(items, createAdapterItems())
        binding.rcvPlacesData.setAdapter(adapter)
    }
    /**
     * Stores the connector and option before calling loadUsage and updateLocationLabel, because
     * both of those read the fields that were just set.
     */
    var optionSelectListener: EmUsageFilterDialogFragment.SelectionListener =
        object : EmUsageFilterDialogFragment.SelectionListener {
            override fun onOptionSelected(option: ChargerConnector, value: OptionItem) {
                selectedRegion = option
                selectedOption = value
                loadUsage()
                updateLocationLabel()
            }
        }


    /**
     * Returns without changing anything unless the station, connector and option are all set.
     * Otherwise it shows the loader, hides the no-data text, and makes the chart INVISIBLE so it
     * keeps its layout space. It then clears old records and requests usage with the charger id,
     * connector id, option id, station id and slot id, in that order.
     */
    fun loadUsage() {
        if (chargingStation != null && selectedRegion != null && selectedOption != null) {
            AppUtils.showView(binding.loader)
            AppUtils.setGone(binding.tvNoData)
            binding.usageChart.setVisibility(View.INVISIBLE)
            chargingStationUsageList.clear()
            binding.usageChart.i()
            stationViewModel?.fetchChargingStationUsage(
                selectedRegion!!.chargerId,
                selectedRegion!!.connectorId,
                selectedOption!!.optionId,
                chargingStation!!.stationId,
                selectedRegion!!.slotId
            )
        }
    }

    /**
     * Holds the panel directly; on apply, the filter data is stored in ChargingStationsFragment2's
     * shared field before updateFilterCount reads getFilterCount, so the badge counts the new
     * filter.
     */
    class FilterDialogListener(val panel: ChargingStationPanel) :
        EmChargingStationFilterFragment.FilterListener {
        override fun onReset() {
            panel.actionListener?.onFilterOpened()
        }

        override fun onApply(data: EmChargingStationFilterFragment.FilterData) {
            ChargingStationsFragment2.filterData = data
            panel.updateFilterCount()
            panel.actionListener?.onFilterCleared()
        }
    }

    /**
     * A count of 2 shows the badge with the text "2"; zero makes the badge invisible, so it keeps
     * its space in the layout.
     */
    fun updateFilterCount() {
        val count: Int = ChargingStationsFragment2.getFilterCount()

        if (count != 0) {
            AppUtils.showView(binding.tvFilterCount)
            binding.tvFilterCount.setText(AppUtils.trimToEmpty(count.toString()))
        } else {
            AppUtils.setInvisible(binding.tvFilterCount)
        }
    }

    /**
     * With no records, it shows only the no-data text. Otherwise it turns each record into a
     * UsageEntry with an hour-range text and a value text, groups the entries into bars by label,
     * then configures and builds the chart on usageChart.
     */
    fun renderUsageChart() {
        val panel: StationDetailsBinding = binding
        if (chargingStationUsageList.isEmpty()) {
            AppUtils.showView(panel.tvNoData)
            panel.usageChart.setVisibility(View.INVISIBLE)
        } else {
            AppUtils.setGone(panel.tvNoData)
            AppUtils.showView(panel.usageChart)
            val usageEntries: ArrayList<UsageEntry>
            if (chargingStationUsageList.isEmpty()) {
                usageEntries = arrayListOf<UsageEntry>()
            } else {
                usageEntries = ArrayList<UsageEntry>(chargingStationUsageList.size)
                for (i in chargingStationUsageList.indices) {
                    // Converts the record's hour from the "HH" pattern to "hh aa" and joins it
                    // with the next hour: for hour "09", the second half uses 9 + 1 = 10. A
                    // non-numeric hour parses to 0, so the second half uses 1.
                    val dateKey: String =
                        if (chargingStationUsageList.size < i) "" else DateUtils.instance.convertDateFormat(
                            chargingStationUsageList.get(i).hour,
                            "HH",
                            "hh aa",
                            false
                        ) + " - " + DateUtils.instance.convertDateFormat(
                            (AppUtils.parseIntOrDefault(chargingStationUsageList.get(i).hour, 0) + 1).toString(),
                            "HH",
                            "hh aa",
                            false
                        )

                    // Usage value, a space, then the localized kWh text; usage 3.5 gives "3.5 "
                    // followed by that text.
                    var keyVal = ""
                    if (chargingStationUsageList.size >= i) {
                        keyVal = "${chargingStationUsageList.get(i).usage} ${
                            LocalizedStrings.getResourceText(
                                R.string.ML_kWH
                            )
                        }"
                    }

                    usageEntries.add(UsageEntry(chargingStationUsageList.get(i), dateKey, keyVal))
                }
            }
            panel.usageChart.i()
            val chartData: ChartView = ChartView()
            panel.usageChart.r(0.0f, 0.0f, 0.0f, 20.0f)
            // Grouping uses this provider's getLabel, which returns groupLabel for a UsageEntry
            // and "" for any other entry.
            val formatter: BarComparator = usageDataProvider
            // Group the entries into bars by their label, keeping the first-seen label order
            val groupMap: HashMap<String, BarDataBuilder> = HashMap(usageEntries.size)
            // A HashMap does not keep insertion order, so this list records each label once, when
            // first seen: entries labelled A, B, A give groups A (two bars) and B (one bar), in
            // that order.
            val axisLabels: ArrayList<String> = ArrayList<String>(usageEntries.size)
            val groupList: ArrayList<BarDataBuilder> = ArrayList<BarDataBuilder>(usageEntries.size)
            val groups: BarDataGroups = BarDataGroups(groupList, null)
            val it: MutableIterator<UsageEntry?> = usageEntries.iterator()
            while (it.hasNext()) {
                val next = it.next() as UsageEntry
                val label = formatter.getLabel(next as ChartEntry)
                // Reuses the label's builder if one exists, or starts a new one, then puts it back
                // into the map so that later entries with the same label add to it.
                val builder = groupMap.get(label) ?: BarDataBuilder(
                    ArrayList(), null
                )
                if (!axisLabels.contains(label)) {
                    axisLabels.add(label)
                }
                builder.addBar(next)
                builder.setTitle(label)
                groupMap.put(label, builder)
            }
            // Adds the builders to groups.barGroups in axis-label order; the !! holds because the
            // first loop put every label in axisLabels into groupMap.
            val it2: MutableIterator<String> = axisLabels.iterator()
            while (it2.hasNext()) {
                val label = it2.next()
                val builder2 = groupMap.get(label)
                val bl = groups.barGroups
                bl.add(builder2!!)
            }
            // The builder takes the ordered groups and the provider for colours, labels and
            // values, and writes the bar data into chartData when buildChartData runs.
            val builder: GroupedBarChartBuilder =
                GroupedBarChartBuilder(groups, formatter)
            // Values use one ChargingBarFormatter; the x axis gets a separate instance over the
            // same groups with forXAxis set.
            builder.valueFormatter = ChargingBarFormatter(groups)
            builder.showShadow = false
            builder.axisDependency = AxisPosition.Side.LEFT
            builder.barSpacing = 0.5f
            builder.shadowColor = ResourceUtils.resolveColorAttr(
                context,
                R.attr.scmTextColorBlack
            )
            builder.buildChartData(chartData)
            val legend: ChartLegend = ChartLegend()
            legend.applyTo(chartData)
            // The settings below are only stored on the configurator; build() applies them to
            // usageChart, so every setting must come before that call.
            val configurator: ChartConfigurator = ChartConfigurator(binding.usageChart)
            configurator.setLeftAxisOptions(false, false)
            configurator.setAxisVisibility(true, true, false)
            configurator.data = legend
            configurator.xAxisLabelColor = ResourceUtils.resolveColorAttr(
                context,
                R.attr.scmTextColorTertiary
            )
            configurator.xAxisValueFormatter = ChargingBarFormatter(groups).apply { forXAxis = true }
            configurator.setLeftValueFormatter(chartFormatterLazy)
            configurator.yAxisLabelColor = ResourceUtils.resolveColorAttr(
                binding.usageChart.context,
                R.attr.scmTextColorTertiary
            )
            configurator.axisTextSize = 11.0f
            // The tap marker shows values with the kWh unit, in the theme's button colour.
            configurator.marker = ChartMarkerView(
                binding.usageChart.context,
                binding.usageChart,
                UnitValueFormatter(LocalizedStrings.getResourceText(R.string.ML_kWH)),
                ThemeUtils.instance.getButtonColor()
            )
            val cache: FontCache = FontCache
            configurator.leftAxisTypeface =
                GeneralUtils.loadTypeface(binding.usageChart, "binding.usageChart.context", cache)
            configurator.xAxisTypeface =
                GeneralUtils.loadTypeface(binding.usageChart, "binding.usageChart.context", cache)
            configurator.labelTypeface =
                GeneralUtils.loadTypeface(binding.usageChart, "binding.usageChart.context", cache)
            configurator.noDataTextSize = 11.0f
            configurator.lineSpacing = 1.15f
            configurator.gridColor = ResourceUtils.resolveColorAttr(
                context,
                R.attr.scmTextColorTertiary
            )
            configurator.yMaximum = 4.0f
            configurator.yMinimum = 4.0f
            configurator.highlightMode = 1500
            configurator.highlightColor = ChartFonts.defaultTypeface
            configurator.build()
            binding.usageChart.setOnTouchListener(
                TouchDismissListener(
                    this,
                    0
                )
            )
            panel.usageChart.w(
                panel.usageChart.getXAxis().s / 2,
                panel.usageChart.getBarData().a,
                500L
            )
        }
    }

    /**
     * Colours UsageEntry bars with the theme button colour through Color.parseColor, which throws
     * on a colour string it cannot parse; any other entry uses solar_bar_color from the app
     * context. A bar's height is the entry's value.
     */
    val usageDataProvider: BarComparator = object : BarComparator() {
        override fun getColor(entry: ChartEntry): Int {
            var color: Int = 0
            if (entry is UsageEntry) {
                color = Color.parseColor(ThemeUtils.instance.getButtonColor())
            } else {
                val context = GlobalAccess.getAppContext()
                color = ContextCompat.getColor(context, R.color.solar_bar_color)
            }
            return color
        }

        override fun getLabel(o1: ChartEntry): String {
            val label: String
            if (o1 is UsageEntry) {
                label = o1.groupLabel
            } else {
                label = ""
            }
            return label
        }

        override fun getBarValue(entry: ChartEntry): Float {
            return entry.value
        }
    }
    /**
     * Created the first time renderUsageChart sets the left-axis formatter; later renders reuse
     * it.
     */
    val chartFormatterLazy by lazy {
        UsageAxisFormatter()
    }

    val valueFormatter = ResultObserver(this, 23)

    /**
     * If the connector's name matches the localized "All" text, ignoring case, the label is just
     * that name. Otherwise, for name C1 and type CCS2, the builder holds "C1  (CCS2  ", the Slot
     * text and a space, and the slot number and ')' are appended after that. The final text is the
     * option title, a comma and the label.
     */
    fun updateLocationLabel() {
        val label: String?
        if (selectedRegion?.chargerName.equals(
                LocalizedStrings.getResourceText(R.string.ML_All),
                true
            )
        ) {
            label = selectedRegion?.chargerName
        } else {
            label = GeneralUtils.appendWithSuffix(
                StringBuilder()
                    .append(selectedRegion?.chargerName)
                    .append("  (")
                    .append(selectedRegion?.connectorType)
                    .append("  ")
                    .append(LocalizedStrings.getResourceText(R.string.ML_Slot))
                    .append(' '),
                selectedRegion?.slotNumber,
                ')'
            )
        }
        binding.chargingPatternDetails.setText("${selectedOption?.title}, $label")
    }

    /**
     * Acts only when the failed response's tag is GET_PLACES_SEARCH. It repeats the nearby search
     * with the current search text, the last coordinates stored on ChargingStationsFragment2 and
     * the current location-permission state; panel.context must be an Activity, or the cast fails.
     */
    class PlacesSearchCallback(
        val response: ApiResponse,
        val panel: ChargingStationPanel
    ) : NoConnectionDialogFragment.RetryListener {
        override fun onRetry() {
            if ("GET_PLACES_SEARCH" == response.tag) {
                val viewModel = panel.stationViewModel
                if (viewModel != null) {
                    val query = panel.binding.outageSearch.edtSearch.text.toString()
                    val latitude = ChargingStationsFragment2.lastLatitude
                    val longitude = ChargingStationsFragment2.lastLongitude
                    val hasPermission =
                        PermissionGroups.hasPermissions(
                            panel.context as Activity,
                            PermissionGroups.locationPermissions
                        )
                    viewModel.fetchNearbyStations(query, latitude, longitude, hasPermission)
                }
            }
        }
    }

    /**
     * Ignores failures and any key other than USERLOGIN_GETID. On success it saves the pre-login
     * token first, then repeats the place search or the usage load, chosen by the tag the callback
     * was created with.
     */
    class SearchLoginCallback(
        val tag: String,
        val panel: ChargingStationPanel
    ) : ResultCallback {
        override fun onResult(key: String, apiResult: ApiResult<out Any>) {
            if (apiResult is ApiResult.Success<*> && key == "USERLOGIN_GETID") {
                SharedUser.savePreLoginToken(apiResult.value as PreLoginTokenId)
                if ("GET_PLACES_SEARCH" == tag) {
                    val viewModel = panel.stationViewModel
                    if (viewModel != null) {
                        val query = panel.binding.outageSearch.edtSearch.text.toString()
                        val latitude = ChargingStationsFragment2.lastLatitude
                        val longitude = ChargingStationsFragment2.lastLongitude
                        val hasPermission =
                            PermissionGroups.hasPermissions(
                                panel.context as Activity,
                                PermissionGroups.locationPermissions
                            )
                        viewModel.fetchNearbyStations(query, latitude, longitude, hasPermission)
                    }
                } else if ("GET_CHARGING_STATION_USAGE" == tag) {
                    panel.loadUsage()
                }
            }
        }
    }


    /**
     * Receives the panel's place choices: saved places from the detail delegate and search results
     * from the place-result delegate.
     */
    interface SelectionListener {
        fun onRecentSelected(ls: SavedPlace)
        fun onPlaceSelected(placeResult: PlaceResult)
    }
    /**
     * Lazy, so every access returns the same watcher instance; removeTextChangedListener removes
     * only the same object that was added.
     */
    val searchWatcherLazy by lazy {
        SearchTextWatcher(this)
    }
    /**
     * Links each header, search, direction, usage and button view to a listener class chosen by an
     * integer code; calling this again replaces the earlier listeners. The lint suppression covers
     * the touch listener set on the search field.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun bindClickListeners() {
        val panel = binding
        (panel.itvCross as IconTextView).setOnClickListener(SheetClickListener(this, 0))

        (panel.llSearchHeader as View).setOnClickListener(SheetClickListener(this, 1))

        (panel.tvViewAll as View).setOnClickListener(BottomSheetClickListener(this, binding))

        (panel.btnDirections as SCMButton).setOnClickListener(
            ChargingStationClickListener(
                this,
                1
            )
        )

        (panel.itvTextDirections as IconTextView).setOnClickListener(
            SheetClickListener(
                this,
                2
            )
        )

        (panel.rlWelteRen as View).setOnClickListener(ClickHandler(this, 1))

        (panel.outageSearch.clearButton as IconTextView).setOnClickListener(
            ClickDispatcher(
                panel,
                6
            )
        )

        (panel.outageSearch.edtSearch as SCMEditText).setOnTouchListener(
            BottomSheetTouchListener(
                this,
                panel,
                1
            )
        )

        (panel.btnCancel as SCMButton).setOnClickListener(BottomSheetClickListener(panel, this))
        (panel.cvUsageDetails as View).setOnClickListener(
            ChargingStationClickListener(
                this,
                2
            )
        )

        (panel.itvUsageFilter as IconTextView).setOnClickListener(ClickHandler(this, 0))

        (panel.llButtonLayout as View).setOnClickListener(ChargingStationClickListener(this, 0))
    }
}
