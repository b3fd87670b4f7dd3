/*
 * Shows a full-screen list of OptionItem entries and tracks which ones the user picks, in either
 * single-choice or multi-choice mode. Callers configure it through the nested Builder. The Builder
 * packs the title, items, preselection and flags into the fragment arguments, attaches the
 * listeners as fields, and then shows the dialog. onViewCreated unpacks those arguments and builds
 * the toolbar, the optional search box and the list, whose adapter is given the selectedItems list
 * and reports taps back through onOptionSelected. onOptionSelected edits that same list in place,
 * enables the done button only while something is selected, and redraws the list.
 */
package app.ui.options

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseDialogFragment
import app.base2.ToolbarViews
import app.ui.click.ClickDispatcher
import animation.ClickDispatcher as DoneButtonClickListener
import app.ui.clicks.OptionItemAdapter
import app.util2.AppUtils
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R
import decoration.SpacingDecoration

class ItemSelectionDialogFragment2 : BaseDialogFragment(), OptionSelectListener {

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Controls whether the tvChooseTopic label is shown or hidden.
     */
    private var isTopicTitle = false

    /**
     * Builder.show assigns this only in single-choice mode, and multiChoiceListener only in
     * multi-choice mode.
     */
    @JvmField var listener: OptionSelectListener? = null
    @JvmField var multiChoiceListener: OptionsCallback? = null
    @JvmField var resultCallback: BackPressedCallback? = null
    @JvmField var isMultiChoice = false
    /**
     * When true in multi-choice mode, index 0 of optionItems acts as an "all" entry that mirrors
     * whether every other entry is selected.
     */
    private var isFirstItemAll = false
    /**
     * Assigned in onViewCreated, so onOptionSelected and the search listener must not run before
     * the view exists.
     */
    private lateinit var itemAdapter: OptionItemAdapter
    private var searchView: SearchView? = null
    private var recyclerView: RecyclerView? = null
    private var isSearchEnabled = false

    // Filters the option list while the user types
    private val searchListener : SearchView.OnQueryTextListener =
        object : SearchView.OnQueryTextListener {
            // Hands the query text to the adapter's filter; returning false leaves the
            // SearchView's default handling in place.
            override fun onQueryTextChange(s: String?): Boolean {
                val f = itemAdapter.getFilter()
                f.filter(s)
                return false
            }

            override fun onQueryTextSubmit(s: String?): Boolean {
                return false
            }
        }
    private var optionItems = arrayListOf<OptionItem>()
    /**
     * Replaced from the arguments in onViewCreated before the adapter is built, and afterwards
     * only mutated in place, so the list handed to the adapter stays the one being edited.
     */
    @JvmField var selectedItems = arrayListOf<OptionItem>()
    private var pageTitle = ""
    private var buttonTitle = ""
    private var searchHint = ""

    override fun clearCache() {
    }

    /**
     * Example with items [All, A, B] in multi-choice mode with isFirstItemAll set and nothing
     * selected: tapping A gives [A]; tapping B gives [A, B], then the sync step adds All; tapping
     * All again removes it and clears everything, giving []. In single-choice mode, tapping the
     * item already selected changes nothing.
     */
    override fun onOptionSelected(item: OptionItem) {
        if (selectedItems.contains(item)) {
            if (isMultiChoice) {
                selectedItems.remove(item)
                // Deselecting the "all" entry deselects every item.
                if (isFirstItemAll && optionItems.indexOf(item) == 0) {
                    selectedItems.clear()
                }
            }
        } else {
            if (!isMultiChoice) {
                // Single choice keeps at most one selected item.
                selectedItems.clear()
            }
            selectedItems.add(item)
            // Selecting the "all" entry selects every item, including itself.
            if (isMultiChoice && isFirstItemAll && optionItems.indexOf(item) == 0) {
                selectedItems.clear()
                selectedItems.addAll(optionItems)
            }
        }

        // Keep the leading "all" entry in sync with the rest of the selection
        if (isMultiChoice && isFirstItemAll) {
            // first() needs a non-empty optionItems, which Builder.show ensures by returning early
            // when there are no items.
            if (areAllItemsSelected() && !selectedItems.contains(optionItems.first())) {
                selectedItems.add(optionItems.first())
            } else if (!areAllItemsSelected() && selectedItems.contains(optionItems.first())) {
                selectedItems.remove(optionItems.first())
            }
        }

        // Both steps run after every tap, so the done button and the row states always reflect the
        // current selection.
        updateDoneButton()
        itemAdapter.notifyDataSetChanged()
    }

