/*
 * Observes login-state LiveData, and the index given at construction selects the handling. Index 0
 * fetches user details for the stored login, 1 maps API error codes to snackbars, dialogs or a
 * re-login, and 2 checks maintenance status before touch login. Index 3 saves EV user details and
 * clears FAQ info, and any other index shows or hides the tutorial photo carousel. The only
 * mutable state is the carousel Timer, kept per observer instance so that repeated image emissions
 * replace the running timer instead of stacking new ones.
 */
package app.help;

import kotlin.text.StringsKt;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import app.base2.BaseActivity;
import app.contactsupport.ClickDispatcher;
import app.login.LoginViewModel;
import app.maintenance.MaintenanceInfo;
import app.maintenance.UserProfile;
import app.maintenance.ui.MaintenanceDialogFragment;
import app.model3.ApiResponse;
import app.response.UserRepository;
import app.util2.AppUtils;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.galnotec.login.model.EVUserDetails;
import com.pelnelio.scm.module.login.view.LoginActivity;
import com.pelnelio.tatapower.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Timer;

public final class LoginStateObserver implements Observer {
    /**
     * Activity whose views, dialogs, view model and lifecycle the branches use.
     */
    public final LoginActivity activity;

    public LoginStateObserver(LoginActivity loginActivity, int i) {
        this.index = i;
        this.activity = loginActivity;
    }

    /**
     * Branch selector; 0 to 3 are distinct, and every other value goes to the carousel branch.
     */
    public final int index;

