/*
 * Routes clicks from many screens through one OnClickListener class. The constructor fixes an
 * object and an integer action code, and onClick switches on that code, casts the object to the
 * type the branch expects and calls that screen's handler. The type of `target` and the value of
 * `action` must be paired correctly when the listener is built, because the cast is only checked
 * when a click arrives. Codes with no branch make the click do nothing.
 */
package app.actions

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatRadioButton
import app.base2.BaseActivity
import app.billing.AccountNumberPreLoginFragment
import app.billing.NonEnergyChargesFragment
import app.billing.NonEnergyChargesFragment2
import app.billing5.DateSelectionListener
import app.billing6.HistoryTabsController
import app.model2.AppUtils
import app.serviceaccount.LinkAccountFragment
import app.serviceaccount.ServiceAccountDetailFragment
import app.serviceaccount.ServiceAccountAdapter
import app.serviceaccount.ServiceAccountFragment
import app.serviceaccount2.ServiceAccountListFragment
import app.success.SuccessFragment2
import app.ui.options.ItemSelectionDialogFragment2
import app.usage.EnergyDisaggregationFragment
import app.usage.MeterSelectionListener
import app.usage6.EnergyUsageDataFragment
import app.usage6.SelectedOptionListener
import app.usage6.UsageChartFragment2
import app.util2.DateUtils
import billing.BillingHistoryDates
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scm.module.splash.view.SplashActivity
import com.pelnelio.scm.module.switch_account.view.ServiceAccountActivity
import com.pelnelio.scm.module.usage.model.UsageMeterData
import com.pelnelio.scm.mumbai.billing.view.nonenrgycharges.MumNonEnergyChargesPayBillActivity
import com.pelnelio.tatapower.R
import kotlin.math.max

/**
 * `target` is held as Any, so a wrong type for the given action raises ClassCastException only
 * when the view is clicked, not when the listener is created.
 */
