/*
 * Handles the keyboard action key for search and amount fields on several screens, choosing its
 * behavior from kit and casting target to the fragment that kit expects. kit 0 and 1 only hide the
 * keyboard on Done, kit 2 searches payment locations, kit 3 filters FAQs, and any other value runs
 * the outage search. Each branch returns true when it handles the action, so the editor goes no
 * further, and false otherwise, which leaves default handling in place. The listener keeps no
 * state of its own; results go into the fragment's fields and methods.
 */
package app.wallet

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.base2.BasePickerFragment
import app.util2.AppUtils
import app.util2.ScmAlertDialog
import app.outage2.OutageFragment
import app.contactsupport.FaqFragment
import app.payment.map.PaymentLocationContainerFragment
import app.rfid3.RfidCardListFragment
import app.billing4.PaymentLocation
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMEditText
import com.pelnelio.scm.module.outage.model.OutageData
import com.pelnelio.tatapower.R
import outage.map.ClusterCallback
import outage.map.MapState
import outage.map.OutageMapSearchFilter
import java.util.Locale

/**
 * kit must match target's runtime type, because the cast at the start of each branch throws
 * ClassCastException otherwise; for example, kit 3 needs a FaqFragment.
 */
class SearchEditorActionListener(
    private val target: BasePickerFragment,
    private val kit: Int
) : TextView.OnEditorActionListener {
    override fun onEditorAction(editText: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (kit) {
            0 -> {
                // Only Done is handled here, and any other action returns false. binding must be
                // non-null at this point, since !! throws otherwise.
                target as AddMoneyFragment
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    AppUtils.hideKeyboard(target.binding!!.edtAmount)
                    true
                } else false
            }
            1 -> {
                target as RfidCardListFragment
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The fragment's root view is used to hide the keyboard. If there is no view,
                    // nothing is hidden, but the action is still consumed.
                    target.view?.let {
                        // fails when the fragment is no longer attached
                        target.requireContext()
                        AppUtils.hideKeyboard(it)
                    }
                    true
                } else false
            }
            2 -> {
                target as PaymentLocationContainerFragment
                // Both Done and Search start the location search.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val ll = target.view?.findViewById<View>(R.id.containerLayout) as CoordinatorLayout
                    target.activity.let {
                        AppUtils.hideKeyboard(
                            ll
                        )
                    }
                    // An empty field shows an error dialog and no search runs.
                    if (target.autoCompleteView?.text.toString().isEmpty()) {
                        ScmAlertDialog.DialogHelper.show(
                            target.getMlString(R.string.ML_Outages_ErrMsg_EnterCityZip),
                            target.requireActivity()
                        )
                    } else {
                        // The key is lowercased once. A location matches when its lowercased
                        // cityName equals the key or its zipCode equals the key exactly; for
                        // example, typing "Springfield" matches cityName "SPRINGFIELD", and
                        // "12345" matches that zip code.
                        val searchKey = target.autoCompleteView?.text.toString().lowercase(Locale.getDefault())
                        val searchList: ArrayList<PaymentLocation> =
                            ArrayList()
                        // showToast becomes true on any match and later decides between updating
                        // the results and showing the no-data dialog.
                        var showToast = false
                        if (target.paymentLocations != null && target.paymentLocations!!.size > 0) {
                            for (i in target.paymentLocations!!.indices) {
                                if (searchKey.equals(
                                        target.paymentLocations?.get(i)?.cityName?.lowercase(Locale.getDefault()),
                                        true
                                    )
                                ) {
                                    showToast = true
                                    searchList.add(target.paymentLocations!![i])
                                } else if (searchKey == target.paymentLocations?.get(i)?.zipCode) {
                                    searchList.add(target.paymentLocations!![i])
                                    showToast = true
                                }
                            }
                        }
                        if (showToast) {
                            // Tab 1 sends the matches and the full location list to the map
                            // callback. Any other tab replaces the list view's entries with only
                            // the matches.
                            if (target.tabPosition == 1) {
                                target.updateMapCallback(true, searchList, target.paymentLocations)
                            } else {
                                target.updateListLocations(searchList)
                            }
                        }
                        if (!showToast) {
                            ScmAlertDialog.DialogHelper.show(
                                target.getMlString(R.string.ML_Billing_PaymentLocation_NoData),
                                target.requireActivity()
                            )
                        }
                    }
                    true
                } else false
            }
            3 -> {
                target as FaqFragment
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val ll = target.view?.findViewById<View>(R.id.faq_ll) as LinearLayout
                    target.activity.let {
                        AppUtils.hideKeyboard(
                            ll
                        )
                    }
                    // Empty text shows a dialog; otherwise each question is matched against the
                    // typed text by case-insensitive substring.
                    if (target.autoCompleteView?.text.toString().isEmpty()) ScmAlertDialog.DialogHelper.show(
                        target.getMlString(R.string.ML_Search_Record), target.requireActivity()
                    ) else {
                        // With an empty faqList nothing is cleared or shown, so the previous
                        // results stay on screen.
                        if (target.faqList.size > 0) {
                            // Cleared before refilling so earlier matches do not carry over.
                            // showFaqs then receives the new list, even when it is empty.
                            target.filteredFaqList.clear()
                            for (i in target.faqList.indices) {
                                if (target.faqList[i].question.contains(
                                        target.autoCompleteView?.text.toString(),
                                        true
                                    )
                                ) {
                                    target.filteredFaqList.add(target.faqList[i])
                                }
                            }
                            target.showFaqs(target.filteredFaqList)
                        }
                    }
                    true
                } else false
            }
            else -> {
                target as OutageFragment
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // For utility type six, the customer-id search replaces the text search
                    // entirely, and the typed text is not checked.
                    if (SharedUser.isUtilityTypeSix()) {
                        target.searchByCustomerId()
                    } else {
                        if ((target.view?.findViewById<View>(R.id.edtSearch) as SCMEditText?)?.text.toString()
                                .isEmpty()
                        ) {
                            ScmAlertDialog.DialogHelper.show(target.getMlString(R.string.ML_Outages_ErrMsg_EnterCityZip), target.requireActivity())
                            target.activity?.let {
                                AppUtils.hideKeyboardFromActivity(it)
                            }
                        } else {
                            val searchCity = (target.view?.findViewById<View>(R.id.edtSearch) as SCMEditText?)?.text.toString()
                            // viewMode 2 searches through the list fragment; any other mode
                            // searches through the map fragment.
                            if (target.viewMode == 2) {
                                if (target.listFragment is MapState) {
                                    // The list fragment's isScrollEnabled picks the data set: true
                                    // filters currentOutages and false filters plannedOutages. The
                                    // choice is kept in target.initialized.
                                    target.initialized = (target.listFragment as MapState).isScrollEnabled
                                    (target.listFragment as MapState).isZoomEnabled
                                    val locations =
                                        if (target.initialized) {
                                            target.filterOutages(
                                                searchCity, OutageFragment.currentOutages
                                            )
                                        } else {
                                            target.filterOutages(
                                                searchCity, OutageFragment.plannedOutages
                                            )
                                        }

                                    // Results count only when at least one location has non-empty
                                    // subSummaries. Otherwise an outside-area dialog shows and the
                                    // clusters are left unchanged. listFragment must also
                                    // implement ClusterCallback for the cast in the else branch.
                                    val hasSubSummaries = locations.any { it.subSummaries!!.size > 0 }
                                    if (!hasSubSummaries) {
                                        ScmAlertDialog.DialogHelper.show(
                                            target.getMlString(R.string.ML_CountryZipCode_outside),
                                            target.requireActivity()
                                        )
                                        target.activity?.let {
                                            AppUtils.hideKeyboardFromActivity(it)
                                        }
                                    } else {
                                        (target.listFragment as ClusterCallback).onClustersLoaded(locations)
                                    }
                                }
                            } else {
                                if (target.mapFragment is OutageMapSearchFilter) {
                                    // isCurrentTab chooses between the bundle's outages and the
                                    // report's outages. It is saved in pendingLoad, which later
                                    // also picks the no-results message.
                                    target.pendingLoad = (target.mapFragment as OutageMapSearchFilter).isCurrentTab
                                    val currentOutages: ArrayList<OutageData>? =
                                        if (target.pendingLoad) {
                                            target.outageData.outageBundle?.outages
                                        } else {
                                            target.outageData.report?.outages
                                        }
                                    val locations = target.filterOutageData(searchCity, currentOutages)
                                    // Any match zooms the map to the matching outages and hides
                                    // the keyboard. No match shows the no-outages or
                                    // no-planned-outages message, depending on the tab.
                                    if (!locations.isEmpty()) {
                                        target.mapFragment?.zoomToOutages(locations)
                                        target.activity?.let {
                                            AppUtils.hideKeyboardFromActivity(it)
                                        }
                                    } else {
                                        if (target.pendingLoad) {
                                            ScmAlertDialog.DialogHelper.show(
                                                target.getMlString(R.string.ML_Outages_ErrMsg_NoOutages),
                                                target.requireActivity()
                                            )
                                        } else {
                                            ScmAlertDialog.DialogHelper.show(
                                                target.getMlString(R.string.ML_Outages_ErrMsg_NoPlannedOutages),
                                                target.requireActivity()
                                            )
                                        }
                                        target.activity?.let {
                                            AppUtils.hideKeyboardFromActivity(it)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Both Done and Search are consumed whichever path ran, even when a fragment
                    // type check above skipped the search.
                    true
                } else false
            }
        }
    }
}
