/*
 * Shows the report-outage address choices as a single-selection list of TaggedResult rows, where
 * code 1 rows carry a UtilityAccount and the code 2 row carries an AddressForm typed in by hand.
 * Selection lives in each item's flag: setSelectedPosition rewrites the flags, and
 * bindSelectionState paints a row from its flag and reports the selected position to the
 * ProgressListener. getItemViewType and onCreateViewHolder both key on the item code, so each code
 * gets its own holder class and layout. The code 2 row writes its form back into addressList, so
 * later rebinds and the hosting screen see the same form object.
 */
package app.outage4

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.account.UtilityAccount
import app.account.model.InputItem
import app.booking.DispatchClickListener
import app.callbacks2.ProgressListener
import app.config.AccountLengthTask
import logging.ErrorLogger
import app.model2.LocalizedStrings
import app.outage.data.AddressForm
import app.outage.data.TaggedResult
import app.util2.AppUtils
import app.util2.ThemeUtils
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.widget.SCMRadioButton
import com.pelnelio.tatapower.R
import java.util.ArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import app.drawable.DrawableBuilder

/**
 * addressList is read by index during binding, so its order and item codes decide which row type
 * appears at each position.
 */
class AddressListAdapter(
    var context: Context,
    var addressList: ArrayList<TaggedResult>,
    private val listener: ProgressListener?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Built once from the adapter's context and reused for every row created in
     * onCreateViewHolder.
     */
    private var inflater = LayoutInflater.from(context)

    /**
     * Both backgrounds are built once per adapter; each row gets its own copy of them.
     */
    private val selectedBackground: Drawable = ThemeUtils.instance.run {
        // Selected rows get a filled rounded rectangle in the theme color, using the card corner
        // radius so the fill matches the card shape.
        DrawableBuilder().rectangle()
            .solidColor(Color.parseColor(getThemeColor()))
            .cornerRadius(getDimenPx(R.dimen.card_corner_radius))
            .build()
    }
    /**
     * Unselected rows get the theme background fill with a 1dp divider-colored outline; if either
     * attribute does not resolve to a color int, -1 is used, which as an ARGB int is opaque white.
     */
    private val unselectedBackground: Drawable = ThemeUtils.instance.run {
        val backgroundValue = TypedValue()
        context.theme.resolveAttribute(R.attr.uiBackgroundColor, backgroundValue, true)
        val dividerValue = TypedValue()
        context.theme.resolveAttribute(R.attr.lineDividerColor, dividerValue, true)
        DrawableBuilder().rectangle()
            .solidColor(if (backgroundValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) backgroundValue.data else -1)
            .cornerRadius(getDimenPx(R.dimen.card_corner_radius))
            .strokeWidth(getDimenPx(R.dimen.margin_1dp))
            .strokeColor(if (dividerValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) dividerValue.data else -1)
            .build()
    }

    /**
     * Keeps at most one flag set: for a 3-item list and position 1 the flags become false, true,
     * false, and a position outside the list, such as -1, clears them all. It only changes the
     * data, so rows show the change once they are bound again.
     */
    fun setSelectedPosition(position: Int) {
        for (index in 0 until addressList.size) {
            addressList[index].flag = index == position
        }
    }

    /**
     * Handles common binding logic for selection state, radio button states,
     * and visual background/text color updates.
     */
    fun bindSelectionState(item: TaggedResult, holder: BaseViewHolder, position: Int) {
        // Clears the old drawable first, so a recycled row never shows the previous item's
        // background if neither branch below sets one.
        holder.container?.background = null
        holder.radioButton?.isChecked = item.flag

        if (item.flag) {
            holder.titleView?.setTextColor(ContextCompat.getColor(GlobalAccess.getGlobalAppContext(), R.color.white))
            holder.subTitleView?.setTextColor(ContextCompat.getColor(GlobalAccess.getGlobalAppContext(), R.color.white))
            // If the drawable offers no constant state, every selected row falls back to sharing
            // this one instance.
            holder.container?.background = selectedBackground.constantState?.newDrawable() ?: selectedBackground
            // Runs on every bind of the selected row, so the listener hears about the same
            // position again whenever that row is rebound, not only after a click.
            listener?.onProgress(position)
        } else {
            holder.titleView?.let {
                val value = TypedValue()
                // The secondary text color is resolved again on each bind; a non-color attribute
                // gives -1, which is white.
                context.theme.resolveAttribute(R.attr.scmTextColorSecondary, value, true)
                it.setTextColor(if (value.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) value.data else -1)
            }
            holder.subTitleView?.let {
                val value = TypedValue()
                context.theme.resolveAttribute(R.attr.scmTextColorSecondary, value, true)
                it.setTextColor(if (value.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) value.data else -1)
            }
            holder.container?.background = unselectedBackground.constantState?.newDrawable() ?: unselectedBackground
        }
    }

    /**
     * The item code becomes the view type, so codes 1 and 2 pick their own holders, and any other
     * code gets the service-address layout but no binding.
     */
    override fun getItemViewType(position: Int): Int = addressList[position].code

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseHolder = holder as BaseViewHolder
        
        when (addressList[position].code) {
            // service address of an account
            1 -> {
                val holder = holder as ServiceAddressViewHolder
                val addressItem = addressList[position]
                // A code 1 item is expected to hold a UtilityAccount; any other value makes this
                // cast throw.
                val utilityAccount = addressItem.value as UtilityAccount

                // The title is the localized account label, a space, then the account number.
                holder.titleView?.text = LocalizedStrings.getResourceText(R.string.ML_Account) + " " + utilityAccount.accountNumber
                holder.subTitleView?.text = utilityAccount.toString()
                
                bindSelectionState(addressItem, holder, position)

                // The listener captures the position at bind time, together with this adapter and
                // the constant 3.
                holder.container?.setOnClickListener(DispatchClickListener(this, position, 3))
            }
            // other address entered by hand
            2 -> {
                val holder = holder as OtherAddressViewHolder
                val addressItem = addressList[position]

                holder.titleView?.text = GlobalAccess.getGlobalAppContext().resources.getString(R.string.other_address)

                // A missing or non-form value is replaced by an empty AddressForm, which is stored
                // back into the list at the end of this branch.
                val addressForm = addressItem.value as? AddressForm ?: AddressForm()
                val formText = addressForm.toString()
                // Spaces and commas are stripped so that a form whose text is only separators,
                // such as " , ", counts as empty and shows the enter-address prompt instead.
                val cleanText = formText.replace(" ", "").replace(",", "")

                if (AppUtils.hasValue(cleanText)) {
                    holder.subTitleView?.text = formText
                } else {
                    holder.subTitleView?.text = GlobalAccess.getGlobalAppContext().resources.getString(R.string.enter_address)
                }

                addressForm.apply {
                    holder.streetAddressField.setText(street)
                    holder.buildingNumberField.setText(city)
                    holder.zipCodeField.setText(zip)
                    holder.streetAddressField.addValidatorList(buildStreetRules())
                    holder.zipCodeField.addValidatorList(buildZipRules())
                    // Only when the form's granted flag is set are both fields' validation
                    // managers passed on with the row's context.
                    if (granted)
                        requestPermissions(holder.itemView.context, holder.streetAddressField.validationManager, holder.zipCodeField.validationManager)
                    // Each edit in the three fields is passed as a String to an action built
                    // around this same form instance.
                    AppUtils.addTextChangedCallback(holder.streetAddressField.editText, SetTitleAction(this) as (String) -> Unit)
                    AppUtils.addTextChangedCallback(holder.buildingNumberField.editText, SetSubtitleAction(this) as (String) -> Unit)
                    AppUtils.addTextChangedCallback(holder.zipCodeField.editText, SetDetailAction(this) as (String) -> Unit)
                }

                bindSelectionState(addressItem, holder, position)

                // The input area is shown only for the selected row, so the manual form opens when
                // this entry is chosen and collapses otherwise.
                if (addressItem.flag) {
                    holder.otherAddressLayout.visibility = View.VISIBLE
                } else {
                    holder.otherAddressLayout.visibility = View.GONE
                }

                holder.container?.setOnClickListener(DispatchClickListener(this, position, 3))

                // update original model
                addressList[position].value = addressForm
            }
        }
    }

    /**
     * viewType is the item code returned by getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = inflater
        return when (viewType) {
            1 -> {
                ServiceAddressViewHolder(inflater.inflate(R.layout.report_outage_service_address_cell, parent, false))
            }

            2 -> {
                OtherAddressViewHolder(inflater.inflate(R.layout.report_outage_other_service_address_cell, parent, false))
            }

            else -> ServiceAddressViewHolder(inflater.inflate(R.layout.report_outage_service_address_cell, parent, false))
        }
    }

    override fun getItemCount(): Int = addressList.size

    /**
     * All row layouts share these ids; a layout without one of them gets null here, which is why
     * binding uses safe calls.
     */
    open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val radioButton: SCMRadioButton? = view.findViewById(R.id.rbOption)
        val titleView: TextView? = view.findViewById(R.id.tvTitle)
        val subTitleView: TextView? = view.findViewById(R.id.tvSubTitle)
        val container: CardView? = view.findViewById(R.id.itemContainer)
    }

    inner class ServiceAddressViewHolder(view: View) : BaseViewHolder(view)

    /**
     * Declared inner so its input fields can be built with the adapter's context.
     */
    inner class OtherAddressViewHolder(view: View) : BaseViewHolder(view) {
        val otherAddressLayout: View = view.findViewById(R.id.llOtherAddress)
        val streetAddressField: InputItem = InputItem(context, view.findViewById<View>(R.id.eltStreetAddress)).apply {
            setInputType(1, 1)
        }
        val buildingNumberField: InputItem = InputItem(context, view.findViewById<View>(R.id.eltBuildingNumber)).apply {
            setHint(GlobalAccess.getGlobalAppContext().resources.getString(R.string.apt_suit_building))
            setInputType(1, 1)
        }
        val zipCodeField: InputItem = InputItem(context, view.findViewById<View>(R.id.eltZipCode)).apply {
            // The configured zip length is read through a single-thread executor, but future.get
            // blocks the thread creating the holder until the lookup finishes.
            setInputType(3, 6)
            // Looks up the configured maximum length on a background thread
            val service = Executors.newSingleThreadExecutor()
            val future = service.submit(AccountLengthTask("ZipCode", "Max_Length"))
            // Shutdown still lets the task already submitted run, and the executor's thread ends
            // after it.
            service.shutdown()
            val maxLength = try {
                future.get()
            } catch (e: InterruptedException) {
                ErrorLogger.log(e)
                ""
            } catch (e: ExecutionException) {
                ErrorLogger.log(e)
                ""
            }
            // An interrupted or failed lookup yields "", and a parsed value of 0 is replaced by 5,
            // so the field always gets a nonzero maximum length.
            setMaxLength((AppUtils.parseIntOrDefault(maxLength as String, 5).takeIf { it != 0 } ?: 5))
        }
    }
}
