/*
 * Shows a payment gateway picker built on BasePickerFragment. onCreateView inflates the binding,
 * onViewCreated attaches click listeners to the two gateway cards and the next button, and then
 * fires the TataPay card's click. onAttach looks up the selection callback, checking the parent
 * fragment first and the host context second. Each time the fragment resumes, the next button is
 * enabled again, and getHeaderConfig supplies the toolbar title and back icon.
 */
package app.wallet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.booking.ui.CancellationPolicyBinding
import app.dispatch.ClickDispatcher
import app.evcharging.SwitchingClickListener
import app.metrics.codec.UiHelpers
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.tatapower.R

class PaymentMethodFragment : BasePickerFragment() {

    /**
     * Assigned in onCreateView. onViewCreated and onResume dereference it with !!, so they depend
     * on onCreateView having already run.
     */
    private var binding: CancellationPolicyBinding? = null

    /**
     * Starts at 1, which differs from NO_SELECTION (0).
     */
    var selectedIndex = 1

    var listener: OnPaymentSelected? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence over the activity context. If neither implements
        // OnPaymentSelected, the listener stays null.
        listener = when {
            parentFragment is OnPaymentSelected -> parentFragment as OnPaymentSelected
            context is OnPaymentSelected -> context
            else -> null
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return CancellationPolicyBinding.inflate(inflater, container, false).also { binding = it }.root
    }


    override fun onRefresh() {}
    override fun onReset() {}
    interface OnPaymentSelected {
        fun onPaymentSelected(index: Int)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the button is enabled again whenever the fragment returns to
        // the foreground.
        binding!!.btnNext.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = binding!!
        views.cvBillDesk.setOnClickListener(MultiClickListener(views, this, 2))
        views.cvTataPay.setOnClickListener(SwitchingClickListener(views, this, 11))
        views.btnNext.setOnClickListener(ClickDispatcher(this, 18))
        // Select the TataPay gateway by default
        binding!!.cvTataPay.callOnClick()
    }
    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig {
        // The back icon string is read through the global application instance rather than through
        // this fragment's context.
        val backIconPath = UiHelpers.getResourceString(
            GlobalAccess.globalApp,
            R.string.scm_pointed_arrow_back,
            "GlobalAccess.getGlobalAp\u2026rces.getString(stringRes)"
        )

        // The title is a localized string looked up with getMlString.
        return buildToolbarHeader(
            getMlString(R.string.ML_Select_Payment_GateWay),
            backIconPath
        )
    }

    companion object {
        const val NO_SELECTION = 0
    }
}
