/*
 * Defines a generated lite message whose fields are reached through dynamicMethod. The static
 * block builds one default instance and registers it with GeneratedMessageLite before any other
 * use. dynamicMethod maps each request code to the initialized flag, the schema info, a new
 * instance, a builder or the shared default.
 */
package app.messages;

public final class LiteMessage extends GeneratedMessageLite implements MessageFactory {
    private static final LiteMessage DEFAULT_INSTANCE;

    static {
        LiteMessage liteMessage = new LiteMessage();
        DEFAULT_INSTANCE = liteMessage;
        GeneratedMessageLite.registerDefaultInstance(LiteMessage.class, liteMessage);
    }

    private int bitField0_;
    private int bitField1_;
    private int count_;
    private SubMessage nested_;
    private int memoizedSerializedSize = -1;
    private IntArrayList items_ = EmptyProtoList.EMPTY;
    private int kind_;
    private String label_ = "";
    private ProtoMap properties_ = EmptyProtoMap.EMPTY;

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Subtracting one makes request 1 return the initialized byte, 3 the schema info, 4 a new
        // message, 5 a builder and 6 the default; requests 2 and 7 and up fall through to null.
        switch (method - 1) {
            case 0:
                // Always reports initialized, since this message keeps no memoized check.
                return (byte) 1;

            case 2:
                // The schema info is built from the default instance, an info string and the
                // objects it refers to in order.
                Object[] objects = {"", "", ProtoFieldA.INSTANCE, "", SubMessageType.class, "", "", "", "", ProtoFieldB.INSTANCE, "", ProtoFieldC.INSTANCE, ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);

            case 3:
                return new LiteMessage();

            case 4:
                return new PrimaryMessageBuilder(5);

            case 5:
                return DEFAULT_INSTANCE;
        }

        return null;
    }

    public static LiteMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
