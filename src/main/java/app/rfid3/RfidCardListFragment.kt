/*
 * Shows the user's RFID cards and lets them link a wallet to a card, enter estimated units,
 * enable, disable or activate a card, and confirm changes with an OTP. When the ORDER_ID argument
 * is empty, onViewCreated sets up the card list and loads public payment methods. Otherwise it
 * only shows an order-in-progress message with a dialable contact number. Each request shows the
 * loader and goes through the view model with an action name, and the LiveData observers in
 * observeViewModel dismiss the loader, update the list and the buttons, or open the OTP sheet.
 * Retries send the failed action name back into handleRequestResult, which repeats the matching
 * request using the shared fields rfidList, selectedRfid, selectedPaymentMethod, otp and
 * isCardEnabled.
 */
package app.rfid3

import app.util2.ThemeUtils.setTextColorFromHex
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.payment2.PaymentMethodList
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scm.application.widget.passcodeview.PassCodeView
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText
import com.pelnelio.tatapower.R
import app.account.UserProfile
import app.wallet.SearchEditorActionListener as EditorActionListener
import app.wallet.MultiClickListener
import app.rfid3.RfidInProgressBinding as Builder
import app.maintenance.ui.NoConnectionDialogFragment as RetryDialog
import app.immutable.ProfileManager
import app.booking.WelteRenPolicyAdapterDelegate as PolicyItemDelegate
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref
import app.address.LoadDataListCallable
import app.address.ServiceAddressHelper
import decoration.SpacingDecoration
import app.evcharging.ClickDispatcher
import app.evcharging.FragmentObserver
import app.evcharging.ResultObserver
import app.account.model.InputItem
import app.station.details.FilterOptionItemBinding
import app.station.details.SearchFilterBinding
import app.util2.CommonHelper
import app.util2.CustomSnackbar
import app.util2.ModuleMenu
import app.util2.ThemeUtils
import app.util2.applyStrikeThrough
import app.util2.hasValue
import app.util2.setGone as hide
import app.util2.isEmptyValue
import app.util2.showView as show
import app.util2.trimToEmpty
import app.model3.ApiResponse
import app.adapter.AdapterItem
import app.adapter.ItemAdapter
import app.adapter.ItemTypeRegistry
import app.profile2.ProfileTypeLists
import app.rfid.WalletCard
import app.adapter.SelectionAdapter as WalletSelectionAdapter
import app.base2.BasePickerFragment
import app.base2.DialogDismissClickListener
import app.base2.OptionDismissClickListener
import app.base2.ToolbarViews
import logging.ErrorLogger as Logger
import app.text.LinkSpan as ClickableLinkSpan
import rfid.adapter.delegate.RFIDAdapterDelegate
import galnotec.payment2.GalnotecPaymentViewModel

class RfidCardListFragment : BasePickerFragment() {
    /**
     * Assigned in initViewModel; calling any request method before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: GalnotecPaymentViewModel
    /**
     * Created only in list mode (empty orderId), so it stays null on the order-in-progress screen,
     * and readers use safe calls.
     */
    var unitsField: InputItem? = null

    /**
     * Remembered by toggleCardStatus so that a retry of BLOCK_UNBLOCK_EZ_CARD sends the same
     * direction again.
     */
    var isCardEnabled: Boolean = false

    /**
     * Card used for the wallet update and OTP verification requests.
     */
    var selectedRfid: WalletCard? = null
    /**
     * Replaced on every OTP response after the previous countdown is cancelled, and cancelled
     * again in onDestroyView.
     */
    @JvmField var otpTimer: CountDownTimer? = null
    /**
     * Built once in onViewCreated and refilled each time an OTP response arrives; it ignores back
     * presses and outside touches.
     */
    var otpDialog: BottomSheetDialog? = null
    /**
     * Filled from the refreshed payment-method response; updateRfidWallet sends nothing while it
     * is null, and populateCardList falls back to an empty method list.
     */
    var walletProfile: PaymentMethodList? = null
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! access outside that
     * window throws NullPointerException.
     */
    var binding: SearchFilterBinding? = null
    /**
     * Replaced wholesale on each list response; index 0 is the card that toggleCardStatus and
     * updateCardActions act on.
     */
    var rfidList = arrayListOf<WalletCard>()