class ClickDispatcher(private val target: Any, private val action: Int) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        // The when has no else branch, so any code not listed here, such as 15 to 21, leaves the
        // click with no effect.
        when (action) {
            0 -> (target as DeviceTypeDialogFragment).also { fragment ->
                fragment.dismiss()
            }
            1-> {
                (target as SplashActivity).finish()
            }
            // getActivity() can be null once the fragment is detached. In that case finish() is
            // skipped, but goBack() still runs.
            2-> {
                (target as SuccessFragment2).also { fragment ->
                    fragment.getActivity()?.finish()
                    fragment.goBack()
                }
            }
            // The step goes back by one and is clamped at 0. Step 2 becomes 1, and step 0 stays 0.
            // showCurrentStep() is called on the fragment that also returns, so the screen is
            // redrawn for the new step.
            3->{
                (target as LinkAccountFragment).also { fragment ->
                    fragment.currentStep = max(0, fragment.currentStep - 1)
                }.showCurrentStep()
            }
            // With no listener set, the click does nothing.
            4-> (target as ServiceAccountAdapter.AddAccountViewHolder).listener?.onComplete()
            // The result of the launched activity comes back to this fragment's onActivityResult
            // under request code 1103. Any handling there must match this code.
            5 -> (target as ServiceAccountFragment).also { fragment ->
                fragment.startActivityForResult(
                    ServiceAccountActivity.launcher.createIntent(
                        Bundle(),
                        fragment.requireActivity(),
                        "SERVICE_ACCOUNT_NEW"
                    ), 1103
                )
            }
            6 -> {
                (target as EnergyUsageDataFragment).also { fragment ->
                    fragment.context?.let {
                        // The picker opens only while the fragment has a context, so a click on a
                        // detached fragment is ignored. The fragment's current fromDate is passed
                        // as the date to show.
                        DateUtils.showDatePickerWithDefaults(
                            fragment.childFragmentManager,
                            DateSelectionListener(fragment,2),
                            "Choose From Date",
                            null,
                            null,
                            fragment.fromDate,
                            88,
                        )
                    }
                }
            }
            // The meter row: the chooser lists the screen's meter options, and the pick is shown in
            // the row.
            7 -> (target as EnergyUsageDataFragment).also { fragment ->
                fragment.openChooser(fragment.options ?: ArrayList(), SelectedOptionListener(fragment))
            }
            8-> {
                (target as UsageChartFragment2).also { fragment ->
                    val listener = fragment.getCommListener()
                    // The download event is sent only when the fragment has a comm listener.
                    // Otherwise the click is dropped.
                    listener?.let { l ->
                        val meter = fragment.selectedMeter
                        val utilityType = fragment.utilityType
                        val bundle = Bundle()
                        // The meter JSON is added only when a meter is selected, so the receiver
                        // of the event must cope with a bundle that has no METER_DATE_KEY. The
                        // utility type is added in every case.
                        if (meter != null) {
                            bundle.putString(
                                "METER_DATE_KEY",
                                meter.getJsonString()
                            )
                        }
                        bundle.putInt(
                            "UTILITY_TYPE_KEY",
                            utilityType
                        )
                        l.onEvent(
                            "GREEN_BUTTOON_DOWNLOAD",
                            bundle
                        )
                    }
                }
            }

            // Switches the history tabs to the billing history list.
            9 -> (target as HistoryTabsController).select(BillingHistoryDates.HistoryType.BILLING_HISTORY)
            // BillDesk is marked checked and selected, and the other two options are cleared so
            // only one option shows as chosen. Each lookup uses a nullable cast, so a view missing
            // from the layout is skipped. The description view is cast without `?`, so it must
            // exist.
            10 -> (target as MumNonEnergyChargesPayBillActivity).also { activity ->
                (activity.findViewById<View>(R.id.rbBillDesk) as AppCompatRadioButton?)?.isChecked = true
                (activity.findViewById<View>(R.id.llBillDesk) as LinearLayout?)?.isSelected = true
                (activity.findViewById<View>(R.id.rbPayTm) as AppCompatRadioButton?)?.isChecked = false
                (activity.findViewById<View>(R.id.llPayTm) as LinearLayout?)?.isSelected = false
                (activity.findViewById<View>(R.id.rbStanC) as AppCompatRadioButton?)?.isChecked = false
                (activity.findViewById<View>(R.id.llStanC) as LinearLayout?)?.isSelected = false
                // The mode value is stored on the activity so the pay step can read which gateway
                // was picked.
                activity.selectedPaymentMode = 2
                (activity.findViewById<View>(R.id.tvPaymentGatewayDescription) as SCMTextView).text = activity.getLocalizedString(R.string.ML_BillDeskDesc).replace("</br>", "\n", false)
            }
            // The click is handed to the fragment's callback.
            11 -> (target as NonEnergyChargesFragment).callback.onStarted()
            // Same selection as action 10, but for the fragment screen. It uses the fragment's
            // cached lookups and stores the mode in paymentMode.
            12 -> {
                (target as NonEnergyChargesFragment2).also { fragment ->
                    fragment.findViewCached<AppCompatRadioButton>(R.id.rbBillDesk)?.isChecked = true
                    fragment.findViewCached<LinearLayout>(R.id.llBillDesk)?.isSelected = true
                    fragment.findViewCached<AppCompatRadioButton>(R.id.rbPayTm)?.isChecked = false
                    fragment.findViewCached<LinearLayout>(R.id.llPayTm)?.isSelected = false
                    fragment.findViewCached<AppCompatRadioButton>(R.id.rbStanC)?.isChecked = false
                    fragment.findViewCached<LinearLayout>(R.id.llStanC)?.isSelected = false
                    fragment.paymentMode = 2
                    // The `!!` requires the description view to be present. The localized text has
                    // each "</br>" turned into a newline, matched case-sensitively.
                    fragment.findViewCached<SCMTextView>(R.id.tvPaymentGatewayDescription)!!.text = fragment.getMlString(R.string.ML_BillDeskDesc).replace("</br>", "\n", false)
                }
            }
            // callback must be set before this click, or `!!` throws.
            13-> {
                (target as AccountNumberPreLoginFragment).callback!!.onStarted()
            }
            // Repeats the customer-info request under its tag.
            14 -> (target as ServiceAccountListFragment).retryRequest("LOAD_CUSTOMER_INFO_TAG")
            // OK on the profile update message: the account flags are fetched again so the
            // accounts reflect the update.
            22 -> (target as ServiceAccountDetailFragment).fetchAddressTag()

        }
    }
}
