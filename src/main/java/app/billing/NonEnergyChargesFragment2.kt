/*
 * Shows the payment step for a non-energy charge. The bill arrives as JSON in the arguments along
 * with a code for the chosen charge, and three charge rows are filled from it. Payment-mode rows
 * are hidden when their feature flag is off. The rows that remain act as a single-choice group
 * whose choice is held in paymentMode: 1 or 3 as set here, and 0 when nothing is chosen. A
 * successful result for request code 1999 logs an analytics event and closes the activity.
 */
package app.billing

import analytics.Analytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import app.base2.BasePickerFragment
import app.base2.ToolbarViews as ToolbarBuilder
import app.callbacks2.LifecycleCallbacks
import app.currency.CurrencyFormatter
import app.model2.AppUtils as ResourceUtils
import app.profile.ProfileUtils
import app.util2.formatDecimalString
import app.util2.setGone
import com.google.gson.Gson
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.module.billing.network.UtilityBillingResponse
import com.pelnelio.tatapower.R
import app.features.FeatureFlags

class NonEnergyChargesFragment2 : BasePickerFragment() {

    /**
     * Parsed from the KEY_CURRENT_BILL_DATA argument. It stays null if that key is absent, and
     * then no charge row is bound.
     */
    @JvmField var currentBillResponse: UtilityBillingResponse? = null

    /**
     * Charge code read from the arguments: 3 binds the security deposit rows and 2 the bill
     * request rows, while the default 0 binds nothing.
     */
    @JvmField var nonEnergyChargesSelected = INITIAL_ZERO

    /**
     * Holds the selected payment mode. It stays 0 when neither PayTm nor SC gets selected, for
     * example when only the BillDesk row is shown or all three rows are hidden.
     */
    @JvmField var paymentMode = 0

    private var callback: LifecycleCallbacks? = null

    /**
     * Amount and document number of the chosen charge, filled only while binding the charge rows.
     */
    @JvmField var dueAmount = 0.0
    @JvmField var billNumber = ""

    companion object {
        const val INITIAL_ZERO = 0
    }

    /**
     * Fills one included charge row so that only the title and value stay visible. The icon, the
     * description and its toggle are hidden, and the row's click listener is cleared so taps do
     * nothing.
     */
    private fun bindChargeRow(
        itemView: View,
        title: String,
        value: String
    ) {
        val icon = itemView.findViewById<View>(R.id.icCellIcon) as TextView
        val textView = itemView.findViewById<View>(R.id.tvChargesTitle) as TextView
        val valueView = itemView.findViewById<View>(R.id.tvChargesAmount) as TextView
        val ivShowDesc = itemView.findViewById<View>(R.id.ivShowGasChargesDesc) as TextView
        val tvDesc = itemView.findViewById<View>(R.id.tvGasChargesDesc) as TextView

        ivShowDesc.setTextSize(ProfileUtils.getInteger(GlobalAccess.x, R.integer.int_12).toFloat())
        tvDesc.setGone()
        icon.setGone()

        textView.text = title
        valueView.text = value
        ivShowDesc.setGone()
        itemView.setOnClickListener(null)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = getPageCallback()!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_non_enrgy_charges_pay_bill, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            if (it.containsKey("KEY_CURRENT_BILL_DATA")) {
                // getString falls back to "{}" only when the stored value is null, and Gson turns
                // that into a response object with default fields.
                currentBillResponse = Gson().fromJson(
                    it.getString("KEY_CURRENT_BILL_DATA", "{}"), UtilityBillingResponse::class.java
                )
            }
            if (it.containsKey("KEY_SELECTED_NON_ENERGY_CHARGES")) {
                nonEnergyChargesSelected =
                    it.getInt("KEY_SELECTED_NON_ENERGY_CHARGES")
            }
        }
        //Hide payment modes based on the flags
        val hideBillDesk = !FeatureFlags.isEnabled("Billing.Payment.BillDesk")
        val hidePayTm = !FeatureFlags.isEnabled("Billing.Payment.PayTm")
        val hideStanC = !FeatureFlags.isEnabled("Billing.Payment.SC")

