package app.profile3;

import app.dialog.ChangePhoneDialog;
import profile.FieldConfig;
import profile.UserDetail;

/**
 * Takes the phone number the server accepted into the cached profile and its row, then closes the
 * dialog. Row type 2 is the primary (mobile) phone, type 3 the secondary (home) phone.
 */
public final class PhoneChangedListener implements ChangePhoneDialog.PhoneChangeListener {

    public final MyProfileFragment fragment;
    public final FieldConfig item;

    @Override
    public final void onPhoneChanged(String phone, ChangePhoneDialog dialog) {
        // The dialog is dismissed before the profile or row is touched, so it closes even if the
        // updates below throw.
        dialog.dismiss();
        UserDetail userDetail = fragment.profile;
        if (userDetail != null) {
            // Any inputType other than 2 is written to homePhone, not only 3.
            if (item.inputType == 2) {
                userDetail.mobilePhone = phone;
            } else {
                userDetail.homePhone = phone;
            }
        }
        // The row is refreshed even when no profile is cached, so the list can show a number the
        // profile does not hold.
        fragment.updateListItem(phone, item.inputType, "");
    }

    public PhoneChangedListener(MyProfileFragment myProfileFragment, FieldConfig item) {
        this.fragment = myProfileFragment;
        this.item = item;
    }
}
