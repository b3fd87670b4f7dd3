/*
 * Gives full-screen dialogs a shared theme, status bar icon contrast, progress dialog helpers, a
 * view cache and profile event reporting. onCreate applies AppDialogTheme. onStart stretches the
 * window to match its parent and picks light or dark status bar icons from the luminance of the
 * bar colour. cachedItems is cleared in onDestroyView through clearCache, which subclasses may
 * override.
 */
package app.base2

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import profile.viewmodel.ProfileViewModel
import app.util2.CommonHelper
import app.util3.AppUtils
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.tatapower.R
import java.util.Locale

open class BaseDialogFragment : DialogFragment() {
    open var cachedItems = LinkedHashMap<Any, Any>()
    /**
     * The title and message parameters are not passed on; the logged labels are the two fixed
     * strings below, sent with the user, screen and country details.
     */
    fun reportProfileEvent(title: String, message: String) {
        // Throws NullPointerException when GlobalAccess has no instance.
        GlobalAccess.instance!!
        val activityInfo =
            activity?.packageManager?.getActivityInfo(
                activity!!.componentName, PackageManager.GET_META_DATA
            )
        val fileName = activityInfo?.name.toString()
        // Needs an attached context: when detached, the null result fails the cast and throws.
        val phoneManager = context?.getSystemService(Context.TELEPHONY_SERVICE)
                as TelephonyManager
        val countryShortCode = phoneManager.networkCountryIso
            .uppercase()
        val countryName = Locale("", phoneManager.networkCountryIso.uppercase()).displayCountry

        (ViewModelProvider(this).get(ProfileViewModel::class.java)).logBehaviour(
            "My Account",
            "My Profile.Edit Profile Phone",
            CommonHelper.getCurrentUserData()?.userId ?: "",
            CommonHelper.getCurrentUserData()?.accountNumber ?: "",
            CommonHelper.getCurrentUserData()?.utilityAccountNumber ?: "",
            CommonHelper.getFragmentIndex(this@BaseDialogFragment::class.java.canonicalName).toString(),
            CommonHelper.getScreenResolution(requireActivity())!!,
            fileName,
            countryShortCode,
            countryName
        )
    }


    fun dismissProgressDialog() {
        AppUtils.progressDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        AppUtils.progressDialog = null
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.AppDialogTheme
        )
    }

    override fun onResume() {
        super.onResume()
        GlobalAccess.instance!!
    }
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // statusBarColor is an Int, so the fallback runs only when the dialog or its window is
        // null.
        dialog?.window?.statusBarColor?.apply {
            // Calculate luminance (lightness) of the status bar color
            val luminance =
                (0.299 * Color.red(this) + 0.587 * Color.green(this) + 0.114 * Color.blue(this)) / 255

            if (1 - luminance >= 0.8) {
                // Dark status bar color: keep the status bar icons light
                dialog?.window?.decorView?.systemUiVisibility = 0
            } else {
                // Light status bar color: set status bar icons to dark
                dialog?.window?.decorView?.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } ?: run {
            // Fallback value if statusBarColor is null
            dialog?.window?.decorView?.systemUiVisibility = 0
        }

    }



    /**
     * Does nothing when the fragment has no activity.
     */
    fun showProgressDialog() {
        activity?.apply {
            AppUtils.showLoadingDialog(this)
        }
    }

    /**
     * Works on the shared AppUtils dialog, so it also closes a dialog opened by an activity.
     */
    fun hideProgressDialog() {
        dismissProgressDialog()
    }

    open fun clearCache() {
        cachedItems.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
