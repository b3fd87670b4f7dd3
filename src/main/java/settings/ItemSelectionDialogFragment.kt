/*
 * Shows a full-screen dialog where the user picks from a list of OptionItem entries. Builder packs
 * the items, the preselected item and the titles into the fragment's arguments, and sets the
 * listeners directly on the new fragment. onViewCreated reads those arguments back, then sets up
 * the toolbar, the optional search box, the Done and Cancel buttons, and the list adapter. The
 * adapter reports taps through onOptionSelected, which edits selectedItems and enables Done only
 * while something is selected. Views looked up by id are cached in viewCache until the view is
 * destroyed.
 */
package settings

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseDialogFragment
import app.base2.ToolbarViews
import settings.ItemClickListener as ActionClickListener
import settings.ItemClickListener
import app.ui.options.BackPressedCallback
import app.ui.options.DismissKeyListener
import app.ui.clicks.OptionItemAdapter
import app.ui.options.OptionSelectListener
import app.util2.AppUtils
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.tatapower.R
import decoration.SpacingDecoration

class ItemSelectionDialogFragment : BaseDialogFragment(), OptionSelectListener {
    /**
     * Set by Builder.show and not stored in the arguments bundle.
     */
    var listener: OptionSelectListener? = null
    var cancelListener: BackPressedCallback? = null
    /**
     * Overwritten from the arguments in onViewCreated, so a value set before that is replaced.
     */
    var isMultiChoice: Boolean = false
    private var isSearchEnabled: Boolean = false

    private var searchView: SearchView? = null
    private var recyclerView: RecyclerView? = null
    private lateinit var itemAdapter: OptionItemAdapter
    /**
     * Keyed by view id; cleared in clearCache so views from a destroyed hierarchy are never handed
     * back.
     */
    private val viewCache = mutableMapOf<Int, View>()

    private var optionItems: ArrayList<OptionItem> = ArrayList()
    /**
     * Replaced by the list from the arguments in onViewCreated, passed to the adapter and then
     * edited in place by onOptionSelected.
     */
    var selectedItems: ArrayList<OptionItem> = ArrayList()
    private var pageTitle: String = ""
    private var buttonTitle: String = ""
    private var searchHint: String = ""

    companion object {
        private const val EXTRA_OPTION_ITEMS = "extra_option_items"
        private const val EXTRA_SELECTED_ITEMS = "extra_selected_items"
        private const val EXTRA_TITLE = "extra_page_title"
        private const val EXTRA_BUTTON_TITLE = "extra_button_title"
        private const val EXTRA_IS_MULTI_CHOICE = "extra_is_multi_choice"
        private const val EXTRA_NAV_BUTTON_STYLE = "extra_nav_button_style"
        private const val EXTRA_ENABLE_SEARCH = "extra_enable_search"
        private const val EXTRA_SEARCH_HINT = "extra_search_hint"
        private const val EXTRA_SHOW_TERMS = "extra_show_terms"
        private const val EXTRA_SHOW_PAPERLESS_BILLING = "extra_show_paperless_billing"
        private const val TAG = "ItemSelectionDialogFragment"
    }

    override fun clearCache() {
        super.clearCache()
        viewCache.clear()
    }

    /**
     * Example in single choice: with [A] selected, tapping B clears the list and adds B, giving
     * [B]. Tapping A again leaves it selected, so a single choice cannot be cleared. In multi
     * choice, tapping a selected item removes it. Membership is decided by OptionItem equality.
     */
    override fun onOptionSelected(item: OptionItem) {
        if (selectedItems.contains(item)) {
            if (isMultiChoice) {
                selectedItems.remove(item)
            }
        } else {
            if (!isMultiChoice) selectedItems.clear()
            selectedItems.add(item)
        }
        updateDoneButton()
        // The whole list is redrawn because a change in single choice affects both the old row and
        // the new row.
        itemAdapter.notifyDataSetChanged()
    }

    private fun updateDoneButton() {
        // The `!!` means this must only run once the view exists, which is why it is first called
        // in onViewCreated.
        val btnDone = findCachedView<SCMButton>(R.id.btnDone)!!
        btnDone.isEnabled = selectedItems.size > 0
    }

    class Builder {
        @JvmField var pageTitle: String = ""
        @JvmField var buttonTitle: String = ""
        /** The paperless dialog shows the paperless billing section and no terms; the payment dialog the opposite. */
        @JvmField var showTerms: Boolean = false
        @JvmField var showPaperlessBilling: Boolean = false
        private var optionItems = ArrayList<OptionItem>()
        private var selectedItems = ArrayList<OptionItem>()
        private var navButtonStyle: Int = 1
        private var listener: OptionSelectListener? = null
        private var cancelListener: BackPressedCallback? = null

        /**
         * Replaces the items and both listeners, even with null. A null selectedItem keeps
         * whatever selection was set before.
         */
        fun configure(
            items: ArrayList<OptionItem>,
            listener: OptionSelectListener? = null,
            selectedItem: OptionItem? = null,
            cancelListener: BackPressedCallback? = null
        ): Builder {
            this.optionItems = items
            if (selectedItem != null) {
                selectedItems = arrayListOf(selectedItem)
            }
            this.listener = listener
            this.cancelListener = cancelListener
            return this
        }

