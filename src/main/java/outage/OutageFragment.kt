/*
 * A fragment screen for looking up planned power outages by account number. onViewCreated
 * pre-fills the search field from the selected service address and caps its length from
 * configuration read on an executor thread. It also sets up the outage list and attaches numbered
 * click listener objects. Views are fetched through getCachedView, which memoizes findViewById in
 * a map cleared when the view is destroyed. onRefresh creates the view model, which onReset and
 * fetchPlannedOutage then use, so onRefresh has to run before either. onApiResponse reissues the
 * outage request for its tag and is called by the retry and login callbacks.
 */
package outage

import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.ActionCallback
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMEditText
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R
import app.account.TextHolder as PreLoginTokenId
import app.maintenance.ui.NoConnectionDialogFragment
import io.TpdOutageViewModel as OutageViewModel
import app.config.AccountLengthTask
import app.address.ServiceAddressHelper
import callback.ResultCallback
import app.mediapicker.DispatchingObserver
import result.ApiResult
import app.util2.AppUtils
import app.util2.ModuleMenu
import app.util2.ThemeUtils
import app.model3.ApiResponse
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.outage5.Outage
import logging.ErrorLogger
import app.callbacks2.EnabledChecker
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Outage screen that looks up planned outages for an account number.
 */
class OutageFragment : BasePickerFragment(), EnabledChecker {

    /**
     * Set in onViewCreated; calling onApiResponse with the outage tag before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var searchText: String
    /**
     * Decides whether the toolbar shows its left icon in getHeaderConfig.
     */
    var loggedOut: Boolean = false
    var outages = ArrayList<Outage>()
    lateinit var outageViewModel: OutageViewModel

    /**
     * Keyed by view resource id; filled lazily by getCachedView.
     */
    val viewCache164 = LinkedHashMap<Int, View>()
    companion object


    /**
     * Sends an empty mobile number and the account number as parameters, tagged
     * "GET_PLANNED_OUTAGE_TPD"; onApiResponse uses the same tag to repeat this request.
     */
    private fun fetchPlannedOutage(searchText: String) {
        hideLoader()
        val outageRepository = this.outageViewModel.apiService
        val params = HashMap<String, String>()
        params["mobile_Number"] = ""
        params["accountNumber"] = searchText
        outageRepository.makeNetworkRequest(
            "https://outage-service.example/cis/api/1/ConsumerDetailsService/GetPlannedOutage",
            "GET_PLANNED_OUTAGE_TPD",
            params
        )
    }

    /**
     * Only the outage tag triggers a new request; null and any other tag are ignored.
     */
    fun onApiResponse(actionTag: String?) {
        if (actionTag == "GET_PLANNED_OUTAGE_TPD") {
            fetchPlannedOutage(searchText)
        }
    }

