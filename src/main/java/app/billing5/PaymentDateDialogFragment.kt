package app.billing5

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.base2.BaseDialogFragment
import app.base2.ToolbarViews.ToolbarConfig
import app.base2.ToolbarViews
import app.core.GeneralUtils
import app.model2.LocalizedStrings
import app.util2.AppUtils
import app.util2.CommonHelper
import app.util2.DateUtils
import app.util2.ThemeUtils
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R
import java.util.Date
import java.util.LinkedHashMap

/**
 * Full-screen dialog for choosing between paying now and paying later. Its state lives in
 * selectedDateType, where 1 marks pay now and 3 marks pay later, and both setupVisualStates and
 * updateSelection copy that value onto the two cards and radio buttons.
 */
class PaymentDateDialogFragment : BaseDialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Set in onAttach from the parent fragment first, then from the hosting context; if neither
     * implements PaymentDateListener, any value assigned before attach is kept.
     */
    @JvmField var listener: PaymentDateListener? = null
    
    /**
     * Maps a view id to the view found under getView(). findViewById fills it and onDestroyView
     * empties it, so views from a destroyed hierarchy are not handed out after the view is
     * recreated.
     */
    val viewCache = LinkedHashMap<Int, View>()
    
    /**
     * Captured once, when the fragment instance is constructed, and not refreshed afterwards.
     */
    @JvmField var currentDate: Date = Date() // System's current date/time
    @JvmField var dueAmount: String = ""
    @JvmField var payLaterDateText: String = ""
    /**
     * Stays null when the parsed text falls on today, as decided in initializeFromArguments.
     */
    @JvmField var payLaterDate: Date? = null
    
    // State tracking
    @JvmField var selectedDateType: Int = 1

    interface PaymentDateListener {
        fun onPayDateSelected(calendar: Date, selectedType: Int)
    }
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = when {
            // The parent fragment is checked before the context, so a hosting fragment wins when
            // both implement the interface.
            parentFragment is PaymentDateListener -> parentFragment as PaymentDateListener
            context is PaymentDateListener -> context
            else -> listener
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_payment_date_dialog, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A full app theme instead of a dialog theme; together with the setLayout call in onStart,
        // the dialog covers the whole screen.
        setStyle(STYLE_NORMAL, R.style.AppTheme)
    }

    override fun onStart() {
        super.onStart()
        // Make the dialog fill the screen
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Initialize data from arguments
        initializeFromArguments()
        
        // Initialize view components and listeners
        setupViewListeners(view)
        
        // Setup toolbar
        setupToolbar(view)
        
        // Setup visual states and selection
        setupVisualStates()
    }
    
    /**
     * Initialize dialog state from arguments
     */
    private fun initializeFromArguments() {
        // Get due amount
        dueAmount = arguments?.getString("com.pelnelio.scm.DUE_AMOUNT") ?: ""
        
        // Get selected date type
        selectedDateType = arguments?.getInt("KEY_SELECTED_DATE_TYPE") ?: 1
        
        // Get pay later date text
        payLaterDateText = arguments?.getString("KEY_PAY_LATER_DATE") ?: ""
        
        // Keep the parsed pay later date unless it falls on today
        payLaterDate = if (!DateUtils.instance.isSameDay(Date(), DateUtils.instance.parseDateOrNow(payLaterDateText, "MMMM d, yyyy"))) {
            // Reached when the parsed date is on a different day from now; the text is parsed a
            // second time with the same pattern to produce the stored value.
            DateUtils.instance.parseDateOrNow(payLaterDateText, "MMMM d, yyyy")
        } else {
            // A pay-later date that falls on today is dropped, so payLaterDate reads null instead
            // of a same-day date.
            null
        }
    }
    
    /**
     * Setup all view click listeners
     */
    private fun setupViewListeners(view: View) {
        // Setup done/cancel buttons
        view.findViewById<Button>(R.id.btnDone)?.setOnClickListener(DateClickListener(this, 0))
        // Views are looked up with safe calls, so an id missing from the layout just gets no
        // listener; the integer argument picks the action inside each shared listener class.
        view.findViewById<Button>(R.id.btnCancel)?.setOnClickListener(ViewClickListener(this, 9))
        
        // Setup pay now click
        view.findViewById<View>(R.id.clPayNow)?.setOnClickListener(FragmentClickListener(this, 1))
        
        // Setup pay later click
        view.findViewById<View>(R.id.clPayLater)?.setOnClickListener(DateClickListener(this, 1))
    }
    
    /**
     * Setup toolbar with title and back button
     */
    private fun setupToolbar(view: View) {
        // GlobalAccess.getInstance() is force-unwrapped, so it must already be initialised when
        // the toolbar is built.
        val config = ToolbarConfig()
            .withLeftIcon(GlobalAccess.getInstance()!!.getString(R.string.scm_arrow_left), FragmentClickListener(this, 0), 1, CommonHelper.getStringResource(R.string.go_back))
            .withCenterText(LocalizedStrings.getResourceText(R.string.ML_Billing_lbl_PayDate))
            .withToolbarDescription(LocalizedStrings.getResourceText(R.string.ML_Choose_Pay_Date))
        
        // The context is cast to Activity, so this fragment must be attached directly to an
        // Activity host.
        ToolbarViews.applyToolbarToView(context as Activity, config, view)
    }
    
    /**
     * Setup visual states and theme
     */
    private fun setupVisualStates() {
        // Enable/disable Pay Later
        findViewById<ConstraintLayout>(R.id.clPayLater)!!.isEnabled =
            !DateUtils.instance.isDateBeforeNow(dueAmount, CommonHelper.getDateFormatPattern())
        
        // Apply theme to containers
        findViewById<ConstraintLayout>(R.id.clPayNow)?.background =
            ThemeUtils.createCardBackground(findViewById<ConstraintLayout>(R.id.clPayNow)!!.context)
        // Each card gets its own background object, built from that card's own context.
        findViewById<ConstraintLayout>(R.id.clPayLater)?.background =
            ThemeUtils.createCardBackground(findViewById<ConstraintLayout>(R.id.clPayLater)!!.context)
        
        // Set initial selection state
        findViewById<ConstraintLayout>(R.id.clPayNow)?.isSelected = selectedDateType == 1
        // Only values 1 and 3 select a card; any other selectedDateType leaves both cards and both
        // radio buttons unselected.
        findViewById<ConstraintLayout>(R.id.clPayLater)?.isSelected = selectedDateType == 3
        
        // Update radio buttons
        findViewById<AppCompatRadioButton>(R.id.rbPayNow)?.isChecked = selectedDateType == 1
        findViewById<AppCompatRadioButton>(R.id.rbPayLater)?.isChecked = selectedDateType == 3
        
        // Show/hide pay later text
        if (selectedDateType == 3) {
            // The same id is fetched as SCMTextView here and as TextView on the next line; the
            // cache returns the same object for both calls.
            findViewById<SCMTextView>(R.id.tvPayLater)?.let { AppUtils.showView(it) }
            // The placeholder shows when no date text was given or when getDaysUntil reports zero
            // days; otherwise the stored text is shown unchanged.
            findViewById<TextView>(R.id.tvPayLater)?.text = if (payLaterDateText.equals("", ignoreCase = true) || DateUtils.instance.getDaysUntil(payLaterDateText) == 0) {
                LocalizedStrings.getResourceText(R.string.ML_WU_Lbl_SelectDate)
            } else payLaterDateText
        } else {
            findViewById<SCMTextView>(R.id.tvPayLater)?.let { AppUtils.setGone(it) }
        }
    }
    
    /**
     * Update selection state and UI
     */
    fun updateSelection() {
        // Update visual selection
        findViewById<ConstraintLayout>(R.id.clPayNow)?.isSelected = selectedDateType == 1
        // Repeats the selection part of setupVisualStates without the enable and background steps,
        // so a caller sets selectedDateType first and then calls this method to refresh the
        // screen.
        findViewById<ConstraintLayout>(R.id.clPayLater)?.isSelected = selectedDateType == 3
        
        // Update radio buttons (visual sync)
        findViewById<AppCompatRadioButton>(R.id.rbPayNow)?.isChecked = selectedDateType == 1
        findViewById<AppCompatRadioButton>(R.id.rbPayLater)?.isChecked = selectedDateType == 3
        
        // Update pay later text visibility
        if (selectedDateType == 3) {
            findViewById<SCMTextView>(R.id.tvPayLater)?.let { AppUtils.showView(it) }
            findViewById<TextView>(R.id.tvPayLater)?.text = if (payLaterDateText.equals("", ignoreCase = true) || DateUtils.instance.getDaysUntil(payLaterDateText) == 0) {
                LocalizedStrings.getResourceText(R.string.ML_WU_Lbl_SelectDate)
            } else payLaterDateText
        } else {
            // The pay-later label is hidden for every type other than 3.
            findViewById<SCMTextView>(R.id.tvPayLater)?.let { AppUtils.setGone(it) }
        }
    }
    
    override fun clearCache() {
        viewCache.clear()
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is cleared after the base teardown; otherwise findViewById would keep
        // returning views from the old hierarchy once a new one is inflated.
        clearCache()
    }
    
    /**
     * Finds a view in the fragment's view and caches it once found
     */
    fun <T : View?> findViewById(resId: Int): T? {
        // The cache is checked first; a miss falls through to a search under getView(), which is
        // null before onCreateView and after onDestroyView.
        var view: View? = viewCache[resId]
        if (view == null) {
            view = getView()?.findViewById<View>(resId)
            // Misses are not stored, so an id absent from the layout is searched again on every
            // call.
            if (view != null) {
                viewCache[resId] = view
            }
        }
        // This cast is unchecked, so a wrong type argument fails only where the caller uses the
        // result as its concrete type.
        return view as T?
    }
}
