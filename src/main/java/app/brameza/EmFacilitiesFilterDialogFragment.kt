/*
 * Shows a full-screen dialog that lists the facility selections passed in through the fragment
 * arguments, with a toolbar whose only action closes it. Launcher.show attaches a bundle to a new
 * fragment. onViewCreated reads the "FACILITES_LIST" parcelable list, wraps each entry in a
 * FacilityTypeModule.ModuleData and gives the items to an ItemAdapter. The binding is created in
 * onCreateView and cleared in onDestroy, and onViewCreated relies on it being non-null.
 */
package app.brameza

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterItem
import app.adapter.AnyItemTypeRegistry as ItemTypeRegistry
import app.adapter.ItemAdapter
import app.base2.BaseDialogFragment
import app.base2.ToolbarViews
import app.base2.ToolbarViews.ToolbarConfig
import app.booking.FacilityTypeAdapterDelegate
import app.booking.FacilityTypeAdapterDelegate.FacilityTypeModule
import app.booking3.Selection2
import app.model2.LocalizedStrings
import app.util2.gone
import app.util2.show
import com.pelnelio.tatapower.R
import com.pelnelio.tatapower.databinding.EmFacilitiesFilterBinding
import decoration.DividerDecoration

class EmFacilitiesFilterDialogFragment : BaseDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroy; the force-unwrap in onViewCreated depends
     * on onCreateView having run first.
     */
    private var binding: EmFacilitiesFilterBinding? = null

    /**
     * Shows a new instance with the given arguments each time.
     */
    class Launcher {
        fun show(
            fragmentManager: FragmentManager, bundle: Bundle?
        ) {
            // A fresh fragment object is created on every call.
            EmFacilitiesFilterDialogFragment().apply { arguments = bundle }.show(fragmentManager, "EmChargingStationFilterFragment")
        }

    }

    companion object {
        /**
         * The Launcher holds no state, so one shared instance serves every caller.
         */
        val launcher = Launcher()
    }

    /**
     * Replaced from the arguments in onViewCreated; it starts empty, so a missing bundle or key
     * leaves nothing to show.
     */
    private var facilities = ArrayList<Selection2>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the dialog is built; with the MATCH_PARENT window size applied in onStart,
        // the dialog covers the whole screen.
        setStyle(STYLE_NORMAL, R.style.AppTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = EmFacilitiesFilterBinding.inflate(inflater, container, false)
        return binding?.root
    }


    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Sized in onStart because the dialog's window exists by then; the call repeats on every
        // start.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        val toolbarTitle = LocalizedStrings.getResourceText(R.string.ML_Facilities)
        val toolbarConfig = ToolbarConfig().apply {
            // The left icon's click lambda only dismisses the dialog; the localized close text is
            // passed as a second argument next to the icon text.
            ToolbarConfig.withLeftIcon(this, getString(R.string.scm_cross_icon), {
                dismiss()
            }, 1, LocalizedStrings.getResourceText(R.string.ML_Close), 0, 16)
            ToolbarConfig.withCenterText(this, toolbarTitle)

        }

        (context as? Activity)?.let {
            // The toolbar is applied only when the host context is an Activity.
            ToolbarViews.layoutHelper.applyToolbarToView(
                it, toolbarConfig, v
            )
        }
        // Either a null bundle or an absent key falls back to an empty list instead of failing.
        facilities = arguments?.getParcelableArrayList("FACILITES_LIST")?: ArrayList()
        with(binding!!) {
            rcvFacilitiesTypes.setHasFixedSize(true)
            rcvFacilitiesTypes.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            rcvFacilitiesTypes.addItemDecoration(DividerDecoration(rcvFacilitiesTypes.context, 0, false, false, 0f, 0f, 126))
            rcvFacilitiesTypes.itemAnimator = DefaultItemAnimator()

            val items = ArrayList<AdapterItem>()
            // One adapter item per Selection2, in the order the list was passed.
            facilities.forEach { facilityType -> items.add(FacilityTypeModule.ModuleData(facilityType)) }
            // Example: an empty facilities list hides the RecyclerView, but the adapter below is
            // still attached.
            if(items.size == 0){
                rcvFacilitiesTypes.gone()
            } else{
                rcvFacilitiesTypes.show()
            }
            rcvFacilitiesTypes.adapter = ItemAdapter(
                items, ItemTypeRegistry(). apply{
                    // One delegate is registered, under key 3, with the fragment's context.
                    add(3, FacilityTypeAdapterDelegate(requireContext()))
                })
        }
    }
}
