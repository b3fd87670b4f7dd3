/*
 * Runs the charging-status screen for one EV charging session, from a "fetching" placeholder to
 * live progress and then to a stop-in-progress panel. onCreate reads the session pair from
 * arguments and the connector details from stored JSON, may show an OTP sheet, then starts a
 * main-thread poller that requests charger status at an interval chosen by power type. Results
 * come back through view-model LiveData observers registered in onReset, which call
 * updateStatusViews and updateChargingDetails. Stopping sends a request and switches to the stop
 * panel, and the stop result pauses polling and opens a bottom-sheet dialog. viewModel is assigned
 * only in onRefresh, so onRefresh must run before onReset or any poll.
 */
package app.feedback2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import analytics.Analytics
import livebus.Event
import livebus.EventCallback
import app.base2.BasePickerFragment
import app.base2.ToolbarViews as ToolbarBuilder
import app.booking3.EvseStation
import app.callbacks2.EnabledChecker
import app.charging4.ChargingSession
import app.charging4.StringPairParcel
import app.config2.PreferenceStore
import app.drawable.DrawableBuilder
import app.galnotec.welteren.WelteRenViewModel
import app.evcharging.ChargingConstants
import app.immutable.ProfileManager
import app.profile.ProfileUtils
import app.station.details.ChargingBinding
import app.util2.AppUtils
import app.util2.ThemeUtils
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMColorArcProgressBar
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scm.galnotec.dashboard.view.EmDashboardActivity
import com.pelnelio.tatapower.R
import app.core.GeneralUtils
import labels.resToString

class StopChargingEVFragment : BasePickerFragment(), EnabledChecker {
    @JvmField
    var startChargingData: StringPairParcel? = null
    /**
     * Set in onCreate from stored JSON; when it is null, every SOC and power-type test takes its
     * no-SOC, non-DC branch and the poll interval falls back to 20 000 ms.
     */
    private var connectorDetails: EvseStation? = null
    /**
     * True only when arguments come from newViewStatusInstance; it hides the OTP sheet and the OTP
     * row.
     */
    private var viewChargingStatus: Boolean = false
    private var isActive = false
    private lateinit var viewModel: WelteRenViewModel
    /**
     * Owns the poller schedule; every removeCallbacks(statusPoller) works only because all posts
     * go through this same handler.
     */
    val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private val cachedViews = LinkedHashMap<Any, Any>()

    @JvmField
    val statusPoller: Runnable = object : Runnable {
        // Each run sends one status request and then reschedules itself, so the loop continues
        // until some caller removes statusPoller from mainHandler.
        override fun run() {
            startChargingData?.let {
                hideLoader()
                viewModel.getChargingRepository().requestChargingStatus(it.first.toString())
            }

            // Power type "AC" in any letter case uses pollIntervalMillis and any other type uses
            // refreshIntervalMillis; with no connector details the value is 20 000 ms.
            val interval = connectorDetails?.let {
                if (it.powerType.equals("AC", true)) {
                    ChargingConstants.pollIntervalMillis
                } else {
                    ChargingConstants.refreshIntervalMillis
                }
            } ?: 20_000L
            mainHandler.postDelayed(this, interval)
        }
    }

    /**
     * Removing first leaves at most one pending poller, so repeated refresh taps or retries cannot
     * stack parallel loops; post runs the first poll at once.
     */
    private fun startStatusPolling(){
        mainHandler.removeCallbacks(statusPoller)
        mainHandler.post(statusPoller)
    }

    /**
     * Replays a failed request by its action tag, as StopChargingCallback does on retry; a null or
     * unknown action does nothing.
     */
    fun handleAction(action: String?) {
        when (action) {
            "GET_CHARGER_STATUS" -> startStatusPolling()
            "STOP_CHARGING" -> stopCharging()
            "GET_CHARGING_HISTORY" -> {
                // Recording the session needs an active profile; when there is none, nothing is
                // sent.
                ProfileManager.instance.getActiveProfile()?.let {
                    hideLoader()
                    viewModel.recordSession("RECORD", "20", 0, it)
                }
            }
        }
    }

