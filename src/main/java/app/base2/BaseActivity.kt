/*
 * Supplies a common base for the app's screens that ties each one into the Analytics event bus,
 * locale setup, session checks, toolbar styling and routing of activity results. onCreate runs the
 * subclass hooks in a fixed order, registers bus listeners that forward to the open hooks
 * onDataRefresh and onConnectivityChanged, and applies the stored language; onDestroy drops those
 * registrations. onResume styles the toolbar or status bar, registers the pause and connectivity
 * listeners and checks the shared session state, while onPause removes the pause listener.
 * startActivityForResult records which fragment made the request, so onActivityResult can find
 * that fragment by tag and hand it the result.
 */
package app.base2

import app.base2.ToolbarViews as ToolbarBuilder
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import analytics.Analytics
import livebus.Event
import livebus.EventCallback
import app.callbacks2.EnabledChecker
import animation.ClickDispatcher
import app.model2.LabelUtils
import app.location4.LocationFinder
import app.maintenance.ui.NoConnectionDialogFragment
import app.config2.PreferenceStore
import profile.viewmodel.ProfileViewModel
import app.util2.CommonHelper
import app.util2.ScmAlertDialog
import app.util2.ThemeUtils
import app.util3.AppUtils
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.tatapower.R
import java.util.Locale
import java.util.Timer

abstract class BaseActivity : AppCompatActivity(), RefreshCallback {
    /**
     * Invoked with true when a result with request code 1 comes back as RESULT_OK; it is set by
     * whoever starts that request.
     */
    var resultCallback: LocationFinder.SettingsCallback? = null
    /**
     * Tag of the fragment that launched the last activity for result, taken from the
     * CALLING_FRAGMENT extra; findFragmentByTag matches against it and requires it to be non-null.
     */
    var callingFragment: String? = null
    private var reloadListener = SessionEventListener()
    private var pauseListener = PauseEventListener()
    private val connectionListener = ConnectionEventListener()

    companion object {
        var defaultTitle = ""
    }

    open fun onDataRefresh() {

    }

    /**
     * Registered under code 0 in onCreate; every event it receives triggers onDataRefresh,
     * whatever its payload.
     */
    private inner class SessionEventListener : EventCallback() {
        override fun onEvent(event: Event) {
            onDataRefresh()
        }
    }

    /**
     * Registered under code 3 only between onResume and onPause; its callback has no body.
     */
    private class PauseEventListener : EventCallback() {
        override fun onEvent(event: Event) {

        }
    }

    open fun onConnectivityChanged() {

    }

    /**
     * Forwards every event under code 17 to onConnectivityChanged.
     */
    private inner class ConnectionEventListener : EventCallback() {
        override fun onEvent(event: Event) {
            onConnectivityChanged()
        }
    }

    /**
     * Each call creates a new NoConnectionDialogFragment, gives it the retry listener and shows it
     * under a fixed tag.
     */
    fun showNoConnectionDialog(listener: NoConnectionDialogFragment.RetryListener) {
        val fm: FragmentManager = supportFragmentManager

        NoConnectionDialogFragment().also {
            it.retryListener = listener
        }.show(fm, "NoConnectionDialogFragment")
    }

    /**
     * The fragment routing and the request-code-1 check are independent, so one result can reach
     * both the calling fragment and resultCallback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (this.callingFragment != null) {
            val fm = supportFragmentManager
            val p = this.findFragmentByTag(fm)

            p?.onActivityResult(
                requestCode,
                resultCode,
                data
            )
        }
        // Only request code 1 with RESULT_OK reaches resultCallback; a cancelled result calls
        // nothing, so the callback is never given false from here.
        if (resultCode == RESULT_OK && requestCode == 1) {
            resultCallback?.onResult(true)
        }
    }

    override fun onBackPressed() {
        // The fragment in fragmentContainer decides: an EnabledChecker whose isEnabled is true
        // consumes the press, and any other fragment, or none, falls through to the default.
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        if (fragment is EnabledChecker && fragment.isEnabled) {
            // the fragment handles the back press itself
        } else {
            super.onBackPressed()
        }
    }

    /**
     * A screen returning a config gets it applied on every onResume; null leaves a white status
     * bar instead.
     */
    open fun getToolbarConfig(): ToolbarBuilder.ToolbarConfig? {
        return null
    }

