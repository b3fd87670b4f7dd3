package app.base;

import app.validation.ErrorProvider;
import app.validation.ErrorState;

import java.util.ArrayList;

/**
 * Fixed error state: reports no error, code -1 and the message "Invalid input", which is always
 * non-empty.
 */
public abstract class InvalidInputBase implements ErrorState, ErrorProvider {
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

    @Override
    public final boolean getHasMessage() {
        // The message literal is non-empty, so this is always true.
        return !("Invalid input".length() == 0);
    }

    @Override
    public final boolean shouldShowMessage() {
        return getHasMessage();
    }
}
