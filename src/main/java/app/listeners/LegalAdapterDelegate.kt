/*
 * Renders the legal-menu row of a RecyclerView as an adapter delegate. It claims items of type
 * ModuleData, inflates the menu_legal_list_cell layout, and on each bind looks up the legal,
 * sign-out and version TextViews into the shared LegalModule. Binding then rebuilds the two link
 * labels as SpannableStrings passed through UiHelpers.setUnderlineSpan, sets the version label
 * from CommonHelper, and routes taps on those two labels to the LegalListener given to the
 * constructor.
 */
package app.listeners

import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import android.support.v4.media.AbstractObservable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelnelio.tatapower.R
import app.util2.CommonHelper
import app.metrics.codec.UiHelpers

class LegalAdapterDelegate(private val listener: LegalListener) : AdapterDelegate<MutableList<AdapterItem?>>() {
    /**
     * Callbacks the host implements; each one is invoked from a click listener set in initialise.
     */
    interface LegalListener {
        fun onLegalClick()
        fun onSignOutClick()
    }

    // One module instance is shared by every view holder this delegate creates.
    private val moduleProvider = lazy { LegalModule() }

    /**
     * Picks this delegate by the item's runtime type alone; the String inside ModuleData plays no
     * part. A null item is not a ModuleData, so it returns false.
     */
    override fun isForViewType(items: MutableList<AdapterItem?>, position: Int): Boolean {
        return items[position] is LegalModule.ModuleData
    }

    override fun onBindViewHolder(items: MutableList<AdapterItem?>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // Smart-casts the holder; a holder created by another delegate would throw
        // ClassCastException here.
        holder as LegalViewHolder
        val model = items[position] as LegalModule.ModuleData
        initialise(model, holder.itemView, holder.module, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val rootView = inflater.inflate(R.layout.menu_legal_list_cell, parent, false)
        // lazy builds the LegalModule on the first call, so every holder returned after that
        // receives the same instance.
        val module = moduleProvider.value
        return LegalViewHolder(rootView, module)
    }

    class LegalViewHolder(view: View, val module: LegalModule) : BaseViewHolder(view)

    class LegalModule : AbstractObservable() {
        var legalText: TextView? = null
        var signOutText: TextView? = null
        var versionText: TextView? = null

        data class ModuleData(var data: String = "") : AdapterItem
    }

    /**
     * Reassigns the module's three view fields to the views of the row being bound, so after each
     * call they point at that row.
     */
    private fun initialise(model: LegalModule.ModuleData, view: View, module: LegalModule, listener: LegalListener) = with(module) {
        legalText = view.findViewById(R.id.txtLegal)
        signOutText = view.findViewById(R.id.txtSignOut)
        versionText = view.findViewById(R.id.txtVersion)

        module.signOutText?.let {
            // Wraps the label's current text, as set by the layout, in a SpannableString, passes
            // it through setUnderlineSpan and writes it back.
            val spanString = SpannableString(it.text.toString())
            UiHelpers.setUnderlineSpan(it, spanString, UnderlineSpan(), 0, 0)
            it.text = spanString
        }
        module.legalText?.let {
            val spanString = SpannableString(it.text.toString())
            UiHelpers.setUnderlineSpan(it, spanString, UnderlineSpan(), 0, 0)
            it.text = spanString
        }
        module.versionText?.let { it.text = CommonHelper.getAppVersionLabel() }

        // Listeners are set on every bind, replacing any listener already on the same view.
        legalText?.setOnClickListener { listener.onLegalClick() }
        signOutText?.setOnClickListener { listener.onSignOutClick() }
    }

}
