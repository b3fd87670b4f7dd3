/*
 * Shows a full-screen success dialog after a booking, and the user cannot cancel it. onCreateView
 * inflates the layout and builds the view binding by hand, and it throws if any of the four
 * required children is missing. onViewCreated then reads the status colour, the icon code and the
 * message from the fragment arguments. It sets up the toolbar and fills the bound views. The
 * binding is set in onCreateView and cleared in onDestroy. The binding!! uses in onViewCreated
 * therefore rely on onCreateView having finished first.
 */
package galnotec.booking

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.base2.BaseDialogFragment
import app.base2.ToolbarViews
import animation.ClickDispatcher
import app.drawable.DrawableBuilder
import app.model.ActionCallback
import app.util2.CommonHelper
import com.pelnelio.tatapower.databinding.EmBookingSuccessDialogFragmentBinding
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R

class BookingSuccessFragment : BaseDialogFragment() {

    @JvmField var dialogListener: ActionCallback? = null
    private var binding: EmBookingSuccessDialogFragmentBinding? = null
    companion object {
        const val DEFAULT_DIALOG_STYLE = 0
    }

    /**
     * The green colour and the check icon are used unless the arguments contain their keys.
     * onViewCreated only overwrites them when containsKey is true.
     */
    var statusColor = GlobalAccess.getGlobalAppContext().getColor(R.color.icon_color_green)
    var statusIconCode: String = GlobalAccess.getGlobalAppContext().getString(R.string.scm_check)
    var transactionMessage = ""
    /**
     * These strings are reset from the arguments in onViewCreated, with "" as the fallback.
     */
    var startDate = ""
    var endTime = ""
    var locationName = ""
    var note = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The value 0 matches STYLE_NORMAL of DialogFragment. The second argument replaces the
        // default dialog theme with the app theme.
        setStyle(DEFAULT_DIALOG_STYLE, R.style.AppTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.em_booking_success_dialog_fragment, container, false)
        // Required children are looked up in turn; the first missing one is reported
        var missingViewId = R.id.btnAddToCalendar
        val btnAddToCalendar = ViewBindings.findChildViewById(view, R.id.btnAddToCalendar) as SCMButton?
        if (btnAddToCalendar != null) {
            missingViewId = R.id.btnBackToExplore
            val btnBackToExplore = ViewBindings.findChildViewById(view, R.id.btnBackToExplore) as SCMButton?
            if (btnBackToExplore != null) {
                missingViewId = R.id.icStatus
                val icStatus = ViewBindings.findChildViewById(view, R.id.icStatus) as IconTextView?
                if (icStatus != null) {
                    missingViewId = R.id.tvMessage
                    val tvMessage = ViewBindings.findChildViewById(view, R.id.tvMessage) as SCMTextView?
                    if (tvMessage != null) {
                        // The root view is cast to CoordinatorLayout, so the layout's root element
                        // must be one.
                        val newBinding = EmBookingSuccessDialogFragmentBinding(
                            view as CoordinatorLayout, btnAddToCalendar,
                            btnBackToExplore, icStatus, tvMessage
                        )
                        binding = newBinding
                        return newBinding.root
                    }
                }
            }
        }
        // This is reached only when one of the four lookups returned null.
        val resourceName = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding here releases the views it holds when the fragment is destroyed.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // dialog can be null, so each call uses a safe call. With both cancel flags off, neither
        // an outside touch nor the back key closes the dialog. Only the toolbar arrow and the back
        // button dismiss it.
        val dialog = dialog
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If arguments is null, every field keeps its default value.
        arguments?.let { args ->
            if (args.containsKey("com.pelnelio.scm_STATUS_COLOR")) {
                statusColor = args.getInt("com.pelnelio.scm_STATUS_COLOR")
            }
            if (args.containsKey("com.pelnelio.scm_STATUS_ICON_CODE")) {
                statusIconCode = args.getString("com.pelnelio.scm_STATUS_ICON_CODE",statusIconCode)
            }
            transactionMessage = args.getString("com.pelnelio.scm_TRANSACTION_MESSAGE","")
            endTime = args.getString("com.pelnelio.scm.KEY_END_TIME", "")
            startDate = args.getString("com.pelnelio.scm.KEY_START_DATE", "")
            locationName = args.getString("com.pelnelio.scm.KEY_LOCATION_NAME", "")
            note = args.getString("com.pelnelio.scm_KEY_NOTE", "")
        }

        // The left arrow calls dismiss(), the same action as the back button.
        val toolbarConfig = ToolbarViews.ToolbarConfig().apply {
            withLeftIcon(
                CommonHelper.getStringResource(R.string.scm_arrow_back),
                View.OnClickListener { _ -> dismiss() },
                1,
                CommonHelper.getStringResource(R.string.scm_arrow_back)
            )
            withCenterText(CommonHelper.getLabelText(R.string.ML_Book_slot))
            withToolbarDescription(CommonHelper.getLabelText(R.string.ML_Book_slot))
        }

        // context is cast to Activity, so the fragment must be attached to an Activity.
        ToolbarViews.applyToolbarToView(context as Activity, toolbarConfig, view)


        // The round background is built from statusColor. This is where a colour passed in the
        // arguments reaches the status icon.
        val drawableBuilder = DrawableBuilder()
        val properties = drawableBuilder.properties
        properties.shape = 1
        properties.solidColor = statusColor
        val drawable = drawableBuilder.build()

        binding!!.icStatus.background = drawable
        binding!!.icStatus.text = statusIconCode
        // The message is parsed as HTML, so any markup in the argument is rendered instead of
        // shown as plain text.
        binding!!.tvMessage.text = CommonHelper.fromHtmlCompat(transactionMessage)

        binding!!.btnBackToExplore.setOnClickListener { dismiss() }
        // The calendar entry is added through the insert intent of the shared click dispatcher (kind 21).
        binding!!.btnAddToCalendar.setOnClickListener(ClickDispatcher(this, 21))
    }
}
