/*
 * Gives messages a DefaultOptions extension set starting as DefaultOptions.EMPTY;
 * getMutableExtensions replaces a set flagged shared with its clone before returning it.
 */
package app.messages;

public abstract class ExtensionHolder extends MessageBase implements MessageOrBuilder {
    public DefaultOptions extensions = DefaultOptions.EMPTY;

    public final DefaultOptions getMutableExtensions() {
        DefaultOptions defaultOptions = this.extensions;
        if (defaultOptions.shared) {
            this.extensions = defaultOptions.clone();
        }
        return this.extensions;
    }
}
