/*
 * Shows either a survey-start panel or an efficiency recommendation panel, chosen by the
 * "isSurvey" argument that onCreate reads. In survey mode, onViewCreated turns the three seekbars
 * into read-only displays and requests recommendations through the view model's api. It also swaps
 * a child graph fragment in and out whenever the segmented control changes. viewModel is lateinit
 * and assigned only in onRefresh, so onRefresh has to run before onViewCreated, onReset or
 * loadRecommendations touch it. View lookups go through a per-id cache that is emptied when the
 * view is destroyed.
 */
package app.demandresponse

import app.core.ImmutableCollection
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.billing.model.NeighbourhoodReport
import app.billing5.ObserverRouter
import app.changepassword.ResultObserver
import app.api2.ApiRequest
import app.efficiency.EfficiencyViewModel
import app.drawable.DrawableBuilder
import app.maintenance.ui.NoConnectionDialogFragment
import app.model.ActionCallback
import app.model3.ApiResponse
import app.util2.AppUtils
import app.util2.CommonHelper
import com.google.android.flexbox.FlexboxLayout
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SegmentedGroup
import com.pelnelio.tatapower.R

class EfficiencyRecommendationFragment : BasePickerFragment() {


    lateinit var viewModel: EfficiencyViewModel
    private val viewCache34 = mutableMapOf<Int, View?>()
    /**
     * A null lookup is stored but tried again on the next call, because getOrPut treats a null
     * value as absent. Views that were found stay cached until the map is cleared.
     */
    fun findCachedView(id: Int): View? = viewCache34.getOrPut(id) { view?.findViewById(id) }
    /**
     * Passed to the graph fragment under the "data" key; it may still be null when a segment is
     * picked.
     */
    var efficiencyData: NeighbourhoodReport? = null
    @JvmField
    var listener: DismissCallback? = null

