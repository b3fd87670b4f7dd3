package app.clicks2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.attachment.ViewModeClickListener
import app.billing5.ViewClickListener
import app.dashboard.DashboardActions
import app.dashboard.DashboardCards
import app.dashboard.DashboardRefresh
import app.demandresponse.WaysToSaveFragment
import app.dranedex.OptionFilterDialog
import app.weldalia.DashboardFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelnelio.scm.application.widget.bottomnavigation.AutoCloseBottomSheetBehavior

/**
 * Branches of another version's click dispatcher, moved out of ClickDispatcher unchanged: nothing
 * calls these cases and the classes they cast to (the sort sheet of WaysToSaveFragment,
 * OptionFilterDialog, DashboardCards, DashboardActions, DashboardRefresh) exist nowhere in this app.
 */
class OtherVersionClickDispatcher(
  val target: Any,
  val caseId: Int,
) : View.OnClickListener {
  /**
   * A target of the wrong type throws ClassCastException; case ids not listed do nothing.
   */
  override fun onClick(view: View) {
    when (caseId) {
      16 -> {
        val waysToSaveFragment = target as WaysToSaveFragment
        val dialog = waysToSaveFragment.sortDialog
        // With no sortDialog the click does nothing.
        if (dialog != null) {
          // The dialog's sort order is set from the fragment's saved scroll position before the
          // labels are refreshed, so the labels match the current selection when the sheet
          // expands.
          val i = waysToSaveFragment.scrollPosition
          val behavior = dialog.bottomSheetBehavior
          // Only an AutoCloseBottomSheetBehavior gets the close listener and touch enabled; any
          // other behavior keeps its own settings.
          if (behavior is AutoCloseBottomSheetBehavior<*>) {
            behavior.closeListener = dialog.sheetCallback
            behavior.touchEnabled = true
          }
          // The fragment becomes the dialog's listener before the sheet opens, so applying a sort
          // reports back to this fragment.
          dialog.listener = waysToSaveFragment
          dialog.sortOrder = i
          dialog.updateSortLabels()
          dialog.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
          val materialRadioButton = dialog.rbSortAtoZ
          // Click handlers are attached after the sheet expands. A-to-Z and the cross icon use
          // ViewModeClickListener with 0 and 1, Z-to-A uses ClickDispatcher with 0, and Apply uses
          // ViewClickListener with 24.
          materialRadioButton?.setOnClickListener(ViewModeClickListener(dialog, 0))
          val materialRadioButton2 = dialog.rbSortZtoA
          materialRadioButton2?.setOnClickListener(app.attachment.ClickDispatcher(dialog, 0))
          val sCMTextView2 = dialog.btnApply
          sCMTextView2?.setOnClickListener(ViewClickListener(dialog, 24))
          val imageView = dialog.sortingCrossIcon
          imageView?.setOnClickListener(ViewModeClickListener(dialog, 1))
        }
        return
      }
      17 -> {
        val optionFilterDialog = target as OptionFilterDialog
        // The dialog is dismissed before dismissListener is told; a null listener skips only the
        // notification.
        optionFilterDialog.dismiss()
        optionFilterDialog.dismissListener?.onDismiss()
        return
      }
      24 -> {
        // Cases 24 to 26 each forward the click to one listener method and return.
        val actionListener = target as DashboardActions.ActionListener?
        if (actionListener != null) {
          actionListener.onAction()
        }
        return
      }
      25 -> {
        val cardListener = target as DashboardCards.CardListener?
        if (cardListener != null) {
          cardListener.onCardClick()
        }
        return
      }
      26 -> {
        val refreshListener = target as DashboardRefresh.RefreshListener?
        if (refreshListener != null) {
          refreshListener.onRefresh()
        }
        return
      }
    }
  }
}
