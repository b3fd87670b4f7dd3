/*
 * Holds a name/value string pair, each defaulting to empty.
 */
package app.billing4;

import androidx.annotation.NonNull;

public final class NameValue {
    @NonNull public String name = "";
    @NonNull public String value = "";
}
