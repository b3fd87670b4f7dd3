/*
 * Lists the logged-in user's service accounts and lets the user make one the default, unlink it,
 * rename it or add a new one. Each action goes through AccountInfoViewModel, and the LiveData
 * observers set up in onReset hide the loader, store results in accountData and rebuild the list,
 * often by running loadCustomerInfo again. Renaming takes two requests: the account settings are
 * fetched first, then sent back with the new nickname. A failed request arrives as an ApiResponse
 * whose tag picks the request to repeat on retry.
 */
package app.serviceaccount

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.accountinfo.AccountInfoViewModel
import app.account.UtilityAccount
import app.address.ServiceAddressHelper
import app.attachment.SingleTextFieldDialogFragment
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.callback3.CompletionListener
import app.callback3.ResultHandler
import analytics.Analytics
import livebus.Event
import livebus.EventCallback
import app.features.FeatureFlags
import app.callbacks2.EnabledChecker
import labels.resToString as getResourceText
import app.maintenance.ui.NoConnectionDialogFragment
import app.model.ActionCallback
import app.model3.ApiResponse
import app.util2.ScmAlertDialog
import app.util2.ThemeUtils
import app.util2.emptyIfBlank
import app.util2.setGone
import app.util2.showView as show
import app.localization.getLabel as getMlString
import accountinfo.AccountContact
import accountinfo.AccountInfoParcel
import accountinfo.ServiceAddress
import decoration.SpacingDecoration
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.module.switch_account.view.ServiceAccountActivity
import com.pelnelio.tatapower.R
import kotlinx.android.synthetic.main.service_account_fragment.*

open class ServiceAccountFragment : BasePickerFragment(), CompletionListener, EnabledChecker {

    // Assigned only in onRefresh, so onRefresh has to run before loadCustomerInfo or any other
    // use; earlier access throws UninitializedPropertyAccessException.
    lateinit var viewModel: AccountInfoViewModel
    // Screen mode from the START_FRAGMENT_KEY argument: 1 or 2 gives the account-picker title, any
    // other value the service-addresses title.
    private var startFragment: Int = 3
    // Latest customer info; setupAccountList reads its accounts and mailing infos, and the
    // accountAddresses observer replaces only the accounts.
    @JvmField var accountData: AccountInfoParcel? = null
    // Text-field dialog from the last nickname or email submit, kept so the observers can dismiss
    // it once the request answers.
    private var dialogFragment: DialogFragment? = null
    // Address whose nickname or email was last changed; the accountSettings observer needs it to
    // send the nickname.
    private var updatedAddress: ServiceAddress? = null
    // Raw text of the last nickname submit, sent along with the fetched settings.
    private var enteredNickname: String? = ""
    // Account chosen in the make-default dialog; updateUserProfile and its retry use it and do
    // nothing while it is null.
    private var selectedAddress: ServiceAddress? = null