    /**
     * The tracked screen name follows the login state at each resume.
     */
    override fun onResume() {
        super.onResume()
        trackEvent(
            "Outage",
            if (SharedUser.isLoggedIn()) "Outage Detail" else "Outage Page"
        )
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Evaluated once per view creation, so a login change shows in the header only after the
        // view is recreated.
        loggedOut = !SharedUser.isLoggedIn()

        AppUtils.applyStrikeThrough(getCachedView(R.id.tvPingMeter) as SCMTextView)
        (getCachedView(R.id.tvPingMeter) as SCMTextView).setTextColor(
            Color.parseColor(ThemeUtils.themeColor)
        )

        (getCachedView(R.id.iconSearch) as IconTextView?)?.let { AppUtils.setGone(it) }

        // Falls back to an empty string when no address is selected or it has no account number.
        searchText = ServiceAddressHelper.getSelectedAddress()?.utilityAccountNumber ?: ""
        (getCachedView(R.id.edtSearch) as SCMEditText?)?.setText(searchText)

        // Maximum account number length from the configuration, 12 when missing or zero
        (getCachedView(R.id.edtSearch) as SCMEditText?)?.let { edit ->
            val lengthTask: Callable<String> = AccountLengthTask("Account", "Max_Length")
            val executor: ExecutorService = Executors.newSingleThreadExecutor()
            val resultFuture: Future<String> = executor.submit(lengthTask)
            // Shutting down right after submit still runs the queued task but accepts no more, so
            // the worker thread ends once the length is read.
            executor.shutdown()
            val response = try {
                // get() blocks the calling thread until the task finishes. Interruption or a task
                // failure is logged and treated as an empty response.
                resultFuture.get()
            } catch (e: InterruptedException) {
                ErrorLogger.log(e)
                ""
            } catch (e: ExecutionException) {
                ErrorLogger.log(e)
                ""
            }
            // Example: "10" gives 10, and "0" gives 12 through the explicit check. A response
            // parseIntOrDefault cannot read yields its passed default of 12.
            val maxLength = AppUtils.parseIntOrDefault(response, 12).let { if (it == 0) 12 else it }
            // Assigning the array replaces any filters already on the field.
            edit.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
        (getCachedView(R.id.recyclerViewOutages) as RecyclerView?)?.setHasFixedSize(true)
        (getCachedView(R.id.recyclerViewOutages) as RecyclerView?)?.layoutManager = LinearLayoutManager(context)
        (getCachedView(R.id.recyclerViewOutages) as RecyclerView?)?.isNestedScrollingEnabled = false
        (getCachedView(R.id.btnViewOutage) as SCMButton?)?.setOnClickListener(OutageSearchListener(this, 0))
        (getCachedView(R.id.btnInfo) as IconTextView).setOnClickListener(MeterPingListener(this, 0))
        (getCachedView(R.id.btnViewAreaWiseOutage) as SCMButton?)?.setOnClickListener(OutageActionListener(this, 0))
        (getCachedView(R.id.btnReportOutage) as SCMButton?)?.setOnClickListener(OutageSearchListener(this, 1))
        (getCachedView(R.id.iconSearch) as IconTextView?)?.setOnClickListener(MeterPingListener(this, 1))
        (getCachedView(R.id.tvPingMeter) as SCMTextView?)?.setOnClickListener(OutageActionListener(this, 1))

    }
    /**
     * Delegates to the child fragment in fragmentContainer when it implements EnabledChecker;
     * false when there is none.
     */
    override fun isEnabled(): Boolean = (childFragmentManager.findFragmentById(R.id.fragmentContainer) as? EnabledChecker)?.isEnabled() ?: false

    /**
     * The header is built with an empty list of actions and no bottom margin.
     */
    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig = buildListHeader(
        ModuleMenu.getModuleTitle("OUTAGE"), ArrayList()).also {
        it.hasLeftIcon = loggedOut
        it.marginBottom = 0f
    }

    override fun onReset() {
        // These observers are bound to the fragment's lifecycle and need outageViewModel to be set
        // by onRefresh first.
        this.outageViewModel.plannedOutageItems.observe(this, com.google.mlkit.vision.demo.java.MultiTypeObserver(this, 4))
        this.outageViewModel.pingMeterResult.observe(this, com.google.mlkit.vision.demo.kotlin.SharedObserver(this, 5))
        this.outageViewModel.stateData.observe(this, DispatchingObserver(this, 6))


    }

    /**
     * Returns null when there is no view yet or after it was torn down. Failed lookups are not
     * cached, so a later call retries them.
     */
    fun getCachedView(resId: Int): View? {
        var v = viewCache164[resId]
        if (v == null) {
            val root = view ?: return null
            v = root.findViewById(resId)
            if (v != null) viewCache164[resId] = v
        }
        return v
    }
    override fun onRefresh() {
        // ViewModelProvider scoped to the fragment returns the same view model instance for as
        // long as the fragment's store lives.
        this.outageViewModel = ViewModelProvider(this).get(OutageViewModel::class.java)
    }

    override fun clearViewCache() { viewCache164.clear() }


    @Override
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The fragment manager attaches the view, so it is inflated without attaching.
        return inflater.inflate(R.layout.delhi_outage_fragment, container, false)
    }

    @Override
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the cached views stops them outliving their layout, so a recreated view is
        // looked up fresh.
        viewCache164.clear()
    }


    /**
     * Retrying replays the request that failed, chosen by the tag of its response.
     */
    class OutageRetryCallback constructor(private val fragment: OutageFragment,
                                          private val response: ApiResponse) : NoConnectionDialogFragment.RetryListener {
        @Override
        override fun onRetry() {
            fragment.onApiResponse(response.requestTag)
        }
    }

    /**
     * The shared dialog is dismissed for every result. Only a success tagged "USERLOGIN_GETID"
     * stores the pre-login token and replays the tag cached in BasePickerFragment.
     */
    class LoginTokenListener constructor(private val fragment: OutageFragment) : ResultCallback {
        override fun onResult(tag: String?, result: ApiResult<*>?) {
            fragment.dismissSharedDialog()
            if (result is ApiResult.Success<*> && tag == "USERLOGIN_GETID") {
                // The cast throws ClassCastException if the success payload is not a
                // PreLoginTokenId.
                val token = result.data as PreLoginTokenId
                SharedUser.savePreLoginToken(token)
                fragment.onApiResponse(BasePickerFragment.cachedTag)
            }
        }
    }

    /**
     * Used where an ActionCallback is required but nothing should happen.
     */
    class NoopCallback : ActionCallback {
        override fun onAction() {}
    }
}