        fun show(
            manager: FragmentManager,
        ) {
            // Checked before any fragment is created, so an empty list never reaches the dialog.
            if (optionItems.isEmpty()) {
                throw IllegalArgumentException("Option items list can not be empty.")
            }
            val fragment = ItemSelectionDialogFragment()
            val args = Bundle().apply {
                putString(EXTRA_TITLE, pageTitle)
                putString(EXTRA_BUTTON_TITLE, buttonTitle)
                putParcelableArrayList(EXTRA_OPTION_ITEMS, optionItems)
                putParcelableArrayList(EXTRA_SELECTED_ITEMS, selectedItems)
                // Builder always writes multi-choice off, search off and an empty hint, so dialogs
                // shown this way are single choice with no search box.
                putBoolean(EXTRA_IS_MULTI_CHOICE, false)
                putInt(EXTRA_NAV_BUTTON_STYLE, navButtonStyle)
                putBoolean(EXTRA_ENABLE_SEARCH, false)
                putString(EXTRA_SEARCH_HINT, "")
                putBoolean(EXTRA_SHOW_TERMS, showTerms)
                putBoolean(EXTRA_SHOW_PAPERLESS_BILLING, showPaperlessBilling)
            }
            fragment.arguments = args
            fragment.listener = listener
            fragment.cancelListener = cancelListener
            fragment.show(manager, TAG)
        }
    }

    /**
     * Typing filters the list. Returning false on submit leaves the SearchView's own submit
     * handling in place.
     */
    private val queryTextListener: SearchView.OnQueryTextListener =
        object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // A null query is passed to the adapter's filter unchanged.
                itemAdapter.filter.filter(newText)
                return true
            }
        }

    override fun onResume() {
        super.onResume()
        dialog?.setOnKeyListener(DismissKeyListener(this, 6))
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then. It stretches the dialog to
        // fill the screen in both directions.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, every field keeps its declared default.
        arguments?.let {
            pageTitle = it.getString(EXTRA_TITLE, "")
            buttonTitle = it.getString(EXTRA_BUTTON_TITLE, "")
            searchHint = it.getString(EXTRA_SEARCH_HINT, "")
            it.getInt(EXTRA_NAV_BUTTON_STYLE)
            isMultiChoice = it.getBoolean(EXTRA_IS_MULTI_CHOICE, false)
            isSearchEnabled = it.getBoolean(EXTRA_ENABLE_SEARCH, false)
            // A missing list becomes an empty ArrayList, so the adapter never receives null.
            optionItems = it.getParcelableArrayList(EXTRA_OPTION_ITEMS) ?: ArrayList()
            selectedItems = it.getParcelableArrayList(EXTRA_SELECTED_ITEMS) ?: ArrayList()
        }

        ToolbarViews.layoutHelper.applyToolbarToView(
            context as Activity,
            ToolbarViews.ToolbarConfig().apply {
                // Configure Left Icon
                withLeftIcon(
                    GlobalAccess.getStringResource(R.string.scm_arrow_left),
                    ItemClickListener(this@ItemSelectionDialogFragment, 1),
                    1,
                    GlobalAccess.getStringResource(R.string.go_back)
                )
                // Center Text
                withCenterText(pageTitle)
                // Accessibility Description
                withToolbarDescription(pageTitle)
            }, view
        )

        // An empty title keeps the text the layout already gives the button.
        if (buttonTitle.isNotEmpty()) {
            findCachedView<SCMButton>(R.id.btnDone)?.text =
                buttonTitle
        }
        recyclerView = view.findViewById(R.id.rvOptionItem)
        searchView = view.findViewById(R.id.searchView)

        if (isSearchEnabled) {
            searchView?.let { AppUtils.showView(it) }
            if (AppUtils.hasValue(searchHint)) searchView?.queryHint = searchHint
            searchView?.setOnQueryTextListener(queryTextListener)
        } else {
            searchView?.let { AppUtils.setGone(it) }
        }
        // Runs before the adapter exists. It reads only selectedItems, so the preselected item
        // from the arguments decides whether Done starts enabled.
        updateDoneButton()
        findCachedView<SCMButton>(R.id.btnDone)?.setOnClickListener(ItemClickListener(this, 0))
        findCachedView<SCMButton>(R.id.btnCancel)?.setOnClickListener(ActionClickListener(this, 15))
        recyclerView?.layoutManager = LinearLayoutManager(context)
        // Created only after selectedItems has been loaded from the arguments, so preselected rows
        // show as selected.
        itemAdapter = OptionItemAdapter(optionItems, selectedItems, this)
        recyclerView?.addItemDecoration(
            SpacingDecoration(
                requireContext().resources.getDimension(R.dimen.margin_16dp).toInt(),
                RecyclerView.VERTICAL
            )
        )
        recyclerView?.adapter = itemAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the cached views together with the view, so a recreated view is looked up fresh.
        clearCache()
    }

    /**
     * If there is no view or no match for the id, the function returns null and caches nothing. A
     * view that is found is stored under its id, so later calls skip findViewById.
     */
    private fun <T : View> findCachedView(key: Int): T? {
        return viewCache.getOrPut(key) {
            view?.findViewById<T>(key) ?: return null
        } as? T
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the normal dialog style with the app theme, so the dialog draws like a regular
        // screen.
        setStyle(STYLE_NORMAL, R.style.AppTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(
            R.layout.fragment_item_selection_with_update_cancel,
            container,
            false
        )
    }
}
