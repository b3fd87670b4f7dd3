/*
 * Displays the signed-in user's profile as a list and lets the user change the username or e-mail,
 * export personal data as CSV files, and share them by e-mail. `onRefresh` creates the view model
 * and `onReset` subscribes to its LiveData, so both must run before any fetch or update reaches
 * the `lateinit` view model. `onViewCreated` sets up the list and disclaimer, then calls
 * `fetchUserDetail`. Each successful update dismisses the open dialog and loads the profile again.
 * The last e-mail, username, password and mode are kept in fields so `onTagResult` can replay a
 * request by its tag.
 */
package app.profile3

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.address.ServiceAddressHelper
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.config2.PreferenceStore
import app.model.ActionCallback
import app.metrics.codec.ResourceUtils
import app.model3.ApiResponse
import app.maintenance.ui.NoConnectionDialogFragment
import app.popup.MenuItem2
import app.popup.HelpMenuPopup
import android.view.Gravity
import app.util2.AppUtils
import app.util2.CommonHelper
import app.util2.FileUtils
import app.util2.ScmAlertDialog
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.tatapower.R
import decoration.DividerDecoration
import app.features.FeatureFlags
import kotlinx.android.synthetic.main.my_profile_fragment.*
import org.apache.commons.io.IOUtils
import profile.ProfileData
import profile.ProfileSummary
import profile.UserDetail
import profile.viewmodel.ProfileViewModel
import java.io.File
import java.io.FileOutputStream

/**
 * Fragment whose edit and export actions all go through `myProfileViewModel` and return through
 * the observers registered in `onReset`.
 */
class MyProfileFragment : BasePickerFragment() {


        /**
         * Assigned only in `onRefresh`; reading it earlier throws
         * `UninitializedPropertyAccessException`.
         */
        lateinit var myProfileViewModel: ProfileViewModel
        /**
         * Stored together with `updateMode` by `updateEmail` so that a retry through `onTagResult`
         * sends the same flag and mode again.
         */
        private var updateFlag: Int = 0
        private var updateMode: Int = 0
        /**
         * `updateUsername` dereferences this with `!!`, so it must be set before a username
         * change, and `updateEmail` silently sends nothing while it is null.
         */
        @JvmField var profile: UserDetail? = null
        @JvmField var settings: ProfileData? = null
        /**
         * Dialog dismissed by the observers when a username, phone/e-mail or primary e-mail update
         * succeeds; null simply skips the dismissal.
         */
        @JvmField var fragmentManager: androidx.fragment.app.DialogFragment? = null

        /**
         * Filled by the `userData` observer right before `exportPersonalData` reads it with `!!`.
         */
        var exportData: ProfileSummary? = null

        /**
         * Retry hook that hands the failed response's tag to `onTagResult`, which repeats the
         * matching request.
         */
        class ProfileActionCallback(
            private val fragment: MyProfileFragment,
            private val response: ApiResponse
        ) : NoConnectionDialogFragment.RetryListener {
            override fun onRetry() {
                fragment.onTagResult(response.tag)
            }
        }

        class NoOpCallback : ActionCallback {
            override fun onAction() {
            }
        }

        /**
         * Saves the credentials for a retry, then asks for the username change keyed by the
         * profile's user id, not the login user id used by `saveUsername`.
         */
        fun updateUsername(
            username: String,
            password: String
        ) {
            this.username = username
            this.password = password
            hideLoader()
            myProfileViewModel.changeUsername(profile!!.userId, username, password)
        }

        /**
         * Writes the profile CSV and the notification CSV into the app's private files directory,
         * then offers both for sharing. For login user id "42" the profile file is
         * "PersonalInformation42.csv"; with no login data the id part is empty. Any failure,
         * including a null `exportData` hitting `!!`, is caught and only logged, so nothing is
         * shared.
         */
        fun exportPersonalData() {
            context?.let {
                val info = SharedUser.getLoginData()
                val userinfo = AppUtils.trimToEmpty(info?.userId)
                try {
                    val exportFile = File(
                        it.filesDir,
                        "PersonalInformation$userinfo.csv"
                    )
                    val notificationFile = File(it.filesDir, "AccountNotification.csv")
                    val fos = FileOutputStream(exportFile)
                    val fosN = FileOutputStream(notificationFile)
                    IOUtils.write(exportData!!.toProfileCsv().toByteArray(), fos)
                    IOUtils.write(
                        exportData!!.toNotificationCsv().toByteArray(),
                        fosN
                    )
                    fos.flush()
                    fosN.flush()
                    // Both streams are flushed first so the shared files hold the full CSV text.
                    shareFiles(exportFile, notificationFile)
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppUtils.logError(AppUtils.trimToEmpty(e.message))
                }
            }
        }