    /** Profiles loaded on a background thread the first time they are needed. */
    val profiles: ArrayList<UserProfile> by lazy {
        // Starts as an empty list, so if the load is interrupted or fails, the exception is only
        // logged and callers get an empty profile list.
        var result: Any? = ArrayList<UserProfile>()
        // A one-off single-thread executor runs the loader; shutdown right after submit lets the
        // submitted task finish but accepts no further tasks.
        val service = Executors.newSingleThreadExecutor()
        val future = service.submit(LoadDataListCallable.USER_PROFILE_LOADER)
        service.shutdown()
        try {
            // get() blocks the calling thread until the loader finishes; the first access happens
            // inside the rfidList observer, so that delivery waits for the load, and lazy caches
            // the result afterwards.
            result = future.get()
        } catch (e: InterruptedException) {
            Logger.logException(e)
        } catch (e: ExecutionException) {
            Logger.logException(e)
        }
        @Suppress("UNCHECKED_CAST")
        result as ArrayList<UserProfile>
    }

    /**
     * Policy lines shown in rcvInfo; updateCardActions rebuilds them for the first card's status
     * and hands the same list to a new adapter.
     */
    val listItems = arrayListOf<AdapterItem>()
    /**
     * Payment-method names used as the full option list in the wallet picker and to look up a
     * card's current wallet.
     */
    var walletNames = arrayListOf<String?>()
    /**
     * Reset to the first card's walletId on each list load and sent as WalletId by
     * updateRfidWallet.
     */
    @JvmField var selectedPaymentMethod: String = ""
    /**
     * Sent as the Otp field by verifyRfidOtp.
     */
    var otp: String = ""
    /**
     * Read from the ORDER_ID argument; empty means the card-list screen, non-empty means the
     * in-progress screen.
     */
    var orderId = ""
    /**
     * Attached to the units field together with IME_ACTION_DONE in onViewCreated.
     */
    val editorActionListener = EditorActionListener(this, 1)

    /**
     * Requests an OTP for the RFID card.
     */
    fun requestRfidOtp() {
        // The observer that receives the OTP response dismisses this loader.
        showLoader()
        // The second argument is the action name; handleRequestResult matches the same string to
        // repeat the call. Missing address, login or profile data is sent as empty strings rather
        // than stopping the request.
        viewModel.getWalletModule().sendWithAuth(
            "https://svc.example/EVAPI/RFID/GetRFIDOTP",
            "GET_RFID_OTP",

            hashMapOf(
                "UserID" to (ServiceAddressHelper.getSelectedAddress()?.userId ?: ""),
                "UserName" to SharedUser.getLoginData()?.userName.orEmpty(),
                "ProfileId" to ProfileManager.getProfile()?.profileId.orEmpty(),
                "ProfileType" to ProfileManager.getProfile()?.profileType.orEmpty()
            )
        )
    }

    /**
     * Requests the list of RFID cards linked to the user's account.
     */
    fun fetchRfidList() {
        showLoader()
        // The result arrives through the viewModel.rfidList observer, which rebuilds the list and
        // the buttons.
        viewModel.getWalletModule().fetchRfidList()
    }

    @SuppressLint("SetTextI18n")
    fun setupContactText() {
        // Prefills the units field with the first card's estimated units, or clears it when there
        // are no cards.
        unitsField?.setLayoutText(if (rfidList.size > 0) rfidList[0].estimatedUnit else "")

        // The message ends with the app info subtitle, and linkSpanText below turns that substring
        // into a tappable link.
        binding!!.tvContactUs.text =
            "${getMlString(R.string.ML_If_You_Have_Query)} ${SharedUser.getAppInfoData().subtitle}"

        CommonHelper.linkSpanText(binding!!.tvContactUs,
            binding!!.tvContactUs.text.toString(),
            SharedUser.getAppInfoData().subtitle.toString(),
            object : ClickableLinkSpan.OnLinkClickListener {
                override fun onLinkClick(widget: View) {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed.
                    val callIntent = Intent(Intent.ACTION_DIAL)
                    callIntent.data = Uri.parse("tel:${SharedUser.getAppInfoData().subtitle}")
                    startActivity(callIntent)
                }
            })
    }

    fun populateCardList() {
        // Builds a fresh adapter on each call and wraps every card with the same payment-method
        // list, so each row can offer the current wallets.
        binding!!.rcvCards.setAdapter(ItemAdapter(ArrayList<AdapterItem>().apply {
            rfidList.forEach { item ->
                add(
                    RFIDAdapterDelegate.MyAdapterDelegateModule.ModuleData(
                        item,
                        walletProfile?.methods ?: ArrayList()
                    ))
            }
        }, createWalletAdapterBuilder()))
    }

