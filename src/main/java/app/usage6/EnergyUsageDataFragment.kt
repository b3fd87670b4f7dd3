/*
 * Shows an energy usage data screen with three rows, for meter, from date and till date. Each row
 * is a container whose title and subtitle views are looked up inside it. onViewCreated binds the
 * rows, tints them with the primary foreground and fills placeholder texts. It then seeds a single
 * default meter option when none were supplied and attaches click listeners. The subtitle views,
 * selectedOption, options and both dates are public; the view fields stay null until onViewCreated
 * runs.
 */
package app.usage6

import app.util2.applyPrimaryForeground
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.actions.ClickDispatcher
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.callbacks2.LabelProvider
import app.profile3.ActionClickListener
import app.util2.ModuleMenu
import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.scm.application.chooser.OptionItemImpl
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.tatapower.R
import java.util.Date

class EnergyUsageDataFragment : BasePickerFragment(), LabelProvider {

    companion object

    private var selectMeterView: View? = null
    private var selectMeterTitle: TextView? = null
    @JvmField
    var selectMeterSubtitle: TextView? = null
    private var fromDateView: View? = null
    private var fromDateTitle: TextView? = null
    @JvmField
    var fromDateSubtitle: TextView? = null
    private var tillDateView: View? = null
    private var tillDateTitle: TextView? = null
    @JvmField
    var tillDateSubtitle: TextView? = null
    @JvmField
    var selectedOption: OptionItemImpl? = null
    var options: ArrayList<OptionItem>? = null
    /**
     * Both dates start as the moment the fragment is constructed, not at midnight.
     */
    var fromDate: Date = Date()
    @JvmField
    var tillDate: Date = Date()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each row container holds its own lblTitle and tvSubTitle. The child lookups are scoped
        // to the container so they do not return the first match in the whole view.
        selectMeterView = requireView().findViewById<View>(R.id.clSelectMeter)
        selectMeterTitle = selectMeterView?.findViewById<TextView>(R.id.lblTitle)
        selectMeterSubtitle = selectMeterView?.findViewById<TextView>(R.id.tvSubTitle)

        fromDateView = requireView().findViewById<View>(R.id.clFromDate)
        fromDateTitle = fromDateView?.findViewById<TextView>(R.id.lblTitle)
        fromDateSubtitle = fromDateView?.findViewById<TextView>(R.id.tvSubTitle)

        tillDateView = requireView().findViewById<View>(R.id.clTillDate)
        tillDateTitle = tillDateView?.findViewById<TextView>(R.id.lblTitle)
        tillDateSubtitle = tillDateView?.findViewById<TextView>(R.id.tvSubTitle)


        selectMeterView?.applyPrimaryForeground()



        tillDateView?.applyPrimaryForeground()
        fromDateView?.applyPrimaryForeground()

        selectMeterTitle?.text = "Select Meter"
        selectMeterSubtitle?.text = "Electric 888-888-8888"

        tillDateTitle?.text = "From Date"
        tillDateSubtitle?.text = "1 May 2019"

        fromDateTitle?.text = "Till Date"
        fromDateSubtitle?.text = "30 Jun 2019"



        // Without options the list starts with the meter the row shows, and that meter is selected.
        if (options.isNullOrEmpty()) {
            // A single option with id "1" is created. The cast is needed because options holds the
            // OptionItem interface type while selectedOption is typed OptionItemImpl.
            options = arrayListOf(OptionItemImpl("1", "Electric", "888-888-8888"))
            selectedOption = options!![0] as OptionItemImpl
        }

        // Sets the Next button label through its ML key; the safe call skips this when no btnNext
        // view is found.
        requireView().findViewById<SCMButton>(R.id.btnNext)?.setMLKey(R.string.ML_UserRegistration_Btn_Next)

        // The meter and from-date rows dispatch clicks through ClickDispatcher with different
        // codes, while the till-date row uses ActionClickListener.
        selectMeterView?.setOnClickListener(
            ClickDispatcher(this, 7)
        )
        tillDateView?.setOnClickListener(
            ActionClickListener(this)
        )
        fromDateView?.setOnClickListener(
            ClickDispatcher(this, 6)
        )

    }

    /**
     * The toolbar title comes from the module menu entry keyed USAGE_ENERGY_USAGE_DATA.
     */
    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig? {
        return buildToolbarHeader(
            ModuleMenu.getModuleTitle("USAGE_ENERGY_USAGE_DATA")
        )
    }

    override fun getLabel(): String {
        return "Energy Usage Data"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching, because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.energy_usage_data_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onReset() {
    }

    override fun onRefresh() {
    }
}
