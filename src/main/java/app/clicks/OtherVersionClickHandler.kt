package app.clicks

import account.AccountFragment
import account.AccountPopupListener
import android.view.View
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMEditText
import com.pelnelio.scm.module.dashboard.view.DashboardActivity
import com.pelnelio.scm.module.outage.view.interfaces.OutageListCallback
import com.pelnelio.scm.module.outage.view.interfaces.OutageMapCallback
import outage.map.OutageMapSearchFilter
import com.pelnelio.scm.module.outage.view.interfaces.OutageSearchFilterListener
import com.pelnelio.tatapower.R
import home.HomeRedirectFragment
import menu.MenuPopup
import outage.OutageSearchFragment
import picker.MediaPickerView
import popup.OptionsPopup
import popup.PopupItem
import profile.UnknownProfileFragment
import request.ActionSheet
import request.FilterFragment
import search.SearchFragment
import settings.SettingsInfoFragment
import app.util2.AppUtils
import app.util2.AppUtils as KeyboardUtils
import app.util2.ScmAlertDialog.AlertController as MessageDialog

/**
 * Branches of another version's merged click dispatcher, moved out of ClickHandler unchanged:
 * nothing calls these action ids and the classes they cast to exist nowhere in this app.
 */
class OtherVersionClickHandler(@JvmField val owner: Any?, @JvmField val actionId: Int) : View.OnClickListener {
    /**
     * Each actionId casts owner to its own type, so a mismatch throws ClassCastException. Ids not
     * listed do nothing.
     */
    override fun onClick(v: View) {

        when(actionId) {
            12->{
                val owner =owner as AccountFragment

                val ad = OptionsPopup(owner.context)
                // The listener is set before show, so a picked item goes to AccountPopupListener.
                ad.listener = AccountPopupListener(owner)
                // mode 1 lists settings and support items unconditionally and adds billing and
                // payment last unless selectedTab is 4; mode 2 puts billing and payment near the
                // top and shows settings onward only when MODULE_FROM is 0, 2 or absent. Any other
                // mode shows no popup.
                if (owner.mode==1)
                {
                    val list = ArrayList<PopupItem>()
                    // Every item read here must be non-null; a missing one throws
                    // NullPointerException before the popup shows.
                    list.add(owner.accountItem!!.popupItem)
                    list.add(owner.profileItem!!.popupItem)
                    list.add(owner.usageItem!!.popupItem)
                    list.add(owner.serviceItem!!.popupItem)
                    list.add(owner.outageItem!!.popupItem)
                    list.add(owner.settingsItem!!.popupItem)
                    // The solar item appears only when the feature mode is 1.
                    if (AppUtils.getFeatureMode() == 1) {
                        list.add(owner.solarItem!!.popupItem)
                    }

                    list.add(owner.notificationItem!!.popupItem)
                    list.add(owner.feedbackItem!!.popupItem)
                    list.add(owner.helpItem!!.popupItem)
                    list.add(owner.logoutItem!!.popupItem)
                    if (owner.selectedTab != 4) {
                        list.add(owner.billingItem!!.popupItem)
                        list.add(owner.paymentItem!!.popupItem)
                    }
                    ad.show(list)

                }
                else if (owner.mode==2)
                {
                    val list = ArrayList<PopupItem>()
                    // In mode 2, billing follows profile and payment follows usage, ahead of
                    // service and outage.
                    list.add(owner.accountItem!!.popupItem)
                    list.add(owner.profileItem!!.popupItem)
                    list.add(owner.billingItem!!.popupItem)
                    list.add(owner.usageItem!!.popupItem)
                    list.add(owner.paymentItem!!.popupItem)
                    list.add(owner.serviceItem!!.popupItem)
                    list.add(owner.outageItem!!.popupItem)
                    // Missing arguments and an absent key both read as 0, so either one shows the
                    // settings group.
                    if ((owner.getArguments()?.getInt("com.pelnelio.scm.MODULE_FROM") ?: 0) == 0 ||
                        (owner.getArguments()?.getInt("com.pelnelio.scm.MODULE_FROM") ?: 0) == 2
                    ) {
                        list.add(owner.settingsItem!!.popupItem)
                        if (AppUtils.getFeatureMode() == 1) {
                            list.add(owner.solarItem!!.popupItem)
                        }
                        list.add(owner.notificationItem!!.popupItem)
                        list.add(owner.feedbackItem!!.popupItem)
                        list.add(owner.helpItem!!.popupItem)
                        list.add(owner.logoutItem!!.popupItem)
                    }
                    ad.show(list)
                }


            }

            0-> {
                val owner =owner as AdvanceBooking


                val ad = OptionsPopup(owner.context)
                ad.listener = AdvanceBookingPopupListener(owner)
                val list = ArrayList<PopupItem>()
                // The booking item is always first, and cancel, when present, is last.
                list.add(owner.bookingItem!!.popupItem)

                // The cancel option is offered only while bookingStatus is 3.
                if (owner.bookingStatus == 3) {
                    list.add(owner.cancelItem!!.popupItem)
                }

                ad.show(list)
            }

            2->{
                val owner =owner as FilterFragment

                // The selection is cleared before the adapters and chips refresh, so they redraw
                // without it. onFiltersCleared runs last, on views already reset.
                owner.selectedFilters.clear()
                owner.filterAdapter?.notifyDataSetChanged()
                owner.selectedFilterAdapter?.notifyDataSetChanged()
                owner.chipGroup?.clearCheck()
                owner.onFiltersCleared()
            }

            4->{
                // A null owner is accepted; the click then does nothing.
                val owner =owner as ActionSheet.Callback?

                owner?.onAction()
            }

            5->{
                val owner =owner as UnknownProfileFragment

                owner.let {
                    // Nothing happens when popupDialog is null.
                    owner.popupDialog?.e1()
                }
            }

            7->{
                val owner =owner as SettingsInfoFragment


                owner.closeScreen()
            }

            8->{
                val owner =owner as OutageSearchFragment



                // Central users search without the empty-input check below.
                if (SharedUser.isCentral()) {
                    owner.onSearchClicked()
                } else {
                    val searchView = owner.findCachedViewById(R.id.edtSearch) as SCMEditText?
                    if (searchView?.text.toString().length == 0) {
                        // Empty input shows the enter-city-or-zip message and hides the keyboard;
                        // no search runs.
                        MessageDialog.show(
                            owner.getLabel(R.string.ML_Outages_ErrMsg_EnterCityZip),
                            owner.requireActivity()
                        )
                        owner.activity?.let {
                            KeyboardUtils.hideKeyboard(it)
                        }
                    } else {
                        val searchView2 = owner.findCachedViewById(R.id.edtSearch) as SCMEditText?
                        val str = searchView2?.text.toString()
                        // viewMode 2 filters the list view by area; any other mode filters the map
                        // by outage. The search runs only when the fragment present implements the
                        // matching filter interface, otherwise the click does nothing.
                        if (owner.viewMode == 2) {
                            val listFragment = owner.listFragment
                            if (listFragment is OutageSearchFilterListener) {
                                // Current or planned is read from the list fragment and stored on
                                // owner before the search runs, so the filter below uses that
                                // choice.
                                owner.listShowsCurrentOutages = listFragment.isCurrentSelected()
                                (owner.listFragment as OutageSearchFilterListener).onSearch()
                                val arrayList2 = if (owner.listShowsCurrentOutages) {
                                    owner.filterOutageAreas(str, OutageSearchFragment.CURRENT_OUTAGES)
                                } else {
                                    owner.filterOutageAreas(str, OutageSearchFragment.PLANNED_OUTAGES)
                                }
                                // An area counts as a match only when it holds at least one
                                // outage; areas that match the text but are empty do not stop the
                                // "outside" message.
                                var found = false
                                for (area in arrayList2) {
                                    if (area.outageList.size > 0) {
                                        found = true
                                        break
                                    }
                                }
                                // With no matching outage the method returns before the list is
                                // updated, so earlier results stay. Otherwise listFragment must
                                // also implement OutageListCallback, or the cast below throws.
                                if (!found) {
                                    MessageDialog.show(
                                        owner.getLabel(R.string.ML_CountryZipCode_outside),
                                        owner.requireActivity()
                                    )
                                    owner.activity?.let {
                                        KeyboardUtils.hideKeyboard(it)
                                    }
                                    return
                                }
                                (owner.listFragment as OutageListCallback).onOutageAreasFound(arrayList2)
                                return
                            }
                        } else {
                            val mapFragment = owner.mapFragment
                            if (mapFragment is OutageMapSearchFilter) {
                                owner.mapShowsCurrentOutages = mapFragment.isCurrentOutagesShown()
                                val arrayList = if (owner.mapShowsCurrentOutages) {
                                    // A missing current or planned section passes a null list to
                                    // searchOutages.
                                    owner.outageResponse.current?.outageList
                                } else {
                                    owner.outageResponse.planned?.plannedOutageList
                                }
                                val arrayList3 = owner.searchOutages(str, arrayList)
                                // Results are passed on only when non-empty. mapFragment must then
                                // also implement OutageMapCallback, or the cast throws.
                                if (!arrayList3.isEmpty()) {
                                    (owner.mapFragment as OutageMapCallback).showOutages(arrayList3)
                                    owner.activity?.let {
                                        KeyboardUtils.hideKeyboard(it)
                                    }
                                } else {
                                    // The empty result message depends on whether current or
                                    // planned outages were being searched.
                                    if (owner.mapShowsCurrentOutages) {
                                        MessageDialog.show(
                                            owner.getLabel(R.string.ML_Outages_ErrMsg_NoOutages),
                                            owner.requireActivity()
                                        )
                                    } else {
                                        MessageDialog.show(
                                            owner.getLabel(R.string.ML_Outages_ErrMsg_NoPlannedOutages),
                                            owner.requireActivity()
                                        )
                                    }
                                    // The keyboard is hidden on both outcomes of a map search.
                                    owner.activity?.let {
                                        KeyboardUtils.hideKeyboard(it)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            18->{
                val owner =owner as HomeRedirectFragment

                val context = owner.getContext()
                // Without a context a null intent is passed to startActivity.
                owner.startActivity(if (context != null) DashboardActivity.newIntent(context, null) else null)
            }

            23->{
                val owner =owner as MenuPopup

                // 8388613 is the value of Gravity.END, so the menu opens at the end edge.
                owner.show(8388613)
            }

            24->{
                // The non-null cast throws if edtSearch is not found.
                val owner =owner as SearchFragment

                (owner.findCachedViewById(R.id.edtSearch) as SCMEditText).requestFocus()
            }

            28->{
                val owner =owner as MediaPickerView.PickerListener

                owner.openMediaPicker()
            }
        }

    }

}
