/*
 * Message with a float and a generic value field; dynamicMethod pairs it with MessageBuilder,
 * whose constructor maps type 20 back to this class's default instance.
 */
package proto;

import core.CoreContext;

public final class GeneratedMessageH3 extends BaseMessage implements MessageType {
    private static final GeneratedMessageH3 DEFAULT_INSTANCE = new GeneratedMessageH3();
    private int bitField0 = 0;
    private float ratio;
    private Object value;

    public GeneratedMessageH3() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0) {
        switch (method - 1) {
            case 0: return (byte) 1;
            case 2: {
                // The fourth array entry is OneofItem.class, after three string entries.
                Object[] objs = {"", "", "", OneofItem.class};
                return new RawMessageInfo(DEFAULT_INSTANCE,
                                          "",
                                          objs);
            }
            case 3: return new GeneratedMessageH3();
            // With type 20, MessageBuilder passes GeneratedMessageH3.getDefaultInstance() to its
            // superclass, which ties the builder to this type.
            case 4: return new MessageBuilder((CoreContext) null, 20);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }

    public static GeneratedMessageH3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        BaseMessage.registerDefaultInstance(GeneratedMessageH3.class, DEFAULT_INSTANCE);
    }
}