    class Builder {
        var pageTitle: String = ""
        var buttonTitle = ""
        private var selectedItems = arrayListOf<OptionItem>()
        private var optionItems: ArrayList<OptionItem>? = arrayListOf()
        private var listener: OptionSelectListener? = null
        private var multiChoiceListener: OptionsCallback? = null
        private var resultCallback: BackPressedCallback? = null
        var isMultiChoice = false
        var isFirstItemAll = false
        @JvmField var isTopicTitle = false
        private var navButtonStyle = 1

        fun setTitle(title: String): Builder {
            this.pageTitle = title
            return this
        }

        /**
         * Configures single-choice mode: it forces isMultiChoice off and replaces the preselection
         * only when selectedItem is given.
         */
        fun setItems(
            items: ArrayList<OptionItem>,
            listener: OptionSelectListener?,
            selectedItem: OptionItem? = null,
            resultCallback: BackPressedCallback? = null
        ): Builder {
            this.optionItems = items
            if (selectedItem != null)
                this.selectedItems = arrayListOf(selectedItem)
            this.listener = listener
            this.resultCallback = resultCallback
            this.isMultiChoice = false
            return this
        }

        /**
         * Does not set isMultiChoice; unless the caller sets it to true, show hands the fragment
         * the single-choice listener rather than this one. The given selection is appended to any
         * existing preselection.
         */
        fun setOptions(
            items: ArrayList<OptionItem>?,
            listener: OptionsCallback?,
            selectedItem: ArrayList<OptionItem>?,
            resultCallback: BackPressedCallback?
        ): Builder {
            this.optionItems = items
            if (selectedItem != null && selectedItem.isNotEmpty())
                this.selectedItems.addAll(selectedItem)
            this.multiChoiceListener = listener
            this.resultCallback = resultCallback
            return this
        }

        fun show(fragmentManager: FragmentManager) {
            // Nothing is shown when the item list is null or empty.
            if (optionItems.isNullOrEmpty()) return
            val dialog = ItemSelectionDialogFragment2()
            // These keys must match the ones read back in onViewCreated.
            val args = Bundle().apply {
                putString("extra_page_title", pageTitle)
                putBoolean("EXTRA_TOPIC_TITLE", isTopicTitle)
                putString("extra_button_title", buttonTitle)
                putParcelableArrayList(
                    "extra_option_items",
                    optionItems
                )
                putParcelableArrayList(
                    "extra_selected_items",
                    selectedItems
                )
                putBoolean("extra_is_multi_choice", isMultiChoice)
                putInt("extra_nav_button_style", navButtonStyle)
                // The Builder always turns search off and leaves the hint empty, so the search
                // view is hidden for dialogs shown this way.
                putBoolean("extra_enable_search", false)
                putString("extra_search_hint", "")
                putBoolean("extra_is_first_item_all", isFirstItemAll)
            }
            dialog.arguments = args
            if (isMultiChoice)
                dialog.multiChoiceListener = multiChoiceListener
            else
                dialog.listener = listener

            dialog.resultCallback = resultCallback

            dialog.show(fragmentManager, "ItemSelectionDialogFragment")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A normal dialog style themed with AppTheme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme)
    }



