/*
 * Holds the shared default TwoStringMessage, registered with MessageBase when the class loads, and
 * answers MessageBase's numbered dynamicMethod requests.
 */
package app.messages;

public final class TwoStringMessage extends MessageBase implements MessageOrBuilder {
    private static final TwoStringMessage DEFAULT_INSTANCE;
    private int bitField0;
    private String name_ = "";
    private String value_ = "";

    static {
        TwoStringMessage twoStringMessage = new TwoStringMessage();
        DEFAULT_INSTANCE = twoStringMessage;
        // The registered object is the same one getDefaultInstance returns.
        MessageBase.registerDefaultInstance(TwoStringMessage.class, twoStringMessage);
    }

    public static TwoStringMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // app.messages.MessageBase
    public final Object dynamicMethod(int method, Object arg) {
        // Counted from 1: method 1 gives (byte) 1, 3 schema info, 4 a new TwoStringMessage, 5 a
        // PageModel built with 6, and 6 the default instance; 2 and every other number give null.
        int ordinal = method - 1;
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            Object[] objects = {"", "", ""};
            TwoStringMessage twoStringMessage = DEFAULT_INSTANCE;
            return new RawMessageInfo(twoStringMessage, "", objects);
        } else if (ordinal == 3) {
            return new TwoStringMessage();
        } else {
            if (ordinal == 4) {
                return new PageModel(null, 6, null);
            }
            if (ordinal != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }
}
