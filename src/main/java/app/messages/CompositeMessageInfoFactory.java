/*
 * Combines message info factories into one: the first of the first two factories that supports a
 * class answers for it, and when neither does, messageInfoFor throws UnsupportedOperationException
 * naming the class.
 */
package app.messages;

public final class CompositeMessageInfoFactory implements MessageInfoFactory {
    /**
     * Must hold at least two entries, since both methods index 0 and 1 directly; a shorter array
     * makes them throw ArrayIndexOutOfBoundsException.
     */
    public final MessageInfoFactory[] factories;

    public CompositeMessageInfoFactory(MessageInfoFactory... messageInfoFactoryArr) {
        this.factories = messageInfoFactoryArr;
    }

    @Override // app.messages.MessageInfoFactory
    public final boolean isSupported(Class cls) {
        MessageInfoFactory[] messageInfoFactoryArr = this.factories;
        // Only the first two factories are consulted.
        for (int i = 0; i < 2; i++) {
            if (messageInfoFactoryArr[i].isSupported(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override // app.messages.MessageInfoFactory
    public final Schema messageInfoFor(Class cls) {
        MessageInfoFactory[] messageInfoFactoryArr = this.factories;
        // Order sets priority: if both factories support a class, the one at index 0 builds its
        // schema.
        for (int i = 0; i < 2; i++) {
            MessageInfoFactory messageInfoFactory = messageInfoFactoryArr[i];
            if (messageInfoFactory.isSupported(cls)) {
                return messageInfoFactory.messageInfoFor(cls);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(cls.getName()));
    }
}