    /**
     * Enables or disables the user's first RFID card.
     *
     * @param isCardEnabled true to activate the card, false to block it.
     */
    fun toggleCardStatus(isCardEnabled: Boolean) {
        // Stored before the size check so a retry reuses the value the user chose.
        this.isCardEnabled = isCardEnabled
        // With no cards, nothing is sent and the loader is not shown.
        if (rfidList.size > 0) {
            showLoader()
            viewModel.getWalletModule().sendWithAuth(
                "https://svc.example/EVAPI/RFID/BlockUnblockRFID",
                "BLOCK_UNBLOCK_EZ_CARD",

                hashMapOf(
                    "Remark" to (if (isCardEnabled) "ENABLED BY USER" else "DISABLED BY USER"),
                    "WalletProfileId" to rfidList[0].profileId,
                    "RfidStatus" to (if (isCardEnabled) "ACTIVATED" else "BLOCKED"),
                    "Rfid" to rfidList[0].rfid,
                    "WalletId" to rfidList[0].walletId,
                    "UserID" to (ServiceAddressHelper.getSelectedAddress()?.userId ?: ""),
                    "UserName" to SharedUser.getLoginData()?.userName.orEmpty(),
                    "ProfileId" to ProfileManager.getProfile()?.profileId.orEmpty(),
                    "ProfileType" to ProfileManager.getProfile()?.profileType.orEmpty()
                )
            )
        }
    }

    /**
     * Builds the delegate registry for the policy items and the RFID card items.
     *
     * @return An instance of ItemTypeRegistry that maps each item type to its delegate.
     */
    fun createWalletAdapterBuilder()
        :  ItemTypeRegistry<List<AdapterItem>>{
        // A new registry is built on each call, with the policy-line delegate under key 1 and the
        // card-row delegate under key 2; both rcvCards and rcvInfo adapters use it.
        return ItemTypeRegistry<List<AdapterItem>>().apply {
            addDelegate(1,  PolicyItemDelegate())
            addDelegate(2,  RFIDAdapterDelegate(object : RFIDAdapterDelegate.Listener{
                override fun onDetailsSelected(item: WalletCard) {
                    // Storing the tapped card makes it the target of updateRfidWallet and
                    // verifyRfidOtp.
                    this@RfidCardListFragment.selectedRfid = item
                    // The card's walletId is matched against the wallet names ignoring case; a
                    // match becomes the preselected entry, and no match leaves nothing
                    // preselected.
                    val currentWalletName = walletNames.firstOrNull {  payMode -> payMode.equals(item.walletId, true) }
                    val bottomSheetView = layoutInflater.inflate(R.layout.em_wallet_selection_bottomsheet_dialog, null)
                    val dialog = BottomSheetDialog(requireActivity())
                    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                    dialog.setContentView(bottomSheetView)
                    dialog.setCancelable(false)
                    // Called after setCancelable(false), this call also makes the dialog
                    // cancelable again, so the picker closes on back press as well as outside
                    // touch; reversing the two calls changes that.
                    dialog.setCanceledOnTouchOutside(true)
                    // The listener is created before the adapter exists, so it reaches the adapter
                    // through this holder, which is filled when the adapter is built below.
                    val walletAdapterRef = Ref.ObjectRef<WalletSelectionAdapter>()
                    // Holds the current selection (zero or one name); the adapter and the listener
                    // share this list.
                    val walletName = arrayListOf<String?>()
                    currentWalletName?.let {
                        walletName.add(it)
                    }

                    dialog.findViewById<CardView>(R.id.llSelectWallet)?.let { cardView ->
                        styleCardView(cardView)
                    }
                    val cancelButton = dialog.findViewById<TextView>(R.id.itvCancel)
                    val walletListRecyclerView = dialog.findViewById<RecyclerView>(R.id.rcvOptions)
                    val btAdd = dialog.findViewById<TextView>(R.id.tvAddNewPaymentMethod)

                    cancelButton?.setOnClickListener(OptionDismissClickListener(dialog, 11))

                    walletListRecyclerView?.layoutManager = LinearLayoutManager(context)

                    // The listener gets the selection list, the adapter holder, this fragment and
                    // the dialog, so a pick can update state and close the sheet.
                    val listener = PaymentSheetListener(walletName, walletAdapterRef, this@RfidCardListFragment, dialog)

                    btAdd?.let { actionButton ->
                        ThemeUtils.setTextColorFromHex(actionButton)
                        actionButton.applyStrikeThrough()
                        actionButton.setOnClickListener(PaymentActionListener(this@RfidCardListFragment, 2))
                    }
                    // Adding a payment method is offered only while Paytm is not among the wallets
                    val paytmWallet = walletNames.find { method -> method.equals("Paytm", true)}
                    btAdd?.setVisibility(if(paytmWallet.isNullOrEmpty())View.VISIBLE else View.GONE)

                    // The adapter receives all names plus the selection list, and apply stores it
                    // in the holder before the sheet is shown.
                    walletListRecyclerView?.setAdapter(WalletSelectionAdapter(walletNames, walletName, listener).apply {
                        walletAdapterRef.element = this@apply
                    })

                    dialog.show()


                }
            }))
        }
    }

