/*
 * Holds one shared default ComplexMessage, registered with MessageBase when the class loads, and
 * answers MessageBase's numbered dynamicMethod requests with a flag byte, schema info, a fresh
 * instance, a builder or that default instance.
 */
package app.messages;

public final class ComplexMessage extends MessageBase implements MessageOrBuilder {
    private static final ComplexMessage DEFAULT_INSTANCE;
    private int bitField0;
    private LongFieldsMessage longFields_;
    private Record9 record9_;
    private SeriesMessage series_ = EmptySeries.EMPTY;

    static {
        ComplexMessage complexMessage = new ComplexMessage();
        DEFAULT_INSTANCE = complexMessage;
        // The same object is stored in DEFAULT_INSTANCE and registered, so getDefaultInstance and
        // the registry hand out one instance.
        MessageBase.registerDefaultInstance(ComplexMessage.class, complexMessage);
    }

    public static ComplexMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // app.messages.MessageBase
    public final Object dynamicMethod(int method, Object arg) {
        // Requests count from 1: method 1 gives (byte) 1, 3 the RawMessageInfo, 4 a new
        // ComplexMessage, 5 a PageModel built with 10, and 6 the default instance; 2 and every
        // other number give null.
        int ordinal = method - 1;
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            Object[] objects = {"", "", Record7.class, "", ""};
            ComplexMessage complexMessage = DEFAULT_INSTANCE;
            return new RawMessageInfo(complexMessage, "", objects);
        } else if (ordinal == 3) {
            return new ComplexMessage();
        } else {
            if (ordinal == 4) {
                return new PageModel(null, 10, null);
            }
            if (ordinal != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }
}
