/*
 * Serves as one View.OnClickListener for many screens, where the constructor's caseId picks the
 * branch that runs and target, secondary and payload are cast to the types that branch expects.
 * Most branches toggle a row's selected state and pass the bound item to a listener. Others reset
 * a fragment's filter and paging, reconfigure an email field, or gather bill and auto-pay data to
 * open another module. Nothing is kept between clicks: each call reads only the three constructor
 * values and the views or fragments they point to.
 */
package app.ui.options

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import accountinfo.AccountContact
import accountinfo.ServiceAddress
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.account2.PaymentMethodFragment
import app.billing.model.PromotionItem
import app.booking.DayOptionAdapter
import app.booking4.CancelledBookingsFragment
import app.callback.ResultCallback
import app.callback3.ResultHandler
import uh.ChargerConnector
import app.chooser3.OptionItemChargerAdapter.CardViewHolder
import app.chooser3.OptionItemChargerAdapter
import app.clicks3.BillBreakdownAdapterDelegate
import app.util2.ModuleNavigator
import app.util2.AppUtils as ViewUtils
import app.dashboard.BillingSolarAdapterDelegate
import app.dashboard.EmptyCallback
import app.model2.AppUtils
import app.payment2.WalletData
import app.regex.RegexSyntaxException
import app.demandresponse.SavingsTipDetailFragment
import app.chooser2.OptionViewHolder as CheckableOptionViewHolder
import app.usage.adapter.UsageItemAdapter
import app.usage3.UsageHistoryFragment
import app.collections.ListUtils
import app.validation.BaseValidator
import app.validation2.PhoneNumberValidator
import callbacks.ResultListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.scm.application.chooser.OptionItemImpl
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMRadioButton
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scm.galnotec.usage.chooser.OptionItemUsageImpl
import com.pelnelio.scm.module.smart_home.model.DeviceData
import com.pelnelio.tatapower.R
import kotlin.jvm.internal.Ref
import wallet.payment.adapter.WalletHolder

