/*
 * A single click listener carries a target object and an integer case, and onClick casts the
 * target to the type that case expects and runs one action on it. The actions collapse or expand
 * bottom sheets, dismiss dialogs, check the energy assistance form one field group at a time
 * before changing page, step a charging station pager, build a comma-joined vehicle id string,
 * refresh dashboard rows, or send named events through a fragment's comm listener. The only state
 * is the two constructor values, so each view needs its own instance for its own case. Case 4 sets
 * up a new instance with case 1 on a close icon, so one click can install the handler for the
 * next. Every branch returns as soon as its work is done.
 */
package app.clicks2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.base2.DialogDismissClickListener
import app.chooser2.OptionSelectionDialog
import app.clicks.LoginHelpListFragment
import app.dashboard.DidYouKnowAdapterDelegate
import app.demandresponse.ContactDetailsFragment
import app.demandresponse.EfficiencyRecommendationFragment
import app.demandresponse.EnergyAssistanceFormFragment
import app.demandresponse.EnergyAssistanceFormTwoFragment
import app.demandresponse.EnergyAssistanceFragment
import app.demandresponse.HouseholdSizeSelectionListener
import app.demandresponse.PaperlessBillingFragment
import app.demandresponse.SavingsTipDetailFragment
import app.demandresponse.SurveyQuestionFragment
import app.demandresponse.TipDetailFragment
import app.demandresponse.WaysToSaveDetailFragment
import app.electric_vehicle.charging.ChargingStationDetailFragment
import app.electric_vehicle.charging.ChargingStationMapFragment
import app.electric_vehicle.charging.ElectricVehicleDetailFragment
import app.feedback.FeedbackFragment
import app.footprint2.FootPrintMapFragment
import app.footprint2.FootprintDetailFragment
import app.guestuser.sheet.GuestBottomSheet
import app.home.MenuFragment
import app.maintenance.ui.MaintenanceDialogFragment
import app.password.FormValidator
import app.touch.PowerSavingTipsAdapterDelegate
import app.ui.options.ClickHandler2
import app.ui.options.ItemSelectionDialogFragment2
import app.util2.AppUtils
import app.weldalia.DashboardFragment
import app.util2.CommonHelper
import app.util2.UriLoaderTask
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scm.application.widget.WrapContentViewPager
import com.pelnelio.scm.application.widget.bottomnavigation.AutoCloseBottomSheetBehavior
import com.pelnelio.scm.module.efficiency.view.EnergyAssistanceFormActivity
import com.pelnelio.tatapower.R

/**
 * Click listener shared by several screens; [caseId] selects which action runs on [target].
 */
