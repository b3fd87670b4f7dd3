package events;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.pelnelio.tatapower.R;

import app.emailsettings.EmailAlertFragment;
import app.model3.ApiResponse;
import app.clicks2.ClickListener;
import app.usage.HighUsageAlertFragment;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;
import settings.AppSettingsFragment;
import settings.TagCallback;

/**
 * Observer shared by several screens; kind selects the screen and what its value means.
 * 20: EmailAlertFragment's failed requests, shown as a message.
 * 24: HighUsageAlertFragment's save status; the stored settings are loaded again so the fields
 * show what was saved.
 * 25: AppSettingsFragment's failed requests: 102 and 103 offer a retry in a snackbar, 105 the
 * no-connection dialog (both repeat the request by its tag), 401 the session expiry, and anything
 * else the server message.
 */
public final class EventObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public EventObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // kind is fixed at construction; a value of the wrong type for that kind fails the cast.
        switch (kind) {
            case 20: {
                EmailAlertFragment fragment = (EmailAlertFragment) owner;
                ApiResponse response = (ApiResponse) value;
                // The loader is hidden first, so it never stays up over the message.
                fragment.hideLoader();
                fragment.showMessage(response.message);
                return;
            }
            case 24: {
                HighUsageAlertFragment fragment = (HighUsageAlertFragment) owner;
                // The value is not read: any save status triggers a reload of the stored settings.
                fragment.hideProgressDialog();
                fragment.fetchUsageData();
                return;
            }
            case 25: {
                AppSettingsFragment fragment = (AppSettingsFragment) owner;
                ApiResponse response = (ApiResponse) value;
                fragment.hideLoader();
                int code = response.statusCode;
                if (code == 102 || code == 103) {
                    // The snackbar needs the activity; once the fragment is detached, the retry
                    // offer is dropped.
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        // The click listener keeps the failed response, whose tag tells which
                        // request to repeat.
                        CustomSnackbar.SnackbarUtils.show(activity, response.message, -2, fragment.getMlString(R.string.ML_Retry), new ClickListener(fragment, response, 24), 224);
                    }
                } else if (code == 105) {
                    fragment.showNoConnectionDialog(new TagCallback(fragment, response));
                } else if (code == 401) {
                    // requireActivity throws if the fragment is detached when this event arrives.
                    ScmAlertDialog.helper.showSessionExpired(fragment.requireActivity());
                } else {
                    ScmAlertDialog.DialogHelper.showAlert$default(ScmAlertDialog.helper, response.message, fragment.requireActivity(), null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                }
                return;
            }
            // Unknown kinds ignore the value.
            default:
                return;
        }
    }
}
