/*
 * Handles two clicks on the mailing-address screen by mode: 0 opens a date picker for the expiry
 * date, and any other value sends a SERVICE_ACCOUNTS event to the fragment's communication
 * listener, if one is set.
 */
package app.serviceaccount;

import android.view.View;

import com.pelnelio.tatapower.R;

import java.util.Date;

import app.util2.DateSelectionListener;
import app.util2.DateUtils;
import app.callbacks2.EventListener;

public final class ExpiryDateClickListener
    implements android.view.View.OnClickListener {
    public ExpiryDateClickListener(
        MailingAddressFragment mailingAddressFragment, int i) {
        this.mode = i;
        this.fragment = mailingAddressFragment;
    }

    @Override public final void onClick(View view) {
        switch (this.mode) {
        case 0: {
            MailingAddressFragment mailingAddressFragment =
                this.fragment;
            // The current expiry date is preselected only when it lies after now; for example, a
            // past, equal or null expiryDate passes null. The picked date comes back through
            // DateSelectionListener in mode 1.
            DateUtils.showDatePickerWithDefaults(mailingAddressFragment.getChildFragmentManager(), new DateSelectionListener(mailingAddressFragment, 1), mailingAddressFragment.getMlString(R.string.ML_Choose_Expiry_Date), new Date(),
                null, (mailingAddressFragment.expiryDate != null ? (mailingAddressFragment.expiryDate.compareTo(new Date())) : 0) > 0 ? mailingAddressFragment.expiryDate : null,
                80);
            break;
        }

        default: {
            MailingAddressFragment mailingAddressFragment2 =
                this.fragment;
            // With no listener set the click has no effect.
            EventListener communicationListener = mailingAddressFragment2.getCommListener();
            if (communicationListener != null)
                communicationListener.onEvent("SERVICE_ACCOUNTS", null);
        }
        }
    }

    public final int mode;
    public final MailingAddressFragment fragment;
}
