/*
 * Shows a full-screen dialog listing the given device types, with a back toolbar, a spaced
 * vertical list and Cancel and Next buttons. onCreate sets the theme, onCreateView inflates the
 * layout and onViewCreated configures the toolbar and list and wires the buttons. onStart then
 * stretches the window to fill the screen.
 */
package app.actions

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseDialogFragment
import app.base2.ToolbarViews as ToolbarBuilder
import decoration.SpacingDecoration
import app.listeners.ClickDispatcher
import app.actions.ClickDispatcher as DialogClickListener
import app.model2.LocalizedStrings
import app.profile3.ActionClickListener
import app.smarthome.SmartDeviceAddedAdapter
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.module.smart_home.model.SmartDeviceDataParse
import com.pelnelio.tatapower.R

/**
 * deviceTypeList is passed straight to the list adapter when the view is created.
 */
class DeviceTypeDialogFragment(
    val deviceTypeList: ArrayList<SmartDeviceDataParse>,
    val listener: DeviceDataCallback
) : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only affects a dialog created after it, so it has to run here in onCreate.
        setStyle(STYLE_NORMAL, R.style.AppTheme)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The window exists only once the dialog has started, so sizing happens here; the ?.
            // chain skips it when there is no dialog or window.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back icon click goes to the dialog click listener with code 0, and the same
        // localized title serves as centre text and description; the cast on applyToolbarToView
        // throws unless the host context is an Activity.
        ToolbarBuilder.ToolbarConfig().apply {
            withLeftIcon(
                GlobalAccess.getGlobalAppContext().getResources().getString(R.string.scm_arrow_left),
                DialogClickListener(this@DeviceTypeDialogFragment, 0),
                1,
                GlobalAccess.getGlobalAppContext().getResources().getString(R.string.go_back)
            )
            withCenterText(LocalizedStrings.getResourceText(R.string.ML_SelectYourDevice))
            withToolbarDescription(LocalizedStrings.getResourceText(R.string.ML_SelectYourDevice))
            ToolbarBuilder.applyToolbarToView(context as Activity, this, view)
        }

        val recyclerViewLanguage = view.findViewById<RecyclerView>(R.id.recyclerViewFolderList)
        recyclerViewLanguage.layoutManager = LinearLayoutManager(activity)
        // getDimension returns pixels as a float and toInt truncates, e.g. 42.0 becomes a 42 px
        // gap between rows.
        val spacing = GlobalAccess.getGlobalAppContext().getResources().getDimension(R.dimen.margin_16dp).toInt()
        recyclerViewLanguage.addItemDecoration(SpacingDecoration(spacing, 1))
        recyclerViewLanguage.adapter = SmartDeviceAddedAdapter(deviceTypeList)
        // Cancel and Next use different listener classes, with codes 21 and 17; the Next label is
        // localized before its listener is attached.
        view.findViewById<SCMButton>(R.id.btnCancel).setOnClickListener(ActionClickListener(this, 21))
        view.findViewById<SCMButton>(R.id.btnNext).text = LocalizedStrings.getResourceText(R.string.ML_UserRegistration_Btn_Next)
        view.findViewById<SCMButton>(R.id.btnNext).setOnClickListener(ClickDispatcher(this, 17))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without being attached to the container, because the dialog
        // attaches it itself.
        return inflater.inflate(R.layout.list_item_to_add, container, false)
    }

}
