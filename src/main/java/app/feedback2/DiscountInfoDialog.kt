/*
 * Shows a full-screen dialog that explains discount terms, with a toolbar, one button and a
 * two-bullet text. The caller's arguments supply the title, the button label and the navigation
 * icon style, and these are read in onViewCreated before the toolbar is built. The view binding is
 * created in onCreateView and accessed with !! in onViewCreated, so it relies on that lifecycle
 * order, and it is cleared in onDestroy. The toolbar icon, the button and a released back key all
 * dismiss the dialog.
 */
package app.feedback2

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.base2.BaseDialogFragment
import app.base2.ToolbarViews
import app.util2.CommonHelper
import com.pelnelio.tatapower.R

class DiscountInfoDialog : BaseDialogFragment() {

    private var binding: com.pelnelio.tatapower.databinding.EmDiscountInfoDialogFragmentBinding? = null
    private var title: String = ""
    private var buttonTitle: String = ""
    /**
     * Picks the toolbar icon: 1 gives the back arrow, 2 gives the cross, and any other value also
     * gives the arrow.
     */
    private var navButtonStyle: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An app theme instead of a dialog theme, combined with the MATCH_PARENT window in
        // onStart, makes the dialog fill the screen.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = com.pelnelio.tatapower.databinding.EmDiscountInfoDialogFragmentBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Back dismisses and is consumed only on key release, so a press dismisses once; every
        // other key event returns false.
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
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Absent keys leave the titles empty, and getInt returns 0, which reaches the else branch
        // below and shows the arrow.
        arguments?.let {
            title = it.getString("extra_page_title", "")
            buttonTitle = it.getString("extra_button_title", "")
            navButtonStyle = it.getInt("extra_nav_button_style")
        }

        val icon = when (navButtonStyle) {
            1 -> getString(R.string.scm_pointed_arrow_back)
            2 -> getString(R.string.scm_cross_icon)
            else -> getString(R.string.scm_pointed_arrow_back)
        }

        val config = ToolbarViews.ToolbarConfig()
            .withLeftIcon(
                icon,
                View.OnClickListener { dismiss() },
                1,
                CommonHelper.helper.getString2(R.string.ML_Common_Navigation_back)
            )
            .withCenterText(title)
            .withToolbarDescription(title)
        // The host context must be an Activity, or this cast throws ClassCastException.
        ToolbarViews.layoutHelper.applyToolbarToView(context as Activity, config, view)

        binding!!.button.text = buttonTitle
        binding!!.button.setOnClickListener { dismiss() }

        // Builds "• A<br/> • B", so the HTML rendering shows each localized string on its own
        // bulleted line.
        binding!!.textView.text = CommonHelper.helper.fromHtmlCompat(
            "\u2022 ".plus(CommonHelper.helper.getString2(R.string.ML_DiscountApplies_SelectChargers))
                .plus("<br/> \u2022 ")
                .plus(
                    CommonHelper.helper.getString2(R.string.ML_TP_Reserves_Withdraw_Discount)
                )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
    }
}