    /**
     * Switches the screen from its "fetching" state to the live state. Polling is left to the
     * poller's own schedule and to the callers that post it. It must only be called while the
     * view exists, because binding is dereferenced with !!.
     */
    fun updateStatusViews() {
        binding!!.apply {
            // Progress && seekbar
            seekbarStop.progress = 100

            val hasSoc = connectorDetails?.soc == true
            // A connector without SOC that is not DC shows the text status, and any other
            // connector shows the arc progress bar, which is the same split onViewCreated uses.
            if (!hasSoc && !(connectorDetails?.powerType.equals("DC", true))) {
                AppUtils.showView(binding!!.tvChargingStatus)
            } else {
                AppUtils.showView(binding!!.progressBar)
            }


            //  OTP Section
            val shouldShowOtp = connectorDetails?.userAuthentication
                .equals("OTP", true) &&
                    !startChargingData?.second.equals(
                        "null", true
                    ) && !viewChargingStatus

            // The OTP is rejected here only when it equals the text "null" in any case, so an
            // absent OTP still passes this part of the test.
            if (shouldShowOtp) {
                AppUtils.showView(binding!!.llOTP)
            } else {
                AppUtils.setGone(binding!!.llOTP)
            }
            // Reverses showStopStatus by hiding the stop-info panel and bringing back the
            // slide-to-stop row.
            AppUtils.setGone(binding!!.llStopChargingInfo)

            AppUtils.showView(binding!!.rlseekbarStop )
        }
    }

    /**
     * Fills the live figures from one status response; the arc is animated and moved to
     * batteryPercent only when units charged is non-zero and the connector has SOC or is DC.
     */
    fun updateChargingDetails(response: ChargingSession) {
        binding!!.apply {
            if(AppUtils.parseDoubleOrZero(response.unitCharged) != 0.0){
                val hasSoc = connectorDetails?.soc == true
                if (hasSoc || connectorDetails?.powerType.equals("DC", true)
                ) {
                    binding!!.progressBar.apply {
                        animating = true
                        invalidate()
                    }
                    binding!!.progressBar.setCurrentValues(response.batteryPercent.toFloat());
                }
            }

            // Shows the raw unitCharged string, two spaces and the kWh label, for example "4.2
            // kWh".
            tvUnitsChargedValue.text =
                response.unitCharged + "  " + R.string.ML_kWH.resToString()

            //  Elapsed time, negative values count as zero
            val elapsedMillis = (response.elapsedTime.coerceAtLeast(0.0) * 60000).toLong()
            // The 60000 factor treats the value as minutes: 2.5 gives 150 000 ms, and -3 is
            // clamped to 0 ms before formatting.
            tvElapsedtimeValue.text = AppUtils.formatDurationHms(elapsedMillis)

            // Remaining time, negative values count as zero
            val remainingMillis = (response.remainingTime.coerceAtLeast(0.0) * 60000).toLong()
            tvTimeRemainingValue.text = AppUtils.formatDurationHms(remainingMillis)
        }
    }

    /**
     * Sends the stop request for the current reservation and shows the in-progress panel at once,
     * without waiting; the outcome arrives later through stopChargingResult.
     */
    fun stopCharging() {
        hideLoader()
        // toString on a missing session, and on a missing user id below, sends the text "null"
        // rather than failing.
        val reservationId = startChargingData?.first.toString()
        val repository = viewModel.getChargingRepository()
        val params = HashMap<String, Any>()
        params["UserID"] = SharedUser.getCurrentUser()?.userId.toString()
        // Marked as pre-login whenever no user is logged in.
        params["IsPreLogin"] = !SharedUser.isLoggedIn()
        params["ReservationId"] = reservationId
        params["UserName"] = SharedUser.getUserDetails()?.userName ?: ""
        params["ProfileId"] = ProfileManager.instance.getActiveProfile()?.profileId ?: ""
        params["ProfileType"] = ProfileManager.instance.getActiveProfile()?.profileType ?: ""
        repository.sendRequest(
            "https://ev-service.example/EVAPI/ChargeEV/StopCharging",
            "STOP_CHARGING",
            params
        )
        // false selects the "stop in progress, allow a few minutes" texts rather than the
        // pending-status texts.
        showStopStatus(isPendingStopStatus = false)
    }

