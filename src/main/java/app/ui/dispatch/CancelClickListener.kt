/*
 * Routes a view click to one of many handlers chosen by the integer type code. Each branch casts
 * the two untyped constructor arguments to the types it needs and then calls into them. A caller
 * that pairs a code with the wrong objects gets a ClassCastException on the first cast. Codes
 * without their own branch, such as 0, 16, 19, 20, 23 and anything above 28, all reach the else
 * branch, which expects a TransactionStatusDialog and an ApiResponse.
 */
package app.ui.dispatch

import android.app.Activity
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.view.Gravity
import android.view.View
import app.account.model.InputItem
import app.booking.EvConnectorFilterDelegate
import app.booking.HomeChargerAdapterDelegate
import app.booking.StationDirectionsAdapterDelegate
import app.booking3.AttachmentGroup
import app.booking3.EvseStation
import app.booking4.BookingConfirmFragment
import app.charge.WelteRenPersonaFragment
import app.charging4.ChargeBill
import app.electric_vehicle.charging.ChargingStationListFragment
import app.evcharging.ChargingStationsFragment2
import app.evcharging.ElectricVehicleFragment
import app.evcharging.ItemActionCallback
import app.feedback2.WelteRenFragment
import app.feedback2.InitiateChargingFragment
import app.feedback2.StopChargingEVFragment
import app.billing3.DelhiPreLoginPayBillFragment
import app.model3.ApiResponse
import app.notification.Notification
import app.permission.PermissionGroups
import app.popup.HelpMenuPopup
import app.popup.MenuItem2
import app.popup.MenuItemAdapter
import app.paperless.AddressActionListener
import app.paperless.ServiceAccountAdapter
import app.paperless.ServiceAccountFragment
import app.station.details.ChargeForm
import app.databinding.FragmentWelteRenBinding
import app.usage5.UsageItem
import app.util2.AppUtils
import app.util2.CommonHelper
import app.util2.CustomSnackbar
import app.util2.ModuleNavigator
import app.wallet4.EvHomeFragment
import app.wallet4.StringResultListener
import actions.MenuFragment
import accountinfo.ServiceAddress
import com.pelnelio.scm.application.widget.SCMEditText
import com.pelnelio.scm.galnotec.payment_methods.view.EMManagePaymentMethodActivity
import com.pelnelio.tatapower.R
import dashboard.ChargingFragment
import ev.home.adapter.PendingPaymentsAdapterDelegate
import notificationinbox.ui.NotificationInboxAdapterDelegate
import transaction.TransactionStatusDialog
import app.ui2.MaskedPasswordTransformation
import java.util.concurrent.TimeUnit

