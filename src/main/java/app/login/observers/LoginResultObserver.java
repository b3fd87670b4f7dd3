/*
 * Handles results that an OTP screen observes around sending a code and finishing login, with the
 * constructor's type choosing both the branch and the expected value class. Types 0 and 1 report a
 * resend result: both dismiss the shared dialog, restart the resend timer and show a message taken
 * from ContactInfo or from a plain String. Type 2 decides whether login goes straight on or first
 * fetches the user profile, and any other type saves FAQ content and then navigates on. Every
 * branch runs inside one try block whose handler rethrows what it catches.
 */
package app.login.observers;

import app.account.UtilityAccount;

import app.address.ServiceAddressListLoader;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.pelnelio.scm.application.utils.SharedUser;

import models.ContactInfo;

import app.faq.FaqContent;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.util2.ScmAlertDialog;

public final class LoginResultObserver implements Observer {

    public final int type;
    public final OtpFragment fragment;

    public LoginResultObserver(OtpFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object saved) {
        // The catch covers every branch, including the blocking account load in type 2.
        try {
            switch (this.type) {
                case 0: {
                    OtpFragment otpFragment = this.fragment;
                    ContactInfo contactInfo = (ContactInfo) saved;
                    otpFragment.dismissSharedDialog();
                    otpFragment.startResendTimer();
                    FragmentActivity activity = otpFragment.getActivity();
                    // The message is shown only while the fragment is attached, but the timer
                    // above starts either way.
                    if (activity != null) {
                        ScmAlertDialog.DialogHelper.showMessage(ScmAlertDialog.helper, contactInfo.message, activity,
                                null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                    }
                    return;
                }
                case 1: {
                    OtpFragment otpFragment = this.fragment;
                    String message = (String) saved;
                    otpFragment.dismissSharedDialog();
                    otpFragment.startResendTimer();
                    ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached, unlike the null check in case 0.
                    FragmentActivity activity = otpFragment.requireActivity();
                    ScmAlertDialog.DialogHelper.showMessage(dialogHelper, message, activity,
                            null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                    return;
                }
                case 2: {
                    OtpFragment otpFragment = this.fragment;
                    // Users already of utility type seven skip the account load and go straight to
                    // fetching the profile.
                    if (!SharedUser.isUtilityTypeSeven()) {
                        // Loads the accounts synchronously and looks for one with utility id 7
                        List accounts = (List) BuildersKt.runBlocking(Dispatchers.getIO(), new ServiceAddressListLoader(null));
                        boolean hasUtilitySeven = false;
                        // An empty list leaves hasUtilitySeven false, so the user is sent on
                        // without a profile fetch; with accounts of utility ids 3 and 7, the loop
                        // stops at the second one.
                        if (!(accounts instanceof Collection) || !accounts.isEmpty()) {
                            Iterator it = accounts.iterator();
                            while (true) {
                                if (it.hasNext()) {
                                    if (((UtilityAccount) it.next()).getUtilityId() == 7) {
                                        hasUtilitySeven = true;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                        }
                        // No account with utility id 7 was found, so login continues to the next
                        // screen directly.
                        if (!hasUtilitySeven) {
                            otpFragment.dismissSharedDialog();
                            otpFragment.navigateAfterLogin();
                            return;
                        }
                    }
                    // Reached for users of utility type seven, or when an account with id 7 was
                    // found.
                    otpFragment.hideLoader();
                    otpFragment.getLoginViewModel().fetchUserProfile();
                    return;
                }
                default: {
                    OtpFragment otpFragment = this.fragment;
                    FaqContent faqContent = (FaqContent) saved;
                    otpFragment.dismissSharedDialog();
                    // The FAQ content is stored before navigating, so it is saved on this path.
                    SharedUser.saveAppInfoData(faqContent);
                    otpFragment.dismissSharedDialog();
                    otpFragment.navigateAfterLogin();
                    return;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw here only ends the block for the language's
            // flow checks.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
