/*
 * Renders one card row per ModuleData item in a RecyclerView list, showing its status, selected
 * wallet and payment section. onCreateViewHolder inflates the row and gives every holder the same
 * lazily created module. onBindViewHolder then re-derives every label, colour, image and
 * background from the item's WalletCard each time a row is bound. Tapping the wallet selection
 * area hands that card to the Listener.
 */
package rfid.adapter.delegate

import android.graphics.BitmapFactory
import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.tatapower.R
import com.pelnelio.tatapower.databinding.EmRfidCardItemCellBinding as RowClickBinding
import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.drawable.DrawableBuilder
import app.util2.capitalizeFirst
import extensions.getAttributeColor
import app.util2.AppUtils.Companion.isEmptyValue
import app.util2.setGone
import app.util2.showView
import app.util2.trimToEmpty
import labels.getResourceText
import app.rfid.WalletCard

/**
 * listener is a var and can be replaced after creation, but each bound row keeps whichever
 * listener was current when it was bound.
 */
class RFIDAdapterDelegate(var listener: Listener) :
    AdapterDelegate() {

    /**
     * Receives the WalletCard of the row whose wallet selection area was tapped.
     */
    interface Listener {
        fun onDetailsSelected(walletCard: WalletCard)
    }

    /**
     * Only groups the ModuleData type; onCreateViewHolder passes one lazily created instance of it
     * to every holder.
     */
    class MyAdapterDelegateModule : AbstractObservable() {
        /**
         * Compared by value: two items are equal when their cards are equal and their lists hold
         * equal elements in the same order, since ArrayList equality is positional.
         */
        class ModuleData(
            val rfidDetailsData: WalletCard,
            val paymentMethodsList: ArrayList<String>
        ) :
            AdapterItem {
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is ModuleData) {
                    return false
                }
                if (rfidDetailsData != other.rfidDetailsData) {
                    return false
                }
                if (paymentMethodsList != other.paymentMethodsList) {
                    return false
                }
                return true
            }

            /**
             * Combines both field hashes so that equal items hash equally; for example card hash 2
             * and list hash 5 give 31 * 2 + 5 = 67.
             */
            override fun hashCode(): Int {
                return 31 * rfidDetailsData.hashCode() + paymentMethodsList.hashCode()

            }

            override fun toString(): String {
                return "ModuleData(rfidDetailsData=$rfidDetailsData, paymentMethodsList=$paymentMethodsList)"
            }

        }
    }

    /**
     * Keeps only the view and the shared module; binding reads everything from the list item, not
     * from the holder.
     */
    class CardViewHolder(
        view: View,
        val module: MyAdapterDelegateModule
    ) : BaseViewHolder(view)

    /**
     * Built on the first onCreateViewHolder call and then reused, so all holders from this
     * delegate share one instance.
     */
    private val module = lazy { MyAdapterDelegateModule() }

    /**
     * Requires items to be a List, since the cast throws otherwise, and claims only positions
     * holding ModuleData.
     */
    override fun isForViewType(items: Any, position: Int): Boolean =
        (items as List<*>)[position] is MyAdapterDelegateModule.ModuleData

    override fun onBindViewHolder(
        items: Any,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<*>
    ) {
        // The casts assume holders come from onCreateViewHolder below and that the inflated
        // layout's root is a CardView.
        val viewHolder = (holder as CardViewHolder)
        val moduleData = (items as List<*>)[position] as MyAdapterDelegateModule.ModuleData
        val itemView = viewHolder.itemView as CardView
        // The binding is rebuilt from the item view on every bind rather than being cached in the
        // holder.
        val bindings = RowClickBinding.bind(itemView)
        val rfidData = moduleData.rfidDetailsData
        // the click handler keeps the listener that was set at bind time
        val listener = this.listener
        bindings.apply {

            // Clears any handler left from a previous item, since recycled views keep their old
            // listeners.
            itvArrowDown.setOnClickListener(null)


            // The payment section shows only when the status is not "ASSIGNED" (ignoring case) and
            // the list is non-empty: "ACTIVATED" with one method shows it, while "ASSIGNED" hides
            // it whatever the list holds.
            if (rfidData.status.equals("ASSIGNED", true).not() && moduleData.paymentMethodsList.isEmpty()
                    .not()
            ) {
                llPaymentMethod.showView()
                rlWalletSelection.showView()
                (lineDividerLayout.root as View).showView()
            } else {
                llPaymentMethod.setGone()
                rlWalletSelection.setGone()
                (lineDividerLayout.root as View).setGone()
            }

            itvArrowDown.setOnClickListener {
            }
            tvOrganisationName.text = rfidData.extraInfo
            tvCardNumber.text = rfidData.rfid

            // Remark checks come first and ignore case, so a card blocked by admin reads as
            // Blocked whatever its status; status matching is exact and case-sensitive, and an
            // unknown status yields an empty label. The chosen text is lowercased before
            // capitalizeFirst.
            tvStatusText.text =
                when {
                    rfidData.remark?.equals("BLOCKED BY ADMIN", true) == true -> {
                        getResourceText(R.string.ML_Blocked)
                    }
                    rfidData.remark?.equals("BLOCKED DUE TO EXPIRY", true) == true -> {
                        getResourceText(R.string.ML_Expired)
                    }
                    else -> {
                        when (rfidData.status) {
                            "ACTIVATED" -> {
                                getResourceText(R.string.ML_Active)
                            }
                            "ASSIGNED" -> {
                                getResourceText(R.string.ML_Linked)
                            }
                            "BLOCKED" -> {
                                getResourceText(R.string.ML_Disabled)
                            }
                            else -> {
                                ""
                            }

                        }
                    }
                }.lowercase().capitalizeFirst()

            // Colour depends on status alone, so a card whose remark overrides the label still
            // gets its status colour, for example the "ACTIVATED" colour with a Blocked label.
            tvStatusText.setTextColor(

                when (rfidData.status) {
                    "ACTIVATED" -> {
                        ContextCompat.getColor(
                            GlobalAccess.getGlobalAppContext(), R.color.textColorBlack1
                        )
                    }
                    "ASSIGNED" -> {
                        itemView.context.getAttributeColor(R.attr.uiBackgroundColor)
                    }
                    "BLOCKED" -> {
                        ContextCompat.getColor(
                            GlobalAccess.getGlobalAppContext(), R.color.textColorBlack1
                        )
                    }
                    else -> {
                        ContextCompat.getColor(
                            GlobalAccess.getGlobalAppContext(), R.color.white
                        )
                    }
                }
            )

            // "ACTIVATED" and "ASSIGNED" share one icon string, "BLOCKED" gets another, and any
            // other status clears the icon.
            itvStatus.text = when (rfidData.status) {
                "ACTIVATED" -> {
                    GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_efficiency)
                }
                "ASSIGNED" -> {
                    GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_efficiency)
                }
                "BLOCKED" -> {
                    GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_icon_fill)
                }
                else -> {
                    ""
                }
            }

            itvStatus.setTextColor(
                when (rfidData.status) {
                    "ACTIVATED" -> {
                        itemView.context.getAttributeColor(R.attr.listIconColor)
                    }
                    "ASSIGNED" -> {
                        itemView.context.getAttributeColor(R.attr.uiBackgroundColor)
                    }
                    "BLOCKED" -> {
                        ContextCompat.getColor(
                            GlobalAccess.getGlobalAppContext(), R.color.solar_utility_color
                        )
                    }
                    else -> {
                        ContextCompat.getColor(
                            GlobalAccess.getGlobalAppContext(), R.color.white
                        )
                    }
                }
            )
            // A blank walletId after trimToEmpty, or the exact text "null", gives the
            // not-available label. Otherwise two known ids are matched ignoring case, and any
            // other id falls back to extraInfo plus the account label, trimmed so an empty
            // extraInfo leaves no leading space.
            tvSelectedWalletName.text = run {
                if (isEmptyValue(rfidData.walletId.trimToEmpty()) ||
                    rfidData.walletId.equals("null", false)
                ) {
                    getResourceText(R.string.ML_Not_Available_New)
                } else {
                    when {
                        rfidData.walletId.equals("TATAEZWALLET", true) -> {
                            "${getResourceText(R.string.ML_EZ_Charge)} ${getResourceText(R.string.ML_Account)}".trim()
                        }
                        rfidData.walletId.equals("Paytm", true) -> {
                            getResourceText(R.string.ML_Wallet)
                        }
                        else -> {
                            "${rfidData.extraInfo} ${getResourceText(R.string.ML_Account)}".trim()
                        }
                    }

                }
            }
            // Passes the card captured at this bind, using the listener held in the local value
            // above.
            rlWalletSelection.setOnClickListener { listener.onDetailsSelected(rfidData) }


            // The image uses the same two wallet id matches as the name; any other id yields null,
            // which hides the image instead of leaving a recycled row's old bitmap visible.
            itemView.context.run {
                val bitmap =
                    when {
                        rfidData.walletId.equals("TATAEZWALLET", true) -> {
                            BitmapFactory.decodeResource(
                                getResources(),
                                R.drawable.ez_charge_tp
                            )
                        }
                        rfidData.walletId.equals("Paytm", true) -> {
                            BitmapFactory.decodeResource(
                                getResources(),
                                R.drawable.ez_charge_paytm
                            )
                        }
                        else -> {
                            null
                        }
                    }
                (bitmap?.apply {
                    walletImage.setImageBitmap(this)
                    walletImage.showView()
                }) ?: walletImage.setGone()
            }
            // A new background drawable is built on each bind; the corner radius comes from a
            // dimension resource, truncated to whole pixels by toInt.
            layStatus.background = DrawableBuilder().run {
                properties.shape = 0
                cornerRadius(
                    GlobalAccess.getGlobalAppContext().resources.getDimension(R.dimen.margin_12dp).toInt()
                )
                // The fill colour follows the same status cases as the text colours, with white
                // for any status not listed.
                properties.solidColor = when (rfidData.status) {
                    "ACTIVATED" -> {
                        ContextCompat.getColor(
                            GlobalAccess.getGlobalAppContext(), R.color.charging_history_background
                        )
                    }
                    "ASSIGNED" -> {
                        itemView.context.getAttributeColor(R.attr.scmTextColorTertiary)
                    }
                    "BLOCKED" -> {
                        ContextCompat.getColor(
                            GlobalAccess.getGlobalAppContext(), R.color.cancelled_booking_color
                        )
                    }
                    else -> {
                        ContextCompat.getColor(
                            GlobalAccess.getGlobalAppContext(), R.color.white
                        )
                    }
                }
                build()
            }

        }
    }

    /**
     * Inflates without attaching to the parent, as RecyclerView attaches rows itself; module.value
     * creates the shared module on the first call.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.em_rfid_card_item_cell, parent, false)
        return CardViewHolder(view, module.value)
    }


}
