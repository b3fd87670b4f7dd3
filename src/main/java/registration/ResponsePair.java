package registration;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mutable key/value answer; both parts default to "" and the constructor rejects null.
 */
public final class ResponsePair {
    public String key;

    public String value;

    /** The text shown for the answer (an option's name), "" when the answer shows its value. */
    public String label = "";

    public ResponsePair() {
        this("", "");
    }

    public ResponsePair(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(str2, "value");
        this.key = str;
        this.value = str2;
    }
}
