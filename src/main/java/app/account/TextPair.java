/*
 * Holds two public strings, first and second, both defaulting to empty; only first has a setter,
 * and that setter rejects null.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;

public final class TextPair {
    public String first = "";
    public String second = "";


    public final void setFirst(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.first = value;
    }

}
