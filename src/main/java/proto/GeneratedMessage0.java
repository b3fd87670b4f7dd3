/*
 * Defines a message type that answers numbered requests through dynamicMethod. The static field
 * creates the default instance before the static block registers it with BaseMessage, so
 * registration never sees null.
 */
package proto;

import tags.BufferTag;

public final class GeneratedMessage0 extends BaseMessage implements MessageType {
    private static final GeneratedMessage0 DEFAULT_INSTANCE = new GeneratedMessage0();
    private float weight;
    private boolean enabled;
    private int bitField0;
    private String summary;
    private int count;
    private String title;
    private boolean visible;

    public GeneratedMessage0() {
        this.title = "";
        this.summary = "";
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0) {
        // Case numbers are the method minus one: method 1 gives byte 1, 3 an info object, 4 a
        // fresh instance, 5 a buffer and 6 the default, while method 2 returns null.
        switch (method - 1) {
            case 0: return (byte) 1;
            case 2: {
                Object[] objs = {"", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE,
                                          "",
                                          objs);
            }
            case 3: return new GeneratedMessage0();
            case 4: return new BaseBuffer((BufferTag) null);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }

    public static GeneratedMessage0 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        BaseMessage.registerDefaultInstance(GeneratedMessage0.class, DEFAULT_INSTANCE);
    }
}
