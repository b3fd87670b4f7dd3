/*
 * Lists saved service requests so they can be edited or deleted, and before login lets a request
 * be looked up by its ID. onRefresh must run before onReset and setupSearchButton, because it
 * creates the ServiceViewModel that both use. onReset then connects the view model's LiveData to
 * observer classes that receive this fragment. setupSearchButton loads the saved forms at once
 * when the user is logged in, or waits for an ID search when not. showRecords builds an
 * ItemAdapter whose delegate sends edits to a dynamic-form module and deletions through a
 * confirmation dialog. handleTaggedAction repeats a request by its tag and is used by the retry
 * and pre-login token callbacks.
 */
package app.observers

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.TextHolder
import app.base2.BasePickerFragment
import app.base2.ToolbarViews.ToolbarConfig
import app.itemaction.SavedFormAdapterDelegate
import app.maintenance.ui.NoConnectionDialogFragment
import app.model.ActionCallback
import app.model3.ApiResponse
import app.outage2.ActionClickListener
import app.adapter.AdapterItem
import app.adapter.ItemAdapter
import app.adapter.ItemTypeRegistry
import app.service.ServiceViewModel
import resources.TextResources
import app.util2.AppUtils
import app.util2.ModuleMenu
import app.util2.ModuleNavigator
import app.util2.ScmAlertDialog
import app.util2.ThemeUtils
import callback.ResultCallback
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.module.smart_form.view.GarvaVioActivity
import com.pelnelio.tatapower.R
import decoration.SpacingDecoration
import kotlinx.android.synthetic.main.fragment_track_request.*
import result.ApiResult
import support.SavedRequest
import support.SavedRequestList

class TrackRequestFragment : BasePickerFragment() {

    /**
     * Assigned only in onRefresh; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var serviceViewModel: ServiceViewModel
    /**
     * Sent as a string with every fetch; it stays 1 unless the CALL_FOR argument overrides it.
     */
    @JvmField var callFor: Int = 1
    @JvmField var items: List<SavedRequest> = ArrayList()
    /**
     * When this is null, the delete request sends the string "null" as its id.
     */
    var selectedItem: SavedRequest? = null