    /**
     * Buttons and policy lines follow the first card's status, compared ignoring case. ACTIVATED
     * shows Disable with three policy lines, BLOCKED shows Enable with one line, and ASSIGNED
     * shows only Activate and leaves listItems as they were. Any other status, or an empty list,
     * leaves the views unchanged.
     */
    fun updateCardActions() {
        if (rfidList.size > 0) {
            if (rfidList[0].status.equals("ACTIVATED", true)) {
                binding!!.btnActivateCard.hide()
                binding!!.btnEnableCard.hide()

                binding!!.btnDisableCard.show()
                binding!!.cvEZCardInitiated.show()
                binding!!.cvEstimatedUnitsInfo.hide()
                binding!!.cvInformationCard.show()
                binding!!.tvContactUs.show()

                // Clearing first keeps repeated list refreshes from stacking duplicate policy
                // lines.
                listItems.clear()
                listItems.add(PolicyItemDelegate.MyAdapterDelegateModule.ModuleData(getMlString(R.string.ML_Applicable_For_Paid)))
                listItems.add(PolicyItemDelegate.MyAdapterDelegateModule.ModuleData(getMlString(R.string.ML_In_Case_Card_Misplaced)))
                listItems.add(PolicyItemDelegate.MyAdapterDelegateModule.ModuleData(getMlString(R.string.ML_Corporate_Fleet_EZ_Charge)))

            } else if (rfidList[0].status.equals("BLOCKED", true)) {
                binding!!.btnActivateCard.hide()
                binding!!.btnEnableCard.show()
                binding!!.btnDisableCard.hide()
                binding!!.cvEstimatedUnitsInfo.hide()
                binding!!.cvEZCardInitiated.hide()
                binding!!.cvInformationCard.show()

                listItems.clear()
                listItems.add(PolicyItemDelegate.MyAdapterDelegateModule.ModuleData(getMlString(R.string.ML_Corporate_Fleet_EZ_Charge)))
                binding!!.tvContactUs.show()
            } else if (rfidList[0].status.equals("ASSIGNED", true)) {
                binding!!.btnActivateCard.show()
                binding!!.btnEnableCard.hide()
                binding!!.btnDisableCard.hide()
                binding!!.cvEstimatedUnitsInfo.hide()
                binding!!.cvEZCardInitiated.hide()
                binding!!.cvInformationCard.hide()
                binding!!.tvContactUs.hide()

            }
        }
        // Runs for every status and for an empty list, so the details area always becomes visible
        // after a load.
        binding!!.rlListDetails.show()
        binding!!.rcvInfo.setAdapter(ItemAdapter(listItems, createWalletAdapterBuilder()))
    }

    /**
     * Repeats the request identified by the given action name.
     *
     * @param request The action name of the request to repeat.
     */
    fun handleRequestResult(request: String?) {
        // A null action or a name not listed below is ignored; for example,
        // GET_PUBLIC_PAYMENT_METHODS_REFRESHED from onActivityResult is not repeated here.
        if (request != null) {
            when (request) {
                "GET_RFID_LIST" -> {
                    fetchRfidList()
                }

                "BLOCK_UNBLOCK_EZ_CARD" -> {
                    // Reuses the direction stored by the original toggleCardStatus call.
                    toggleCardStatus(isCardEnabled)
                }

                "UPDATE_RFID_WALLET" -> {
                    updateRfidWallet()

                }

                "GET_RFID_OTP" -> {
                    requestRfidOtp()
                }

                "GET_RFID_OTP_VERIFICATION" -> {
                    verifyRfidOtp()

                }

                "GET_PUBLIC_PAYMENT_METHODS" -> {
                    showLoader()
                    viewModel.getRfidModule().getAllPublicPaymentMethods("GET_PUBLIC_PAYMENT_METHODS")

                }
            }
        }
    }

    /**
     * Obtains the ViewModel used by this fragment.
     */
    override fun initViewModel() {
        // Scoped to this fragment, so it survives configuration changes but is not shared with the
        // host activity.
        viewModel = ViewModelProvider(this).get(GalnotecPaymentViewModel::class.java)

    }

