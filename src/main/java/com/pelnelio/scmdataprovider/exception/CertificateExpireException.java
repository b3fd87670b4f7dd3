/*
 * Exception with a fixed code of 106 and an empty message. toString prints both fields, and equals
 * and hashCode compare both. Since neither field can differ, all instances are equal and share one
 * hash.
 */
package com.pelnelio.scmdataprovider.exception;

import kotlin.jvm.internal.Intrinsics;

public final class CertificateExpireException extends Exception {
    public CertificateExpireException() {
        super("");
        this.code = 106;
        this.errorMessage = "";
    }

    public final String errorMessage;
    public final int code;

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CertificateExpireException(code=");
        sb.append(this.code);
        sb.append(", errorMessage=");
        sb.append(this.errorMessage);
        sb.append(')');
        return sb.toString();
    }

    public int hashCode() {
        // Adds code times 31 to the message hash; with these constant fields the result is the
        // same for every instance, which matches equals.
        return this.errorMessage.hashCode() + (this.code * 31);
    }

    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CertificateExpireException)) {
            return false;
        }
        CertificateExpireException other2 = (CertificateExpireException) other;
        if (this.code != other2.code) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, other2.errorMessage)) {
            return false;
        }
        return true;
    }
}
