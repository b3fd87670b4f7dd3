/*
 * Shows a full-screen list of OptionItems from which one can be picked, reading the items, the
 * current selection and a title from its arguments. onViewCreated builds the toolbar and an
 * OptionAdapter. A tap comes back through onOptionSelected, which replaces the selection,
 * refreshes the list, closes the dialog and forwards the item to selectionListener.
 */
package app.chooser3

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelnelio.tatapower.databinding.EmDateSelectionFragmentBinding
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.BaseDialogFragment
import app.base2.ToolbarViews
import app.ui.options.BackKeyListener
import app.ui.options.BackPressedCallback
import app.ui.options.OptionSelectListener
import com.google.mlkit.vision.demo.java.SharedClickListener as ClickRouter
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.tatapower.R

class OptionSelectionDialog : BaseDialogFragment(), OptionSelectListener {
    private var binding: EmDateSelectionFragmentBinding? = null
    private val optionCache = mutableMapOf<String, Any>()
    private lateinit var itemAdapter: OptionAdapter
    /**
     * Both lists start empty and are replaced in onViewCreated. A missing argument leaves an empty
     * list.
     */
    private var optionItems: ArrayList<OptionItem> = arrayListOf()
    private var selectedItems: ArrayList<OptionItem> = arrayListOf()
    private var title: String = ""
    var selectionListener: OptionSelectListener? = null
    var callback: BackPressedCallback? = null

    /**
     * Keeps exactly one selected item: the list is cleared before the tapped item is added, so
     * picking A and then B leaves only B. The listener is called last, after dismiss. This throws
     * if called before onViewCreated, because itemAdapter is still uninitialised.
     */
    override fun onOptionSelected(item: OptionItem) {
        selectedItems.clear()
        selectedItems.add(item)
        itemAdapter.notifyDataSetChanged()
        dismiss()
        selectionListener?.onOptionSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.em_date_selection_fragment, container, false)
        binding = EmDateSelectionFragmentBinding.bind(root)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }


    override fun onResume() {
        super.onResume()
        dialog?.setOnKeyListener(BackKeyListener(this, 2))
    }
    override fun onStart() {
        super.onStart()
        // The dialog window exists only once the dialog has started, so the animation and the
        // full-screen size are applied here.
        dialog?.window?.attributes?.windowAnimations = R.style.AnimationFromButtom
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            optionItems = it.getParcelableArrayList("extra_option_items") ?: arrayListOf()
            selectedItems = it.getParcelableArrayList("extra_selected_items") ?: arrayListOf()
            title = it.getString("EXTRA_TITLE", "")
        }
        // The cast requires the fragment's context to be an Activity. The toolbar shows the title,
        // so the arguments must be read first, as above.
        ToolbarViews.ToolbarConfig().withLeftIcon(
            GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_cross_icon),
            ClickRouter(this@OptionSelectionDialog, 27),

            1,
            GlobalAccess.getGlobalAppContext().resources.getString(R.string.go_back)
        ).withCenterText(title).withToolbarDescription(title)
            .also { it.marginBottom = 0f }
            .also { ToolbarViews.applyToolbarToView(context as Activity, it, view) }
        binding!!.run {
            recyclerView.layoutManager = LinearLayoutManager(context)
            itemAdapter = OptionAdapter(optionItems, selectedItems, this@OptionSelectionDialog)
            recyclerView.adapter = itemAdapter
        }
    }

    override fun clearCache() {
        optionCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
