/*
 * Shows a filter screen where the user picks message categories as chips and picks a period and a
 * topic from two lists, then hands the chosen categories back. In onViewCreated, the incoming
 * CategoryList argument becomes a set of preselected IDs, and each category from
 * CryptoHelper.getCategories() is marked selected or not. The chips and topic options are then
 * built from those categories. Toggling a chip writes straight into that MessageCategory's
 * selected flag, so Done reads the choice from the categories list, saves it through CryptoHelper
 * and passes it to the shared listener. Period and topic choices live in the public selected lists
 * that their adapters are given.
 */
package app.message

import android.graphics.Color
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.mailbox.CategoryList
import app.mailbox.MessageCategory
import app.metrics.codec.ResourceUtils as DetectionModel
import app.metrics.codec.UiHelpers
import app.model2.AppUtils
import app.ui.clicks.OptionItemAdapter
import app.util2.ThemeUtils
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.scm.application.chooser.OptionItemImpl
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.tatapower.R
import decoration.SpacingDecoration
import helper.CryptoHelper

class MessageFilterFragment : BasePickerFragment() {

    companion object {
        /**
         * Held in the companion, so one listener is shared by every instance. If it is null when
         * Done is pressed, the result is silently not delivered.
         */
        var listener: OnFilterSelectedListener? = null
    }

    private var categoryGroup: ChipGroup? = null
    var topicAdapter: OptionItemAdapter? = null
    var periodAdapter: OptionItemAdapter? = null

    private val categories = ArrayList<MessageCategory>()
    private val topicOptions = ArrayList<OptionItem>()
    val selectedTopicOptions = ArrayList<OptionItem>()
    private val periodOptions = ArrayList<OptionItem>()
    val selectedPeriodOptions = ArrayList<OptionItem>()
    /**
     * Filled only from the arguments in onViewCreated. It is used only for contains checks, so
     * repeated IDs change nothing.
     */
    private val selectedCategoryIds = ArrayList<Int>(0)