    override fun onResume() {
        super.onResume()
        dialog?.setOnKeyListener(DismissKeyListener(this, 0))
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after the dialog window exists, so the window can be stretched to fill the
        // screen here.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_item_selection_dialog, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads back the values packed by Builder.show; the missing-list fallbacks yield empty
        // lists.
        arguments?.let {
            pageTitle = it.getString("extra_page_title", "")
            isTopicTitle = it.getBoolean("EXTRA_TOPIC_TITLE")
            buttonTitle = it.getString("extra_button_title", "")
            searchHint = it.getString("extra_search_hint", "")
            it.getInt("extra_nav_button_style")
            isMultiChoice = it.getBoolean("extra_is_multi_choice", false)
            isSearchEnabled = it.getBoolean("extra_enable_search", false)
            isFirstItemAll = it.getBoolean("extra_is_first_item_all", false)
            optionItems = it.getParcelableArrayList("extra_option_items") ?: arrayListOf()
            selectedItems = it.getParcelableArrayList("extra_selected_items") ?: arrayListOf()
        }

        // The cast requires the fragment's context to be an Activity.
        ToolbarViews.applyToolbarToView(
            context as Activity,
             ToolbarViews.ToolbarConfig()
                 .withLeftIcon(
                     GlobalAccess.getGlobalAppContext().getString(R.string.scm_arrow_left),
                     ClickDispatcher(this@ItemSelectionDialogFragment2, 10) ,
                     1,
                     GlobalAccess.getGlobalAppContext().resources.getString(R.string.go_back)
                 )
                 .withCenterText(pageTitle)
                 .withToolbarDescription(pageTitle), view)


        // The button keeps its layout text unless a non-empty title was supplied.
        if (buttonTitle.isNotEmpty()) {
            val btnDone = view.findViewById<SCMButton>(R.id.btnDone)
            if (btnDone != null) {
                btnDone.text = buttonTitle
            }
        }

        recyclerView = view.findViewById<RecyclerView>(R.id.rvOptionItem)
        searchView = view.findViewById<SearchView>(R.id.searchView)



        if (isTopicTitle)
        {
            AppUtils.showView(view.findViewById<SCMTextView>(R.id.tvChooseTopic))
        }
        else {
            AppUtils.setGone(view.findViewById<SCMTextView>(R.id.tvChooseTopic))
        }


        // The search listener is attached only when search is enabled, so filtering happens only
        // then.
        if (isSearchEnabled) {
            if (searchView != null) {
                AppUtils.showView(searchView!!)
            }
            if (AppUtils.hasValue(searchHint)) {
                if (searchView != null) {
                    searchView!!.queryHint = searchHint
                }
            }
            if (searchView != null) {
                searchView!!.setOnQueryTextListener(searchListener)
            }

        } else {
            if (searchView != null) {
                AppUtils.setGone(searchView!!)
            }
        }
        
        // requireView already works here because the view returned by onCreateView is set before
        // onViewCreated runs.
        updateDoneButton()
        val btnDone = view.findViewById<Button>(R.id.btnDone)
        btnDone?.setOnClickListener(DoneButtonClickListener(this, 13))

        val layoutManager = LinearLayoutManager(context)
        if (recyclerView != null) {
            recyclerView!!.setLayoutManager(layoutManager)
        }
        itemAdapter = OptionItemAdapter(optionItems, selectedItems, this)
        // If the preselection contains the "all" entry, every item becomes selected. For example,
        // a preselection of [All] over [All, A, B] becomes [All, A, B] before the adapter is
        // attached.
        if (isMultiChoice && isFirstItemAll) {
            if (selectedItems.contains(optionItems.first())) {
                selectedItems.clear()
                selectedItems.addAll(optionItems)
            }
        }


        // Adds 16dp vertical spacing between rows.
        recyclerView?.addItemDecoration(
            SpacingDecoration(
                GlobalAccess.getGlobalAppContext().resources.getDimension(R.dimen.margin_16dp).toInt(), OrientationHelper.VERTICAL
            )
        )

        if (recyclerView != null) {
            recyclerView!!.setAdapter(itemAdapter)
        }

    }

    private fun updateDoneButton() {
        val btnDone = requireView().findViewById<SCMButton>(R.id.btnDone)
        // Done is enabled as soon as at least one item is selected.
        btnDone.isEnabled = selectedItems.size > 0
    }

    // The first entry is the "all" option, so it is not taken into account
    private fun areAllItemsSelected(): Boolean {
        // Starts at true, so a list holding only the "all" entry counts as fully selected. For
        // example, with [All, A, B] and a selection of [A, B], the result is true even though All
        // itself is missing.
        var isAllItemsSelected = true
        for ((index, optionItem) in optionItems.withIndex()) {
            if (index != 0 && !selectedItems.contains(optionItem))
                isAllItemsSelected = false
        }
        return isAllItemsSelected
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
