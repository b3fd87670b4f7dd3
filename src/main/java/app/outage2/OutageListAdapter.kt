/*
 * Feeds an ExpandableListView with outage counts. Each OutageSummary in outages is a group row
 * showing its state name, and its subSummaries are the child rows, labelled by city or zip code
 * depending on useEnglish. Both kinds of row show accountsAffected and totalCustomers. Each child
 * row wires its eye view to ActionClickListener type 0, which hands that child's coordinates to
 * mapListener, and group headers alternate between two theme colours by position.
 */
package app.outage2

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.LinearLayout
import android.widget.TextView
import app.outage.data.OutageSummary
import outage.map.MarkerCallback
import com.pelnelio.tatapower.R

class OutageListAdapter(
    var context: Context,
    outageList: ArrayList<OutageSummary>?
) : BaseExpandableListAdapter() {

    var mapListener: MarkerCallback? = null
    /**
     * The constructor accepts a nullable list but needs a non-null one; passing null throws here.
     */
    var outages: ArrayList<OutageSummary> = outageList!!
    /**
     * This is read with !! in getChildView, so it must not be null while children are bound.
     */
    var useEnglish: Boolean? = true
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return this.outages[groupPosition].subSummaries[childPosition]
    }

    /**
     * Ids are plain positions, consistent with hasStableIds returning false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val summary = getChild(groupPosition, childPosition) as OutageSummary
        // A recycled row is reused; otherwise a new one is inflated without a parent.
        val view = convertView ?: (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.list_group_item_view, null)
        val txtName = view.findViewById<TextView>(R.id.txtStateName)
        val txtOut = view.findViewById<TextView>(R.id.txtOut)
        val txtServed = view.findViewById<TextView>(R.id.txtServed)
        // true shows cityName and false shows zipCode.
        if (this.useEnglish!!) {
            txtName.text = summary.cityName
        } else {
            txtName.text = summary.zipCode
        }
        // A fresh listener is attached on every bind, so a recycled row always points at its
        // current summary.
        view.findViewById<View>(R.id.tvEye)?.setOnClickListener(
            ActionClickListener(this, summary, 0)
        )
        // Only a recycled row is made visible here; a newly inflated row keeps the visibility set
        // in list_group_item_view.
        convertView?.findViewById<View>(R.id.tvEye)?.setVisibility(View.VISIBLE)
        txtOut.text = summary.accountsAffected.toString()
        txtServed.text = summary.totalCustomers.toString()
        return view
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return this.outages[groupPosition].subSummaries.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return this.outages[groupPosition]
    }

    override fun getGroupCount(): Int {
        return this.outages.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val summary = getGroup(groupPosition) as OutageSummary
        var view = convertView
        // Alternate header background colours between odd and even groups
        if (groupPosition % 2 == 1) {
            if (view == null) {
                view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.list_group, null)
            }
            val header = view?.findViewById<LinearLayout>(R.id.llListHeader)
            if (header != null) {
                val typedValue = TypedValue()
                var color = -1
                this.context.theme.resolveAttribute(R.attr.scmOutageListColor, typedValue, true)
                // If the theme attribute does not resolve to a colour-int type, color stays -1,
                // which as an ARGB value is opaque white.
                if (typedValue.type < TypedValue.TYPE_FIRST_COLOR_INT || typedValue.type > TypedValue.TYPE_LAST_COLOR_INT) {
                    color = -1
                } else {
                    color = typedValue.data
                }
                header.setBackgroundColor(color)
            }
        } else {
            if (view == null) {
                view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.list_group, null)
            }
            val header = view?.findViewById<View>(R.id.llListHeader)
            if (header != null) {
                val typedValue = TypedValue()
                var color = -1
                this.context.theme.resolveAttribute(R.attr.uiBackgroundColor, typedValue, true)
                if (typedValue.type < TypedValue.TYPE_FIRST_COLOR_INT || typedValue.type > TypedValue.TYPE_LAST_COLOR_INT) {
                    color = -1
                } else {
                    color = typedValue.data
                }
                header.setBackgroundColor(color)
            }
        }
        // The !! holds because both branches inflate a view when convertView is null.
        val txtName = view!!.findViewById<TextView>(R.id.txtStateName)
        val txtOut = view.findViewById<TextView>(R.id.txtOut)
        val txtServed = view.findViewById<TextView>(R.id.txtServed)
        // Group rows hide the eye view, but only on recycled rows. INVISIBLE keeps the view's
        // space in the layout.
        convertView?.findViewById<View>(R.id.tvEye)?.setVisibility(View.INVISIBLE)
        txtName.text = summary.stateName
        txtOut.text = summary.accountsAffected.toString()
        txtServed.text = summary.totalCustomers.toString()
        return view
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * This setter does not notify the list, so visible rows change only when they are next
     * rebound.
     */
    public fun setUseEnglish(value: Boolean) {
        this.useEnglish = value
    }
}