        /**
         * Builds zero, one or two menu entries, with ids "11" and "12", each added only when its
         * feature flag is on. `getHeaderConfig` shows the menu icon only for a non-empty result.
         */
        fun buildOptionItems(): ArrayList<MenuItem2> {
            val items = ArrayList<MenuItem2>()
            if (FeatureFlags.Factory.isEnabled("MyAccount.Profile.DownloadMyData") ) {
                items.add(
                    MenuItem2(
                        "11",
                        getMlString(R.string.ML_DownloadData),
                        getString(R.string.scm_download_data),
                        View.GONE,
                    )
                )
            }
            if (FeatureFlags.Factory.isEnabled("MyAccount.ForgetMe")) {
                items.add(
                    MenuItem2(
                        "12",
                        getMlString(R.string.ML_ForgetMe),
                        getString(R.string.scm_delete_fill),
                        View.GONE,
                    )
                )
            }
            return items
        }

        /**
         * Returns without a request when no service address is selected. The language code comes
         * from preferences and falls back to "EN".
         */
        fun fetchUserDetail() {
            val activeAddress =
                ServiceAddressHelper.getSelectedAddress()
                    ?: return
            hideLoader()
            myProfileViewModel.fetchProfile(
                activeAddress.userId,
                PreferenceStore.getValue("com.pelnelio.scm.language_code", "EN") as String,
                activeAddress.utilityAccountNumber,
                activeAddress.accountNumber
            )
        }

