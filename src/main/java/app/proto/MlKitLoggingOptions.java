/*
 * Holds a library name, a firelog flag and an event type as an immutable value, exposed through
 * the ProtoSizedValue accessors text, isEnabled and size.
 */
package app.proto;

import app.profile.ProfileUtils;

public final class MlKitLoggingOptions extends ProtoSizedValue {
    public final String libraryName;
    public final boolean enableFirelog;
    public final int firelogEventType;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ProtoSizedValue) {
            ProtoSizedValue other = (ProtoSizedValue) obj;
            // Reads the other object only through its accessors, so any ProtoSizedValue with a
            // matching text, flag and size counts as equal. A null libraryName throws
            // NullPointerException.
            return this.libraryName.equals(other.text()) && this.enableFirelog == other.isEnabled() && this.firelogEventType == other.size();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields with the multiplier 1000003, using 1231 for true and 1237 for false. An
        // enabled value with name hash h gives ((h ^ 1000003) * 1000003 ^ 1231) * 1000003 ^
        // eventType.
        return ((((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ (true != this.enableFirelog ? 1237 : 1231)) * 1000003) ^ this.firelogEventType;
    }

    @Override
    public final String toString() {
        String name = this.libraryName;
        boolean firelog = this.enableFirelog;
        int eventType = this.firelogEventType;
        // The event type and the closing brace are handed to ProfileUtils.appendIntAndString
        // together with the builder.
        return ProfileUtils.appendIntAndString(new StringBuilder().append("MLKitLoggingOptions{libraryName=").append(name).append(", enableFirelog=").append(firelog).append(", firelogEventType="), eventType, "}");
    }

    public MlKitLoggingOptions(String libraryName, boolean enableFirelog, int firelogEventType) {
        this.libraryName = libraryName;
        this.enableFirelog = enableFirelog;
        this.firelogEventType = firelogEventType;
    }

    @Override
    public final int size() {
        return this.firelogEventType;
    }

    @Override
    public final String text() {
        return this.libraryName;
    }

    @Override
    public final boolean isEnabled() {
        return this.enableFirelog;
    }
}