    private val eventListener = object : EventCallback() {
        override fun onEvent(event: Event) {
            // 4: customer list refresh event
            if (event.type == 4) {
                loadCustomerInfo()
            }
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // Listens for event type 4 only while attached; onDetach removes the listener, so a
        // detached fragment is not asked to reload.
        Analytics.addCallback(4, this, eventListener)
    }

    final override fun onDetach() {
        super.onDetach()
        Analytics.removeCallback(4, eventListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 for a missing key, so arguments without it give the
            // service-addresses title, not the default 3.
            startFragment = requireArguments().getInt("START_FRAGMENT_KEY")
            if (requireArguments().getSerializable("DEFAULT_SELECTED_SERVICE_ADDRESS_KEY") is UtilityAccount) {
                val selectAccont = requireArguments().getSerializable("DEFAULT_SELECTED_SERVICE_ADDRESS_KEY") as UtilityAccount
            }
            if (startFragment == 3) {
                ServiceAddressHelper.getSelectedAddress()
            }
        } ?: run {
            ServiceAddressHelper.getSelectedAddress()
        }
        if (FeatureFlags.isEnabled("MyAccount.ServiceAccounts.LinkAccount")) {
            btnAddNewAddress.show()
        } else {
            btnAddNewAddress.setGone()
        }
        rcvServiceAccountList.setHasFixedSize(true)
        rcvServiceAccountList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rcvServiceAccountList.itemAnimator = DefaultItemAnimator()
        // The spacing dimension is truncated to whole pixels.
        rcvServiceAccountList.addItemDecoration(SpacingDecoration(GlobalAccess.appContext.resources.getDimension(R.dimen.horizontal_vertical_cell_spacing).toInt(), RecyclerView.VERTICAL))
        srlAccounts?.setColorSchemeColors(Color.parseColor(ThemeUtils.getThemeColor()))
        srlAccounts?.setOnRefreshListener {
            // The spinner is stopped at once and does not wait for the reload to answer.
            srlAccounts?.isRefreshing = false
            loadCustomerInfo()
        }
        btnAddNewAddress.setOnClickListener { onComplete() }
        loadCustomerInfo()
    }

    private fun loadCustomerInfo() {
        // Nothing is requested when no login data is stored.
        SharedUser.getLoginData()?.let { userProfile ->
            hideLoader()
            viewModel.loadCustomerInfo(userProfile.userId, userProfile.customerNo, userProfile.utilityAccountNumber, userProfile.languageCode)
        }
    }

    // Reached only by retrying GET_ACCOUNT_ADDRESS_TAG; it sends updateAccountFlag with true for
    // the logged-in user.
    private fun loadAccountAddresses() {
        SharedUser.getLoginData()?.let { userProfile ->
            hideLoader()
            viewModel.updateAccountFlag(userProfile.userId, true)
        }
    }

    // For example startFragment 2 gives ML_SELECT_ACCOUNT, while 3 or 0 gives
    // ML_MY_SERVICE_ADDRESSES.
    final override fun getHeaderConfig(): ToolbarViews.ToolbarConfig = buildToolbarHeader(if (startFragment == 1 || startFragment == 2) {
            R.string.ML_SELECT_ACCOUNT.getMlString()
        } else {
            R.string.ML_MY_SERVICE_ADDRESSES.getMlString()
        })

    override fun onReset() {
        viewModel.accountProfile.observe(this) {
            hideLoader()
            // A full customer load replaces accountData, mailing infos included.
            accountData = it
            setupAccountList()
        }
        viewModel.addressProfiles.observe(this) {
            hideLoader()
        }
        // Profile and delete results carry no list, so each one triggers a fresh customer load.
        viewModel.profileUpdateStatus.observe(this) {
            hideLoader()
            loadCustomerInfo()
        }
        viewModel.emailUpdateStatus.observe(this) {
            hideLoader()
            dialogFragment?.dismiss()
            setupAccountList()
        }
        viewModel.deleteAccountStatus.observe(this) {
            hideLoader()
            loadCustomerInfo()
        }
        viewModel.accountAddresses.observe(this) {
            hideLoader()
            // Creates an empty parcel when no customer info has arrived yet, otherwise keeps the
            // earlier mailing infos and swaps in the new accounts.
            accountData = (accountData ?: AccountInfoParcel()).apply { accounts = it }
            setupAccountList()
        }
        viewModel.accountSettings.observe(this) {
            hideLoader()
            dialogFragment?.dismiss()
            setupAccountList()
            // The account's settings go back with the entered nickname, which saves it.
            updatedAddress?.let { address ->
                it.firstOrNull()?.let { settings ->
                    viewModel.setAddressProfile(address.accountNumber, address.userId, settings.languageCode, settings.isModernStyle,
                        settings.paymentConfig, settings.paperless, settings.isShowGallon, settings.isShowHCF, settings.graphMode,
                        settings.userFont, enteredNickname ?: "", address.utilityAccountNumber)
                }
            }
        }
        // Any failed request lands here; the retry dialog replays it by the response tag through
        // retryRequest.
        viewModel.loadingStatus.observe(this) { error ->
            hideLoader()
            showNoConnectionDialog(TagReloadCallback(this, error))
        }
    }

    // A null or unknown tag does nothing.
    fun retryRequest(tag: String?) {
        when (tag) {
            "UPDATE_USER_PROFILE_TAG" -> updateUserProfile()
            "LOAD_CUSTOMER_INFO_TAG" -> loadCustomerInfo()
            "GET_ACCOUNT_ADDRESS_TAG" -> loadAccountAddresses()
        }
    }

    // Builds a new adapter on each call and wires its listeners; with null or empty accounts the
    // old adapter stays, so the previous list remains on screen. Does nothing while no activity is
    // attached.
    open fun setupAccountList() {
        activity?.let { context ->
            val accounts: java.util.ArrayList<ServiceAddress>? = accountData?.accounts
            val mailingInfo = accountData?.mailingInfos ?: ArrayList(0)
            if (!accounts.isNullOrEmpty()) {
                val accountAdapter = ServiceAccountAdapter(context, accounts, mailingInfo)
                accountAdapter.switchListener = defaultAccountListener
                accountAdapter.addAccountListener = this
                accountAdapter.moreListener = unlinkListener
                accountAdapter.addressSelectListener = nicknameListener
                rcvServiceAccountList?.adapter = accountAdapter
            }
        }
    }

    // Make-default flow: onStarted remembers the account, and confirming the dialog sends
    // setDefaultAccount through updateUserProfile.
    @JvmField val defaultAccountListener = object : ResultHandler {
        override fun onStarted(account: ServiceAddress) {
            selectedAddress = account
            // The replaced text is not used; the dialog shows the generic message.
            val replacedText: String = R.string.ML_ACCOUNTNICKNAME_your_Default_Service_Account.getResourceText().replace(
                "ACCOUNTNICKNAME",
                account.nickname,
                true
            )
            ScmAlertDialog.showDialog(
                message = R.string.ML_Make_Default_text.getMlString(),
                activity = requireActivity(),
                title = R.string.ML_Make_Default.getResourceText(),
                positiveButtonText = R.string.ML_Make_Default.getResourceText(),
                positiveListener = { updateUserProfile() },
                negativeButtonText = R.string.ML_OTP_Btn_Cancel.getResourceText()
            )
        }

        override fun onLoaded(account: ServiceAddress, mailingInfo: ArrayList<AccountContact>?) {
            // Opens the detail screen with the account and its mailing infos; nothing happens when
            // getCommListener returns null.
            getCommListener()?.onEvent("SERVICE_ACCOUNT_DETAIL", Bundle().apply {
                putParcelable("com.pelnelio.scm.SERVICE_ADDRESS", account)
                putParcelableArrayList("MAILING_COMMUNICATION_INFO", mailingInfo)
            })
        }
    }

    private fun updateUserProfile() {
        selectedAddress?.let {
            hideLoader()
            viewModel.setDefaultAccount(it.userId, it.accountNumber)
        }
    }

    @JvmField val unlinkListener = object : ServiceAccountAdapter.OnAccountClickListener {
        override fun onAccountClick(account: ServiceAddress) {
            // Confirming sends deleteAccount; the deleteAccountStatus observer then reloads the
            // customer info.
            ScmAlertDialog.showDialog(
                message = R.string.ML_UnlinkAccount_text.getMlString(),
                activity = requireActivity(),
                title = R.string.ML_MYACCOUNT_btn_RemoveAccount.getMlString(),
                positiveButtonText = R.string.ML_Continue.getMlString(),
                positiveListener = { viewModel.deleteAccount(account.userId, account.accountNumber) },
                negativeButtonText = R.string.ML_OTP_Btn_Cancel.getMlString()
            )
        }
    }

    // Rename flow: submit, then loadAccountSettings, then the accountSettings observer sends
    // setAddressProfile with the new nickname, and profileUpdateStatus reloads the list.
    @JvmField val nicknameListener = object : ServiceAccountAdapter.OnAddressSelectListener {
        override fun onAddressSelected(serviceAddress: ServiceAddress) {
            val builder = SingleTextFieldDialogFragment.Builder()
            builder.fieldLabel = R.string.ML_Nick_Name.getMlString()
            // An empty nickname is prefilled with the home label for addressType 1 and the
            // business label for any other type.
            builder.fieldValue = if (serviceAddress.nickname.length == 0) {
                if (serviceAddress.addressType == 1) {
                    R.string.ML_MyAccount_MyHome.getResourceText()
                } else {
                    R.string.ML_MyAccount_MyBusiness.getResourceText()
                }
            } else {
                (serviceAddress.nickname).emptyIfBlank()
            }
            builder.dismissDialog = false
            builder.fieldType = 9
            builder.setBlankMessage(R.string.ML_Please_enter_NickName.getMlString())
            builder.show(childFragmentManager, object : SingleTextFieldDialogFragment.SingleTextFieldListener {
                override fun onSubmit(itemType: String, fieldValue: String, blankMessage: String, maxLength: Int, dialogFragment: DialogFragment) {
                    this@ServiceAccountFragment.dialogFragment = dialogFragment
                    enteredNickname = fieldValue
                    // Submitting the unchanged text only closes the dialog. With an empty
                    // nickname, submitting the prefilled home label still counts as a change and
                    // is saved.
                    if (fieldValue != (serviceAddress.nickname ?: "")) {
                        // The nickname is set on the list item before the server answers, so the
                        // redraw in the accountSettings observer already shows it.
                        serviceAddress.nickname = fieldValue
                        updatedAddress = serviceAddress
                        hideLoader()
                        val userId = serviceAddress.userId
                        val addressId = serviceAddress.addressId
                        val accountNumber = serviceAddress.accountNumber
                        hideLoader()
                        // The dialog stays open (dismissDialog is false) until the accountSettings
                        // observer dismisses it.
                        viewModel.loadAccountSettings(userId, addressId, accountNumber)
                    } else {
                        this@ServiceAccountFragment.dialogFragment?.dismiss()
                    }
                }
            })
        }
    }

    @JvmField val emailListener = object : ServiceAccountAdapter.OnAccountActionListener {
        // Same pattern as the nickname dialog: only a changed email is sent, and the
        // emailUpdateStatus observer closes the dialog and redraws.
        override fun onAccountAction(serviceAddress: ServiceAddress) {
            val builder = SingleTextFieldDialogFragment.Builder()
            builder.fieldLabel = R.string.ML_SETTING_Lbl_Email.getMlString()
            builder.fieldValue = (serviceAddress.email).emptyIfBlank()
            builder.dismissDialog = false
            builder.setBlankMessage(R.string.ML_Please_Enter_Email_Address.getMlString())
            builder.show(childFragmentManager, object : SingleTextFieldDialogFragment.SingleTextFieldListener {
                override fun onSubmit(itemType: String, fieldValue: String, blankMessage: String, maxLength: Int, dialogFragment: DialogFragment) {
                    this@ServiceAccountFragment.dialogFragment = dialogFragment
                    if (fieldValue != (serviceAddress.email ?: "")) {
                        // The email is set on the list item before the request, so the redraw
                        // shows it without a reload.
                        serviceAddress.email = fieldValue
                        updatedAddress = serviceAddress
                        hideLoader()
                        viewModel.updateAccountEmail(serviceAddress.userId, serviceAddress.email, serviceAddress.accountNumber)
                    } else {
                        this@ServiceAccountFragment.dialogFragment?.dismiss()
                    }
                }
            })
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.service_account_fragment, container, false)
    }

    final override fun isEnabled(): Boolean {
        // Finishes the host activity before reporting true.
        requireActivity().finish()
        return true
    }

    // Run by btnAddNewAddress; onActivityResult reloads the list when the launched screen ends
    // with RESULT_OK.
    final override fun onComplete() {
        // 1103: request code for adding a new service account
        startActivityForResult(ServiceAccountActivity.launcher.createIntent(Bundle(), requireActivity(), "SERVICE_ACCOUNT_NEW"), 1103)
    }

    // Callback whose action does nothing.
    class EmptyCallback : ActionCallback {
        override fun onAction() {
        }

    }

    // Retry hook for the no-connection dialog that passes the failed response's tag back to
    // retryRequest.
    class TagReloadCallback(
        val fragment: ServiceAccountFragment,
        val response: ApiResponse
    ) : NoConnectionDialogFragment.RetryListener {
        override fun onRetry() {
            fragment.retryRequest(response.tag)
        }

    }

    override fun onRefresh() {
        // The only place viewModel is set; it is scoped to this fragment, so the observers in
        // onReset and all requests share one instance.
        viewModel = ViewModelProvider(this).get(AccountInfoViewModel::class.java)
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes or a cancelled result leave the list unchanged.
        if (requestCode == 1103 && resultCode == Activity.RESULT_OK) {
            loadCustomerInfo()
        }
    }

    companion object

}
