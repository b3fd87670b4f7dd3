/*
 * Immutable LoggingOptions value holding a library name, a Firelog enable flag and a Firelog event
 * type; equality, hashing and the text form are all derived from these three fields.
 */
package app.model2;

import text.StringBuilderUtils;

public final class MLKitLoggingOptions extends app.model2.LoggingOptions {

    public final String libraryName;
    public final boolean enableFirelog;
    public final int firelogEventType;

    public MLKitLoggingOptions(String libraryName, boolean enableFirelog, int firelogEventType)
    {
        this.libraryName = libraryName;
        this.enableFirelog = enableFirelog;
        this.firelogEventType = firelogEventType;
        return;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this) {
            return true;
        }
        // Equality accepts any LoggingOptions, not only this class, and compares through its
        // getters; a null libraryName here throws NullPointerException.
        if (other instanceof app.model2.LoggingOptions) {
            app.model2.LoggingOptions options = (app.model2.LoggingOptions) other;
            if (this.libraryName.equals(options.getLibraryName()) && this.enableFirelog == options.isEnableFirelog() && this.firelogEventType == options.getFirelogEventType()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int getFirelogEventType()
    {
        return this.firelogEventType;
    }

    @Override
    public final String getLibraryName()
    {
        return this.libraryName;
    }

    @Override
    public final int hashCode()
    {
        int nameHash = this.libraryName.hashCode();
        boolean enabled = this.enableFirelog;
        // Computes ((h ^ 1000003) * 1000003 ^ b) * 1000003 ^ type, where h is the name hash and b
        // is 1231 for true or 1237 for false, as Boolean.hashCode gives; int overflow simply
        // wraps.
        return ((nameHash ^ 1000003) * 1000003 ^ ((enabled) ? 1231 : 1237)) * 1000003 ^ this.firelogEventType;
    }

    @Override
    public final boolean isEnableFirelog()
    {
        return this.enableFirelog;
    }

    @Override
    public final String toString()
    {
        String name = this.libraryName;
        boolean enabled = this.enableFirelog;
        int eventType = this.firelogEventType;
        // The builder carries the name and flag, and the event type and closing brace are passed
        // to StringBuilderUtils.appendAndBuild to complete the string.
        return StringBuilderUtils.appendAndBuild(new StringBuilder().append("MLKitLoggingOptions{libraryName=").append(name)
                .append(", enableFirelog=").append(enabled).append(", firelogEventType="), eventType, "}");
    }
}
