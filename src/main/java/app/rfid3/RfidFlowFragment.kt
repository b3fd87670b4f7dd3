/*
 * Runs a three-screen RFID registration flow in child fragments and passes the payment to a
 * payment SDK. On creation it requests signed initiate parameters, and their observer initiates
 * the SDK. Once the flow is at step 3, a finished callback requests process parameters, and their
 * observer starts SDK processing for the returned order. The `step` counter goes up in the two
 * step callbacks and down in handleBack; it decides which child is refreshed, whether back presses
 * are consumed and whether process parameters are fetched. Any failed-response emission opens a
 * no-connection dialog whose retry maps the response action back to the matching request method.
 */
package app.rfid3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.address.ServiceAddressHelper
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.callbacks2.EnabledChecker
import app.callbacks2.LifecycleCallbacks
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.tatapower.R
import app.maintenance.ui.NoConnectionDialogFragment
import galnotec.payment2.GalnotecPaymentViewModel
import `in`.dortarix.services.HyperServices
import app.model3.ApiResponse
import app.payment2.PaymentSession
import app.payment2.SignedPayload
import app.callback2.Callback as PrefetchDataCallback
import app.immutable.ProfileManager
import app.rfid.CaptureRfidDetails
import transaction.TransactionStatusDialog
import app.util2.CustomSnackbar
import app.util2.CommonHelper.Utils
import app.rfid3.MessageCallback as ResultCallback

/**
 * Hosts the registration screens and receives their navigation callbacks, so the child back stack
 * and step counter are managed only here.
 */
class RfidFlowFragment : BasePickerFragment(), LifecycleCallbacks, EnabledChecker, RfidRegisterStepOneFragment.LoadReviewDetails, RfidRegisterReviewFragment.LoadPaymentSelectionPage  {

    // 1 = details entry, 2 = review, 3 = payment method selection
    private var step: Int = 1
    /**
     * Assigned in initViewModel; fetchInitiateParams and the observers registered in onReset both
     * need it assigned first.
     */
    private lateinit var viewModel: GalnotecPaymentViewModel
    /**
     * Latest signed payload from the initiate request; only the observer that initiates the SDK
     * reads it.
     */
    private var initiateParams: SignedPayload? = null
    /**
     * Set when process parameters arrive; the transaction status dialog and the result reported to
     * the listener both read its order id, so neither acts before then.
     */
    private var orderDetails: PaymentSession? = null
    private lateinit var hyperInstance: HyperServices
    /**
     * This class only ever sets it to true, when SDK processing starts; from then on isEnabled no
     * longer consumes back presses.
     */
    @JvmField var isProcessing: Boolean = false
    /**
     * Details from the first screen; the order id is copied into it when process parameters
     * arrive, and submitRfidDetails sends nothing while it is null.
     */
    private var capturedDetails: CaptureRfidDetails? = null
    /**
     * Receives the order id once the details capture succeeds.
     */
    private var listener: ResultCallback? = null

    companion object {
        /**
         * Shows the transaction status dialog for the current order, at most one at a time under
         * its tag, and does nothing while orderDetails is null.
         */
        @JvmStatic
        fun showTransactionStatus(fragment: RfidFlowFragment) {
            val existingDialog =
                fragment.childFragmentManager.findFragmentByTag("TataPayTransactionStatusDialogFragment")

            // A dialog that is found but not added counts as absent, so a new one is shown.
            if (existingDialog == null || !existingDialog.isAdded) {
                fragment.orderDetails?.let { paymentArgs ->
                    val orderId = paymentArgs.orderId

                    val fm = fragment.childFragmentManager
                    val callback = PaymentDialogCallback(fragment)

                    val dialog = TransactionStatusDialog()
                    val bundle = Bundle()

                    // The dialog gets the order id and a flag marking the RFID path through its
                    // arguments.
                    bundle.putString("EXTRA_ORDER_ID", orderId)
                    bundle.putBoolean("EXTRA_IS_FROM_RFID", true)

                    dialog.callback = callback
                    dialog.arguments = bundle
                    dialog.show(fm, "TataPayTransactionStatusDialogFragment")
                }

            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment implementing the callback takes precedence over the activity; if
        // neither implements it, results are dropped.
        listener = parentFragment as? ResultCallback ?: context as? ResultCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity layout must contain a view with id clContainer when this runs.
        hyperInstance =
            HyperServices(requireActivity(), requireActivity().findViewById(R.id.clContainer))
        // The request starts before any view exists; its result arrives through the observer
        // registered in onReset.
        fetchInitiateParams()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.em_payment_flow_fragment, container, false) as CoordinatorLayout
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first screen starts with an empty argument bundle every time the view is created.
        val stepOneFragment = RfidRegisterStepOneFragment().apply {
            arguments = Bundle()
        }
        Utils.showFragment(
            childFragmentManager, stepOneFragment,
            "RFIDRegisterFragmentStepOne"
        )
    }


    override fun onDestroy() {
        super.onDestroy()
        // The SDK instance is created in onCreate and terminated here, so it outlives any view
        // recreated in between.
        hyperInstance.terminate()
    }

    /**
     * From step 2 or 3 with no payment processing, it steps back inside the flow and returns true
     * to consume the press. On step 1 or during processing it returns false. Example: at step 3,
     * handleBack pops to step 2 and true is returned.
     */
    override fun isEnabled(): Boolean {
        if (step > 1 && isProcessing.not()) {
            handleBack()
            return true
        }
        return false
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this).get(GalnotecPaymentViewModel::class.java)
    }

