/*
 * Exception that carries a numeric code and a message, with the message also passed to the
 * Exception constructor. toString, equals and hashCode use only these two fields, so two instances
 * with the same code and text are equal regardless of where they were thrown.
 */
package com.pelnelio.scmdataprovider.exception;

import kotlin.jvm.internal.Intrinsics;

public final class ServerException extends Exception {
    public ServerException(int code, String errorMessage) {
        super(errorMessage);
        this.code = code;
        this.errorMessage = errorMessage;
    }

    public final int code;
    public final String errorMessage;

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ServerException(code=");
        sb.append(this.code);
        sb.append(", errorMessage=");
        sb.append(this.errorMessage);
        sb.append(')');
        return sb.toString();
    }

    public int hashCode() {
        // Example: code 500 with message "x" gives "x".hashCode() + 15500, and the int sum wraps
        // on overflow. Instances that are equal by equals therefore always hash alike.
        return this.errorMessage.hashCode() + (this.code * 31);
    }

    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServerException)) {
            return false;
        }
        ServerException other2 = (ServerException) other;
        if (this.code != other2.code) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, other2.errorMessage)) {
            return false;
        }
        return true;
    }
}