    /**
     * Retry hook for a failed response: it passes that response's action name to
     * handleRequestResult, which repeats the matching request.
     */
    class RfidActionListener(private val fragment: RfidCardListFragment,private val response: ApiResponse)
        : RetryDialog.RetryListener {
        override fun onRetry() {
            fragment.handleRequestResult(response.action)
        }
    }
    /**
     * Sends a request to update the RFID wallet.
     *
     * The entered units are sent when present, otherwise the card's estimated units.
     */
    fun updateRfidWallet() {
        // Nothing is sent until the payment methods have loaded and walletProfile is set.
        if (walletProfile != null) {
            showLoader()
            selectedRfid?.let { card ->
                val units = unitsField?.filteredText.toString()
                viewModel.getWalletModule().sendWithAuth(
                    "https://svc.example/EVAPI/RFID/UpdateRFIDWallet",
                    "UPDATE_RFID_WALLET",

                    hashMapOf(
                        "UserID" to (ServiceAddressHelper.getSelectedAddress()?.userId ?: ""),
                        "UserName" to SharedUser.getLoginData()?.userName.orEmpty(),
                        "ProfileId" to ProfileManager.getProfile()?.profileId.orEmpty(),
                        "ProfileType" to ProfileManager.getProfile()?.profileType.orEmpty(),
                        "Rfid" to card.rfid,
                        "EstimatedUnit" to (if (units.isEmpty()) card.estimatedUnit else units),
                        "WalletId" to selectedPaymentMethod,
                        "WalletProfileId" to card.profileId
                    )
                )
            }
        }
    }

    /**
     * Reloads the payment methods after the add-payment-method screen returns successfully.
     *
     * @param requestCode The request code originally supplied to startActivityForResult.
     * @param resultCode  The result code returned by the child activity.
     * @param data        The returned Intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 102 reloads the methods; a cancelled return keeps the
        // current list.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            showLoader()
            // Uses a separate action name from the first load in onViewCreated.
            viewModel.getRfidModule().getAllPublicPaymentMethods("GET_PUBLIC_PAYMENT_METHODS_REFRESHED")
        }
    }

    /**
     * Sends the entered OTP for the selected RFID card to be verified.
     */
    fun verifyRfidOtp() {
        // Does nothing when no card is selected; selectedRfid is the first card after each list
        // load, or the card whose details were tapped.
        selectedRfid?.let { card ->
            showLoader()
            viewModel.getWalletModule().sendWithAuth(
                "https://svc.example/EVAPI/RFID/RFIDotpVerification",
                "GET_RFID_OTP_VERIFICATION",

                hashMapOf(
                    "UserID" to (ServiceAddressHelper.getSelectedAddress()?.userId ?: ""),
                    "UserName" to SharedUser.getLoginData()?.userName.orEmpty(),
                    "ProfileId" to ProfileManager.getProfile()?.profileId.orEmpty(),
                    "ProfileType" to ProfileManager.getProfile()?.profileType.orEmpty(),
                    "WalletId" to card.walletId,
                    "WalletProfileId" to card.profileId,
                    "Rfid" to card.rfid,
                    "Otp" to otp
                )
            )
        }
    }

    /**
     * Shows the bottom sheet that asks the user to confirm enabling or disabling the card.
     *
     * @param isEnable true for the enable confirmation, false for the disable confirmation.
     */
    fun showCardStatusDialog(isEnable: Boolean) {
        // Both branches share one layout; isEnable only selects the texts and the confirm
        // listener.
        val bottomSheetView = layoutInflater.inflate(R.layout.em_ev_remove_bottomsheet, null)
        val dialog = BottomSheetDialog(requireActivity())
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(bottomSheetView)
        dialog.setCancelable(false)
        // As in the wallet picker, this later call makes the sheet cancelable by back press too.
        dialog.setCanceledOnTouchOutside(true)
        dialog.findViewById<CardView>(R.id.llRemoveEvBottomSheet)?.let { cardView ->
            styleCardView(cardView)
        }
        val headingText = dialog.findViewById<TextView>(R.id.tvRemoveHeading)
        val messageText = dialog.findViewById<TextView>(R.id.tv_removeMessage)
        val confirmButton = dialog.findViewById<Button>(R.id.btnRemove)
        val cancelButton = dialog.findViewById<Button>(R.id.btnCancel)
        if (isEnable) {
            headingText?.text = getMlString(R.string.ML_Confirm_enable)
            messageText?.text = getMlString(R.string.ML_Enable_EZ_Card_Info)
            confirmButton?.text = getMlString(R.string.ML_Enable)
            confirmButton?.setOnClickListener(ClickDispatcher(this, dialog, 13))
        } else {
            headingText?.text = getMlString(R.string.ML_Confirm_Disable)
            messageText?.text = getMlString(R.string.ML_Disable_EZ_Card_Info)
            confirmButton?.text = getMlString(R.string.ML_Disable)
            confirmButton?.setOnClickListener(MultiClickListener(this, dialog, 9))
        }
        // Cancel only dismisses the sheet and sends no request.
        cancelButton?.setOnClickListener(DialogDismissClickListener(dialog, 8))
        dialog.show()
    }