class ClickDispatcher(
  val target: Any,
  val caseId: Int,
) : View.OnClickListener {
  /**
   * Each caseId expects a particular type of target, and the cast at the start of each branch
   * throws ClassCastException when a different type is passed in. Any caseId not listed falls
   * through to the MenuFragment branch (16, 17 and 24 to 26 of another version are in
   * OtherVersionClickDispatcher).
   */
  override fun onClick(view: View) {
    when (caseId) {
      0 -> {
        (target as EventItemAdapterDelegate.EventClickListener).onRefresh()
        return
      }
      // Case 4 installs this case on the footprint map's close icon, passing whatever
      // bottomSheetController holds as the target. That object must therefore be a
      // GuestBottomSheet, or this cast throws when the icon is tapped.
      1 -> {
        (target as GuestBottomSheet).behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        return
      }
      2 -> {
        // The dialog is dismissed first and its dataSource is told about the back press
        // afterwards. When dataSource is null, the click only dismisses the dialog.
        val optionSelectionDialog = target as OptionSelectionDialog
        optionSelectionDialog.dismiss()
        optionSelectionDialog.dataSource?.onBackPressed()
        return
      }
      3 -> {
        val footprintDetailFragment = target as FootprintDetailFragment
        // The link is always the webSite of entry 0 in the footprints collection held on
        // FootprintDetailFragment's type, not on the fragment instance. That collection therefore
        // needs at least one entry before this click.
        footprintDetailFragment.startActivity(
          Intent(
            "android.intent.action.VIEW",
            Uri.parse(FootprintDetailFragment.footprints.get(0).webSite),
          ),
        )
        return
      }
      4 -> {
        val footPrintMapFragment = target as FootPrintMapFragment
        val bottomSheet = footPrintMapFragment.bottomSheetController
        // A null controller makes the click do nothing. The close listener and touch handling are
        // wired before the state changes, so an AutoCloseBottomSheetBehavior is ready when the
        // sheet reaches STATE_EXPANDED.
        if (bottomSheet != null) {
          val behavior = bottomSheet.behavior
          if (behavior is AutoCloseBottomSheetBehavior<*>) {
            behavior.closeListener = bottomSheet.closeListener
            behavior.touchEnabled = true
          }
          behavior.state = BottomSheetBehavior.STATE_EXPANDED
          val closeIcon = bottomSheet.closeIcon
          // Tapping the close icon later runs case 1 on the same controller, which collapses the
          // sheet again.
          closeIcon?.setOnClickListener(ClickDispatcher(bottomSheet, 1))
        }
        return
      }
      5 -> {
        (target as PowerSavingTipsAdapterDelegate.ViewMoreCallback).onViewMore()
        return
      }
      6 -> {
        (target as EfficiencyRecommendationFragment).listener?.onDismiss()
        return
      }
      7 -> {
        (target as SurveyQuestionFragment).listener?.onFlagsChanged(true, true)
        return
      }
      8 -> {
        val energyAssistanceFormFragment = target as EnergyAssistanceFormFragment
        // The keyboard is hidden before any check runs, so a scroll to the top or a page change is
        // not hidden behind it.
        AppUtils.hideKeyboard(view)
        val adapter =
          (energyAssistanceFormFragment.getCachedView(R.id.familyRow) as RecyclerView)
            .adapter as FamilyMemberAdapter
        val list = adapter.items
        // Mark the first required family field left empty, then validate the contact fields in turn.
        var areAllFamilyMembersValid = true
        // The label lets one break leave both loops. Only the first enabled empty field gets
        // visible set to true, so one error shows per click even when several fields are empty.
        loop@ for (subText in list) {
          for (toggleText in subText.items) {
            if (toggleText.enabled && TextUtils.isEmpty(toggleText.label)) {
              toggleText.visible = true
              (energyAssistanceFormFragment.getCachedView(R.id.nestedScroll) as NestedScrollView).scrollTo(0, 0)
              areAllFamilyMembersValid = false
              break@loop
            }
          }
        }
        // Each FormValidator sets its flag only inside onValid. The flag is read right after
        // validateWith returns, so only a callback made during that call counts. Any stage that
        // fails, or has no activity, stops the chain quietly.
        if (areAllFamilyMembersValid) {
          var addressValid = false
          val activity = energyAssistanceFormFragment.activity
          val address = energyAssistanceFormFragment.addressLineOneInput
          // The address is mandatory. A missing activity or address input leaves addressValid
          // false and nothing further happens.
          if (activity != null && address != null) {
            val formValidator = FormValidator(activity)
            formValidator.callback = object : FormValidator.ValidationCallback { override fun onInvalid(list: List<String>) {}; override fun onValid(list: List<String>) { addressValid = true } }
            formValidator.validateWith(address.validationManager)
          }
          if (addressValid) {
            var primaryValid = false
            val activity2 = energyAssistanceFormFragment.activity
            if (activity2 != null) {
              val primaryNumber = energyAssistanceFormFragment.primaryNumberInput
              // Unlike the address, an absent or empty primary number counts as valid without
              // running a validator. The alternate number and the email below follow the same
              // rule.
              if (primaryNumber == null || TextUtils.isEmpty(primaryNumber.getText())) {
                primaryValid = true
              } else {
                val formValidator2 = FormValidator(activity2)
                formValidator2.callback = object : FormValidator.ValidationCallback { override fun onInvalid(list: List<String>) {}; override fun onValid(list: List<String>) { primaryValid = true } }
                formValidator2.validateWith(primaryNumber.validationManager)
              }
            }
            if (primaryValid) {
              var altValid = false
              val activity3 = energyAssistanceFormFragment.activity
              if (activity3 != null) {
                val alternateNumber = energyAssistanceFormFragment.alternateNumberInput
                if (alternateNumber == null || TextUtils.isEmpty(alternateNumber.getText())) {
                  altValid = true
                } else {
                  val formValidator3 = FormValidator(activity3)
                  formValidator3.callback = object : FormValidator.ValidationCallback { override fun onInvalid(list: List<String>) {}; override fun onValid(list: List<String>) { altValid = true } }
                  formValidator3.validateWith(alternateNumber.validationManager)
                }
              }
              if (altValid) {
                var emailValid = false
                val activity4 = energyAssistanceFormFragment.activity
                if (activity4 != null) {
                  val emailInput = energyAssistanceFormFragment.emailInput
                  if (emailInput == null || TextUtils.isEmpty(emailInput.getText())) {
                    emailValid = true
                  } else {
                    val formValidator4 = FormValidator(activity4)
                    formValidator4.callback = object : FormValidator.ValidationCallback { override fun onInvalid(list: List<String>) {}; override fun onValid(list: List<String>) { emailValid = true } }
                    formValidator4.validateWith(emailInput.validationManager)
                  }
                }
                if (emailValid) {
                  // This runs only after all four checks pass. The edited family groups are copied
                  // into formData, formData is handed to the activity, and then FORM_TWO is sent.
                  // The activity cast throws if the host is a different activity.
                  energyAssistanceFormFragment.formData.groups = list
                  (energyAssistanceFormFragment.activity as EnergyAssistanceFormActivity).formViewModel = energyAssistanceFormFragment.formData
                  val commListener = energyAssistanceFormFragment.getCommListener()
                  if (commListener != null) {
                    commListener.onEvent("FORM_TWO", null)
                  }
                }
              }
            }
          }
        } else {
          // The visible flag was set on the model without notifying the adapter, so a full refresh
          // is needed to show the error marker.
          val adapter2 = (energyAssistanceFormFragment.getCachedView(R.id.familyRow) as RecyclerView)
            .adapter
          adapter2?.notifyDataSetChanged()
        }
        return
      }
      9 -> {
        val energyAssistanceFormTwoFragment = target as EnergyAssistanceFormTwoFragment
        (energyAssistanceFormTwoFragment.activity as EnergyAssistanceFormActivity).binding = energyAssistanceFormTwoFragment.formData
        val commListener2 = energyAssistanceFormTwoFragment.getCommListener()
        if (commListener2 != null) {
          commListener2.onEvent("FORM_ONE", null)
        }
        return
      }
      10 -> {
        val energyAssistanceFragment = target as EnergyAssistanceFragment
        // The picker opens with the fragment's current household size preselected. It is shown on
        // the child fragment manager, so it is tied to this fragment.
        val builder = ItemSelectionDialogFragment2.Builder()
        builder.pageTitle = energyAssistanceFragment.getMlString(R.string.ML_lowincome_householdsizes)
        builder.setItems(
          energyAssistanceFragment.householdSizeOptions,
          HouseholdSizeSelectionListener(energyAssistanceFragment),
          energyAssistanceFragment.selectedHouseholdSize,
        )
        builder.show(energyAssistanceFragment.childFragmentManager)
        return
      }
      11 -> {
        val savingsTipDetailFragment = target as SavingsTipDetailFragment
        val sharedDynamicTip = savingsTipDetailFragment.tipData
        // The layout is inflated with no parent and then given to the dialog. The buttons are
        // looked up only after setContentView, because findViewById on the dialog searches its
        // content.
        val inflate = savingsTipDetailFragment.layoutInflater.inflate(R.layout.enlist_item_delete_dialog, null)
        val requireActivity = savingsTipDetailFragment.requireActivity()
        val bottomSheetDialog = BottomSheetDialog(requireActivity)
        // A transparent window background lets the inflated layout's own background show.
        bottomSheetDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        bottomSheetDialog.setContentView(inflate)
        bottomSheetDialog.show()
        val sCMTextView = bottomSheetDialog.findViewById<SCMTextView>(R.id.btnCancel)
        val sCMTextView2 = bottomSheetDialog.findViewById<SCMTextView>(R.id.btnYes)
        // The 12 passed to both listeners is their own case number in their own classes and is
        // unrelated to case 12 here. The Yes button also gets the tip data read above.
        sCMTextView?.setOnClickListener(DialogDismissClickListener(bottomSheetDialog, 12))
        sCMTextView2?.setOnClickListener(ClickHandler2(savingsTipDetailFragment, bottomSheetDialog, sharedDynamicTip, 12))
        return
      }
      12 -> {
        // The callbacks may be null, in which case the click does nothing.
        val contactDetailsFragment = target as ContactDetailsFragment
        val contactDetailListener = contactDetailsFragment.callbacks
        if (contactDetailListener != null) {
          contactDetailListener.onStarted()
        }
        return
      }
      13 -> {
        val paperlessBillingFragment = target as PaperlessBillingFragment
        // Each view is toggled only if the cached lookup finds it: the enrolled block is hidden
        // and the unenrolled block is shown.
        val linearLayout = paperlessBillingFragment.findCachedView(R.id.llEnrolled) as LinearLayout?
        if (linearLayout != null) {
          AppUtils.setGone(linearLayout)
        }
        val constraintLayout = paperlessBillingFragment.findCachedView(R.id.clUnEnrolled) as ConstraintLayout?
        if (constraintLayout != null) {
          AppUtils.showView(constraintLayout)
        }
        return
      }
      14 -> {
        target as TipDetailFragment
        return
      }
      15 -> {
        val waysToSaveDetailFragment = target as WaysToSaveDetailFragment
        // The image URL uses the logged-in user's key when there is a session and the pre-login
        // key otherwise. The HTML description is turned into plain text for sharing.
        val encryptionKey = if (SharedUser.isLoggedIn()) SharedUser.getEncryptionKey() else SharedUser.getPreLoginEncryptionKey()
        UriLoaderTask(waysToSaveDetailFragment.requireActivity()).createImageAndShare(
          CommonHelper.buildImageUrl(waysToSaveDetailFragment.getWaysToSaveData().imageUrl, "Efficiency", encryptionKey),
          waysToSaveDetailFragment.getWaysToSaveData().title,
          CommonHelper.fromHtmlCompat(waysToSaveDetailFragment.getWaysToSaveData().description).toString(),
        )
        return
      }
      18 -> {
        val chargingStationDetailFragment = target as ChargingStationDetailFragment
        val wrapContentViewPager =
          chargingStationDetailFragment.view?.findViewById<View>(R.id.vpEVDetail) as WrapContentViewPager
        val pagerAdapter = wrapContentViewPager.adapter
        val id = view.id
        // Worked example with 3 pages on page 1: Next gives 2, which is less than 3, so the pager
        // moves. Since 2 equals count minus 1, Next becomes INVISIBLE, which keeps its layout
        // space, and Previous is shown.
        if (id == R.id.actionNext) {
          val currentItem = (chargingStationDetailFragment.view?.findViewById<View>(R.id.vpEVDetail) as WrapContentViewPager)
            .currentItem + 1
          if ((chargingStationDetailFragment.view?.findViewById<View>(R.id.vpEVDetail) as WrapContentViewPager?) != null &&
            pagerAdapter != null &&
            pagerAdapter.count > currentItem
          ) {
            (chargingStationDetailFragment.view?.findViewById<View>(R.id.vpEVDetail) as WrapContentViewPager)
              .currentItem = currentItem
            if ((chargingStationDetailFragment.view?.findViewById<View>(R.id.actionNext) as IconTextView?) != null) {
              if (currentItem != pagerAdapter.count - 1) {
                val iconTextView3 =
                  chargingStationDetailFragment.view?.findViewById<View>(R.id.actionNext) as IconTextView?
                if (iconTextView3 != null) {
                  AppUtils.showView(iconTextView3)
                }
              } else {
                val iconTextView4 =
                  chargingStationDetailFragment.view?.findViewById<View>(R.id.actionNext) as IconTextView?
                if (iconTextView4 != null) {
                  iconTextView4.visibility = View.INVISIBLE
                }
              }
            }
          }
          if ((chargingStationDetailFragment.view?.findViewById<View>(R.id.actionPrevious) as IconTextView?) != null) {
            val iconTextView5 =
              chargingStationDetailFragment.view?.findViewById<View>(R.id.actionPrevious) as IconTextView?
            if (iconTextView5 != null) {
              AppUtils.showView(iconTextView5)
            }
          } else {
            val iconTextView6 =
              chargingStationDetailFragment.view?.findViewById<View>(R.id.actionPrevious) as IconTextView?
            if (iconTextView6 != null) {
              iconTextView6.visibility = View.INVISIBLE
            }
          }
        } else if (id == R.id.actionPrevious) {
          // Worked example on page 1: Previous gives 0, which passes the range checks, so the
          // pager moves and Previous is hidden because 0 is the first page. From page 0 the target
          // would be minus 1, so nothing moves, but Next is still shown.
          val currentItem2 = (chargingStationDetailFragment.view?.findViewById<View>(R.id.vpEVDetail) as WrapContentViewPager)
            .currentItem - 1
          if ((chargingStationDetailFragment.view?.findViewById<View>(R.id.vpEVDetail) as WrapContentViewPager?) != null &&
            pagerAdapter != null &&
            pagerAdapter.count > currentItem2 &&
            currentItem2 >= 0
          ) {
            (chargingStationDetailFragment.view?.findViewById<View>(R.id.vpEVDetail) as WrapContentViewPager)
              .currentItem = currentItem2
            if ((chargingStationDetailFragment.view?.findViewById<View>(R.id.actionPrevious) as IconTextView?) != null) {
              if (currentItem2 != 0) {
                val iconTextView7 =
                  chargingStationDetailFragment.view?.findViewById<View>(R.id.actionPrevious) as IconTextView?
                if (iconTextView7 != null) {
                  AppUtils.showView(iconTextView7)
                }
              } else {
                val iconTextView8 =
                  chargingStationDetailFragment.view?.findViewById<View>(R.id.actionPrevious) as IconTextView?
                if (iconTextView8 != null) {
                  iconTextView8.visibility = View.INVISIBLE
                }
              }
            }
          }
          if ((chargingStationDetailFragment.view?.findViewById<View>(R.id.actionNext) as IconTextView?) != null) {
            val iconTextView9 =
              chargingStationDetailFragment.view?.findViewById<View>(R.id.actionNext) as IconTextView?
            if (iconTextView9 != null) {
              AppUtils.showView(iconTextView9)
            }
          } else {
            val iconTextView10 =
              chargingStationDetailFragment.view?.findViewById<View>(R.id.actionNext) as IconTextView?
            if (iconTextView10 != null) {
              iconTextView10.visibility = View.INVISIBLE
            }
          }
        }
        return
      }
      19 -> {
        (target as ChargingStationMapFragment).requestLocationPermission()
        return
      }
      20 -> {
        val electricVehicleDetailFragment = target as ElectricVehicleDetailFragment
        // The name is cleared first so that ids from an earlier click are not appended again.
        electricVehicleDetailFragment.vehicleName = ""
        val allSelectedVehicle = ArrayList<String>()
        val electricVehicleList = electricVehicleDetailFragment.electricVehicleList
        if (electricVehicleList != null) {
          for (electricVehicle in electricVehicleList) {
            val evId = electricVehicle.evId
            if (evId != null) {
              allSelectedVehicle.add(evId)
            }
          }
        }
        // Leave out the vehicle currently shown.
        val size = allSelectedVehicle.size
        // The size is captured before the loop, so the break right after the single removal is
        // needed to keep get(index) within range. Only the first id equal to the shown vehicle's
        // evId is dropped.
        var index = 0
        while (index < size) {
          if (allSelectedVehicle.get(index) == electricVehicleDetailFragment.electricVehicle?.evId) {
            allSelectedVehicle.remove(allSelectedVehicle.get(index))
            break
          }
          index++
        }
        // Worked example with ids A, B and C and the shown vehicle B: the loop builds "A,C," and
        // the trim below gives "A,C". If the shown vehicle is the only one, the name stays empty
        // and the trim is skipped.
        for (allSelected in allSelectedVehicle) {
          electricVehicleDetailFragment.vehicleName = electricVehicleDetailFragment.vehicleName + allSelected + ","
        }
        if (electricVehicleDetailFragment.vehicleName.length > 1 &&
          electricVehicleDetailFragment.vehicleName.endsWith(",")
        ) {
          electricVehicleDetailFragment.vehicleName = electricVehicleDetailFragment.vehicleName.dropLast(1)
        }
        // The loader is shown before the view model request starts, and the remaining ids go out
        // as a single comma-separated string.
        electricVehicleDetailFragment.showLoader()
        electricVehicleDetailFragment.viewModel.addOrUpdateElectricVehicle(electricVehicleDetailFragment.vehicleName)
        return
      }
      21 -> {
        val feedbackFragment = target as FeedbackFragment
        val activity2 = feedbackFragment.activity
        // If the fragment is not attached, activity is null and the click does nothing.
        activity2?.finish()
        return
      }
      22 -> {
        val dashboardFragment = target as DashboardFragment
        val iterator2 = dashboardFragment.items.iterator()
        var index = 0
        // This finds the index of the quick links card, or -1 when there is none. If the card
        // exists, only that row is redrawn; otherwise the whole list is refreshed.
        while (true) {
          if (!iterator2.hasNext()) {
            index = -1
            break
          } else if (iterator2.next() is app.dashboard.QuickActionsDelegate.QuickActionsModule.ModuleData) {
            break
          } else {
            index++
          }
        }
        if (index != -1) {
          // The binding is asserted non-null, so this throws if the click arrives after the
          // binding has been cleared.
          val adapter3 = (dashboardFragment.binding!!.list as RecyclerView).adapter
          if (adapter3 != null) {
            adapter3.notifyItemChanged(index)
          }
        } else {
          val adapter4 = (dashboardFragment.binding!!.list as RecyclerView).adapter
          if (adapter4 != null) {
            adapter4.notifyDataSetChanged()
          }
        }
        return
      }
      23 -> {
        // The nullable cast lets a null target pass as a no-op. A non-null target of another type
        // still throws.
        val onActionListener = target as DidYouKnowAdapterDelegate.OnActionListener?
        if (onActionListener != null) {
          onActionListener.onAction()
        }
        return
      }
      27 -> {
        val loginHelpListFragment = target as LoginHelpListFragment
        val commListener2 = loginHelpListFragment.getCommListener()
        if (commListener2 != null) {
          val bundle = Bundle()
          // LOGIN_HELP_FOR is fixed at 3 for this click, and the event is sent only when a comm
          // listener exists.
          bundle.putInt("LOGIN_HELP_FOR", 3)
          commListener2.onEvent("LOGIN_HELP", bundle)
        }
        return
      }
      28 -> {
        val maintenanceDialogFragment = target as MaintenanceDialogFragment
        // The dialog's refreshLogin handles the whole click, and nothing else happens here.
        maintenanceDialogFragment.refreshLogin()
        return
      }
      else -> {
        // A missing comm listener makes this a no-op. Otherwise the LEGAL event is sent without a
        // bundle.
        val menuFragment = target as MenuFragment
        val commListener3 = menuFragment.getCommListener()
        if (commListener3 != null) {
          commListener3.onEvent("LEGAL", null)
        }
        return
      }
    }
  }
}
