/*
 * Base for input validators, holding an error message ("Invalid input" unless one is given) and an
 * error code that this class only ever sets to -1. isValid is true only when the code is not -1.
 * hasError is true when isValid is true or the message is non-empty, so the default message alone
 * makes it true.
 */
package app.validation;

import app.errors.ErrorSource;
import app.errors.ErrorState;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseValidator implements ErrorState, ErrorSource {
    public int errorCode;
    public String errorMessage;

    public BaseValidator() {
        this.errorCode = -1;
        this.errorMessage = "Invalid input";
    }

    public BaseValidator(String errorString) {
        Intrinsics.checkNotNullParameter(errorString, "errorString");
        this.errorCode = -1;
        this.errorMessage = errorString;
    }

    @Override
    public final boolean isValid() {
        return getErrorCode() != -1;
    }

    @Override
    public String getErrorMessage() {
        return this.errorMessage;
    }

    @Override
    public final boolean hasErrorMessage() {
        return getErrorMessage().length() != 0;
    }

    @Override
    public final boolean hasError() {
        return isValid() || hasErrorMessage();
    }

    @Override
    public final int getErrorCode() {
        return this.errorCode;
    }
}
