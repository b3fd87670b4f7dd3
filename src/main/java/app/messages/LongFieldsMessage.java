/*
 * Holds the shared default LongFieldsMessage, registered with MessageBase when the class loads,
 * and answers MessageBase's numbered dynamicMethod requests.
 */
package app.messages;

public final class LongFieldsMessage extends MessageBase implements MessageOrBuilder {
    private static final LongFieldsMessage DEFAULT_INSTANCE;
    private int bitField0;
    private long duration_;
    private long offset_;
    private long time_;
    private String title_ = "";

    static {
        LongFieldsMessage longFieldsMessage = new LongFieldsMessage();
        DEFAULT_INSTANCE = longFieldsMessage;
        // Registration hands over the same object that getDefaultInstance returns.
        MessageBase.registerDefaultInstance(LongFieldsMessage.class, longFieldsMessage);
    }

    public static LongFieldsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // app.messages.MessageBase
    public final Object dynamicMethod(int method, Object arg) {
        // Counted from 1: method 1 gives (byte) 1, 3 schema info, 4 a new LongFieldsMessage, 5
        // SecondaryMessageBuilder(7), which selects LongFieldsMessage's default instance, and 6
        // the default; 2 and others give null.
        int ordinal = method - 1;
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            Object[] objects = {"", "", "", "", ""};
            LongFieldsMessage longFieldsMessage = DEFAULT_INSTANCE;
            return new RawMessageInfo(longFieldsMessage, "", objects);
        } else if (ordinal == 3) {
            return new LongFieldsMessage();
        } else {
            if (ordinal == 4) {
                return new SecondaryMessageBuilder(7);
            }
            if (ordinal != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }
}