        // Worked cases: with BillDesk off and PayTm on, PayTm is selected here and paymentMode is
        // 1. With BillDesk and PayTm off and SC on, the next block selects SC and paymentMode is
        // 3. With all three off, nothing is selected and paymentMode stays 0.
        if (hideBillDesk) {
            view.findViewById<LinearLayout>(R.id.llBillDesk).setGone()
            view?.findViewById<LinearLayout>(R.id.llBillDesk)?.isSelected = false
            view?.findViewById<AppCompatRadioButton>(R.id.rbBillDesk)?.isChecked = false
            //default to other payment modes
            if (!hidePayTm) {
                view?.findViewById<LinearLayout>(R.id.llPayTm)?.isSelected = true
                view?.findViewById<AppCompatRadioButton>(R.id.rbPayTm)?.isChecked = true
                paymentMode = 1
            }
        }
        // This check is independent of the BillDesk block, so with BillDesk on and PayTm off, SC
        // still becomes the selection and paymentMode is 3.
        if (hidePayTm) {
            view.findViewById<LinearLayout>(R.id.llPayTm).setGone()
            view?.findViewById<LinearLayout>(R.id.llPayTm)?.isSelected = false
            view?.findViewById<AppCompatRadioButton>(R.id.rbPayTm)?.isChecked = false
            // SC, when shown, takes over the selection.
            if (!hideStanC) {
                view?.findViewById<LinearLayout>(R.id.llStanC)?.isSelected = true
                view?.findViewById<AppCompatRadioButton>(R.id.rbStanC)?.isChecked = true
                paymentMode = 3
            }
        }
        // Hiding SC selects no other row; any selection made above stays in place.
        if (hideStanC) {
            view.findViewById<LinearLayout>(R.id.llStanC).setGone()
            view?.findViewById<LinearLayout>(R.id.llStanC)?.isSelected = false
            view?.findViewById<AppCompatRadioButton>(R.id.rbStanC)?.isChecked = false
        }
        view.findViewById<SCMButton>(R.id.btnNext).text = ResourceUtils.getResourceText(R.string.ML_UserRegistration_Btn_Next)
        view?.findViewById<SCMButton>(R.id.btnNext)?.setOnClickListener {
            onNextClick()
        }
        view?.findViewById<SCMButton>(R.id.btnCancel)?.setOnClickListener {
            onCancelClick()
        }

        view?.findViewById<LinearLayout>(R.id.llBillDesk)?.setOnClickListener {
            onBillDeskClicked()
        }
        // This listener is registered before the performClick further down, which only reaches
        // onPayTMClicked because the listener already exists at that point.
        view?.findViewById<LinearLayout>(R.id.llPayTm)?.setOnClickListener {
            onPayTMClicked()
        }
        view?.findViewById<LinearLayout>(R.id.llStanC)?.setOnClickListener {
            onStanCClicked()
        }

        //setting button text
        view?.findViewById<SCMButton>(R.id.btnCancel)?.text = ResourceUtils.getResourceText(R.string.ML_Common_Navigation_back)

        // This runs after the flag checks, so PayTm ends up selected and paymentMode becomes 1
        // only when the PayTm row is shown.
        if (!hidePayTm) view.findViewById<LinearLayout>(R.id.llPayTm).performClick()

        // Enable payment mode views
        view?.findViewById<LinearLayout>(R.id.llBillDesk)?.isEnabled = true
        view?.findViewById<LinearLayout>(R.id.llPayTm)?.isEnabled = true
        view?.findViewById<LinearLayout>(R.id.llStanC)?.isEnabled = true

