/*
 * Shows a full-screen dialog with a toolbar, an action button and a terms text, configured only
 * through its arguments. The dialog style is set in onCreate, the window is stretched to fill the
 * screen in onStart, and the back-key listener is installed in onResume. The view binding lives
 * from onCreateView until onDestroy. The arguments are read in onViewCreated and fill the toolbar
 * and button, and the back key, the toolbar's left icon and the action button each dismiss the
 * dialog.
 */
package app.rfid3

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.base2.BaseDialogFragment
import app.base2.ToolbarViews
import com.pelnelio.tatapower.databinding.EmBottomSheetPageFragmentBinding as CoordinatorBinding
import app.util2.CommonHelper
import com.pelnelio.tatapower.R

class BottomSheetPageFragment : BaseDialogFragment() {
    private var binding: CoordinatorBinding? = null
    private var pageTitle = ""
    private var buttonTitle = ""
    private var navButtonStyle = DEFAULT_STYLE

    companion object {
        const val DEFAULT_STYLE = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to run in onCreate, before the base class builds the dialog, or the theme would
        // not apply to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CoordinatorBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Only ACTION_UP dismisses, so one back press closes the dialog once. Returning true
        // consumes the key, and every other key is passed on with false.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismiss()
                true
            } else {
                false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The window is only available once super.onStart has run, and without this call the
        // dialog would keep its default wrapped size.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            pageTitle = it.getString("extra_page_title", "")
            buttonTitle = it.getString("extra_button_title", "")
            // When the arguments exist but lack this key, getInt returns 0 and replaces the
            // default of 1, so the else branch shows the back arrow. With no arguments at all the
            // field keeps 1.
            navButtonStyle = it.getInt("extra_nav_button_style")
        }

        // Style 2 shows a close icon, every other style the back arrow
        val leftIcon = when(navButtonStyle){
            2 ->  getString(R.string.scm_cross_icon)
            1 -> getString(R.string.scm_pointed_arrow_back)
            else -> getString(R.string.scm_pointed_arrow_back)
        }
        val config = ToolbarViews.ToolbarConfig()
        config.withLeftIcon(
            leftIcon,
            { dismiss() },
            1,
            CommonHelper.helper.getString2(R.string.ML_Common_Navigation_back)
        )
        config.withCenterText(pageTitle)
        config.withToolbarDescription(pageTitle)
        ToolbarViews.layoutHelper.applyToolbarToView(context as Activity, config, view)

        with(binding!!) {
            btnAction.text = buttonTitle
            btnAction.setOnClickListener {
                dismiss()
            }
            tvTerms.text = CommonHelper.helper.fromHtmlCompat(CommonHelper.helper.getString2(R.string.ML_EZ_Charge_TermsAndCondtions))
        }
    }
}
