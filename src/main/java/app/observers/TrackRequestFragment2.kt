/*
 * Lists the user's submitted service requests in a RecyclerView, loaded through ServiceViewModel.
 * onCreate reads callFor from the arguments, onRefresh obtains the view model, and onReset
 * subscribes observers to its trackRequest and errorLiveData streams. onResume then sets up the
 * search controls and, for a logged-in user, fetches the forms for callFor. showTrackRequests
 * turns a response into adapter rows. The retry and login callbacks send a response tag back
 * through loadIfTagged to refetch. Views are looked up through an id-keyed cache that
 * onDestroyView empties.
 */
package app.observers

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import resources.TextResources
import app.base2.BasePickerFragment
import app.base2.ItemClickListener
import app.base2.ToolbarViews
import app.footprint2.ResponseObserver
import app.itemaction.TrackRequestAdapterDelegate
import app.maintenance.ui.NoConnectionDialogFragment
import app.model.ActionCallback
import app.model3.ApiResponse
import payment2.EventObserver2
import app.profile3.ActionClickListener
import app.service.ServiceViewModel
import app.util2.DateUtils
import app.util2.ModuleMenu
import app.util2.ThemeUtils
import app.util2.setGone
import app.util2.showView
import com.pelnelio.scm.application.GlobalAccess
import app.account.TextHolder
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.DelayAutoCompleteTextView
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.application.widget.SCMEditText
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scm.module.services.model.TrackRequestResponse
import com.pelnelio.scm.module.services.model.TrackResponseList
import com.pelnelio.tatapower.R
import decoration.SpacingDecoration
import result.ApiResult
import callback.ResultCallback
import app.adapter.AdapterItem
import app.adapter.ItemAdapter
import app.adapter.AnyItemTypeRegistry as ItemTypeRegistry
import java.util.Comparator

class TrackRequestFragment2 : BasePickerFragment(){

    /**
     * Request category, defaulting to 1. It decides whether a logged-in user sees the search bar,
     * it is sent as a string to fetchSubmittedForms, and it is passed to the row delegate.
     */
    @JvmField var callFor = 1

