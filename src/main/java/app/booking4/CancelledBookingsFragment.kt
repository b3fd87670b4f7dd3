/*
 * Lists cancelled bookings for a chosen date range, fetched one page at a time through
 * PaymentBookingViewModel. onRefresh obtains the view model, onReset attaches observers to its
 * LiveData, and loadCancelledBookings turns selectedFilter into start and end timestamps and
 * requests currentPage. Each page that arrives replaces bookings with its entries sorted by
 * booking date, and refreshList rebuilds the RecyclerView adapter from them or shows the empty
 * view. Failures open a no-connection dialog whose retry reloads only for the cancelled-bookings
 * request tag. The binding lives from onCreateView to onDestroy.
 */
package app.booking4

import app.adapter.AdapterItem
import app.adapter.ItemAdapter
import app.adapter.AnyItemTypeRegistry as ItemTypeRegistry
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.booking2.CancelledBooking
import app.booking2.CancelledBookings
import app.galnotec.PaymentBookingViewModel
import app.maintenance.ui.NoConnectionDialogFragment
import app.model3.ApiResponse
import com.pelnelio.tatapower.databinding.EmCancelledBookingsFragmentBinding as EmUsageFilterBinding
import app.ui.clicks.CancelledBookingAdapterDelegate
import app.util2.DateUtils
import app.util2.setGone
import app.util2.showView
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.scm.application.chooser.OptionItemImpl
import com.pelnelio.tatapower.R
import decoration.SpacingDecoration
import java.util.Calendar
import java.util.Comparator

class CancelledBookingsFragment : BasePickerFragment() {

    /**
     * Page index sent with every load request; it starts at DEFAULT_PAGE_INDEX, which is 0.
     */
    @JvmField var currentPage = DEFAULT_PAGE_INDEX
    /**
     * Last parsed page from the view model, including its paging info; it is null until the first
     * result arrives or if the result itself is null.
     */
    @JvmField var bookingFilter: CancelledBookings? = null
    val bookings = ArrayList<CancelledBooking>()
    var isLoading = false
    @JvmField var hasLoadedData = false
    /**
     * Rows handed to the adapter; refreshList rebuilds this list from bookings.
     */
    private val adapterItems = ArrayList<AdapterItem>()
    var binding: EmUsageFilterBinding? = null

    companion object {
        private const val DEFAULT_PAGE_INDEX = 0
    }

    /**
     * Default range used for the first load and for the header text; its optionId selects a branch
     * in loadCancelledBookings.
     */
    var selectedFilter: OptionItem = OptionItemImpl(
        "NEXT_SEVEN_DAYS",
        getMlString(R.string.ML_Next_Seven_Days)
    )

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig? = null

