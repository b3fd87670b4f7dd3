/*
 * Handles clicks on the guest user profile screen, with the integer kind given at construction
 * choosing the action. Kind 0 shows the terms label in an alert, kind 1 asks the owner to resend
 * the invitation, kind 2 opens a service account picker, and any other value asks the view model
 * to revoke the guest user's access.
 */
package app.guestuser

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.base2.BaseActivity
import app.model2.LabelUtils
import app.ui.options.ItemSelectionDialogFragment2
import app.util2.AppUtils
import app.util2.ScmAlertDialog
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.tatapower.R

/**
 * Click handler for the guest user profile screen; [kind] selects the action.
 */
class ProfileClickListener(private val owner: InviteUserFragment,private val kind:Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(kind){
            0 -> {
                val tnc = LabelUtils.getLabelText(R.string.ML_CONNECTME_Lbl_Terms)
                ScmAlertDialog.showAlert(owner.getMlString(R.string.ML_TNC), owner.requireActivity(), tnc)
            }
            1 -> owner.resendInvitation()
            2 ->{
                (owner.findCachedViewById(com.karumi.dexter.R.id.container) as CoordinatorLayout?).let {
                    if (it != null) {
                        view.context
                        AppUtils.hideKeyboard(it)
                    }
                }
                val listener = InviteUserFragment.ServiceAccountSelectListener(owner)
                ItemSelectionDialogFragment2.Builder().apply {
                    // When SharedUser.isUtilityTypeFour() is true the title uses the asset id
                    // label, otherwise the service account label.
                    this.pageTitle = LabelUtils.getLabelText(if(SharedUser.isUtilityTypeFour()) R.string.ML_Select_Asset_Id else R.string.ML_Service_Account)
                    this.buttonTitle = LabelUtils.getLabelText(R.string.ML_Common_Done)
                    this.setItems(owner.accountOptions,listener,owner.selectedOption
                    ,InviteUserFragment.DismissCallback())
                }.show((owner.requireContext() as BaseActivity).supportFragmentManager)
            }
            else ->{
                owner.hideLoader()
                // The guest user id goes through parseLongOrZero, so an id that does not parse is
                // sent as 0. guestUser and selectedRole must be set, or !! throws.
                owner.viewModel.revokeGuestUserAccess(AppUtils.parseLongOrZero(owner.guestUser!!.guestUserId),owner.selectedRole!!.roleId)

            }
        }
    }
}