// Shared click listener; caseId selects which screen's click is handled.
class ClickHandler2(
    val target: Any?,
    val secondary: Any?,
    val payload: Any?,
    val caseId: Int,
) : View.OnClickListener {
    /**
     * The v argument is never read, so the listener works even when it is attached to a view other
     * than the one whose state it changes.
     */
    override fun onClick(v: View?) {
        // The casts are unchecked against caseId: passing objects of other types for a given
        // caseId throws ClassCastException on click. caseId 2 and any value not listed reach the
        // else branch.
        when (caseId) {
            0 -> {
                val this_ = target as OptionViewHolder
                val listener = secondary as OptionSelectListener?
                val data = payload as OptionItem
                val itemView = this_.itemView
                // Selection is toggled rather than set, so a second click on the same row
                // unselects it; the radio button, title and subtitle then copy the new state, so
                // all four always agree.
                itemView.isSelected = !itemView.isSelected
                val radioButton = this_.radioButton
                if (radioButton != null) {
                    radioButton.isChecked = itemView.isSelected
                }
                val titleView = this_.titleView
                if (titleView != null) {
                    titleView.isSelected = itemView.isSelected
                }
                val subtitleView = this_.subtitleView
                if (subtitleView != null) {
                    subtitleView.isSelected = itemView.isSelected
                }
                // The listener is nullable and is told after the views change, so it can read the
                // updated selection; it receives the item on both select and unselect.
                listener?.onOptionSelected(data)
            }
            1 -> {
                val this_ = target as CancelledBookingsFragment
                val items = secondary as ArrayList<OptionItem>
                val dialog = payload as BottomSheetDialog
                // Paging is reset to the first page and the loading flag is raised before the load
                // is started, so loadCancelledBookings begins from page 0.
                this_.currentPage = 0
                this_.isLoading = true
                // When the item list is empty, a fixed "NEXT_SEVEN_DAYS" item becomes the filter
                // instead of leaving the previous one.
                this_.selectedFilter = items.firstOrNull() ?: OptionItemImpl(
                    "NEXT_SEVEN_DAYS",
                    this_.getMlString(R.string.ML_Next_Seven_Days),
                )
                this_.loadCancelledBookings()
                this_.updateResultText()
                // The sheet is closed only after the reload and the result text update have been
                // started.
                dialog.dismiss()
            }
            3 -> {
                val this_ = target as OptionItemChargerAdapter.BookSlotViewHolder
                val listener = secondary as ResultListener?
                val model = payload as ChargerConnector
                val itemView = this_.itemView
                // Only the row's selected flag is toggled here; no radio button is synchronised,
                // unlike case 0.
                itemView.isSelected = !itemView.isSelected
                listener?.onResult(model)
            }
            4 -> {
                val this_ = target as CardViewHolder
                val listener = secondary as ResultListener?
                val data = payload as ChargerConnector
                val itemView = this_.itemView
                itemView.isSelected = !itemView.isSelected
                listener?.onResult(data)
            }
            5 -> {
                val this_ = target as DayOptionAdapter.DayOptionViewHolder
                val listener = secondary as OptionSelectListener?
                val data = payload as OptionItem
                val itemView = this_.itemView
                itemView.isSelected = !itemView.isSelected
                // The radio button is read from the view binding and is not null-checked, unlike
                // the optional radioButton in case 0.
                this_.binding.radioButton.isChecked = this_.itemView.isSelected
                listener?.onOptionSelected(data)
            }
            6 -> {
                val this_ = target as ResultCallback?
                val data = secondary as WalletData
                val holder = payload as WalletHolder
                // With a null callback nothing happens; otherwise the wallet item is passed to
                // onSuccess.
                if (this_ != null) {
                    holder.position
                    this_.onSuccess(data)
                }
            }
            7 -> {
                val this_ = target as UsageHistoryFragment
                val items = secondary as ArrayList<OptionItem>
                val itemAdapter = payload as Ref.ObjectRef<UsageItemAdapter?>
                // Resets the filter to a fixed default item, then empties the shared list and
                // refreshes the adapter held in the Ref; when the Ref is still empty the refresh
                // is skipped and no reload is started here.
                this_.filter = OptionItemUsageImpl(
                    "DEFAULT",
                    this_.getMlString(R.string.ML_Default),
                    "RECORD",
                    "20",
                )
                items.clear()
                itemAdapter.element?.notifyDataSetChanged()
            }
            8 -> {
                val this_ = target as RadioButton
                val fragment = secondary as PaymentMethodFragment
                val binding = payload as TextView
                // The radio button that was clicked is unchecked, and the email field is shown
                // (visibility 0 is View.VISIBLE) and filled with the account email.
                this_.isChecked = false
                fragment.emailField?.visibility = 0
                val helperText = fragment.view?.findViewById<View>(R.id.txtEmailHelperText) as SCMTextView?
                if (helperText != null) {
                    ViewUtils.showView(helperText)
                }
                // When accountData or its email is null, toString() writes the text "null" into
                // the field.
                fragment.emailField?.setLayoutText(
                    fragment.accountData?.email.toString(),
                )
                // Validators are added on every click, so repeated clicks call addValidatorList
                // again with new validator objects.
                fragment.emailField?.addValidatorList(
                    ListUtils.toList<BaseValidator>(
                        PhoneNumberValidator(
                            AppUtils.getResourceText(R.string.ML_Please_enter_Primary_Email_Address), true, 2,
                        ),
                        RegexSyntaxException(
                            AppUtils.getResourceText(R.string.ML_Please_enter_a_valid_Primary_Email_Address),
                            true,
                        ),
                    ),
                )
                fragment.emailField?.setInputType(2, 1)
                fragment.emailField?.addAllowedChars("_@.+-", true)
                // The TextView passed as payload is hidden once the field is set up.
                binding.setVisibility(View.GONE)
            }
            9 -> {
                val this_ = target as BillBreakdownAdapterDelegate.AdapterModule.ModuleData
                val callBack = secondary as BillBreakdownAdapterDelegate.CallBack
                // The two account types take different actions: one pays a specific bill, the
                // other opens the bill by invoice number.
                if (SharedUser.isUtilityTypeFour()) {
                    // Any missing map, "BillDetails" entry or data set list ends the click
                    // silently, with no callback.
                    val billMap = this_.currentBillData.getOnlyShowedItemMapList() ?: return
                    val billDetails = billMap["BillDetails"] ?: return
                    val billDataList = billDetails.getUtilityBillDataSetList() ?: return
                    // The search keeps the first entry whose head id is "22". For example, entries
                    // with head ids "10", "22", "22" give the billing id of the second entry. If
                    // no entry matches, the initial empty value is still passed on.
                    var billingId: String? = ""
                    for (billData in billDataList) {
                        if ("22" == billData.getHeadId()) {
                            billingId = billData.getBillingId()
                            break
                        }
                    }
                    // Only a null billing id from a matching entry stops the callback.
                    if (billingId != null) {
                        callBack.onPayNowClicked(billingId)
                    }
                } else {
                    callBack.onViewBill(this_.currentBillData.getInVoiceNumber())
                }
            }
            10 -> {
                val this_ = target as OptionViewHolder
                val listener = secondary as OptionSelectListener?
                val data = payload as OptionItem
                val itemView = this_.itemView
                itemView.isSelected = !itemView.isSelected
                val radioButton = this_.radioButton
                if (radioButton != null) {
                    radioButton.isChecked = itemView.isSelected
                }
                val titleView = this_.titleView
                if (titleView != null) {
                    titleView.isSelected = itemView.isSelected
                }
                val subtitleView = this_.subtitleView
                if (subtitleView != null) {
                    subtitleView.isSelected = itemView.isSelected
                }
                listener?.onOptionSelected(data)
            }
            11 -> {
                // The checkbox must be present: the force unwrap throws if it is null, and the
                // row's selected state then follows the checkbox.
                val this_ = target as CheckableOptionViewHolder
                val listener = secondary as OptionSelectListener?
                val data = payload as OptionItem
                val checkBox = this_.checkBox!!
                checkBox.isChecked = !checkBox.isChecked
                this_.itemView.isSelected = this_.checkBox.isChecked
                if (this_.checkBox.isChecked) {
                    val titleView = this_.titleView
                    if (titleView != null) {
                        // A checked row gets the white title color from app resources.
                        titleView.setTextColor(ContextCompat.getColor(GlobalAccess.getAppContext(), R.color.white))
                    }
                } else {
                    val titleView = this_.titleView
                    if (titleView != null) {
                        val context = this_.context
                        val typedValue = TypedValue()
                        // An unchecked row takes the theme's secondary text color. If the
                        // attribute does not resolve to a color int, -1 is used as the color.
                        context.theme.resolveAttribute(R.attr.scmTextColorSecondary, typedValue, true)
                        val type = typedValue.type
                        titleView.setTextColor(
                            if (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT) {
                                typedValue.data
                            } else {
                                -1
                            },
                        )
                    }
                }
                // The listener is called after the colors change, for both checking and
                // unchecking.
                listener?.onOptionSelected(data)
            }
            12 -> {
                val this_ = target as SavingsTipDetailFragment
                val dialog = secondary as BottomSheetDialog
                val item = payload as PromotionItem?
                this_.hideLoader()
                dialog.dismiss()
                // A null item or a null promotionId sends "0" as the id.
                this_.viewModel.deleteSavingTip(item?.promotionId ?: "0")
            }
            13 -> {
                val this_ = target as BillingSolarAdapterDelegate.BillingActionListener?
                val data = secondary as BillingSolarAdapterDelegate.BillingSolarModule.ModuleData
                // The view-bill callback runs first, whatever the auto-pay data holds; the
                // null-safe call skips it when no listener is set.
                this_?.onViewBillClicked()
                val autoPayDetails = data.autoPayData
                // When there is no auto-pay entry, the enrol module opens with no bundle.
                // Otherwise its extras come from the first entry only.
                if (autoPayDetails == null || autoPayDetails.isEmpty()) {
                    ModuleNavigator.openModule(
                        data.context,
                        "ENROLL_AUTO_PAY",
                        null,
                    )
                } else {
                    val context = data.context
                    val bundle = Bundle()
                    // The card number is stored under two keys, "payment method method" and
                    // EXTRA_PAYMENT_CARD_NUMBER.
                    bundle.putString(
                        "payment method method",
                        autoPayDetails[0].cardNumber,
                    )
                    // The type extra is "CARD" only when paymentTypeId equals "CD"; any other
                    // value, null included, gives "BANK".
                    if (autoPayDetails[0].paymentTypeId == "CD") {
                        bundle.putString(
                            "payment method type",
                            "CARD",
                        )
                    } else {
                        bundle.putString(
                            "payment method type",
                            "BANK",
                        )
                    }
                    bundle.putString(
                        "payment method date",
                        autoPayDetails[0].recPaymentDate,
                    )
                    bundle.putString(
                        "EXTRA_PAYMENT_CARD_TYPE",
                        autoPayDetails[0].cardType,
                    )
                    bundle.putString(
                        "EXTRA_PAYMENT_CARD_NUMBER",
                        autoPayDetails[0].cardNumber,
                    )
                    ModuleNavigator.openModule(
                        context,
                        "ENROLL_AUTO_PAY",
                        bundle,
                    )
                }
            }
            else -> {
                // The fallback forwards the service address and the contact list, which may be
                // null, to a nullable handler.
                val this_ = target as ResultHandler?
                val data = secondary as ServiceAddress
                val list = payload as ArrayList<AccountContact>?
                this_?.onLoaded(data, list)
            }
        }
    }

}
