/*
 * Lets the user pick a service type, a meter and a date range, then builds an encrypted download
 * URL for usage data. onRefresh must assign viewModel before onViewCreated reads it. onViewCreated
 * derives the service types from the selected address and wires the pickers and buttons. A token
 * callback then builds the URL with buildDownloadUrl and asks for storage permissions. A broadcast
 * receiver, registered from attach to detach, turns the Next button back on when the download
 * whose id is stored under "REQUEST_ID" finishes.
 */
package app.usage.meter

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.scm.application.chooser.OptionItemImpl
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMTextView
import com.pelnelio.scm.module.usage.model.UsageMeterData
import com.pelnelio.tatapower.R
import app.account.TextHolder as PreLoginTokenId
import app.account.UtilityAccount
import app.account.AppConfig as UtilityDetails
import app.account.model.InputItem
import app.address.ServiceAddressHelper
import app.address.UtilityQuery
import app.attachment.ClickDispatcher
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import callback.ResultCallback
import app.changepassword.ResultObserver
import app.config2.Constants
import app.config2.PreferenceStore
import app.crypto.CryptoHelper
import app.features.FeatureFlags
import app.footprint2.ResponseObserver
import logging.ErrorLogger
import app.model2.AppUtils
import app.permission.PermissionGroups
import result.ApiResult
import app.ui2.TextDrawable
import app.util2.DateUtils
import app.util2.FileUtils
import app.util2.ModuleMenu
import app.util2.applyPrimaryForeground
import app.util2.emptyIfNullOrNullText
import app.util2.gone
import app.util2.trimToEmpty
import java.io.File
import java.net.URLConnection
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import usage.viewmodel.UsageViewModel

class GreenButtonDownloadFragment : BasePickerFragment() {
    /**
     * This is lateinit, so any read before onRefresh assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: UsageViewModel
    /**
     * fromDate and toDate are the bounds placed in the URL and shown in the pickers. The init
     * block gives them their first values, and setDate changes them.
     */
    var fromDate: Date
    var toDate: Date
    val minDate: Date
    val maxDate: Date
    var fromDatePicker: InputItem? = null
    var toDatePicker: InputItem? = null
    /**
     * This is only an initial value. onViewCreated replaces it with the "UTILITY_TYPE_KEY"
     * argument, falling back to the same 4-or-1 rule.
     */
    var utilityType: Int =
        if (SharedUser.isUtilityTypeFour()) {
            4
        } else {
            1
        }
    /**
     * serviceTypes holds the service types the selected address offers and the feature flags
     * allow. optionItems mirrors it one for one as key/label pairs.
     */
    val serviceTypes = ArrayList<ServiceType>()
    val optionItems = ArrayList<OptionItem>()

    /**
     * This default stays selected whenever onViewCreated finds no allowed service type.
     */
    var selectedServiceType: ServiceType = ServiceType(
        AppUtils.getResourceText(R.string.Usage_Power),
        "Power",
        "E"
    )
    /**
     * updateViews reads this list: the meter row is clickable only while it is non-empty.
     */
    val meters: ArrayList<UsageMeterData> = arrayListOf()
    var meter: UsageMeterData? = null

    var currentUser: UtilityAccount? = null

