/*
 * Ignores the typed text and passes only while the fragment holds a location, so a pin without a
 * city/state result fails.
 */
package app.booking.detail;

import app.validation.BaseValidator;

public final class StateZipValidator extends BaseValidator {
    public final EditAccountFragment fragment;

    public StateZipValidator(EditAccountFragment editAccountFragment, String str) {
        super(str);
        this.fragment = editAccountFragment;
    }

    @Override
    public final boolean validate(String input) {
        return this.fragment.locationDetails != null;
    }
}