    /**
     * lateinit: onReset and loadCancelledBookings read it, so onRefresh must have assigned it
     * first, or the read throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PaymentBookingViewModel

    override fun onRefresh() {
        // ViewModelProvider scoped to this fragment returns the same instance on each call while
        // the fragment's store lives.
        viewModel = ViewModelProvider(this)[PaymentBookingViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false so the container attaches the root itself; the binding
        // is kept for all later view access.
        binding = EmUsageFilterBinding.bind(inflater.inflate(R.layout.em_cancelled_bookings_fragment, container, false))
       return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding here means any later binding!! access throws.
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The header text is set before the first load, so it shows selectedFilter's title right
        // away.
        updateResultText()
        val layoutManager = LinearLayoutManager(this.context)
        binding!!.rcvCancelledBookings.layoutManager = layoutManager

        val margin16dp = GlobalAccess.getAppContext().resources.getDimension(R.dimen.margin_16dp).toInt()
        binding!!.rcvCancelledBookings.addItemDecoration(SpacingDecoration(margin16dp, 1))
        // The scroll listener gets the fragment itself, so it can reach currentPage and
        // loadCancelledBookings.
        binding!!.rcvCancelledBookings.addOnScrollListener(ScrollPaginationListener(this))
        binding!!.llIconFilter.setOnClickListener { showFilterDialog() }
        loadCancelledBookings()
    }

    override fun onReset() {
        // Bookings arrive as the parsed page (its bookings and paging info); failures come through
        // apiResponse.
        viewModel.cancelledBookings.observe(this) { cancelledBookings ->
            hideLoader()
            bookingFilter = cancelledBookings
            // The page's bookings are sorted in place before they are copied into bookings.
            val data = cancelledBookings?.bookings ?: ArrayList<CancelledBooking>()
            // The list is cleared on every emission, so each page replaces the previous bookings
            // rather than adding to them.
            bookings.clear()
            if (data.size > 0){

                data.sortWith(BookingDateComparator())
                bookings.addAll(data)
                // Both branches call refreshList(true); with an empty or null page, the rows are
                // cleared and the empty view is shown.
                refreshList(true)
            }else{
                refreshList(true)
            }
        }

        viewModel.apiResponse.observe(this) { response ->
            hideLoader()
            // Every apiResponse emission opens the dialog; what retry does depends on the
            // response's tag.
            showNoConnectionDialog(CancelledBookingsRetryListener(this, response))
        }

        viewModel.advanceBookingResult.observe(this) {
            hideLoader()
        }
    }
    private class CancelledBookingsRetryListener(private val host: CancelledBookingsFragment,private val response: ApiResponse
    ):NoConnectionDialogFragment.RetryListener{
        override fun onRetry() {
            // Only the cancelled-bookings request is retried; for any other tag, retry does
            // nothing.
            if (response.tag == "GET_ALL_CANCELLED_BOOKINGS"){
                host.loadCancelledBookings()
            }
        }
    }

    private fun showFilterDialog(){
        // This version's filter sheet (five date ranges, Apply through ClickHandler2 kind 1, which
        // sets selectedFilter, resets the page and reloads).
        animation.ClickDispatcher(this, 24).onClick(binding!!.llIconFilter)
    }

    /**
     * With isRefresh false, every current booking is appended to the existing rows again; with
     * true, the rows are rebuilt, so 3 bookings give exactly 3 rows.
     */
    fun refreshList(isRefresh: Boolean = false) {
        if (isRefresh) adapterItems.clear()
        bookings.forEach { booking->
            adapterItems.add(CancelledBookingAdapterDelegate.CancelledBookingModule.ModuleData(booking))
        }
        binding!!.apply {
            if (adapterItems.isNotEmpty()) {
                rcvCancelledBookings.showView()
                clNoBookings.root.setGone()
            } else {
                clNoBookings.root.showView()
                rcvCancelledBookings.setGone()
            }
            (rcvCancelledBookings.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            rcvCancelledBookings.adapter = ItemAdapter(
                adapterItems, ItemTypeRegistry().apply {
                    // A tap on a row's arrow expands or collapses its fee details; this version has
                    // no cancelled-booking detail screen.
                    register(2, CancelledBookingAdapterDelegate(ItemToggleListener(this@CancelledBookingsFragment)))
                }
            )
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateResultText() {
        binding!!.clNoBookings.tvNoBookingsInfo.text = getMlString(R.string.ML_No_Cancelled_Bookings_Info)
        // The result line is the localized label, a space, and selectedFilter.title.
        binding!!.tvResults.text = "${getMlString(R.string.ML_Showing_Cancelled_Booking)} ${selectedFilter.title}"
    }

    fun loadCancelledBookings() {
        hideLoader()

        val startCalendar = Calendar.getInstance()
        startCalendar[Calendar.HOUR_OF_DAY] = 0
        startCalendar[Calendar.MINUTE] = 0
        startCalendar[Calendar.SECOND] = 0
        startCalendar[Calendar.MILLISECOND] = 0
        // The start ends up at local midnight today plus 1 ms; the end defaults to the current
        // moment.
        startCalendar[Calendar.MILLISECOND] = 1
        val endCalendar = Calendar.getInstance()
        // Past ranges move only the start back and end now; NEXT_SEVEN_DAYS keeps today's start
        // and moves the end to 23:59:59.999 seven days ahead; an unmatched optionId leaves today's
        // midnight to now. Example: PAST_SEVEN_DAYS at 15:00 on day D gives D−7 00:00:00.001 to D
        // 15:00.
        when (selectedFilter.optionId) {
            "NEXT_SEVEN_DAYS" -> {
                endCalendar[Calendar.HOUR_OF_DAY] = 23
                endCalendar[Calendar.MINUTE] = 59
                endCalendar[Calendar.SECOND] = 59
                endCalendar[Calendar.MILLISECOND] = 999
                endCalendar.add(Calendar.DAY_OF_MONTH, 7)
            }
            "PAST_ONE_MONTH" -> startCalendar.add(Calendar.MONTH, -1)
            "PAST_THREE_MONTH" -> startCalendar.add(Calendar.MONTH, -3)
            "PAST_SIX_MONTH" -> startCalendar.add(Calendar.MONTH, -6)
            "PAST_SEVEN_DAYS" -> startCalendar.add(Calendar.DAY_OF_MONTH, -7)
        }
        // Both bounds are sent as ISO-8601 text with millis and zone offset, together with the
        // current page index.
        viewModel.getCancelledBookings(DateUtils.instance.formatDate(startCalendar.time, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"),DateUtils.instance.formatDate(endCalendar.time, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"),currentPage)
    }

    // Orders bookings by their booking date
    private class BookingDateComparator<T> : Comparator<T> {
        /**
         * Sorts oldest booking date first; a date that parses to null sorts before every parsed
         * date under compareValues, and any element that is not a CancelledBooking throws
         * ClassCastException.
         */
        override fun compare(p0: T, p1: T): Int {
           val comparable1 = DateUtils.parseDate((p0 as CancelledBooking).bookingDate, "yyyy-MM-dd HH:mm:ss.SSS")
            val comparable2 = DateUtils.parseDate((p1 as CancelledBooking).bookingDate, "yyyy-MM-dd HH:mm:ss.SSS")
            return compareValues(comparable1, comparable2)
        }
    }

}