        /**
         * Shares nothing unless both files exist. The `FileProvider` content URIs plus
         * `FLAG_GRANT_READ_URI_PERMISSION` let the chosen app read files from private storage. The
         * recipient is the login e-mail, or an empty address when login data is missing.
         */
        fun shareFiles(file: File, notificationCsv: File) {

            val context = context ?: return
            if (file.exists() && notificationCsv.exists()) {
                val authority = FileUtils.fileProviderAuthority
                val filesUris = arrayListOf(
                    FileProvider.getUriForFile(context, authority, file),
                    FileProvider.getUriForFile(context, authority, notificationCsv)
                )

                val sharingIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
                sharingIntent.type = "vnd.android.cursor.dir/email"

                val info = SharedUser.getLoginData()

                val to = arrayOf(AppUtils.trimToEmpty(info?.emailId))
                sharingIntent.putExtra(Intent.EXTRA_EMAIL, to)
                sharingIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, filesUris)
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "User Information")
                sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(Intent.createChooser(sharingIntent, ""))
            }
        }

        /**
         * A null tag returns at once and unknown tags are ignored. Each known tag re-runs its
         * request from the fields stored by the last attempt.
         */
        fun onTagResult(tag: String?) {
            when (tag ?: return) {
                "GET_USER_DETAIL_BY_ID_TAG" -> fetchUserDetail()

                "USERNAME_AVAILABLE_TAG" -> updateUsername(username, password)

                "SET_USERNAME_TAG" -> saveUsername(username, password)

                "SET_PHONE_EMAIL_TAG" -> updateEmail(
                    email,
                    password,
                    updateFlag,
                    updateMode
                )

                else -> Unit
            }
        }

        /**
         * Confirming the dialog pops this fragment off the back stack, leaving the profile screen.
         */
        fun showProfileDialog(message: String) {
            activity?.let {
                ScmAlertDialog.helper.show(
                    message,
                    it,
                    onPositiveClick = View.OnClickListener {
                        parentFragmentManager.popBackStack()
                    })
            }
        }

        /**
         * These three fields start empty and hold the last values entered, so a replay before any
         * edit sends empty strings.
         */
        private var email: String = ""
        private var username: String = ""
        private var password: String = ""

        /**
         * The inputs are stored before the request so a retry can resend them. With a null
         * `profile`, the fields are still updated but no request is made.
         */
        fun updateEmail(
            newEmail: String,
            pass: String,
            flag: Int,
            changeThrough: Int
        ) {
            email = newEmail
            password = pass
            updateFlag = flag
            updateMode = changeThrough
            hideLoader()
            // Mode 5 edits the primary e-mail; any other mode edits the alternate e-mail
            if (changeThrough == 5) {
                // When e-mail is used as the user id, the dedicated primary-email call is used;
                // otherwise the new address replaces the primary e-mail and the existing alternate
                // e-mail is kept.
                profile?.apply {
                    if (CommonHelper.helper.isUseEmailAsUserIdEnabled()) {
                        if (SharedUser.isUtilityTypeFive()) {
                            trackEvent("My Account", "My Profile.Edit Profile Email")
                        }
                        myProfileViewModel.updatePrimaryEmail(
                            accountNumber,
                            userId,
                            newEmail,
                            pass,
                            updateFlag
                        )
                    } else {
                        if (SharedUser.isUtilityTypeFive()) {
                            trackEvent("My Account", "My Profile.Edit Profile Email")
                        }
                        myProfileViewModel.updatePhoneEmail(
                            this,
                            mobilePhone,
                            homePhone,
                            newEmail,
                            alternateEmailId,
                            mobilePhoneType,
                            homePhoneType,
                            pass,
                            UpdateAllEmail = updateFlag
                        )
                    }
                }
            } else {
                // The existing primary e-mail is kept and the new address becomes the alternate
                // e-mail.
                profile?.apply {
                    myProfileViewModel.updatePhoneEmail(
                        this,
                        mobilePhone,
                        homePhone,
                        emailId,
                        newEmail,
                        mobilePhoneType,
                        homePhoneType
                    )
                }
            }
        }

        /**
         * Trims the username before sending it. Without login data the call is skipped, and
         * neither observer nor loader state changes.
         */
        fun saveUsername(
            username: String,
            password: String
        ) {
            hideLoader()
            val info = SharedUser.getLoginData()
            if (info != null)
                myProfileViewModel.changeUsername(info.userId, username.trim(), password)
        }

        /**
         * Updates only the first item whose `inputType` matches. With no match the list is still
         * redrawn unchanged. `notifyDataSetChanged` rebinds every row rather than just the edited
         * one.
         */
        fun updateListItem(newValue: String, inputType: Int, secondaryTitle: String) {
            val adapter = rcvMyAccount.adapter as ProfileListAdapter
            for (index in 0 until adapter.items.size) {
                if (adapter.items[index].inputType == inputType) {
                    adapter.items[index].apply {
                        this.subTitle = newValue
                        this.secondaryTitle = secondaryTitle
                    }
                    break
                }
            }
            adapter.notifyDataSetChanged()
        }

        override fun onResume() {
            super.onResume()

            // Sent on every resume, so returning from a dialog or another screen counts as another
            // view.
            trackEvent("My Account", "My Profile")
        }

        /**
         * The list and disclaimer are configured before `fetchUserDetail` runs, so incoming data
         * finds a ready view.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            rcvMyAccount.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(this@MyProfileFragment.context)
                itemAnimator = DefaultItemAnimator()
                addItemDecoration(
                    DividerDecoration(
                        rcvMyAccount!!.context,
                        0, false, false, 0f, 0f, 118
                    )
                )
            }

            val disclaimerText = getMlString(R.string.ML_MyAccount_Profile_Disclaimer)
            val privacyPolicy = getMlString(R.string.ML_Msg_PrivacyPolicy)
            // The privacy-policy part of the disclaimer becomes a clickable span handled by
            // `AccountActionListener`.
            txtPrivacyPolicy.apply {
                 CommonHelper.helper.linkSpanText(
                    this,
                    disclaimerText,
                    privacyPolicy,
                     listener = AccountActionListener(this@MyProfileFragment)
                )
            }

            // The disclaimer is always populated, and the feature flag only decides whether it is
            // visible.
            if(FeatureFlags.Factory.isEnabled("MyAccount.Profile.Disclaimer")) {
                txtPrivacyPolicy?.let { AppUtils.showView(it) }
            }else{
                txtPrivacyPolicy?.let { AppUtils.setGone(it) }
            }

            fetchUserDetail()
        }

        /**
         * `buildOptionItems` runs once to decide whether the three-dots icon appears and again on
         * each tap, so the popup reflects the flags at tap time.
         */
        override fun getHeaderConfig(): ToolbarViews.ToolbarConfig {
            return if (buildOptionItems().size > 0) {
                buildToolbarHeader(
                    ResourceUtils.getResourceText(R.string.ML_MyProfile)
                ).apply {
                    withRightIcon(
                        getString(R.string.scm_three_dots),
                        { anchor -> HelpMenuPopup(requireContext(), anchor).apply { setItems(buildOptionItems()); listener = MenuClickListener(this@MyProfileFragment); show(Gravity.END) } },
                        1,
                        getMlString(R.string.ML_More)
                    )
                }
            } else {
                buildToolbarHeader(
                    ResourceUtils.getResourceText(R.string.ML_MyProfile)
                )
            }
        }

        /**
         * Observers use the fragment as lifecycle owner and are active only while it is started.
         * Every successful update reloads the profile. A `userData` emission triggers the CSV
         * export, and any error just hides the loader.
         */
        override fun onReset() {
            myProfileViewModel.profileData.observe(this, DetailObserver(this, 0))
            myProfileViewModel.usernameAvailable.observe(this, Observer { saveUsername(username, password) })
            myProfileViewModel.usernameUpdate.observe(this, Observer { fragmentManager?.dismiss(); fetchUserDetail() })
            myProfileViewModel.phoneEmailUpdate.observe(this, Observer { fragmentManager?.dismiss(); fetchUserDetail() })
            myProfileViewModel.primaryEmailUpdate.observe(this, Observer { fragmentManager?.dismiss(); fetchUserDetail() })
            myProfileViewModel.userData.observe(this, Observer {
                exportData = it
                exportPersonalData()
            })

            myProfileViewModel.forgetMe.observe(this, Observer<String?> { showProfileDialog(it.orEmpty()) })
            myProfileViewModel.errorResult.observe(this, Observer { hideLoader() })

        }

        /**
         * `ViewModelProvider(this)` scopes the view model to this fragment, so configuration
         * changes get back the same instance and its LiveData.
         */
        override fun onRefresh() {
            myProfileViewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.my_profile_fragment, container, false)
        }

    companion object{}
    }
