/*
 * Hosts a web page whose URL, title and options arrive as intent extras, inside an activity that
 * configures the page's settings and loads it. Saved portal flags in SharedUser decide which
 * client and which JavaScript bridge are attached, and the bridge is always registered under the
 * name "TPApp". Before loading, onCreate wipes cache, history, form data and cookies, then sets a
 * Utility cookie and sends optional headers. A page's geolocation request is kept in
 * geolocationCallback and geolocationOrigin, and is granted later by the permission launcher or by
 * onResume once GPS is on.
 */
package com.pelnelio.scm.module.browser.view

import app.base2.BaseActivity
import base.ToolbarManager
import android.graphics.Color
import android.location.LocationManager
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.d0_2
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.Task
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.tatapower.R
import webview.DownloadListenerImpl
import webview.FileChooserHandler
import webview.WebChromeClientImpl
import webview.WebViewClientImpl
import payment.PaymentJsInterface
import account.AccountJsInterface
import text.StringUtils
import strings.StringHandler
import header.HeaderJsInterface
import common.JsInterfaceProvider
import java.util.HashMap

class SCMNavigateSolar : BaseActivity() {
    /**
     * Assigned at the start of onCreate, before any other access.
     */
    private lateinit var binding: d0_2
    private var launchUrl = ""
    private var title: String = ""
    private var addLanguageParams = true
    private var headerRequired = false
    private var paymentGateway = false
    var accountNumber = ""
    var currentBillData = ""
    var utilityId = ""

