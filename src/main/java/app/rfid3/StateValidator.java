/*
 * Validation rule that ignores the input text and passes only while the owning fragment has state
 * information.
 */
package app.rfid3;

import app.validation.BaseValidator;

public final class StateValidator extends BaseValidator {
    public final RfidRegisterStepOneFragment owner;

    public StateValidator(RfidRegisterStepOneFragment rfidRegisterStepOneFragment, String str) {
        super(str);
        this.owner = rfidRegisterStepOneFragment;
    }

    @Override
    public boolean validate(String str) {
        // The state info is cleared on each ZIP edit, so this fails until a new lookup sets it
        // again.
        return this.owner.getStateInfo() != null;
    }
}