    /**
     * Inflates the layout for the fragment.
     *
     * @param inflater           The LayoutInflater object to inflate the view.
     * @param container         The parent view that the fragment's UI will be attached to.
     * @param savedInstanceState Saved instance state bundle.
     * @return The root view for the fragment's layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View{
        // Every view below must exist in the inflated layout; a missing id throws at once with the
        // resource name. itvTime is looked up inside each included layout separately, so each
        // include has its own copy.
        val view = inflater.inflate(R.layout.em_rfid_list, container, false)
        val btnActivateCard = requireChildView<SCMButton>(view, R.id.btnActivateCard)
        val btnDisableCard = requireChildView<SCMButton>(view, R.id.btnDisableCard)
        val btnEnableCard = requireChildView<SCMButton>(view, R.id.btnEnableCard)
        val btnSave = requireChildView<SCMButton>(view, R.id.btnSave)
        val cvEZCardInitiated = requireChildView<CardView>(view, R.id.cvEZCardInitiated)
        val cvEstimatedUnitsInfo = requireChildView<CardView>(view, R.id.cvEstimatedUnitsInfo)
        val cvInformationCard = requireChildView<CardView>(view, R.id.cvInformationCard)
        val edtUnits = requireChildView<ExSCMEditText>(view, R.id.edtUnits)
        requireChildView<IconTextView>(view, R.id.itvInfo)
        requireChildView<IconTextView>(view, R.id.itvinfo)
        requireChildView<LinearLayout>(view, R.id.llButtons)
        val rcvCards = requireChildView<RecyclerView>(view, R.id.rcvCards)
        val rcvInfo = requireChildView<RecyclerView>(view, R.id.rcvInfo)
        val rfidComingSoon = requireChildView<View>(view, R.id.rfidComingSoon)
        val comingSoonTime = requireChildView<IconTextView>(rfidComingSoon, R.id.itvTime)
        val comingSoonText = requireChildView<SCMTextView>(rfidComingSoon, R.id.tvComingSoon)
        // The included coming-soon root is cast to LinearLayout, and the cast fails with
        // ClassCastException if the layout root changes type.
        val comingSoonBinding = FilterOptionItemBinding(rfidComingSoon as LinearLayout, comingSoonTime, comingSoonText, 1)
        val rfidInProgress = requireChildView<View>(view, R.id.rfidInProgress)
        val inProgressTime = requireChildView<IconTextView>(rfidInProgress, R.id.itvTime)
        val contactInfo = requireChildView<SCMTextView>(rfidInProgress, R.id.tvContactInfo)
        val progressInfo = requireChildView<SCMTextView>(rfidInProgress, R.id.tvProgressInfo)
        val progressTitle = requireChildView<SCMTextView>(rfidInProgress, R.id.tvTitle)
        // The in-progress include must have a ScrollView root, and the fragment root below must be
        // a CoordinatorLayout, for these casts to succeed.
        val inProgressBinding = Builder(rfidInProgress as ScrollView, inProgressTime, contactInfo,
            progressInfo, progressTitle, 17)
        val rlListDetails = requireChildView<RelativeLayout>(view, R.id.rlListDetails)
        val tvContactUs = requireChildView<SCMTextView>(view, R.id.tvContactUs)
        requireChildView<SCMTextView>(view, R.id.tvUnitsInfo)
        binding = (SearchFilterBinding(
            view as CoordinatorLayout,
            btnActivateCard,
            btnDisableCard,
            btnEnableCard,
            btnSave,
            cvEZCardInitiated,
            cvEstimatedUnitsInfo,
            cvInformationCard,
            edtUnits,
            rcvCards,
            rcvInfo,
            comingSoonBinding,
            inProgressBinding,
            rlListDetails,
            tvContactUs
        ))
        return view
    }

    /** Finds a view that the layout must contain, failing with the missing view's resource name. */
    private fun <T : View> requireChildView(parent: View, id: Int): T =
        parent.findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