    /**
     * Auto-advance timer for the carousel; it stays null until a non-empty image list arrives for
     * a qualifying utility type.
     */
    private Timer carouselTimer;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.index;
        if (i == 0) {
            LoginActivity loginActivity = this.activity;
            // The emitted string is not read; it only triggers the details fetch.
            String value = (String) obj;
            LoginActivity.Companion intentFactory = LoginActivity.Companion;
            Intrinsics.checkNotNullParameter(loginActivity, "this$0");
            SharedUser sharedUser = SharedUser.INSTANCE;
            UserProfile loginData = SharedUser.getLoginData();
            // Without stored login data nothing happens; with it, the view model fetches details
            // for that user id.
            if (loginData != null) {
                LoginViewModel loginViewModel = loginActivity.loginViewModel;
                if (loginViewModel != null) {
                    loginViewModel.fetchUserDetails(loginData.userId);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
                    throw null;
                }
            }
        } else if (i == 1) {
            LoginActivity loginActivity = this.activity;
            ApiResponse apiResponse = (ApiResponse) obj;
            LoginActivity.Companion intentFactory = LoginActivity.Companion;
            Intrinsics.checkNotNullParameter(loginActivity, "this$0");
            loginActivity.dismissProgressDialog();
            // The built message only goes to a not-null check and is not written anywhere.
            Intrinsics.checkNotNullParameter("error.............. login" + apiResponse.code, "msg");
            GlobalAccess.Companion globalCompanion = GlobalAccess.Companion;
            // Throws if the global app context has not been set.
            Intrinsics.checkNotNull(GlobalAccess.appContext);
            int code = apiResponse.code;
            // Routing by code: 102 and 103 show a retry snackbar, 105 shows the no-connection
            // dialog, 401 re-authenticates, and every other code shows a message dialog.
            if (code != 102 && code != 103) {
                if (code != 105) {
                    if (code != 401) {
                        if (Intrinsics.areEqual(apiResponse.tag, "LOGIN_OTP_TAG")) {
                            SharedUser sharedUser = SharedUser.INSTANCE;
                            // For utility type seven, an error tagged "LOGIN_OTP_TAG" whose
                            // message contains the given phrase, in any letter case, shows the
                            // localized already-registered text instead of the server message.
                            if (SharedUser.isUtilityTypeSeven() && StringsKt.contains(apiResponse.message, "Dear Customer, entered Mobile No.", true)) {
                                ScmAlertDialog.Helper.show$default(ScmAlertDialog.helper, loginActivity.getLocalizedString(R.string.ML_MobileNumber_AlreadyRegistered), loginActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                                return;
                            }
                        }
                        ScmAlertDialog.Helper.show$default(ScmAlertDialog.helper, apiResponse.message, loginActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                        return;
                    }
                    SharedUser sharedUser = SharedUser.INSTANCE;
                    // A 401 without a session token sets the default title from the response tag
                    // and fetches the user id again through the repository; with a token, the
                    // session-expired dialog is shown.
                    if (AppUtils.isEmptyValue(SharedUser.getSessionToken())) {
                        BaseActivity.Companion.setDefaultTitle(String.valueOf(apiResponse.tag));
                        new UserRepository(new LoginActivity.UserLoginResultListener(loginActivity)).fetchUserId();
                        return;
                    }
                    ScmAlertDialog.helper.showSessionExpired(loginActivity);
                } else {
                    loginActivity.showNoConnectionDialog(new LoginActivity.TagActionCallback(loginActivity, apiResponse));
                }
            } else {
                // -2 is the indefinite snackbar duration, so the message stays until the retry
                // action or another dismissal.
                CustomSnackbar.SnackbarUtils.show(loginActivity, apiResponse.message, -2, loginActivity.getLocalizedString(R.string.ML_Retry), new ClickDispatcher(loginActivity, apiResponse, 21), 224);
            }
        } else if (i != 2) {
            if (i != 3) {
                LoginActivity loginActivity = this.activity;
                ArrayList images = (ArrayList) obj;
                LoginActivity.Companion intentFactory = LoginActivity.Companion;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(images, "it");
                // An empty list skips to the code below that hides both the pager and the dots.
                if (!images.isEmpty()) {
                    ViewPager2 viewPager = (ViewPager2) loginActivity._$_findCachedViewById(R.id.viewPagerPhotos);
                    if (viewPager != null) {
                        AppUtils.showView(viewPager);
                    }
                    WormDotsIndicator dotsIndicator = (WormDotsIndicator) loginActivity._$_findCachedViewById(R.id.dotsIndicator);
                    if (dotsIndicator != null) {
                        AppUtils.showView(dotsIndicator);
                    }
                    ViewPager2 adapterPager = (ViewPager2) loginActivity._$_findCachedViewById(R.id.viewPagerPhotos);
                    if (adapterPager != null) {
                        adapterPager.setAdapter(new TutorialImageAdapter(loginActivity, images));
                    }
                    // If the indicator exists but the pager is missing, the not-null check here
                    // throws.
                    WormDotsIndicator pagerIndicator = (WormDotsIndicator) loginActivity._$_findCachedViewById(R.id.dotsIndicator);
                    if (pagerIndicator != null) {
                        ViewPager2 photosPager = (ViewPager2) loginActivity._$_findCachedViewById(R.id.viewPagerPhotos);
                        Intrinsics.checkNotNullExpressionValue(photosPager, "viewPagerPhotos");
                        pagerIndicator.setViewPager2(photosPager);
                    }
                    SharedUser sharedUser = SharedUser.INSTANCE;
                    // Auto-advance runs only for utility types five and six and those in range;
                    // other users get a static, swipeable carousel.
                    if (SharedUser.isUtilityTypeFive() || SharedUser.isUtilityTypeInRange() || SharedUser.isUtilityTypeSix()) {
                        LoginActivity.CarouselTimerTask carouselTask = new LoginActivity.CarouselTimerTask(loginActivity, images);
                        // The carousel advances every 3 seconds after a 3-second delay, only for
                        // these utility types; a previous Timer is cancelled first, and the Timer
                        // is cancelled when the activity is destroyed.
                        if (this.carouselTimer == null) {
                            loginActivity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                                if (event == Lifecycle.Event.ON_DESTROY && this.carouselTimer != null) {
                                    this.carouselTimer.cancel();
                                }
                            });
                        } else {
                            this.carouselTimer.cancel();
                        }
                        // A cancelled java.util.Timer cannot be scheduled again, so each
                        // qualifying emission creates a new one.
                        this.carouselTimer = new Timer();
                        this.carouselTimer.schedule(carouselTask, 3000L, 3000L);
                    }
                    return;
                }
                ViewPager2 hiddenPager = (ViewPager2) loginActivity._$_findCachedViewById(R.id.viewPagerPhotos);
                if (hiddenPager != null) {
                    AppUtils.setGone(hiddenPager);
                }
                WormDotsIndicator hiddenIndicator = (WormDotsIndicator) loginActivity._$_findCachedViewById(R.id.dotsIndicator);
                if (hiddenIndicator != null) {
                    AppUtils.setGone(hiddenIndicator);
                }
            } else {
                LoginActivity loginActivity = this.activity;
                EVUserDetails userDetails = (EVUserDetails) obj;
                LoginActivity.Companion intentFactory = LoginActivity.Companion;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                SharedUser sharedUser = SharedUser.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(userDetails, "it");
                // The details are saved before progress is hidden and the FAQ info is cleared.
                SharedUser.saveUserDetails(userDetails);
                loginActivity.hideProgress();
                LoginViewModel loginViewModel = loginActivity.loginViewModel;
                // Throws if loginViewModel is still unset, instead of skipping the clear.
                if (loginViewModel != null) {
                    loginViewModel.clearFaqInfo();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
                    throw null;
                }
            }
        } else {
            LoginActivity loginActivity = this.activity;
            MaintenanceInfo maintenanceInfo = (MaintenanceInfo) obj;
            LoginActivity.Companion intentFactory = LoginActivity.Companion;
            Intrinsics.checkNotNullParameter(loginActivity, "this$0");
            loginActivity.dismissProgressDialog();
            // Only maintenance status "2" (case-insensitive) blocks with a dialog; any other status
            // continues to touch login.
            if (AppUtils.hasValue(maintenanceInfo.status) && StringsKt.equals(maintenanceInfo.status, "2", true)) {
                // The maintenance info goes to the dialog as a parcelable under
                // "MAINTAINANCE_DATA", with a dismiss listener tied to the activity.
                LoginActivity.DialogDismissListener dialogDismissListener = new LoginActivity.DialogDismissListener(loginActivity);
                FragmentManager supportFragmentManager = loginActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                MaintenanceDialogFragment.Companion maintenanceCompanion = MaintenanceDialogFragment.COMPANION;
                MaintenanceDialogFragment maintenanceDialogFragment = new MaintenanceDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("MAINTAINANCE_DATA", maintenanceInfo);
                maintenanceDialogFragment.setArguments(bundle);
                maintenanceDialogFragment.dismissListener = dialogDismissListener;
                maintenanceDialogFragment.show(supportFragmentManager, "MaintenanceDialogFragment");
                return;
            }
            // Every status other than "2", including an empty one, continues straight into touch
            // login.
            loginActivity.triggerTouchLogin();
        }
    }
}
