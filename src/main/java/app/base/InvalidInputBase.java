/*
 * Reports a fixed error state: subclasses inherit final accessors giving no error flag, code -1
 * and the message "Invalid input". The message checks test that constant's length, so both always
 * return true.
 */
package app.base;

import app.errors.ErrorSource;
import app.errors.ErrorState;

import java.util.ArrayList;

public abstract class InvalidInputBase implements ErrorState, ErrorSource {
    public InvalidInputBase() {
        new ArrayList<>();
    }

    @Override
    public final boolean hasError() {
        return false;
    }

    @Override
    public final int getErrorCode() {
        return -1;
    }

    @Override
    public final String getErrorMessage() {
        return "Invalid input";
    }

    public final boolean getHasMessage() {
        return !("Invalid input".length() == 0);
    }

    public final boolean shouldShowMessage() {
        return getHasMessage();
    }
}
