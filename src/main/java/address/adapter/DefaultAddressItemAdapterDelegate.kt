/*
 * Binds the row that marks whether an address is the default and offers an unlink action for
 * non-default ones. One lazily created DefaultAddressModule is shared by every holder, and each
 * bind re-points its two view fields at the row being bound. Non-default rows get a theme-colored,
 * underlined unlink label whose clicks go to the UnlinkClickListener. A feature flag decides
 * whether that label is visible. Default rows hide the label.
 */
package address.adapter

import android.graphics.Color
import android.support.v4.media.AbstractObservable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.features.FeatureFlags
import app.util2.ThemeUtils
import app.util2.setGone
import app.util2.showView
import com.pelnelio.tatapower.R

class DefaultAddressItemAdapterDelegate(private val delegate: UnlinkClickListener) :
    AdapterDelegate() {
    /**
     * One instance for all holders, so its fields follow the row last bound.
     */
    private val moduleProvider = lazy { DefaultAddressModule() }

    override fun isForViewType(items: Any, position: Int): Boolean =
        (items as List<*>)[position] is DefaultAddressModule.ModuleData

    override fun onBindViewHolder(
        items: Any,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as DefaultAddressViewHolder).run {
            (items as List<*>)[position].let {
                (it as DefaultAddressModule.ModuleData).let { data ->
                    module.apply {
                        // Must precede any use of the labels, which otherwise belong to another
                        // row.
                        onViewCreated(itemView)
                        // The default marker is hidden in every case.
                        defaultLabel?.setGone()
                        if (data.isDefaultAddress.not()) {
                            // When the flag is off, the label is still colored, underlined and
                            // given a listener below, but stays hidden.
                            if (FeatureFlags.isEnabled("MyAccount.ServiceAccounts.DeleteAccount"))
                                unlinkLabel?.showView()
                            else
                                unlinkLabel?.setGone()

                            unlinkLabel?.setTextColor(Color.parseColor(ThemeUtils.instance.getThemeColor()))
                            // Throws NullPointerException if the layout has no tvUnlinkAccount
                            // view.
                            val unlinkText = unlinkLabel!!
                            // toString() drops any spans from an earlier bind, so the underline
                            // never stacks. For example, "Unlink" gets one span over 0..6.
                            val underlinedText = SpannableString(unlinkText.text.toString())
                            underlinedText.setSpan(UnderlineSpan(), 0, unlinkText.text.length, 0)
                            unlinkText.text = underlinedText
                            // The listener is set only here; default rows keep any old listener,
                            // but their label is gone.
                            unlinkLabel?.setOnClickListener {
                                delegate.onUnlinkClick()
                            }
                        } else {
                            unlinkLabel?.setGone()
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val module = moduleProvider.value
        val inflater = LayoutInflater.from(parent.context)
        return DefaultAddressViewHolder(
            inflater.inflate(R.layout.default_address_item_view, parent, false),
            module
        )
    }

    class DefaultAddressViewHolder(itemView: View, val module: DefaultAddressModule) :
        BaseViewHolder(itemView)

    class DefaultAddressModule : AbstractObservable() {
        var defaultLabel: TextView? = null
        var unlinkLabel: TextView? = null

        fun onViewCreated(itemView: View) {
            defaultLabel = itemView.findViewById(R.id.tvDefault)
            unlinkLabel = itemView.findViewById(R.id.tvUnlinkAccount)
        }

        /**
         * Carries only the default flag, which picks between the two branches of the bind.
         */
        data class ModuleData(var isDefaultAddress: Boolean) : AdapterItem
    }

    /**
     * Receives the tap on the unlink label; no address data is passed along.
     */
    interface UnlinkClickListener {
        fun onUnlinkClick()
    }
}
