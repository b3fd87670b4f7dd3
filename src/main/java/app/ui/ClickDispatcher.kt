/*
 * Routes a click to one of many screen actions chosen by the integer kind given at construction,
 * casting owner to the fragment, binding or listener that kind expects and then acting on it. Most
 * branches build and show bottom sheets, alerts or popups, reset form fields, or forward the click
 * to a callback on the owner; two finish the host activity. The owner and kind must be paired
 * correctly, since each branch casts without checking and a wrong pair throws ClassCastException
 * only when the view is clicked. Kinds with no branch of their own, such as 3, 6, 7 and 8, fall
 * into the final branch, which expects a UsageHistoryFragment.
 */
package app.ui

import android.os.Handler
import app.immutable.ProfileManager
import com.pelnelio.scm.galnotec.usage.chooser.OptionItemUsageImpl
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.OptionDismissClickListener
import app.booking3.PlaceResult
import app.booking4.DialogDismissListener
import app.decoration.ConfirmClickListener
import app.core3.PendingPaymentsBottomsheetBinding
import decoration.DividerDecoration
import app.evcharging.AddElectricVehicleFragment
import app.evcharging.AddTextWatcherRunnable
import app.electric_vehicle.charging.ChargingStationListFragment
import app.evcharging.ChargingStationsFragment2
import app.evcharging.DirectionsPreviewFragment
import app.evcharging.EditEvFragment
import app.evcharging.ElectricVehicleFragment
import app.evcharging.EmEVStationMapFragment
import app.evcharging.EvDirectionsFragment
import app.evcharging.SearchWatcherRunnable
import app.evcharging.StationDetailsCard
import app.evcharging.TripPlannerFragment2
import app.brameza.EmFacilitiesFilterDialogFragment
import app.brameza.EmUsageFilterDialogFragment
import app.brameza.TripPlannerFilterFragment
import app.core.GeneralUtils
import ev.home.adapter.AdvanceBookingAdapterDelegate as ItemListAdapter
import app.location3.PreferredLocationDetailFragment
import app.login2.AccountNotFoundFragment
import app.password.FormValidator
import com.pelnelio.tatapower.databinding.RfidPaymentSelectionBinding as PaymentOptionHolder
import app.permission.PermissionGroups
import app.profile.selection.ProfileAdapter
import app.rfid3.BottomSheetPageFragment
import app.rfid3.RfidCardListFragment
import app.station.details.AmountBinding
import app.station.details.DropDownBinding
import app.model2.AppUtils as StringsManager
import app.text.TextLinkUtils
import app.usage3.UsageHistoryFragment
import app.util2.CustomSnackbar
import app.util2.ModuleNavigator
import app.util2.ScmAlertDialog
import app.util2.hasValue
import app.util2.hideKeyboard
import app.util2.isEmptyValue
import app.util2.parseDoubleOrZero
import app.util2.setGone
import app.wallet.BillingFragment as BillDeskPaymentFragment
import app.wallet.DialogClickListener
import app.wallet.MultiClickListener
import app.wallet.PaytmWebFragment
import app.wallet.PendingPaymentsFragment
import app.wallet4.EvHomeFragment
import app.wallet4.TouchIdAuthCallback
import charging.listener.StatusListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMRadioButton
import com.pelnelio.scm.application.widget.SCMSwitchButtonEM
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R
import androidx.core.view.GravityCompat
import app.notifications.BulkActionHandler
import app.notifications.NotificationsFragment
import app.popup.HelpMenuPopup
import app.popup.MenuItem2
import com.pelnelio.tatapower.databinding.EmProfileSelectionBottomsheetDialogBinding
import fingerprint.BiometricAuthHelper as BiometricHelper

/**
 * One instance serves one view; owner is nullable, but only kind 16 accepts a null owner, and
 * every other branch fails on one when its cast runs.
 */
