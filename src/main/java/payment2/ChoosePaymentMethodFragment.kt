/*
 * Shows the payment method picker screen: it wires the buttons and list, observes the payment view
 * model, and reports card or bank outcomes through the communication listener. The view model
 * field is lateinit, so onRefresh must create it before onReset subscribes to it and before
 * onViewCreated calls loadPaymentMethods. onViewCreated reads the action, sub-action, module-from
 * and payment-date arguments to decide which buttons are visible, enabled and underlined. The
 * sheet callbacks send a CARD or BANK event whose arguments depend on the module-from value. The
 * nested retry callback reloads data after a failed request.
 */
package payment2

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.address.ServiceAddressHelper
import app.base2.BasePickerFragment
import app.base2.ItemClickListener
import app.base2.ToolbarViews
import app.changepassword.ResultObserver
import app.clicks.ClickHandler
import app.footprint2.ResponseObserver
import app.maintenance.ui.NoConnectionDialogFragment
import app.model2.AppUtils
import app.model3.ApiResponse
import app.payment4.PaymentMethodViewModel
import app.profile.ProfileUtils
import app.profile3.ActionClickListener
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.module.payment_method.view.PaymentMethodActivity
import com.pelnelio.tatapower.R
import decoration.SpacingDecoration
import kotlinx.android.synthetic.main.fragment_choose_payment_method.*
import lorbera.ThreadView
import paymentmethods.PaymentMethodListAdapter
import payment.ActivityExtras
import payment.PaymentMethodData
import app.util2.AppUtils.Companion.setGone as visibilityGone
import app.util2.AppUtils.Companion.showView as visible

open class ChoosePaymentMethodFragment : BasePickerFragment(), PaymentMethodListAdapter.PaymentMethodListener, PaymentSheetController.PaymentSheetListener {

    /**
     * Set in onAttach from the parent fragment or host context when either is a ThreadView, and
     * null until then.
     */
    var listener: ThreadView? = null
    private lateinit var paymentViewModel: PaymentMethodViewModel
    @JvmField var bottomSheet: PaymentSheetController? = null
    private val paymentMethods = ArrayList<PaymentMethodData>()
    /**
     * Passed as the utility account id on every load, including the retry in
     * PaymentMethodTagCallback. It starts empty.
     */
    var selectedOption = ""
    /**
     * Reads the currently selected service address and makes no request when none is selected.
     * Otherwise it passes the address's user id, utility account number and account number, plus
     * the given id, to the view model.
     */
    fun loadPaymentMethods(utilityAccountId: String?) {
        val selectedAddress = ServiceAddressHelper.getSelectedAddress()
        if (selectedAddress != null) {
            paymentViewModel.deleteCreditCard(
                selectedAddress.userId,
                selectedAddress.utilityAccountNumber,
                selectedAddress.accountNumber,
                utilityAccountId)
        }
    }

    override fun onSheetDismissed() {
        // Bundle.getInt returns 0 for a missing key, so a missing value or null arguments take the
        // else branch. Only a module-from of 2 gets the 2, 2 arguments, and any other value gets
        // 1, 1.
        if (arguments?.getInt("com.pelnelio.scm.MODULE_FROM") == 2) {
            getCommListener()?.onEvent("CARD", PaymentMethodActivity.Companion.createArguments(
                null, 0, 2, 2, 0, false, 0))
        } else {
            getCommListener()?.onEvent("CARD", PaymentMethodActivity.Companion.createArguments(
                null, 0, 1, 1, 0, false, 0))
        }
    }

    /**
     * Follows the same module-from rule as onSheetDismissed but reports BANK instead of CARD.
     */
    override fun onCloseRequested() {

        if (arguments?.getInt("com.pelnelio.scm.MODULE_FROM") == 2) {
            getCommListener()?.onEvent("BANK", PaymentMethodActivity.Companion.createArguments(
                null, 0, 2, 2, 0, false, 0))
        } else {
            getCommListener()?.onEvent("BANK", PaymentMethodActivity.Companion.createArguments(
                null, 0, 1, 1, 0, false, 0))
        }
    }

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig {
        return buildToolbarHeader(
                AppUtils.getResourceText(R.string.ML_SelectPaymentMethod)
        )
    }