    /**
     * Receives DownloadManager completion broadcasts while the fragment is attached.
     */
    private val downloadReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent?,
            ) {
                if (intent == null) return
                val action = intent.action
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE != action) return
                // An extra that is missing reads as -1, and a missing stored id reads as 0L, so
                // neither default alone can produce a match.
                val downloadId: Long = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                val savedId: Long = PreferenceStore.get("REQUEST_ID", 0L) as Long
                if (downloadId == savedId) {
                    // The view is null between onDestroyView and detach, so the safe calls skip
                    // the update instead of throwing.
                    val btnNext = this@GreenButtonDownloadFragment.view?.findViewById<SCMButton>(R.id.btnNext)
                    btnNext?.isEnabled = true
                }
            }
        }

    companion object {
        /**
         * Returns the Green Button base URL for the current utility, followed by "?EncQuery=" and
         * the encrypted query string. It returns "" if any exception escapes.
         */
        fun buildDownloadUrl(
            fragment: GreenButtonDownloadFragment,
            encKey: String,
        ): String =
            try {
                val sb = StringBuilder()
                // An example fragment: meter "M1" with the Power type gives
                // "meterNo=M1,&serviceType=Power". The comma always follows the meter number, and
                // serviceType carries the key ("Power"), not the code ("E").
                sb.append("accNo=")
                    .append(emptyIfNullOrNullText(fragment.currentUser?.accountNumber))
                    .append("&fromDate=")
                    .append(DateUtils.instance.formatDate(fragment.fromDate, "MM/dd/yyyy"))
                    .append("&toDate=")
                    .append(DateUtils.instance.formatDate(fragment.toDate, "MM/dd/yyyy"))
                    .append("&meterNo=")
                    .append(emptyIfNullOrNullText(fragment.meter?.meterNumber))
                    .append(",")
                    .append("&serviceType=")
                    .append(emptyIfNullOrNullText(fragment.selectedServiceType.key))
                    .append("&utlc=")
                    .append(emptyIfNullOrNullText(fragment.currentUser?.utilityAccountNumber))
                    .append("&oldDays=90")
                val query = sb.toString()

                val crypto = CryptoHelper()
                val keyBytes = crypto.toBytes(encKey)
                val ivBytes = crypto.toBytes(Constants.IVKEY)
                // Line breaks that the encoder may insert are trimmed so that the cipher text
                // stays on a single line inside the URL.
                val encQuery = crypto.encrypt(query, keyBytes, ivBytes)
                    .trim('\n', '\r')

                // The base URL is read on a single-thread executor and awaited here
                val utilityQuery = UtilityQuery(SharedUser.getUtilityId(), 1)
                val executor = Executors.newSingleThreadExecutor()
                val future = executor.submit(utilityQuery)
                // shutdown lets the single worker thread end once the query finishes. It does not
                // cancel the task submitted before it.
                executor.shutdown()
                val utilityDetails: UtilityDetails? =
                    try {
                        // get() blocks the calling thread until the query completes. Interruption
                        // or a failure inside the query is logged and yields null.
                        future.get() as UtilityDetails?
                    } catch (e: InterruptedException) {
                        ErrorLogger.log(e)
                        null
                    } catch (e: ExecutionException) {
                        ErrorLogger.log(e)
                        null
                    }

                buildString {
                    append(utilityDetails?.getGreenButtonUrl())
                    append("?EncQuery=")
                    append(encQuery)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
    }

    /**
     * Does nothing when the fragment has no context or the file does not exist.
     */
    fun shareFile(path: File) {
        context?.let { ctx ->
            if (path.exists()) {
                // The file is exposed through the app's FileProvider authority, so the receiving
                // app gets a content URI instead of a file path.
                val imageUri = FileProvider.getUriForFile(ctx, FileUtils.fileProviderAuthority, path)
                val imageUris = arrayListOf(imageUri)

                val shareIntent =
                    Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                        // The MIME type is guessed from the file extension alone. For example,
                        // "data.xml" gives an XML type, and an unknown extension gives null.
                        type = URLConnection.guessContentTypeFromName(path.name)
                        putExtra(Intent.EXTRA_EMAIL, arrayOf(trimToEmpty(SharedUser.getLoginData()?.email)))
                        putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)
                        putExtra(Intent.EXTRA_SUBJECT, "Green Button Data")
                        // These grants let the chosen app open the content URI for the duration of
                        // the share.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    }

                startActivity(Intent.createChooser(shareIntent, ""))
            }
        }
    }

    /**
     * Handles the token result the same way as FetchTokenListener. It saves the token, picks the
     * key by login state, builds the URL and requests storage permissions.
     */
    class FetchTokenCallback(
        val fragment: GreenButtonDownloadFragment,
    ) : ResultCallback {
        override fun onResult(
            requestKey: String,
            result: ApiResult<*>,
        ) {
            if (result is ApiResult.Success) {
                val response = result.data

                val token =
                    when (response) {
                        is PreLoginTokenId -> response
                        else -> null
                    }

                if (token != null) {
                    SharedUser.savePreLoginToken(token)
                    SharedUser.savePreLoginEncryptionKey(token.message)
                }
            }

            val key =
                if (SharedUser.isLoggedIn()) {
                    SharedUser.getEncryptionKey()
                } else {
                    SharedUser.getPreLoginEncryptionKey()
                }

            val url = buildDownloadUrl(fragment, key)
            val activity = fragment.activity
            activity?.let { act ->
                PermissionGroups.requester.requestPermissions(
                    act,
                    PermissionGroups.storagePermissions,
                    GreenButtonDownloadListener(url, key, fragment),
                )
            }
        }
    }

    init {
        // The date starts 30 days back. It is formatted and re-parsed with the same pattern that
        // DateUtils uses for the yesterday timestamp, so all three dates come from the same
        // parser.
        val dateFormat = SimpleDateFormat("MM/dd/yyyy hh:mm:ss", Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -30)
        val initialFrom = dateFormat.format(calendar.time)

        fromDate = DateUtils.instance.parseDateUs(initialFrom, "MM/dd/yyyy hh:mm:ss")
        toDate = DateUtils.instance.parseDateUs(DateUtils.instance.getYesterdayTimestamp(), "MM/dd/yyyy hh:mm:ss")

        // The earliest selectable date is 12 months before now, and the latest is yesterday,
        // matching the initial toDate.
        val minCal = DateUtils.getCalendar()
        minCal.add(Calendar.MONTH, -12)
        minDate = minCal.time

        maxDate = DateUtils.instance.parseDateUs(DateUtils.instance.getYesterdayTimestamp(), "MM/dd/yyyy hh:mm:ss")
        currentUser = ServiceAddressHelper.getSelectedAddress()
    }

    /**
     * Changes only one bound, then rewrites both picker texts in "dd MMM yyyy" form so that they
     * always match the fields.
     */
    fun setDate(
        date: Date,
        start: Boolean,
    ) {
        if (start) {
            fromDate = date
        } else {
            toDate = date
        }
        fromDatePicker?.setLayoutText(DateUtils.instance.formatDate(fromDate, "dd MMM yyyy"))
        toDatePicker?.setLayoutText(DateUtils.instance.formatDate(toDate, "dd MMM yyyy"))
    }

    fun showDatePicker(startDate: Boolean) {
        // The picker opens on the current value of the bound being edited and is limited to the
        // minDate..maxDate range.
        val selectedDate = if (startDate) fromDate else toDate
        val c = DateSelectionListener(this, startDate)
        DateUtils.showDatePickerWithDefaults(
            childFragmentManager,
            c,
            "",
            minDate,
            maxDate,
            selectedDate,
            4,
        )
    }

    fun updateViews() {
        val edtMessage = requireView().findViewById<SCMButton>(R.id.btnNext)
        edtMessage.text = getMlString(R.string.ML_Download_Your_Data)
        val txtServiceType = requireView().findViewById<SCMTextView>(R.id.txtServiceType)
        txtServiceType?.text = selectedServiceType.label
        // A chosen meter shows its title with a trailing space. Otherwise the localized "select
        // meter" text is shown.
        val selectedMeter: String =
            if (meter != null) {
                "${meter!!.title} "
            } else {
                AppUtils.getResourceText(R.string.ML_Common_SelectMeter)
            }
        requireView().findViewById<SCMTextView>(R.id.txtSelectedMeter)?.setText(selectedMeter)

        val ll = requireView().findViewById<LinearLayout>(R.id.llSelectedMeter)
        ll?.isClickable =
            if (meters.isNotEmpty()) {
                true
            } else {
                false
            }
    }

    /**
     * Registration on the activity here is paired with unregistration in onDetach. Both use the
     * same receiver instance, which unregisterReceiver requires.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.apply {
            registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        }
    }

    override fun onDetach() {
        super.onDetach()
        activity?.apply {
            unregisterReceiver(downloadReceiver)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val defaultUtilityType = if (SharedUser.isUtilityTypeFour()) 4 else 1
        // An argument passed to the fragment overrides the default. A missing argument or missing
        // arguments bundle both fall back to 4 or 1 as in the field initializer.
        utilityType = arguments?.getInt("UTILITY_TYPE_KEY", defaultUtilityType) ?: defaultUtilityType

        // Both lists are cleared because onViewCreated can run again on the same instance, which
        // would otherwise add duplicate entries.
        serviceTypes.clear()
        optionItems.clear()

        ServiceAddressHelper.getSelectedAddress()?.let {
            val meterTypes = it.meterType
            if (meterTypes != null) {
                // Spaces are removed before splitting, so "E, G" yields ["E", "G"]. Codes other
                // than E, G and W are ignored, and each kept code also needs its feature flag.
                meterTypes.replace(" ", "").split(",").forEach { type ->
                    when (type) {
                        "E" -> {
                            if (FeatureFlags.isEnabled("Power")) {
                                serviceTypes.add(
                                    ServiceType(
                                        AppUtils.getResourceText(R.string.Usage_Power),
                                        "Power",
                                        "E",
                                    ),
                                )
                            }
                        }
                        "G" -> {
                            if (FeatureFlags.isEnabled("Gas")) {
                                serviceTypes.add(
                                    ServiceType(
                                        AppUtils.getResourceText(R.string.Billing_Utility_Gas),
                                        "Gas",
                                        "G",
                                    ),
                                )
                            }
                        }
                        "W" -> {
                            if (FeatureFlags.isEnabled("Water")) {
                                serviceTypes.add(
                                    ServiceType(
                                        AppUtils.getResourceText(R.string.Usage_Water),
                                        "Water",
                                        "W",
                                    ),
                                )
                            }
                        }
                    }
                }
            }
        }

        // utilityType 1, 2 or 3 prefers E, W or G. If the preferred code is absent, or the type is
        // any other value, the first entry is used. For example, type 2 with [Power, Gas] selects
        // Power.
        if (serviceTypes.size > 0) {
            selectedServiceType =
                when (utilityType) {
                    1 -> serviceTypes.firstOrNull { it.code == "E" } ?: serviceTypes[0]
                    2 -> serviceTypes.firstOrNull { it.code == "W" } ?: serviceTypes[0]
                    3 -> serviceTypes.firstOrNull { it.code == "G" } ?: serviceTypes[0]
                    else -> serviceTypes[0]
                }
        }

        // Option items use the key ("Power") as the id and the localized label as the text.
        serviceTypes.forEach { serviceType ->
            optionItems.add(
                OptionItemImpl(
                    serviceType.key,
                    serviceType.label,
                ),
            )
        }

        // Setup date pickers (wired to views in XML)
        activity?.let { ctx ->
            val edtFromDate = requireView().findViewById<ExSCMTextView>(R.id.edtFromDate)
            fromDatePicker =
                InputItem(ctx, edtFromDate).apply {
                    setInputType(type = 1, imeOptions = 1)
                    withEndIcon(
                        GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_calender_new),
                    )
                    setClickAction(
                        NextButtonClickListener(
                            this@GreenButtonDownloadFragment,
                            0,
                        ),
                    )
                }

            val edtToDate = requireView().findViewById<ExSCMTextView>(R.id.edtToDate)
            toDatePicker =
                InputItem(ctx, edtToDate).apply {
                    setInputType(type = 1, imeOptions = 1)
                    withEndIcon(
                            GlobalAccess
                                .getGlobalAppContext()
                                .resources
                                .getString(R.string.scm_calender_new),
                    )
                    setClickAction(
                        MeterPageClickListener(
                            this@GreenButtonDownloadFragment,
                            0,
                        ),
                    )
                }
        }

        // The Cancel button is hidden and is still given a click listener on the next line.
        requireView().findViewById<SCMButton?>(R.id.btnCancel)?.let {
            it.gone()
        }
        requireView().findViewById<SCMButton>(R.id.btnCancel).setOnClickListener(MeterPageClickListener(this, 1))
        requireView()
            .findViewById<LinearLayout>(R.id.llSelectedMeter)
            ?.setOnClickListener(
            ClickDispatcher(this, 21),
        )
        requireView().findViewById<LinearLayout>(R.id.llSelectedMeter)?.applyPrimaryForeground()
        requireView().findViewById<SCMButton>(R.id.btnNext).setOnClickListener(NextButtonClickListener(this, 1))

        hideLoader()
        // Meters are requested for the code ("E", "G" or "W") of the selected type. The result
        // arrives through the usageMeterData observer registered in onReset.
        viewModel.fetchUsageMeter(selectedServiceType.code, "")
        updateViews()
        // These two calls change no dates. They only write the current fromDate and toDate into
        // the picker fields that were just created.
        setDate(fromDate, true)
        setDate(toDate, false)
    }

    override fun onReset() {
        // Both observers use the fragment as lifecycle owner, so they receive updates only while
        // it is started and are removed when it is destroyed.
        viewModel.usageMeterData.observe(
            this,
            ResultObserver(this, 16),
        )
        viewModel.events.observe(
            this,
            ResponseObserver(this, 12),
        )
    }

    override fun onRefresh() {
        // ViewModelProvider(this) scopes the model to this fragment, so repeated calls return the
        // same instance while the fragment lives.
        viewModel = ViewModelProvider(this)[UsageViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.green_button_download_fragment, container, false)

    /**
     * label is shown to the user. key goes into the URL and the option items. code matches the
     * letters in the address's meterType and is sent to fetchUsageMeter.
     */
    class ServiceType(
        val label: String,
        val key: String,
        val code: String,
    )

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig = buildToolbarHeader(ModuleMenu.getModuleTitle("GREEN_BUTTOON_DOWNLOAD"))
}