    /** Hooks a screen fills to create its view models and observe them. */
    open fun initViewModel() {
    }

    open fun setObservers() {
        observeViewModel()
    }

    /** The observers of screens that name the hook observeViewModel; setObservers runs it. */
    open fun observeViewModel() {
    }

    /** Screens written without RefreshCallback's hooks keep these no-ops. */
    override fun onRefresh() {}
    override fun onReset() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Screens create their view models in initViewModel or onRefresh and attach observers in
        // onReset or setObservers; both run once here, view models first.
        initViewModel()
        onRefresh()
        onReset()
        setObservers()
        // Codes 0 and 17 stay registered for the life of the activity; onDestroy unregisters the
        // same pair.
        val analytics = Analytics
        analytics.register(
            0,
            this,
            reloadListener
        )
        analytics.register(
            17,
            this,
            connectionListener
        )
        val globalAp = GlobalAccess.instance
        if (globalAp != null) {
            // The saved language code, defaulting to EN, becomes both the app-wide locale and the
            // JVM default before the resources are updated.
            val language =
                PreferenceStore.getValue("com.pelnelio.scm.language_code", "EN") as String
            globalAp.locale = Locale(language)
            Locale.setDefault(globalAp.locale)
            val res = resources
            val config = res.configuration
            val dm = res.displayMetrics
            config.setLocale(globalAp.locale)
            // On API 24 and up a configuration context is built from the changed config; below
            // that the shared Resources are updated in place with the display metrics.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                this.createConfigurationContext(config)
            } else {
                res.updateConfiguration(config, dm)
            }
            // Layout direction follows the locale, for example right-to-left for a right-to-left
            // language.
            config.setLayoutDirection(globalAp.locale)
        }
        // Each activity attaches one FragmentAccessibilityListener to the back stack of its own
        // fragment manager.
        supportFragmentManager.addOnBackStackChangedListener(FragmentAccessibilityListener(supportFragmentManager))
    }

    override fun onDestroy() {
        super.onDestroy()
        val analytics = Analytics
        analytics.unregister(
            0,
            reloadListener
        )
        analytics.unregister(
            17,
            connectionListener
        )
    }

    /**
     * Final so that no subclass can skip removing the pause listener that onResume registers.
     */
    final override fun onPause() {
        super.onPause()
        val analytics = Analytics
        analytics.unregister(
            3,
            pauseListener
        )
    }

    override fun onResume() {
        super.onResume()
        // The config getter is called twice here, so an override must return non-null both times
        // or the !! throws.
        if (getToolbarConfig() != null) {
            ToolbarBuilder.applyToolbar(this, this.getToolbarConfig()!!)
        } else {
            ThemeUtils.applyStatusBarBackground(this, Color.WHITE)
        }
        val analytics = Analytics
        analytics.register(
            3,
            this,
            pauseListener
        )
        analytics.register(
            17,
            this,
            connectionListener
        )
        // Throws NullPointerException when GlobalAccess has no instance.
        GlobalAccess.instance!!

        val globalApp = GlobalAccess.instance
        if (globalApp != null) {
            // An expired session alerts only a logged-in user; the dialog's positive button
            // dispatches through SharedClickListener with code 6.
            if (globalApp.isSessionExpired) {
                if (SharedUser.isLoggedIn()) {
                    ScmAlertDialog.show3(
                        LabelUtils.getResourceText(R.string.Login_SessionExpired),
                        this,
                        positiveListener = com.google.mlkit.vision.demo.java.SharedClickListener(this, 6)
                    )
                }
            } else {
                // While the session is active, a running timer is purged, cancelled and replaced
                // by a new Timer with nothing scheduled; a null timer stays null.
                if (globalApp.sessionTimer != null) {
                    globalApp.sessionTimer?.purge()
                    globalApp.sessionTimer?.cancel()
                    globalApp.sessionTimer = null
                    globalApp.sessionTimer = Timer()
                }
            }
        }

    }

    /**
     * Final so that every launch records CALLING_FRAGMENT; an intent without that extra resets
     * callingFragment to null, which turns off fragment routing in onActivityResult.
     */
    final override fun startActivityForResult(intent: Intent, requestCode: Int) {
        callingFragment = intent.getStringExtra("CALLING_FRAGMENT")
        super.startActivityForResult(intent, requestCode)
    }

    /**
     * Gathers the activity class name, the network country and the current user's ids, with
     * missing user data sent as empty strings, and passes them to ProfileViewModel.logBehaviour; a
     * null screen resolution throws at the !!.
     */
    fun sendSupportRequest(title: String, message: String) {

        val applicationInfo = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA)
        val fileName = applicationInfo.name.toString()
        val phoneManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val countryShortCode = phoneManager.networkCountryIso
            .uppercase()
        // Builds a country-only Locale for its display name; for example, iso "fr" becomes "FR"
        // and then "France" under an English default locale.
        val countryName = Locale("", phoneManager.networkCountryIso.uppercase()).displayCountry

        (ViewModelProvider(this).get(ProfileViewModel::class.java)).logBehaviour(
            title,
            message,
            CommonHelper.getCurrentUserData()?.userId ?: "",
            CommonHelper.getCurrentUserData()?.accountNumber ?: "",
            CommonHelper.getCurrentUserData()?.utilityAccountNumber ?: "",
            CommonHelper.getFragmentIndex(this@BaseActivity::class.java.canonicalName).toString(),
            CommonHelper.getScreenResolution(this@BaseActivity)!!,
            fileName,
            countryShortCode,
            countryName
        )
    }

    /**
     * Searches depth-first through BasePickerFragment instances and their child fragments for a
     * tag equal to callingFragment; other fragment types, and their children, are not searched.
     */
    fun findFragmentByTag(fragmentManager: FragmentManager): BasePickerFragment? {
        val fragments = fragmentManager.fragments

        for (fragment in fragments) {
            if (fragment is BasePickerFragment) {
                if (fragment.tag.contentEquals(callingFragment!!)) {
                    return fragment
                }
                if (!fragment.childFragmentManager.fragments.isEmpty()) {
                    val childFragment = this.findFragmentByTag(fragment.childFragmentManager)
                    if (childFragment != null) {
                        return childFragment
                    }
                }
            }
        }
        return null
    }

    /**
     * Builds a config with a back-arrow icon whose click goes through ClickDispatcher code 9, and
     * sets the given centre text, which is also used as the toolbar description.
     */
    fun createToolbar(centerText: String): ToolbarBuilder.ToolbarConfig {
        return ToolbarBuilder.ToolbarConfig().apply {
            ToolbarBuilder.ToolbarConfig.withLeftIcon(this,
                GlobalAccess.getGlobalAppContext().getString(R.string.scm_arrow_left),
                ClickDispatcher(this@BaseActivity, 9),
                1,
                GlobalAccess.getGlobalAppContext().resources.getString(R.string.go_back), 0, 16
            )
            ToolbarBuilder.ToolbarConfig.withCenterText(this, centerText)
            toolbarDescription = centerText
        }
    }
    /**
     * Reads the string resource and returns it as mapped by LabelUtils.getControlLabel.
     */
    fun getLocalizedString(identifier: Int) : String {
        return LabelUtils.getControlLabel(GlobalAccess.getGlobalAppContext().getString(identifier))
    }

    /**
     * Dismisses the shared AppUtils dialog only if it is showing, then clears the shared reference
     * in either case.
     */
    open fun dismissProgressDialog() {
        AppUtils.progressDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        AppUtils.progressDialog = null
    }
    /**
     * Opens the shared loading dialog for this activity; dismissProgressDialog is what closes it.
     */
    open fun hideProgress() {

            AppUtils.showLoadingDialog(this)
    }

    /** The same loading dialog under the name the splash screen calls. */
    open fun showProgress() = hideProgress()

    override fun onStop() {
        super.onStop()
    }
}
