package app.chooser2

import android.view.View
import app.common.LinkHandler
import app.demandresponse.EfficiencyDetailFragment
import app.demandresponse.WaysToSaveDetailFragment
import app.dranedex.OptionFilterDialog
import app.util2.ModuleNavigator
import app.util2.UrlBuilder
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity
import com.pelnelio.scm.module.smart_form.view.GarvaVioActivity
import com.pelnelio.tatapower.R

/**
 * Branches of another version's ClickRouter, moved out of ClickRouter unchanged. Nothing calls
 * actions 0, 11 and 12; OptionSelectionDialogHelper, LinkHandler and OptionFilterDialog exist
 * nowhere in this app, and the members these branches read (EfficiencyDetailFragment.efficiencyTip,
 * WaysToSaveDetailFragment.getProgram/enroll/unEnroll) exist on no class of this version. Action 10
 * is called by TipDetailFragment (its like/share button), but this branch is written for another
 * version's EfficiencyDetailFragment; ClickRouter holds the branch for TipDetailFragment.
 */
class OtherVersionClickRouter(
    val target: Any?,
    val action: Int
) : View.OnClickListener {

    /**
     * Each action casts target to a different type; a target of another type throws
     * ClassCastException. Unlisted actions do nothing.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val holder = target as OptionSelectionDialogHelper
                // With an empty selection nothing happens, neither the e1() step nor the callback.
                if (holder.selectedOptions.size > 0) {
                    holder.e1()
                    // The callback runs only after e1(), and only if isSelectionChanged reports a
                    // change, so reapplying the same selection does not notify listeners.
                    if (holder.isSelectionChanged) {
                        holder.optionsCallback?.onOptionsSelected(holder.selectedOptions)
                    }
                }
            }
            10 -> {
                val mFragment = target as EfficiencyDetailFragment
                // The tip's link is handed to LinkHandler as it is.
                LinkHandler.openLink(mFragment.efficiencyTip.link)
            }
            11 -> {
                val mFragment = target as WaysToSaveDetailFragment
                // The button label is how the enrolled state is detected, by comparing it with the
                // localized un-enroll text. Un-enrolling also needs status "4", eligibility and
                // enrollment status "1".
                if ((mFragment.findCachedViewById(R.id.btnEnroll) as SCMButton).text.equals(mFragment.getLabel(R.string.ML_Msg_UnEnroll))) {
                    if (mFragment.getProgram().getStatus().equals("4") && mFragment.getProgram().isEligible() && mFragment.getProgram().getEnrollmentStatus().equals("1")) {
                        mFragment.unEnroll()
                    }
                } else if (mFragment.getProgram().getStatus().equals("1")) {
                    // Status "1" enrolls directly. Any other status goes on to the utility type
                    // check, and then to the smart form.
                    mFragment.enroll()
                } else if (SharedUser.isUtilityTypeSix()) {
                    // A logged-in user with a registered profile gets a profile load; the enroll
                    // flow presumably continues after that. Without a profile, the user is sent to
                    // a web contact page keyed by program id.
                    if (SharedUser.isLoggedIn()) {
                        mFragment.showLoader()
                        mFragment.myProfileViewModel.loadUserProfile()
                    } else {
                        // The program id becomes the Ct query parameter of the contact page.
                        val feedType = mFragment.getProgram().getProgramId().toString()
                        val url = UrlBuilder("https://portal.utility.example/CP/contact-us-connect-me_template.aspx")
                        url.addParameter("Ct", feedType)
                        val mContext = mFragment.requireContext()
                        SCMBrowserActivity.start(mContext, url.build(), mFragment.getLabel(R.string.ML_CONTACT_US), true)
                    }
                } else {
                    var status = mFragment.getProgram().getStatus()
                    // The status becomes the smart form type: "3" swaps to "4", "4" to "3", and
                    // any other value defaults to "4".
                    status = when (status) {
                        "3" -> "4"
                        "4" -> "3"
                        else -> "4"
                    }
                    val description = mFragment.getProgram().getDescription()
                    // The first two bundle arguments are empty strings; the program id, swapped
                    // status and description pass through.
                    val bundle = GarvaVioActivity.createBundle("", "", programId = mFragment.getProgram().getProgramId(), formType = status, description = description)
                    val mActivity = mFragment.requireActivity()
                    // The form opens through the navigator under the "DYNAMIC_FORM_CONNECT_ME"
                    // module key.
                    ModuleNavigator.navigate(mActivity, "DYNAMIC_FORM_CONNECT_ME", bundle)
                }
            }
            12 -> {
                val mFragment = target as OptionFilterDialog
                // Unlike action 0, this calls e1() even when selectedOptions is empty, and may
                // notify with an empty selection.
                mFragment.e1()
                if (mFragment.isSelectionChanged) {
                    // A null filterListener skips the notification without error.
                    val callback = mFragment.filterListener
                    callback?.onFilterApplied(mFragment.selectedOptions)
                }
            }
        }
    }
}
