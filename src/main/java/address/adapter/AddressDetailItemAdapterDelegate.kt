/*
 * Binds one service-address detail row per InputField in a RecyclerView adapter. isForViewType
 * claims rows wrapped in AddressDetailModule.ModuleData, onCreateViewHolder inflates the cell and
 * attaches the shared module, and onBindViewHolder fills in the texts, colors, pill backgrounds
 * and click handling. A single AddressDetailModule, created lazily, is handed to every view
 * holder. Each bind first calls onViewCreated, which points the module's view fields at the row
 * being bound, so every later step in that bind works on that row's views. The required flag,
 * fieldType and the paperless state of serviceAddress decide what the row shows.
 */
package address.adapter

import android.content.Context
import android.graphics.Color
import android.support.v4.media.AbstractObservable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import accountinfo.ServiceAddress
import account.model.InputField
import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.drawable.DrawableBuilder
import app.localization.getLabel
import app.util2.ThemeUtils
import app.util2.applyPrimaryForeground
import app.util2.setGone
import app.util2.showView
import com.pelnelio.tatapower.R

class AddressDetailItemAdapterDelegate(
    private val context: Context,
    private val serviceAddress: ServiceAddress, 
    private val itemClickListener: ItemClickListener
) :
    AdapterDelegate() {
    /**
     * Every view holder gets this one instance, so its fields always refer to the most recently
     * bound row.
     */
    private val moduleProvider = lazy { AddressDetailModule() }

    /**
     * Called with the row's InputField when a required row is tapped.
     */
    interface ItemClickListener {
        fun onItemClick(data: InputField)
    }

    /**
     * Throws ClassCastException if items is not a List; any element that is not a ModuleData is
     * left to other delegates.
     */
    override fun isForViewType(items: Any, position: Int): Boolean =
        (items as List<*>)[position] is AddressDetailModule.ModuleData

    override fun onBindViewHolder(
        items: Any,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Taken from the constructor, not from itemView, so the listIconColor attribute and the
        // yellow drawable resolve against this context's theme.
        val contextView = context
        (holder as AddressDetailViewHolder).run {
            (items as List<*>)[position].let {
                (it as AddressDetailModule.ModuleData).data.let { data ->
                    module.apply {
                        // Must run first, because the shared module's fields may still point at
                        // another row's views.
                        onViewCreated(itemView)
                        titleLabel?.text = data.value
                        subtitleLabel?.text = data.subTitle
                        // The utility-type view is hidden on every bind, whatever the field type.
                        utilityTypeLabel?.setGone()

                        // The pill shows only when the field is both valid and edited; otherwise
                        // it is hidden so a recycled row does not keep it.
                        if (data.valid && data.edited) {
                            defaultLabel?.showView()
                            // A new rounded background is built on every bind rather than cached.
                            defaultLabel?.background = DrawableBuilder()
                                .rect()
                                .cornerRadius(100)
                                .solidColor(itemView.context.getColor(R.color.huc_color))
                                .build()
                            defaultLabel?.text = R.string.ML_Default.getLabel()
                        } else defaultLabel?.setGone()

                        // Only required rows get a click listener and the theme-colored subtitle.
                        // Non-required rows have any listener left from a recycled row cleared.
                        if (data.required) {
                            // When a later branch applies, it overrides the moreIcon visibility
                            // and subtitle color set here.
                            containerView?.applyPrimaryForeground()
                            containerView?.setOnClickListener { itemClickListener.onItemClick(data) }
                            moreIcon?.setGone()
                            subtitleLabel?.setTextColor(Color.parseColor(ThemeUtils.instance.getThemeColor()))
                        } else {
                            containerView?.setOnClickListener(null)
                            moreIcon?.setGone()
                            subtitleLabel?.setTextColor(
                                itemView.context.resolveColorAttribute(R.attr.scmTextColorPrimary)
                            )
                        }

                        // Field type 17 is the paperless enrollment row
                        if (it.data.fieldType == 17) {
                            paperlessEnrollView?.showView()
                            moreIcon?.setGone()
                            if (serviceAddress.paperlessEnrolled) {
                                subtitleLabel?.text = R.string.ML_Msg_UnEnroll.getLabel()
                                subtitleLabel?.setTextColor(Color.parseColor(ThemeUtils.instance.getThemeColor()))
                                paperlessStatusLabel?.text = R.string.ML_ENROLL_PAPERLESS.getLabel()
                                paperlessEnrollView?.background = DrawableBuilder()
                                    .rect()
                                    .cornerRadius(100)
                                    .solidColor(
                                        contextView.resolveColorAttribute(R.attr.listIconColor)
                                    )
                                    .build()
                            } else {
                                subtitleLabel?.text = R.string.ML_Enroll.getLabel()
                                subtitleLabel?.setTextColor(Color.parseColor(ThemeUtils.instance.getThemeColor()))
                                paperlessStatusLabel?.text =
                                    R.string.ML_ADDRESS_DETAIL_ITEM_UNENROLLED.getLabel()
                                paperlessEnrollView?.background =
                                    contextView.getDrawable(R.drawable.service_addresses_yellow_button)
                            }
                        } else {
                            paperlessEnrollView?.setGone()
                            // Only types 11 and 13 can show moreIcon, and only when required; for
                            // example, type 11 with required false ends with moreIcon gone.
                            when (data.fieldType) {
                                11 -> {
                                    if (data.required) moreIcon?.showView()
                                    else moreIcon?.setGone()
                                }

                                13 -> {
                                    if (data.required) moreIcon?.showView()
                                    else moreIcon?.setGone()
                                }

                                else -> {
                                    moreIcon?.setGone()
                                    utilityTypeLabel?.setGone()
                                }
                            }
                        }

                        // Runs after the branches above, so for type 13 the enrollMessage replaces
                        // data.subTitle. The theme color is reapplied only when the row is
                        // required; otherwise the color set at the non-required branch stays.
                        if (it.data.fieldType == 13) {
                            subtitleLabel?.text = serviceAddress.enrollMessage
                            if (it.data.required) {
                                subtitleLabel?.setTextColor(Color.parseColor(ThemeUtils.instance.getThemeColor()))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val module = moduleProvider.value
        val inflater = LayoutInflater.from(parent.context)
        return AddressDetailViewHolder(
            inflater.inflate(R.layout.address_detail_item_cell, parent, false),
            module
        )
    }

    /**
     * Holds the shared module alongside the row's view.
     */
    class AddressDetailViewHolder(itemView: View, val module: AddressDetailModule) :
        BaseViewHolder(itemView)

    /**
     * Holds references to one row's views; until onViewCreated runs they are null, and the safe
     * calls in the bind then do nothing.
     */
    class AddressDetailModule : AbstractObservable() {
        var containerView: View? = null
        var titleLabel: TextView? = null
        var subtitleLabel: TextView? = null
        var utilityTypeLabel: TextView? = null
        var moreIcon: TextView? = null
        var defaultLabel: TextView? = null
        var paperlessEnrollView: View? = null
        var paperlessStatusLabel: TextView? = null

        fun onViewCreated(itemView: View) {
            containerView = itemView
            titleLabel = itemView.findViewById(R.id.lblTitle)
            subtitleLabel = itemView.findViewById(R.id.tvSubTitle)
            moreIcon = itemView.findViewById(R.id.icMore)
            utilityTypeLabel = itemView.findViewById(R.id.icUtilityType)
            defaultLabel = itemView.findViewById(com.karumi.dexter.R.id.icon)
            defaultLabel = itemView.findViewById(R.id.tvDefault)
            paperlessEnrollView =
                itemView.findViewById(R.id.llPaperlessEnrollUnEnroll)
            paperlessStatusLabel =
                itemView.findViewById(R.id.tvPaperlessStatus)
            itemView.findViewById<View>(R.id.clAccountView)
        }

        /**
         * Wraps an InputField so isForViewType can recognise this delegate's rows.
         */
        data class ModuleData(var data: InputField) : AdapterItem
    }
}

// Resolves a theme color attribute, or -1 when it does not hold a color
private fun Context.resolveColorAttribute(attr: Int): Int {
    val value = TypedValue()
    // With resolveRefs true, a reference to a plain color resource resolves to its color value,
    // while a reference to a color state list does not fall in the color range.
    theme.resolveAttribute(attr, value, true)
    // A -1 result, used as a color int, renders as opaque white.
    return if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) value.data else -1
}