    /**
     * Clears resources and removes references when the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree, and cancelling the timer stops countdown
        // ticks from updating the destroyed sheet.
        binding = null
        otpTimer?.cancel()
    }

    /**
     * Called after the view has been created. Initializes UI components and sets up listeners.
     *
     * @param view               The created view.
     * @param savedInstanceState Saved instance state bundle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws IllegalStateException when the fragment has no arguments; a
        // missing key yields an empty string.
        orderId = requireArguments().getString("ORDER_ID", "")
        // An empty orderId opens the card-list screen; any other value shows the
        // delivery-in-progress message for that order.
        if (orderId.isEmptyValue()) {
            unitsField = InputItem(requireContext(), binding!!.edtUnits).apply {
                setHint(
                    "${getMlString(R.string.ML_Units)} (${
                        getMlString(
                            R.string.ML_kWH
                        )
                    })"
                )
                setInputType(3, 1)
                // Only digits are accepted in the units field.
                addAllowedChars("1234567890", true)
                editText?.imeOptions = EditorInfo.IME_ACTION_DONE
                editText?.setOnEditorActionListener(editorActionListener)
            }
            val bottomSheetView =
                layoutInflater.inflate(R.layout.em_otp_ez_card_bottomsheet_dialog, null)
            // The OTP sheet is built once here and only filled and shown when an OTP response
            // arrives.
            otpDialog = BottomSheetDialog(requireActivity())
            otpDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            otpDialog?.setContentView(bottomSheetView)

            // Both flags are false, so only the sheet's own buttons or a successful verification
            // close it.
            otpDialog?.setCancelable(false)
            otpDialog?.setCanceledOnTouchOutside(false)

            // The save, disable, enable and activate buttons are wired only on the card-list
            // screen.
            binding!!.btnSave.setOnClickListener(ClickDispatcher(this, binding!!, 12))

            binding!!.btnDisableCard.setOnClickListener(app.ui.ClickDispatcher(this, 24))
            binding!!.btnEnableCard.setOnClickListener(PaymentActionListener(this, 0))
            binding!!.btnActivateCard.setOnClickListener(ActivationClickListener(this, 0))

            binding!!.rcvCards.setLayoutManager(LinearLayoutManager(context))
            // getDimension converts the 16dp margin to pixels for this screen's density, and toInt
            // truncates any fraction.
            val spacing =
                GlobalAccess.getGlobalAppContext().resources.getDimension(R.dimen.margin_16dp).toInt()
            binding!!.rcvCards.addItemDecoration(SpacingDecoration(spacing, 1))
            (binding!!.rcvCards.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)

            val linearLayoutManager = LinearLayoutManager(context)
            // setHasFixedSize is set because the info list changes its content but not its own
            // size.
            binding!!.rcvInfo.setHasFixedSize(true)
            binding!!.rcvInfo.setLayoutManager(linearLayoutManager)
            binding!!.rcvInfo.setItemAnimator(DefaultItemAnimator())
            showLoader()
            // The first payment-method load; its result goes to the FragmentObserver registered in
            // observeViewModel.
            viewModel.getRfidModule().getAllPublicPaymentMethods("GET_PUBLIC_PAYMENT_METHODS")

        } else {
            (binding!!.rfidInProgress.tvProgressInfo as SCMTextView).setText(
                getMlString(R.string.ML_EZ_Charge_Delivery_info).replace("<orderID>", orderId, false)
            )
            // The "<orderID>" placeholder is replaced literally and case-sensitively; the same
            // applies to the toll-free placeholder below.
            val contactInfo = binding!!.rfidInProgress.tvContactInfo as SCMTextView
            contactInfo.setText(
                getMlString(R.string.ML_Toll_Free_EZ_ChargeCard).replace(
                    "<Toll Free Number>",
                    trimToEmpty(SharedUser.getAppInfoData().subtitle),
                    false
                )
            )
            // The link is added only when the trimmed subtitle has a value, so a blank number
            // produces no tappable span.
            if (trimToEmpty(SharedUser.getAppInfoData().subtitle).hasValue()) {
                CommonHelper.linkSpanText(
                    contactInfo,
                    contactInfo.text.toString(),
                    trimToEmpty(SharedUser.getAppInfoData().subtitle),
                    object : ClickableLinkSpan.OnLinkClickListener {
                        override fun onLinkClick(widget: View) {
                            val callIntent = Intent(Intent.ACTION_DIAL)
                            callIntent.data = Uri.parse("tel:${SharedUser.getAppInfoData().subtitle}")
                            startActivity(callIntent)
                        }
                    })
            }
            (binding!!.rfidInProgress.root as ScrollView).show()
        }
    }

    /**
     * Provides the header configuration of the fragment: the module title and the back icon.
     *
     * @return A [ToolbarViews.ToolbarConfig] object containing the header configuration settings.
     */
    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig =
        buildToolbarHeader(
            ModuleMenu.getModuleTitle("EV_RFID"),
            GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_pointed_arrow_back)
        )

    /**
     * Sets up observers for the view model's LiveData.
     */
    override fun observeViewModel() {

        // Each list response replaces rfidList and labels every card. A card with a general
        // profile type gets the Personal label; any other card gets the organization name of the
        // profile whose id matches ignoring case, and keeps its old label if none matches.
        viewModel.rfidList.observe(this) { rfids ->
            dismissSharedDialog()
            rfidList.clear()
            rfidList.addAll(rfids)
            var i = 0
            val list = rfidList
            while (i < list.size) {
                if (ProfileTypeLists.generalTypes.contains(list[i].profileType)) {

                    list[i].extraInfo = getMlString(R.string.ML_Personal)

                } else {
                    // The first read of profiles runs the blocking background load.
                    profiles.firstOrNull {
                        it.profileId.equals(list[i].profileId, true)
                    }?.let {
                        list[i].extraInfo = it.organizationName
                    }
                }

                i++
            }
            // Every refresh resets the selection to the first card, replacing a card tapped
            // earlier, and resets the wallet id to match.
            selectedRfid = rfidList.firstOrNull()
            selectedPaymentMethod = selectedRfid?.walletId.orEmpty()

            // The order matters: the card rows and the units text are refreshed from the new list
            // before updateCardActions sets the buttons for the first card's status.
            populateCardList()
            setupContactText()
            binding!!.rfidComingSoon.root.hide()
            updateCardActions()
        }
        // After a wallet update, the list is reloaded so the rows show the new wallet.
        viewModel.rfidWalletUpdate.observe(this) {
            dismissSharedDialog()
            fetchRfidList()

        }
        // The message is shown and the list reloaded, so the buttons follow the card's new status.
        viewModel.blockUnblockEzCard.observe(this) {
            dismissSharedDialog()
            CustomSnackbar.SnackbarUtils.show(requireActivity(), it)
            fetchRfidList()

        }

        // Every OTP response resets the sheet: the timer is shown, resend is hidden and the code
        // input is cleared, before the countdown starts again.
        viewModel.rfidOtp.observe(this) {
            dismissSharedDialog()
            otpDialog?.findViewById<CardView>(R.id.llEnterOTP)?.let { cardView ->
                styleCardView(cardView)
            }

            val cancelButton = otpDialog?.findViewById<TextView>(R.id.itvCancel)
            val submitButton = otpDialog?.findViewById<Button>(R.id.btnSubmit)
            val timerText = otpDialog?.findViewById<TextView>(R.id.tvtimer)
            val timerContainer = otpDialog?.findViewById<RelativeLayout>(R.id.rlTimer)
            val resendOtpButton = otpDialog?.findViewById<TextView>(R.id.tvResendOTP)
            val otpInput = otpDialog?.findViewById<PassCodeView>(R.id.passCodeView)

            timerText?.show()
            timerContainer?.show()
            resendOtpButton?.hide()

            otpInput?.clearText()

            val spannableString = SpannableString(resendOtpButton!!.text.toString())

            // The underline spans the whole resend label, from index 0 to its length; for example,
            // a 10-character label gets 0 to 10.
            spannableString.setSpan(UnderlineSpan(), 0, resendOtpButton.text.length, 0)

            resendOtpButton.text = spannableString
            ThemeUtils.setTextColorFromHex(resendOtpButton)

            cancelButton?.setOnClickListener(ActivationClickListener(this, 1))
            submitButton?.setOnClickListener(MultiClickListener(otpInput, this, 10))
            resendOtpButton.setOnClickListener(PaymentActionListener(this, 1))

            otpDialog?.show()

            // The previous countdown is cancelled first so two timers never update the same views;
            // start() returns the timer itself, which is stored for later cancellation.
            otpTimer?.cancel()
            otpTimer = PaymentCountdownTimer(timerText, timerContainer, resendOtpButton, this).start()
        }

        // A successful verification closes the OTP sheet, shows the server message and reloads the
        // list.
        viewModel.rfidOtpVerification.observe(this) {

            dismissSharedDialog()
            otpDialog?.dismiss()

            CustomSnackbar.SnackbarUtils.show(requireActivity(), it)
            fetchRfidList()

        }

        // The first payment-method load is handled by FragmentObserver rather than by an inline
        // lambda.
        viewModel.publicPaymentMethods.observe(
            this,
            FragmentObserver(this, 8)
        )


        // The refreshed methods replace walletProfile and rebuild walletNames; clearing first
        // avoids duplicate names.
        viewModel.publicPaymentMethodsRefreshed.observe(this) { response ->
            dismissSharedDialog()
            walletProfile = response
            walletNames.clear()

            walletNames.addAll(response!!.methods)


        }

        // General API responses are passed to ResultObserver.
        viewModel.apiResponse.observe(
            this,
            ResultObserver(this, 9)
        )

    }

    companion object
}