    /**
     * No toolbar configuration is supplied for this screen.
     */
    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig? = null

    /**
     * Registers four observers with this fragment as lifecycle owner, and each one dismisses the
     * shared dialog before acting.
     */
    override fun onReset() {
        viewModel.initiateOpelParams.observe(this) { onOpelInitiateParams(it) }
        viewModel.processOpelParams.observe(this) { onOpelProcessParams(it) }
        viewModel.captureRfidDetails.observe(this) { onCaptureRfidDetails(it) }
        viewModel.responseLiveData.observe(this) { response ->
            dismissSharedDialog()
            // Every emission here is treated as a connection failure, and the retry callback keeps
            // the response so its action can be replayed.
            showNoConnectionDialog(RfidActionCallback(this, response))
        }
    }

    private fun onOpelInitiateParams(params: SignedPayload) {
        initiateParams = params
        dismissSharedDialog()
        hideLoader()

        // Only a non-null payload reaches the SDK, as request JSON, with an event listener bound
        // to this fragment.
        initiateParams?.let {
            val payload = it.toRequestJson()
            hyperInstance.initiate(requireActivity(), payload, DortarixEventListener(this))
        }
    }

    private fun onOpelProcessParams(paymentArgs: PaymentSession) {
        orderDetails = paymentArgs
        dismissSharedDialog()
        // Copies the order id so that a later submitRfidDetails sends this order's id.
        capturedDetails?.let {
            it.orderId = paymentArgs.orderId
        }
        // If the SDK is not yet initialised, the order is stored but processing does not start and
        // isProcessing stays unchanged.
        if (hyperInstance.isInitialised()) {
            isProcessing = true
            hyperInstance.process(requireActivity(), paymentArgs.toRequestJson())
        }
    }

    private fun onCaptureRfidDetails(message: String) {
        dismissSharedDialog()
        CustomSnackbar.show(requireActivity(), message = message)
        // The snackbar always shows the message, but the listener hears about it only when an
        // order exists.
        orderDetails?.let {
            listener?.onResult(it.orderId)
        }

    }

    /**
     * A started callback is handled like a back press and leaves the current child screen.
     */
    override fun onStarted() {
        handleBack()
    }

    override fun onFinished() {
        // Process parameters are requested only from the payment method screen; finished callbacks
        // at steps 1 and 2 are ignored.
        if (step == 3) {
            fetchProcessParams()
        }
    }

    override fun onReviewDetailsLoaded(details: CaptureRfidDetails) {
        // Moves from step 1 to 2; the review screen goes onto the child back stack so handleBack
        // can pop it and decrement again.
        step++
        capturedDetails = details
        val bundle =
            Bundle().apply { putParcelable("CAPTURED_RFID_DETAILS", details) }
        val fragment: Fragment = RfidRegisterReviewFragment().apply { arguments = bundle }
        Utils.addFragment(
            childFragmentManager,
            R.id.fragmentContainer,
            fragment,
            "RFIDRegisterReviewFragment",
            true,
            true
        )
    }

    /**
     * Moves from step 2 to 3 and pushes the payment method screen onto the child back stack the
     * same way.
     */
    override fun onPaymentSelectionRequested() {
        step++
        val paymentSelectionFragment: Fragment = RfidPaymentSelectionFragment().apply {
            arguments = Bundle()
        }
        Utils.addFragment(
            childFragmentManager,
            R.id.fragmentContainer,
            paymentSelectionFragment,
            "RFIDPaymentMethodSelectionFragment",
            true,
            true
        )
    }

