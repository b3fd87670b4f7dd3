/*
 * Shows the details of one Promotion passed in the fragment arguments: its title, an HTML
 * description in a WebView, view/like/added counts, the saving value, an image, and an enroll or
 * add-tip button. The button's visibility and label depend on categoryId, isDRProgram, isEnroll,
 * programStatus and the login state. View, like, unenroll and add-tip requests go through
 * EfficiencyViewModel, and onReset observes its LiveData to update the screen.
 * EfficiencyActionCallback and PreLoginTokenCallback re-send a request by its action string after
 * a retry, or after a pre-login token is saved.
 */
package app.demandresponse

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.account.TextHolder
import app.address.ServiceAddressHelper
import app.clicks2.ClickDispatcher
import app.base2.BasePickerFragment
import app.billing.model.Promotion
import app.efficiency.EfficiencyViewModel
import app.image.GlideImageLoader
import app.maintenance.ui.NoConnectionDialogFragment
import app.model.ActionCallback
import app.model3.ApiResponse
import app.util2.CommonHelper
import app.util2.ThemeUtils
import app.util2.setGone
import app.util2.showView
import app.currency.CurrencySymbols
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.tatapower.R
import kotlinx.android.synthetic.main.waystosave_detail_fragment.*
import callback.ResultCallback
import result.ApiResult
import profile.viewmodel.ProfileViewModel
import java.util.HashMap

class WaysToSaveDetailFragment : BasePickerFragment() {

    /**
     * Must be set by initViewModel before onViewCreated, because viewEfficiency uses it there.
     */
    lateinit var viewModel: EfficiencyViewModel
    lateinit var myProfileViewModel: ProfileViewModel
    /**
     * Filled from the "WAYS_TO_SAVE_DATA" argument in onViewCreated. Reading it earlier throws,
     * because it is lateinit.
     */
    private lateinit var waysToSaveData: Promotion
    /**
     * Read from the "LABEL_TEXT" argument and used as the toolbar title in getHeaderConfig.
     */
    private var labelText: String = ""
    @JvmField
    var sessionKey: String=""
    private val viewCache = HashMap<Int, View?>()

    /**
     * getOrPut treats a stored null as absent, so an id that found no view is looked up again on
     * the next call.
     */
    fun findCachedView(id: Int): View? = viewCache.getOrPut(id) { view?.findViewById(id) }

