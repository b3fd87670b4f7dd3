package events;

import androidx.lifecycle.Observer;

import app.emailsettings.EmailAlertFragment;
import app.model3.ApiResponse;
import app.usage.HighUsageAlertFragment;

/**
 * Observer shared by several screens; kind selects the screen and what its value means.
 * 20: EmailAlertFragment's failed requests, shown as a message.
 * 24: HighUsageAlertFragment's save status; the stored settings are loaded again so the fields
 * show what was saved.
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
        switch (kind) {
            case 20: {
                EmailAlertFragment fragment = (EmailAlertFragment) owner;
                ApiResponse response = (ApiResponse) value;
                fragment.hideLoader();
                fragment.showMessage(response.message);
                return;
            }
            case 24: {
                HighUsageAlertFragment fragment = (HighUsageAlertFragment) owner;
                fragment.hideProgressDialog();
                fragment.fetchUsageData();
                return;
            }
            default:
                return;
        }
    }
}