class CancelClickListener(val _data_: Any?, val data: Any?, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            1 -> {
                // The snackbar is dismissed first, so the negative listener runs with it already
                // gone; when that listener is null the click only dismisses.
                _data_ as CustomSnackbar
                data as CustomSnackbar.Builder
                _data_.snackbar?.dismiss()
                data.negativeListener?.onClick(view)
            }
            2 -> {
                // The cast allows null, and the safe call then makes a click with no callback do
                // nothing, while a non-null value of another type still throws.
                _data_ as HelpMenuPopup.MenuItemCallback?
                data as MenuItemAdapter.MenuItemViews.ModuleData
                _data_?.onItemSelected(data.menuItem)
            }
            3 -> {
                _data_ as InputItem
                data as InputItem
                // The flag is flipped before anything reads it, so both the transformation and the
                // end icon see the new state: false becomes true and the text is shown plainly,
                // true becomes false and it is masked again.
                _data_.passwordVisible = !_data_.passwordVisible
                data.editText.transformationMethod = if (_data_.passwordVisible) HideReturnsTransformationMethod.getInstance() else MaskedPasswordTransformation()
                data.updateEndIcon(data, data.editText.text.toString(), _data_.passwordVisible)
            }
            4 -> {
                _data_ as DelhiPreLoginPayBillFragment
                data as ApiResponse
                _data_.handleAction(data.action)
            }
            5 -> {
                _data_ as ServiceAccountAdapter
                data as ServiceAddress
                // A new popup is built on each click and stored on the adapter, replacing whatever
                // it held before.
                _data_.helper = HelpMenuPopup(view.context, view)
                val menuItems = arrayListOf<MenuItem2>()

                // Items are added in a fixed order with ids "1", "6", "2" and the adapter's
                // defaultTag, each behind its own check; if no check passes, the popup is shown
                // with an empty list.
                if (CommonHelper.helper.isInCurrentList("MyAccount.EditNickName"))
                    menuItems.add(MenuItem2("1", CommonHelper.helper.getString(R.string.ML_Edit_Nick_Name), null))

                if (CommonHelper.helper.isInCurrentList("MyAccount.EditEmail"))
                    menuItems.add(MenuItem2("6", CommonHelper.helper.getString(R.string.ML_MyAccount_Edit_EmailID), null))

                // The paperless entry is offered only to accounts that are not yet enrolled.
                if (!data.paperlessEnrolled)
                    menuItems.add(MenuItem2("2", CommonHelper.helper.getString(R.string.ML_Enroll_in_Paperless), null))

                if (CommonHelper.helper.isInCurrentList("MyAccount.EditWhatsAppNumber"))
                    menuItems.add(MenuItem2(_data_.defaultTag, CommonHelper.helper.getString(R.string.ML_HeaderMenu_Whatsapp_Preference), null))
                _data_.helper?.setItems(menuItems)
                // The listener gets both the adapter and this address, so a picked item acts on
                // the account that was clicked.
                _data_.helper?.listener = AddressActionListener(_data_, data)
                _data_.helper?.show(Gravity.END)
            }
            6 -> {
                _data_ as ServiceAccountFragment
                data as ServiceAddress
                // Passes false together with the clicked account number into the shared paperless
                // update.
                ServiceAccountFragment.sendPaperlessUpdate(_data_, false, data.accountNo)
            }

            7 -> {
                _data_ as com.google.android.material.bottomsheet.BottomSheetDialog
                data as BookingConfirmFragment
                // The sheet is closed before the payment-methods screen starts; its result comes
                // back to this fragment under request code 102, with ADD_NEW_PAYMENT_METHOD set
                // true in the extras.
                _data_.dismiss()
                data.startActivityForResult(
                        EMManagePaymentMethodActivity.newIntent(
                                data.requireContext(),
                                "EV_PAYMENT_METHODS",
                                Bundle().apply
                                {
                                    putBoolean("ADD_NEW_PAYMENT_METHOD", true)
                                }), 102)
            }
            8 -> {
                _data_ as BookingConfirmFragment
                data as ApiResponse
                _data_.dispatchService(data.action)
            }
            9 -> {
                _data_ as WelteRenFragment
                data as FragmentWelteRenBinding
                // The estimate is applied first, and then the repeat-session row is hidden.
                _data_.applyEstimation()
                AppUtils.setGone(data.rlRepeatSession)
            }
            10 -> {
                _data_ as com.google.android.material.bottomsheet.BottomSheetDialog
                data as WelteRenFragment
                _data_.dismiss()
                // The bundle stays null when no payment is selected, so the module opens with no
                // extras; otherwise it carries the wallet details and the boolean flag.
                var bundle: Bundle? = null
                if (data.selectedPayment != null) {
                    bundle = Bundle()
                    bundle.putParcelable("EXTRA_WALLET_DETAILS", data.selectedPayment)
                    bundle.putBoolean("EXTRA_IS_PAYTM", true)
                }
                ModuleNavigator.openModule(data.requireContext(), "EV_ADD_MONEY", bundle)
            }

            11 -> {
                _data_ as InitiateChargingFragment
                data as ApiResponse
                // The String equals extension is null-safe, so a null or any other action does
                // nothing here.
                if (data.action.equals("START_CHARGING")) _data_.submitChargingRequest()
            }
            12 -> {
                _data_ as StopChargingEVFragment
                data as com.google.android.material.bottomsheet.BottomSheetDialog
                // The status views are refreshed at once; posting the poller makes it run on a
                // later main-loop turn, not inline, and the sheet closes last.
                _data_.updateStatusViews()
                _data_.mainHandler.post(_data_.statusPoller)
                data.dismiss()
            }
            13 -> {
                _data_ as StopChargingEVFragment
                data as ApiResponse
                _data_.handleAction(data.action)
            }
            14 -> {
                _data_ as WelteRenPersonaFragment
                data as ChargeForm
                // When there is no repeat session the estimate becomes null; otherwise a
                // ChargeBill is filled with its cost, duration and energy, and rawJson is taken
                // after those setters so the JSON holds them.
                _data_.chargeEstimate = _data_.repeatSession?.let {
                    val estimatedBillData = ChargeBill()
                    estimatedBillData.setAmount(it.totalCost)
                    estimatedBillData.duration = it.duration
                    estimatedBillData.setEnergy(it.unitConsumed)
                    estimatedBillData.rawJson = estimatedBillData.toJson().toString()
                    estimatedBillData
                }
                _data_.unitsInput?.setLayoutText(_data_.repeatSession?.unitConsumed)


                // The duration in minutes is turned into milliseconds and formatted; the first two
                // colon-separated parts fill hours and minutes, and each falls back to 0 when it
                // is not an integer.
                val hoursAndMins = AppUtils.formatDurationColon(TimeUnit.MINUTES.toMillis(_data_.repeatSession!!.duration)).split(":")
                if (hoursAndMins.isNotEmpty()) {
                    _data_.hoursInput?.setLayoutText(AppUtils.parseIntOrDefault(hoursAndMins[0], 0).toString())
                    _data_.minsInput?.setLayoutText(AppUtils.parseIntOrDefault(hoursAndMins[1], 0).toString())
                }

                // The charger details are shown and then the repeat-session card is hidden.
                _data_.showChargerDetails()
                AppUtils.setGone(data.cvRepeatSession)
            }
            15 -> {
                _data_ as ChargingFragment
                data as ApiResponse
                // Only the "UPDATE_POLICY_AGREEMENT" action submits; every other action is
                // ignored.
                if (data.action.equals("UPDATE_POLICY_AGREEMENT")) _data_.submitPolicyAgreement()
            }

            17 -> {
                // A null listener makes the click a no-op.
                _data_ as HomeChargerAdapterDelegate.ChargerActionListener?
                data as EvseStation
                _data_?.onWelteRen(data)
            }
            18 -> {
                // A null callback makes the click a no-op.
                _data_ as ItemActionCallback?
                data as EvseStation
                _data_?.onSecondary(data)
            }

            21 -> {
                _data_ as ChargingStationListFragment
                data as ApiResponse
                // the action is read but no action is handled here
                data.action
            }
            22 -> {
                _data_ as ElectricVehicleFragment
                data as ApiResponse
                // The raw action string is handed over unchanged for the fragment to interpret.
                _data_.handleRequest(data.action)
            }
            24 -> {
                _data_ as StringResultListener?
                data as UsageItem
                // Only the item's unit type is passed on, not the whole item.
                _data_?.onResult(data.unitType)
            }
            25 -> {
                _data_ as PendingPaymentsAdapterDelegate.Listener?
                data as PendingPaymentsAdapterDelegate.ModuleHolder.ModuleData
                // Only the pending-payments data is passed on, not the holder data around it.
                _data_?.onPayPendingClick(data.pendingPaymentsData)
            }
            26 -> {
                _data_ as com.google.android.material.bottomsheet.BottomSheetDialog
                data as EvHomeFragment
                _data_.dismiss()
                // This mirrors code 7 for the EV home screen: the sheet closes first, and the
                // result returns under request code 102.
                data.startActivityForResult(
                        EMManagePaymentMethodActivity.newIntent(
                                data.requireContext(),
                                "EV_PAYMENT_METHODS",
                                Bundle().apply
                                {
                                    putBoolean("ADD_NEW_PAYMENT_METHOD", true)
                                }), 102)
            }
            27 -> {
                _data_ as MenuFragment
                data as ApiResponse
                // The action is passed through as an event tag.
                _data_.handleEventTag(data.action)
            }
            28 -> {
                _data_ as NotificationInboxAdapterDelegate.Listener?
                data as Notification
                // A null listener makes the click a no-op.
                _data_?.onMarkAsReadClick(data)
            }
            else -> {
                _data_ as TransactionStatusDialog
                data as ApiResponse
                // Only "BILL_DESK_TRANSACTION_STATUS" triggers a status fetch, and any other
                // action is ignored.
                if (data.action.equals("BILL_DESK_TRANSACTION_STATUS")) _data_.fetchOrderStatus()
            }
        }
    }

}
