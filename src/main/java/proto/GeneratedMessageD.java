/*
 * Message with byte fields, text and a nested message whose dynamicMethod also tracks an
 * initialization flag: method 1 reports the flag, and method numbers without their own case set
 * it.
 */
package proto;

public final class GeneratedMessageD extends BaseMessage implements MessageType {
    private static final GeneratedMessageD DEFAULT_INSTANCE = new GeneratedMessageD();
    private int bitField0;
    private NestedMessage nested;
    /**
     * Starts at 2, a value the default branch never writes, so method 1 returns 2 until some
     * unlisted method number is called.
     */
    private byte memoizedIsInitialized = 2;
    private ByteBuf firstBytes = ByteBuf.EMPTY;
    /**
     * Field initializers run in order, so firstBytes already holds ByteBuf.EMPTY here, and all
     * three fields start as that same object.
     */
    private ByteBuf secondBytes = firstBytes;
    private ByteBuf thirdBytes = secondBytes;
    private String text = "";

    @Override
    public final Object dynamicMethod(int method, Object arg0) {
        switch (method - 1) {
            case 0: return memoizedIsInitialized;
            case 2: {
                Object[] objs = {"", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE,
                                          "",
                                          objs);
            }
            case 3: return new GeneratedMessageD();
            case 4: return new Holder7(22);
            case 5: return DEFAULT_INSTANCE;
            default:
                // a non-null argument records the message as initialized
                memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public static GeneratedMessageD getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        BaseMessage.registerDefaultInstance(GeneratedMessageD.class, DEFAULT_INSTANCE);
    }
}
