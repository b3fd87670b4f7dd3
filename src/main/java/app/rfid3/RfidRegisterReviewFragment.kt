/*
 * Displays the captured RFID registration details for the user to review before paying, and hands
 * the confirm action to the parent fragment. In onAttach, listeners are taken from the parent. In
 * onViewCreated, the details are read from the arguments and each field is written as a localized
 * label plus its trimmed value. The GSTIN row is hidden when it is empty. The total cost line is
 * filled from a template with a fixed amount. The header's back arrow delegates to the activity's
 * back handling.
 */
package app.rfid3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.callback2.Callback
import app.callbacks2.LifecycleCallbacks
import com.pelnelio.tatapower.databinding.EmRfidRegisterReviewFragmentBinding as RfidReviewBinding
import app.rfid.CaptureRfidDetails
import app.util2.AppUtils
import app.util2.NumberFormatUtil
import com.pelnelio.tatapower.R

class RfidRegisterReviewFragment : BasePickerFragment(), Callback {
    private var binding: RfidReviewBinding? = null
    var paymentPageListener: LoadPaymentSelectionPage? = null
    private var parentPageListener: LifecycleCallbacks? = null
    private var rfidDetails: CaptureRfidDetails? = null

    interface LoadPaymentSelectionPage {
        fun onPaymentSelectionRequested()
    }

    override fun execute() {
        applyHeader()
    }

    override fun onReset() {

    }

    override fun onRefresh() {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        if (parent is LifecycleCallbacks)
            // When the parent implements LifecycleCallbacks, the stored listener is the inherited
            // pageCallback rather than the parent itself, and the `!!` requires pageCallback to be
            // set already.
            parentPageListener = pageCallback!!
        if (parent is LoadPaymentSelectionPage)
            // If the parent does not implement this interface, the listener stays null unless set
            // from outside, and the confirm button then does nothing.
            paymentPageListener = parent
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RfidReviewBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dismissSharedDialog()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if no arguments were passed. A missing parcelable leaves
        // rfidDetails null, so each row shows its label with an empty value.
        rfidDetails = requireArguments().getParcelable("CAPTURED_RFID_DETAILS")
        with(binding!!) {
            tvName.text = "${getMlString(R.string.ML_LBL_BusinessName)}: ${AppUtils.trimToEmpty(rfidDetails?.userAlias)}"
            tvEmail.text = "${getMlString(R.string.ML_SETTING_Lbl_Email)}: ${AppUtils.trimToEmpty(rfidDetails?.email)}"
            tvAddress.text = "${getMlString(R.string.ML_Address)}: ${AppUtils.trimToEmpty(rfidDetails?.address)}"

            // A null gstin skips the let and yields null, so the row is shown only when hasValue
            // accepts the trimmed value.
            val customerGSTIn = rfidDetails?.gstin?.let { AppUtils.trimToEmpty(it) }
            if(AppUtils.hasValue(customerGSTIn)) {
                tvGSTIn.text =
                    "${getMlString(R.string.ML_GstIn)}: ${AppUtils.trimToEmpty(rfidDetails?.gstin)}"
                AppUtils.showView(tvGSTIn)
            }
            else
                AppUtils.setGone(tvGSTIn)

            tvMobile.text = "${getMlString(R.string.ML_Mobile)}: ${AppUtils.trimToEmpty(rfidDetails?.userName)}"

            // Every occurrence of the literal "[paymentAmount]" placeholder is replaced with the
            // formatted fixed amount of 500 at two decimal places.
            tvTotalCost.text = getMlString(R.string.ML_TotalCostEZChargeCard).replace("[paymentAmount]", NumberFormatUtil.formatAmount("500",2))

            btnConfirmPay.setOnClickListener {
                    paymentPageListener?.onPaymentSelectionRequested()
            }
        }
    }

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig {
        val base = buildToolbarHeader(getMlString(R.string.ML_Review))
        val leftIcon = getString(R.string.scm_pointed_arrow_back)
        base.withLeftIcon(leftIcon) {
            // If the fragment is detached, activity is null and the tap does nothing.
            activity?.onBackPressed()
        }
        return base
    }
}