    /**
     * Empties the cache so later lookups search the current view and do not reuse views from an
     * earlier one.
     */
    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.waystosave_detail_fragment, container, false)
    }

    override fun initViewModel() {
        // Both ViewModels are scoped to this fragment, so their LiveData lives as long as the
        // fragment.
        viewModel = ViewModelProvider(this).get(EfficiencyViewModel::class.java)
        myProfileViewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        detail_image.contentDescription = getMlString(R.string.ML_Ways_to_save_image)
        // Both arguments are required: a missing value makes the non-null cast throw.
        waysToSaveData = arguments?.getSerializable("WAYS_TO_SAVE_DATA") as Promotion
        labelText = arguments?.getSerializable("LABEL_TEXT") as String
        // Sends a view-count request each time the view is created.
        viewEfficiency()
        // The visibility rules run in order, and later ones override earlier ones. For example,
        // categoryId "4" shows btnEnroll, but isEnroll false then hides it again. Any exception is
        // printed and the rest of the setup still runs.
        try {
            if (waysToSaveData.categoryId == "2")
            {
                btnEnroll.visibility=View.GONE

            } else if (waysToSaveData?.isDRProgram == false) {
                btnEnroll.visibility=View.GONE

            }

            if (waysToSaveData.categoryId == "4") {
                view_rl?.setGone()
                enroll?.setGone()
                btnEnroll.showView()
            } else {
                view_rl?.showView()
                enroll?.showView()
            }
            if (waysToSaveData?.isEnroll == true) {
                btnEnroll.showView()
                Log.d("Enroll","visible")
            }else{
                btnEnroll.setGone()
                Log.d("Enroll","Gone")
            }
            // When logged out, updateEnrollVisibility applies the pre-login rules and overrides
            // the choices made above.
            if(!SharedUser.isLoggedIn()) {
                updateEnrollVisibility()
            }else {
                if (waysToSaveData.categoryId == "2") {
                    enroll.visibility = View.GONE
                }

            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        title.text = waysToSaveData.title
        // themed background colour, white when the attribute is not a colour
        description?.let {
            val context = requireContext()
            val typedValue = TypedValue()
            // Passing true follows attribute references, so a theme colour given as a resource
            // still resolves to a colour type.
            context.theme.resolveAttribute(R.attr.uiBackgroundColor, typedValue, true)
            it.setBackgroundColor(
                if (typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) typedValue.data else Color.WHITE
            )
        }
        // The description is wrapped in a font tag: white text in dark mode, dark grey otherwise.
        // The base URL is null.
        if (CommonHelper.isDarkMode()) {
            description?.loadDataWithBaseURL(
                null,
                "<html><font color='#FFFFFF'> ${waysToSaveData.description} </font></html>",
                "text/html",
                "utf-8",
                null
            )
        } else {
            description?.loadDataWithBaseURL(
                null,
                "<html><font color='#333333'>  ${waysToSaveData.description} </html></font>",
                "text/html",
                "utf-8",
                null
            )
        }
        description?.settings?.let { it.javaScriptEnabled = true }
        viewCountTv.text = waysToSaveData.views
        likeCountTv.text = waysToSaveData.likeCount
        enrollCountTv.text = waysToSaveData.addedCount

        // The row is shown only for a non-empty value other than "0". For example, "250" is shown
        // as the rupee symbol followed by 250.
        if (waysToSaveData.savingValue.isNotEmpty() && waysToSaveData.savingValue!="0") {
            savings_ll.visibility = View.VISIBLE
            savingCountTv.text = CommonHelper.getRupeeSymbol() + waysToSaveData.savingValue
        } else {
            savings_ll.visibility = View.GONE
        }

        // With programStatus "1", a tip (categoryId "1") gets the added label and is disabled,
        // while any other category gets the unenroll label and is enabled. Otherwise the label is
        // add-tip or enroll, and isEnabled keeps its layout value.
        if(waysToSaveData.programStatus=="1") {
            if (waysToSaveData.categoryId == "1") {
                btnEnroll.text = getMlString(R.string.ML_TIP_ADDED)
                btnEnroll.isEnabled = false
            } else {
                btnEnroll.text = getMlString(R.string.ML_Msg_UnEnroll)
                btnEnroll.isEnabled = true
            }
        }else{
            if (waysToSaveData.categoryId == "1") {
                btnEnroll.text = getMlString(R.string.ML_SvngTips_Button_AddTip)
            } else {
                btnEnroll.text = getMlString(R.string.ML_Enroll)
            }
        }
        // A promotionLike of "1" colours the like button with the theme button colour; any other
        // value turns it grey.
        if (waysToSaveData.promotionLike == "1") {
            likeBtn?.setTextColor(Color.parseColor(ThemeUtils.getButtonColor()))
        } else {
            activity?.run {
                val md_grey_color: Int = ContextCompat.getColor(this, R.color.md_grey_400)
                likeBtn?.setTextColor(md_grey_color)
            }
        }
        // The same key, chosen by login state, is used both to build the image URL and by the
        // image loader.
        val encKey = if (SharedUser.isLoggedIn()){
            SharedUser.getEncryptionKey()
        } else {
            SharedUser.getPreLoginEncryptionKey()
        }
        val uri = Uri.parse(CommonHelper.buildImageUrl(waysToSaveData.imageUrl, "Efficiency", encKey))
        GlideImageLoader.INSTANCE.loadUri(uri, encKey, detail_image, R.drawable.utility_co, -1, null, null, 2)
        shareBtn.setTextColor(Color.parseColor(ThemeUtils.getButtonColor()))

        btnEnroll.setOnClickListener(ActionClickListener(this, 1))
        likeBtn.setOnClickListener(ActionClickListener(this, 0))
        shareBtn.setOnClickListener(ClickDispatcher(this, 15))
    }

    /**
     * Each call adds another observer on every LiveData, owned by this fragment.
     */
    override fun onReset() {
        viewModel.views.observe(this, LikeStateObserver(this, 0))
        viewModel.likeData.observe(this, LikeStateObserver(this, 1))
        viewModel.unenrollResult.observe(this, EnrollResultObserver(this, 0))
        viewModel.apiResponse.observe(this, EnrollResultObserver(this, 1))

        viewModel.addSavingTipResult.observe(
            this,
            Observer {
                // A true result marks the promotion as added and puts the button into the same
                // disabled added state that onViewCreated gives a tip with programStatus "1".
                dismissSharedDialog()
                if (it == true) {
                    getWaysToSaveData().programStatus="1"
                    btnEnroll.text = getMlString(R.string.ML_TIP_ADDED)
                    btnEnroll.isEnabled=false
                }
            })
    }

    override fun getHeaderConfig() =
        buildToolbarHeader(labelText)

    /**
     * Throws if called before onViewCreated has set waysToSaveData.
     */
    fun getWaysToSaveData(): Promotion {
        return waysToSaveData
    }

    class EfficiencyNotifyActionCallback : ActionCallback {
        override fun onAction() {
        }
    }

    /**
     * Results arrive through viewModel.views, which onReset observes.
     */
    fun viewEfficiency() {
        hideLoader()

        viewModel.viewSavingTip(getWaysToSaveData().promotionId)
    }

    /**
     * With no selected address, the account number and user id are sent as empty strings.
     */
    fun likeEfficiency() {
        hideLoader()

        viewModel.likeSavingTip(
            ServiceAddressHelper.selectedAddress?.defaultAccountNumber ?: "",
            getWaysToSaveData().promotionId, sessionKey,
            ServiceAddressHelper.selectedAddress?.userId ?: "")
    }

    /**
     * Calls viewModel.api directly with its own parameter map. The "UNENROLL_EFFICIENCY" task id
     * matches the action string both callbacks re-send.
     */
    fun unenrollEfficiency() {
        hideLoader()
        val accountNumber = ServiceAddressHelper.selectedAddress?.defaultAccountNumber ?: ""
        val promotionId = getWaysToSaveData().promotionId
        val userId = ServiceAddressHelper.selectedAddress?.userId ?: ""
        val repository = viewModel.api
        val params = HashMap<String, Any>()
        params["PromotionId"] = promotionId
        params["AccountNumber"] = accountNumber
        params["UserId"] = userId
        // the portal base path is swapped for the API of the current app flavour
        var url = "https://gateway.example/PortalAPI/DR/UnEnrollProgram"
        // The first matching flavour wins. For example, the solar flavour gives
        // .../SolarAPI/DR/UnEnrollProgram, and the EV flavour also changes the host.
        if (SharedUser.isSolarPortal()) {
            url = url.replace("https://gateway.example/PortalAPI/", "https://gateway.example/SolarAPI/", false)
        } else if (SharedUser.isRegionAPortal()) {
            url = url.replace("https://gateway.example/PortalAPI/", "https://gateway.example/RegionA-API/", false)
        } else if (SharedUser.isRegionBPortal()) {
            url = url.replace("https://gateway.example/PortalAPI/", "https://gateway.example/RegionB-API/", false)
        } else if (SharedUser.isEvPortal()) {
            url = url.replace("https://gateway.example/PortalAPI/", "https://ev-service.example/EVAPI/", false)
        }
        repository.makeRequest(url, "UNENROLL_EFFICIENCY", params)
    }

    fun addSavingTip() {
        hideLoader()

        viewModel.addSavingTip(ServiceAddressHelper.selectedAddress?.defaultAccountNumber ?: "", getWaysToSaveData().promotionId)
    }

    /**
     * Applies the logged-out layout. Categories "1" and "3" show a disclaimer and hide the button,
     * category "4" shows the button, and any other category hides both.
     */
    fun updateEnrollVisibility() {
        when (waysToSaveData.categoryId) {
            "1" -> {
                llPreLoginInfo?.showView()
                btnEnroll.visibility = View.GONE
                tvPreLoginInfo?.text = getMlString(R.string.ML_PreLogin_EnergyEfficiency_Savings_Disclaimer)
            }
            "3" -> {
                llPreLoginInfo?.showView()
                btnEnroll.visibility = View.GONE
                tvPreLoginInfo?.text = getMlString(R.string.ML_PreLogin_EnergyEfficiency_Rebates_Disclaimer)
            }
            "4" -> {
                llPreLoginInfo?.setGone()
                btnEnroll.visibility = View.VISIBLE
            }
            else -> {

                llPreLoginInfo?.setGone()
                btnEnroll.visibility = View.GONE
            }
        }

        // isEnroll decides btnEnroll's final visibility, whatever the category branch above set.
        if (waysToSaveData?.isEnroll == true) {
            btnEnroll.showView()
            Log.d("Enroll","visible")
        }else{
            btnEnroll.setGone()
            Log.d("Enroll","gone")

        }
        // Share, like and the enroll label are hidden for every category when logged out.
        shareBtn.visibility = View.GONE
        likeBtn.visibility = View.GONE
        enroll.visibility = View.GONE
        // Only an empty value hides the row here, so "0" is still shown, unlike in onViewCreated.
        if (waysToSaveData.savingValue.isEmpty()) {
            savings_ll.visibility = View.GONE
        } else {
            savings_ll.visibility = View.VISIBLE
            val symbol = if (CurrencySymbols.getSymbol().equals("\u20b9", false)) CurrencySymbols.getSymbol()!! else "\u20b9"
            savingCountTv.text = symbol + waysToSaveData.savingValue
        }
    }

    /**
     * Used as the retry listener of the no-connection dialog: onRetry repeats the request named by
     * the response's action. A null or unlisted action does nothing, and "GET_GUID_TAG" refetches
     * through the profile ViewModel.
     */
    class EfficiencyActionCallback(private val response: ApiResponse, private val fragment: WaysToSaveDetailFragment) : NoConnectionDialogFragment.RetryListener {
        override fun onRetry() {
            response.action?.run {
                when(this) {
                    "ADD_SAVING_TIP" -> fragment.addSavingTip()
                    "GET_GUID_TAG" -> fragment.myProfileViewModel.fetchSolarGuid()
                    "VIEW_EFFICIENCY" -> fragment.viewEfficiency()
                    "LIKE_EFFICIENCY" -> fragment.likeEfficiency()
                    "UNENROLL_EFFICIENCY" -> fragment.unenrollEfficiency()
                }
            }
        }
    }

    companion object {

    }
}

/**
 * After a successful "USERLOGIN_GETID" task, saves the pre-login token and then re-sends the
 * request named by the action. Failures and other task ids only dismiss the dialog, and there is
 * no "GET_GUID_TAG" case here.
 */
class PreLoginTokenCallback(private val fragment: WaysToSaveDetailFragment, private val response: ApiResponse) : ResultCallback {
    override fun onResult(taskId: String?, result: ApiResult<*>) {
        fragment.dismissSharedDialog()
        if (result is ApiResult.Success<*> && taskId == "USERLOGIN_GETID") {
            // The success data must be a TextHolder; any other type makes this cast throw.
            val preLoginToken = result.data as TextHolder
            SharedUser.savePreLoginToken(preLoginToken)

            response.action?.run {
                when(this) {
                    "ADD_SAVING_TIP" -> fragment.addSavingTip()
                    "VIEW_EFFICIENCY" -> fragment.viewEfficiency()
                    "LIKE_EFFICIENCY" -> fragment.likeEfficiency()
                    "UNENROLL_EFFICIENCY" ->fragment.unenrollEfficiency()
                }
            }
        }
    }

}
