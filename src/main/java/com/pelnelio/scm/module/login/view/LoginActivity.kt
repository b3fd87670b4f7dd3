/*
 * Runs the sign-in screen. onCreate clears the session, reloads the cached language list, builds
 * the user ID, phone and referral inputs with their validators, sets which fields show for the
 * selected utility type, wires the click handlers and starts background loads through the
 * LoginViewModel. onReset attaches observers to the view model's LiveData, and the result, retry
 * and dismiss callbacks lead back into runTaggedTask, which dispatches by tag. The OTP path needs
 * the SMS receiver that exists between onStart and onStop, and it sends loginId, which stays empty
 * until the messaging token arrives. navigateAfterLogin picks onboarding, an about-my-home form or
 * a dashboard, then finishes this activity.
 */
package com.pelnelio.scm.module.login.view

import actions.LoginActivityRunnable
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.InputFilter
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.ScreenRunnable
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import callback.ResultCallback
import app.base2.BaseActivity
import app.images.ImagesDataItem
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.update.InAppUpdate
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMSwitchButton
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText
import com.pelnelio.scm.galnotec.dashboard.view.EmDashboardActivity
import com.pelnelio.scm.module.dashboard.view.DashboardActivity
import com.pelnelio.scm.module.settings_legal.model.LanguageData
import com.pelnelio.scm.module.smart_form.view.GarvaVioActivity
import com.pelnelio.tatapower.R
import app.utils.AppUtils as ConfigUtils
import app.address.DatabaseTask
import app.address.UtilityQuery
import decoration.GridSpacingDecoration
import app.util3.AppUtils as LoadingDialogUtils
import app.ui2.TextDrawable
import app.account.AppConfig
import app.features.FeatureFlags
import app.account.TextHolder as PreLoginTokenId
import app.model3.ApiResponse as ErrorInfo
import livebus.Event
import analytics.Analytics as EventBus
import livebus.EventCallback
import app.input.filter.AllowedCharsInputFilter
import fingerprint.BiometricAuthHelper as BiometricHelper
import app.account.model.InputItem
import app.help.BiometricLoginCallback
import app.help.GuestLoginLinkListener
import app.help.LoginActionClickListener
import app.help.LoginClickHandler
import app.help.LoginStateObserver as LoginDataObserver
import app.help.LoginHelpLinkListener
import app.help.LoginResultObserver
import app.help.LoginSectionClickListener
import app.help.LoginLiveDataObserver as LoginStateObserver
import app.help.ReferralCodeValidator
import app.help.RegistrationLinkListener
import app.util2.AppUtils
import app.util2.CommonHelper
import app.util2.ModuleNavigator
import app.util2.ScmAlertDialog
import app.util2.ThemeUtils
import app.util2.AppUtils as StringsAppUtils
import logging.ErrorLogger as Logger
import app.config.ConfigEntry
import org.json.JSONArray
import org.json.JSONObject
import app.permission.PermissionGroups
import app.maintenance.ui.NoConnectionDialogFragment
import app.maintenance.ui.MaintenanceDialogFragment
import app.config2.PreferenceStore
import app.maintenance.UserProfile
import result.ApiResult
import sms.ForgotLinkSpan as SmsBroadcastReceiver
import app.config.AccountLengthTask
import app.syvaro.UtilityPayload
import app.validation2.LengthRangeValidator
import app.validation2.RegexValidator
import validators.RequiredFieldValidator
import app.login.LoginViewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashSet
import java.util.Locale
import java.util.TimerTask
import java.util.UUID
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

/**
 * Sign-in screen activity. loginViewModel is lateinit and only onRefresh assigns it, so any use
 * before onRefresh has run throws UninitializedPropertyAccessException.
 */
class LoginActivity : BaseActivity() {
    lateinit var loginViewModel: LoginViewModel
    /**
     * Wrapper for the user ID field. onCreate fills it with a length limit and a required-field
     * validator.
     */
    var usernameInput: InputItem? = null
    var phoneInput: InputItem? = null
    /**
     * Wrapper for the referral code field. onCreate gives it either the 10-digit rules or the
     * two-letters-four-digits rules.
     */
    var referralCodeInput: InputItem? = null
    /**
     * Extras passed on to the dashboard intent. navigateAfterLogin replaces this with the
     * launching intent's extras whenever there are any.
     */
    var pushExtras: Bundle = Bundle()
    /**
     * Tag that UserLoginResultListener runs again after a pre-login token is saved. While it is
     * empty, that rerun only shows the loading dialog, because no branch of runTaggedTask matches.
     */
    var pendingTag: String = ""
    /**
     * onCreate stores this under "loginby".
     */
    var loginBy: Int = 1
    var hasPendingLogin: Boolean = false
    /**
     * These three OTP values are kept by requestOtpLogin and trimmed only when runTaggedTask sends
     * them.
     */
    var otpHashKey: String = ""
    var otpPhoneNumber: String = ""
    var otpAppSignature: String = ""
    /**
     * Column count shared by the bottom grid's layout manager and its spacing decoration.
     */
    val spanCount: Int = 2
    /**
     * A new receiver is created in each onStart and unregistered in onStop. requestOtpLogin
     * dereferences it with !!.
     */
    var smsReceiver: SmsBroadcastReceiver? = null
    var touchIdHelper: BiometricHelper? = null
    /**
     * Messaging token, set asynchronously in onCreate. It stays empty if the token request fails
     * or has not completed when an OTP login is sent.
     */
    var loginId: String = ""