    override fun onReset() {
        // All three observers use this fragment as lifecycle owner, so they stop receiving updates
        // once it is destroyed. paymentViewModel must already exist from onRefresh.
        paymentViewModel.paymentMethods.observe(this, EventObserver2(this, 1))

        paymentViewModel.paymentToken.observe(this, ResultObserver(this, 28))

        paymentViewModel.responseLiveData.observe(this, ResponseObserver(this, 21))
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A ThreadView parent fragment takes priority over a ThreadView host. If neither matches,
        // the listener keeps its previous value.
        when {
            parentFragment is ThreadView -> {
                listener = parentFragment as ThreadView
            }
            context is ThreadView -> {
                listener = context
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The null-safe call is needed because the sheet exists only when its card was found in
        // the layout.
        bottomSheet?.collapse()
    }

    override fun onRefresh() {
        // A ViewModelProvider scoped to this fragment returns the same instance while the
        // fragment's store lives, so repeated calls do not replace the model.
        paymentViewModel = ViewModelProvider(this).get(PaymentMethodViewModel::class.java)
    }

    /**
     * Opens the detail through the host activity rather than the listener field, and only when
     * that activity is a ThreadView. The option argument is not read.
     */
    override fun onPaymentMethodEdited(paymentMethod: PaymentMethodData, option: String) {
        (activity as? ThreadView)?.showDetail(paymentMethod)
    }

    override fun onPaymentMethodSelected(paymentMethod: PaymentMethodData) {
    }


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_choose_payment_method, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bottomSheetView: CardView? = llChoosePayMethodBottomSheet

        if (bottomSheetView != null) {
            bottomSheet = PaymentSheetController(bottomSheetView)
        }

        // Each button is looked up as nullable, so a layout without it is skipped. The number
        // passed with this fragment tells the listener class which action to run.
        view.findViewById<View?>(R.id.btnContinue)?.setOnClickListener(
                ItemClickListener.ACTION_6)
        view.findViewById<View?>(R.id.btnChooseNewPaymentMethod)?.setOnClickListener(
                PaymentOptionClickListener(
                        this, 0))
        view.findViewById<View?>(R.id.btnManagePaymentMethod)?.setOnClickListener(
                ActionClickListener(this, 11))
        view.findViewById<View?>(R.id.btnAddANewPaymentMethod)?.setOnClickListener(
            ClickHandler(this, 14))
        view.findViewById<View?>(R.id.infoIcon)?.setOnClickListener(
                PaymentOptionClickListener(
                        this, 1))

        val linearLayoutManager = LinearLayoutManager(context)
        val recyclerView = view.findViewById<RecyclerView?>(R.id.rcvPaymentMethod)
        recyclerView?.layoutManager = linearLayoutManager
        // getDimension returns a float in pixels and toInt truncates it, so 42.5 becomes 42.
        val spacing = GlobalAccess.instance.resources.getDimension(com.pelnelio.tatapower.R.dimen.margin_16dp).toInt()
        val itemDecoration = SpacingDecoration(spacing, 1)
        recyclerView?.addItemDecoration(itemDecoration)
        hideLoader()
        var isEnabledPay = true
        // A payment-date value of 3 disables the choose-new button, and any other or missing value
        // leaves it enabled. The enabled state is set independently of the visibility chosen
        // below.
        if (arguments?.getInt("com.pelnelio.scm.PAYMENT_DATE") == 3) {
            isEnabledPay = false
        }
        btnChooseNewPaymentMethod.isEnabled = isEnabledPay
        // This needs paymentViewModel from onRefresh. While selectedOption is still empty, the
        // request carries an empty id.
        loadPaymentMethods(selectedOption)
        visibilityGone(nocardAdded)
        // Show the actions that fit the flow this screen was opened from
        val extras = ActivityExtras.extras
        // Only action 2 with module-from 2 also shows the info icon and uses the choose-new label.
        // The other two action-2 branches are identical and use the add label, and every action-2
        // branch hides the manage and continue buttons.
        if (extras.getAction(arguments) == 2 && extras.getModuleFrom(
                arguments) == 2
        ) {
            visible(btnChooseNewPaymentMethod)
            visible(infoIcon)
            btnChooseNewPaymentMethod.text = getMlString(
                com.pelnelio.tatapower.R.string.ml_choose_new_payment_method)
            val newSpan = SpannableString(
                btnChooseNewPaymentMethod.text.toString())
            val span = UnderlineSpan()
            // The label is copied into a SpannableString, given the underline through
            // ProfileUtils, then set back. The text must therefore be assigned before the copy is
            // made.
            ProfileUtils.setSpanToEnd(
                btnChooseNewPaymentMethod, newSpan, span, 0, 0)
            btnChooseNewPaymentMethod.text = newSpan
            visibilityGone(btnManagePaymentMethod)
            visibilityGone(btnContinue)
        } else if (extras.getAction(arguments) == 2 && extras.getModuleFrom(
                arguments) == 1
        ) {
            visible(btnChooseNewPaymentMethod)
            btnChooseNewPaymentMethod.text = getMlString(
                com.pelnelio.tatapower.R.string.ml_add_payment_method)
            val newSpan = SpannableString(
                btnChooseNewPaymentMethod.text.toString())
            val span = UnderlineSpan()
            ProfileUtils.setSpanToEnd(
                btnChooseNewPaymentMethod, newSpan, span, 0, 0)
            btnChooseNewPaymentMethod.text = newSpan
            visibilityGone(btnManagePaymentMethod)
            visibilityGone(btnContinue)
        } else if (extras.getAction(arguments) == 2) {
            visible(btnChooseNewPaymentMethod)
            btnChooseNewPaymentMethod.text = getMlString(
                com.pelnelio.tatapower.R.string.ml_add_payment_method)
            val newSpan = SpannableString(
                btnChooseNewPaymentMethod.text.toString())
            val span = UnderlineSpan()
            ProfileUtils.setSpanToEnd(
                btnChooseNewPaymentMethod, newSpan, span, 0, 0)
            btnChooseNewPaymentMethod.text = newSpan
            visibilityGone(btnManagePaymentMethod)
            visibilityGone(btnContinue)
        }
        // This check runs after the action-2 block and can override it. Action 1 with sub-action 3
        // hides choose-new and shows add-new, and every other case, action 2 included, makes
        // choose-new visible and hides add-new.
        if (extras.getAction(arguments) == 1 && extras.getSubAction(
                arguments) == 3
        ) {
            visibilityGone(btnChooseNewPaymentMethod)
            visible(btnAddANewPaymentMethod)
            val newSpan = SpannableString(
                btnAddANewPaymentMethod.text.toString())
            val span = UnderlineSpan()
            ProfileUtils.setSpanToEnd(
                btnAddANewPaymentMethod, newSpan, span, 0, 0)
            btnAddANewPaymentMethod.text = newSpan
        } else {
            visible(btnChooseNewPaymentMethod)
            visibilityGone(btnAddANewPaymentMethod)
        }
    }

    companion object {

    }


    /**
     * Reloads the payment methods when a failed payment method request is retried.
     */
    class PaymentMethodTagCallback(
        private val fragment: ChoosePaymentMethodFragment,
        private val response: ApiResponse
    ) : NoConnectionDialogFragment.RetryListener {


        /**
         * Only the GET_PAYMENT_METHOD_TAG tag triggers a reload, using the fragment's current
         * selectedOption. Any other tag, or a null one, does nothing.
         */
        override fun onRetry() {
            val apiTag: String? = response.tag
            when (apiTag) {

                "GET_PAYMENT_METHOD_TAG" -> {
                    fragment.loadPaymentMethods(fragment.selectedOption)
                }

            }
        }
    }

}
