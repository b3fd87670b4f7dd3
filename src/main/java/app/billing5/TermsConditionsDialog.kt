/*
 * Shows the terms-and-conditions text in a dialog that fills the whole screen, under a toolbar
 * whose left icon closes it. onCreate sets the dialog style and onStart stretches the window.
 * onCreateView inflates the layout, and onViewCreated then builds the toolbar and fills the text
 * view. The back icon sends its click to ViewClickListener with index 0, and that branch dismisses
 * this dialog.
 */
package app.billing5

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.base2.BaseDialogFragment
import app.base2.ToolbarViews
import app.model2.AppUtils
import app.util2.CommonHelper
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.tatapower.R
import kotlinx.android.synthetic.main.autopay_terms_condn_dialog_fragment.*

class TermsConditionsDialog : BaseDialogFragment() {

    // ViewClickListener's case 0 casts its target to this class and dismisses it, so this index
    // and this target must always be passed together.
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme)

    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // The dialog can be null, for example when the fragment is not shown as a dialog; the
        // resize is then skipped.
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            // This runs after super.onStart because the window only exists from that point.
            // Setting MATCH_PARENT for both sides makes the dialog cover the screen.
            dialog.window?.setLayout(width, height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title =AppUtils.getResourceText(com.pelnelio.tatapower.R.string.ML_CONNECTME_Lbl_Terms)
        with(ToolbarViews.ToolbarConfig()) {
            withLeftIcon(GlobalAccess.getGlobalAppContext().getString(com.pelnelio.tatapower.R.string.scm_arrow_left), ViewClickListener(this@TermsConditionsDialog,DEFAULT_INDEX), 1, GlobalAccess.getGlobalAppContext().resources.getString(R.string.go_back))
            withCenterText(title)
            withToolbarDescription(title)
            // The toolbar config is always built, but it is applied only when the context is an
            // Activity.
            if (context is Activity) {
                ToolbarViews.layoutHelper.applyToolbarToView(context as Activity, this, view)
            }
        }


        // The placeholder token, angle brackets included, is swapped for the literal before HTML
        // parsing. If the text view is absent, the safe call leaves it untouched.
        tvTermsAndConditions?.text = CommonHelper.fromHtmlCompat(CommonHelper.getString2(R.string.ML_RecurringBill_Para_Terms1).replace("<Max_Payment_Limit>","100000"))



    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.autopay_terms_condn_dialog_fragment, container, false)
    }
}
