/*
 * Shows one demand-response entry on a detail screen. onCreateView inflates a fixed layout, and
 * onViewCreated then reads a serialized record from the fragment arguments and copies its name,
 * location and brandId into the title, subtitle and image views. The record is kept in data, which
 * is set only in onViewCreated, so it must not be read before that runs.
 */
package app.demandresponse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.billing.model.ThermostatDevice as DemandResponseDataSetPrelogin
import app.model2.AppUtils
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R

class DemandResponseDetailsFragment : BasePickerFragment() {

    lateinit var data: DemandResponseDataSetPrelogin


    companion object {}


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The image's accessibility text is a localized resource string, so it is set before the
        // record is read and does not depend on it.
        requireView().findViewById<ImageView>(R.id.iv_demand).contentDescription = getMlString(R.string.ML_Demand_response_Image)

        // The arguments must hold a record of this type under this key. A missing or null value
        // makes the non-null cast throw, and the screen fails before any text is filled in.
        data = arguments?.getSerializable("DEMANDRESPONSEDATASET") as DemandResponseDataSetPrelogin

        requireView().findViewById<SCMTextView>(R.id.tv_title)?.apply {
            text=data.name
        }
        requireView().findViewById<ImageView>(R.id.iv_demand)?.apply {
            // The brandId field is used directly as a drawable resource id, so it must hold a valid
            // resource id or the image load fails.
            setImageResource(data.brandId)
        }
        requireView().findViewById<SCMTextView>(R.id.tv_subtitle).apply {
            text = data.location
        }



    }



    override fun onCreateView(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.fragment_demandresponse_details, container, false)
        }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * The toolbar title comes from a localized resource string, not from the record's name.
     */
    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig {
        return buildToolbarHeader(AppUtils.getResourceText(R.string.ML_DRNotifications))
    }

    override fun onReset() {}
    override fun onRefresh() {}

}
