/*
 * Message type whose dynamicMethod hands out fresh instances, a buffer object or the single
 * default instance, which the static block registers when the class loads.
 */
package proto;

import core.CoreContext;

public final class GeneratedMessage3 extends BaseMessage implements MessageType {
    private static final GeneratedMessage3 DEFAULT_INSTANCE = new GeneratedMessage3();
    private int bitField0;
    private float ratio;
    private int bits;
    private Object value;

    public GeneratedMessage3() {
        this.bitField0 = 0;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0) {
        // Any method number outside 1 and 3 to 6, such as 0 or 2, reaches default and returns
        // null.
        switch (method - 1) {
            case 0: return (byte) 1;
            case 2: {
                Object[] objs = {"", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE,
                                          "",
                                          objs);
            }
            case 3: return new GeneratedMessage3();
            // Method 5 lands here; casting the null to CoreContext fixes which BaseBuffer
            // constructor is chosen, with 27 passed alongside it.
            case 4: return new BaseBuffer((CoreContext) null, 27);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }

    public static GeneratedMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        BaseMessage.registerDefaultInstance(GeneratedMessage3.class, DEFAULT_INSTANCE);
    }
}
