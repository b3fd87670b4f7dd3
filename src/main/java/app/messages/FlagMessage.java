/*
 * Holds the shared default FlagMessage, registered with MessageBase when the class loads, and
 * serves MessageBase's numbered dynamicMethod requests.
 */
package app.messages;

public final class FlagMessage extends MessageBase implements MessageOrBuilder {
    private static final FlagMessage DEFAULT_INSTANCE;
    private int bitField0;
    private RegistrationFragment config_;
    private boolean enabled_;

    static {
        FlagMessage flagMessage = new FlagMessage();
        DEFAULT_INSTANCE = flagMessage;
        MessageBase.registerDefaultInstance(FlagMessage.class, flagMessage);
    }

    public static FlagMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // app.messages.MessageBase
    public final Object dynamicMethod(int method, Object arg) {
        // Counted from 1: method 1 gives (byte) 1, 3 schema info over the default instance, 4 a
        // new FlagMessage, 5 a PrimaryMessageBuilder, whose no-argument constructor starts from
        // FlagMessage's default, and 6 the default itself; 2 and others give null.
        int ordinal = method - 1;
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            Object[] objects = {"", "", ""};
            FlagMessage flagMessage = DEFAULT_INSTANCE;
            return new RawMessageInfo(flagMessage, "", objects);
        } else if (ordinal == 3) {
            return new FlagMessage();
        } else {
            if (ordinal == 4) {
                return new PrimaryMessageBuilder();
            }
            if (ordinal != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }
}