    fun refreshCurrentStep() {
        // Finds the current step's child by tag; any other step value falls back to whatever
        // occupies the fragment container.
        val fragment = when (step) {
            1 -> childFragmentManager.findFragmentByTag("RFIDRegisterFragmentStepOne")
            2 -> childFragmentManager.findFragmentByTag("RFIDRegisterReviewFragment")
            3 -> childFragmentManager.findFragmentByTag("RFIDPaymentMethodSelectionFragment")
            else -> childFragmentManager.findFragmentById(R.id.fragmentContainer)
        }
        // Only a child implementing the prefetch callback reloads its data.
        if (fragment is PrefetchDataCallback) {
            fragment.execute()
        }
    }

    private fun fetchInitiateParams() {
        hideLoader()
        viewModel.getRfidModule().getOpelInitiateParams()
    }

    private fun fetchProcessParams() {
        hideLoader()
        // Missing user or profile ids are sent as empty strings, not omitted.
        val parameters: MutableMap<String, String?> = HashMap()
        parameters["userid"] = SharedUser.getLoginData()?.userId ?: ""
        parameters["amount"] = "500"
        parameters["platformType"] = "Android"
        parameters["profileId"] = ProfileManager.getSelectedProfile()?.getProfileId() ?: ""
        parameters["udf1"] = "RFIDSEW"
        viewModel.getRfidModule().makeRequest(
            "https://api.example/TPEVPaymentAPI/api/1/OPEL/GetOpelProcessParams",
            "GET_OPEL_PROCESS_PARAMS_FOR_RFID",
            parameters
        )
    }

    fun submitRfidDetails() {
        // With no captured details, no request is made.
        capturedDetails?.let { details ->
            hideLoader()
            val params: MutableMap<String, String?> = HashMap()
            params["Order_Id"] = details.orderId
            params["User_Name"] = details.userAlias
            params["Email_Id"] = details.email
            // Builds one address string by passing the name and address fields, in this fixed
            // order, through appendIfNotEmpty; the parts also go out as separate fields below.
            val addressBuilder = StringBuilder()
            details.appendIfNotEmpty(details.userAlias, addressBuilder)
            details.appendIfNotEmpty(details.addressLine1, addressBuilder)
            details.appendIfNotEmpty(details.addressLine2, addressBuilder)
            details.appendIfNotEmpty(details.city, addressBuilder)
            details.appendIfNotEmpty(details.state, addressBuilder)
            details.appendIfNotEmpty(details.pinCode, addressBuilder)
            details.appendIfNotEmpty(details.userName, addressBuilder)
            params["Address"] = addressBuilder.toString()
            params["Gstin_Number"] = details.gstin
            params["Address_Line_1"] = details.addressLine1
            params["Address_Line_2"] = details.addressLine2
            params["CityName"] = details.city
            params["StateName"] = details.state
            params["PinCode"] = details.pinCode
            // When no address is selected, an empty string is sent as the user id.
            params["UserID"] = ServiceAddressHelper.getSelectedAddress()
                ?.getUserId()
                ?.toString() ?: ""
            params["UserName"] = details.userName
            params["ProfileId"] = ProfileManager.getSelectedProfile()
                ?.getProfileId() ?: ""
            params["ProfileType"] =
                ProfileManager.getSelectedProfile()?.getProfileType() ?: ""
            // Goes through the wallet module, unlike the process request; the action string is
            // what onApiResult matches on retry.
            viewModel.getWalletModule().makeRequest(
                "https://api.example/EVAPI/RFID/CaptureUserDetails",
                "CAPTURE_RFID_DETAILS_DATA",
                params
            )
        }
    }

    private fun handleBack() {
        // The review and payment screens are the pushed entries, so each pop lowers step by one;
        // with an empty stack the whole flow is left through goBack.
        if (childFragmentManager.backStackEntryCount > 0) {
            step--
            childFragmentManager.popBackStack()
            // Runs right after the pop is requested and uses the already decremented step.
            refreshCurrentStep()
        } else {
            goBack()
        }
    }


    /**
     * Maps a response action to the request that produced it; a null or unknown action does
     * nothing.
     */
    fun onApiResult(result: String?) {
        when (result) {
            "CAPTURE_RFID_DETAILS_DATA" -> submitRfidDetails()
            "GET_OPEL_PROCESS_PARAMS_FOR_RFID" -> fetchProcessParams()
            "GET_OPEL_INITIATE_PARAMS" -> fetchInitiateParams()
        }
    }

    /**
     * Retry listener for the no-connection dialog; keeps the failed response and replays its
     * action through onApiResult.
     */
    class RfidActionCallback(
        private val fragment: RfidFlowFragment, private val response: ApiResponse
    ) : NoConnectionDialogFragment.RetryListener {
        override fun onRetry() {
            fragment.onApiResult(response.action)
        }
    }


}
