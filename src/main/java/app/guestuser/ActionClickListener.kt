/*
 * Handles clicks on the invite user screen, with the integer kind fixed at construction choosing
 * the action. Kind 0 collects the validation rules of six pickers and hands them to a form
 * validator whose callback is a listener on the owner. Kind 1 opens a role selection dialog. Kind
 * 2 and any other value call the owner's goBack.
 */
package app.guestuser

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.base2.BaseActivity
import app.model2.LabelUtils
import app.password.FormValidator
import app.password.TextInputRules
import app.ui.options.ItemSelectionDialogFragment2
import app.util2.AppUtils
import com.pelnelio.tatapower.R

/**
 * Click handler for the invite user screen; [kind] selects the action.
 */
class ActionClickListener(private val owner: InviteUserFragment,private val kind:Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Every picker must already exist, because the !! operator throws a
                // NullPointerException if any of the six is null, before the validator is built.
                val rules = arrayListOf<TextInputRules>().apply {
                    add(owner.accountPicker!!.validationManager)
                    add(owner.namePicker!!.validationManager)
                    add(owner.rolePicker!!.validationManager)
                    add(owner.emailPicker!!.validationManager)
                    add(owner.accessPeriodPicker!!.validationManager)
                    add(owner.phonePicker!!.validationManager)
                }
                // The callback is set before replaceValidations is called, so it is already in
                // place when the rules are handed over.
                FormValidator(owner.context!!).apply {
                    callback = PaymentAccountsListener(owner)
                    replaceValidations(rules)
                }
            }
            1 -> {
                (owner.findCachedViewById(com.karumi.dexter.R.id.container) as CoordinatorLayout?).let {
                    // The keyboard is hidden only when the container view is found; without it
                    // this step is skipped and the dialog still opens.
                    if (it != null) {
                        view.context
                        AppUtils.hideKeyboard(it)
                    }
                }
                val listener = InviteUserFragment.RoleSelectListener(owner)
                // The dialog is shown through the host activity's fragment manager, so the
                // fragment must sit in a BaseActivity, or the cast throws a ClassCastException.
                ItemSelectionDialogFragment2.Builder().apply {
                    this.pageTitle = owner.getMlString(R.string.ML_SELECT_ROLE)
                    this.buttonTitle = LabelUtils.getLabelText(R.string.ML_Common_Done)
                    // The current selection is passed so the dialog can mark it, and
                    // DismissCallback handles closing the dialog.
                    this.setItems(
                        owner.roleOptions, listener, owner.selectedAccountItem,
                        InviteUserFragment.DismissCallback()
                    )
                }.show((owner.requireContext() as BaseActivity).supportFragmentManager)
            }
            2 -> {
                owner.goBack()
            }
            else -> owner.goBack()
        }
    }
}
