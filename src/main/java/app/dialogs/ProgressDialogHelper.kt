package app.dialogs

import android.app.Dialog
import android.content.Context
import app.util3.AppUtils

/** The one shared loading dialog (kept in app.util3.AppUtils), under the names its callers use. */
object ProgressDialogHelper {
    @JvmStatic
    var progressDialog: Dialog?
        get() = AppUtils.progressDialog
        set(value) {
            AppUtils.progressDialog = value
        }

    @JvmStatic
    var dialog: Dialog?
        get() = AppUtils.progressDialog
        set(value) {
            AppUtils.progressDialog = value
        }

    @JvmStatic
    fun show(context: Context) = AppUtils.showLoadingDialog(context)

    @JvmStatic
    fun showCommuteProgressDialog(context: Context) = AppUtils.showLoadingDialog(context)

    /** Dismisses the dialog if it is showing and forgets it. */
    @JvmStatic
    fun hide() {
        AppUtils.progressDialog?.let { if (it.isShowing) it.dismiss() }
        AppUtils.progressDialog = null
    }
}
