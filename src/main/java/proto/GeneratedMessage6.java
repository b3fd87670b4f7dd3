/*
 * Message with a float scale and an int count; dynamicMethod answers numbered requests, and the
 * class registers its default instance with BaseMessage when it loads.
 */
package proto;

import android.support.v4.media.b_2;

public final class GeneratedMessage6 extends BaseMessage implements MessageType {
    private static final GeneratedMessage6 DEFAULT_INSTANCE = new GeneratedMessage6();
    /**
     * Starts at 1 rather than 0, so the default instance and every new instance report scale 1
     * until it is set.
     */
    private float scale = 1f;
    private int bitField0;
    private int count;

    public GeneratedMessage6() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0) {
        switch (method - 1) {
            case 0: return (byte) 1;
            case 2: {
                Object[] objs = {"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE,
                                          "",
                                          objs);
            }
            case 3: return new GeneratedMessage6();
            // The casts on the nulls choose the two-argument Holder3 constructor.
            case 4: return new Holder3((SelectorToken) null, (b_2) null);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }

    public static GeneratedMessage6 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        BaseMessage.registerDefaultInstance(GeneratedMessage6.class, DEFAULT_INSTANCE);
    }
}