    private val chipListenerLazy = lazy {
        // Keeps the category's selection in step with its chip
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            (buttonView.tag as? MessageCategory)?.selected = isChecked
        }
    }

    /**
     * Lazy, so one listener per fragment instance is created and reused. It is built with this
     * fragment.
     */
    private val topicAdapterLazy = lazy {
        SecondOptionSelectListener(this)
    }

    private val periodAdapterLazy = lazy {
        OptionSelectListener(this)
    }

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig {
        return buildToolbarHeader(
            AppUtils.getResourceText(R.string.ML_SELECT_CATEGORY),
            UiHelpers.getResourceString(
                GlobalAccess.Companion,
                R.string.scm_arrow_left,
                "GlobalAccess.getGlobalAp…rces.getString(stringRes)"
            ),
            AppUtils.getResourceText(R.string.ML_Common_PopUP_Close)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val filter = arguments?.getParcelable<CategoryList>("com.pelnelio.scm.FILTER")
        val size = filter?.categories?.size ?: 0
        // For example, an argument holding categories with IDs 3 and 5 preselects both. A missing
        // argument or an empty list preselects only ID 7.
        if (size > 0) {
            filter?.categories?.forEach { cat -> selectedCategoryIds.add(cat.categoryId) }
        } else {
            selectedCategoryIds.add(7)
        }

        categories.clear()
        categories.addAll(CryptoHelper.getCategories())

        // A category is selected exactly when its ID is in the set. With {7}, only the category
        // with ID 7 starts selected.
        categories.forEach { item ->
            item.selected = selectedCategoryIds.contains(item.categoryId)
        }

        periodOptions.clear()
        periodOptions.add(OptionItemImpl("1", "This Week"))
        periodOptions.add(OptionItemImpl("2", "This Month"))
        periodOptions.add(OptionItemImpl("3", "This Year"))
        periodOptions.add(OptionItemImpl("4", "All Time"))

        topicOptions.clear()
        // Each category gives one option whose key is its ID as text and whose name is its label.
        // The same option object is added to selectedTopicOptions when the category is selected.
        categories.forEach { item ->
            val opt = OptionItemImpl(item.categoryId.toString(), item.label, "")
            topicOptions.add(opt)
            if (item.selected) {
                selectedTopicOptions.add(opt)
            }
        }

        categoryGroup = view.findViewById(R.id.cgCategory)
        // In single-selection mode, checking one chip unchecks the chip that was checked before in
        // the group.
        categoryGroup?.isSingleSelection = true
        categoryGroup?.let { group ->
            group.removeAllViews()
            val inflater = LayoutInflater.from(group.context)
            categories.forEach { item ->
                val chip: Chip = inflater.inflate(
                    R.layout.choice_chip,
                    categoryGroup,
                    false
                ) as Chip
                // Both state lists start from the theme colour. The background pairs it with the
                // UI background colour, and the stroke pairs it with the stepper background
                // colour.
                val colorStateList = DetectionModel.createColorStateList(
                    Color.parseColor(ThemeUtils.instance.getThemeColor()),
                    DetectionModel.getUiBackgroundColor(requireContext())
                )
                val colorStateListStroke = DetectionModel.createColorStateList(
                    Color.parseColor(ThemeUtils.instance.getThemeColor()),
                    DetectionModel.getStepperBackgroundColor(requireContext())
                )
                chip.chipBackgroundColor = colorStateList
                chip.chipStrokeColor = colorStateListStroke
                chip.text = item.label
                // The ripple is the theme colour at 0.2 alpha.
                chip.rippleColor = ColorStateList.valueOf(
                        ThemeUtils.instance.withAlpha(
                            Color.parseColor(
                                ThemeUtils.instance.getThemeColor()
                            ), 0.2f
                        )
                )
                // The tag carries the category, so the one shared listener knows which category's
                // flag to update.
                chip.tag = item
                chip.isChecked = item.selected
                // Attached after isChecked is set, so the initial state does not fire the
                // listener.
                chip.setOnCheckedChangeListener(chipListenerLazy.value)
                categoryGroup?.addView(chip)
            }
        }

        //initialize period selection list
        var recLayMgr: LinearLayoutManager = LinearLayoutManager(context)
        var recView: RecyclerView? = view.findViewById(R.id.rcvFilterPeriod)
        recView?.layoutManager = recLayMgr
        view.findViewById<RecyclerView>(R.id.rcvFilterPeriod)?.let {
            // The margin_16dp dimension, truncated to whole pixels, is the item spacing.
            val itemDecoration =
                 GlobalAccess.getInstance().getApplicationContext().resources.getDimension(
                    R.dimen.margin_16dp
                ).toInt()
            it.addItemDecoration(
                SpacingDecoration(
                    itemDecoration,
                    1
                )
            )
        }
        // The adapter receives selectedPeriodOptions, so whatever the user picks is visible to
        // outside code through that public list.
        periodAdapter =
            OptionItemAdapter(
                periodOptions,
                selectedPeriodOptions,
                periodAdapterLazy.value
            )
        view.findViewById<RecyclerView>(R.id.rcvFilterPeriod)?.adapter = periodAdapter

        //initialize topic selection list
        recLayMgr = LinearLayoutManager(context)
        recView = view.findViewById(R.id.rcvFilterTopic)
        recView?.layoutManager = recLayMgr
        view.findViewById<RecyclerView>(R.id.rcvFilterTopic)?.let {
            val itemDecoration =
                GlobalAccess.getInstance().getApplicationContext().resources.getDimension(
                    R.dimen.margin_16dp
                ).toInt()
            it.addItemDecoration(
                SpacingDecoration(
                    itemDecoration,
                    1
                )
            )
        }
        topicAdapter =
            OptionItemAdapter(topicOptions, selectedTopicOptions, topicAdapterLazy.value)
        view.findViewById<RecyclerView>(R.id.rcvFilterTopic)?.adapter = topicAdapter

        view.findViewById<SCMButton>(R.id.btnNext)?.text =
            AppUtils.getResourceText(R.string.ML_Common_Done)
        view.findViewById<SCMButton>(R.id.btnCancel)?.text =
            AppUtils.getResourceText(R.string.ML_OTP_Btn_Cancel)

        // Selection is taken from the categories' flags, which the chip listener keeps current.
        // The filtered list is saved first, then delivered to the listener in a new CategoryList.
        view.findViewById<SCMButton>(R.id.btnNext)?.setOnClickListener {
            CryptoHelper.setSavedValues(this@MessageFilterFragment.categories.filter { it.selected })
            MessageFilterFragment.listener?.onFilterSelected(CategoryList().apply { categories = ArrayList(this@MessageFilterFragment.categories.filter { it.selected }) })
            // Closes the picker after the result is handed over. Cancel does the same without
            // saving or notifying.
            activity?.onBackPressed()
        }
        view.findViewById<SCMButton>(R.id.btnCancel)?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_message_filter, container, false)
    }

    /**
     * Receives the categories that were selected when Done was pressed.
     */
    interface OnFilterSelectedListener {
        fun onFilterSelected(categories: CategoryList)
    }

    /**
     * Left empty; nothing is reset or refreshed here.
     */
    override fun onReset() {
    }

    override fun onRefresh() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
