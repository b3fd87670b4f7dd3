/*
 * Holds the shared default NestedMessage, registered with MessageBase when the class loads, and
 * serves MessageBase's numbered dynamicMethod requests.
 */
package app.messages;

public final class NestedMessage extends MessageBase implements MessageOrBuilder {
    private static final NestedMessage DEFAULT_INSTANCE;
    private int bitField0;
    private String label_ = "";
    private Record6B nested_;

    static {
        NestedMessage nestedMessage = new NestedMessage();
        DEFAULT_INSTANCE = nestedMessage;
        MessageBase.registerDefaultInstance(NestedMessage.class, nestedMessage);
    }

    public static NestedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // app.messages.MessageBase
    public final Object dynamicMethod(int method, Object arg) {
        // Counted from 1: method 1 gives (byte) 1, 3 schema info, 4 a new NestedMessage, 5
        // PrimaryMessageBuilder(7), which picks NestedMessage's default instance, and 6 the
        // default; 2 and others give null.
        int ordinal = method - 1;
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            Object[] objects = {"", "", ""};
            NestedMessage nestedMessage = DEFAULT_INSTANCE;
            return new RawMessageInfo(nestedMessage, "", objects);
        } else if (ordinal == 3) {
            return new NestedMessage();
        } else {
            if (ordinal == 4) {
                return new PrimaryMessageBuilder(7);
            }
            if (ordinal != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }
}