class ClickDispatcher(val owner: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val frag = owner as SendEmailDialogFragment
                // requireContext throws IllegalStateException on a detached fragment, so a click
                // after detach stops here before the keyboard is hidden or anything is validated.
                frag.requireContext()
                view.hideKeyboard()
                // The callbacks write this flag, and it is read straight after validateWith
                // returns, so only a callback fired during validateWith counts; otherwise the
                // result stays false and nothing is sent.
                var valid = false
                // Signed-in users only have their comments checked, while guests must also pass
                // the email validator.
                val ok = if (SharedUser.isLoggedIn()) {
                    val fv = FormValidator(frag.requireContext())
                    fv.callback = object : FormValidator.ValidationCallback {
                        override fun onInvalid(list: List<String>) { valid = false }
                        override fun onValid(list: List<String>) { valid = true }
                    }
                    fv.validateWith(frag.commentsValidator!!.validationManager)
                    valid
                } else {
                    val fv = FormValidator(frag.requireContext())
                    fv.callback = object : FormValidator.ValidationCallback {
                        override fun onInvalid(list: List<String>) { valid = false }
                        override fun onValid(list: List<String>) { valid = true }
                    }
                    fv.validateWith(frag.emailValidator!!.validationManager, frag.commentsValidator!!.validationManager)
                    // This second check runs after the validator and can only turn a pass into a
                    // failure: both the email and the comment text must have content, else the
                    // send is blocked and the enter-all-fields message appears.
                    if (!(
                            (frag.emailValidator?.getFilteredText().hasValue() && frag.commentsValidator?.getFilteredText().hasValue()) ||
                            (!frag.commentsValidator?.getFilteredText().isEmptyValue() && !frag.emailValidator?.getFilteredText().isEmptyValue()))
                    ) {
                        valid = false
                        // The snackbar needs the fragment's root view, so with no view the send is
                        // still blocked but no message is shown.
                        frag.view?.let { mv ->
                            CustomSnackbar.showMessage(mv, StringsManager.getResourceText(R.string.ML_Enter_All_Fields))
                        }
                    }
                    valid
                }
                if (ok) {
                    // The signed-in state is read a second time to choose the send call, matching
                    // the validation path taken above.
                    if (SharedUser.isLoggedIn()) frag.sendEmail() else frag.sendGuestEmail()
                }
            }
            1 -> (owner as EmUsageFilterDialogFragment).dismiss()
            2 -> (owner as EmFacilitiesFilterDialogFragment).dismiss()
            4 -> {
                val frag = owner as AddElectricVehicleFragment
                ScmAlertDialog.show(
                    StringsManager.getResourceText(R.string.ML_Registration_Number_Info),
                    frag.requireActivity()
                )
            }
            5 -> {
                val frag = owner as EditEvFragment
                // With no vehicle loaded, the click does nothing and no sheet is built.
                val vehicle = frag.vehicleData ?: return
                val binding = frag.layoutInflater.inflate(R.layout.em_ev_remove_bottomsheet, null)
                val sheet = BottomSheetDialog(frag.requireActivity())
                sheet.window?.setBackgroundDrawableResource(android.R.color.transparent)
                // The card returned by setupBottomSheet is styled only if it is found and is a
                // CardView; the sheet is shown either way.
                val cardView = GeneralUtils.setupBottomSheet(sheet, binding, false, true, R.id.llRemoveEvBottomSheet) as CardView?
                cardView?.let { frag.styleCardView(it) }

                val tvMessage: TextView? = sheet.findViewById(R.id.tv_removeMessage)
                val btnCancel: SCMButton? = sheet.findViewById(R.id.btnCancel)
                val btnRemove: SCMButton? = sheet.findViewById(R.id.btnRemove)

                // Placeholders are replaced case-sensitively, so a template containing "[make]
                // [model]" with make "X" and model "Y" becomes "X Y"; a differently cased
                // placeholder stays as it is.
                tvMessage?.text = StringsManager.getResourceText(R.string.ML_Remove_EV_Info)
                    .replace("[make]", vehicle.make, false)
                    .replace("[model]", vehicle.model, false)

                // Each call is given the message's current text, so the model span is applied to
                // the text as it stands after the make span.
                TextLinkUtils.applyLinkSpan(tvMessage!!, tvMessage.text.toString(), vehicle.make)
                TextLinkUtils.applyLinkSpan(tvMessage, tvMessage.text.toString(), vehicle.model)

                btnCancel?.setOnClickListener(OptionDismissClickListener(sheet, 6))
                // Cancel only closes the sheet, while the remove button hands both the fragment
                // and the sheet to the confirm listener.
                btnRemove?.setOnClickListener(ConfirmClickListener(frag, sheet, 29))
                sheet.show()
            }
            9 -> {
                val holder = owner as AmountBinding
                // Clears the start field, moves focus back to it for new input and hides the
                // source search label.
                holder.edtStartPoint.setText("")
                holder.edtStartPoint.requestFocus()
                holder.txtSourceSearch.setGone()
            }
            10 -> {
                val f = owner as TripPlannerFragment2
                f.connectorAdapter?.apply {
                    // A position of -1 leaves no connector selected, and the full refresh redraws
                    // every row without the highlight.
                    selectedPosition = -1
                    notifyDataSetChanged()
                }
                val binding = f.binding!!
                binding.autocompleteConnectorType.setText("")
                // The watchers are detached before the fields are cleared so that clearing them
                // does not fire the search watchers.
                binding.edtStartPoint.removeTextChangedListener(f.sourceWatcher)
                binding.edtEndPoint.removeTextChangedListener(f.destinationWatcher)
                binding.edtStartPoint.setText(null)
                binding.edtEndPoint.setText(null)
                // Next stays disabled and both flags are reset until a new start point, end point
                // and connector are chosen.
                binding.btnNext.isEnabled = false
                f.locationFetched = false
                f.searchActive = false
                // Both runnables are posted on the main looper 500 ms later, with the same binding
                // and fragment, so they run after the clears above have settled.
                Handler(Looper.getMainLooper()).postDelayed(AddTextWatcherRunnable(binding, f, 0), 500)
                Handler(Looper.getMainLooper()).postDelayed(SearchWatcherRunnable(binding, f, 0), 500)
            }
            11 -> {
                val holder = owner as DropDownBinding
                // Same reset as kind 9, applied to the drop-down binding's start field.
                holder.edtStartPoint.setText("")
                holder.edtStartPoint.requestFocus()
                holder.txtSourceSearch.setGone()
            }
            12 -> {
                val frag = owner as ElectricVehicleFragment
                // Opens the add-vehicle module by its key with no extra data.
                ModuleNavigator.openModule(frag.requireContext(), "ADD_EV", null)
            }
            13 -> {
                val frag = owner as EvDirectionsFragment
                // A detached fragment has no activity, so the click is ignored.
                frag.activity?.finish()
            }
            14 -> {
                val frag = owner as DirectionsPreviewFragment
                frag.activity?.finish()
            }
            15 -> {
                val holder = owner as StationDetailsCard
                // Throws if selectedStation is null when the card is clicked.
                holder.listener?.onStationDetailsRequested(holder.selectedStation!!)
            }
            16 -> {
                // The cast is to a nullable type, so a null owner returns quietly instead of
                // throwing.
                val listener = owner as ItemListAdapter.ItemClickListener? ?: return
                listener.onClick()
            }
            17 -> {
                val frag = owner as EvHomeFragment
                val ctx = frag.activity
                // A new biometric helper is built and stored only while the fragment is attached;
                // when it is detached, any earlier helper in uiState is used for authenticate, and
                // if there is none nothing happens.
                if (ctx != null) {
                    val helper = BiometricHelper(ctx, null, TouchIdAuthCallback(frag))
                    frag.uiState = helper
                    helper.initialize()
                    frag.uiState?.updateAvailability()
                }
                frag.uiState?.authenticate()
            }
            19 -> {
                val frag = owner as BillDeskPaymentFragment
                // Shows the prepared payment sheet if one exists; no sheet is built here.
                frag.bottomSheetDialog?.show()
            }
            20 -> {
                val f = owner as PaytmWebFragment
                // The open sheet is closed before the status dialog appears, so the two are never
                // shown together.
                f.bottomSheet?.dismiss()
                f.showStatusDialog()
            }
            21 -> {
                val f = owner as PendingPaymentsFragment

                // The wallet balance and the pending amount are compared as numbers; with balance
                // "500" and amount "300", 500 >= 300, so the dues are paid straight from the
                // wallet.
                val walletBalance = f.selectedPayment?.walletBalance.parseDoubleOrZero()

                val pending = f.pendingPaymentData

                if (walletBalance >= pending?.amount.parseDoubleOrZero()) {
                    // Ignores case, so "paytm" also matches; a null wallet gives false and takes
                    // the EZCard path.
                    if (pending?.wallet.equals("Paytm", true)) {
                        f.pendingPaymentData?.let {
                            f.showLoader()
                            f.viewModel.payPendingBalancePaytm(
                                it.amount,
                                it.bookingId
                            )
                        }
                    } else {
                        f.pendingPaymentData?.let {
                            f.showLoader()
                            f.viewModel.payPendingBalanceEZCard(
                                it.amount,
                                it.bookingId
                            )
                        }
                    }
                } else {
                    // With too little balance, a Paytm due with no payment method selected asks
                    // for wallet linking instead of showing the add-money sheet.
                    if (f.selectedPayment == null && f.pendingPaymentData?.wallet.equals("Paytm",
                            true)) {
                        f.showLinkWalletDialog()
                        return
                    }
                    val bind = PendingPaymentsBottomsheetBinding.inflate(f.layoutInflater)
                    val sheet = BottomSheetDialog(f.requireActivity())

                    sheet.window?.setBackgroundDrawableResource(android.R.color.transparent)
                    sheet.setContentView(bind.rootView as CardView)
                    // Back press and outside taps cannot close this sheet, so only the cross icon
                    // or the add-money button leaves it.
                    sheet.setCancelable(false)
                    sheet.setCanceledOnTouchOutside(false)

                    val cardView = bind.cardView as CardView
                    f.styleCardView(cardView)

                    (bind.tvTitle as SCMTextView).text = f.getMlString(R.string.ML_Insufficient_Balance)
                    (bind.tvMessage as SCMTextView).text = f.getMlString(R.string.ML_SelectedPayment_InsufficientBalance)
                    (bind.btnDone as SCMButton).text = f.getMlString(R.string.ML_Add_Money)

                    (bind.itvCross as IconTextView).setOnClickListener(DialogDismissListener(sheet, 7))
                    (bind.btnDone as SCMButton).setOnClickListener(DialogClickListener(sheet, f, 1))
                    sheet.show()
                }
            }
            22 -> {
                val f = owner as PreferredLocationDetailFragment
                // Reuses the vehicle-removal sheet layout, with a fixed message and no name
                // placeholders.
                val bind = f.layoutInflater.inflate(R.layout.em_ev_remove_bottomsheet, null)
                val sheet = BottomSheetDialog(f.requireActivity())
                sheet.window?.setBackgroundDrawableResource(android.R.color.transparent)

                val sheetCard = GeneralUtils.setupBottomSheet(sheet, bind, false, true, R.id.llRemoveEvBottomSheet) as CardView?
                sheetCard?.let { f.styleCardView(it) }

                val tvMessage: TextView? = sheet.findViewById(R.id.tv_removeMessage)
                val btnCancel: SCMButton? = sheet.findViewById(R.id.btnCancel)
                val btnRemove: SCMButton? = sheet.findViewById(R.id.btnRemove)

                tvMessage?.text = StringsManager.getResourceText(R.string.ML_Remove_Preferred_Location)
                btnCancel?.setOnClickListener(DialogDismissListener(sheet, 8))
                // Removal is handed to the multi-click listener together with the sheet so that it
                // can close the sheet itself.
                btnRemove?.setOnClickListener(MultiClickListener(f, sheet, 5))
                sheet.show()
            }
            23 -> {
                val f = owner as AccountNotFoundFragment
                // Each literal backslash-n followed by a space becomes an HTML line break, so "A\n
                // B" turns into "A<br>B" before it is wrapped in html tags.
                ScmAlertDialog.show(
                    "<html>${f.getMlString(R.string.ML_GST_Info).replace("\\n ", "<br>", false)}</html>",
                    f.requireActivity()
                )
            }
            24 -> {
                val f = owner as RfidCardListFragment
                // Opens the card status dialog with false as its only argument.
                f.showCardStatusDialog(false)
            }
            25 -> {
                // Marks the Tata Pay card and its radio button as chosen; nothing here clears any
                // other option.
                val ph = owner as PaymentOptionHolder
                (ph.cvTataPay as CardView).isSelected = true
                (ph.rbTataPay as SCMRadioButton).isChecked = true
            }
            26 -> {
                val f = owner as app.rfid3.RfidRegisterReviewFragment
                // Forwards the click to the payment page listener, if one is set.
                f.paymentPageListener?.onPaymentSelectionRequested()
            }
            27 -> {
                val f = owner as BottomSheetPageFragment
                f.dismiss()
            }
            28 -> {
                val f = owner as schedule2.ViewScheduleSessionFragment
                // Hands the click to the fragment's own add-session flow.
                f.openAddSession()
            }
            18 -> {
                val frag = owner as NotificationsFragment
                val items = ArrayList<MenuItem2>()

                // Mark all as read is offered only while at least one notification is unread; if
                // all are read, the menu shows just Delete all.
                if (frag.notifications.any { !it.readReceipt }) {
                    items.add(
                        MenuItem2(
                            "MARK_ALL_AS_READ",
                            frag.getMlString(R.string.ML_Mark_All_As_Read)
                        )
                    )
                }

                items.add(MenuItem2("DELETE_ALL", frag.getMlString(R.string.ML_Delete_All)))

                view.let { v ->
                    HelpMenuPopup(v.context, v).apply {
                        setItems(items)
                        listener = BulkActionHandler(frag)
                        show(GravityCompat.END)
                    }
                }
            }
            else -> {
                val frag = owner as UsageHistoryFragment
                val bind = EmProfileSelectionBottomsheetDialogBinding.inflate(frag.layoutInflater)
                val sheet = BottomSheetDialog(frag.requireActivity())

                sheet.window?.setBackgroundDrawableResource(android.R.color.transparent)
                sheet.setContentView(bind.root)
                sheet.setCancelable(false)
                // Because setCanceledOnTouchOutside(true) runs last, BottomSheetDialog makes the
                // sheet cancelable again, so outside taps and back press both close it.
                sheet.setCanceledOnTouchOutside(true)

                // Declared before the lambda so the selection handler can refresh it; it is
                // assigned once the adapter is built below.
                var profileAdapter: ProfileAdapter? = null
                // The selection list starts with the current profile and throws if the fragment
                // has none.
                val selectedProfile = arrayListOf(frag.userProfile!!.toOptionItem())

                frag.styleCardView(bind.llCardView)

                bind.itvCancel.setOnClickListener(DialogDismissListener(sheet, 10))

                bind.rcvOptions.layoutManager = LinearLayoutManager(frag.context)
                // Choosing a row replaces the single selected entry, redraws the list and closes
                // the sheet before the new profile is looked up.
                val onProfileSelected = { option: OptionItem ->
                    selectedProfile.clear()
                    selectedProfile.add(option)
                    profileAdapter?.notifyDataSetChanged()
                    sheet.dismiss()
                    // An id with no matching profile leaves the profile and filter unchanged.
                    val selected = ProfileManager.findProfile(option.getOptionId(), true)
                    if (selected != null) {
                        frag.userProfile = selected
                        frag.applyHeader()
                        // A new profile starts from the default filter, then reloads from page 0.
                        frag.filter = OptionItemUsageImpl("DEFAULT", frag.getMlString(R.string.ML_Default), "RECORD", "20")
                        frag.updateFilterState()
                    }
                }
                // The current profile is moved to the top of the list
                val defaultIndex = frag.getOptionItems().indexOfFirst {
                    it.optionId.equals(frag.userProfile?.profileId, true)
                }
                // With options [A, B, C] and the current profile B at index 1, the list becomes
                // [B, A, C]; if there is no match, the order is unchanged, and the move only shows
                // if getOptionItems returns the same list on each call.
                if (defaultIndex != -1) {
                    val item = frag.getOptionItems().removeAt(defaultIndex)
                    frag.getOptionItems().add(0, item)
                }

                profileAdapter = ProfileAdapter(
                    frag.getOptionItems(),
                    selectedProfile,
                    onProfileSelected
                )
                // The binding is inflated fresh on each click, so each sheet's RecyclerView gets
                // exactly one divider decoration.
                bind.rcvOptions.addItemDecoration(DividerDecoration(bind.rcvOptions.context, 0, false, false, 0f, 0f, 118))
                bind.rcvOptions.adapter = profileAdapter

                sheet.show()
            }
        }
    }
}
