/*
 * Presents a two-row, single-choice list of payment method types, BANK and CARD, through a shared
 * option adapter. The adapter is given both the option list and the selection list, and the
 * fragment then fills and clears them in place, refreshing the adapter after each change. Picking
 * a row replaces the current selection. The next and cancel buttons pass this fragment to shared
 * click handlers, and a parent fragment or host implementing OnPaymentMethodTypeListener is
 * captured on attach.
 */
package payment2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.clicks.ClickHandler
import app.chooser3.OptionAdapter
import app.listeners.ClickDispatcher
import app.model2.AppUtils
import app.ui.options.OptionSelectListener
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.scm.module.payment_method.model.PaymentOptionItem
import com.pelnelio.tatapower.R
import decoration.SpacingDecoration
import kotlinx.android.synthetic.main.fragment_payment_method_type.*

/**
 * Lets the user pick the payment method type, bank account or card.
 */
class PaymentMethodTypeFragment : BasePickerFragment(), OptionSelectListener {
    var listener: OnPaymentMethodTypeListener? = null
    private var adapter: OptionAdapter? = null
    private val paymentOptions = ArrayList<OptionItem>()
    // Holds at most one item, because onOptionSelected clears it before adding. It is public and
    // so readable outside the fragment.
    val selectedOptions = ArrayList<OptionItem>()

    interface OnPaymentMethodTypeListener {
        fun onPaymentTypeSelected(type: String)
    }

    // Replacing rather than appending keeps a single selection. notifyDataSetChanged redraws every
    // row, so the previously chosen row is rebound too.
    override fun onOptionSelected(item: OptionItem) {
        selectedOptions.clear()
        selectedOptions.add(item)
        adapter?.notifyDataSetChanged()
    }

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig {
        return buildToolbarHeader(
                getMlString(R.string.ML_Payment_Mode)
            )
    }

    override fun onReset() {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked first. If neither implements the interface, the listener
        // keeps its previous value.
        when {
            parentFragment is OnPaymentMethodTypeListener -> {
                listener = parentFragment as OnPaymentMethodTypeListener
            }
            context is OnPaymentMethodTypeListener -> {
                listener = context
            }
        }
    }

    override fun onRefresh() {
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_payment_method_type, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnNext?.setOnClickListener(ClickHandler(this, 16))
        btnCancel?.setOnClickListener(
                ClickDispatcher(this, 13))
        val linearLayoutManager = LinearLayoutManager(context)
        rcvPaymentOptionType?.layoutManager = linearLayoutManager
        rcvPaymentOptionType?.addItemDecoration(
            SpacingDecoration(
                GlobalAccess.instance.resources.getDimension(com.pelnelio.tatapower.R.dimen.margin_16dp).toInt(),
                1))
        // The adapter is created before the lists are filled, and the notify call at the end makes
        // the two rows appear.
        adapter = OptionAdapter(paymentOptions, selectedOptions, this)
        rcvPaymentOptionType?.adapter = adapter
        paymentOptions.clear()
        // The codes BANK and CARD match the event names sent by ChoosePaymentMethodFragment, and
        // the labels come from string resources.
        paymentOptions.add(
            PaymentOptionItem(
                "BANK",
                AppUtils.getResourceText(com.pelnelio.tatapower.R.string.ml_account_lbl_bankacount)))
        paymentOptions.add(
            PaymentOptionItem(
                "CARD",
                AppUtils.getResourceText(com.pelnelio.tatapower.R.string.ml_account_lbl_card)))
        // Clearing here means every newly created view starts with no type chosen.
        selectedOptions.clear()
        adapter?.notifyDataSetChanged()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

    }
}