    /**
     * A toolbar header is built only when this fragment has no parent; inside a host such as
     * ServiceOptionFragment it returns null.
     */
    override fun getHeaderConfig(): ToolbarConfig?
        = if (parentFragment == null) buildToolbarHeader(ModuleMenu.getModuleTitle(
            "SAVED_SERVICE_REQUEST"
        ))
            .also {
                ToolbarConfig.withDefaultMargin(it)
            } else null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callFor = arguments?.getInt("com.pelnelio.scm.CALL_FOR", callFor) ?: callFor

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_track_request, container, false)
    }

    override fun onReset() {

        // Each observer gets this fragment and a mode number, so one observer class can serve
        // several LiveData streams.
        serviceViewModel.savedForm.observe(this,  ServiceObserver(this,0))
        serviceViewModel.mutableDeleteResult.observe(this, ResultObserver(this,0))
        serviceViewModel.savedMapData.observe(this, SwitchingObserver(this,1))
        serviceViewModel.formExists.observe(this,  ServiceObserver(this,1))
        serviceViewModel.statusLiveData.observe(this, ResultObserver(this,1))
    }

    override fun onRefresh() {
        serviceViewModel = ViewModelProvider(this).get(ServiceViewModel::class.java)
    }

    override fun onStart() {
        super.onStart()
        setupSearchButton()
    }

    fun setupSearchButton() {
        // Tints the button drawable with the theme's button colour; without a context, the
        // background is set to null.
        var drawable: Drawable? = null
        context?.let {
            drawable = AppCompatResources.getDrawable(it, R.drawable.rectangular_green_btn)
        }
        drawable?.let {

            DrawableCompat.setTint(
                it,
                Color.parseColor(ThemeUtils.getButtonColor())
            )
        }
        btnSearch.background = drawable

        // When logged out, the button becomes a Submit button for the ID search. When logged in,
        // the loader is hidden and the saved forms are fetched straight away.
        if (!SharedUser.isLoggedIn()) {
            btnSearch.visibility = View.VISIBLE
            btnSearch.text = getMlString(R.string.ML_Default_Button_Submit)
        } else {
            hideLoader()
            serviceViewModel.fetchSavedForms(callFor.toString())
        }
        // The search runs only when the user is logged out and the field holds text; otherwise a
        // click just hides the keyboard.
        btnSearch.setOnClickListener { view1: View? ->
            AppUtils.hideKeyboard(requireActivity())

            if (!SharedUser.isLoggedIn() && !edtSearch.text.isNullOrEmpty()) {
                serviceViewModel.fetchSavedTemplate(
                    callFor.toString(),
                    edtSearch.text.toString()
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        iconSearch.contentDescription = getMlString(R.string.ML_Outage_Lbl_Search)
        // Only the logged-out branch shows the heading, and only the logged-in branch gives the
        // list its layout manager and spacing.
        when {
            !SharedUser.isLoggedIn() -> {
                trackRequestHeading?.let { AppUtils.showView(it) }
                trackRequestHeading?.text = TextResources.getResourceText(R.string.ML_Track_Heading)
                edtSearch?.hint = TextResources.getResourceText(R.string.ML_Service_Request_ID)
            }
            else -> {
                edtSearch?.hint = TextResources.getResourceText(R.string.ML_Service_Request_ID)
                trackRequestList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                trackRequestList.setHasFixedSize(true)
                // getDimension returns pixels as a Float, which is truncated to an Int offset.
                val itemOffsetDecoration: Int =
                    GlobalAccess.getInstance().resources.getDimension(R.dimen.margin_8dp).toInt()
                trackRequestList.addItemDecoration(
                    SpacingDecoration(itemOffsetDecoration, LinearLayoutManager.VERTICAL)
                )
            }
        }

    }

    /**
     * Registers one delegate under view type 1; when no activity is attached, the registry is
     * returned empty.
     */
    fun createRecordAdapterData(): ItemTypeRegistry<List<AdapterItem>> {
        val itemTypeRegistry = ItemTypeRegistry<List<AdapterItem>>()
        activity?.let {
            itemTypeRegistry.register(1, SavedFormAdapterDelegate(it, object: SavedFormAdapterDelegate.OnItemActionListener{
                override fun onDelete(item: SavedRequest) {
                        // The Yes label is paired with an ActionClickListener that carries this
                        // fragment, the item and the code 7.
                        ScmAlertDialog.showAlert(getMlString(R.string.ML_Deleted_Record)
                            , requireActivity(), getMlString(R.string.ML_Confirmation),
                            getMlString(R.string.ML_EFFICIENCY_Yes),
                            ActionClickListener(this@TrackRequestFragment,item,7),
                            null, null, getMlString(R.string.ML_Notification_Msg_NO))
                }

                // Opens the saved item in a dynamic-form module: requestTypeId 1 goes to the
                // service form and any other value to the connect-me form.
                override fun onEdit(item: SavedRequest) {
                    context?.let { context ->
                        // The mask gives the arguments not named here (pre-login, promotion,
                        // topic id, subject, meter details) their defaults.
                        val argsBundle = GarvaVioActivity.GarvaVioArgsFactory.buildArguments(
                            item.templateTypeId,
                            item.reasonName,
                            false, item.transactionId, 0, item.type, 0, "",
                            true, null, 1236)
                        ModuleNavigator.openModule(context,
                                if (item.requestTypeId == 1) "DYNAMIC_FORM_SERVICE" else "DYNAMIC_FORM_CONNECT_ME", argsBundle)
                    }
                }
            }))
        }

        return itemTypeRegistry
    }

    /**
     * Repeats a request named by its tag; unknown or null tags do nothing. The pre-login search
     * reads edtSearch again, so it uses the field's current text.
     */
    fun handleTaggedAction(tag:String?){
        when(tag){
            "SERVICE_GET_SAVED_FORM_TAG" -> {
                serviceViewModel.fetchSavedForms(callFor.toString())
            }
            "PRELOGIN_SERVICE_SAVED_FORMS" -> serviceViewModel.fetchSavedTemplate(
                callFor.toString(),
                edtSearch.text.toString()
            )
            "DELETE_SAVED_FORMS_TAG" -> serviceViewModel.deleteSavedForm(selectedItem?.savedId.toString())
        }
    }

    fun showRecords(requestList: SavedRequestList) {
            // This local list hides the items field, which stays unchanged.
            val items = mutableListOf<AdapterItem>()

            // Both branches install a new adapter, so an empty result clears any earlier list; the
            // search bar is hidden only when there are no records.
            if (requestList.items.size > 0) {
                searchbar.visibility = View.VISIBLE
                txtNoRecordFound.visibility = View.GONE
                requestList.items.forEach { request ->
                    items.add(SavedFormAdapterDelegate.MyAdapterDelegateModule.ModuleData(request))
                }
                trackRequestList?.adapter = ItemAdapter(items, createRecordAdapterData())
            } else {
                searchbar.visibility = View.GONE
                txtNoRecordFound.visibility = View.VISIBLE
                trackRequestList?.adapter = ItemAdapter(items, createRecordAdapterData())
            }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * An ActionCallback that does nothing, for callers that need one with no effect.
     */
    class NoOpCallback : ActionCallback{
        override fun onAction() {
        }
    }

    class PreLoginCallback(private val fragment: TrackRequestFragment,
                           private val response: ApiResponse
    ): ResultCallback{
        /**
         * Always dismisses the shared dialog. Only a successful USERLOGIN_GETID result stores the
         * pre-login token and then repeats the request tagged in response.
         */
        override fun onResult(tag: String?, result: ApiResult<*>) {
            fragment.apply {
                dismissSharedDialog()
                if(result is ApiResult.Success<*> && tag == "USERLOGIN_GETID"){
                     // The cast assumes the success payload is a TextHolder.
                     SharedUser.savePreLoginToken(result.data as TextHolder)
                     handleTaggedAction(response.tag)
                 }
            }
        }

    }

    class TrackRequestCallback(private val fragment: TrackRequestFragment,
                               private val response: ApiResponse
    ):NoConnectionDialogFragment.RetryListener{
        /**
         * Retrying from the no-connection dialog repeats the request whose tag the failed response
         * carried.
         */
        override fun onRetry() {
            fragment.handleTaggedAction(response.tag)
        }
    }

    companion object {
    }
}