        //setup charges and bill number, bind data to views
        currentBillResponse?.let {
            // Only codes 3 and 2 are handled. Any other code leaves dueAmount at 0.0, billNumber
            // empty and the three rows showing their layout text.
            when (nonEnergyChargesSelected) {
                // security deposit
                3 -> {
                    // Both values come from the security deposit getters. The due row shows the
                    // formatted amount, and the payment row shows the same amount passed through
                    // formatDecimalString(2) with the outstanding label appended in parentheses.
                    dueAmount = it.getSecurityDepositAmount()
                    billNumber = it.getSecurityDepositDocId()
                    view.findViewById<View>(R.id.layBillNo).let { v ->
                        bindChargeRow(
                            v,
                            ResourceUtils.getResourceText(R.string.ML_SecurityDepositBillNo),
                            billNumber
                        )
                    }
                    view.findViewById<View>(R.id.llDueAmount).let { v ->
                        bindChargeRow(
                            v,
                            ResourceUtils.getResourceText(R.string.ML_SecurityDepositDue),
                            CurrencyFormatter.format(dueAmount)
                        )
                    }
                    view.findViewById<View>(R.id.llPaymentAmount).let { v ->
                        bindChargeRow(
                            v,
                            ResourceUtils.getResourceText(R.string.ML_SecurityPaymentAmount),
                            CurrencyFormatter.format(
                                dueAmount).formatDecimalString(2
                            ) + " (${ResourceUtils.getResourceText(R.string.ML_Billing_CurrentOutStanding)})"
                        )
                    }
                }
                // bill request
                2 -> {
                    // Fills the same three rows as the deposit case, using the request amount and
                    // request number instead.
                    dueAmount = it.getRequestSegmentAmount()
                    billNumber = it.getRequestNo()
                    view.findViewById<View>(R.id.layBillNo).let { v ->
                        bindChargeRow(
                            v,
                            ResourceUtils.getResourceText(R.string.ML_Bill_Request_number),
                            billNumber
                        )
                    }
                    view.findViewById<View>(R.id.llDueAmount).let { v ->
                        bindChargeRow(
                            v,
                            ResourceUtils.getResourceText(R.string.ML_Bill_Request_Amount),
                            CurrencyFormatter.format(dueAmount)
                        )
                    }
                    view.findViewById<View>(R.id.llPaymentAmount).let { v ->
                        bindChargeRow(
                            v,
                            ResourceUtils.getResourceText(R.string.ML_SecurityPaymentAmount),
                            CurrencyFormatter.format(
                                dueAmount).formatDecimalString(2
                            ) + " (${ResourceUtils.getResourceText(R.string.ML_Billing_CurrentOutStanding)})"
                        )
                    }
                }
            }
        }
    }

    private fun onBillDeskClicked() {
    }

    /**
     * Marks the PayTm row and radio button and clears the other two, so exactly one mode shows as
     * chosen; paymentMode becomes 1.
     */
    private fun onPayTMClicked() {
        view?.findViewById<LinearLayout>(R.id.llBillDesk)?.isSelected = false
        view?.findViewById<AppCompatRadioButton>(R.id.rbBillDesk)?.isChecked = false
        view?.findViewById<LinearLayout>(R.id.llPayTm)?.isSelected = true
        view?.findViewById<AppCompatRadioButton>(R.id.rbPayTm)?.isChecked = true
        view?.findViewById<LinearLayout>(R.id.llStanC)?.isSelected = false
        view?.findViewById<AppCompatRadioButton>(R.id.rbStanC)?.isChecked = false
        paymentMode = 1
    }

    /**
     * Mirrors onPayTMClicked for the SC row, and paymentMode becomes 3.
     */
    private fun onStanCClicked() {
        view?.findViewById<LinearLayout>(R.id.llBillDesk)?.isSelected = false
        view?.findViewById<AppCompatRadioButton>(R.id.rbBillDesk)?.isChecked = false
        view?.findViewById<LinearLayout>(R.id.llPayTm)?.isSelected = false
        view?.findViewById<AppCompatRadioButton>(R.id.rbPayTm)?.isChecked = false
        view?.findViewById<LinearLayout>(R.id.llStanC)?.isSelected = true
        view?.findViewById<AppCompatRadioButton>(R.id.rbStanC)?.isChecked = true
        paymentMode = 3
    }

    private fun onNextClick() {
    }

    /**
     * On click of cancel button, navigate back a page
     */
    private fun onCancelClick() {
        // Uses a safe call, so nothing happens when no page callback is available, unlike
        // onAttach, which requires one.
        getPageCallback()?.onStarted()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1999 with RESULT_OK logs the event and finishes the host activity;
        // cancellations and other codes are ignored.
        if (requestCode == 1999) {
            if (resultCode == Activity.RESULT_OK) {
                Analytics.logEvent(6)
                requireActivity().finish()
            }
        }
    }

    override fun getHeaderConfig(): ToolbarBuilder.ToolbarConfig? {
        // Supplies a toolbar only when this fragment is not nested inside a parent fragment; when
        // it is nested, it returns null.
        return if (parentFragment == null) {
            buildToolbarHeader(
                ResourceUtils.getResourceText(R.string.ML_Payment_Details)
            )
        } else null
    }

    override fun onRefresh() {

    }

    override fun onReset() {
    }

    /** A view of this fragment's layout, or null before onCreateView and after onDestroyView. */
    fun <T : View> findViewCached(viewId: Int): T? = view?.findViewById(viewId)
}
