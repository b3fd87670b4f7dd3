/*
 * Shows the pay-bill screen for a bill's non-energy charge, either a security deposit or other
 * request charges. onCreate parses the bill JSON and charge type from the intent extras. It hides
 * each payment-mode row whose feature flag is off and preselects a fallback row. It then wires the
 * buttons and rows to listener objects, each built with this activity. Last, it fills three charge
 * rows through bindChargeRow, setting the public amount, billNumber and selectedPaymentMode fields
 * on the way.
 */
package com.pelnelio.scm.mumbai.billing.view.nonenrgycharges

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.actions.ClickDispatcher
import app.base2.BaseActivity
import app.base2.ToolbarViews.ToolbarConfig
import app.billing7.CancelOrStandardClickListener
import app.billing7.PayOrPaytmClickListener
import app.currency.CurrencyFormatter
import app.metrics.codec.ResourceUtils
import app.profile.ProfileUtils
import app.util2.AppUtils
import billing2.BillingDocumentsViewModel
import com.google.gson.Gson
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.module.billing.network.UtilityBillingResponse
import com.pelnelio.tatapower.R
import app.features.FeatureFlags

class MumNonEnergyChargesPayBillActivity : BaseActivity() {
    /**
     * observeViewModel dereferences this field, so initViewModel must run before it or the
     * lateinit access throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: BillingDocumentsViewModel
    /**
     * onCreate sets this to 1 when the PayTm row is preselected and to 3 when the StanC row is.
     * Otherwise it stays 0.
     */
    var selectedPaymentMode = 0
    var currentBill: UtilityBillingResponse? = null
    /**
     * 3 selects the security-deposit branch and 2 the other-charges branch. Any other value leaves
     * amount at 0.0, billNumber empty and the rows unbound.
     */
    var selectedNonEnergyCharges: Int = 0
    @JvmField var amount: Double = 0.0
    @JvmField var billNumber: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_non_energy_charges_pay_bill)

        // If the bill key is present but mapped to null, "{}" is parsed instead, so currentBill is
        // non-null but has no values set from JSON.
        intent?.takeIf { it.extras != null }?.apply {
            extras?.apply {
                if (containsKey("KEY_CURRENT_BILL_DATA")) {
                    currentBill = Gson().fromJson(getString("KEY_CURRENT_BILL_DATA", "{}"), UtilityBillingResponse::class.java)
                }
                if (containsKey("KEY_SELECTED_NON_ENERGY_CHARGES")) {
                    selectedNonEnergyCharges = getInt("KEY_SELECTED_NON_ENERGY_CHARGES")
                }
            }
        }
        // The flags are read once per creation. A flag change only shows up after the activity is
        // recreated.
        val isBillDeskDisabled = !FeatureFlags.isEnabled("Billing.Payment.BillDesk")
        val isPayTmDisabled = !FeatureFlags.isEnabled("Billing.Payment.PayTm")
        val isStanCDisabled = !FeatureFlags.isEnabled("Billing.Payment.SC")

        // Fallbacks cascade. For example, with BillDesk and PayTm off and StanC on, this block
        // skips PayTm, the next block selects StanC and the mode becomes 3. With all three off,
        // every row is hidden and the mode stays 0.
        if (isBillDeskDisabled) {
            AppUtils.setGone(findViewById<LinearLayout>(R.id.llBillDesk))
            // A hidden row is also deselected and unchecked, so it cannot stay the visible choice.
            findViewById<LinearLayout>(R.id.llBillDesk)?.isSelected = false
            findViewById<AppCompatRadioButton>(R.id.rbBillDesk)?.isChecked = false

            if (isPayTmDisabled.not()) {
                findViewById<LinearLayout>(R.id.llPayTm)?.isSelected = true
                findViewById<AppCompatRadioButton>(R.id.rbPayTm)?.isChecked = true
                selectedPaymentMode = 1
            }
        }

        if (isPayTmDisabled) {
            AppUtils.setGone(findViewById<LinearLayout>(R.id.llPayTm))
            findViewById<LinearLayout>(R.id.llPayTm)?.isSelected = false
            findViewById<AppCompatRadioButton>(R.id.rbPayTm)?.isChecked = false

            if (!isStanCDisabled) {
                findViewById<LinearLayout>(R.id.llStanC)?.isSelected = true
                findViewById<AppCompatRadioButton>(R.id.rbStanC)?.isChecked = true
                selectedPaymentMode = 3
            }
        }

        if (isStanCDisabled) {
            AppUtils.setGone(findViewById<LinearLayout>(R.id.llStanC))
            findViewById<LinearLayout>(R.id.llStanC)?.isSelected = false
            findViewById<AppCompatRadioButton>(R.id.rbStanC)?.isChecked = false
        }


        findViewById<SCMButton>(R.id.btnNext).text =
            ResourceUtils.getResourceText(R.string.ML_UserRegistration_Btn_Next)
        // The same listener class serves btnNext with 0 and the llPayTm row with 1.
        // CancelOrStandardClickListener is shared the same way by btnCancel and llStanC.
        findViewById<SCMButton>(R.id.btnNext)?.setOnClickListener(PayOrPaytmClickListener(this, 0))
        findViewById<SCMButton>(R.id.btnCancel)?.setOnClickListener(
            CancelOrStandardClickListener(
                this,
                0
            )
        )
        // BillDesk is the only row wired through ClickDispatcher, with the code 10.
        findViewById<LinearLayout>(R.id.llBillDesk)?.setOnClickListener(
            ClickDispatcher(
                this,
                10
            )
        )
        findViewById<LinearLayout>(R.id.llPayTm)?.setOnClickListener(PayOrPaytmClickListener(this, 1))
        findViewById<LinearLayout>(R.id.llStanC)?.setOnClickListener(CancelOrStandardClickListener(this, 1))

        // This must come after the listeners are attached, or the click does nothing. It runs the
        // PayTm row's listener once during setup, unless that row was hidden above.
        if (!isPayTmDisabled) findViewById<LinearLayout>(R.id.llPayTm).performClick()

        // apply puts currentBill's properties in scope, so securityDepositAmount,
        // requestSegmentAmount and the like are read from the parsed bill. Nothing is bound when
        // the bill extra was absent.
        currentBill?.apply {
            // security deposit
            if (selectedNonEnergyCharges == 3) {
                amount = securityDepositAmount
                billNumber = securityDepositDocId
                // Inside apply, this is the looked-up row View, which is passed on to
                // bindChargeRow.
                findViewById<View>(R.id.layBillNo).apply {
                    bindChargeRow(
                        this,
                        ResourceUtils.getResourceText(R.string.ML_SecurityDepositBillNo),
                        billNumber,
                        248
                    )
                }
                findViewById<View>(R.id.llDueAmount).apply {
                    bindChargeRow(
                        this,
                        ResourceUtils.getResourceText(R.string.ML_SecurityDepositDue),
                        CurrencyFormatter.instance.formatRupees(amount),
                        248
                    )
                }
                // The payment-amount value is the rupee string passed through formatDecimalString
                // with 2 decimals, then followed by the localized outstanding label in
                // parentheses.
                findViewById<View>(R.id.llPaymentAmount).apply {
                    bindChargeRow(
                        this,
                        ResourceUtils.getResourceText(R.string.ML_SecurityPaymentAmount),
                        AppUtils.formatDecimalString(
                            CurrencyFormatter.instance.formatRupees(amount),
                            2
                        ) + " (" + ResourceUtils.getResourceText(R.string.ML_Billing_CurrentOutStanding) + ")", 488
                    )
                }
            // other charges
            } else if (selectedNonEnergyCharges == 2) {
                // This uses the same three rows as the deposit branch, with request labels. The
                // payment-amount title reuses the security-deposit label.
                amount = requestSegmentAmount
                billNumber = requestNo

                findViewById<View>(R.id.layBillNo).apply {
                    bindChargeRow(
                        this,
                        ResourceUtils.getResourceText(R.string.ML_Bill_Request_number),
                        billNumber,
                        248
                    )
                }
                findViewById<View>(R.id.llDueAmount).apply {
                    bindChargeRow(
                        this,
                        ResourceUtils.getResourceText(R.string.ML_Bill_Request_Amount),
                        CurrencyFormatter.instance.formatRupees(amount),
                        248
                    )
                }
                findViewById<View>(R.id.llPaymentAmount).apply {
                    bindChargeRow(
                        this,
                        ResourceUtils.getResourceText(R.string.ML_SecurityPaymentAmount),
                        AppUtils.formatDecimalString(
                            CurrencyFormatter.instance.formatRupees(amount),
                            2
                        ) + " (" + ResourceUtils.getResourceText(R.string.ML_Billing_CurrentOutStanding) + ")",
                        488
                    )
                }
            }
        }
    }

    override fun observeViewModel() {
        viewModel.paymentReceiptPdf.observe(this, Observer { observeChanges(it) })
    }

    private fun observeChanges(responseObject: Any?) {

    }

    /**
     * The localized title is lowercased, split on single spaces and each word's first character
     * uppercased, so "PAYMENT DETAILS" becomes "Payment Details". Kotlin's lowercase() ignores the
     * device locale.
     */
    override fun getToolbarConfig(): ToolbarConfig = createToolbar(
        getLocalizedString(R.string.ML_Payment_Details).lowercase()
            .split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.uppercase() } }
    )

    override fun initViewModel() {
        viewModel = ViewModelProvider(this).get(BillingDocumentsViewModel::class.java)
    }

    companion object {
        /**
         * The row must contain tvChargesTitle, tvChargesAmount and ivShowGasChargesDesc, since
         * those are used without null checks. The description, cell icon and description toggle
         * are hidden, and the click listener is cleared so the row cannot be tapped.
         */
        fun bindChargeRow(row: View, title: String, value: String, type: Int) {
            val cellIcon = row.findViewById<TextView>(R.id.icCellIcon)
            val chargesTitle = row.findViewById<TextView>(R.id.tvChargesTitle)
            val chargesAmount = row.findViewById<TextView>(R.id.tvChargesAmount)
            val showDescIcon = row.findViewById<TextView>(R.id.ivShowGasChargesDesc)
            val chargesDesc = row.findViewById<TextView>(R.id.tvGasChargesDesc)
            showDescIcon.setTextSize(
                ProfileUtils.getInteger(
                    GlobalAccess.application,
                    R.integer.int_12
                ).toFloat()
            )
            AppUtils.setGone(chargesDesc)
            AppUtils.setGone(cellIcon)
            chargesTitle.text = title
            chargesAmount.text = value
            AppUtils.setGone(showDescIcon)
            row.setOnClickListener(null)

        }

        fun createIntent(context: Context?, data: Bundle?): Intent =
            Intent(context, MumNonEnergyChargesPayBillActivity::class.java).apply {
                putExtra("com.pelnelio.scm.KEY_MODULE_ID", "BILLING_NON_ENERGY_CHARGES_PAY_BILL")
                // The caller's bundle is copied after the module id, so a KEY_MODULE_ID inside
                // data overrides the preset value.
                putExtras(data)
            }
    }
}
