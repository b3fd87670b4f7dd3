/*
 * Runtime exception for regular expression parse errors. It carries either a fixed
 * trailing-backslash message or a message built as the prefix, the position text and the code in
 * backticks.
 */
package com.google.android.gms.internal.mlkit_acceleration;

import app.metrics.codec.UiHelpers;

import android.support.v4.media.SharedHelpers;

public final class zzik extends RuntimeException {
    public zzik() {
        super("error parsing regexp: trailing backslash at end of expression");
    }

    public zzik(String position, String code) {
        super(buildMessage(position, code));
    }

    private static String buildMessage(String position, String code) {
        // String.valueOf turns a null code into "null", so taking its length cannot throw.
        int length = String.valueOf(code).length();
        StringBuilder sb = new StringBuilder(SharedHelpers.textLengthPlus(position, 26, length));
        UiHelpers.appendAll(sb, "error parsing regexp: ", position, ": `", code);
        sb.append("`");
        return sb.toString();
    }
}
