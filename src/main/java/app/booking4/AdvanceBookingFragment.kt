/*
 * Shows a full-screen dialog about advance-booking charges. It reads its title, button text,
 * navigation icon style, a charges flag and a selected wallet from its arguments, then builds a
 * toolbar whose left icon dismisses the dialog. The charges flag decides which text views are
 * shown, and when it is set the deposit line is filled with the wallet's limit. The view binding
 * is created in onCreateView, and onViewCreated relies on it already being there.
 */
package app.booking4

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.BaseDialogFragment
import app.base2.ToolbarViews as ToolbarBuilder
import app.base2.ToolbarViews.ToolbarConfig
import com.pelnelio.tatapower.databinding.EmAdvanceBookingFragmentBinding as BookingFilterBinding
import app.model2.AppUtils
import app.ui.click.ClickDispatcher
import app.ui.options.DismissKeyListener
import app.evcharging.ChargingConstants
import app.util2.NumberFormatUtil
import app.util2.convertBrToNewline
import app.util2.gone
import app.util2.showView as show
import com.pelnelio.scm.galnotec.payment_methods.walletChooser.model.WalletOptionItem
import com.pelnelio.tatapower.R

class AdvanceBookingFragment : BaseDialogFragment() {

    /**
     * These three can be set on the instance directly, but onViewCreated overwrites them whenever
     * an arguments bundle exists, even if keys are missing: the strings then become empty and the
     * style becomes 0.
     */
    var pageTitle: String = ""
    var buttonTitle: String = ""
    var navButtonStyle: Int = 1

    private var _binding: BookingFilterBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy has cleared _binding.
     */
    private val binding get() = _binding!!
    private var showCharges = false
    private var selectedWallet: WalletOptionItem? = null

    private var entries = LinkedHashMap<String, Any?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BookingFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        dialog?.setOnKeyListener(DismissKeyListener(this, 1))
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, after the dialog and its window exist, so the dialog fills the screen in
        // both directions.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        //arguments
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            pageTitle = it.getString("extra_page_title", "")
            buttonTitle = it.getString("extra_button_title", "")
            navButtonStyle = it.getInt("extra_nav_button_style")
            showCharges = it.getBoolean("extra_is_show_charges", false)
            // The single-argument getParcelable is deprecated on newer Android versions, so the
            // warning is suppressed here.
            @Suppress("DEPRECATION")
            selectedWallet = it.getParcelable("SELECTED_WALLET")
        }
        // ------------------configuring toolbar ---------------
        val builder = ToolbarConfig().apply {
            // Style 2 shows the cross icon. Style 1 and any other value, such as the 0 a bundle
            // without the key yields, show the back arrow. Either icon just dismisses the dialog.
            withLeftIcon(
                when (navButtonStyle) {
                    1 -> {
                        getString(R.string.scm_pointed_arrow_back)
                    }

                    2 -> {
                        getString(R.string.scm_cross_icon)
                    }

                    else -> {
                        getString(R.string.scm_pointed_arrow_back)
                    }
                },
                View.OnClickListener {
                    // Simply dismiss the fragment
                    dismiss()
                },
                1,
                AppUtils.getResourceText(R.string.ML_Common_Navigation_back)
            )
            withCenterText(pageTitle)
            withToolbarDescription(pageTitle)
        }

        // The cast throws if the fragment's context is not an Activity.
        ToolbarBuilder.layoutHelper.applyToolbarToView(
            context as Activity,
            builder,
            view
        )

        //showCharges for boolean value
        binding.run {
            // Each branch sets the visibility of all four text views, so the result does not
            // depend on their layout defaults.
            if (showCharges) {
                tvChargingSessionCompleted.show()
                // The case-sensitive replace swaps the literal placeholder [amount] for the wallet
                // limit formatted to 2 decimals. The limit is only resolved when a wallet was
                // passed in the arguments.
                tvBookingFeePolicy1.text = AppUtils.getResourceText(R.string.ML_SecurityDeposit_Blocked).replace(
                    "[amount]",
                    NumberFormatUtil.formatAmount(
                        selectedWallet?.let {
                            ChargingConstants.walletLimitResolver.resolveWalletLimit(it.walletID)
                        } ?: "",
                        2
                    ),
                    false
                )
                tvBookingFeePolicy1.show()
                tvBookingFeePolicy2.text =
                    AppUtils.getResourceText(R.string.ML_ActualFee_MoreThanEstimated).convertBrToNewline()
                tvBookingFeePolicy2.show()
                tvTermsAndConditions.gone()
            } else {
                tvChargingSessionCompleted.gone()
                tvBookingFeePolicy1.gone()
                tvBookingFeePolicy2.gone()
                tvTermsAndConditions.show()
                tvTermsAndConditions.text =
                    AppUtils.getResourceText(R.string.ML_BookingFee_Adjusted_Description).convertBrToNewline()
            }

            //OK button
            binding.btnOk.text = buttonTitle
            binding.btnOk.setOnClickListener(ClickDispatcher(this@AdvanceBookingFragment, 20))
        }
    }

    override fun clearCache() {
        entries.clear()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        entries.clear()
    }

    companion object {
        const val DEFAULT_STYLE = STYLE_NORMAL
    }
}