    /**
     * Parsed from the stored JSON on first access and then cached. Later changes to the stored
     * selection are not seen by this instance.
     */
    val utilityTypeAccountSelected: UtilityPayload by lazy {
        Gson().fromJson(SharedUser.getSelectedUtilityType(), UtilityPayload::class.java)
    }

    /**
     * Acts only on the referral switch. Turning it off hides the code field and clears its text,
     * so no hidden code is left behind.
     */
    val referralSwitchListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        if (button == findViewById<SCMSwitchButton>(R.id.switchReferalCode)) {
            if (isChecked) {
                AppUtils.showView(findViewById<ExSCMEditText>(R.id.eltReferalCode))
            } else {
                AppUtils.setGone(findViewById<ExSCMEditText>(R.id.eltReferalCode))
                referralCodeInput?.setText("")
            }
        }
    }

    var menuEventListener = MenuEventListener()

    /**
     * Stores the OTP values, points the SMS receiver at a GuestLoginLinkListener and starts the
     * Play services SMS Retriever, then sends the OTP login at once. If smsReceiver is null, the
     * !! throws inside the try. The exception is printed, the retriever never starts, and the
     * login request is still sent.
     */
    fun requestOtpLogin(hashKey: String, phoneNumber: String, appSignature: String) {
        otpHashKey = hashKey
        otpPhoneNumber = phoneNumber
        otpAppSignature = appSignature
        try {
            smsReceiver!!.listener = GuestLoginLinkListener(this)
            val client = SmsRetriever.getClient(this)
            val task = client.startSmsRetriever()
            task.addOnSuccessListener { android.util.Log.d("SmsRetriever", "started") }
            task.addOnFailureListener { Logger.logError(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        runTaggedTask("LOGIN_OTP_TAG")
    }

    /**
     * Chooses where to go after sign-in and always ends by finishing this activity, unless it
     * recurses.
     */
    fun navigateAfterLogin() {
        // The result of this parse is discarded.
        AppUtils.parseBooleanOrFalse(SharedUser.loginData?.accountFlag)
        val isUserFlagSet = AppUtils.parseBooleanOrFalse(SharedUser.loginData?.userId)
        val firstLoginDone = PreferenceStore.getValue("isFirstLogin", false) as Boolean
        // On the first sign-in, the flag is written before anything else. The recursive call below
        // then sees true and takes the normal dashboard path, so recursion happens at most once.
        if (!firstLoginDone) {
            PreferenceStore.putValue("isFirstLogin", true)
            val config = ConfigUtils.fetchForSharedUser()
            // Post-login onboarding needs a non-null config with onboardingNone false and
            // onboardingPostLogin true. Otherwise the method falls through to the recursive call.
            val onboardingVisible = config != null && !config.onboardingNone
            val postLoginConfig = ConfigUtils.fetchForSharedUser()
            if (onboardingVisible and (postLoginConfig != null && postLoginConfig.onboardingPostLogin)) {
                PreferenceStore.putValue("com.pelnelio.scm.login_ISLoggedIn", true)
                ModuleNavigator.INSTANCE.openModule(this, "POSTLOGIN_ON_BOARDING", null)
                finish()
            } else {
                navigateAfterLogin()
            }
        } else {
            val utils = CommonHelper
            // The about-my-home/business form is shown only when userId parses to false, the form
            // has not been opened yet and the "MyAccount.AboutMyHome" feature is on.
            if (!isUserFlagSet) {
                if (!utils.isAboutHomeBusinessOpened()) {
                    if (FeatureFlags.isEnabled("MyAccount.AboutMyHome")) {
                        val customerType = utils.getCustomerType()
                        // Customer types 1 and 8 get ABOUT_MY_HOME and every other type gets
                        // ABOUT_MY_BUSINESS. For example, customer type 3 selects
                        // ABOUT_MY_BUSINESS.
                        val aboutConfig = if (customerType != 1 && customerType != 8) ConfigEntry("ABOUT_MY_BUSINESS") else ConfigEntry("ABOUT_MY_HOME")
                        val args = GarvaVioActivity.GarvaVioArgsFactory.buildArguments(
                            AppUtils.trimToEmpty(SharedUser.loginData?.accountNumber),
                            aboutConfig.label,
                            true, null, 0, null, 0, null, false, null, 2040
                        )
                        PreferenceStore.putValue("com.pelnelio.scm.login_ISLoggedIn", true)
                        args.putBoolean("IsShowAboutMyHome", true)
                        // Utility type seven goes to the EV dashboard with module "EV_HOME". All
                        // others go to DashboardActivity with "HOME". In both cases the form
                        // arguments ride along as extras.
                        if (SharedUser.isUtilityTypeSeven()) {
                            val emIntent = Intent(this, EmDashboardActivity::class.java)
                            emIntent.putExtra("com.pelnelio.scm.KEY_MODULE_ID", "EV_HOME")
                            emIntent.putExtras(args)
                            startActivity(emIntent)
                        } else {
                            val dashIntent = Intent(this, DashboardActivity::class.java)
                            dashIntent.putExtra("com.pelnelio.scm.KEY_MODULE_ID", "HOME")
                            dashIntent.putExtras(args)
                            startActivity(dashIntent)
                        }
                        finish()
                        return
                    }
                }
            }
            if (intent.hasExtra("PUSH_NOTIFICATION")) {
                pushExtras = intent?.extras!!
            }
            // This copies the whole extras bundle whenever one exists, so the push-notification
            // check above adds nothing beyond it.
            if (intent?.extras != null) {
                pushExtras = intent?.extras!!
            }
            PreferenceStore.putValue("com.pelnelio.scm.login_ISLoggedIn", true)
            if (SharedUser.isUtilityTypeSeven()) {
                val emDashboardIntent = Intent(this, EmDashboardActivity::class.java)
                emDashboardIntent.putExtra("com.pelnelio.scm.KEY_MODULE_ID", "EV_HOME")
                if (pushExtras != null) {
                    emDashboardIntent.putExtras(pushExtras)
                }
                startActivity(emDashboardIntent)
            } else {
                val dashboardIntent = Intent(this, DashboardActivity::class.java)
                dashboardIntent.putExtra("com.pelnelio.scm.KEY_MODULE_ID", "HOME")
                if (pushExtras != null) {
                    dashboardIntent.putExtras(pushExtras)
                }
                startActivity(dashboardIntent)
            }
            finish()
        }
    }

    /**
     * Runs after the maintenance dialog closes, through DialogDismissListener. When touch login is
     * enabled, it fires the touchID click handler as if the user had tapped it.
     */
    fun triggerTouchLogin() {
        if (PreferenceStore.isEnabled("TOUCHENABBLED")) {
            val iv = findViewById<IconTextView?>(R.id.touchID)
            iv?.performClick()
        }
    }

    /**
     * Runs UtilityQuery for the selected utility ID on a one-thread executor and blocks the caller
     * on future.get(). Calling shutdown right after submit still lets the submitted task finish.
     * If an exception occurs, it is logged and fetched stays null, so no site status request is
     * made.
     */
    fun fetchMaintenanceMessage() {
        // hideProgress shows the loading dialog through LoadingDialogUtils.showLoadingDialog.
        hideProgress()
        val selectedId = SharedUser.getSelectedUtilityId()
        val task = UtilityQuery(selectedId, 1)
        val futureTask = (Executors.newSingleThreadExecutor())
        var fetched: AppConfig? = null
        val future = futureTask.submit(task)
        futureTask.shutdown()
        try {
            fetched = (future.get() as AppConfig?)
        } catch (e: InterruptedException) {
            Logger.logError(e)
        } catch (e: ExecutionException) {
            Logger.logError(e)
        }
        val maintenanceId = fetched?.getTimeOffset()
        if (maintenanceId != null) {
            loginViewModel.fetchSiteStatus(maintenanceId)
        }
    }

    fun loadSupportedLanguages() {
        loginViewModel.loginApi.fetchLanguages("SUPPORTED_LANGUAGES")
    }

    /**
     * Entry point for tagged work, also used by retry and token callbacks. It shows the loading
     * dialog first, then runs the branch that matches the tag. An unknown tag does nothing more.
     */
    fun runTaggedTask(tag: String) {
        hideProgress()
        when (tag) {
            "LOGIN_OTP_TAG" -> loginViewModel.validateUserLogin(
                "LOGIN_OTP_TAG", otpHashKey.trim(), otpPhoneNumber.trim(), loginId,
                "", "", otpAppSignature.trim()
            )
            "GET_ACCOUNT_ADDRESS_TAG" -> {
                // Loads the stored login user synchronously in the same way as
                // fetchMaintenanceMessage. If loading fails or yields null, no user-details
                // request is made.
                val loadTask = DatabaseTask.LOAD_LOGIN_USERS
                val futureTask = (Executors.newSingleThreadExecutor())
                var profile: UserProfile? = null
                val future = futureTask.submit(loadTask)
                futureTask.shutdown()
                try {
                    profile = future.get() as UserProfile?
                } catch (e: InterruptedException) {
                    Logger.logError(e)
                } catch (e: ExecutionException) {
                    Logger.logError(e)
                }
                if (profile != null) {
                    loginViewModel.fetchUserDetails(profile.userId)
                }
            }
            "GET_MAINTAINANCE_TAG" -> fetchMaintenanceMessage()
            "SUPPORTED_LANGUAGES" -> loadSupportedLanguages()
        }
    }

    /**
     * Sets field visibility from the touch-login flag and the utility type. Types four, seven and
     * eight hide the user ID and referral rows, and the other types show them. Both touch-login
     * branches apply the same choices.
     */
    fun updateFieldVisibility() {
        if (PreferenceStore.isEnabled("TOUCHENABBLED")) {
            if (SharedUser.isUtilityTypeFour() || SharedUser.isUtilityTypeSeven() || SharedUser.isUtilityTypeEight()) {
                findViewById<ExSCMEditText?>(R.id.eltUsername)?.let { AppUtils.setGone(it) }
                findViewById<LinearLayout?>(R.id.llReferalCode)?.let { AppUtils.setGone(it) }
            } else {
                findViewById<ExSCMEditText?>(R.id.eltUsername)?.let { AppUtils.showView(it) }
                findViewById<LinearLayout?>(R.id.llReferalCode)?.let { AppUtils.showView(it) }
            }
            findViewById<LinearLayout?>(R.id.llNoAccount)?.let { AppUtils.showView(it) }
            findViewById<RelativeLayout?>(R.id.rlRememberMe)?.let { AppUtils.setGone(it) }
            findViewById<LinearLayout?>(R.id.llUserDetails)?.let { AppUtils.setGone(it) }
        } else {
            if (SharedUser.isUtilityTypeFour() || SharedUser.isUtilityTypeSeven() || SharedUser.isUtilityTypeEight()) {
                findViewById<ExSCMEditText?>(R.id.eltUsername)?.let { AppUtils.setGone(it) }
                findViewById<LinearLayout?>(R.id.llReferalCode)?.let { AppUtils.setGone(it) }
            } else {
                findViewById<ExSCMEditText?>(R.id.eltUsername)?.let { AppUtils.showView(it) }
                findViewById<LinearLayout?>(R.id.llReferalCode)?.let { AppUtils.showView(it) }
            }
            findViewById<LinearLayout?>(R.id.llNoAccount)?.let { AppUtils.showView(it) }
            findViewById<RelativeLayout?>(R.id.rlRememberMe)?.let { AppUtils.setGone(it) }
            findViewById<LinearLayout?>(R.id.llUserDetails)?.let { AppUtils.setGone(it) }
        }
        // Utility ID 6 always hides the referral row, even for types that would show it above.
        if (SharedUser.getSelectedUtilityId() == 6) {
            findViewById<LinearLayout?>(R.id.llReferalCode)?.let { AppUtils.setGone(it) }
        }
        findViewById<SCMTextView?>(R.id.tvHelpSupport)?.let { AppUtils.showView(it) }
        if (SharedUser.isUtilityTypeSeven()) {
            findViewById<SCMTextView?>(R.id.tvRegisterNow)?.let { AppUtils.setGone(it) }
            findViewById<SCMTextView?>(R.id.tvor)?.let { AppUtils.setGone(it) }
        } else {
            findViewById<SCMTextView?>(R.id.tvRegisterNow)?.let { AppUtils.setGone(it) }
            findViewById<SCMTextView?>(R.id.tvor)?.let { AppUtils.setGone(it) }
        }
    }

    /**
     * touchID is dereferenced without a null check, so the layout must contain it.
     */
    fun setupListeners() {
        findViewById<IconTextView>(R.id.touchID).setOnClickListener(LoginClickHandler(this, 0))
        findViewById<SCMTextView?>(R.id.tvNotYou)?.setOnClickListener(LoginActionClickListener(this, 0))
    }

    /** Sets the form's texts and listeners again, after "Not you?" cleared the stored sign-in. */
    fun refreshLoginViews() {
        init()
        setupListeners()
    }

    /**
     * Called from onCreate and refreshLoginViews. It only resets the legal and contact texts, so
     * calling it again is harmless.
     */
    fun init() {
        val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        findViewById<SCMTextView?>(R.id.tvLegal)?.let { it.text = StringsAppUtils.getResourceText(R.string.ML_Legal) }
        findViewById<SCMTextView?>(R.id.tvHelpSupport)?.let { it.text = StringsAppUtils.getResourceText(R.string.ML_Contact) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The logged-in flag is cleared first, so anything that reads it during sign-in sees a
        // signed-out state.
        PreferenceStore.putValue("com.pelnelio.scm.login_ISLoggedIn", false)
        setContentView(R.layout.activity_login)
        // On first launch the pre-login onboarding may be shown before the stored version code is updated
        val lastVersion = (PreferenceStore.getValue("version_code", -1) as Number).toInt()
        // Only runs when the stored code differs from 98. A missing value (-1) may open pre-login
        // onboarding and then stores 98. A value above 98 is reset to 98. Values from 0 to 97 are
        // left unchanged. finish() does not return from onCreate, so the rest of this method still
        // runs.
        if (98 != lastVersion) {
            if (lastVersion == -1) {
                val config = ConfigUtils.fetchForSharedUser()
                val onboardingVisible = config != null && !config.onboardingNone
                val preLoginConfig = ConfigUtils.fetchForSharedUser()
                if (onboardingVisible and (preLoginConfig != null && preLoginConfig.onboardingPrelogin)) {
                    ModuleNavigator.INSTANCE.openModule(this, "PRELOGIN_ON_BOARDING", null)
                    finish()
                }
                PreferenceStore.putValue("version_code", 98)
            } else if (98 <= lastVersion) {
                PreferenceStore.putValue("version_code", 98)
            }
        }
        SharedUser.logout()
        // Restores the language list cached as a JSON array. Only elements that are JSON objects
        // are parsed into LanguageData; anything else is skipped. The HashSet drops entries that
        // LanguageData treats as equal. An empty or missing cache gives an empty set.
        val languageList = if (AppUtils.hasValue(
                PreferenceStore.getValue("LANGUAGE_LIST", "") as String
            )
        ) {
            val set = HashSet<LanguageData>()
            val languageJson = PreferenceStore.getValue("LANGUAGE_LIST", "") as String
            val jsonString = if (!AppUtils.hasValue(languageJson)) "[]" else languageJson
            val array = JSONArray(jsonString)
            val size = array.length()
            if (size > 0) {
                val gson = Gson()
                for (i in 0 until size) {
                    if (array.opt(i) is JSONObject) {
                        val langData = gson.fromJson(array.optJSONObject(i).toString(), LanguageData::class.java)
                        set.add(langData)
                    }
                }
            }
            set
        } else {
            HashSet<LanguageData>()
        }
        // The shared list is cleared and refilled, so it matches the cache and keeps no entries
        // from an earlier session.
        val sharedLanguageList = SharedUser.languageList
        sharedLanguageList.clear()
        sharedLanguageList.addAll(languageList)

        findViewById<IconTextView?>(R.id.touchID)?.contentDescription = CommonHelper.getLabelText(R.string.ML_Touch_Login)
        init()
        PreferenceStore.putValue("com.pelnelio.scm.isLogin", null)
        if (GlobalAccess.instance != null) {
            GlobalAccess.instance!!.initialized = false
        }
        val biometricCallback = BiometricLoginCallback(this)
        val touchIconView = findViewById<IconTextView?>(R.id.touchID)
        // The biometric helper needs the touchID view and a callback that leads back to this
        // activity. setup runs before the availability check.
        touchIdHelper = BiometricHelper(this, touchIconView, biometricCallback)
        touchIdHelper!!.setup()
        touchIdHelper?.updateAvailability()
        setupListeners()

        val usernameField = findViewById<ExSCMEditText>(R.id.eltUsername)
        val inputItem = InputItem(this, usernameField)
        inputItem.configure(5)
        // Default user ID length. The value from AccountLengthTask replaces it unless it parses to
        // 0. If the lookup fails, storedLength stays empty and is parsed with the default 12. A
        // stored "20" would give a 20-character limit.
        var maxLen = 12
        val lengthTask = AccountLengthTask("Account", "Max_Length")
        val futureTask = (Executors.newSingleThreadExecutor())
        var storedLength = ""
        val lengthFuture = futureTask.submit(lengthTask)
        futureTask.shutdown()
        try {
            storedLength = lengthFuture.get() as String
        } catch (e: InterruptedException) {
            Logger.logError(e)
        } catch (e: ExecutionException) {
            Logger.logError(e)
        }
        val parsedLength = AppUtils.parseIntOrDefault(storedLength, 12)
        if (parsedLength != 0) {
            maxLen = parsedLength
        }
        inputItem.setMaxLength(maxLen)
        inputItem.addValidators(RequiredFieldValidator(CommonHelper.getLabelText(R.string.ML_CustomerRegistration_Msg_UserId), 2))
        usernameInput = inputItem

        // Utility types five and six get a different input type for the user ID than every other
        // type.
        if (SharedUser.isUtilityTypeFive() || SharedUser.isUtilityTypeSix()) {
            usernameInput?.editText?.inputType = 3
        } else {
            usernameInput?.editText?.inputType = 13
        }

        val phoneField = findViewById<ExSCMEditText>(R.id.eltPhoneNumber)
        val phoneItem = InputItem(this, phoneField)
        phoneItem.configure(6)
        phoneInput = phoneItem

        val referralField = findViewById<ExSCMEditText>(R.id.eltReferalCode)
        val referralItem = InputItem(this, referralField)
        // Utility type one takes a 10-character referral code; all others take 6 characters.
        referralItem.setInputType(if (SharedUser.isUtilityTypeOne()) 3 else 13, 1)
        referralItem.setMaxLength(if (SharedUser.isUtilityTypeOne()) 10 else 6)
        referralItem.addValidators(RequiredFieldValidator(CommonHelper.getLabelText(R.string.ML_EmptyReferalCode), 2))
        val infoIcon = GlobalAccess.getGlobalApplicationContext().resources.getString(R.string.scm_info_icon)
        val typedValue = TypedValue()
        theme.resolveAttribute(R.attr.scmTextColorPrimary, typedValue, true)
        // Only color values (TYPE_FIRST_COLOR_INT..TYPE_LAST_COLOR_INT) are used, otherwise -1
        val infoColor = if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) typedValue.data else -1
        // The info icon is drawn in the theme's primary text color, or -1 when that attribute is
        // not a color.
        referralItem.setEndIcon(infoIcon, LoginSectionClickListener(this, 0), infoColor, TextDrawable.defaultTextSize)
        referralCodeInput = referralItem
        if (SharedUser.isUtilityTypeOne()) {
            // Utility type one: exactly 10 digits, checked by a range of 10 to 10 plus
            // ReferralCodeValidator. The filters reject non-digits and anything past the 10th
            // character.
            referralCodeInput?.addValidators(LengthRangeValidator(10, 10, CommonHelper.getLabelText(R.string.ML_INVALID_REFERRAL_CODE_INFO), true))
            referralCodeInput?.addCustomValidator(ReferralCodeValidator(this))
            referralCodeInput?.editText?.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(10),
                AllowedCharsInputFilter("1234567890", true)
            )
        } else {
            // Other types: two capital letters then four digits. AllCaps runs before the other
            // filters, so typing "ab1234" becomes "AB1234", which matches. "A12345" fails the
            // pattern.
            referralCodeInput?.addValidators(RegexValidator("[A-Z]{2}[0-9]{4}", StringsAppUtils.getResourceText(R.string.ML_IncorrectReferralCode)))
            referralCodeInput?.editText?.filters = arrayOf<InputFilter>(
                InputFilter.AllCaps(),
                InputFilter.LengthFilter(6),
                AllowedCharsInputFilter("abcdefghijklmnopqrstuvwxyz1234567890", true)
            )
        }
        // Initial visibility by utility type. Type five also hides the referral row here.
        // updateFieldVisibility below runs later and its choices take over.
        if (SharedUser.isUtilityTypeFour() || SharedUser.isUtilityTypeSeven() || SharedUser.isUtilityTypeEight()) {
            findViewById<ExSCMEditText?>(R.id.eltUsername)?.let { AppUtils.setGone(it) }
            findViewById<LinearLayout?>(R.id.llReferalCode)?.let { AppUtils.setGone(it) }
        } else {
            findViewById<ExSCMEditText?>(R.id.eltUsername)?.let { AppUtils.showView(it) }
            if (SharedUser.isUtilityTypeFive()) {
                findViewById<LinearLayout?>(R.id.llReferalCode)?.let { AppUtils.setGone(it) }
            } else {
                findViewById<LinearLayout?>(R.id.llReferalCode)?.let { AppUtils.showView(it) }
            }
        }
        PreferenceStore.putValue("loginby", loginBy)
        // When touch login is enabled, the user ID field is hidden for every utility type at this
        // step.
        if (PreferenceStore.isEnabled("TOUCHENABBLED")) {
            AppUtils.setGone(findViewById<ExSCMEditText>(R.id.eltUsername))
        } else {
            if (SharedUser.isUtilityTypeFour() || SharedUser.isUtilityTypeSeven() || SharedUser.isUtilityTypeEight()) {
                findViewById<ExSCMEditText?>(R.id.eltUsername)?.let { AppUtils.setGone(it) }
            } else {
                findViewById<ExSCMEditText?>(R.id.eltUsername)?.let { AppUtils.showView(it) }
            }
        }
        findViewById<SCMButton?>(R.id.btnLogin)?.let { it.text = CommonHelper.getLabelText(R.string.ML_SignIn_OTP) }
        findViewById<LinearLayout?>(R.id.llTouchId)?.let { AppUtils.showView(it) }
        // Runs after the blocks above. For types other than four, seven and eight, it shows the
        // user ID and referral rows again, including the user ID field hidden for touch login and
        // the referral row hidden for type five.
        updateFieldVisibility()
        findViewById<RelativeLayout?>(R.id.rlAccountType)?.setOnClickListener(LoginClickHandler(this, 1))
        findViewById<SCMTextView>(R.id.tvChangeUtility).setOnClickListener(LoginActionClickListener(this, 1))
        findViewById<LinearLayout?>(R.id.llChangeLanguage)?.setOnClickListener(LoginSectionClickListener(this, 1))
        findViewById<SCMTextView>(R.id.tvLegal).setOnClickListener(LoginClickHandler(this, 2))
        findViewById<SCMTextView>(R.id.tvHelpSupport).setOnClickListener(LoginActionClickListener(this, 2))
        findViewById<SCMTextView?>(R.id.tvPrivacyPolicy)?.setOnClickListener(LoginSectionClickListener(this, 2))
        findViewById<SCMTextView?>(R.id.tvFAQ)?.setOnClickListener(LoginClickHandler(this, 3))
        findViewById<SCMTextView?>(R.id.tvTOS)?.setOnClickListener(LoginActionClickListener(this, 3))
        findViewById<SCMButton>(R.id.btnLogin).setOnClickListener(LoginSectionClickListener(this, 3))
        findViewById<SCMSwitchButton?>(R.id.switchReferalCode)?.setOnCheckedChangeListener(referralSwitchListener)
        // Bottom list is a vertical grid of spanCount columns with margin_10dp spacing. Its
        // content is filled by the runnable posted after layout.
        findViewById<RecyclerView>(R.id.rcvBottomList).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rcvBottomList).layoutManager =
            GridLayoutManager(this, spanCount, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rcvBottomList).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.rcvBottomList).addItemDecoration(
            GridSpacingDecoration(spanCount, GlobalAccess.getGlobalApplicationContext().resources.getDimension(
                R.dimen.margin_10dp).toInt())
        )
        findViewById<RecyclerView>(R.id.rcvBottomList).post(ScreenRunnable(this, 16))
        // The token arrives asynchronously, so loginId is empty until this listener runs with a
        // successful result.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task -> if (task.isSuccessful) loginId = task.result ?: "" }
        fetchMaintenanceMessage()
        val utils = CommonHelper

        // Written only once. Later launches see a non-blank value and keep the first recorded
        // time, formatted with the device locale.
        val firstLoginDate = PreferenceStore.getValue("com.pelnelio.scm_mobile.FIRST_LOGIN_DATE", "") as String?
        if (firstLoginDate.isNullOrBlank()) {
            PreferenceStore.putValue(
                "com.pelnelio.scm_mobile.FIRST_LOGIN_DATE",
                SimpleDateFormat("M/dd/yyyy h:m:s a", Locale.getDefault()).format(Date())
            )
        }
        lifecycle.addObserver(InAppUpdate(this))
        findViewById<RecyclerView?>(R.id.rcvBottomList)?.adapter?.notifyDataSetChanged()
        findViewById<SCMTextView>(R.id.tvSelectedLanguage).text = CommonHelper.getLabelText(R.string.ML_Setting_Lbl_Lang)
        findViewById<SCMTextView?>(R.id.tvSelectedLanguage)?.let { lang ->
            val spannable = SpannableString(lang.text.toString())
            // Underlines the whole label, from index 0 to its full length.
            spannable.setSpan(UnderlineSpan(), 0, lang.length(), 0)
            lang.text = spannable
        }
        findViewById<SCMTextView?>(R.id.tvUpdateLanguage)?.let {
            val langKey = GlobalAccess.getGlobalApplicationContext().getString(R.string.ML_App_Language)
            it.text = StringsAppUtils.getMessageText(langKey)
        }
        findViewById<SCMTextView?>(R.id.tvUpdateLanguage)?.setTextColor(
            Color.parseColor(ThemeUtils.getButtonColor())
        )
        loadSupportedLanguages()
        // Two carousel requests are made with the same call, and they differ only in tag and type
        // argument.
        loginViewModel.loginApi.fetchCarousel("GET_CAROUSAL_DATA", "1")
        loginViewModel.loginApi.fetchCarousel("GET_POPUP_DATA", "2")

        // When no pre-login key exists, one is made from two random UUIDs with their dashes
        // removed. That gives 32 + 32 = 64 hex characters.
        if (AppUtils.isEmptyValue(SharedUser.getPreLoginEncryptionKey())) {
            PreferenceStore.putString("PRELOGIN_ENC_KEY", UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", ""))
        }
        findViewById<LinearLayout>(R.id.llChangeLanguage).visibility =
            if (SharedUser.isUtilityTypeSeven()) View.GONE else View.VISIBLE

        val orText = CommonHelper.getLabelText(R.string.ML_OR).lowercase(Locale.ROOT)
        findViewById<SCMTextView>(R.id.tvOr).text = orText

        findViewById<SCMTextView?>(R.id.tvVersion)?.let { it.text = utils.getAppVersionLabel() }

        val signUpText = utils.getLabelText(R.string.ML_Register_Btn_SignUp)
        val notYouText = utils.getLabelText(R.string.ML_Not_You)
        findViewById<SCMTextView?>(R.id.tvNotYou)?.let { utils.underlineText(it) }

        val userName = SharedUser.getUserInfo().userName
        // Shows the uppercased welcome label, a space, then the stored user name, or "Guest" when
        // there is no name.
        findViewById<SCMTextView?>(R.id.tvWelcomeUser)?.let { view ->
            val builder = StringBuilder()
                .append(CommonHelper.getLabelText(R.string.ML_Welcome).uppercase(Locale.ROOT))
                .append(' ')
            builder.append(if (!AppUtils.hasValue(userName)) "Guest" else userName)
            view.text = builder.toString()
        }

        utils.linkSpanText(findViewById<SCMTextView>(R.id.tvRegisterNow), signUpText, signUpText, RegistrationLinkListener(this))
        val guestText = utils.getLabelText(R.string.ML_Continue_As_Guest)
        utils.linkSpanText(findViewById<SCMTextView>(R.id.tvContinueAsGuest), guestText, guestText, GuestLoginLinkListener(this))
        val clickHereText = CommonHelper.getLabelText(R.string.ML_ClickHere)
        utils.linkSpanText(findViewById<SCMTextView>(R.id.tvClickHere), clickHereText, clickHereText,
            LoginHelpLinkListener(this))

        findViewById<SCMTextView?>(R.id.tvor)?.let { it.text = CommonHelper.getLabelText(R.string.ML_OR).lowercase(Locale.getDefault()) }
        findViewById<SCMTextView?>(R.id.tvLegal)?.let { utils.underlineText(it) }
        findViewById<SCMTextView?>(R.id.tvHelpSupport)?.let { utils.underlineText(it) }
        findViewById<SCMTextView?>(R.id.tvChangeUtility)?.let { utils.underlineText(it) }

        // Picks the account icon from the selected utility's type string. A type not listed leaves
        // the icon as the layout set it.
        when (utilityTypeAccountSelected.getType()) {
            "SMART HOME" -> findViewById<IconTextView?>(R.id.iv_account)?.text = getString(R.string.scm_smart_home_tp)
            "Power" -> findViewById<IconTextView?>(R.id.iv_account)?.text = getString(R.string.scm_electric_generation)
            "Rooftop" -> findViewById<IconTextView?>(R.id.iv_account)?.text = getString(R.string.scm_sun_icon)
            "EV" -> findViewById<IconTextView?>(R.id.iv_account)?.text = getString(R.string.scm_charging_station)
        }
        findViewById<SCMTextView?>(R.id.tvAccountInfo)?.let { it.text = utilityTypeAccountSelected.getDiscom() }

        // On Android 13 and above, when the app also targets 13 or higher, the runtime
        // POST_NOTIFICATIONS grant is checked. Otherwise only whether notifications are enabled is
        // checked.
        val hasNotificationPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED
        } else {
            NotificationManagerCompat.from(this).areNotificationsEnabled()
        }

        if (!hasNotificationPermission) {
            PermissionGroups.requester.requestPermissions(this, PermissionGroups.notificationPermissions, PermissionResultCallback())
        }
        // When utility type seven has the EV flag set, an alert is shown and a copy of the
        // selection with the EV flag cleared is saved under SELECTED_UTILITY_TYPE. The cached
        // utilityTypeAccountSelected in this instance keeps the old flag.
        if (SharedUser.isUtilityTypeSeven() && utilityTypeAccountSelected.isEvSelected()) {
            ScmAlertDialog.showAlert(CommonHelper.getLabelText(R.string.ML_TP_EV_NewApp), this)
            val payload = UtilityPayload()
            payload.setType(utilityTypeAccountSelected.getType())
            payload.setDiscom(utilityTypeAccountSelected.getDiscom())
            payload.setUtilityId(utilityTypeAccountSelected.getUtilityId())
            payload.setEvSelected(false)
            payload.buildJson()
            PreferenceStore.putValue("SELECTED_UTILITY_TYPE", payload.json.toString())
        }
    }

    /**
     * Clears the session again on each return to the screen and colors the status bar from
     * uiBackgroundColor, or -1 when that is not a color. It also registers menuEventListener for
     * event 7.
     */
    public override fun onResume() {
        super.onResume()
        SharedUser.logout()
        val typedValue = TypedValue()
        theme.resolveAttribute(R.attr.uiBackgroundColor, typedValue, true)
        ThemeUtils.setStatusBarColor(this, if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) typedValue.data else -1)
        EventBus.register(7, this, menuEventListener)
        sendSupportRequest("Login", "Login Page")
    }

    /**
     * Listens for the SMS Retriever broadcast action while the activity is started.
     * requestOtpLogin attaches its listener to this receiver.
     */
    override fun onStart() {
        super.onStart()
        smsReceiver = SmsBroadcastReceiver()
        val filter = IntentFilter()
        filter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        registerReceiver(smsReceiver, filter)
    }

    /**
     * Unregisters only when a receiver was created, and onStart always creates one.
     */
    override fun onStop() {
        super.onStop()
        GlobalAccess.instance!!
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver)
        }
    }

    /**
     * Attaches observers for every LiveData on the view model, tied to this activity's lifecycle.
     * Each observer gets this activity and an index. loginViewModel must already be assigned here.
     */
    override fun onReset() {
        loginViewModel.refreshTokenLiveData.observe(this, LoginDataObserver(this, 0))
        loginViewModel.otpLiveData.observe(this, LoginResultObserver(this, 1))
        loginViewModel.outageCountLiveData.observe(this, LoginStateObserver(this, 1))
        loginViewModel.maintainanceLiveData.observe(this, LoginDataObserver(this, 2))
        loginViewModel.addressLiveData.observe(this, LoginResultObserver(this, 2))
        loginViewModel.userProfileLiveData.observe(this, LoginStateObserver(this, 2))
        loginViewModel.userDetailsLiveData.observe(this, LoginDataObserver(this, 3))
        loginViewModel.faqAppInfoLiveData.observe(this, LoginResultObserver(this, 3))
        loginViewModel.popupLiveData.observe(this, LoginStateObserver(this, 3))
        loginViewModel.carousalLiveData.observe(this, LoginDataObserver(this, 4))
        loginViewModel.listLoadedLiveData.observe(this, LoginResultObserver(this, 0))
        loginViewModel.registrationOtpLiveData.observe(this, LoginStateObserver(this, 0))
        loginViewModel.errorLiveData.observe(this, LoginDataObserver(this, 1))
    }

    /**
     * Dismisses the shared progress dialog only if it is showing. The static reference is always
     * cleared, so the next showLoadingDialog starts fresh.
     */
    override fun dismissProgressDialog() {
        val dialog: Dialog? = LoadingDialogUtils.progressDialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
        LoadingDialogUtils.progressDialog = null
    }

    override fun hideProgress() {
        LoadingDialogUtils.showLoadingDialog(this)
    }

    /**
     * The ViewModelProvider returns the same LoginViewModel for this activity across configuration
     * changes.
     */
    override fun onRefresh() {
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    /**
     * Handles the pre-login token request. The progress dialog closes on every result. Only a
     * success tagged "USERLOGIN_GETID" saves the token and then runs pendingTag again.
     */
    class UserLoginResultListener(private val activity: LoginActivity) : ResultCallback {
        override fun onResult(taskTag: String?, result: ApiResult<*>?) {
            activity.dismissProgressDialog()
            if (result is ApiResult.Success && taskTag == "USERLOGIN_GETID") {
                SharedUser.savePreLoginToken(result.data as PreLoginTokenId)
                activity.runTaggedTask(activity.pendingTag)
            }
        }
    }

    /** The notification permission request needs no follow-up either way. */
    class PermissionResultCallback : PermissionGroups.PermissionRequester.PermissionCallback {
        override fun onGranted() {}
        override fun onDenied(deniedResponses: List<com.karumi.dexter.listener.PermissionDeniedResponse>?) {}
    }

    /**
     * Lets touch login start on its own once the maintenance dialog is closed.
     */
    class DialogDismissListener(private val activity: LoginActivity) : MaintenanceDialogFragment.DismissListener {
        override fun onDismiss() = activity.triggerTouchLogin()
    }

    /**
     * Retrying from the no-connection dialog runs the failed request's tag again through
     * runTaggedTask. The tag is dereferenced with !!, so it must be non-null.
     */
    class TagActionCallback(
        private val activity: LoginActivity,
        private val errorInfo: ErrorInfo
    ) : NoConnectionDialogFragment.RetryListener {
        override fun onRetry() = activity.runTaggedTask(errorInfo.tag!!)
    }

    /**
     * For event 7, payload[0] is the module name and payload[1] is the key for the stored module
     * list. The first "SERVICES" or "CONTACT_SUPPORT" entry also adds "MENU". For example,
     * {"HOME"} with ["SERVICES", key] is saved as {"HOME", "MENU", "SERVICES"}.
     */
    class MenuEventListener : EventCallback() {
        override fun onEvent(event: Event) {
            if (event.id == 7) {
                val payload = event.data as ArrayList<*>
                val existingSet = HashSet<String>()
                existingSet.addAll(SharedUser.getModuleList(payload[1] as String))
                if (!existingSet.contains("MENU")) {
                    if ((payload[0] as String) == "SERVICES") {
                        existingSet.add("MENU")
                    } else if ((payload[0] as String) == "CONTACT_SUPPORT") {
                        existingSet.add("MENU")
                    }
                }
                if (payload[0] !in existingSet) {
                    existingSet.add(payload[0] as String)
                }
                SharedUser.saveModuleList(existingSet, payload[1] as String)
            }
        }
    }

    /**
     * A timer tick runs off the UI thread, so it posts the page change to the ViewPager2. Nothing
     * is posted if the pager is not in the layout.
     */
    class CarouselTimerTask(
        private val activity: LoginActivity,
        private val list: ArrayList<ImagesDataItem>
    ) : TimerTask() {
        override fun run() {
            activity.findViewById<ViewPager2?>(R.id.viewPagerPhotos)?.post(
                LoginActivityRunnable(activity, list, 19)
            )
        }
    }

    companion object {
        /**
         * Plain intent with no extras. The caller starts it.
         */
        fun createIntent(starterActivity: Context): Intent {
            return Intent(starterActivity, LoginActivity::class.java)
        }
    }
}
