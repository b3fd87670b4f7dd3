/*
 * Extends BasePickerFragment with a profile picker sheet, a view cache and a bus listener for
 * profile changes. Between onAttach and onDetach the fragment listens on code 17 and passes each
 * event's Boolean payload to onUserProfileChanged. showProfileSelectionSheet lists the lazily
 * loaded profile options with the current profile moved to the front. A pick stores the profile in
 * ProfileManager, calls onProfileSelected and closes the sheet, and cachedItems is emptied in
 * onDestroyView through clearViewCache.
 */
package app.base2

import android.content.Context
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.profile.selection.ProfileAdapter
import analytics.Analytics
import livebus.Event
import livebus.EventCallback
import app.callbacks2.EventListener
import decoration.DividerDecoration as ListDividerDecoration
import app.immutable.ProfileManager
import app.ui.options.OptionSelectListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.scm.galnotec.home_ev.view.ShowOnGoingChargingListener
import com.pelnelio.tatapower.R

abstract class BaseBottomSheetFragment : BasePickerFragment() {
    var cachedItems = LinkedHashMap<Any, Any>()
    /**
     * Loaded once on first access and reused afterwards, so the reordering done in
     * showProfileSelectionSheet persists across later openings of the sheet.
     */
    private val userOptions : ArrayList<OptionItem> by lazy {
        ProfileManager.getProfileOptions(false)
    }

    private var profileChangeListener = ProfileEventListener()

    private inner class ProfileEventListener : EventCallback() {
        override fun onEvent(event: Event) {
            // The payload is cast without a check, so a non-Boolean payload throws
            // ClassCastException.
            onUserProfileChanged(event.payload as Boolean)
        }
    }

    open fun onUserProfileChanged(includeSharedResidence: Boolean) {

    }

    /** Called after a profile is picked in the profile sheet, before the sheet closes. */
    open fun onProfileSelected() {
    }

    fun findChargingListener(): ShowOnGoingChargingListener? {
        var listener : ShowOnGoingChargingListener? = null
        // The check is for EventListener but the cast is to ShowOnGoingChargingListener, so a
        // parent implementing only the first yields null.
        if(parentFragment is EventListener) {
            listener = parentFragment as? ShowOnGoingChargingListener
        } else if(context is EventListener) {
            listener = context as? ShowOnGoingChargingListener
        }

        return listener
    }

    fun getUserProfileOptions() : ArrayList<OptionItem>
    {
        // Returns the lazily held list itself, so callers see, and can change, the order the sheet
        // uses.
        return this.userOptions
    }

     fun showProfileSelectionSheet() {
        val view = layoutInflater.inflate(R.layout.em_profile_selection_bottomsheet_dialog, null)
        val dialog = BottomSheetDialog(requireActivity())
        dialog.apply {
            window?.let{ window->
                window.setBackgroundDrawableResource(android.R.color.transparent)
            }
            setContentView(view)
            setCancelable(false)
            setCanceledOnTouchOutside(true)  //cancel the dialog by touch outside of the dialog screen.
        }

        var adapter: ProfileAdapter? = null
        // Holds at most the one current selection and is passed to ProfileAdapter to mark the
        // chosen row; it starts empty when no profile is selected.
        val selected = ArrayList<OptionItem>()
        ProfileManager.getSelectedProfile()?.let { selected.add(it.toOptionItem()) }

        val cvUserProfile = dialog.findViewById<CardView>(
            R.id.cvUserProfile)
        cvUserProfile?.let { styleCardView(it) }

        val itvCancel = dialog.findViewById<TextView>(R.id.itvCancel)
        val rcvOptions = dialog.findViewById<RecyclerView>(R.id.rcvOptions)

        itvCancel?.setOnClickListener { dialog.dismiss() }

        val lm = LinearLayoutManager(context)
        rcvOptions?.layoutManager = lm
        val listener = object : OptionSelectListener {
            // A pick replaces the selection and stores the matching profile only if ProfileManager
            // finds one; onProfileSelected still runs when nothing matched.
            override fun onOptionSelected(item: OptionItem) {
                selected.clear()
                selected.add(item)

                val profile = ProfileManager.findProfile(item.getOptionId(), false)
                if(profile != null) {
                    ProfileManager.setSelectedProfile(profile)
                }
                onProfileSelected()
                adapter?.notifyDataSetChanged()
                dialog.dismiss()
            }
        }

        // make selected option first
            val defaultTypeOptionIndex = getUserProfileOptions().indexOfFirst{
                // Ids are compared ignoring case; with no selected profile the comparison is
                // against null, which never matches.
                it.getOptionId().equals(ProfileManager.getSelectedProfile()?.getProfileId(), true)
            }

            // Moves the match to index 0 of the cached list itself; for example, options [A, B, C]
            // with B selected become [B, A, C] and keep that order next time.
            if(defaultTypeOptionIndex != -1) {
                val item = getUserProfileOptions().removeAt(defaultTypeOptionIndex)
                getUserProfileOptions().add(0, item)
            }

        val adp = ProfileAdapter(
            getUserProfileOptions(),
            selected,
            listener
        )
        adapter = adp

        rcvOptions?.apply {
            // Adds a divider decoration to the RecyclerView of the sheet built on this call.
            addItemDecoration(ListDividerDecoration(context, 0, true, false, 0f, 0f, 100))
        }

        rcvOptions?.adapter = adapter
        dialog.show()
    }

    /**
     * The registration lasts from attach to detach, so profile events still arrive while the view
     * is destroyed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        Analytics.register(
            17,
            this,
            profileChangeListener
        )
    }

    override fun onDetach() {
        super.onDetach()
        Analytics.unregister(
            17,
            profileChangeListener
        )
    }

    /**
     * Empties cachedItems; onDestroyView calls it so that cached entries don't outlive the view.
     */
    override fun clearViewCache() {
        cachedItems.clear()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
    companion object{
        const val DEFAULT_INDEX = 0
    }
}