    /**
     * true means a stop result has already come back, which gives the "something went wrong,
     * status updated soon" texts; false is the state right after the request is sent.
     */
    fun showStopStatus(isPendingStopStatus: Boolean){
        binding!!.apply {

            if (isPendingStopStatus) {
                tvChargingStoppedTitle.text =
                    getMlString(R.string.ML_Something_Went_Wrong_Status)
                tvChargingStoppedSubTitle.text =
                    getMlString(R.string.ML_ChargingStatus_Updated_Soon)
            } else {
                tvChargingStoppedTitle.text =
                    getMlString(R.string.ML_Stop_Charging_In_Progress)
                tvChargingStoppedSubTitle.text =
                    getMlString(R.string.ML_Kindly_Allow_Few_Minutes)
            }

            // Hides whichever of the text status or the progress bar updateStatusViews showed,
            // using the same SOC and DC test, so the stop panel replaces it.
            val hasSoc = connectorDetails?.soc == true
            if (!hasSoc && !(connectorDetails?.powerType.equals(
                    "DC", true
                ))
            ) {
                AppUtils.setGone(binding!!.tvChargingStatus)
            } else {
                AppUtils.setGone(binding!!.progressBar)
            }
            AppUtils.setGone(binding!!.llOTP)

            AppUtils.showView(binding!!.llStopChargingInfo)

        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! use throws if a
     * callback runs outside that window.
     */
    private var binding: ChargingBinding? = null


    /**
     * Shows a status bottom sheet and pauses polling while it is open; OK then either shows the
     * pending stop texts or resumes polling after refreshIntervalMillis.
     */
    fun showStatusDialog(
        title: String?,
        message: String?,
        isPendingStopStatus: Boolean
    ) {
        val view = layoutInflater.inflate(R.layout.em_charging_status_dialog, null)
        val bottomSheetDialog = BottomSheetDialog(requireActivity())
        // The transparent window lets the styled card define the sheet's visible shape.
        bottomSheetDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        (GeneralUtils.setupBottomSheet(
            bottomSheetDialog,
            view,
            false,
            false,
            R.id.llChargingStatus
        ) as CardView?)?.let { container ->
            styleCardView(container)
        }
        val btnOk = bottomSheetDialog.findViewById<SCMButton>(R.id.btnOk)
        bottomSheetDialog.findViewById<TextView>(R.id.tvChargingStatusHeading)
            ?.apply {
                text = title
            }
        bottomSheetDialog.findViewById<TextView>(R.id.tvChargingStatusInfo)
            ?.apply {
                text = message
            }

        // Removed before the dialog shows, so no status update changes the screen behind it.
        mainHandler.removeCallbacks(statusPoller)
        btnOk
            ?.apply {
                setOnClickListener {
                    bottomSheetDialog.dismiss()
                    if (isPendingStopStatus) {
                        showStopStatus(isPendingStopStatus)
                    } else {
                        // Polling resumes after a full refresh interval rather than at once.
                        mainHandler.postDelayed(statusPoller, ChargingConstants.refreshIntervalMillis)
                    }
                }
            }
        bottomSheetDialog.show()
    }

    override fun onRefresh() {
        // This is the only assignment of the lateinit viewModel; observers, polling and stopping
        // all depend on it having run.
        viewModel = ViewModelProvider(this).get(WelteRenViewModel::class.java)
    }

    override fun onReset() {
        // Observe the charging data of the view model
        viewModel.also { vm ->
            vm.chargerStatus.observe(this) { response ->
                response?.let{
                    connectorDetails?.soc = response.socIncluded
                    updateStatusViews()
                }

            }

            // A second observer on the same LiveData: every emission reaches both, and this one
            // fills the figures only when units charged is non-zero.
            vm.chargerStatus.observe(this) { response ->
                response?.let {
                    if (AppUtils.parseDoubleOrZero(it.unitCharged) != 0.0) {
                        updateChargingDetails(it)
                    }
                }
            }

            // Any stop result stops polling, and only a non-null message opens the dialog in
            // pending mode.
            vm.stopChargingResult.observe(this) { response ->
                hideLoader()
                mainHandler.removeCallbacks(statusPoller)
                response?.let {
                    val title = getMlString(R.string.ML_Charging_Status)
                    showStatusDialog(
                        title = title,
                        message = it,
                        isPendingStopStatus = true
                    )
                }
            }

        }
    }

    /**
     * Instead of testing anything, this restarts the dashboard at EV_HOME in a cleared task,
     * finishes the affinity and returns true; the cast throws if the host is not an
     * AppCompatActivity.
     */
    override fun isEnabled(): Boolean {
        val activity = requireActivity() as AppCompatActivity
        EmDashboardActivity.createIntent(activity, "EV_HOME", null).also {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(it)
            activity.finishAffinity()
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys match those written by the companion factories.
        startChargingData = arguments?.getParcelable("START_CHARGING_DATA")
        val connectorDetailsJson = PreferenceStore.getString(
            "EV_CONNECTOR_DETAILS",
            ""
        )
        val chargerList = object : TypeToken<EvseStation?>() {}.type
        // Gson returns null for an empty stored string, which leaves connectorDetails null.
        connectorDetails = Gson().fromJson(connectorDetailsJson, chargerList)

        val isHomeProfile = arguments?.getBoolean("IS_HOME_PROFILE", false) ?: false
        val isQrscanned = arguments?.getBoolean("IS_QR_SCANNED", false) ?: false
        viewChargingStatus = arguments?.getBoolean("IS_VIEW_CHARGING_STATUS", false) ?: false
        val isFromHomeScreen =
            arguments?.getBoolean("IS_FROM_HOME_SCREEN", false) ?: false

        // trimToEmpty makes a whitespace-only OTP count as none, so no sheet is shown for it.
        val shouldShowOtp = connectorDetails?.userAuthentication
            .equals("OTP", true) &&
                AppUtils.trimToEmpty(startChargingData?.second).length > 0 && !viewChargingStatus

                 // With an OTP the first poll waits until Submit is pressed; without one it starts
                 // immediately.
                 if (shouldShowOtp) {
                // Show bottom OTP sheet
                val view = layoutInflater.inflate(R.layout.em_otp_verification_bottomsheet, null)
                val bottomSheetDialog = BottomSheetDialog(requireActivity())
                bottomSheetDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                val tvOtp = GeneralUtils.setupBottomSheet(
                    bottomSheetDialog,
                    view,
                    false,
                    false,
                    R.id.tvOTP
                ) as TextView?
                tvOtp?.text = startChargingData?.second.toString()
                if (tvOtp != null) {
                    ProfileUtils.setTextColorFromHex(ThemeUtils.getInstance(), tvOtp)
                }
                bottomSheetDialog.findViewById<CardView>(R.id.llOTPVerification)?.let { styleCardView(it) }

                bottomSheetDialog.findViewById<SCMButton>(R.id.btnSubmit)
                    ?.apply {
                        setOnClickListener {
                            bottomSheetDialog.dismiss()
                            startStatusPolling()
                        }
                    }
                bottomSheetDialog.show()
            }else startStatusPolling()

    }


    /**
     * Builds ChargingBinding by hand from the inflated layout; each required view that is missing
     * throws with its resource name.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.em_stop_charging_fragment, container, false)

        // Looks up a required view of the layout and fails with its resource name when it is missing
        fun <T : View> requireBoundView(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val imgEVAnimation = requireBoundView<LottieAnimationView>(R.id.imgEVAnimation)
        val imgStaticEV = requireBoundView<AppCompatImageView>(R.id.imgStaticEV)
        // Looked up only so that a missing view fails here; it is not kept in the binding.
        requireBoundView<IconTextView>(R.id.itvWarning)
        val labelStop = requireBoundView<SCMTextView>(R.id.labelStop)
        val lineDividerCost = requireBoundView<View>(R.id.lineDividerCost)
        val llChargingDetails = requireBoundView<LinearLayout>(R.id.llChargingDetails)
        val llOTP = requireBoundView<LinearLayout>(R.id.llOTP)
        val llStopChargingInfo = requireBoundView<LinearLayout>(R.id.llStopChargingInfo)
        val llTimeremaining = requireBoundView<LinearLayout>(R.id.llTimeremaining)
        val progressBar = requireBoundView<SCMColorArcProgressBar>(R.id.progressBar)
        val rlseekbarStop = requireBoundView<RelativeLayout>(R.id.rlseekbarStop)
        val seekbarStop = requireBoundView<SeekBar>(R.id.seekbarStop)
        val tvChargingStatus = requireBoundView<SCMTextView>(R.id.tvChargingStatus)
        val tvChargingStoppedSubTitle = requireBoundView<SCMTextView>(R.id.tvChargingStoppedSubTitle)
        val tvChargingStoppedTitle = requireBoundView<SCMTextView>(R.id.tvChargingStoppedTitle)
        val tvDelayedProcessing = requireBoundView<SCMTextView>(R.id.tvDelayedProcessing)
        val tvElapsedtimeValue = requireBoundView<SCMTextView>(R.id.tvElapsedtimeValue)
        val tvOTP = requireBoundView<SCMTextView>(R.id.tvOTP)
        requireBoundView<SCMTextView>(R.id.tvTimeRemainingHeading)
        val tvTimeRemainingValue = requireBoundView<SCMTextView>(R.id.tvTimeRemainingValue)
        val tvUnitsChargedValue = requireBoundView<SCMTextView>(R.id.tvUnitsChargedValue)

        // The cast requires the layout root to be a RelativeLayout, otherwise a ClassCastException
        // is thrown.
        binding = ChargingBinding(
            root = view as RelativeLayout,
            imgEVAnimation = imgEVAnimation,
            imgStaticEV = imgStaticEV,
            labelStop = labelStop,
            lineDividerCost = lineDividerCost,
            llChargingDetails = llChargingDetails,
            llOTP = llOTP,
            llStopChargingInfo = llStopChargingInfo,
            llTimeremaining = llTimeremaining,
            progressBar = progressBar,
            rlseekbarStop = rlseekbarStop,
            seekbarStop = seekbarStop,
            tvChargingStatus = tvChargingStatus,
            tvChargingStoppedSubTitle = tvChargingStoppedSubTitle,
            tvChargingStoppedTitle = tvChargingStoppedTitle,
            tvDelayedProcessing = tvDelayedProcessing,
            tvElapsedtimeValue = tvElapsedtimeValue,
            tvOTP = tvOTP,
            tvTimeRemainingValue = tvTimeRemainingValue,
            tvUnitsChargedValue = tvUnitsChargedValue
        )

        return binding!!.root
    }

    /**
     * Stops the poller for good and writes null under the key that onCreate reads connector
     * details from.
     */
    override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacks(statusPoller)
        PreferenceStore.put("EV_CONNECTOR_DETAILS", null)
    }

    /**
     * The animation is cancelled while binding is still set; a second call would throw on
     * binding!!.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding!!.imgEVAnimation.cancelAnimation()
        binding = null
        cachedViews.clear()
    }

    /**
     * Puts the screen into its "fetching" state: OTP row, progress bar or text status, "-"
     * placeholders, and the seekbar listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            // Rounded fill with a 12dp radius, no stroke and the station-type color.
            llOTP.background = DrawableBuilder().apply {
                strokeWidth(0)
                setCornerRadius(
                    GlobalAccess.getGlobalAppContext().resources.getDimension(R.dimen.margin_12dp).toInt()
                )
                solidColor(ContextCompat.getColor(
                    GlobalAccess.getGlobalAppContext(),
                    R.color.station_type_color
                ))
            }.build()

            // Same OTP test as onCreate, so the row and the sheet appear together.
            if (connectorDetails?.userAuthentication
                    .equals("OTP", true) &&
                AppUtils.trimToEmpty(startChargingData?.second).length > 0 && !viewChargingStatus
            ) {
                tvOTP.text = R.string.ML_OTP.resToString() + ": " + startChargingData?.second
                AppUtils.showView(llOTP)
            } else {
                AppUtils.setGone(llOTP)
            }

            val hasSoc = connectorDetails?.soc == true
            val isDcCharger = connectorDetails?.powerType.equals("DC", true)
            // The arc starts still, with a fetching title; updateChargingDetails turns on
            // animating once charging data arrives.
            if (hasSoc || isDcCharger) {
                AppUtils.showView(progressBar)
                progressBar.animating = false
                progressBar.invalidate()
                progressBar.setTitle(getMlString(R.string.ML_Fetching_Charging_Status))

                AppUtils.setGone(binding!!.tvChargingStatus)

            } else {
                AppUtils.showView(binding!!.tvChargingStatus)
                tvChargingStatus.text = getMlString(R.string.ML_Fetching_Charging_Status)
                AppUtils.setGone(binding!!.progressBar)
            }

            AppUtils.showView(binding!!.llChargingDetails)
            tvUnitsChargedValue.text = "-"
            tvElapsedtimeValue.text = "-"
            tvTimeRemainingValue.text = "-"
            // The listener gets this fragment in both constructor arguments.
            seekbarStop.setOnSeekBarChangeListener(StopChargingSeekBarListener(this, this@StopChargingEVFragment))
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The left icon only sets isActive; the right icon restarts polling at once through
     * startStatusPolling.
     */
    override fun getHeaderConfig(): ToolbarBuilder.ToolbarConfig {
        return ToolbarBuilder.ToolbarConfig().apply {
            withCenterText(getMlString(R.string.ML_Charging_Status))
            withToolbarDescription(getMlString(R.string.ML_Charging_Status))
            withLeftIcon(
                GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_cross_icon)
            ) { isActive = true }
            withRightIcon(getString(R.string.scm_refresh)) { startStatusPolling() }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // chargingEventListener is a property set during construction, so it already exists here
        // even though it is declared further down; onDetach unregisters the same instance.
        Analytics.register(15, this, chargingEventListener)
    }


    override fun onDetach() {
        super.onDetach()
        Analytics.unregister(15, chargingEventListener)
    }

    override fun clearViewCache() = cachedViews.clear()

    private val chargingEventListener = object : EventCallback() {
        override fun onEvent(event: Event) {
            when (event.type) {
                // Finishes the host activity; events of any other type are ignored.
                15 -> requireActivity().finish()
            }
        }
    }


    companion object {
        /**
         * Returns an arguments Bundle, not a fragment. IS_VIEW_CHARGING_STATUS is left unset,
         * which reads as false, so the OTP sheet can appear.
         */
        fun newInstance(startChargingData: StringPairParcel,
                        isQRScanned: Boolean): Bundle {
            return Bundle().apply {
                putParcelable("START_CHARGING_DATA", startChargingData)
                putBoolean("IS_HOME_PROFILE", false)
                putBoolean("IS_QR_SCANNED", isQRScanned)
            }
        }

        /**
         * Sets IS_VIEW_CHARGING_STATUS to true, which hides the OTP sheet and row; IS_QR_SCANNED
         * is left unset and reads as false.
         */
        fun newViewStatusInstance(startChargingData: StringPairParcel?, isHomeProfile: Boolean, isFromHomeScreen: Boolean): Bundle {
            return Bundle().apply {
                putParcelable("START_CHARGING_DATA", startChargingData)
                putBoolean("IS_VIEW_CHARGING_STATUS", true)
                putBoolean("IS_HOME_PROFILE", isHomeProfile)
                putBoolean("IS_FROM_HOME_SCREEN", isFromHomeScreen)
            }
        }
    }
}