    @JvmField var trackResponse: TrackRequestResponse? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The getInt default keeps the current value when the key is absent, and the elvis covers
        // a fragment created without arguments.
        callFor = getArguments()?.getInt("com.pelnelio.scm.CALL_FOR", callFor) ?: callFor
    }

    /**
     * Assigned only in onRefresh, so onRefresh must run before onResume, onReset or loadIfTagged
     * touch it, or a lateinit access exception is thrown.
     */
    private lateinit var serviceViewModel: ServiceViewModel

    /**
     * Copied into the toolbar config's hasLeftIcon in getHeaderConfig.
     */
    var enableSearch = true;

    protected var autoCompleteTextView: DelayAutoCompleteTextView? = null


    override fun onResume() {
        super.onResume()
        (getCachedView(R.id.iconSearchStart) as IconTextView?)!!.setGone()

        // With no context the drawable is null and the search button gets a null background.
        // Color.parseColor throws if the theme's button colour string is not a valid colour.
        var buttonDrawable = context?.let { ContextCompat.getDrawable(it, R.drawable.rectangular_green_btn) }
        if (buttonDrawable != null) {
            DrawableCompat.setTint(buttonDrawable,
                Color.parseColor(ThemeUtils.getButtonColor()))
        }
        (getCachedView(R.id.btnSearch) as SCMTextView?)!!.background = buttonDrawable
        // A logged-in user gets the list at once and the heading and search button are hidden.
        // Otherwise the heading, button and search bar are shown and nothing is fetched here.
        if (SharedUser.isLoggedIn()) {
            (getCachedView(R.id.trackRequestHeading) as SCMTextView?)!!.setGone()
            (getCachedView(R.id.btnSearch) as SCMTextView?)!!.setGone()
            if (callFor == 1) {
                (getCachedView(R.id.searchbar)as LinearLayout?)!!.showView()
            } else {
                (getCachedView(R.id.searchbar)as LinearLayout?)!!.setGone()
            }
            // The loader is hidden before the fetch starts, not after the result arrives.
            hideLoader()
            serviceViewModel.fetchSubmittedForms(callFor.toString())

        } else {
            (getCachedView(R.id.trackRequestHeading)as SCMTextView?)!!.showView()
            (getCachedView(R.id.btnSearch)as SCMTextView?)!!.showView()
            (getCachedView(R.id.searchbar)as LinearLayout?)!!.showView()

        }
        (getCachedView(R.id.btnSearch) as SCMTextView?)!!.setOnClickListener(ActionClickListener(this, 14))

    }

    /**
     * Handle the result by LiveData
     */
    private fun subscribe() {

        // Both observers use the fragment itself as the lifecycle owner, so they stay active for
        // the fragment's lifetime rather than the view's.
        serviceViewModel.trackRequest.observe(this, ResponseObserver(this, 24))

        serviceViewModel.errorLiveData.observe(this, EventObserver2(this, 5));

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (getCachedView(R.id.iconSearch) as IconTextView?)!!.setContentDescription(getMlString(R.string.ML_Outage_Lbl_Search))

        // These views are looked up in the host activity, not in this fragment's view, so they are
        // null when the activity layout lacks them.
        autoCompleteTextView = activity?.findViewById(R.id.txtAutoComplete)
        val button = activity?.findViewById<IconTextView>(R.id.tvSearchCancelIcon)
        button?.setOnClickListener(ItemClickListener.ACTION_8);

        (getCachedView(R.id.edtSearch) as SCMEditText?)?.hint = TextResources.getResourceText(R.string.ML_Service_Request_ID)
        (getCachedView(R.id.edtSearch) as SCMEditText?)?.addTextChangedListener(ListTextWatcher(this))

        (getCachedView(R.id.trackRequestList) as RecyclerView).layoutManager = LinearLayoutManager(context)
        (getCachedView(R.id.trackRequestList) as RecyclerView).setHasFixedSize(true)
        (getCachedView(R.id.trackRequestList) as RecyclerView).addItemDecoration(SpacingDecoration(GlobalAccess.getGlobalApplicationContext().resources.getDimension(R.dimen.margin_8dp).toInt(), OrientationHelper.VERTICAL))

    }

    /**
     * Registration of the LiveData observers happens here rather than in onViewCreated.
     */
    override fun onReset() {
        subscribe();
    }

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig? {

        // A nested fragment returns no toolbar config and leaves the toolbar to its parent.
        if (getParentFragment() != null) {
            return null
        }

        val moduleName = ModuleMenu.getModuleTitle("TRACK_SERVICE_REQUEST")

        // Logged-out users get a plain header without the search icon.
        if (!SharedUser.isLoggedIn()) { return buildToolbarHeader(moduleName) }


        val rightIcons = arrayListOf<ToolbarViews.ToolbarRightIcon>()
        val btn = ToolbarViews.ToolbarRightIcon(
            GlobalAccess.getGlobalApplicationContext().resources.getString(R.string.scm_search_icon),
            null,
            1,
            getMlString(R.string.ML_Service_Request_ID),
            GlobalAccess.getGlobalApplicationContext().resources.getInteger(R.integer.int_25),
            0,
            98
        )
        val hint = getMlString(R.string.ML_Service_Request_ID)
        // The icon is marked to open search while showsSearchPanel stays false.
        btn.opensSearch = true
        btn.showsSearchPanel = false
        btn.hint = hint

        rightIcons += btn


        val toolbarConfig = buildListHeader(this, moduleName, rightIcons, false, 4, null)
        toolbarConfig.hasLeftIcon = enableSearch;

        return toolbarConfig;
    }

    /**
     * A successful response with at least one item hides the no-record text and adds one row per
     * item. A failure or an empty or null list shows that text instead. The adapter is replaced on
     * every call, so an empty result also clears any earlier rows.
     */
    fun showTrackRequests(trackResponse: TrackRequestResponse){

        val trackRequestAdapterModel = mutableListOf<AdapterItem>();

        if (trackResponse.isSuccessful) {

            if ((trackResponse.data?.size ?:0) > 0) {

                (getCachedView(R.id.txtNoRecordFound) as SCMTextView?)!!.visibility = View.GONE

                // Newest requests first
                if(SharedUser.isUtilityTypeFour() && callFor == 2 && trackResponse.data != null && trackResponse.data!!.size>1){
                    // sortWith reorders the response's own list in place, so any other holder of
                    // trackResponse.data sees the new order.
                    trackResponse.data!!.sortWith(DateComparator());
                }
                for (trackListItem in trackResponse.data.orEmpty()) {
                    val stamp = trackListItem.savedDate?.let {
                        DateUtils.instance.parseDateOrNull(it, "MM d,yyyy hh:mm aa")?.time
                    }
                    GlobalAccess.getGlobalApplicationContext()
                    trackRequestAdapterModel.add(
                        TrackRequestAdapterDelegate.RequestRowModule.ModuleData(
                            trackListItem
                        )
                    )
                }

            } else {

                (getCachedView(R.id.txtNoRecordFound) as SCMTextView?)!!.visibility = View.VISIBLE
            }
        } else {
            (getCachedView(R.id.txtNoRecordFound) as SCMTextView?)!!.visibility = View.VISIBLE
        }
        (getCachedView(R.id.trackRequestList) as RecyclerView?)?.let {
            // A fresh registry maps view type 1 to the track-request delegate on each call.
            val itemTypeRegistry = ItemTypeRegistry()
            itemTypeRegistry.register(1, TrackRequestAdapterDelegate(TrackListListener(this),callFor)
            )
            it.adapter = ItemAdapter(trackRequestAdapterModel, itemTypeRegistry)
        }
    }

    /**
     * Sorts by parsed savedDate, newest first. With dates of 1000 and 2000 ms, compare(a, b) is
     * compareValues(2000, 1000) = 1, so the newer b comes first. compareValues treats null as
     * smallest, and the arguments are swapped, so items with a missing or unparseable date go
     * last.
     */
    class DateComparator: Comparator<TrackResponseList> {
        override fun compare(trackResponseList: TrackResponseList?, trackResponseList1: TrackResponseList?): Int {
            val date1 = if (trackResponseList?.savedDate != null) {
                DateUtils.instance.parseDateOrNull(trackResponseList.savedDate!!, "MM d,yyyy hh:mm aa")
                    ?.time
            } else null
            val date2= if (trackResponseList1?.savedDate != null) {
                DateUtils.instance.parseDateOrNull(trackResponseList1.savedDate!!, "MM d,yyyy hh:mm aa")
                    ?.time
            } else null
            return  compareValues(date2, date1)
        }

    }

    /**
     * Scoped to this fragment, so the same view model instance is returned for as long as the
     * fragment's ViewModelStore lives.
     */
    override fun onRefresh() {
        serviceViewModel = ViewModelProvider(this).get(ServiceViewModel::class.java)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_track_request, container, false)

    }

    /**
     * Refetches only for the matching tag and a logged-in user. Any other tag, or a logged-out
     * user, does nothing.
     */
    fun loadIfTagged(tag: String?) {

        if ("SERVICE_TRCKING_TAG" == tag) {

            if (SharedUser.isLoggedIn()) {
                hideLoader()
                serviceViewModel.fetchSubmittedForms(callFor.toString())
            }

        }
    }



    override fun onDestroyView() {
        super.onDestroyView()

        // Cached views belong to the destroyed hierarchy, so they must be dropped before a new
        // view is created.
        clearViewCache()
    }

    private var viewCache57: MutableMap<Int, View?> = LinkedHashMap()
    /**
     * On a miss the view is found under getView() and stored. A null result, such as before
     * onCreateView or after destroy, is not cached. A hit returns the stored view without looking
     * it up again.
     */
    fun getCachedView(childCount: Int): View?{
        val cache = viewCache57
        var view = cache[childCount]
        if (view == null) {
            val parent = getView()
            view = parent?.findViewById(childCount)
            if (view == null) return null
            cache[childCount] = view
        }
        return view
    }

    override fun clearViewCache() {
        viewCache57.clear()
    }


    /**
     * On retry, the request named by the failed response's tag is run again through loadIfTagged.
     */
    class RetryListener(private val fragment: TrackRequestFragment2, private val response: ApiResponse) : NoConnectionDialogFragment.RetryListener {
        override fun onRetry() {
            fragment.loadIfTagged(response.tag)
        }
    }

    class LoginIdCallback(private val fragment: TrackRequestFragment2, private val response: ApiResponse) : ResultCallback {
        override fun onResult(tag: String?, result: ApiResult<*>) {
            // The shared dialog is dismissed on every result, success or not.
            fragment.dismissSharedDialog()
            if (result is ApiResult.Success && tag == "USERLOGIN_GETID") {
                // The cast throws ClassCastException if a successful result carries anything other
                // than a TextHolder. The token is saved before the reload so the repeated fetch
                // can use it.
                val tokenId = result.data as TextHolder
                SharedUser.savePreLoginToken(tokenId)
                fragment.loadIfTagged(response.tag)
            }
        }
    }


    /**
     * Callback for callers that need an ActionCallback but no action.
     */
    class NoOpCallback : ActionCallback{
        override fun onAction() {

        }
    }

    companion object Companion {

    }
}