    /**
     * Set in onCreate, which runs before onViewCreated, so the branch below always sees the
     * argument's value.
     */
    var isSurvey = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedView(R.id.ratingBar) as RatingBar).contentDescription = getLabelText(R.string.ML_Rating_Bar)

        if (isSurvey) {
            (findCachedView(R.id.startSurvey) as LinearLayout).visibility = View.GONE
            (findCachedView(R.id.recommendationLayout) as LinearLayout).visibility = View.VISIBLE

            // The seekbars only display values: thumbs are hidden and touches are consumed.
            (findCachedView(R.id.youSeekbar) as SeekBar).thumb.mutate().alpha = 0
            (findCachedView(R.id.youSeekbar) as SeekBar).setOnTouchListener { _, _ -> true }

            (findCachedView(R.id.effectiveSeekbar) as SeekBar).thumb.mutate().alpha = 0
            (findCachedView(R.id.effectiveSeekbar) as SeekBar).setOnTouchListener { _, _ -> true }

            (findCachedView(R.id.allNeighbourSeekbar) as SeekBar).thumb.mutate().alpha = 0
            (findCachedView(R.id.allNeighbourSeekbar) as SeekBar).setOnTouchListener { _, _ -> true }
            // The request is sent before the segment listener is attached, so a segment change
            // cannot open a graph before the request has gone out.
            loadRecommendations()
            (findCachedView(R.id.segmentGroup) as SegmentedGroup?)?.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    // The effectiveness segment opens the graph with isPower false, and the power
                    // segment opens it with isPower true.
                    R.id.btnEffectiveness -> {
                        showGraphFragment(false)
                    }
                    R.id.btnPowerUsed -> {
                        showGraphFragment(true)
                    }
                }
            }
        } else {
            (findCachedView(R.id.startSurvey) as LinearLayout).visibility = View.VISIBLE

            (findCachedView(R.id.recommendationLayout) as LinearLayout).visibility = View.GONE


            (findCachedView(R.id.btnSubmit) as SCMButton).setOnClickListener {
            }
        }


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.efficiency_recomendation, container, false)
    }

    /**
     * Builds the request from the current user and tags it "RECOMMENDATIONS";
     * RecommendationResultListener checks that same tag before sending it again.
     */
    fun loadRecommendations() {
        hideLoader()

        val api = viewModel.api
        val params = HashMap<String, String>()


        // With no current user, the account number and user id go out as empty strings rather than
        // being left out.
        params["AccountNumber"] =
            CommonHelper.getCommonHelper().getCurrentUserData()?.accountNumber ?: ""
        params["LanguageCode"] =     CommonHelper.getCommonHelper().getLanguageCode()
        params["UserId"] = CommonHelper.getCommonHelper().getCurrentUserData()?.userId ?: ""
        val url =      CommonHelper.getCommonHelper().resolvePortalUrl("https://gateway-prod.example/PortalAPI/Efficiency/GetAboutMyHomeResult")

        ApiRequest.sendRequest(api, url, "RECOMMENDATIONS", params)
    }


    /**
     * Resends the request only when the failed response carries the "RECOMMENDATIONS" type; a
     * retry for any other type does nothing.
     */
    class RecommendationResultListener(

        private val fragment: EfficiencyRecommendationFragment,
        private val response: ApiResponse
    ) : NoConnectionDialogFragment.RetryListener {

        override fun onRetry() {

             if (response.requestType == "RECOMMENDATIONS") {
                fragment.loadRecommendations()
            }
        }
    }

    var helper: ImmutableCollection? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key both leave the fragment in start-survey mode.
        isSurvey = arguments?.getBoolean("isSurvey", false) ?: false
    }

    /**
     * Read by showGraphFragment; both start false, so the legend area stays hidden until one of
     * them is set.
     */
    var showPowerLegend = false
    var showOtherLegend = false

    @SuppressLint("SetTextI18n")
    override fun onReset() {



        // Both observers are bound to the fragment's own lifecycle, not to its view's lifecycle.
        viewModel.recommendations.observe(this, ObserverRouter(this, 12))

        viewModel.resultLiveData.observe(this, ResultObserver(this, 10))

    }

    class EmptyCallback : ActionCallback {
        override fun onAction() {}
    }

    /**
     * Each call appends one more legend cell and never removes earlier ones, so calling it twice
     * with the same label shows the label twice.
     */
    fun addLegend(label: String, color: Int) {
        val inflater = context as Activity
        val legendView = inflater.layoutInflater
            .inflate(R.layout.cell_item_usage_history_legend, null)

        legendView.findViewById<TextView>(R.id.tvLegendText).text = label
        legendView.findViewById<View>(R.id.tvLegendColor).background =
            with(DrawableBuilder()) {
                config.defaultColor = color
                config.shape = 0x1
                build()
            }

        // If the layout has no legend container, the cell is built and then dropped.
        findCachedView(R.id.layLegends)?.let {
            (it as FlexboxLayout).addView(legendView)
        }
    }

    fun showGraphFragment(isPower: Boolean) {


        val bundle = Bundle()
        bundle.putSerializable("data", efficiencyData)
        bundle.putBoolean("isPower", isPower)

        // For example, isPower true with showPowerLegend false falls through to the last branch
        // and hides the legends.
        if (isPower && showPowerLegend) {
            findCachedView(R.id.layLegends)?.let { AppUtils.showView(it as FlexboxLayout) }
        } else if (!isPower && showOtherLegend) {
            findCachedView(R.id.layLegends)?.let { AppUtils.showView(it as FlexboxLayout) }
        } else {
            findCachedView(R.id.layLegends)?.let { AppUtils.setGone(it as FlexboxLayout) }
        }

        // Each segment change builds a fresh graph fragment with its own arguments, under the same
        // tag, in the same container.
        CommonHelper.getCommonHelper().addFragment(
            childFragmentManager,
            R.id.containerLayout,
            RecommendationGraphFragment().apply { arguments = bundle },
            "EfficiencyRecommendationGraph",
            false,
            false
        )
    }

    override fun onRefresh() {
        // ViewModelProvider scoped to this fragment returns the same instance on repeated calls,
        // so a refresh keeps the existing LiveData.
        viewModel = ViewModelProvider(this).get(EfficiencyViewModel::class.java)

    }

    override fun clearViewCache() {
        viewCache34.clear()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig? {

        return null

    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache34.clear()
    }
}