    /**
     * Pending geolocation grant, invoked with the origin, allow set to true and retain set to
     * true; it stays null until it is assigned.
     */
    var geolocationCallback: GeolocationPermissions.Callback? = null
    var geolocationOrigin: String? = null
    /**
     * Registered as a property initializer, so it exists before the activity starts. A denied
     * permission leaves the callback uninvoked, so the page gets no answer.
     */
    private val locationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                geolocationCallback?.invoke(geolocationOrigin, true, true)
            }
        }

    override fun setObservers() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = d0_2.k(layoutInflater)
        setContentView(binding.r)

        // Each missing extra keeps its default. With no extras at all, launchUrl stays empty, and
        // the activity backs out further down.
        intent.extras?.let {
            launchUrl = it.getString(KEY_LAUNCH_URL, "")
            title = it.getString(KEY_TITLE, "")
            addLanguageParams = it.getBoolean(KEY_ADD_LANGUAGE_PARAMS, true)
            headerRequired = it.getBoolean(KEY_HEADER_REQUIRED, false)
            paymentGateway = it.getBoolean(KEY_PAYMENT_GATEWAY, false)
            accountNumber = it.getString(KEY_ACCOUNT_NUMBER, "")
            currentBillData = it.getString(KEY_CURRENT_BILL_DATA, "")
            utilityId = it.getString(KEY_UTILITY_ID, "")
        }

        binding.t?.let {
            CookieManager.getInstance().setAcceptCookie(true)
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.t, true)
        }
        binding.t.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        val webSettings = binding.t.settings
        // JavaScript must be on for the bridge registered under "TPApp" to be reachable from the
        // page.
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.loadsImagesAutomatically = true
        webSettings.loadWithOverviewMode = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.builtInZoomControls = true
        webSettings.setSupportZoom(true)
        webSettings.displayZoomControls = false
        webSettings.allowFileAccess = true
        webSettings.useWideViewPort = true

        webSettings.allowContentAccess = true
        webSettings.mediaPlaybackRequiresUserGesture = true

        //Added geolocation
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.builtInZoomControls = true
        // Lets the page ask for location; the request then reaches the callback fields only
        // through whatever client is attached.
        webSettings.setGeolocationEnabled(true)

        // Titles are compared case-insensitively against the localized Terms and Privacy Policy
        // labels. When one matches and the legal-background flag is set, the default background is
        // left in place; otherwise the themed colour is applied.
        if ((title.equals(
                getLabelText(R.string.ML_CONNECTME_Lbl_Terms),
                true
            ) || title.equals(
                getLabelText(R.string.ML_Msg_PrivacyPolicy),
                true
            )) && SharedUser.keepsLegalPageBackground()
        ) {
        } else {
            binding.t?.let {
                val typedValue = TypedValue()
                theme.resolveAttribute(R.attr.uiBackgroundColor, typedValue, true)
                // Falls back to white when the attribute is not a color
                it.setBackgroundColor(
                    if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) typedValue.data else Color.WHITE
                )
            }
        }
        // This wipe runs before the Utility cookie is set below, so each launch starts without any
        // cookies or cached pages from earlier sessions.
        binding.t.clearCache(true)
        binding.t.clearHistory()
        binding.t.clearFormData()
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        binding.t.webViewClient = WebViewClientImpl(this)

        // The chrome client is attached only for the geolocation portal, so other portals get no
        // chrome client from here.
        if (SharedUser.isGeolocationPortal()) {
            binding.t.webChromeClient = WebChromeClientImpl(this)
        }

        // The flags are checked in order, header then geolocation then account, and the first
        // match wins. For example, a user who is both a header and an account portal gets only the
        // header bridge.
        if (SharedUser.isHeaderPortal()) {
            binding.t.addJavascriptInterface(
                HeaderJsInterface(this, accountNumber),
                "TPApp"
            )
        } else if (SharedUser.isGeolocationPortal()) {
            binding.t.addJavascriptInterface(
                PaymentJsInterface(this, accountNumber, currentBillData),
                "TPApp"
            )
        } else if (SharedUser.isAccountPortal()) {
            binding.t.addJavascriptInterface(
                AccountJsInterface(this, accountNumber),
                "TPApp"
            )
        } else {
            binding.t.addJavascriptInterface(JsInterfaceProvider(this, accountNumber), "TPApp")
        }
        binding.t.setDownloadListener(DownloadListenerImpl(this))

        registerForActivityResult(d.d_2(), FileChooserHandler(this))

        // An empty or null URL skips loading entirely.
        if (StringUtils.isNotNullOrEmpty(launchUrl)) {
            // Language parameters are skipped for payment gateway pages. For example,
            // paymentGateway true with addLanguageParams true loads the URL unchanged.
            if (!paymentGateway && addLanguageParams) {
                launchUrl = StringHandler.addLanguageParams(
                    launchUrl,
                    addLanguageParams
                )
            }
            val token =
                "Utility=" + SharedUser.getUtility()
            CookieManager.getInstance().setCookie(launchUrl, token)
            if (headerRequired) {
                val headerCollection = HashMap<String, String>()
                // A pre-login session sends the pre-login token; otherwise the auth token is sent.
                headerCollection["AUTH_TOKEN"] = if (SharedUser.isPreLogin()) SharedUser.getPreLoginToken() else SharedUser.getAuthToken()
                // With headerRequired true and utilityId "42", two headers are sent; with
                // utilityId empty, only AUTH_TOKEN is sent.
                if (StringUtils.isNotNullOrEmpty(utilityId)) headerCollection["UtilityId"] =
                    utilityId
                binding.t.loadUrl(launchUrl, headerCollection)
            } else {
                // Without headerRequired, a non-empty utilityId is still sent as the only header.
                // A plain load happens only when it is empty.
                if (StringUtils.isNotNullOrEmpty(utilityId)) {
                    val headerCollection = HashMap<String, String>()
                    headerCollection["UtilityId"] = utilityId
                    binding.t.loadUrl(launchUrl, headerCollection)
                } else binding.t.loadUrl(launchUrl)
            }
        } else {
            // Closes the screen when there is no URL to show.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending grant so it cannot be invoked after destruction; this only happens for
        // the geolocation portal.
        if (SharedUser.isGeolocationPortal()) {
            geolocationCallback = null
            geolocationOrigin = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Asks Play services to check high-accuracy location settings. setAlwaysShow requests that
        // the resolution dialog be shown without a "never" option.
        val locationRequest: LocationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        val settingsClient = LocationServices.getSettingsClient(this)
        val task: Task<LocationSettingsResponse> = settingsClient.checkLocationSettings(builder.build())
        task.g { }
        task.e { }

        // Runs on every resume, so a user who turns GPS on in settings and returns gets the
        // pending geolocation request granted then.
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (gpsEnabled) {
            geolocationCallback?.invoke(geolocationOrigin, true, true)
        }
    }

    override fun getToolbarConfig(): ToolbarManager.Config {
        // An absent title extra gives the toolbar an empty title.
        val config = createToolbarConfig(title)
        ToolbarManager.Config.applyDefaults(config)
        return config
    }

    override fun initViewModel() {
    }

    companion object {
        // Intent extra keys read in onCreate
        const val KEY_LAUNCH_URL = "com.pelnelio.scm.KEY_LAUNCH_URL"
        const val KEY_TITLE = "com.pelnelio.scm.KEY_TITLE"
        const val KEY_ADD_LANGUAGE_PARAMS = "com.pelnelio.scm.KEY_ADD_LANGUAGE_PARAMS"
        const val KEY_HEADER_REQUIRED = "com.pelnelio.scm.KEY_HEADER_REQUIRED"
        const val KEY_PAYMENT_GATEWAY = "com.pelnelio.scm.KEY_PAYMENT_GATEWAY"
        const val KEY_ACCOUNT_NUMBER = "com.pelnelio.scm.KEY_ACCOUNT_NUMBER"
        /**
         * These two keys lack the package prefix used by the others, so senders must use these
         * constants rather than a built string.
         */
        const val KEY_CURRENT_BILL_DATA = "KEY_CURRENT_BILL_DATA"
        const val KEY_UTILITY_ID = "KEY_UTILITY_ID"
    }

}
