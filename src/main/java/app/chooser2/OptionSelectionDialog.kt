/*
 * Shows a full-screen list of options for picking one or several, with optional search, a Done
 * button and a Clear button. All settings come from the fragment arguments, read in onViewCreated
 * before the adapter is built. The adapter receives this same selectedItems list object and sees
 * selection changes only through that shared reference. Row taps come back through
 * onOptionSelected, which edits selectedItems in place, enables or disables Done, and rebinds
 * every row. Done and the toolbar back icon both just dismiss; the chosen items remain in the
 * public selectedItems list.
 */
package app.chooser2

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseDialogFragment
import app.base2.ToolbarViews
import app.util2.hasValue
import app.util2.setGone
import app.util2.showView
import decoration.SpacingDecoration
import app.ui.options.BackPressedCallback
import app.ui.options.OptionsCallback
import app.ui.options.OptionSelectListener
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.tatapower.R

class OptionSelectionDialog : BaseDialogFragment(), OptionSelectListener {
    /**
     * Defaults to true, but is overwritten with false whenever arguments exist without the
     * multi-choice flag.
     */
    private var multiChoice = true
    private var searchEnabled = false
    lateinit var itemAdapter: OptionItemAdapter
    var paymentPresenter: OptionsCallback? = null

    var dataSource: BackPressedCallback? = null
    private var searchView: SearchView? = null
    private var recyclerView: RecyclerView? = null

    /**
     * onQueryTextChange refilters on every keystroke. itemAdapter is assigned later in
     * onViewCreated, before any typing can reach this. Returning false leaves the SearchView's
     * default handling in place.
     */
    private val queryListener =
        object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                itemAdapter.filter.filter(newText)
                return false
            }
        }

    private var optionItems: ArrayList<OptionItem> = arrayListOf()
    var selectedItems: ArrayList<OptionItem> = arrayListOf()

    private var pageTitle = ""
    private var buttonTitle = ""
    private var searchHint = ""

    /**
     * In multi-choice mode, tapping a selected item deselects it. In single-choice mode, tapping a
     * selected item does nothing, and any unselected item replaces the selection. An id of "0" is handled
     * as the "All" entry.
     */
    override fun onOptionSelected(item: OptionItem) {
        // contains relies on OptionItem equality, while the adapter highlights rows by id.
        if (selectedItems.contains(item)) {
            if (multiChoice) {
                // Deselecting "All" clears everything. Deselecting one item while every option is
                // selected also removes the first option, taken to be "All". For example, with
                // options [All, A, B] all selected, tapping A leaves [B].
                if (item.id == "0") {
                    selectedItems.clear()
                } else {
                    // "All" is selected and "Unselect 'specific item'"
                    if (selectedItems.size == optionItems.size)
                        selectedItems.remove(optionItems[0]) // Unselect "All"

                    selectedItems.remove(item)
                }
            }

        } else {
            // Tapping "All" selects every option, including the "All" entry itself. This also
            // happens in single-choice mode, since the multiChoice check applies only to the other
            // branch.
            if (item.id == "0") {
                selectedItems.clear()
                selectedItems.addAll(optionItems)
            } else {
                // A Random item selected
                if (!multiChoice) selectedItems.clear()
                selectedItems.add(item)
            }
        }
        updateDoneButton()
        itemAdapter.notifyDataSetChanged()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Applying the app theme with STYLE_NORMAL, together with the full-size window set in onStart,
     * makes the dialog cover the whole screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme)
    }

    override fun onResume() {
        super.onResume()
        // The back key is consumed and dismisses the dialog; all other keys fall through to
        // default handling.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                true
            } else {
                false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_footprint_item_selection_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.run {
            pageTitle = getString("extra_page_title", "")
            buttonTitle = getString("extra_button_title", "")
            searchHint = getString("extra_search_hint", "")
            getInt("extra_nav_button_style")
            multiChoice = getBoolean("extra_is_multi_choice", false)
            searchEnabled = getBoolean("extra_enable_search", false)

            // Missing lists become empty lists, so the adapter and the selection logic never see
            // null.
            optionItems = getParcelableArrayList("extra_option_items") ?: arrayListOf()

            // selectedItems must be assigned here, before the adapter is created at the end of
            // this method. Reassigning it afterwards would leave the adapter reading the old list.
            selectedItems = getParcelableArrayList("extra_selected_items") ?: arrayListOf()
        }

        val toolbarConfig = ToolbarViews.ToolbarConfig()
        toolbarConfig.withLeftIcon(
            GlobalAccess.getGlobalAppContext().getString(R.string.scm_arrow_left),
            { dismiss() },
            1,
            GlobalAccess.getGlobalAppContext().resources.getString(R.string.go_back)
        )
        toolbarConfig.withCenterText(pageTitle)
        toolbarConfig.withToolbarDescription(pageTitle)
        // The cast requires the dialog to be hosted by an Activity context.
        ToolbarViews.layoutHelper.applyToolbarToView(context as Activity, toolbarConfig, view)

        if (buttonTitle.isNotEmpty())
            view.findViewById<SCMButton>(R.id.btnDone)?.text = buttonTitle

        recyclerView = view.findViewById(R.id.rvOptionItem)
        searchView = view.findViewById(R.id.searchView)

        if (searchEnabled) {
            searchView?.showView()

            if (searchHint.hasValue())
                searchView?.queryHint = searchHint

            searchView?.setOnQueryTextListener(queryListener)
        } else
            searchView?.setGone()

        // The initial state of Done reflects any preselected items from the arguments.
        updateDoneButton()

        view.findViewById<Button>(R.id.btnDone)?.setOnClickListener { dismiss() }
        // Clearing in place keeps the list shared with the adapter, then the button state and all
        // rows are refreshed.
        view.findViewById<SCMButton>(R.id.btnClear)?.setOnClickListener {
            selectedItems.clear()
            updateDoneButton()
            itemAdapter.notifyDataSetChanged()
        }


        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        itemAdapter = OptionItemAdapter(requireContext(), optionItems, selectedItems, this)

        recyclerView?.apply {
            // The 16dp dimension is converted to pixels and truncated to an Int for the spacing
            // between rows.
            addItemDecoration(SpacingDecoration(GlobalAccess.getGlobalAppContext().resources.getDimension(R.dimen.margin_16dp).toInt(), LinearLayoutManager.VERTICAL))
        }


        recyclerView?.adapter = itemAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Uses requireView, so it may only run while the view exists. Done is enabled only when at
     * least one item is selected.
     */
    fun updateDoneButton() {
        requireView().findViewById<SCMButton>(R.id.btnDone).isEnabled = selectedItems.size > 0
    }
}
