/*
 * Marks an operation's failure with a FailureResult that wraps a Throwable. failureCause accepts
 * any object and returns the wrapped throwable when the object is a FailureResult, and null
 * otherwise, so a null return tells a successful value apart.
 */
package app.support.types;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class OperationResult<T> implements Serializable {
    public static final class FailureResult implements Serializable {

        public final Throwable exception;

        /**
         * The exception must be non-null, since equals and hashCode both depend on it.
         */
        public FailureResult(Throwable exception) {
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        @Override
        public String toString() {
            return "Failure(" + exception + ')';
        }

        @Override
        public boolean equals(Object other) {
            // Two failures are equal when their exceptions are equal, and hashCode follows the
            // exception to stay consistent with that.
            return other instanceof FailureResult && Intrinsics.areEqual(exception, ((FailureResult) other).exception);
        }

        @Override
        public int hashCode() {
            return exception.hashCode();
        }
    }

    public static final Throwable failureCause(Object result) {
        if (result instanceof FailureResult) {
            return ((FailureResult) result).exception;
        }
        return null;
    }
}
